/*
 * Holds one cart goods line: the SKU and goods it refers to, buyer, seller, channel and warehouse,
 * requested quantity and weight, prices and labels. createShoppingGoodsDomain in
 * OcServiceRepository fills it by copying the resource goods, then the SKU, then the optional
 * organisation bean, and afterwards overrides fields from the request and session; where names are
 * shared, the later source wins. getShoppingGroupby and createShoppingpackgeGroupby then read its
 * codes to pick an order and a package, stamp the shopping and package codes on it, and add its
 * quantity, weight, money and points into their totals.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 购物车商品
 */
public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /** goodsCweight */
    private BigDecimal goodsCweight;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** shoppingType */
    private String shoppingType;

    /** goodsType */
    private String goodsType;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 操作员名称 */
    @ColumnName("操作员名称")
    private String userName;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** shoppingGoodsAmount */
    private BigDecimal shoppingGoodsAmount;

    /** shoppingGoodsWeight */
    private BigDecimal shoppingGoodsWeight;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /** 分销商代码 */
    @ColumnName("分销商代码")
    private String memberMcode;

    /** 分销商名称 */
    @ColumnName("分销商名称")
    private String memberMname;

    /** goodsRemark */
    private String goodsRemark;

    /** 物资属性1开票类型 */
    @ColumnName("物资属性1开票类型")
    private String goodsProperty;

    /** goodsSpec4 */
    private String goodsSpec4;

    /** skuShowno */
    private String skuShowno;

    /** goodsProperty3 */
    private String goodsProperty3;

    /** goodsPro */
    private String goodsPro;

    /** goodsOrigin */
    private String goodsOrigin;

    /** shoppingpackgeCode */
    private String shoppingpackgeCode;

    /** shoppingCode */
    private String shoppingCode;

    /** 条形码 */
    @ColumnName("条形码")
    private String skuBarcode;

    /** productareaName */
    private String productareaName;

    /** shoppingGoodsPm */
    private String shoppingGoodsPm;

    /** goodsContract */
    private String goodsContract;

    /** warehouseCode */
    private String warehouseCode;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /** goodsSpec3 */
    private String goodsSpec3;

    /** goodsSpec5 */
    private String goodsSpec5;

    /** 商品副标题 */
    @ColumnName("商品副标题")
    private String goodsProperty2;

    /** goodsSpec1 */
    private String goodsSpec1;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** shoppingGoodsId */
    private Integer shoppingGoodsId;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /** SKU名称 */
    @ColumnName("SKU名称")
    private String skuName;

    /** 商品代码 */
    @ColumnName("商品代码")
    private String goodsCode;

    /** 可供数量 */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /**
     * With no configured grouping keys, orders and packages group by this code, and a null code
     * becomes the text "null" in the key. For shopping types "31" and "34" it is replaced by the
     * session's user code.
     */
    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Set from the session's userPcode, or from its userCode for shopping types "31" and "34". It
     * is part of every order and package key, and makeContractGoodsDomainList rejects a cart row
     * whose value differs from the contract's buyer.
     */
    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * Part of every order and package key; for shopping types "31" and "34" it holds the session's
     * userPcode instead of the request channel.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Set from the SKU after all copies, not from the session, and it ends every grouping key.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    /**
     * The requested quantity from the goods bean. The grouping methods replace a null with zero on
     * this line itself before adding it, so later readers see zero.
     */
    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    /**
     * Requested weight from the goods bean's goodsWeght; a null is zeroed the same way as the
     * quantity.
     */
    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * Several steps may set the unit price and the last wins: the SKU copy (a member price when
     * grouped as "order"), a positive request price, a positive SKU goodsAhweight for shopping
     * type "2", and a matched price entry when goodsProperty and goodsSpec4 are both set.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    /**
     * Points per unit; order and package totals add quantity times this value, so 3 at 2 adds 6,
     * and a null is set to zero first.
     */
    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getShoppingType() {
        return shoppingType;
    }

    /**
     * Set from the request, else from goodsType passed through fillLeft; order grouping uses this
     * value, or goodsType when it is blank, as the last key part.
     */
    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Every newly built line starts at 0.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getShoppingGoodsAmount() {
        return shoppingGoodsAmount;
    }

    /**
     * Holds the SKU's supply number (zero when the SKU had none), not the requested quantity.
     */
    public void setShoppingGoodsAmount(BigDecimal shoppingGoodsAmount) {
        this.shoppingGoodsAmount = shoppingGoodsAmount;
    }

    public BigDecimal getShoppingGoodsWeight() {
        return shoppingGoodsWeight;
    }

    /**
     * Holds the SKU's supply weight.
     */
    public void setShoppingGoodsWeight(BigDecimal shoppingGoodsWeight) {
        this.shoppingGoodsWeight = shoppingGoodsWeight;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * Cleared, together with the name, for shopping types "31" and "34".
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    /**
     * For shopping types "31" and "34" this takes the SKU remark.
     */
    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    /**
     * Always overwritten from the request, even with null. When this and goodsSpec4 are both
     * non-blank, a price entry must match skuShowno, goodsSpec4 and this value, or building the
     * line fails.
     */
    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsSpec4() {
        return goodsSpec4;
    }

    /**
     * Also overwritten from the request without a blank check, and compared with the price entry's
     * tradeName.
     */
    public void setGoodsSpec4(String goodsSpec4) {
        this.goodsSpec4 = goodsSpec4;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    /**
     * Compared with the price entry's skuName, and read there without a null check.
     */
    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public String getGoodsProperty3() {
        return goodsProperty3;
    }

    /**
     * A matched price entry stores its currency rate here, taken from the seventh comma-separated
     * part of dpriceConfDes; a zero rate is stored as 1.
     */
    public void setGoodsProperty3(String goodsProperty3) {
        this.goodsProperty3 = goodsProperty3;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getShoppingpackgeCode() {
        return shoppingpackgeCode;
    }

    /**
     * Set only on the line that creates a package; lines added to an existing package keep their
     * earlier value.
     */
    public void setShoppingpackgeCode(String shoppingpackgeCode) {
        this.shoppingpackgeCode = shoppingpackgeCode;
    }

    public String getShoppingCode() {
        return shoppingCode;
    }

    /**
     * Set only on the line that creates an order; later lines of that order keep their earlier
     * value.
     */
    public void setShoppingCode(String shoppingCode) {
        this.shoppingCode = shoppingCode;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    /**
     * Replaced only by a non-blank request barcode, so a copied value survives a blank one.
     */
    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getProductareaName() {
        return productareaName;
    }

    /**
     * For shopping types "31" and "34" this takes the SKU memo.
     */
    public void setProductareaName(String productareaName) {
        this.productareaName = productareaName;
    }

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    /**
     * Taken from the request; createPackgeSum later overwrites it with the promotion code of the
     * package holding the line.
     */
    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    /**
     * Like the barcode, replaced only by a non-blank request value.
     */
    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    /**
     * A non-blank request code replaces both code and name.
     */
    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsSpec3() {
        return goodsSpec3;
    }

    public void setGoodsSpec3(String goodsSpec3) {
        this.goodsSpec3 = goodsSpec3;
    }

    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    /**
     * A non-blank request value replaces the copied one, and a matched price entry then replaces
     * it with its tempFieild2.
     */
    public void setGoodsProperty2(String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    /**
     * A matched price entry stores its memberBcode here.
     */
    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * For shopping types "31" and "34" this holds the session's getUserEmial value.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public void setShoppingGoodsId(Integer shoppingGoodsId) {
        this.shoppingGoodsId = shoppingGoodsId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }
}
