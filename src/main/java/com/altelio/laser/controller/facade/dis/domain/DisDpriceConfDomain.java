/*
 * Holds one detail row of a channel price definition, linked to its parent only by the dpriceCode
 * string. It has an ID and code, a value with its name, a term, a type, a sync marker, a
 * description, the tenant, and three BigDecimal amounts: the detail price, the default price and
 * the market price. No arithmetic, rounding or scale rule is applied, so each amount is stored and
 * returned exactly as set.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 渠道价格定义明细
 */
public class DisDpriceConfDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is pinned, so serialized rows stay readable when a field is added; the
     * missing field comes back null.
     */
    private static final long serialVersionUID = 1L;

    /** 价格明细ID */
    @ColumnName("价格明细ID")
    private Integer dpriceConfId;

    /** 价格明细代码 */
    @ColumnName("价格明细代码")
    private String dpriceConfCode;

    /** 明细值 */
    @ColumnName("明细值")
    private String dpriceConfValue;

    /** 明细值名称 */
    @ColumnName("明细值名称")
    private String dpriceConfValuen;

    /** 明细条件 */
    @ColumnName("明细条件")
    private String dpriceConfTerm;

    /** 明细类型 */
    @ColumnName("明细类型")
    private String dpriceConfType;

    /** 明细价格 */
    @ColumnName("明细价格")
    private BigDecimal dpriceConfPrice;

    /** 同步标识 */
    @ColumnName("同步标识")
    private String dpriceConfSync;

    /** 明细说明 */
    @ColumnName("明细说明")
    private String dpriceConfDes;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

    /** 默认价格 */
    @ColumnName("默认价格")
    private BigDecimal dpriceConfPricedef;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 明细市场价 */
    @ColumnName("明细市场价")
    private BigDecimal dpriceConfMprice;

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }

    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }

    public String getDpriceConfCode() {
        return dpriceConfCode;
    }

    public void setDpriceConfCode(String dpriceConfCode) {
        this.dpriceConfCode = dpriceConfCode;
    }

    public String getDpriceConfValue() {
        return dpriceConfValue;
    }

    public void setDpriceConfValue(String dpriceConfValue) {
        this.dpriceConfValue = dpriceConfValue;
    }

    public String getDpriceConfValuen() {
        return dpriceConfValuen;
    }

    public void setDpriceConfValuen(String dpriceConfValuen) {
        this.dpriceConfValuen = dpriceConfValuen;
    }

    public String getDpriceConfTerm() {
        return dpriceConfTerm;
    }

    /**
     * The term and the type are unchecked strings, and this class defines no rule for how they
     * affect which price applies.
     */
    public void setDpriceConfTerm(String dpriceConfTerm) {
        this.dpriceConfTerm = dpriceConfTerm;
    }

    public String getDpriceConfType() {
        return dpriceConfType;
    }

    public void setDpriceConfType(String dpriceConfType) {
        this.dpriceConfType = dpriceConfType;
    }

    /**
     * BigDecimal is immutable, so returning the stored instance cannot let callers change it. A
     * null means no price was set, and calling add or compareTo on it without a check throws
     * NullPointerException.
     */
    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }

    /**
     * Scale is kept as passed. For example, 10.5 and 10.50 are stored differently: equals treats
     * them as unequal, while compareTo returns 0.
     */
    public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
        this.dpriceConfPrice = dpriceConfPrice;
    }

    public String getDpriceConfSync() {
        return dpriceConfSync;
    }

    public void setDpriceConfSync(String dpriceConfSync) {
        this.dpriceConfSync = dpriceConfSync;
    }

    public String getDpriceConfDes() {
        return dpriceConfDes;
    }

    public void setDpriceConfDes(String dpriceConfDes) {
        this.dpriceConfDes = dpriceConfDes;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    /**
     * This string is the only link to the parent price definition, and nothing here checks that
     * the parent exists.
     */
    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public BigDecimal getDpriceConfPricedef() {
        return dpriceConfPricedef;
    }

    /**
     * The default is set independently of dpriceConfPrice, and nothing in this class falls back to
     * it when the detail price is null.
     */
    public void setDpriceConfPricedef(BigDecimal dpriceConfPricedef) {
        this.dpriceConfPricedef = dpriceConfPricedef;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getDpriceConfMprice() {
        return dpriceConfMprice;
    }

    /**
     * The market price is kept as given, with no check against the detail or default price, so it
     * may be lower, higher or null.
     */
    public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
        this.dpriceConfMprice = dpriceConfMprice;
    }
}
