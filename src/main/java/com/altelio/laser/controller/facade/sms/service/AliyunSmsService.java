package com.altelio.laser.controller.facade.sms.service;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

/**
* 阿里云短信接口
*/
public interface AliyunSmsService {
    /**
     * 发送短信
     * @param userPhone  手机号
     * @param scene      场景
     * @return HtmlJsonReBean 返回信息
     */
    HtmlJsonReBean sendSms(final String userPhone, final String scene);

    /**
     * 校验短信
     * @param userPhone 手机号
     * @param scene     场景
     * @param code      验证码
     * @return HtmlJsonReBean  返回信息
     */
    HtmlJsonReBean verifySms(final String userPhone, final String scene, final String code);

    /**
     * 根据缓存获取短信验证码
     * @param userPhone 手机号
     * @param scene     场景
     * @return String   验证码
     */
    String getSmsByCache(String userPhone, String scene);

}
