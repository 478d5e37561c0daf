/*
 * Describes one detail entry of a profit-sharing price setup: its id and code, the tenant, the
 * dpriceCode it shares with PteDpriceDomain, a value number, a value, a value name and a
 * BigDecimal price. The childList field holds PteDpriceConfReDomain objects, which themselves
 * extend this class, so entries can nest into a tree of any depth. All accessors store and return
 * fields directly with no checks.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 全渠道商品分润设置配置明细
 */
public class PteDpriceConfDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 价格明细ID */
    @ColumnName("价格明细ID")
    private Integer dpriceConfId;

    /** 价格明细代码 */
    @ColumnName("价格明细代码")
    private String dpriceConfCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

    /** 明细值编号 */
    @ColumnName("明细值编号")
    private String dpriceConfValueno;

    /** 明细值 */
    @ColumnName("明细值")
    private String dpriceConfValue;

    /** 下级明细 */
    @ColumnName("下级明细")
    private List<PteDpriceConfReDomain> childList;

    /** 明细价格 */
    @ColumnName("明细价格")
    private BigDecimal dpriceConfPrice;

    /** 明细值名称 */
    @ColumnName("明细值名称")
    private String dpriceConfValuen;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public String getDpriceConfValueno() {
        return dpriceConfValueno;
    }

    public void setDpriceConfValueno(String dpriceConfValueno) {
        this.dpriceConfValueno = dpriceConfValueno;
    }

    public String getDpriceConfValue() {
        return dpriceConfValue;
    }

    public void setDpriceConfValue(String dpriceConfValue) {
        this.dpriceConfValue = dpriceConfValue;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this entry's
     * children; a list that was never set reads as null rather than empty.
     */
    public List<PteDpriceConfReDomain> getChildList() {
        return childList;
    }

    /**
     * Keeps the given list by reference, so the caller and this entry then share one list.
     */
    public void setChildList(List<PteDpriceConfReDomain> childList) {
        this.childList = childList;
    }

    /**
     * The price is a BigDecimal, so comparisons that must ignore scale, such as 1.0 against 1.00,
     * need compareTo rather than equals.
     */
    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }

    public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
        this.dpriceConfPrice = dpriceConfPrice;
    }

    public String getDpriceConfValuen() {
        return dpriceConfValuen;
    }

    public void setDpriceConfValuen(String dpriceConfValuen) {
        this.dpriceConfValuen = dpriceConfValuen;
    }
}
