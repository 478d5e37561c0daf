/*
 * Contract for one third-party login flow: build the authorization redirect URL, read the
 * authorization code from the callback request, then exchange that code for a UserSession within a
 * tenant.
 */
package com.altelio.laser.controller.core.thirdauthlogin;

import com.altelio.laser.controller.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;

/**
 * 第三方授权登录，实现类名配置在环境的登录配置上
 */
public interface ThirdpartauthServer {

    String getName();

    /**
     * 授权跳转地址
     */
    String getWeChartUrl(String redirectUrl, String name, String tenantCode);

    /**
     * 请求中的授权码
     */
    String getauthcode(HttpServletRequest request);

    /**
     * 授权码换用户
     */
    UserSession getUserinfo(String tenantCode, String authcode);
}
