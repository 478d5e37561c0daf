package com.altelio.laser.controller.wesocket.controller;

import org.springframework.web.socket.server.support.HttpSessionHandshakeInterceptor;

/**
 * websocket握手拦截：把http会话的属性(含登录用户 BaseInterUtil.SESSION_KEY)带入websocket会话，ChatSocket据此得到客户端id
 */
public class HandIntercepter extends HttpSessionHandshakeInterceptor {
}
