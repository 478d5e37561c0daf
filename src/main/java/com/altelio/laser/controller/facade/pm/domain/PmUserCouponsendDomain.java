/*
 * Records one coupon issue to a user: a numeric id and a send code, the coupon code and its
 * origin, the source promotion with its name, type, pbCode and logo, the discount type, and the
 * receiving user and tenant. It repeats the promotion fields found on PmUserCouponDomain, but the
 * two classes share no parent besides BaseDomain, so a field added to one does not appear on the
 * other. PmUserCouponsendReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户优惠券发放
 */
public class PmUserCouponsendDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version pinned at 1; changing it makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private Integer userCouponsendId;
    @ColumnName("发放代码")
    private String userCouponsendCode;
    @ColumnName("优惠券代码")
    private String usercouponCode;
    /**
     * The accessors are getUsercouponOrgin and setUsercouponOrgin, matching the field name
     * exactly; renaming one without the others breaks JavaBean property mapping by name.
     */
    @ColumnName("优惠券来源")
    private String usercouponOrgin;
    @ColumnName("营销代码")
    private String promotionCode;
    @ColumnName("营销名称")
    private String promotionName;
    /**
     * promotionDis and discType are boxed Integer codes that may be null; no range is enforced
     * here.
     */
    @ColumnName("营销类型")
    private Integer promotionDis;
    @ColumnName("营销类型代码")
    private String pbCode;
    @ColumnName("营销图标")
    private String pbLogo;
    @ColumnName("优惠类型")
    private Integer discType;
    /**
     * userCode and userName identify the receiver; they are independent strings, and nothing
     * checks that they belong together.
     */
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getUserCouponsendId() {
        return userCouponsendId;
    }

    public void setUserCouponsendId(Integer userCouponsendId) {
        this.userCouponsendId = userCouponsendId;
    }

    public String getUserCouponsendCode() {
        return userCouponsendCode;
    }

    public void setUserCouponsendCode(String userCouponsendCode) {
        this.userCouponsendCode = userCouponsendCode;
    }

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    public String getUsercouponOrgin() {
        return usercouponOrgin;
    }

    public void setUsercouponOrgin(String usercouponOrgin) {
        this.usercouponOrgin = usercouponOrgin;
    }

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
}
