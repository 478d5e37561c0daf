/*
 * Holds one user's points balance record as a Serializable bean that extends BaseDomain. It has a
 * numeric id, member, points and tenant codes, memberMcode and memberMname, a points type and a
 * BigDecimal amount. Each field has a ColumnName label and is reached through its getter and
 * setter. UpmUpointsReDomain extends it with record state and timestamps.
 */
package com.altelio.laser.controller.facade.upm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户积分
 */
public class UpmUpointsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field change still deserializes, leaving any field
     * it lacks at null.
     */
    private static final long serialVersionUID = 1L;

    /**积分ID*/
    @ColumnName("积分ID")
    private Integer upointsId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**积分代码*/
    @ColumnName("积分代码")
    private String upointsCode;

    /**商户代码*/
    @ColumnName("商户代码")
    private String memberMcode;

    /**商户名称*/
    @ColumnName("商户名称")
    private String memberMname;

    /**积分类型*/
    @ColumnName("积分类型")
    private String upointsType;

    /**积分*/
    @ColumnName("积分")
    private BigDecimal upointsNum;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getUpointsId() {
        return upointsId;
    }

    public void setUpointsId(Integer upointsId) {
        this.upointsId = upointsId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getUpointsCode() {
        return upointsCode;
    }

    public void setUpointsCode(String upointsCode) {
        this.upointsCode = upointsCode;
    }

    /**
     * memberMcode and memberCode are independent fields, and setting one never changes the other.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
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

    public BigDecimal getUpointsNum() {
        return upointsNum;
    }

    /**
     * The amount is stored as given. BigDecimal keeps it exact, so 100.10 stays 100.10 rather than
     * a binary approximation, and nothing here rejects a null or negative value.
     */
    public void setUpointsNum(BigDecimal upointsNum) {
        this.upointsNum = upointsNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
