/*
 * Records one points ledger line as a Serializable bean that extends BaseDomain. It carries the
 * line's id and code, member and tenant codes, the member name, a BigDecimal points value, a phone
 * string and two free-text notes. Each field has a ColumnName label. UpmUpointsListReDomain adds
 * record state and timestamps to it.
 */
package com.altelio.laser.controller.facade.upm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 积分明细
 */
public class UpmUpointsListDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field change still deserializes, leaving any field
     * it lacks at null.
     */
    private static final long serialVersionUID = 1L;

    /**积分明细ID*/
    @ColumnName("积分明细ID")
    private Integer upointsListId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**积分明细代码*/
    @ColumnName("积分明细代码")
    private String upointsListCode;

    /**会员名称*/
    @ColumnName("会员名称")
    private String memberName;

    /**积分值*/
    @ColumnName("积分值")
    private BigDecimal upointsListNum;

    /**积分说明*/
    @ColumnName("积分说明")
    private String upointsListRemark;

    /**用户手机*/
    @ColumnName("用户手机")
    private String userinfoPhone;

    /**操作说明*/
    @ColumnName("操作说明")
    private String upointsListOpmark;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getUpointsListId() {
        return upointsListId;
    }

    public void setUpointsListId(Integer upointsListId) {
        this.upointsListId = upointsListId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getUpointsListCode() {
        return upointsListCode;
    }

    public void setUpointsListCode(String upointsListCode) {
        this.upointsListCode = upointsListCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public BigDecimal getUpointsListNum() {
        return upointsListNum;
    }

    /**
     * BigDecimal holds the value exactly, so lines of 0.1 and 0.2 sum to exactly 0.3. The setter
     * enforces no sign or range.
     */
    public void setUpointsListNum(BigDecimal upointsListNum) {
        this.upointsListNum = upointsListNum;
    }

    public String getUpointsListRemark() {
        return upointsListRemark;
    }

    /**
     * upointsListRemark and upointsListOpmark are separate texts, and each setter stores its value
     * unchanged.
     */
    public void setUpointsListRemark(String upointsListRemark) {
        this.upointsListRemark = upointsListRemark;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    /**
     * The phone is kept as a String, so leading zeros and a plus sign survive, and no format is
     * checked.
     */
    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getUpointsListOpmark() {
        return upointsListOpmark;
    }

    public void setUpointsListOpmark(String upointsListOpmark) {
        this.upointsListOpmark = upointsListOpmark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
