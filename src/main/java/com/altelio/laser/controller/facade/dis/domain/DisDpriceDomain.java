/*
 * Holds one channel price definition: its id and code, the channel code and version, the tenant, a
 * market price and a price as BigDecimal, and a price flag. It also holds channel, merchant and
 * platform codes and names, and a list of DisDpriceConfDomain detail rows. Because the detail rows
 * nest inside the definition, one object carries a definition together with its lines.
 * DisDpriceReDomain extends this class with audit fields. Every accessor stores or returns its
 * field directly, with no copying or validation.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 渠道价格定义
 */
public class DisDpriceDomain extends BaseDomain implements Serializable {

    /**
     * The explicit value stops the JVM from computing one from the class shape, so adding a field
     * does not by itself break deserialization between sender and receiver.
     */
    private static final long serialVersionUID = 1L;

    /** 价格定义ID */
    @ColumnName("价格定义ID")
    private Integer dpriceId;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道版本 */
    @ColumnName("渠道版本")
    private Integer channelVer;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 价格明细 */
    @ColumnName("价格明细")
    private List<DisDpriceConfDomain> disDpriceConfList;

    /** 市场价 */
    @ColumnName("市场价")
    private BigDecimal dpriceMprice;

    /** 价格 */
    @ColumnName("价格")
    private BigDecimal dpricePrice;

    /** 价格标识 */
    @ColumnName("价格标识")
    private Boolean priceFlag;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 商户名称 */
    @ColumnName("商户名称")
    private String memberName;

    /** 平台代码 */
    @ColumnName("平台代码")
    private String memberMcode;

    /** 平台名称 */
    @ColumnName("平台名称")
    private String memberMname;

    public Integer getDpriceId() {
        return dpriceId;
    }

    public void setDpriceId(Integer dpriceId) {
        this.dpriceId = dpriceId;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the list reference itself, so a caller that adds or removes entries changes this
     * definition's detail rows. It is null until set.
     */
    public List<DisDpriceConfDomain> getDisDpriceConfList() {
        return disDpriceConfList;
    }

    /**
     * Keeps the given list without copying, so later changes the caller makes to that list show up
     * here.
     */
    public void setDisDpriceConfList(List<DisDpriceConfDomain> disDpriceConfList) {
        this.disDpriceConfList = disDpriceConfList;
    }

    /**
     * Prices are BigDecimal so amounts keep an exact decimal scale. This getter and getDpricePrice
     * return null when unset, which is different from BigDecimal.ZERO.
     */
    public BigDecimal getDpriceMprice() {
        return dpriceMprice;
    }

    public void setDpriceMprice(BigDecimal dpriceMprice) {
        this.dpriceMprice = dpriceMprice;
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    /**
     * The Boolean wrapper gives the flag three states: true, false, and null when never set.
     * Unboxing a null into a boolean throws NullPointerException.
     */
    public Boolean getPriceFlag() {
        return priceFlag;
    }

    public void setPriceFlag(Boolean priceFlag) {
        this.priceFlag = priceFlag;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }
}
