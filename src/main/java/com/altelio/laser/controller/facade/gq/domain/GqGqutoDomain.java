/*
 * Bean for a quota record: Integer id, string code, user code and name, member code and name,
 * company code and tenant code, on top of BaseDomain, with plain accessors and no checks.
 * GqGqutoServiceRepository sends it whole under key gqGqutoDomain from saveGquto and updateGquto,
 * and GqGqutoReDomain extends it for results.
 */
package com.altelio.laser.controller.facade.gq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品配额
 */
public class GqGqutoDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * gqutoId is the key that getGquto, deleteGquto and updateGqutoState send; no call in
     * GqGqutoServiceRepository sends gqutoCode on its own.
     */
    private Integer gqutoId;
    private String gqutoCode;
    /**
     * User, member and company fields each carry a caption; the id and code do not.
     */
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("机构代码")
    private String companyCode;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Each accessor stores or returns the value unchanged, and every field is null until set.
     */
    public Integer getGqutoId() {
        return gqutoId;
    }

    public void setGqutoId(Integer gqutoId) {
        this.gqutoId = gqutoId;
    }

    public String getGqutoCode() {
        return gqutoCode;
    }

    public void setGqutoCode(String gqutoCode) {
        this.gqutoCode = gqutoCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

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

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
