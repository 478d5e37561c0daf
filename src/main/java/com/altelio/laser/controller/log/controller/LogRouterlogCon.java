/*
 * Exposes JSON endpoints under /web/log/logRouterlog that create, read, update, delete, page-query
 * and change the state of router log records, and each one delegates to
 * LogRouterlogServiceRepository. Every handler guards its input first. When the guard fails it
 * logs under a key built from CODE and returns an error HtmlJsonReBean, or null for the
 * single-record read. Save and update set the tenant code from the request on the bound domain
 * before delegating. The page query adds order and fuzzy flags to the parameter map built from the
 * request.
 */
package com.altelio.laser.controller.log.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.log.domain.LogRouterlogDomain;
import com.altelio.laser.controller.facade.log.domain.LogRouterlogReDomain;
import com.altelio.laser.controller.facade.log.repository.LogRouterlogServiceRepository;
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
 * 路由日志 控制器
 * 
 */
@Controller
@RequestMapping(value = "/web/log/logRouterlog", name = "路由日志")
public class LogRouterlogCon extends SpringmvcController {
    /**
     * Prefix for logger error keys; each guard appends its method name, giving for example
     * log.logRouterlog.con.saveLogRouterlog.
     */
    private static String CODE = "log.logRouterlog.con";

    @Autowired
    private LogRouterlogServiceRepository logRouterlogServiceRepository;

    /**
     * Context string this controller supplies to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "logRouterlog";
    }

    /**
     * 增加路由日志
     * 
     * @param request
     * @param logRouterlogDomain
     */
    @RequestMapping(value = "saveLogRouterlog.json", name = "增加路由日志")
    @ResponseBody
    public HtmlJsonReBean saveLogRouterlog(HttpServletRequest request, LogRouterlogDomain logRouterlogDomain) {
        if (null == logRouterlogDomain) {
            this.logger.error(CODE + ".saveLogRouterlog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is set after Spring has bound the form, so the repository receives the value
        // from getTenantCode(request) in place of any tenant field the client sent.
        logRouterlogDomain.setTenantCode(getTenantCode(request));
        return logRouterlogServiceRepository.saveRouterlog(logRouterlogDomain);
    }

    /**
     * 获取路由日志信息
     * 
     * @param routerlogId
     */
    @RequestMapping(value = "getLogRouterlog.json", name = "获取路由日志信息")
    @ResponseBody
    public LogRouterlogReDomain getLogRouterlog(Integer routerlogId) {
        // On a blank id this handler logs and returns null, so with @ResponseBody the client gets
        // an empty body instead of an error bean, unlike the other guards here.
        if (StringUtils.isBlank(routerlogId)) {
            this.logger.error(CODE + ".getLogRouterlog", "param is null");
            return null;
        }
        return logRouterlogServiceRepository.getRouterlog(routerlogId);
    }

    /**
     * 更新路由日志
     * 
     * @param request
     * @param logRouterlogDomainBean
     */
    @RequestMapping(value = "updateLogRouterlog.json", name = "更新路由日志")
    @ResponseBody
    public HtmlJsonReBean updateLogRouterlog(HttpServletRequest request, LogRouterlogDomain logRouterlogDomainBean) {
        if (null == logRouterlogDomainBean) {
            this.logger.error(CODE + ".updateLogRouterlog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logRouterlogDomainBean.setTenantCode(getTenantCode(request));
        return logRouterlogServiceRepository.updateRouterlog(logRouterlogDomainBean);
    }

    /**
     * 删除路由日志
     * 
     * @param routerlogId
     */
    @RequestMapping(value = "deleteLogRouterlog.json", name = "删除路由日志")
    @ResponseBody
    public HtmlJsonReBean deleteLogRouterlog(Integer routerlogId) {
        if (StringUtils.isBlank(routerlogId)) {
            this.logger.error(CODE + ".deleteLogRouterlog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return logRouterlogServiceRepository.deleteRouterlog(routerlogId);
    }

    /**
     * 查询路由日志分页列表
     * 
     * @param request
     */
    @RequestMapping(value = "queryLogRouterlogPage.json", name = "查询路由日志分页列表")
    @ResponseBody
    public SupQueryResult<LogRouterlogReDomain> queryLogRouterlogPage(HttpServletRequest request) {
        // makeMapParam may yield null, in which case the flags are skipped and null goes straight
        // to the repository; put overwrites any order or fuzzy parameter the request itself
        // carried.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<LogRouterlogReDomain> result = logRouterlogServiceRepository.queryRouterlogPage(param);
        return result;
    }

    /**
     * 更新路由日志状态
     * 
     * @param routerlogId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @RequestMapping(value = "updateLogRouterlogState.json", name = "更新路由日志状态")
    @ResponseBody
    public HtmlJsonReBean updateLogRouterlogState(Integer routerlogId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) {
        // Only the id is checked; dataState, oldDataState and map are passed on exactly as
        // received, even when they are null.
        if (StringUtils.isBlank(routerlogId)) {
            this.logger.error(CODE + ".updateLogRouterlogState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return logRouterlogServiceRepository.updateRouterlogState(routerlogId, dataState, oldDataState, map);
    }

}
