/*
 * Serves JSON endpoints under /web/log/logerror that save, fetch, update, delete, page-query and
 * change the state of client error log entries through LogErrorLogServiceRepository. Each handler
 * validates its argument first. When the argument is missing it logs with a CODE-prefixed key and
 * returns an error HtmlJsonReBean, or null from the single-entry read. Writes copy the request's
 * tenant code into the bound LogErrorLogDomain before delegating. The page query tags the request
 * parameter map with order and fuzzy flags.
 */
package com.altelio.laser.controller.log.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.log.domain.LogErrorLogDomain;
import com.altelio.laser.controller.facade.log.domain.LogErrorLogReDomain;
import com.altelio.laser.controller.facade.log.repository.LogErrorLogServiceRepository;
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
 * 客户端异常操作 控制器
 * 
 */
@Controller
@RequestMapping(value = "/web/log/logerror", name = "客户端异常操作")
public class LogerrorCon extends SpringmvcController {
    /**
     * Key prefix for error logging, joined with the handler name, for example
     * log.logerror.con.getLogerror.
     */
    private static String CODE = "log.logerror.con";

    @Autowired
    private LogErrorLogServiceRepository logErrorLogServiceRepository;

    /**
     * Context string supplied to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "logerror";
    }

    /**
     * 增加客户端异常操作
     * 
     * @param request
     * @param logerrorDomain
     */
    @RequestMapping(value = "saveLogerror.json", name = "增加客户端异常操作")
    @ResponseBody
    public HtmlJsonReBean saveLogerror(HttpServletRequest request, LogErrorLogDomain logerrorDomain) {
        if (null == logerrorDomain) {
            this.logger.error(CODE + ".saveLogerror", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Set after binding so the saved entry carries the tenant derived from the request, not
        // one submitted in the form fields.
        logerrorDomain.setTenantCode(getTenantCode(request));
        return logErrorLogServiceRepository.saveErrorLog(logerrorDomain);
    }

    /**
     * 获取客户端异常操作信息
     * 
     * @param logErrorId
     */
    @RequestMapping(value = "getLogerror.json", name = "获取客户端异常操作信息")
    @ResponseBody
    public LogErrorLogReDomain getLogerror(Integer logErrorId) {
        // A blank id returns null, not an error bean, so the caller must treat an empty response
        // as the failure case.
        if (StringUtils.isBlank(logErrorId)) {
            this.logger.error(CODE + ".getLogerror", "param is null");
            return null;
        }
        return logErrorLogServiceRepository.getErrorLog(logErrorId);
    }

    /**
     * 更新客户端异常操作
     * 
     * @param request
     * @param logerrorDomain
     */
    @RequestMapping(value = "updateLogerror.json", name = "更新客户端异常操作")
    @ResponseBody
    public HtmlJsonReBean updateLogerror(HttpServletRequest request, LogErrorLogDomain logerrorDomain) {
        if (null == logerrorDomain) {
            this.logger.error(CODE + ".updateLogerror", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logerrorDomain.setTenantCode(getTenantCode(request));
        return logErrorLogServiceRepository.updateErrorLog(logerrorDomain);
    }

    /**
     * 删除客户端异常操作
     * 
     * @param logErrorId
     */
    @RequestMapping(value = "deleteLogerror.json", name = "删除客户端异常操作")
    @ResponseBody
    public HtmlJsonReBean deleteLogerror(Integer logErrorId) {
        if (StringUtils.isBlank(logErrorId)) {
            this.logger.error(CODE + ".deleteLogerror", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return logErrorLogServiceRepository.deleteErrorLog(logErrorId);
    }

    /**
     * 查询客户端异常操作分页列表
     * 
     * @param request
     */
    @RequestMapping(value = "queryLogerrorPage.json", name = "查询客户端异常操作分页列表")
    @ResponseBody
    public SupQueryResult<LogErrorLogReDomain> queryLogerrorPage(HttpServletRequest request) {
        // The flags are added only when makeMapParam returned a map; a null map is passed to the
        // repository unchanged.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<LogErrorLogReDomain> result = logErrorLogServiceRepository.queryErrorLogPage(param);
        return result;
    }

    /**
     * 更新客户端异常操作状态
     * 
     * @param logErrorId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateLogerrorState.json", name = "更新客户端异常操作状态")
    @ResponseBody
    public HtmlJsonReBean updateLogerrorState(String logErrorId, Integer dataState, Integer oldDataState) {
        // Here the id arrives as a String and is parsed below: a value of 12 becomes 12, while a
        // non-blank, non-numeric value such as abc passes this check but makes Integer.valueOf
        // throw NumberFormatException.
        if (StringUtils.isBlank(logErrorId)) {
            this.logger.error(CODE + ".updateLogerrorState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return logErrorLogServiceRepository.updateErrorLogState(Integer.valueOf(logErrorId), dataState, oldDataState);
    }

}
