/*
 * Holds one row of monthly stock and sales figures as a serializable bean on BaseDomain: channel
 * and member codes, BOM codes, tenant, month, inventory and sales counts, a ratio, status and
 * advice text, plus free property, spec and stock-code slots. Fields from stockId to inAdvices
 * carry @ColumnName labels, and the ten property and spec slots and stockCode carry none. Every
 * accessor is a plain get or set with no derivation, so related numbers agree only if callers set
 * them together.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Extends the BaseDomain from esb.core.transformer, not the suppercore one used by
 * CrmsRechargeDomain; with no constructor declared, a new instance starts with every field of this
 * class null.
 */
public class CrmsStockSlaesGoodsDomain  extends BaseDomain implements Serializable {

    /**
     * Here the id does carry a label, unlike rechargeId in CrmsRechargeDomain.
     */
    @ColumnName("\u81ea\u589e\u5217")
    private Integer stockId; //自增列

    @ColumnName("\u5206\u9500\u6e20\u9053\u4ee3\u7801")
    private  String channelCode;//分销渠道代码
    @ColumnName("\u5206\u9500\u6e20\u9053\u540d\u79f0")
    private  String channelName;//分销渠道名称
    @ColumnName("\u5ba2\u6237\u4ee3\u7801")
    private  String memberCode;//客户代码
    @ColumnName("\u5ba2\u6237\u540d\u79f0")
    private  String memberName;//客户名称
    @ColumnName("BOM")
    private  String goodsBom;//BOM
    @ColumnName("BOM\u578b\u53f7")
    private  String goodsModel;//BOM型号
    @ColumnName("\u79df\u6237ID")
    private  String tenantCode;//租户ID
    /**
     * uploadMonth is a free String with no enforced format, so comparing months as text works only
     * if every writer pads the same way: as text 02 sorts before 10, but 2 sorts after 10.
     */
    @ColumnName("\u6708\u4efd")
    private  String uploadMonth;//月份
    /**
     * Inventory and count fields are boxed Integer and may be null; nothing here computes
     * curryInventory from lastInventory, aogNumber or salesNumber.
     */
    @ColumnName("\u4e0a\u6708\u5e93\u5b58")
    private  Integer lastInventory;//上月库存
    @ColumnName("\u5f53\u6708\u5e93\u5b58")
    private  Integer curryInventory;//当月库存
    @ColumnName("\u5230\u8d27")
    private  Integer aogNumber;//到货
    @ColumnName("\u9500\u91cf")
    private  Integer salesNumber;//销量
    /**
     * salesRatInventory is stored, not derived: setting salesNumber or curryInventory leaves it
     * unchanged, so a caller that changes either must recompute and set this too; as a Double it
     * holds values such as 0.1 only approximately.
     */
    @ColumnName("\u9500\u91cf\u9664\u4ee5\u5e93\u5b58100")
    private  Double salesRatInventory;//销量除以库存100
    /**
     * Status and advice are free text; no allowed values are defined here.
     */
    @ColumnName("\u5e93\u5b58\u72b6\u6001")
    private  String inventoryState;//库存状态
    @ColumnName("\u8865\u8d27\u5efa\u8bae")
    private  String inAdvices;//补货建议
    private  String goodsProperty1;
    private  String goodsProperty2;
    private  String goodsProperty3;
    private  String goodsProperty4;
    private  String goodsProperty5;
    private  String goodsSpec1;
    private  String goodsSpec2;
    private  String goodsSpec3;
    private  String goodsSpec4;
    private  String goodsSpec5;
    private  String stockCode;



    /**
     * Accessors are plain field access with no copying or checks; setting null clears a value.
     */
    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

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

    public String getGoodsBom() {
        return goodsBom;
    }

    public void setGoodsBom(String goodsBom) {
        this.goodsBom = goodsBom;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUploadMonth() {
        return uploadMonth;
    }

    public void setUploadMonth(String uploadMonth) {
        this.uploadMonth = uploadMonth;
    }

    public Integer getLastInventory() {
        return lastInventory;
    }

    public void setLastInventory(Integer lastInventory) {
        this.lastInventory = lastInventory;
    }

    public Integer getCurryInventory() {
        return curryInventory;
    }

    public void setCurryInventory(Integer curryInventory) {
        this.curryInventory = curryInventory;
    }

    public Integer getAogNumber() {
        return aogNumber;
    }

    public void setAogNumber(Integer aogNumber) {
        this.aogNumber = aogNumber;
    }

    public Integer getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(Integer salesNumber) {
        this.salesNumber = salesNumber;
    }

    /**
     * Returns whatever was last set, possibly null; the ratio is never recalculated from
     * salesNumber and curryInventory on read.
     */
    public Double getSalesRatInventory() {
        return salesRatInventory;
    }

    public void setSalesRatInventory(Double salesRatInventory) {
        this.salesRatInventory = salesRatInventory;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(String inventoryState) {
        this.inventoryState = inventoryState;
    }

    public String getInAdvices() {
        return inAdvices;
    }

    public void setInAdvices(String inAdvices) {
        this.inAdvices = inAdvices;
    }

    /**
     * The five property slots are independent; nothing fills them from goodsSpec or any other
     * field.
     */
    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    public void setGoodsProperty2(String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public String getGoodsProperty3() {
        return goodsProperty3;
    }

    public void setGoodsProperty3(String goodsProperty3) {
        this.goodsProperty3 = goodsProperty3;
    }

    public String getGoodsProperty4() {
        return goodsProperty4;
    }

    public void setGoodsProperty4(String goodsProperty4) {
        this.goodsProperty4 = goodsProperty4;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public String getGoodsSpec2() {
        return goodsSpec2;
    }

    public void setGoodsSpec2(String goodsSpec2) {
        this.goodsSpec2 = goodsSpec2;
    }

    public String getGoodsSpec3() {
        return goodsSpec3;
    }

    public void setGoodsSpec3(String goodsSpec3) {
        this.goodsSpec3 = goodsSpec3;
    }

    public String getGoodsSpec4() {
        return goodsSpec4;
    }

    public void setGoodsSpec4(String goodsSpec4) {
        this.goodsSpec4 = goodsSpec4;
    }

    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    /**
     * stockCode is separate from the integer stockId; setting one does not change the other.
     */
    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
