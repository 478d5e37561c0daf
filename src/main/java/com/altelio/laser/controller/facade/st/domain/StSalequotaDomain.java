/*
 * Carries one quota record as a serializable bean: id and code, user code and name, tenant code,
 * and four string fields salequotaSpro, salequotaName, salequotaValue and salequotaType, with only
 * getters and setters. StSalequotaServiceRepository sends it on save and update and returns it as
 * list elements from its two make-user calls, while its get calls and paged query return the
 * subclass StSalequotaReDomain.
 */
package com.altelio.laser.controller.facade.st.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品限额
 */
public class StSalequotaDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it is null until an id is set.
     */
    private Integer salequotaId;
    private String salequotaCode;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    private String salequotaSpro;
    private String salequotaName;
    /**
     * The value is held as a String, so this class makes no number, range or format check on it;
     * any parsing is left to its users.
     */
    private String salequotaValue;
    private String salequotaType;

    public Integer getSalequotaId() {
        return salequotaId;
    }

    public void setSalequotaId(Integer salequotaId) {
        this.salequotaId = salequotaId;
    }

    public String getSalequotaCode() {
        return salequotaCode;
    }

    public void setSalequotaCode(String salequotaCode) {
        this.salequotaCode = salequotaCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSalequotaSpro() {
        return salequotaSpro;
    }

    public void setSalequotaSpro(String salequotaSpro) {
        this.salequotaSpro = salequotaSpro;
    }

    public String getSalequotaName() {
        return salequotaName;
    }

    public void setSalequotaName(String salequotaName) {
        this.salequotaName = salequotaName;
    }

    public String getSalequotaValue() {
        return salequotaValue;
    }

    public void setSalequotaValue(String salequotaValue) {
        this.salequotaValue = salequotaValue;
    }

    public String getSalequotaType() {
        return salequotaType;
    }

    public void setSalequotaType(String salequotaType) {
        this.salequotaType = salequotaType;
    }
}
