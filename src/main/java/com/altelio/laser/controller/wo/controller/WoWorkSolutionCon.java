/*
 * Spring MVC controller that serves JSON endpoints to create, read, update, delete, page through
 * and change the state of work-order solution records, handing each call to the injected
 * repository. Save and update stamp the tenant code from the request before delegating. Endpoints
 * that take an id stop early and log when the id is judged blank. The paging endpoint adds default
 * ordering and fuzzy-match flags to parameters built from the request.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wo.domain.WoWorkSolutionDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkSolutionReDomain;
import com.altelio.laser.controller.facade.wo.repository.WoWorkSolutionServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/wo/woWorkSolution", name = "工单解决信息服务")
public class WoWorkSolutionCon extends SpringmvcController {
    /**
     * Prefix for log entries, joined with the method name, e.g.
     * "wo.woWorkSolution.con.saveWoWorkSolution".
     */
    private static String CODE = "wo.woWorkSolution.con";

    @Autowired
    private WoWorkSolutionServiceRepository woWorkSolutionServiceRepository;

    @Override
    protected String getContext() {
        // Context name handed to the base controller.
        return "woWorkSolution";
    }

    @RequestMapping(value = "saveWoWorkSolution.json", name = "增加工单解决信息服务")
    @ResponseBody
    public HtmlJsonReBean saveWoWorkSolution(HttpServletRequest request, WoWorkSolutionDomain woWorkSolutionDomain) {
        if (null == woWorkSolutionDomain) {
            logger.error(CODE + ".saveWoWorkSolution", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and overwrites any tenant value bound from
        // request parameters.
        woWorkSolutionDomain.setTenantCode(getTenantCode(request));
        return woWorkSolutionServiceRepository.saveWorkSolution(woWorkSolutionDomain);
    }


    @RequestMapping(value = "getWoWorkSolution.json", name = "获取工单解决信息服务信息")
    @ResponseBody
    public WoWorkSolutionReDomain getWoWorkSolution(Integer workSolutionId) {
        // The id is tested with the string utility's blank check; the service is reached only when
        // that check fails.
        if (StringUtils.isBlank(workSolutionId)) {
            logger.error(CODE + ".getWoWorkSolution", "param is null");
            // Returns null rather than an error bean because this endpoint's return type is the
            // record itself.
            return null;
        }
        return woWorkSolutionServiceRepository.getWorkSolution(workSolutionId);
    }

    @RequestMapping(value = "updateWoWorkSolution.json", name = "更新工单解决信息服务")
    @ResponseBody
    public HtmlJsonReBean updateWoWorkSolution(HttpServletRequest request, WoWorkSolutionDomain woWorkSolutionDomain) {
        if (null == woWorkSolutionDomain) {
            logger.error(CODE + ".updateWoWorkSolution", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant is set from the request so the update is tied to the caller's
        // tenant.
        woWorkSolutionDomain.setTenantCode(getTenantCode(request));
        return woWorkSolutionServiceRepository.updateWorkSolution(woWorkSolutionDomain);
    }

    @RequestMapping(value = "deleteWoWorkSolution.json", name = "删除工单解决信息服务")
    @ResponseBody
    public HtmlJsonReBean deleteWoWorkSolution(Integer workSolutionId) {
        if (StringUtils.isBlank(workSolutionId)) {
            logger.error(CODE + ".deleteWoWorkSolution", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return woWorkSolutionServiceRepository.deleteWorkSolution(workSolutionId);
    }


    @RequestMapping(value = "queryWoWorkSolutionPage.json", name = "查询工单解决信息服务分页列表")
    @ResponseBody
    public SupQueryResult<WoWorkSolutionReDomain> queryWoWorkSolutionPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The flags are added only when a parameter map was built; a null map is passed to the
        // repository unchanged.
        if (null != param) {
            // 增加默认排序、模糊查询参数
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return woWorkSolutionServiceRepository.queryWorkSolutionPage(param);
    }

    @RequestMapping(value = "updateWoWorkSolutionState.json", name = "更新工单解决信息服务状态")
    @ResponseBody
    public HtmlJsonReBean updateWoWorkSolutionState(String workSolutionId, Integer dataState, Integer oldDataState) {
        // Here the id arrives as a String, so the blank check covers empty text before any
        // conversion.
        if (StringUtils.isBlank(workSolutionId)) {
            logger.error(CODE + ".updateWoWorkSolutionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf turns "42" into 42 but throws NumberFormatException on text such as
        // "4a"; both state values are passed on unchecked.
        return woWorkSolutionServiceRepository.updateWorkSolutionState(Integer.valueOf(workSolutionId), dataState, oldDataState);
    }


}
