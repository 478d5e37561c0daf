/*
 * Forwards customer updates and CRM process queries to a repository and reshapes its replies for
 * the front end. Both endpoints wrap their answer in a map under the key "data". When input is
 * missing, that value is a JSON object with status "-1" and a message. Otherwise it is the
 * repository bean's dataObj, turned into text and parsed as a JSON object. updateErpCustomerInfo
 * builds its customer bean from the request parameter map instead of Spring's binding, and a test
 * endpoint echoes a prefix with the current time.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmCustomerInfoDomain;
import com.altelio.laser.controller.facade.crms.repository.CrmsUpdateCrmCustomerRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/crms/updateCrmCustomerCon", name = "updateCrmCustomerCon")
public class UpdateCrmCustomerCon extends SpringmvcController {
    private static final String CODE = "crms.updateCrmCustomerCon.con";

    @Autowired
    private CrmsUpdateCrmCustomerRepository crmUpdateCrmCustomerRepository;

    @Override
    protected String getContext() {
        return "updateCrmCustomerCon";
    }

    @RequestMapping(value = "test01.json", name = "test01")
    @ResponseBody
    public String test01() {
        // Returns "test01" plus the current date-time from DateUtil.parseDateTime.
        return "test01" + DateUtil.parseDateTime(new Date());
    }

    /**
     * 将请求参数中的客户信息提交到crm
     */
    @RequestMapping(value = "updateErpCustomerInfo.json", name = "updateErpCustomerInfo")
    @ResponseBody
    public Map<String, Object> updateErpCustomerInfo(HttpServletRequest request, CrmCustomerInfoDomain crmCustomerInfoDomain) {
        // Collects the request parameters into a map through the base controller. The map is
        // serialized to JSON and read back as a CrmCustomerInfoDomain, which replaces the bound
        // argument.
        Map<String, Object> reqMap = getPlatMemberCodeQueryMapParams(request);
        logger.error(CODE + " updateErpCustomerInfo() 入参：", JsonUtil.buildNormalBinder().toJson(reqMap));
        Map<String, Object> resultMap = new HashMap<>();
        //json转bean
        crmCustomerInfoDomain = (CrmCustomerInfoDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(reqMap), CrmCustomerInfoDomain.class);
        // A null bean after the round trip yields status "-1" with the message "参数为空" (parameters
        // empty), and the repository is not called.
        if (null == crmCustomerInfoDomain) {
            logger.error(CODE + ".updateErpCustomerInfo", "param is null");
            JSONObject obj = new JSONObject();
            obj.put("status", "-1");
            obj.put("message", "参数为空");
            resultMap.put("data", obj);
            return resultMap;
        }
        logger.error(CODE + " updateErpCustomerInfo() 进入 param：", crmCustomerInfoDomain);
        HtmlJsonReBean pageResult = crmUpdateCrmCustomerRepository.queryUpdateCrmCustomer(crmCustomerInfoDomain);
        logger.error(CODE + " updateErpCustomerInfo() ：", pageResult);
        //取出data中的内容
        JSONObject object = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(String.valueOf(pageResult.getDataObj()), JSONObject.class);
        logger.error(CODE + " updateErpCustomerInfo() object：", object);
        resultMap.put("data", object);
        logger.error(CODE + " updateErpCustomerInfo() 退出 返回前端的json：", resultMap);
        return resultMap;


    }

    /**
     * 根据客户名称查询CRM流程
     */
    @RequestMapping(value = "getCrmProcessBack.json", name = "getCrmProcessBack")
    @ResponseBody
    public Map<String, Object> getCrmProcessBack(HttpServletRequest request, String customerName) {
        Map<String, Object> resultMap = new HashMap<>();
        // Only null is rejected; an empty customer name is passed on to the repository.
        if (null == customerName) {
            logger.error(CODE + ".getCrmProcessBack", "param is null");
            JSONObject obj = new JSONObject();
            obj.put("status", "-1");
            obj.put("message", "参数为空");
            resultMap.put("data", obj);
            return resultMap;
        }
        logger.error(CODE + " getCrmProcessBack() 进入 param：", customerName);
        HtmlJsonReBean pageResult = crmUpdateCrmCustomerRepository.queryGetCrmProcessBack(customerName);
        logger.error(CODE + " updateErpCustomerInfo() ：", JsonUtil.buildNormalBinder().toJson(pageResult));
        // Same conversion as in updateErpCustomerInfo: the bean's dataObj is parsed into a
        // JSONObject and returned under "data".
        JSONObject object = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(String.valueOf(pageResult.getDataObj()), JSONObject.class);
        logger.error(CODE + " updateErpCustomerInfo() object：", JsonUtil.buildNormalBinder().toJson(object));
        resultMap.put("data", object);
        logger.error(CODE + " getCrmProcessBack() 退出 返回前端的json：", resultMap);
        return resultMap;
    }

}
