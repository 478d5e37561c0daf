/*
 * Describes a laundry goods entry: id, code, tenant, SKU, member, province, city and area codes, a
 * price, and a nested UmUserinfoReDomainBean from the um package. The accessors keep each value
 * exactly as set, so the region codes are not checked against one another and the price is not
 * derived from anything.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 洗衣商品
 */
public class RsLaundryGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version; a non-null umUserinfoReDomainBean is written with this object, so its
     * class then has to be Serializable.
     */
    private static final long serialVersionUID = 1062281458110004947L;

    private Integer laundryGoodsId;
    private String laundryGoodsCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("SKU代码")
    private String skuCode;
    private String cityCode;
    private String areaCode;
    /**
     * Exact decimal price; compare with compareTo, because equals treats 5.0 and 5.00 as unequal.
     */
    private BigDecimal pricesetNprice;
    /**
     * provinceCode, cityCode and areaCode are separate strings; setting one neither clears nor
     * updates the others.
     */
    private String provinceCode;
    @ColumnName("会员代码")
    private String memberCode;
    private UmUserinfoReDomainBean umUserinfoReDomainBean;

    public Integer getLaundryGoodsId() {
        return laundryGoodsId;
    }

    public void setLaundryGoodsId(Integer laundryGoodsId) {
        this.laundryGoodsId = laundryGoodsId;
    }

    public String getLaundryGoodsCode() {
        return laundryGoodsCode;
    }

    public void setLaundryGoodsCode(String laundryGoodsCode) {
        this.laundryGoodsCode = laundryGoodsCode;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public UmUserinfoReDomainBean getUmUserinfoReDomainBean() {
        return umUserinfoReDomainBean;
    }

    /**
     * Stores the given bean reference, not a copy, so later changes to that bean are visible here.
     */
    public void setUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean) {
        this.umUserinfoReDomainBean = umUserinfoReDomainBean;
    }
}
