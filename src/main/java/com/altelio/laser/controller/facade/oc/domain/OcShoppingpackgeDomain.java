/*
 * Groups cart goods lines into one package together with package-level totals and promotion
 * results. These cover quantity, weight, money, points, discount amounts and messages, promotion
 * calculation and check beans, and a separate gift list. Goods and gifts are both lists of
 * OcShoppingGoodsDomain, stored by reference without copying. No total is derived from the lists
 * here, so goodsNum, goodsWeight and goodsMoney hold whatever a caller sets and can disagree with
 * the line items.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.altelio.laser.controller.facade.pm.domain.PmCalcBean;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车包裹
 */
public class OcShoppingpackgeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** shoppingpackgeCode */
    private String shoppingpackgeCode;

    /** shoppingGoodsList */
    private List<OcShoppingGoodsDomain> shoppingGoodsList;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** goodsMoney */
    private BigDecimal goodsMoney;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** 营销Code */
    @ColumnName("营销Code")
    private String promotionCode;

    /** disMoney */
    private BigDecimal disMoney;

    /** 总额优惠额 */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    /** pmCalcBeanList */
    private List<PmCalcBean> pmCalcBeanList;

    /** discType */
    private String discType;

    /** disMsg */
    private String disMsg;

    /** disNextMsg */
    private String disNextMsg;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** giftList */
    private List<OcShoppingGoodsDomain> giftList;

    /** pmCheckBean */
    private PmCheckBean pmCheckBean;

    public String getShoppingpackgeCode() {
        return shoppingpackgeCode;
    }

    public void setShoppingpackgeCode(String shoppingpackgeCode) {
        this.shoppingpackgeCode = shoppingpackgeCode;
    }

    /**
     * Returns the live list, so adding or removing lines through it changes this package. The
     * value is null until a list is set.
     */
    public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
        return shoppingGoodsList;
    }

    public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
        this.shoppingGoodsList = shoppingGoodsList;
    }

    /**
     * Package quantity. For lines of 2 and 3 it reads 5 only if a caller summed the lines and set
     * the result.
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
     * Package money total, kept apart from disMoney and goodsPmoney. No net amount after discount
     * is computed here.
     */
    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    /**
     * This discount amount is separate from goodsPmoney, and the class does not relate the two
     * values.
     */
    public BigDecimal getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(BigDecimal disMoney) {
        this.disMoney = disMoney;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    /**
     * Promotion calculation results are held as a live list reference, alongside the single
     * pmCheckBean.
     */
    public List<PmCalcBean> getPmCalcBeanList() {
        return pmCalcBeanList;
    }

    public void setPmCalcBeanList(List<PmCalcBean> pmCalcBeanList) {
        this.pmCalcBeanList = pmCalcBeanList;
    }

    public String getDiscType() {
        return discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    /**
     * Discount message text. disNextMsg is a separate string, and neither message is built from
     * the discount fields.
     */
    public String getDisMsg() {
        return disMsg;
    }

    public void setDisMsg(String disMsg) {
        this.disMsg = disMsg;
    }

    public String getDisNextMsg() {
        return disNextMsg;
    }

    public void setDisNextMsg(String disNextMsg) {
        this.disNextMsg = disNextMsg;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     * Gift lines are kept in their own list. Nothing stops the same goods object from appearing in
     * both this list and shoppingGoodsList.
     */
    public List<OcShoppingGoodsDomain> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<OcShoppingGoodsDomain> giftList) {
        this.giftList = giftList;
    }

    /**
     * A single promotion check bean per package, stored by reference and null until set.
     */
    public PmCheckBean getPmCheckBean() {
        return pmCheckBean;
    }

    public void setPmCheckBean(PmCheckBean pmCheckBean) {
        this.pmCheckBean = pmCheckBean;
    }
}
