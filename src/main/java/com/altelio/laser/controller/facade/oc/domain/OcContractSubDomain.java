/*
 * Records one installment of a multi-payment order: its id and code, the order number, the payment
 * amount and the amount actually paid, the payment mode, seller, supplier and buyer codes and
 * names, a memo and the tenant code. Every field carries a @ColumnName caption and has a plain
 * getter and setter, with no checks between fields.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 多次付款
 */
public class OcContractSubDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a boxed Integer and is null until set, so unboxing it before assignment throws
     * NullPointerException.
     */
    @ColumnName("ID")
    private Integer contractSubId;
    @ColumnName("付款代码")
    private String contractSubCode;
    /**
     * The order number is the only link from this installment to its order; nothing here keeps it
     * unique or non-null.
     */
    @ColumnName("订单号")
    private String contractBillcode;
    /**
     * The payment amount and the paid amount are separate BigDecimal fields, and no difference is
     * computed here. A caller comparing them should use compareTo, because equals treats 60.0 and
     * 60.00 as unequal.
     */
    @ColumnName("付款金额")
    private BigDecimal contractSubGmoney;
    @ColumnName("实付金额")
    private BigDecimal contractSubPmoney;
    @ColumnName("付款方式")
    private String contractSubPmode;
    /**
     * Three parties are stored as code and name pairs: the plain member pair for the seller, the C
     * pair for the supplier and the B pair for the buyer. Names are not looked up from codes, so
     * each pair stays consistent only if both halves are set together.
     */
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    @ColumnName("备注")
    private String memo;
    /**
     * The tenant code is a String even though its caption calls it an ID.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getContractSubId() {
        return contractSubId;
    }

    public void setContractSubId(Integer contractSubId) {
        this.contractSubId = contractSubId;
    }

    public String getContractSubCode() {
        return contractSubCode;
    }

    public void setContractSubCode(String contractSubCode) {
        this.contractSubCode = contractSubCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public BigDecimal getContractSubGmoney() {
        return contractSubGmoney;
    }

    public void setContractSubGmoney(BigDecimal contractSubGmoney) {
        this.contractSubGmoney = contractSubGmoney;
    }

    public BigDecimal getContractSubPmoney() {
        return contractSubPmoney;
    }

    public void setContractSubPmoney(BigDecimal contractSubPmoney) {
        this.contractSubPmoney = contractSubPmoney;
    }

    public String getContractSubPmode() {
        return contractSubPmode;
    }

    public void setContractSubPmode(String contractSubPmode) {
        this.contractSubPmode = contractSubPmode;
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

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
