/*
 * Bundles the parameters of a shipping document: tenant, order number, warehouse name, weight,
 * package number, name and mode, a list of goods beans and a list of untyped maps. It extends no
 * base class and works only through plain accessors. Several fields carry ColumnName labels, while
 * the two lists and the package number do not.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 发货单参数
 */
public class SgSendgoodsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set independently of the goods list; nothing here copies it into the list elements.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Its elements are SgSendgoodsGoodsBean; Java serialization of this bean succeeds only if the
     * list and every element are serializable.
     */
    private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("仓库名称")
    private String warehouseName;
    /**
     * BigDecimal keeps the weight without floating-point rounding.
     */
    @ColumnName("重量")
    private BigDecimal goodsCweight;
    /**
     * Unlike packageName and packageMode, this field has no ColumnName label.
     */
    private String packageBillno;
    @ColumnName("名称")
    private String packageName;
    @ColumnName("配送方式")
    private String packageMode;
    /**
     * Entries are untyped maps, so their keys and value types are not checked at compile time.
     */
    private List<Map<String, Object>> sgSendgoodsSettlDomainList;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<SgSendgoodsGoodsBean> getSgSendgoodsGoodsBeanList() {
        return sgSendgoodsGoodsBeanList;
    }

    /**
     * The list is stored by reference, so items the caller adds or removes later appear here too.
     */
    public void setSgSendgoodsGoodsBeanList(List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList) {
        this.sgSendgoodsGoodsBeanList = sgSendgoodsGoodsBeanList;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    /**
     * Null is accepted; no range or scale is enforced.
     */
    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public List<Map<String, Object>> getSgSendgoodsSettlDomainList() {
        return sgSendgoodsSettlDomainList;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through.
     */
    public void setSgSendgoodsSettlDomainList(List<Map<String, Object>> sgSendgoodsSettlDomainList) {
        this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
    }
}
