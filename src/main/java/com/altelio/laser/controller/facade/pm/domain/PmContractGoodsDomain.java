/*
 * Describes one goods line of a promotion result, and PmInfoBean returns a list of these. The SKU
 * code, order bill code and tenant code carry @ColumnName labels. The shoppingGoodsPm string, the
 * BigDecimal money and price, and the nested list carry none.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 促销订单商品
 */
public class PmContractGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** shoppingGoodsPm */
    private String shoppingGoodsPm;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /** contractGoodsMoney */
    private BigDecimal contractGoodsMoney;

    /** 订单单据号 */
    @ColumnName("订单单据号")
    private String contractBillcode;

    /** 租户代码 */
    @ColumnName("租户代码")
    private String tenantCode;

    /** contractGoodsPrice */
    private BigDecimal contractGoodsPrice;

    /** ocContractPmGoodsDomainList */
    private List<Object> ocContractPmGoodsDomainList;

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * Money and price are set independently. Nothing here computes one from the other or checks
     * that they agree.
     */
    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * The list is typed List<Object>, so readers must cast its elements. The getter returns the
     * stored list itself, so changes made through it alter this object.
     */
    public List<Object> getOcContractPmGoodsDomainList() {
        return ocContractPmGoodsDomainList;
    }

    public void setOcContractPmGoodsDomainList(List<Object> ocContractPmGoodsDomainList) {
        this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
