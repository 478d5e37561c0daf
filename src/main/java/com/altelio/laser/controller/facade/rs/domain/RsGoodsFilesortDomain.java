/*
 * Defines a goods file category with an id, code, name, a goodsFileSort string, a goodsFileMinnum
 * integer, a tenant code and a goods type code. All of these are held in plain fields whose
 * accessors do no checking.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品图片分类
 */
public class RsGoodsFilesortDomain extends BaseDomain implements Serializable {

    /**
     * Serialization stream version; changing it breaks reading existing streams.
     */
    private static final long serialVersionUID = 134204329387104040L;

    private Integer goodsFilesortId;
    private String goodsFilesortCode;
    /**
     * Stored as an Integer with no range check, so null, zero or negative values pass through;
     * nothing in this class counts files against it.
     */
    private Integer goodsFileMinnum;
    /**
     * Kept as a String, so a plain string comparison of it puts "10" before "9".
     */
    private String goodsFileSort;
    private String goodsFilesortName;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("商品类型代码")
    private String pntreeCode;

    public Integer getGoodsFilesortId() {
        return goodsFilesortId;
    }

    public void setGoodsFilesortId(Integer goodsFilesortId) {
        this.goodsFilesortId = goodsFilesortId;
    }

    public String getGoodsFilesortCode() {
        return goodsFilesortCode;
    }

    public void setGoodsFilesortCode(String goodsFilesortCode) {
        this.goodsFilesortCode = goodsFilesortCode;
    }

    public Integer getGoodsFileMinnum() {
        return goodsFileMinnum;
    }

    public void setGoodsFileMinnum(Integer goodsFileMinnum) {
        this.goodsFileMinnum = goodsFileMinnum;
    }

    public String getGoodsFileSort() {
        return goodsFileSort;
    }

    public void setGoodsFileSort(String goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }

    public String getGoodsFilesortName() {
        return goodsFilesortName;
    }

    public void setGoodsFilesortName(String goodsFilesortName) {
        this.goodsFilesortName = goodsFilesortName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
