/*
 * Carries a gift relation row back from the paged query in GtGiftRelServiceRepository: audit
 * times, memo, state and three prices, each tagged with @ColumnName and a Javadoc label. The three
 * prices are separate BigDecimal fields with no rule tying them together in this class, so a base
 * price above the listed price is stored as given.
 */
package com.altelio.laser.controller.facade.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 礼包商品关系（返回）
 */
public class GtGiftRelReDomain extends BaseDomain implements Serializable {

    /**
     * Kept at 1 so serialized instances stay compatible as long as fields are only added.
     */
    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** 销售底价 */
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /** 销售定价/一口价 */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Prices are BigDecimal, so compare them with compareTo rather than equals when scale can
     * differ: 10.0 and 10.00 are equal by compareTo but not by equals.
     */
    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }
}
