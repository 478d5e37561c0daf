/*
 * Holds one recharge record as a serializable BaseDomain bean. It records the mode, type, category
 * and amount, the recharging user, the payment channel codes, the user and tenant, and a bank
 * account number. Every field except rechargeId and faccountId carries a @ColumnName label.
 * CpRechargeServiceRepository sends this type on save and update, and CpRechargeReDomain extends
 * it with timestamps, memo and state for reads.
 */
package com.altelio.laser.controller.facade.cp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充值
 */
public class CpRechargeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer wrapper with no label; updateRechargeState, deleteRecharge and getRecharge address
     * records by this value.
     */
    private Integer rechargeId;
    @ColumnName("充值方式")
    private String rechargeMode;
    @ColumnName("充值类型")
    private String rechargeType;
    @ColumnName("充值类别")
    private String rechargeCategory;
    /**
     * BigDecimal keeps the amount exact, so 100.10 stays 100.10 instead of picking up binary
     * rounding error; no sign or scale check is made here.
     */
    @ColumnName("充值金额")
    private BigDecimal rechargeMoney;
    /**
     * Kept separate from userCode and userinfoCode below; this class never links or copies one
     * into another.
     */
    @ColumnName("充值用户代码")
    private String rechargeUcode;
    @ColumnName("充值用户名称")
    private String rechargeUname;
    @ColumnName("资金类型")
    private String fundType;
    /**
     * The three channel codes are independent strings, and nothing here checks that a mode code
     * belongs to the given channel.
     */
    @ColumnName("支付渠道代码")
    private String fchannelCode;
    @ColumnName("支付渠道分类代码")
    private String fchannelClassifyCode;
    @ColumnName("支付方式代码")
    private String fchannelPmodeCode;
    @ColumnName("用户信息代码")
    private String userinfoCode;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    /**
     * Tenant scope travels as a String field on the bean.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    private String faccountId;
    @ColumnName("银行账号")
    private String userbankNo;
    @ColumnName("用户信息名称")
    private String userinfoName;

    /**
     * Accessors below read and write their field directly, with no copying, trimming or null
     * checks.
     */
    public Integer getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(Integer rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getRechargeCategory() {
        return rechargeCategory;
    }

    public void setRechargeCategory(String rechargeCategory) {
        this.rechargeCategory = rechargeCategory;
    }

    public BigDecimal getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(BigDecimal rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRechargeUcode() {
        return rechargeUcode;
    }

    public void setRechargeUcode(String rechargeUcode) {
        this.rechargeUcode = rechargeUcode;
    }

    public String getRechargeUname() {
        return rechargeUname;
    }

    public void setRechargeUname(String rechargeUname) {
        this.rechargeUname = rechargeUname;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getUserbankNo() {
        return userbankNo;
    }

    public void setUserbankNo(String userbankNo) {
        this.userbankNo = userbankNo;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }
}
