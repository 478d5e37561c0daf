/*
 * Sends an API call through the ESB request-reply exchange. Callers pass either an API code with a
 * parameter map, or a ready InMessage through send. The input is stored in a fresh ProxyContext
 * under the "paramMap" key, and the inherited sendProxyMessage is then called. The overridden
 * hooks turn that map into an all-string pack and build a ProxyMessage from it. That message
 * carries the router direction and local-IP system info, and the invoke id is reused or extended
 * when one already exists.
 */
package com.altelio.laser.controller.serad.mq;

import com.altelio.laser.controller.core.router.HtmlRouter;
import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.spring.Local;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送mq路由服务
 *
 */
public class SendMqService extends RequestReplyExchangeSupport implements HtmlRouter, MessageChannel {

    private static final long serialVersionUID = -4380280208956724554L;

    private static final SupperLogUtil logger = new SupperLogUtil(SendMqService.class);

    private final static String sys_code = "html.serad.mq.SendMqService";

    /**
     * Context key shared by both entry methods and unpackMessage, so they must all use the same
     * value.
     */
    private static String PARAM_MAP = "paramMap";

    @Override
    public OutMessage inInvokeOutMessage(String apiCode, Map<String, Object> paramMap) {
        // Defaults the version to "1.0" and the router direction to "0".
        return this.inInvokeOutMessage(apiCode, "1.0", "0", paramMap);
    }

    @Override
    public OutMessage inInvokeOutMessage(String apiCode, String version, String routerDire, Map<String, Object> paramMap) throws SupperApiException {
        logger.debug(sys_code+".inInvokeOutMessage", "apiCode:" + apiCode + ";version:"+ version + ";routerDire:" + routerDire + ";paramMap:" + paramMap);
        ProxyContext proxyContext = new ProxyContext();
        // Writes "method" and "version" into the caller's own map, so the map must be mutable and
        // will be changed after the call.
        paramMap.put("method", apiCode);
        paramMap.put("version", version);
        // 设置接口需要参数
        proxyContext.paramsPut(PARAM_MAP, paramMap);
        // 设置转发方向
        proxyContext.setRouterDire(routerDire);
        // 处理消息
        return sendProxyMessage(proxyContext);
    }

    @Override
    public boolean unpackMessage(ProxyContext proxyContext) {
        // A null context fails unpacking. A missing or empty map still succeeds but leaves no
        // pack, so makeProxyMessage then builds nothing.
        if (null == proxyContext) { return false; }
        // 获取分装好的含有接口代码的实例
        @SuppressWarnings("unchecked")
        Map<String, Object> paramMap = (Map<String, Object>) proxyContext.paramsGet(PARAM_MAP);
        if (MapUtil.isEmpty(paramMap)) { return true; }
        Map<String, String> map = new HashMap<String, String>();
        for (String key : paramMap.keySet()) {
            Object obj = paramMap.get(key);
            // Null values are dropped. Other values become strings through String.valueOf, so
            // Integer 5 becomes "5" and Boolean true becomes "true".
            if (null == obj) { continue; }
            if (obj instanceof String) {
                map.put(key, obj.toString());
            } else {
                map.put(key, String.valueOf(obj));
            }
        }
        proxyContext.setPack(map);
        return true;
    }

    @Override
    public void makeProxyMessage(ProxyContext proxyContext) {
        if (null == proxyContext || null == proxyContext.getPack()) { return; }

        // An existing proxy message is kept as is, such as the InMessage placed by
        // inInvokeInMessage.
        if (null != proxyContext.getProxyMessage()) { return; }

        ProxyMessage proxyMessage = new ProxyMessage();
        @SuppressWarnings("unchecked")
        Map<String, String> paramMap = (Map<String, String>) proxyContext.getPack();

        // 设置转发模式，未设置时默认为 0
        if (StringUtils.isBlank(proxyContext.getRouterDire())) {
            proxyContext.setRouterDire("0");
        }
        // The direction must be numeric. A value like "abc" makes Integer.valueOf throw
        // NumberFormatException.
        proxyMessage.setRouterDire(Integer.valueOf(proxyContext.getRouterDire()));

        // 系统信息：本机IP同时作为远程主机IP和ESB主机IP
        SysMessage sysMessage = new SysMessage();
        sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_JAVA);
        sysMessage.setRemoteHostIp(OpenUtils.getLocalNetWorkIp());
        // The ESB host IP is copied from the remote host IP, so both hold the local network IP.
        sysMessage.setEsbHostIp(sysMessage.getRemoteHostIp());
        proxyMessage.setSysMessage(sysMessage);

        proxyMessage.setAllParamMap(paramMap);
        proxyContext.setProxyMessage(proxyMessage);
    }

    @Override
    public boolean writeMessage(ProxyContext proxyContext) {
        return true;
    }

    /**
     * 用于外部服务转发调用
     *
     * @param inMessage
     * @return
     */
    private OutMessage inInvokeInMessage(InMessage inMessage) throws SupperApiException {
        // Reuses the incoming message as the proxy message, so makeProxyMessage returns early and
        // does not rebuild it.
        ProxyContext proxyContext = new ProxyContext();
        proxyContext.setProxyMessage(inMessage);
        //放入allParamMap
        proxyContext.paramsPut(PARAM_MAP, inMessage.getAllParamMap());
        //设置上下文routerDire
        proxyContext.setRouterDire(inMessage.getRouterDire()+"");
        return sendProxyMessage(proxyContext);
    }

    @Override
    protected InvokeId buildInvokeId(ProxyContext proxyContext) {
        InvokeId invokeId = null;
        Map<String, String> paramMap = (Map<String, String>) proxyContext.getPack();
        // Any non-blank "no_send_monitor" entry in the pack makes this return null, so no invoke
        // id is produced.
        if (MapUtil.isNotEmpty(paramMap) && StringUtils.isNotBlank(paramMap.get("no_send_monitor"))) {
            // 标记不发送监控时不生成调用ID
            return null;
        }
        if (proxyContext.getProxyMessage() != null) {
            invokeId = proxyContext.getProxyMessage().getInvokeId();
        } else if (Local.getInvokeId() != null) {
            invokeId = Local.getInvokeId();
        }
        // An id from the proxy message wins over the thread-local one. Either way it gets a new id
        // added for this class. Only when neither exists does the superclass build one.
        if (invokeId != null) {
            invokeId.addNewId(this.getClass());
            return invokeId;
        }
        return super.buildInvokeId(proxyContext);
    }

    @Override
    protected void clearInvokeId() {
    }

    @Override
    public OutMessage send(InMessage inMessage) {
        return this.inInvokeInMessage(inMessage);
    }

    @Override
    public OutMessage send(InMessage inMessage, long timeout) {
        return null;
    }

    @Override
    public boolean invokeCheck(InMessage inMessage) {
        return false;
    }
}
