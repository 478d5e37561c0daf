/*
 * Sends a PostParamMap through HtmlRouter under its api code and adapts the OutMessage reply to
 * what the caller wants. The result can be JSON text, an HtmlJsonReBean, an object, a list or a
 * paged SupQueryResult. Every public method goes through the private send, which logs unsuccessful
 * replies. sendMesReJson turns a missing or failed reply into null, and the typed methods build on
 * it.
 */
package com.altelio.laser.controller.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.router.HtmlRouter;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 接口调用服务：PostParamMap经路由送往后台服务，返回结果转为调用方要的类型
 */
@Service
public class HtmlIBaseService {

    private static final SupperLogUtil logger = new SupperLogUtil(HtmlIBaseService.class);

    private static final String sys_code = "common.service.HtmlIBaseService";

    @Autowired
    private HtmlRouter htmlRouter;

    /**
     * 调用，返回后台的原始结果
     */
    private OutMessage send(PostParamMap<String, Object> pmap) {
        // The router gets a plain HashMap copy of the entries, so it sees no apiCode field, and
        // any change it makes stays out of the caller's map.
        Map<String, Object> paramMap = new HashMap<String, Object>(pmap);
        OutMessage outMessage = htmlRouter.inInvokeOutMessage(pmap.getApiCode(), paramMap);
        // A null reply is not logged here; only a reply that reports failure is.
        if (null != outMessage && !outMessage.isSuccess()) {
            logger.error(sys_code + ".send", pmap.getApiCode() + ":" + outMessage.getErrorCode() + ":" + outMessage.getMsg());
        }
        return outMessage;
    }

    /**
     * 返回JSON文本，失败时为null
     */
    public String sendMesReJson(PostParamMap pmap) {
        OutMessage outMessage = send(pmap);
        if (null == outMessage || !outMessage.isSuccess()) {
            return null;
        }
        return outMessage.getReJson();
    }

    public HtmlJsonReBean sendMesReBean(PostParamMap pmap) {
        OutMessage outMessage = send(pmap);
        // No reply at all becomes ERRORCODE with "no reply"; a failed reply keeps the backend's
        // own code and message.
        if (null == outMessage) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "no reply");
        }
        if (!outMessage.isSuccess()) {
            return new HtmlJsonReBean(outMessage.getErrorCode(), outMessage.getMsg());
        }
        return new HtmlJsonReBean(outMessage.getReJson());
    }

    /**
     * 异步调用，不等结果
     */
    public void sendMesReBeanInAsync(PostParamMap pmap) {
        // Runs on the common ForkJoinPool rather than the taskExecutor bean. The returned future
        // is dropped, so the caller never sees the result or any exception.
        CompletableFuture.runAsync(() -> sendMesReBean(pmap));
    }

    public <T> T senReObject(PostParamMap pmap, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(sendMesReJson(pmap), clazz);
    }

    public <T> T sendMes(PostParamMap pmap, Class<T> clazz) {
        return senReObject(pmap, clazz);
    }

    /**
     * 分页结果，列表元素为clazz；后台只回列表时为整个列表
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SupQueryResult sendReSupObject(PostParamMap pmap, Class<?> clazz) {
        String json = sendMesReJson(pmap);
        // A failed or blank reply gives null, not an empty result.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        // A bare JSON array has no paging fields, so total is set to the list size: a
        // three-element array gives a total of 3.
        if (json.trim().startsWith("[")) {
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setList(JsonUtil.buildNormalBinder().getJsonToList(json, clazz));
            supQueryResult.setTotal(supQueryResult.getList().size());
            return supQueryResult;
        }
        JSONObject object = JSON.parseObject(json);
        // The object is mapped first to get its paging fields. The list is then replaced with
        // elements typed as clazz, which the plain mapping cannot know.
        SupQueryResult supQueryResult = object.toJavaObject(SupQueryResult.class);
        supQueryResult.setList(JsonUtil.buildNormalBinder().getJsonToList(object.getString("list"), clazz));
        return supQueryResult;
    }

    /**
     * 列表，元素为clazz
     */
    @SuppressWarnings("rawtypes")
    public List senReList(PostParamMap pmap, Class<?> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToList(sendMesReJson(pmap), clazz);
    }

    @SuppressWarnings("rawtypes")
    public List getForList(PostParamMap pmap, Class<?> clazz) {
        return senReList(pmap, clazz);
    }
}
