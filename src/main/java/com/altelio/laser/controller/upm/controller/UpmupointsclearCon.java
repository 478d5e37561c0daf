/*
 * Exposes JSON endpoints under /web/upm/upmupointsclear for pending-settlement points records,
 * handing each request to UpmUpointsClearServiceRepository. The endpoints cover save, get, update,
 * delete, paging, state change and a no-argument process load. Save and update take the tenant
 * code from the request. saveUpmupointsclearByMemberMcode builds the record from a JSON string and
 * the session user, with a fixed direction and rule api, and turns any reply other than "success"
 * into a generic error.
 */
package com.altelio.laser.controller.upm.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsClearDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsClearReDomain;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsClearServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 待结算积分服务
 */
@Controller
@RequestMapping(value = "/web/upm/upmupointsclear", name = "待结算积分服务")
public class UpmupointsclearCon extends SpringmvcController {

    /**
     * Prefix joined with the method name for error log keys.
     */
    private static String CODE = "upm.upmupointsclear.con";

    @Autowired
    private UpmUpointsClearServiceRepository upmUpointsClearServiceRepository;

    @Override
    protected String getContext() {
        return "upmupointsclear";
    }

    /**
     * 待结算积分服务保存接口
     */
    @RequestMapping(value = "saveUpmupointsclear.json", name = "增加待结算积分服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmupointsclear(HttpServletRequest request, UpmUpointsClearDomain upmupointsclearDomain) {
        if (null == upmupointsclearDomain) {
            this.logger.error(CODE + ".saveUpmupointsclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is taken from the request, overwriting any tenant code the client sent.
        upmupointsclearDomain.setTenantCode(getTenantCode(request));
        return upmUpointsClearServiceRepository.saveUpointsClear(upmupointsclearDomain);
    }

    /**
     * 待结算积分服务获取接口
     */
    @RequestMapping(value = "getUpmupointsclear.json", name = "获取待结算积分服务信息")
    @ResponseBody
    public UpmUpointsClearReDomain getUpmupointsclear(Integer upointsClearId) {
        // A blank id returns a null body, not an error bean.
        if (StringUtils.isBlank(upointsClearId)) {
            this.logger.error(CODE + ".getUpmupointsclear", "param is null");
            return null;
        }
        return upmUpointsClearServiceRepository.getUpointsClear(upointsClearId);
    }

    /**
     * 待结算积分服务更新接口
     */
    @RequestMapping(value = "updateUpmupointsclear.json", name = "更新待结算积分服务")
    @ResponseBody
    public HtmlJsonReBean updateUpmupointsclear(HttpServletRequest request, UpmUpointsClearDomain upmupointsclearDomain) {
        if (null == upmupointsclearDomain) {
            this.logger.error(CODE + ".updateUpmupointsclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        upmupointsclearDomain.setTenantCode(getTenantCode(request));
        return upmUpointsClearServiceRepository.updateUpointsClear(upmupointsclearDomain);
    }

    /**
     * 待结算积分服务删除接口
     */
    @RequestMapping(value = "deleteUpmupointsclear.json", name = "删除待结算积分服务")
    @ResponseBody
    public HtmlJsonReBean deleteUpmupointsclear(Integer upointsClearId) {
        if (StringUtils.isBlank(upointsClearId)) {
            this.logger.error(CODE + ".deleteUpmupointsclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return upmUpointsClearServiceRepository.deleteUpointsClear(upointsClearId);
    }

    /**
     * 待结算积分服务分页查询接口
     */
    @RequestMapping(value = "queryUpmupointsclearPage.json", name = "查询待结算积分服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmUpointsClearReDomain> queryUpmupointsclearPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when the request produced a parameter map.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return upmUpointsClearServiceRepository.queryUpointsClearPage(param);
    }

    /**
     * 修改状态接口
     */
    @RequestMapping(value = "updateUpmupointsclearState.json", name = "更新待结算积分服务状态")
    @ResponseBody
    public HtmlJsonReBean updateUpmupointsclearState(String upointsClearId, Integer dataState, Integer oldDataState) {
        // Only the id is checked. dataState and oldDataState go to the repository as received,
        // even when null. A non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(upointsClearId)) {
            this.logger.error(CODE + ".updateUpmupointsclearState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return upmUpointsClearServiceRepository.updateUpointsClearState(Integer.valueOf(upointsClearId), dataState, oldDataState);
    }

    /**
     * 加载待结算积分处理
     */
    @RequestMapping(value = "loadUpointsClearProcess.json", name = "更新待结算积分服务状态")
    @ResponseBody
    public HtmlJsonReBean loadUpointsClearProcess() {
        // Takes no parameters and returns the repository's result directly.
        return upmUpointsClearServiceRepository.loadUpointsClearProcess();
    }

    /**
     * 待结算积分服务保存接口
     */
    @RequestMapping(value = "saveUpmupointsclearByMemberMcode.json", name = "增加待结算积分服务(发放积分异步处理)")
    @ResponseBody
    public HtmlJsonReBean saveUpmupointsclearByMemberMcode(HttpServletRequest request,
                                                           String paramStr) {
        // Only a null string is rejected here. Any other string goes to the JSON binder.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveUpmupointsclear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UpmUpointsClearDomain upmupointsclearDomain = (UpmUpointsClearDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UpmUpointsClearDomain.class);
        UserSession userSession = getUserSession(request);
        // Tenant comes from the session here, not from getTenantCode(request) as in the other
        // endpoints.
        upmupointsclearDomain.setTenantCode(userSession.getTenantCode());
        // The session user's pcode and name are recorded as the exporter code and name of the
        // points record.
        upmupointsclearDomain.setUpointsListExcode(userSession.getUserPcode());
        upmupointsclearDomain.setUpointsListExname(userSession.getUserName());
        // Direction "7" and the rule api string are fixed, so whatever the client sends for these
        // two fields is ignored.
        upmupointsclearDomain.setUpointsClearDirection("7");
        upmupointsclearDomain.setPointsRuleApi("upm.upointsClearBase.saveUpointsClear");
        HtmlJsonReBean htmlJsonReBean = upmUpointsClearServiceRepository.saveUpointsClearBase(upmupointsclearDomain);
        // Success is passed through only when dataObj equals "success". A null bean, a null
        // dataObj or any other value becomes an error bean with the message "操作失败", and the
        // repository's own message is dropped.
        if(null != htmlJsonReBean && null != htmlJsonReBean.getDataObj() && "success".equals(htmlJsonReBean.getDataObj())){
            return htmlJsonReBean;
        }else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
    }
}
