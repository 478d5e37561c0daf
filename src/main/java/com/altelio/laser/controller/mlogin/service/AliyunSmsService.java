package com.altelio.laser.controller.mlogin.service;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

/**
 * Sends and checks SMS verification codes keyed by phone number; a code sent by sendSms is later
 * checked by verifySms.
 */
public interface AliyunSmsService {
    /**
     * 发送短信验证码
     *
     * @param userPhone
     * @return
     */
    HtmlJsonReBean sendSms(String userPhone);

    /**
     * 验证短信验证码是否正确
     *
     * @param userPhone
     * @param code
     * @return
     */
    HtmlJsonReBean verifySms(String userPhone, String code);
}
