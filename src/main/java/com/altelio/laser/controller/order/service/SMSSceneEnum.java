/*
 * Lists the SMS verification-code scenes by their string codes.
 */
package com.altelio.laser.controller.order.service;

/**
 * 短信验证码场景
 */
public enum SMSSceneEnum {

    /** 登录 */
    LOGIN("login"),
    /** 注册 */
    REGISTER("register"),
    /** 找回密码 */
    FORGET_PASSWORD("forgetPassword"),
    /** 修改手机号 */
    CHANGE_PHONE("changePhone");

    /** 场景代码 */
    private final String code;

    SMSSceneEnum(String code) {
        this.code = code;
    }

    /**
     * 场景代码是否存在
     * @param scene 场景代码
     * @return 存在为true
     */
    public static boolean isContains(String scene) {
        // Compares against the code, not the constant name, and is case-sensitive:
        // "forgetPassword" is found, "FORGET_PASSWORD" is not, and null returns false.
        for (SMSSceneEnum value : values()) {
            if (value.code.equals(scene)) {
                return true;
            }
        }
        return false;
    }
}
