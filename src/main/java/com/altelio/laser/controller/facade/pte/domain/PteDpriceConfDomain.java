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

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

    /** dpriceConfValueno */
    private String dpriceConfValueno;

    /** dpriceConfValue */
    private String dpriceConfValue;

    /** childList */
    private List<PteDpriceConfReDomain> childList;

    /** dpriceConfPrice */
    private BigDecimal dpriceConfPrice;

    /** dpriceConfValuen */
    private String dpriceConfValuen;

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

    public List<PteDpriceConfReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<PteDpriceConfReDomain> childList) {
        this.childList = childList;
    }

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
