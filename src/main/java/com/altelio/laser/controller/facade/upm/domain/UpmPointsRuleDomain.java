/*
 * Carries one points rule to and from the remote points service as a Serializable bean that
 * extends BaseDomain. It holds the rule's numeric id, its member, rule and tenant codes, a
 * BigDecimal ratio and some descriptive text fields. Each field has a ColumnName label and is
 * reached only through its getter and setter. UpmPointsRuleServiceRepository sends this bean in
 * save and update requests, and UpmPointsRuleReDomain adds record state and timestamps to it.
 */
package com.altelio.laser.controller.facade.upm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 积分规则
 */
public class UpmPointsRuleDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field change still deserializes, leaving any field
     * it lacks at null.
     */
    private static final long serialVersionUID = 1L;

    /**积分规则ID*/
    @ColumnName("积分规则ID")
    private Integer pointsRuleId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**积分规则代码*/
    @ColumnName("积分规则代码")
    private String pointsRuleCode;

    /**积分比例*/
    @ColumnName("积分比例")
    private BigDecimal pointsRuleRatio;

    /**商户名称*/
    @ColumnName("商户名称")
    private String memberMname;

    /**积分类型*/
    @ColumnName("积分类型")
    private String upointsType;

    /**积分规则API*/
    @ColumnName("积分规则API")
    private String pointsRuleApi;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getPointsRuleId() {
        return pointsRuleId;
    }

    public void setPointsRuleId(Integer pointsRuleId) {
        this.pointsRuleId = pointsRuleId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode;
    }

    public BigDecimal getPointsRuleRatio() {
        return pointsRuleRatio;
    }

    /**
     * Stores any BigDecimal, null included, without checking range or scale.
     */
    public void setPointsRuleRatio(BigDecimal pointsRuleRatio) {
        this.pointsRuleRatio = pointsRuleRatio;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
