/*
 * Serializable holder for a per-store price rule: its id, code, a BigDecimal price, tenant and SKU
 * codes, province, city and area codes, and a user code and name. Only tenantCode and skuCode
 * carry @ColumnName labels. Every field is set and read through plain accessors with no
 * validation.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 门店商品价格设置
 */
public class RsStoreRuleDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 877794641449736063L;

    private Integer storeRuleId;
    private String storeRuleCode;
    /**
     * BigDecimal keeps the price exact. Compare prices with compareTo, because equals also checks
     * scale: 9.9 and 9.90 are not equal under equals, yet compareTo returns 0.
     */
    private BigDecimal pricesetNprice;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("SKU代码")
    private String skuCode;
    /**
     * Province, city and area are three independent fields. Nothing here checks that the area lies
     * within the city or the city within the province.
     */
    private String provinceCode;
    private String cityCode;
    private String userCode;
    private String userName;
    private String areaCode;

    public Integer getStoreRuleId() {
        return storeRuleId;
    }

    public void setStoreRuleId(Integer storeRuleId) {
        this.storeRuleId = storeRuleId;
    }

    public String getStoreRuleCode() {
        return storeRuleCode;
    }

    public void setStoreRuleCode(String storeRuleCode) {
        this.storeRuleCode = storeRuleCode;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * Stores any BigDecimal, including null or negative values, without checks.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
