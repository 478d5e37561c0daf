/*
 * Carries one live-room goods record as a mutable bean: an id and code, a name, URLs, value
 * strings, three prices, a quantity, a type, the tenant code and a nested RsSkuReDomain. Every
 * field is private with a plain getter and setter and no checks, so any field may be null and
 * setters accept any value. InfInfuencerGoodsServiceRepository sends it whole for single and batch
 * saves, and InfInfuencerGoodsReDomain extends it with state and time fields.
 */
package com.altelio.laser.controller.facade.inf.domain;

import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 直播房间商品
 */
public class InfInfuencerGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Each class in this hierarchy declares its own serialVersionUID; changing this one makes
     * instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it can be null, unlike an int field that would default to 0.
     */
    private Integer infuencerGoodsId;
    private String infuencerGoodsCode;
    private String infuencerGoodsUrl1;
    private String infuencerGoodsValue1;
    private String infuencerGoodsName;
    private String infuencerGoodsValue;
    private String infuencerGoodsValue2;
    private String infuencerGoodsUrl;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Prices are BigDecimal, which keeps decimal digits exact; compare them with compareTo, since
     * equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal infuencerGoodsPrice;
    private BigDecimal infuencerGoodsPrice1;
    private BigDecimal infuencerGoodsPrice2;
    /**
     * The quantity is a BigDecimal too, so fractional amounts such as 0.5 can be stored.
     */
    private BigDecimal infuencerGoodsNum;
    /**
     * Nested SKU bean held by reference, so the getter hands out the same object and changes made
     * through it show up in this bean.
     */
    private RsSkuReDomain rsSkuReDomain;
    /**
     * Type is a free String; no set of allowed values is enforced here.
     */
    private String infuencerGoodsType;

    public Integer getInfuencerGoodsId() {
        return infuencerGoodsId;
    }

    public void setInfuencerGoodsId(Integer infuencerGoodsId) {
        this.infuencerGoodsId = infuencerGoodsId;
    }

    public String getInfuencerGoodsCode() {
        return infuencerGoodsCode;
    }

    public void setInfuencerGoodsCode(String infuencerGoodsCode) {
        this.infuencerGoodsCode = infuencerGoodsCode;
    }

    public String getInfuencerGoodsUrl1() {
        return infuencerGoodsUrl1;
    }

    public void setInfuencerGoodsUrl1(String infuencerGoodsUrl1) {
        this.infuencerGoodsUrl1 = infuencerGoodsUrl1;
    }

    public String getInfuencerGoodsValue1() {
        return infuencerGoodsValue1;
    }

    public void setInfuencerGoodsValue1(String infuencerGoodsValue1) {
        this.infuencerGoodsValue1 = infuencerGoodsValue1;
    }

    public String getInfuencerGoodsName() {
        return infuencerGoodsName;
    }

    public void setInfuencerGoodsName(String infuencerGoodsName) {
        this.infuencerGoodsName = infuencerGoodsName;
    }

    public String getInfuencerGoodsValue() {
        return infuencerGoodsValue;
    }

    public void setInfuencerGoodsValue(String infuencerGoodsValue) {
        this.infuencerGoodsValue = infuencerGoodsValue;
    }

    public String getInfuencerGoodsValue2() {
        return infuencerGoodsValue2;
    }

    public void setInfuencerGoodsValue2(String infuencerGoodsValue2) {
        this.infuencerGoodsValue2 = infuencerGoodsValue2;
    }

    public String getInfuencerGoodsUrl() {
        return infuencerGoodsUrl;
    }

    public void setInfuencerGoodsUrl(String infuencerGoodsUrl) {
        this.infuencerGoodsUrl = infuencerGoodsUrl;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getInfuencerGoodsPrice() {
        return infuencerGoodsPrice;
    }

    public void setInfuencerGoodsPrice(BigDecimal infuencerGoodsPrice) {
        this.infuencerGoodsPrice = infuencerGoodsPrice;
    }

    public BigDecimal getInfuencerGoodsPrice1() {
        return infuencerGoodsPrice1;
    }

    public void setInfuencerGoodsPrice1(BigDecimal infuencerGoodsPrice1) {
        this.infuencerGoodsPrice1 = infuencerGoodsPrice1;
    }

    public BigDecimal getInfuencerGoodsPrice2() {
        return infuencerGoodsPrice2;
    }

    public void setInfuencerGoodsPrice2(BigDecimal infuencerGoodsPrice2) {
        this.infuencerGoodsPrice2 = infuencerGoodsPrice2;
    }

    public BigDecimal getInfuencerGoodsNum() {
        return infuencerGoodsNum;
    }

    public void setInfuencerGoodsNum(BigDecimal infuencerGoodsNum) {
        this.infuencerGoodsNum = infuencerGoodsNum;
    }

    public RsSkuReDomain getRsSkuReDomain() {
        return rsSkuReDomain;
    }

    public void setRsSkuReDomain(RsSkuReDomain rsSkuReDomain) {
        this.rsSkuReDomain = rsSkuReDomain;
    }

    public String getInfuencerGoodsType() {
        return infuencerGoodsType;
    }

    public void setInfuencerGoodsType(String infuencerGoodsType) {
        this.infuencerGoodsType = infuencerGoodsType;
    }
}
