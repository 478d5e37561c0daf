/*
 * Holds one range row of a promotion: the promotion code it belongs to, the SKU code and number,
 * class-tree, brand, pntree and member codes that scope it, and the tenant. It is a getter/setter
 * bean on BaseDomain with no validation, so any field may be null. PmPromotionReDomain carries a
 * list of these as pmPromotionRangeList, so a promotion and its range rows travel together.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 营销范围明细
 */
public class PmPromotionRangelistDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version pinned at 1: serialized copies only load into a class declaring the
     * same value, so keep it while old copies must still be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Points back to the parent promotion by code; nothing here checks that it matches the
     * promotion of the PmPromotionReDomain that holds this row.
     */
    @ColumnName("营销代码")
    private String promotionCode;
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("SKU编号")
    private String skuNo;
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("品牌代码")
    private String brandCode;
    @ColumnName("平台分类代码")
    private String pntreeCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
