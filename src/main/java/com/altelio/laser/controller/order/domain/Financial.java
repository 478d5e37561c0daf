/*
 * Holds the loan-finance terms of a car order as a plain mutable bean with twenty-two private
 * String fields, each with one getter and one setter that read or write it directly. Every value
 * is kept as text, including amounts, ratios, rates and terms, so nothing here parses, rounds,
 * checks a range or links one field to another. A new instance has every field null until its
 * setter runs, and the setters can be called in any order.
 */
package com.altelio.laser.controller.order.domain;

public class Financial {

    private String icarOrderNo;//爱车订单号
    private String financeOrg;//金融机构名称
    private String productNo;//产品编号
    /**
     * The down payment ratio and the down payment amount are stored separately and are never
     * recomputed from each other or from carAppAmount, so a caller that changes one must update
     * the other itself.
     */
    private String downPaymentRatio;//首付比例
    private String downPaymentAmount;//首付款金额
    private String loanAmount;//贷款金额
    /**
     * The interest total and the monthly payment are also stored as given, and no formula here
     * ties them to loanAmount, loanTerm or any of the rate fields.
     */
    private String profitsTotal;//利息总额
    private String monthAmount;//月供金额
    private String carAppAmount;//汽车金额
    private String productName;//产品名称
    private String loanTerm;//期数
    private String yearRate;//年利率
    private String productRate;//贷款利率類型
    private String custRate;//利率
    /**
     * This bound and maxPaymentRadio, like maxFinalPaymentRatio below, are never compared with
     * downPaymentRatio here, so any range check has to happen wherever the text is parsed into
     * numbers.
     */
    private String minPaymentRadio;//首付比例
    private String maxPaymentRadio;//上限
    private String downPaymentRatioTotal;//普通尾款比例
    private String maxFinalPaymentRatio;//上限
    private String repayMode;//还款方式
    /**
     * Both loan bounds are text, and as strings "900" sorts after "1000", so they must be parsed
     * to numbers before loanAmount is checked against them.
     */
    private String minLoanAmount;//最低贷款金额
    private String maxLoanAmount;//最高贷款金额
    /**
     * Stored exactly as set, with no format check and no link to icarOrderNo.
     */
    private String orderDetailUrl;//详情地址

    public String getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(String downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getProfitsTotal() {
        return profitsTotal;
    }

    public void setProfitsTotal(String profitsTotal) {
        this.profitsTotal = profitsTotal;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getFinanceOrg() {
        return financeOrg;
    }

    public void setFinanceOrg(String financeOrg) {
        this.financeOrg = financeOrg;
    }

    public String getDownPaymentRatio() {
        return downPaymentRatio;
    }

    public void setDownPaymentRatio(String downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public String getCarAppAmount() {
        return carAppAmount;
    }

    public void setCarAppAmount(String carAppAmount) {
        this.carAppAmount = carAppAmount;
    }

    public String getIcarOrderNo() {
        return icarOrderNo;
    }

    public void setIcarOrderNo(String icarOrderNo) {
        this.icarOrderNo = icarOrderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getProductRate() {
        return productRate;
    }

    public void setProductRate(String productRate) {
        this.productRate = productRate;
    }

    public String getCustRate() {
        return custRate;
    }

    public void setCustRate(String custRate) {
        this.custRate = custRate;
    }

    public String getMinPaymentRadio() {
        return minPaymentRadio;
    }

    public void setMinPaymentRadio(String minPaymentRadio) {
        this.minPaymentRadio = minPaymentRadio;
    }

    public String getMaxPaymentRadio() {
        return maxPaymentRadio;
    }

    public void setMaxPaymentRadio(String maxPaymentRadio) {
        this.maxPaymentRadio = maxPaymentRadio;
    }

    public String getDownPaymentRatioTotal() {
        return downPaymentRatioTotal;
    }

    public void setDownPaymentRatioTotal(String downPaymentRatioTotal) {
        this.downPaymentRatioTotal = downPaymentRatioTotal;
    }

    public String getMaxFinalPaymentRatio() {
        return maxFinalPaymentRatio;
    }

    public void setMaxFinalPaymentRatio(String maxFinalPaymentRatio) {
        this.maxFinalPaymentRatio = maxFinalPaymentRatio;
    }

    public String getRepayMode() {
        return repayMode;
    }

    public void setRepayMode(String repayMode) {
        this.repayMode = repayMode;
    }

    public String getMinLoanAmount() {
        return minLoanAmount;
    }

    public void setMinLoanAmount(String minLoanAmount) {
        this.minLoanAmount = minLoanAmount;
    }

    public String getMaxLoanAmount() {
        return maxLoanAmount;
    }

    public void setMaxLoanAmount(String maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getOrderDetailUrl() {
        return orderDetailUrl;
    }

    public void setOrderDetailUrl(String orderDetailUrl) {
        this.orderDetailUrl = orderDetailUrl;
    }
}
