/*
 * Holds one customer's electronic contract-signing state for an order: identity details,
 * transaction number, signing and automatic-authorisation page URLs, online view and download
 * addresses for manual and automatic signing, and the contract id and state. Lombok @Data
 * generates getters, setters, equals, hashCode and toString for every field.
 */
package com.altelio.laser.controller.order.domain;

import lombok.Data;

/**
 * @description:法大大
 *
 */
@Data
public class FadadaBean {
    /**
     * 订单号
     */
    private String contractBillcode ;
    /**
     * 用户编号
     */
    private String customerId ;
    /**
     * 交易号
     */
    private String transactionNo ;
    /**
     * 签署页面URL
     */
    private String verifyUrl ;
    /**
     * 填写状态
     */
    private String verifyStatus ;
    /**
     * 填写状态描述
     */
    private String verifyStatusDesc ;
    /**
     * 手机号
     */
    private String phoneNo ;
    /**
     * 用户姓名
     */
    private String userName ;
    /**
     * 证件号码
     */
    private String certIdentNo ;
    /**
     * 外部网站签署在线查看地址
     */
    private String extSignViewUrl ;
    /**
     * 外部网站签署下载查看地址
     */
    private String extSignDownloadUrl ;
    /**
     * 自动签外部网站签署在线查看地址
     */
    private String extSignAutoViewUrl ;
    /**
     * 自动签外部网站签署下载查看地址
     */
    private String extSignAutoDownloadUrl ;
    /**
     * 合同编号
     */
    private String contractId ;
    /**
     * 合同状态
     */
    private Integer contractState ;
    /**
     * 自动签章页面URL
     */
    private String autoAuthUrl ;
    
    private String dataStatestr ;
}
