/*
 * Spring MVC controller under /web/act/hiTask with one paged query for completed tasks. It builds
 * the parameter map with the inherited assemMapParam, adds the request's tenant code and passes
 * the map to ActHiTaskServiceRepository.
 */
package com.altelio.laser.controller.activiti.controller;

import com.altelio.laser.controller.facade.act.domain.PageData;
import com.altelio.laser.controller.facade.act.repository.ActHiTaskServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 已办任务
 */
@Controller
@RequestMapping(value = "/web/act/hiTask", name = "已办任务")
public class HiTaskCon extends SpringmvcController {
    private static String CODE = "act.hiTask.con";

    @Autowired
    private ActHiTaskServiceRepository actHiTaskServiceRepository;

    protected String getContext() {
        return "hiTask";
    }

    /**
     * 分页查询已办任务Controller
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryHiTask.json", name = "分页查询已办任务")
    @ResponseBody
    public SupQueryResult<PageData> queryHiTask(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            // A missing map is logged before the handler returns null, and the query does not run.
            logger.error(CODE+ ".queryHiTask", "map为空" );
            return null;
        }
        String tenantCode = getTenantCode(request);
        // The request's tenant code overwrites any tenantCode parameter before the tenant is
        // logged and the query runs.
        map.put("tenantCode", tenantCode);
        logger.error(CODE+ ".queryHiTask","tenantCode : " + tenantCode );
        return actHiTaskServiceRepository.queryHiTask(map);
    }
}
