/*
 * Lists the risk-detection services a request can target, each constant carrying the code string
 * that identifies that service.
 */
package com.altelio.laser.controller.facade.oc.alirisk.entity;

public enum ServiceEnum {
    /**
     * Several services come in a V1.0 and a V2.0 form, and the V2.0 code adds _pro, e.g.
     * COUPON_ABUSE gives coupon_abuse and COUPON_ABUSE_PRO gives coupon_abuse_pro.
     */
    ACCOUNT_ABUSE_PRO("account_abuse_pro"), //注册检测V2.0,用于防止恶意账号开通
    ACCOUNT_ABUSE("account_abuse"),         //注册检测V1.0,用于防止恶意账号开通
    COUPON_ABUSE_PRO("coupon_abuse_pro"),   //优惠券防刷V2.0,用于防止恶意领取优惠券
    COUPON_ABUSE("coupon_abuse"),           //优惠券防刷V1.0,用于防止恶意领取优惠券
    ACCOUNT_TAKEOVER_PRO("account_takeover_pro"), //账号安全检测V2.0,用于账号安全检测
    ACCOUNT_TAKEOVER("account_takeover"),   //账号安全检测V1.0,用于账号安全检测
    DEVICE_RISK("device_risk"),             //设备指纹检测V1.0,用于识别设备风险
    DEVICE_RISK_PRO("device_risk_pro"),     //设备指纹检测V2.0,用于识别设备风险
    RISK_INTELLIGENCE("risk_intelligence"), //风险查询
    EMAIL_RISK("email_risk"),               //邮箱风险检测
    ADDRESS_VALIDATION("address_validation"), //爱融信-收货地址校验
    YD_COUPON_ABUSE("yd_coupon_abuse"),     //爱融信-优惠券防刷
    YD_ACCOUNT_ABUSE("yd_account_abuse"),   //爱融信-注册风险检测
    RISK_INTELLIGENCE_IP("risk_intelligence_ip");  //IP风险查询

    private String value;

    ServiceEnum(String value) {
        this.value = value;
    }

    /**
     * For every constant the code is the lowercase form of its name, e.g. RISK_INTELLIGENCE_IP
     * returns risk_intelligence_ip.
     */
    public String getValue() {
        return this.value;
    }
}
