/*
 * Exposes JSON endpoints under /web/sg/sendgoodsApi that create, read, update, delete, page
 * through and change the state of send-goods API records. Each endpoint runs a light argument
 * check, then passes the call to the injected SgSendgoodsApiServiceRepository. Save and update
 * stamp the tenant code from the request before delegating. A failed check logs under the CODE
 * prefix and returns an error bean, except in the single-record read, which returns null.
 */
package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsApiDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsApiReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsApiServiceRepository;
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
  * 发送商品API接口
  *   
  */
@Controller
@RequestMapping(value = "/web/sg/sendgoodsApi", name = "发送商品API")
public class SendgoodsApiCon extends SpringmvcController {

    /**
     * Log prefix; each method appends its own name, giving for example
     * "sg.sendgoodsApi.con.saveSendgoodsApi".
     */
    private static String CODE = "sg.sendgoodsApi.con";

    @Autowired
    private SgSendgoodsApiServiceRepository sgSendgoodsApiServiceRepository;

    /**
     * Supplies the context name "sendgoodsApi" that the SpringmvcController base class asks for
     * through this override.
     */
    @Override
    protected String getContext() {
        return "sendgoodsApi";
    }

    @RequestMapping(value = "saveSendgoodsApi.json", name = "增加发送商品API")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsApi(HttpServletRequest request, SgSendgoodsApiDomain sgSendgoodsApiDomain) {
        if (null == sgSendgoodsApiDomain) {
            this.logger.error(CODE + ".saveSendgoodsApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from the request through the inherited getTenantCode, not from the
        // bound form fields, before the record is handed to the repository.
        sgSendgoodsApiDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsApiServiceRepository.saveSendgoodsApi(sgSendgoodsApiDomain);
    }

    @RequestMapping(value = "getSendgoodsApi.json", name = "获取发送商品API信息")
    @ResponseBody
    public SgSendgoodsApiReDomain getSendgoodsApi(Integer sendgoodsApiId) {
        // A missing sendgoodsApiId parameter leaves the Integer null; this branch then logs and
        // returns null, so the response carries no record rather than an error bean.
        if (StringUtils.isBlank(sendgoodsApiId)) {
            this.logger.error(CODE + ".getSendgoodsApi", "param is null");
            return null;
        }
        return sgSendgoodsApiServiceRepository.getSendgoodsApi(sendgoodsApiId);
    }

    @RequestMapping(value = "updateSendgoodsApi.json", name = "更新发送商品API")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsApi(HttpServletRequest request, SgSendgoodsApiDomain sgSendgoodsApiDomain) {
        if (null == sgSendgoodsApiDomain) {
            this.logger.error(CODE + ".updateSendgoodsApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant code is set from the request before the update is delegated.
        sgSendgoodsApiDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsApiServiceRepository.updateSendgoodsApi(sgSendgoodsApiDomain);
    }

    @RequestMapping(value = "deleteSendgoodsApi.json", name = "删除发送商品API")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoodsApi(Integer sendgoodsApiId) {
        // Same guard as the read, but here the failure answers with an ERRORCODE bean whose
        // message is "null".
        if (StringUtils.isBlank(sendgoodsApiId)) {
            this.logger.error(CODE + ".deleteSendgoodsApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsApiServiceRepository.deleteSendgoodsApi(sendgoodsApiId);
    }

    @RequestMapping(value = "querySendgoodsApiPage.json", name = "查询发送商品API分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsApiReDomain> querySendgoodsApiPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // If assemMapParam returns null, the order and fuzzy flags are skipped and the null map
        // still goes to the repository.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsApiServiceRepository.querySendgoodsApiPage(param);
    }

    @RequestMapping(value = "updateSendgoodsApiState.json", name = "更新发送商品API状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsApiId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsApiId)) {
            this.logger.error(CODE + ".updateSendgoodsApiState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as text and is parsed only here, so a non-numeric value such as "12a"
        // passes the blank check and makes Integer.valueOf throw NumberFormatException; this
        // endpoint always passes null as the fourth argument.
        return sgSendgoodsApiServiceRepository.updateSendgoodsApiState(Integer.valueOf(sendgoodsApiId), dataState, oldDataState, null);
    }

}
