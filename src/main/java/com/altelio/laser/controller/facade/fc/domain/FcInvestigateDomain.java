/*
 * Record of one investigation visit: an id, a code and a name, an amount, a memo, an area code and
 * a detailed address. It also holds the investigator's code, name and phone, a platform code and
 * name, and a tenant code, each labeled through ColumnName. FcInvestigateReDomain extends it with
 * audit fields.
 */
package com.altelio.laser.controller.facade.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 考察信息
 */
public class FcInvestigateDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1953018203476550612L;

    @ColumnName("主键")
    private Integer investigateId;
    @ColumnName("代码")
    private String investigateCode;
    @ColumnName("考察名称")
    private String investigateName;
    /**
     * The amount uses BigDecimal, so values keep their exact decimal scale. The field is spelled
     * investigateAamt, and the getter and setter follow that spelling, which property-based
     * mapping depends on.
     */
    @ColumnName("考察金额")
    private BigDecimal investigateAamt;
    /**
     * This memo is a separate property from the memo field that FcInvestigateReDomain adds.
     */
    @ColumnName("考察备注")
    private String investigateMemo;
    /**
     * The area code is held as a String next to a free-text detailed address, and nothing here
     * checks that the two agree.
     */
    @ColumnName("行政区域编码")
    private String areaCode;
    @ColumnName("详细地址")
    private String addressDetail;
    /**
     * The memberB fields give the investigator's code, name and phone, while memberCode and
     * memberName below are labeled as the platform.
     */
    @ColumnName("考察人代码")
    private String memberBcode;
    @ColumnName("考察人名称")
    private String memberBname;
    /**
     * The phone is a plain String, and this class applies no format check to it.
     */
    @ColumnName("考察人电话")
    private String memberPhone;
    @ColumnName("平台代码")
    private String memberCode;
    @ColumnName("平台名称")
    private String memberName;
    /**
     * The tenant code is a String, as in the franchise records.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getInvestigateId() {
        return investigateId;
    }

    public void setInvestigateId(Integer investigateId) {
        this.investigateId = investigateId;
    }

    public String getInvestigateCode() {
        return investigateCode;
    }

    public void setInvestigateCode(String investigateCode) {
        this.investigateCode = investigateCode;
    }

    public String getInvestigateName() {
        return investigateName;
    }

    public void setInvestigateName(String investigateName) {
        this.investigateName = investigateName;
    }

    public BigDecimal getInvestigateAamt() {
        return investigateAamt;
    }

    public void setInvestigateAamt(BigDecimal investigateAamt) {
        this.investigateAamt = investigateAamt;
    }

    public String getInvestigateMemo() {
        return investigateMemo;
    }

    public void setInvestigateMemo(String investigateMemo) {
        this.investigateMemo = investigateMemo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
