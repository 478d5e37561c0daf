/*
 * Carries one SKU's keys to the promotion service: tenant, SKU code and number, class-tree, brand,
 * pntree and member codes, plus a PmCheckBean. These are the same key fields that
 * PmPromotionRangelistDomain stores for each range row. PmPromotionServiceRepository sends it
 * alone to queryPromotionPmBySku and as a list to sendByPmCodeAndDisCode. It declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * changes it.
 */
package com.altelio.laser.controller.facade.pm.domain;

import java.io.Serializable;

/**
 * 促销SKU
 */
public class SkuBean implements Serializable {

    /** 租户ID */
    private String tenantCode;

    /** pmCheckBean */
    private PmCheckBean pmCheckBean;

    /** SKU编号 */
    private String skuCode;

    /** 货号 */
    private String skuNo;

    /** 分类代码 */
    private String classtreeCode;

    /** brandCode */
    private String brandCode;

    /** 品类代码 */
    private String pntreeCode;

    /** 经营部代码 */
    private String memberCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the nested PmCheckBean object itself, so changes made through it are seen by every
     * holder of this SkuBean.
     */
    public PmCheckBean getPmCheckBean() {
        return pmCheckBean;
    }

    public void setPmCheckBean(PmCheckBean pmCheckBean) {
        this.pmCheckBean = pmCheckBean;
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
}
