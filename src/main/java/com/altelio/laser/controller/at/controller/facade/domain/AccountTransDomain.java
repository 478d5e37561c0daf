/*
 * Carries the input for starting an account transaction: tenant, merchant, business and user
 * identifiers, the amount, and a transaction type string. Four string constants give known type
 * values: freeze, unfreeze, freeze-recharge and withdrawal. Callers fill it through setters and
 * read it through getters, and nothing here validates or links the fields.
 */
package com.altelio.laser.controller.at.controller.facade.domain;

import java.math.BigDecimal;

/**
 * 发起交易入参消息体
 */

public class AccountTransDomain {

    /**
     *货币冻结
     */
    public static String TRANS_TYPE_FROZEN ="FROZEN";

    /**
     * 货币解冻
     */
    public static String TRANS_TYPE_FROZEN_RE ="RE_FROZEN";

    /**
     *货币冻结充值
     */
    public static String TRANS_TYPE_FROZEN_RECHARGE ="FROZEN_RECHARGE";
    /**
     * 货币提现
     */
    public static String TRANS_TYPE_WITH_DRAW ="WITH_DRAW";

    //发起交易的租户
    private String tenantCode;

    //交易金额
    private BigDecimal transMoney =null;

    //商户code
    private String merchantCode;

    //业务code
    private String businessCode;

    //用户code
    private String userCode;

    //用户名称
    private String userName;

    //用户id
    private String userinfoCode;

    //用户姓名
    private String userinfoName;


    //交易类型：包括货币冻结/解冻、货币提现、货币充值等
    private String transType;

    //用户手机号码
    private String userInfoPhone;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns null until setTransMoney has been called with a value.
     */
    public BigDecimal getTransMoney() {
        return transMoney;
    }

    /**
     * Stores the given BigDecimal as is, including null, which is also the starting value.
     * BigDecimal is immutable, so the amount read back is the one set.
     */
    public void setTransMoney(BigDecimal transMoney) {
        this.transMoney = transMoney;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getTransType() {
        return transType;
    }

    /**
     * Accepts any string. The TRANS_TYPE_ constants above list the values named in this class, but
     * the setter does not compare against them.
     */
    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getUserInfoPhone() {
        return userInfoPhone;
    }

    /**
     * Stores the phone number unchanged, with no format check.
     */
    public void setUserInfoPhone(String userInfoPhone) {
        this.userInfoPhone = userInfoPhone;
    }
}
