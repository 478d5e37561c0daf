/*
 * Describes a gift as held by a user: the gift's own details, the holder's quantity and weight, a
 * start and end time, the supplier, member and buyer, the handling employee, and a validity state.
 * GtGiftUserServiceRepository sends an instance of this class to saveGiftUser, while its single
 * and paged lookups return GtGiftUserReDomain, which extends this class with audit times, memo and
 * state. Every field is a plain nullable value reached only through its own getter and setter,
 * with no checks and no derived values.
 */
package com.altelio.laser.controller.facade.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 礼品用户
 */
public class GtGiftUserDomain extends BaseDomain implements Serializable {

    /**
     * A fixed UID keeps instances of this class readable after deserialization while only fields
     * are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The first seven fields match those of GtGiftReDomain by name and type, from giftCode through
     * goodsOneweight, so a gift's details can be copied across field by field.
     */
    @ColumnName("礼品代码")
    private String giftCode;
    @ColumnName("礼品名称")
    private String giftName;
    @ColumnName("兑换方式")
    private String giftChange;
    @ColumnName("数量")
    private BigDecimal giftCnum;
    @ColumnName("礼品类型")
    private String giftCtype;
    @ColumnName("礼品图片")
    private String giftUrl;
    @ColumnName("单件重量")
    private BigDecimal goodsOneweight;
    /**
     * Unlike GtGiftReDomain, the total weight here is named giftUserWeight, so a copy between the
     * two classes must map goodsWeight to this field by hand.
     */
    @ColumnName("重量")
    private BigDecimal giftUserWeight;
    /**
     * Start and end times are separate Date fields; the class accepts any pair, null included,
     * without comparing them.
     */
    @ColumnName("开始时间")
    private Date giftUserStart;
    /**
     * Three parties are kept as code and name pairs: memberCcode and memberCname carry the
     * supplier labels, memberCode and memberName the member labels, and memberBcode and
     * memberBname the buyer labels, and each code is set independently of its name.
     */
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The receive type is a free String; no set of allowed values is enforced in this class.
     */
    @ColumnName("领取类型")
    private String giftUserType;
    @ColumnName("数量")
    private BigDecimal giftUserNum;
    @ColumnName("结束时间")
    private Date giftUserEnd;
    /**
     * The receiver phone is a String, which keeps leading zeros and a plus sign that a numeric
     * type would drop.
     */
    @ColumnName("领取人电话")
    private String giftUserPhone;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    /**
     * Employee code and name form one more independent pair, set separately from the three party
     * pairs above.
     */
    @ColumnName("员工代码")
    private String employeeCode;
    @ColumnName("员工名称")
    private String employeeName;
    /**
     * validState is a separate field from the dataState that GtGiftUserReDomain adds, so an expiry
     * state and a record state can be read apart.
     */
    @ColumnName("过期状态")
    private Integer validState;

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftChange() {
        return giftChange;
    }

    public void setGiftChange(String giftChange) {
        this.giftChange = giftChange;
    }

    public BigDecimal getGiftCnum() {
        return giftCnum;
    }

    public void setGiftCnum(BigDecimal giftCnum) {
        this.giftCnum = giftCnum;
    }

    public String getGiftCtype() {
        return giftCtype;
    }

    public void setGiftCtype(String giftCtype) {
        this.giftCtype = giftCtype;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGiftUserWeight() {
        return giftUserWeight;
    }

    public void setGiftUserWeight(BigDecimal giftUserWeight) {
        this.giftUserWeight = giftUserWeight;
    }

    public Date getGiftUserStart() {
        return giftUserStart;
    }

    public void setGiftUserStart(Date giftUserStart) {
        this.giftUserStart = giftUserStart;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGiftUserType() {
        return giftUserType;
    }

    public void setGiftUserType(String giftUserType) {
        this.giftUserType = giftUserType;
    }

    public BigDecimal getGiftUserNum() {
        return giftUserNum;
    }

    public void setGiftUserNum(BigDecimal giftUserNum) {
        this.giftUserNum = giftUserNum;
    }

    public Date getGiftUserEnd() {
        return giftUserEnd;
    }

    public void setGiftUserEnd(Date giftUserEnd) {
        this.giftUserEnd = giftUserEnd;
    }

    public String getGiftUserPhone() {
        return giftUserPhone;
    }

    public void setGiftUserPhone(String giftUserPhone) {
        this.giftUserPhone = giftUserPhone;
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

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
    }
}
