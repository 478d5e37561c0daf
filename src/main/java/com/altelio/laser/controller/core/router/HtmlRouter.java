/*
 * Declares how an API code and parameter map are sent to a backend call, optionally with a version
 * and routing direction, returning an OutMessage.
 */
package com.altelio.laser.controller.core.router;

import com.talvibex.laser.service.suppercore.core.OutMessage;

import java.util.Map;

/**
 * 路由：把接口调用送往后台服务
 */
public interface HtmlRouter {

    OutMessage inInvokeOutMessage(String apiCode, Map<String, Object> paramMap);

    OutMessage inInvokeOutMessage(String apiCode, String version, String routerDire, Map<String, Object> paramMap);
}
