/*
 * Home-page statistics holder on BaseDomain with an order count and order amount, a company
 * amount, an employee count and the counts named transferaNum, giftSendNum and cardpNum; no field
 * carries a @ColumnName label, and the class has no logic beyond getters and setters.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 首页统计数据
 */
public class DaIndexDataInfo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Counts are boxed Long, so a missing figure reads as null rather than 0 and must be checked
     * before any arithmetic.
     */
    private Long orderNum;
    /**
     * Money figures use BigDecimal, which keeps decimal amounts such as 0.10 exact where double
     * would not.
     */
    private BigDecimal orderMoney;
    private BigDecimal companyMoney;
    private Long employeeNum;
    private Long transferaNum;
    private Long giftSendNum;
    private Long cardpNum;

    public Long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public BigDecimal getCompanyMoney() {
        return companyMoney;
    }

    public void setCompanyMoney(BigDecimal companyMoney) {
        this.companyMoney = companyMoney;
    }

    public Long getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(Long employeeNum) {
        this.employeeNum = employeeNum;
    }

    public Long getTransferaNum() {
        return transferaNum;
    }

    public void setTransferaNum(Long transferaNum) {
        this.transferaNum = transferaNum;
    }

    public Long getGiftSendNum() {
        return giftSendNum;
    }

    public void setGiftSendNum(Long giftSendNum) {
        this.giftSendNum = giftSendNum;
    }

    public Long getCardpNum() {
        return cardpNum;
    }

    public void setCardpNum(Long cardpNum) {
        this.cardpNum = cardpNum;
    }
}
