/*
 * Describes a goods type: id, code, name, type, a brand code string, a spec group code string and
 * a tenant code. Each field is labelled by @ColumnName and exposed through plain accessors that do
 * no checking.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品类型
 */
public class RsPntreeDomain extends BaseDomain implements Serializable {

    /**
     * Serialization stream version; changing it breaks reading existing streams.
     */
    private static final long serialVersionUID = 995546990176785015L;

    @ColumnName("主键")
    private Integer pntreeId;
    @ColumnName("代码")
    private String pntreeCode;
    @ColumnName("名称")
    private String pntreeName;
    @ColumnName("类型")
    private String pntreeType;
    @ColumnName("品牌代码串")
    private String brandCodeStr;
    @ColumnName("规格组代码串")
    private String specGroupCodeStr;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Integer id, so null means it has not yet been assigned.
     */
    public Integer getPntreeId() {
        return pntreeId;
    }

    public void setPntreeId(Integer pntreeId) {
        this.pntreeId = pntreeId;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getPntreeType() {
        return pntreeType;
    }

    public void setPntreeType(String pntreeType) {
        this.pntreeType = pntreeType;
    }

    /**
     * Kept as one String; this class never splits, trims or deduplicates it, so its format is up
     * to callers.
     */
    public String getBrandCodeStr() {
        return brandCodeStr;
    }

    public void setBrandCodeStr(String brandCodeStr) {
        this.brandCodeStr = brandCodeStr;
    }

    /**
     * specGroupCodeStr is likewise stored and returned whole, with no parsing.
     */
    public String getSpecGroupCodeStr() {
        return specGroupCodeStr;
    }

    public void setSpecGroupCodeStr(String specGroupCodeStr) {
        this.specGroupCodeStr = specGroupCodeStr;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
