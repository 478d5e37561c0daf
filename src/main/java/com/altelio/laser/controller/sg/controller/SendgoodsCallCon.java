/*
 * Serves JSON endpoints under /web/sg/sendgoodsCall for send-goods call records, offering save,
 * single read, update, delete, paged query and state change. Every handler is stateless apart from
 * the injected SgSendgoodsCallServiceRepository, and each forwards its input there once a minimal
 * null or blank check passes. Before save and update forward the bound domain, they overwrite its
 * tenant code with the one read from the request. Rejected input is logged with the CODE prefix
 * and answered with an ERRORCODE bean, or with null for the read.
 */
package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsCallDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsCallReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsCallServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
  * 发送商品call接口
  *   
  */
@Controller
@RequestMapping(value = "/web/sg/sendgoodsCall", name = "发送商品call")
public class SendgoodsCallCon extends SpringmvcController {

    /**
     * Prefix joined with the method name in log calls, e.g.
     * "sg.sendgoodsCall.con.deleteSendgoodsCall".
     */
    private static String CODE = "sg.sendgoodsCall.con";

    @Autowired
    private SgSendgoodsCallServiceRepository sgSendgoodsCallServiceRepository;

    /**
     * Gives the base SpringmvcController the context name "sendgoodsCall" through this override.
     */
    @Override
    protected String getContext() {
        return "sendgoodsCall";
    }

    @RequestMapping(value = "saveSendgoodsCall.json", name = "增加发送商品call")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsCall(HttpServletRequest request, SgSendgoodsCallDomain sgSendgoodsCallDomain) {
        if (null == sgSendgoodsCallDomain) {
            this.logger.error(CODE + ".saveSendgoodsCall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request via getTenantCode, so the call record is saved under
        // the caller's tenant rather than any value bound from parameters.
        sgSendgoodsCallDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsCallServiceRepository.saveSendgoodsCall(sgSendgoodsCallDomain);
    }

    @RequestMapping(value = "getSendgoodsCall.json", name = "获取发送商品call信息")
    @ResponseBody
    public SgSendgoodsCallReDomain getSendgoodsCall(Integer sendgoodsCallId) {
        // When sendgoodsCallId is absent, Spring binds null; the method logs and returns null
        // instead of an error bean, unlike the other guards here.
        if (StringUtils.isBlank(sendgoodsCallId)) {
            this.logger.error(CODE + ".getSendgoodsCall", "param is null");
            return null;
        }
        return sgSendgoodsCallServiceRepository.getSendgoodsCall(sendgoodsCallId);
    }

    @RequestMapping(value = "updateSendgoodsCall.json", name = "更新发送商品call")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsCall(HttpServletRequest request, SgSendgoodsCallDomain sgSendgoodsCallDomain) {
        if (null == sgSendgoodsCallDomain) {
            this.logger.error(CODE + ".updateSendgoodsCall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is set from the request again here, so updates are scoped the same way
        // as saves.
        sgSendgoodsCallDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsCallServiceRepository.updateSendgoodsCall(sgSendgoodsCallDomain);
    }

    @RequestMapping(value = "deleteSendgoodsCall.json", name = "删除发送商品call")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoodsCall(Integer sendgoodsCallId) {
        if (StringUtils.isBlank(sendgoodsCallId)) {
            this.logger.error(CODE + ".deleteSendgoodsCall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsCallServiceRepository.deleteSendgoodsCall(sendgoodsCallId);
    }

    @RequestMapping(value = "querySendgoodsCallPage.json", name = "查询发送商品call分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsCallReDomain> querySendgoodsCallPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The two flags are only added when assemMapParam yields a map; a null result is forwarded
        // unchanged to the repository.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsCallServiceRepository.querySendgoodsCallPage(param);
    }

    @RequestMapping(value = "updateSendgoodsCallState.json", name = "更新发送商品call状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsCallState(String sendgoodsCallId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsCallId)) {
            this.logger.error(CODE + ".updateSendgoodsCallState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // sendgoodsCallId is bound as a String and converted here, so input like "7x" passes the
        // blank check but makes Integer.valueOf throw NumberFormatException; the last argument is
        // always null.
        return sgSendgoodsCallServiceRepository.updateSendgoodsCallState(Integer.valueOf(sendgoodsCallId), dataState, oldDataState, null);
    }

}
