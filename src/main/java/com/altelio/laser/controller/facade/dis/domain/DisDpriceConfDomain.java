package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 渠道价格定义明细
 */
public class DisDpriceConfDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** dpriceConfValue */
    private String dpriceConfValue;

    /** dpriceConfValuen */
    private String dpriceConfValuen;

    /** dpriceConfId */
    private Integer dpriceConfId;

    /** dpriceConfTerm */
    private String dpriceConfTerm;

    /** dpriceConfType */
    private String dpriceConfType;

    /** dpriceConfPrice */
    private BigDecimal dpriceConfPrice;

    /** dpriceConfSync */
    private String dpriceConfSync;

    /** dpriceConfDes */
    private String dpriceConfDes;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

    /** dpriceConfPricedef */
    private BigDecimal dpriceConfPricedef;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** dpriceConfMprice */
    private BigDecimal dpriceConfMprice;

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

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }

    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }

    public String getDpriceConfTerm() {
        return dpriceConfTerm;
    }

    public void setDpriceConfTerm(String dpriceConfTerm) {
        this.dpriceConfTerm = dpriceConfTerm;
    }

    public String getDpriceConfType() {
        return dpriceConfType;
    }

    public void setDpriceConfType(String dpriceConfType) {
        this.dpriceConfType = dpriceConfType;
    }

    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }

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

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public BigDecimal getDpriceConfPricedef() {
        return dpriceConfPricedef;
    }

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

    public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
        this.dpriceConfMprice = dpriceConfMprice;
    }
}
