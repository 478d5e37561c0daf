/*
 * Describes one goods line as a flat serializable value. It records the channel and product, the
 * SKU identity, supplier and other member codes with their names, and the quantity, weight and
 * listed price. It also holds the warehouse, several free-form property and spec strings, and the
 * linked bill and order nature. Unlike the domain classes beside it, it has no column annotations
 * and no base class. Every field is a plain private member with a getter and setter; nothing is
 * computed, defaulted or validated, so any field not set stays null.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品信息
 */
public class GoodsBean implements Serializable {

    /** 分销渠道代码 */
    private String channelCode;

    /** 产品代码 */
    private String proappCode;

    /** shoppingType */
    private String shoppingType;

    /** skuId */
    private Integer skuId;

    /** SKU编号 */
    private String skuCode;

    /** 货号 */
    private String skuNo;

    /** 供应商代码 */
    private String memberCcode;

    /** 数量 */
    private BigDecimal goodsNum;

    /** giftCode */
    private String giftCode;

    /** warehouseCode */
    private String warehouseCode;

    /** goodsWeght */
    private BigDecimal goodsWeght;

    /** 条形码 */
    private String skuBarcode;

    /** 当前价/挂牌价 */
    private BigDecimal pricesetNprice;

    /** shoppingGoodsPm */
    private String shoppingGoodsPm;

    /** goodsContract */
    private String goodsContract;

    /** 仓库名称 */
    private String warehouseName;

    /** goodsPro */
    private String goodsPro;

    /** goodsSpec3 */
    private String goodsSpec3;

    /** goodsSpec4 */
    private String goodsSpec4;

    /** goodsSpec5 */
    private String goodsSpec5;

    /** 物资属性1开票类型 */
    private String goodsProperty;

    /** 商品副标题 */
    private String goodsProperty2;

    /** goodsProperty3 */
    private String goodsProperty3;

    /** goodsSpec1 */
    private String goodsSpec1;

    /** pricesetType */
    private String pricesetType;

    /** 供应商名称 */
    private String memberCname;

    /** memberGcode */
    private String memberGcode;

    /** memberGname */
    private String memberGname;

    /** 关联单据号 */
    private String contractNbillcode;

    /** 订单性质 */
    private String contractProperty;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getShoppingType() {
        return shoppingType;
    }

    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }

    /**
     * The numeric SKU id and the string SKU code are separate fields. Setting one never fills or
     * checks the other, so callers must set whichever one they look goods up by.
     */
    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    /**
     * The supplier code and its name in memberCname are not tied together, so changing the code
     * leaves a stale name unless both setters are called.
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * The quantity is a BigDecimal, so fractional amounts such as 1.5 are accepted as given. No
     * check rejects zero, negative or null values.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    /**
     * The warehouse code and warehouseName are independent; setting the code does not look up or
     * update the name.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    /**
     * The weight is stored exactly as given, with no unit, scale or rounding applied here.
     */
    public BigDecimal getGoodsWeght() {
        return goodsWeght;
    }

    public void setGoodsWeght(BigDecimal goodsWeght) {
        this.goodsWeght = goodsWeght;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    /**
     * The price keeps whatever scale the caller used. Compare it with compareTo rather than
     * equals, since BigDecimal.equals treats 10.0 and 10.00 as different.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    /**
     * The spec and property strings are opaque text to this class, which neither parses nor
     * combines them.
     */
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

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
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

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    /**
     * The price type is a free string, and no set of allowed types is enforced here.
     */
    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * memberGcode and memberGname form another code-and-name pair, stored separately with no
     * consistency check between them.
     */
    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    /**
     * The linked bill number is a plain string reference, and nothing here confirms the bill
     * exists.
     */
    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    /**
     * The order nature is a string, and no fixed set of values is checked here.
     */
    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }
}
