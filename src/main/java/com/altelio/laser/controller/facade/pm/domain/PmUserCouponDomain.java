/*
 * Describes a coupon held by a member: the promotion and promotion type it comes from, the
 * discount type and name, the coupon amount, the window between discBegintime and discEndtime, the
 * source order number, and the member, buyer and user it belongs to, scoped by tenant. Every field
 * is a private value with a plain getter and setter and no validation, so nulls and out-of-order
 * dates pass through unchanged. PmUserCouponReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户优惠券
 */
public class PmUserCouponDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version pinned at 1; keep it unchanged while serialized copies must still
     * load.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("营销代码")
    private String promotionCode;
    @ColumnName("营销名称")
    private String promotionName;
    /**
     * promotionDis and discType are boxed Integer codes that may be null; nothing here limits
     * their range, and unboxing a null into an int throws NullPointerException.
     */
    @ColumnName("营销类型")
    private Integer promotionDis;
    @ColumnName("营销类型代码")
    private String pbCode;
    @ColumnName("营销图标")
    private String pbLogo;
    @ColumnName("优惠类型")
    private Integer discType;
    @ColumnName("优惠名称")
    private String discName;
    /**
     * BigDecimal keeps scale, so equals treats 5.0 and 5.00 as different; compare amounts with
     * compareTo, which returns 0 for that pair.
     */
    @ColumnName("优惠券金额")
    private BigDecimal couponAmount;
    /**
     * Nothing keeps the begin time before discEndtime; a coupon whose begin is after its end is
     * stored as given.
     */
    @ColumnName("优惠开始时间")
    private Date discBegintime;
    @ColumnName("优惠结束时间")
    private Date discEndtime;
    /**
     * Labelled as the source order number; it is free text with no format enforced here.
     */
    @ColumnName("来源单号")
    private String usercouponOcode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    /**
     * memberBcode sits beside memberCode as a separate string; setting one never updates the
     * other.
     */
    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("用户名称")
    private String userMname;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public Integer getPromotionDis() {
        return promotionDis;
    }

    public void setPromotionDis(Integer promotionDis) {
        this.promotionDis = promotionDis;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbLogo() {
        return pbLogo;
    }

    public void setPbLogo(String pbLogo) {
        this.pbLogo = pbLogo;
    }

    public Integer getDiscType() {
        return discType;
    }

    public void setDiscType(Integer discType) {
        this.discType = discType;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Date getDiscBegintime() {
        return discBegintime;
    }

    public void setDiscBegintime(Date discBegintime) {
        this.discBegintime = discBegintime;
    }

    public Date getDiscEndtime() {
        return discEndtime;
    }

    public void setDiscEndtime(Date discEndtime) {
        this.discEndtime = discEndtime;
    }

    public String getUsercouponOcode() {
        return usercouponOcode;
    }

    public void setUsercouponOcode(String usercouponOcode) {
        this.usercouponOcode = usercouponOcode;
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

    public String getUserMname() {
        return userMname;
    }

    public void setUserMname(String userMname) {
        this.userMname = userMname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
