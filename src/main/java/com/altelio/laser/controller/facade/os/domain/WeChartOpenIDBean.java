/*
 * Holds the access_token string from a token reply. The snake_case field and the getAccess_token
 * and setAccess_token methods keep the bean property named access_token.
 */
package com.altelio.laser.controller.facade.os.domain;

import java.io.Serializable;

/**
 * 微信获取access_token返回信息
 */
public class WeChartOpenIDBean implements Serializable {

    private static final long serialVersionUID = 4121583093170926642L;

    /** 接口调用凭证 */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
