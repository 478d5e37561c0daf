/*
 * Holds one auction goods line as a serializable bean. It holds identifiers, the auction and group
 * codes it is filed under, warehouse data, premium and price figures, the supply weight with its
 * unit, and several free-text goods attributes. Every accessor simply stores or returns the value,
 * with no validation, defaults or derived fields, so callers must keep codes and amounts
 * consistent.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 竞价商品
 */
public class AtAuctionGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Changing this value makes goods objects serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 189234454539566355L;

    /**
     * Integer identifier that is null until set.
     */
    private Integer auctionGoodsId;

    private String auctionGoodsCode;

    /** 应用代码 */
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**
     * A BigDecimal set directly, which is not computed from sumPremium or any price.
     */
    private BigDecimal finalPremium;

    /**
     * Set separately from finalPremium, and nothing here adds premiums into it.
     */
    private BigDecimal sumPremium;

    /** 原始码单号 */
    @ColumnName("原始码单号")
    private String goodsCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 可供重量 */
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /**
     * Unit text for goodsSupplyweight, which as a BigDecimal holds no unit itself.
     */
    private String partsnameWeightunit;

    /**
     * This class keeps only the code strings auctionCode and auctionGinfoCode, not references to
     * auction or group objects, so matching records depends on those strings being equal.
     */
    private String auctionCode;

    /** 货号/商品编码 */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /**
     * Has the same name as the field on AtAuctionGinfoDomain and AtAuctionPriceDomain. Its value
     * is not checked against either.
     */
    private String auctionGinfoCode;

    private String warehouseCode;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /**
     * Plain String attribute with no format rule in this class.
     */
    private String goodsProperty5;

    /**
     * Free text stored unchanged.
     */
    private String goodsRemark;

    /**
     * Stored as plain text. It is not a reference to any contract object.
     */
    private String goodsContract;

    /**
     * Free-text specification with no parsing.
     */
    private String goodsSpec;

    public Integer getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public void setAuctionGoodsId(Integer auctionGoodsId) {
        this.auctionGoodsId = auctionGoodsId;
    }

    public String getAuctionGoodsCode() {
        return auctionGoodsCode;
    }

    public void setAuctionGoodsCode(String auctionGoodsCode) {
        this.auctionGoodsCode = auctionGoodsCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * May return null, and BigDecimal arithmetic on it then throws NullPointerException.
     */
    public BigDecimal getFinalPremium() {
        return finalPremium;
    }

    public void setFinalPremium(BigDecimal finalPremium) {
        this.finalPremium = finalPremium;
    }

    public BigDecimal getSumPremium() {
        return sumPremium;
    }

    public void setSumPremium(BigDecimal sumPremium) {
        this.sumPremium = sumPremium;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    /**
     * Compare with compareTo. For example, new BigDecimal("10.0").equals(new BigDecimal("10.00"))
     * is false, yet compareTo returns 0.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getAuctionGinfoCode() {
        return auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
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

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

}
