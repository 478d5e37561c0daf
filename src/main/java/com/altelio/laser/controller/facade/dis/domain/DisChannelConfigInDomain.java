/*
 * Carries inbound channel settings as seven String fields: a key, a secret, a username, a
 * password, two RSA fields and a userinvCode, each with a getter and a setter. Only username has a
 * ColumnName label. The class shares no fields with DisChannelConfigDomain and extends BaseDomain
 * directly.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道配置(传入)
 */
public class DisChannelConfigInDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** key */
    private String key;

    /** secret */
    private String secret;

    /** 用户名 */
    @ColumnName("用户名")
    private String username;

    /** password */
    private String password;

    /** rsa_key */
    private String rsa_key;

    /** rsa_public */
    private String rsa_public;

    /** userinvCode */
    private String userinvCode;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The snake_case field name produces the accessors getRsa_key and setRsa_key, so renaming the
     * field would rename these accessors and any bean-property name derived from them.
     */
    public String getRsa_key() {
        return rsa_key;
    }

    public void setRsa_key(String rsa_key) {
        this.rsa_key = rsa_key;
    }

    /**
     * rsa_public uses the same underscore naming as rsa_key, so its accessors are getRsa_public
     * and setRsa_public.
     */
    public String getRsa_public() {
        return rsa_public;
    }

    public void setRsa_public(String rsa_public) {
        this.rsa_public = rsa_public;
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode;
    }
}
