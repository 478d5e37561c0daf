/*
 * Describes one synced price result row that extends only BaseDomain. It holds a SKU name, trade
 * and currency names, a current or listed price, a store code, a price detail description and a
 * spare text field, plus the same audit fields as the other return types. Only some fields carry
 * @ColumnName labels: tradeName, currencyName, tempFieild2 and dpriceConfDes have none. Every
 * accessor reads or writes its field directly.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 同步价格（返回）
 */
public class DisDpriceSubReDomain extends BaseDomain implements Serializable {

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

    /** SKU名称 */
    @ColumnName("SKU名称")
    private String skuName;

    /** tradeName */
    private String tradeName;

    /** currencyName */
    private String currencyName;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** tempFieild2 */
    private String tempFieild2;

    /** dpriceConfDes */
    private String dpriceConfDes;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Returns the price exactly as set, and null means no price was supplied. Equality checks on
     * this value should use compareTo, because BigDecimal.equals also compares scale: 10.0 and
     * 10.00 are not equal under equals but compare as 0.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    /**
     * tempFieild2 is an unlabeled free text field. Its getter returns null until the setter is
     * called.
     */
    public String getTempFieild2() {
        return tempFieild2;
    }

    public void setTempFieild2(String tempFieild2) {
        this.tempFieild2 = tempFieild2;
    }

    public String getDpriceConfDes() {
        return dpriceConfDes;
    }

    public void setDpriceConfDes(String dpriceConfDes) {
        this.dpriceConfDes = dpriceConfDes;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }
}
