/*
 * Member check (会员检测) record holding a member ID, member code and tenant code on top of
 * BaseDomain. UmUserytestReDomain extends it for replies.
 */
package com.altelio.laser.controller.facade.ytest.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员检测表
 */
public class UmUserytestDomain extends BaseDomain implements Serializable {

    /**
     * An explicit serialVersionUID keeps the serialized form stable. Changing it stops instances
     * serialized with the old value from deserializing.
     */
    private static final long serialVersionUID = -3492387360726545285L;

    /** 会员id */
    private Integer userId;

    /** 会员编码 */
    @ColumnName("会员编码")
    private String userCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

}
