/*
 * Carries sales figures as BigDecimal amounts and counts with no logic of its own: a caller fills
 * the fields through setters, and readers get the same values back unchanged. Most measures come
 * as a triple of All, Sup and NotSup values, alongside three unsuffixed single values and an
 * average price. Nothing here sums, checks or derives one field from another, so the All value
 * equals Sup plus NotSup only if whoever sets them makes it so. Every field starts as null, so
 * arithmetic on a getter's result needs a null check first.
 */
package com.altelio.laser.controller.facade.da.domain;

import java.math.BigDecimal;

public class AllDataDomain {
    /**
     * These three unsuffixed values sit outside the All/Sup/NotSup triples and are set and read
     * separately; for example, setting orderStoreAll leaves orderStore null.
     */
    private BigDecimal orderStore;
    private BigDecimal orderNum;
    /**
     * This field name starts with a capital letter, unlike the rest; its accessors are still named
     * getContractMoney and setContractMoney.
     */
    private BigDecimal ContractMoney;
    //金额
    //销售金额
    private BigDecimal orderStoreAll;   //总
    private BigDecimal orderStoreSup;   //有连接上的
    private BigDecimal orderStoreNotSup;//没连接上的
    //退货金额
    private BigDecimal backStoreAll;    //总
    private BigDecimal backStoreSup;    //有连接上的
    private BigDecimal backStoreNotSup;    //没连接上的
    //合同金额
    private BigDecimal contractMoneyAll; //总
    private BigDecimal contractMoneySup; //有连接上的
    private BigDecimal contractMoneyNotSup; //没连接上的
    //拆单金额
    private BigDecimal discountMoneyAll; //总
    private BigDecimal discountMoneySup; //有连接上的
    private BigDecimal discountMoneyNotSup; //没连接上的
    //实际金额
    private BigDecimal actualContractMoneyAll; //总
    private BigDecimal actualContractMoneySup; //有连接上的
    private BigDecimal actualContractMoneyNotSup; //没连接上的

    //数量
    //销量
    private BigDecimal orderNumAll; //总
    private BigDecimal orderNumSup; //有连接上的
    private BigDecimal orderNumNotSup;//没连接上的

    //平均单价
    private BigDecimal aveCustomerPrice;

    public BigDecimal getOrderStoreAll() {
        return orderStoreAll;
    }

    public void setOrderStoreAll(BigDecimal orderStoreAll) {
        this.orderStoreAll = orderStoreAll;
    }

    public BigDecimal getOrderStoreSup() {
        return orderStoreSup;
    }

    public void setOrderStoreSup(BigDecimal orderStoreSup) {
        this.orderStoreSup = orderStoreSup;
    }

    public BigDecimal getOrderStoreNotSup() {
        return orderStoreNotSup;
    }

    public void setOrderStoreNotSup(BigDecimal orderStoreNotSup) {
        this.orderStoreNotSup = orderStoreNotSup;
    }

    public BigDecimal getBackStoreAll() {
        return backStoreAll;
    }

    public void setBackStoreAll(BigDecimal backStoreAll) {
        this.backStoreAll = backStoreAll;
    }

    public BigDecimal getBackStoreSup() {
        return backStoreSup;
    }

    public void setBackStoreSup(BigDecimal backStoreSup) {
        this.backStoreSup = backStoreSup;
    }

    public BigDecimal getBackStoreNotSup() {
        return backStoreNotSup;
    }

    public void setBackStoreNotSup(BigDecimal backStoreNotSup) {
        this.backStoreNotSup = backStoreNotSup;
    }

    public BigDecimal getContractMoneyAll() {
        return contractMoneyAll;
    }

    public void setContractMoneyAll(BigDecimal contractMoneyAll) {
        this.contractMoneyAll = contractMoneyAll;
    }

    public BigDecimal getContractMoneySup() {
        return contractMoneySup;
    }

    public void setContractMoneySup(BigDecimal contractMoneySup) {
        this.contractMoneySup = contractMoneySup;
    }

    public BigDecimal getContractMoneyNotSup() {
        return contractMoneyNotSup;
    }

    public void setContractMoneyNotSup(BigDecimal contractMoneyNotSup) {
        this.contractMoneyNotSup = contractMoneyNotSup;
    }

    public BigDecimal getDiscountMoneyAll() {
        return discountMoneyAll;
    }

    public void setDiscountMoneyAll(BigDecimal discountMoneyAll) {
        this.discountMoneyAll = discountMoneyAll;
    }

    public BigDecimal getDiscountMoneySup() {
        return discountMoneySup;
    }

    public void setDiscountMoneySup(BigDecimal discountMoneySup) {
        this.discountMoneySup = discountMoneySup;
    }

    public BigDecimal getDiscountMoneyNotSup() {
        return discountMoneyNotSup;
    }

    public void setDiscountMoneyNotSup(BigDecimal discountMoneyNotSup) {
        this.discountMoneyNotSup = discountMoneyNotSup;
    }

    public BigDecimal getActualContractMoneyAll() {
        return actualContractMoneyAll;
    }

    public void setActualContractMoneyAll(BigDecimal actualContractMoneyAll) {
        this.actualContractMoneyAll = actualContractMoneyAll;
    }

    public BigDecimal getActualContractMoneySup() {
        return actualContractMoneySup;
    }

    public void setActualContractMoneySup(BigDecimal actualContractMoneySup) {
        this.actualContractMoneySup = actualContractMoneySup;
    }

    public BigDecimal getActualContractMoneyNotSup() {
        return actualContractMoneyNotSup;
    }

    public void setActualContractMoneyNotSup(BigDecimal actualContractMoneyNotSup) {
        this.actualContractMoneyNotSup = actualContractMoneyNotSup;
    }

    /**
     * Counts use BigDecimal like the amounts, so fractional quantities can be held and the same
     * null rule applies.
     */
    public BigDecimal getOrderNumAll() {
        return orderNumAll;
    }

    public void setOrderNumAll(BigDecimal orderNumAll) {
        this.orderNumAll = orderNumAll;
    }

    public BigDecimal getOrderNumSup() {
        return orderNumSup;
    }

    public void setOrderNumSup(BigDecimal orderNumSup) {
        this.orderNumSup = orderNumSup;
    }

    public BigDecimal getOrderNumNotSup() {
        return orderNumNotSup;
    }

    public void setOrderNumNotSup(BigDecimal orderNumNotSup) {
        this.orderNumNotSup = orderNumNotSup;
    }

    public BigDecimal getAveCustomerPrice() {
        return aveCustomerPrice;
    }

    public void setAveCustomerPrice(BigDecimal aveCustomerPrice) {
        this.aveCustomerPrice = aveCustomerPrice;
    }

    public BigDecimal getOrderStore() {
        return orderStore;
    }

    public void setOrderStore(BigDecimal orderStore) {
        this.orderStore = orderStore;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(BigDecimal orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getContractMoney() {
        return ContractMoney;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment writes the field
     * without needing this.
     */
    public void setContractMoney(BigDecimal contractMoney) {
        ContractMoney = contractMoney;
    }
}
