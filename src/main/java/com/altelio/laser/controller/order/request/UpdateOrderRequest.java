/*
 * Request body for editing an order, keyed by order number, with fields for the invoicing party,
 * the buyer, financing terms and the purchase contract. Every value, including amounts,
 * installment counts and terms, is a String, so any parsing or validation happens wherever the
 * request is read.
 */
package com.altelio.laser.controller.order.request;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and a toString that lists every field value.
 */
@Data
public class UpdateOrderRequest implements Serializable {
    /**
     * Order number; the only field that identifies an order rather than describing it.
     */
    private String orderNo;
    /**
     * Address of the invoicing party, alongside the other billing fields below.
     */
    private String billingCustomerAddress;
    /** 开票人身份证 */
    private String billingCustomerIdCard;
    /** 开票人真实姓名 */
    private String billingCustomerName;
    /** 开票人身份电话 */
    private String billingCustomerPhone;
    /** 开票类型 */
    private String billingType;
    /** 购车类型 */
    private String buyCarType;
    /** 下单人公司统一社会信用代码 */
    private String customerCompanyInformationCode;
    /** 下单人公司名称 */
    private String customerCompanyName;
    /** 下单人身份证 */
    private String customerIdCard;
    /** 下单人真实姓名 */
    private String customerName;
    /** 下单人身份电话 */
    private String customerPhone;
    /** 下单人性别 */
    private String customerSex;
    /** 下单人类型 */
    private String customerType;
    /** 金融分期数 */
    private String financialAmortizeNum;
    /** 金融佣金金额 */
    private String financialCommissionPrice;
    /** 金融金额 */
    private String financialPrice;
    /** 金融首付金额 */
    private String financialFirstPayPrice;
    /** 金融方案 */
    private String financialScheme;
    /** 金融期限 */
    private String financialTime;
    /** 金融服务商名称 */
    private String financialTypeName;
    /** 购车合同状态 */
    private String buyCarContractStatus;
    /** 购车合同地址 */
    private String buyCarContractUrl;
}
