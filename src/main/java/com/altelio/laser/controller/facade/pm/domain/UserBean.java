/*
 * Groups the member code and name, operator name and code, tenant and proapp code of a promotion
 * user. It is a plain Serializable bean with a getter and setter for each field and no validation,
 * so any field may be null. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing a field changes it.
 */
package com.altelio.laser.controller.facade.pm.domain;

import java.io.Serializable;

/**
 * 促销用户
 */
public class UserBean implements Serializable {

    /** 经营部代码 */
    private String memberCode;

    /** 经营部名称 */
    private String memberName;

    /** 操作员名称 */
    private String userName;

    /** 操作员代码 */
    private String userCode;

    /** 租户ID */
    private String tenantCode;

    /** 产品代码 */
    private String proappCode;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
}
