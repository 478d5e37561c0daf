/*
 * Exposes four Spring MVC endpoints under /web/crms/crmToPmscon that add or modify a customer
 * company or its contacts by forwarding request parameters to the injected repository. Each
 * handler follows the same path. It collects the parameters with the inherited
 * getPlatMemberCodeQueryMapParams and passes that map to one repository method. It then turns the
 * returned bean's dataObj into text, parses it as a JSONObject and returns it under the key "data"
 * in a new map that @ResponseBody writes back. The repository is the only shared state, and the
 * handlers keep no data between calls.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.repository.CrmsToPmsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用crm 来调用 pms 中间服务
 */
@Controller
@RequestMapping(value = "/web/crms/crmToPmscon", name = "pms接口")
public class CrmToPmsCon extends SpringmvcController {
    /**
     * Prefix for every log line written by the four handlers, so their entries share one
     * searchable tag.
     */
    private static final String CODE = "crms.crmToPmscon";

    /**
     * Injected by Spring. Each handler calls exactly one of its methods: add or update, for a
     * company or for its contacts.
     */
    @Autowired
    private CrmsToPmsServiceRepository crmsToPmsServiceRepository;

    /**
     * 上下文
     *
     * @return
     */
    @Override
    protected String getContext() {
        // Context name handed to the inherited controller base.
        return "crmToPmscon";
    }

    /**
     * 添加客户
     * @param request
     * @return
     */
    @RequestMapping(value = "addCustmer", name = "addCustmer")
    @ResponseBody
    public Map<String, Object> addCompanyInfo(HttpServletRequest request) {
        // 入参
        Map<String, Object> reqMap = getPlatMemberCodeQueryMapParams(request);
        // 日志 入参
        this.logger.error(CODE + "  入参：", JsonUtil.buildNormalBinder().toJson(reqMap));

        // A fresh map per call keeps the responses of separate requests apart.
        Map<String, Object> resultMap = new HashMap<String,Object>();
        this.logger.error(CODE + "  进入 param：", reqMap);
        // The returned bean is dereferenced below without a null check, so this call must always
        // return a bean.
        HtmlJsonReBean pageResult = crmsToPmsServiceRepository.queryAddCompany(reqMap);
        this.logger.error(CODE + " 返回的bean ：", pageResult);
        // String.valueOf yields the text "null" when dataObj is null, so parsing then receives
        // that text. Otherwise dataObj's string form must be JSON that parses to a JSONObject for
        // the cast to hold.
        JSONObject object = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(String.valueOf(pageResult.getDataObj()), JSONObject.class);
        this.logger.error(CODE + " 转换的json：", object);
        // Only the parsed payload reaches the front end, under "data". No other field of the bean
        // is copied into the response.
        resultMap.put("data", object);
        this.logger.error(CODE + "  退出 返回前端的json：", resultMap);
        return resultMap;
    }

    /**
     * 修改客户信息
     * @param request
     * @return
     */
    @RequestMapping(value = "modifyCustmer", name = "modifyCustmer")
    @ResponseBody
    public Map<String, Object> updateCompanyInfo(HttpServletRequest request) {
        // 入参
        Map<String, Object> reqMap = getPlatMemberCodeQueryMapParams(request);
        // 日志 入参
        this.logger.error(CODE + "  入参：", JsonUtil.buildNormalBinder().toJson(reqMap));
        Map<String, Object> resultMap = new HashMap<String,Object>();
        this.logger.error(CODE + "  进入 param：", reqMap);
        // Same flow as addCompanyInfo, routed to the company update call.
        HtmlJsonReBean pageResult = crmsToPmsServiceRepository.queryUpdateCompany(reqMap);
        this.logger.error(CODE + " 返回的bean ：", pageResult);
        // The update result goes through the same string-then-parse step, so its dataObj must also
        // render as a JSON object.
        JSONObject object = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(String.valueOf(pageResult.getDataObj()), JSONObject.class);
        this.logger.error(CODE + " 转换的json：", object);
        resultMap.put("data", object);
        this.logger.error(CODE + "  退出 返回前端的json：", resultMap);
        return resultMap;
    }

    /**
     * 添加单位人员
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "addContacts", name = "addContacts")
    @ResponseBody
    public Map<String, Object> addCompanyContactsInfo(HttpServletRequest request) {
        // 入参
        Map<String, Object> reqMap = getPlatMemberCodeQueryMapParams(request);
        // 日志 入参
        this.logger.error(CODE + "  入参：", JsonUtil.buildNormalBinder().toJson(reqMap));
        Map<String, Object> resultMap = new HashMap<String,Object>();
        this.logger.error(CODE + "  进入 param：", reqMap);
        // Same flow, routed to the contact creation call.
        HtmlJsonReBean pageResult = crmsToPmsServiceRepository.queryAddCompanyContacts(reqMap);
        this.logger.error(CODE + " 返回的bean ：", pageResult);
        JSONObject object = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(String.valueOf(pageResult.getDataObj()), JSONObject.class);
        this.logger.error(CODE + " 转换的json：", object);
        resultMap.put("data", object);
        this.logger.error(CODE + "  退出 返回前端的json：", resultMap);
        return resultMap;
    }

    /**
     * 修改单位人员信息
     * @param request
     * @return
     */
    @RequestMapping(value = "modifyContacts", name = "modifyContacts")
    @ResponseBody
    public Map<String, Object> updateCompanyContactsInfo(HttpServletRequest request) {
        // 入参
        Map<String, Object> reqMap = getPlatMemberCodeQueryMapParams(request);
        // 日志 入参
        this.logger.error(CODE + "  入参：", JsonUtil.buildNormalBinder().toJson(reqMap));
        Map<String, Object> resultMap = new HashMap<String,Object>();
        this.logger.error(CODE + "  进入 param：", reqMap);
        // Same flow, routed to the contact update call.
        HtmlJsonReBean pageResult = crmsToPmsServiceRepository.queryUpdateCompanyContacts(reqMap);
        this.logger.error(CODE + " 返回的bean ：", pageResult);
        JSONObject object = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(String.valueOf(pageResult.getDataObj()), JSONObject.class);
        this.logger.error(CODE + " 转换的json：", object);
        resultMap.put("data", object);
        this.logger.error(CODE + "  退出 返回前端的json：", resultMap);
        return resultMap;
    }

}
