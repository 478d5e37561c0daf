/*
 * Describes one stock in or out record: its id and code, the warehouse, the member, and totals for
 * quantity, weight and amount. It also holds two child lists, one of WhOpstoreSkuDomain and one of
 * WhOpstoreGoodsDomain entries. Lists and numbers are held as given, so goodsNum, goodsWeight and
 * goodsAmt are not derived from the child lists in this class.
 */
package com.altelio.laser.controller.facade.wh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 库存出入库记录信息
 */
public class WhOpstoreDomain extends BaseDomain implements Serializable {

    /**
     * Set to 1L, so serialized data with a different value is rejected when read.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer opstoreId;
    @ColumnName("代码")
    private String opstoreCode;
    @ColumnName("代码")
    private String warehouseCode;
    @ColumnName("仓库名称")
    private String warehouseName;
    private List<WhOpstoreSkuDomain> whOpstoreSkuDomainList;
    private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    private BigDecimal goodsAmt;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;

    public Integer getOpstoreId() {
        return opstoreId;
    }

    public void setOpstoreId(Integer opstoreId) {
        this.opstoreId = opstoreId;
    }

    public String getOpstoreCode() {
        return opstoreCode;
    }

    public void setOpstoreCode(String opstoreCode) {
        this.opstoreCode = opstoreCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record; it is null until set.
     */
    public List<WhOpstoreSkuDomain> getWhOpstoreSkuDomainList() {
        return whOpstoreSkuDomainList;
    }

    public void setWhOpstoreSkuDomainList(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) {
        this.whOpstoreSkuDomainList = whOpstoreSkuDomainList;
    }

    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * goodsNum is a BigDecimal, so fractional quantities are kept exactly; it is null until set.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 differ there; use compareTo when
     * checking amounts.
     */
    public BigDecimal getGoodsAmt() {
        return goodsAmt;
    }

    public void setGoodsAmt(BigDecimal goodsAmt) {
        this.goodsAmt = goodsAmt;
    }

    /**
     * memberCode and memberName are set independently, and nothing here keeps them matched.
     */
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
}
