package com.altelio.laser.controller.order.service;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

public interface AliyunSmsService {


    /**
     * 发送短信
     * @param phone  手机号
     * @param scene  场景代码
     * @return  发送结果
     */
    HtmlJsonReBean sendSms(String phone, String scene);

    /**
     * 验证短信验证码
     * @param phone 手机号
     * @param scene 场景代码
     * @param code 验证码
     * @return 是否成功
     */
    HtmlJsonReBean verifySms(String phone, String scene, String code);

    String getSmsByCache(String phone, String scene);
}
