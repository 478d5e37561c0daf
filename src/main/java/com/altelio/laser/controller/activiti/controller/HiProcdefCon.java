/*
 * Spring MVC controller under /web/act/hiProcdef that passes history-process requests to
 * ActHiProcdefServiceRepository, each time with the tenant code taken from the request. Parameters
 * are checked here before delegation. A missing map returns null, while a blank processId or
 * fileName is logged and returns an ERRORCODE bean with a short message.
 */
package com.altelio.laser.controller.activiti.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.altelio.laser.controller.facade.act.repository.ActHiProcdefServiceRepository;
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
 * 历史流程任务
 */
@Controller
@RequestMapping(value = "/web/act/hiProcdef", name = "历史流程任务")
public class HiProcdefCon extends SpringmvcController {
    private static String CODE = "act.hiProcdef.con";

    @Autowired
    private ActHiProcdefServiceRepository actHiProcdefServiceRepository;

    protected String getContext() {
        return "hiProcdef";
    }

    /**
     * 分页查询历史流程Controller
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryHiProcdef.json", name = "分页查询历史流程")
    @ResponseBody
    public SupQueryResult<PageData> queryHiProcdef(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        // The request's tenant code overwrites any tenantCode sent as a parameter.
        map.put("tenantCode", tenantCode);
        logger.error(CODE + ".queryHiProcdef","tenantCode : " + tenantCode );
        return actHiProcdefServiceRepository.queryHiProcdef(map);
    }

    /**
     * 获取历史流程详情Controller
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getHiProcdef.json", name = "获取历史流程详情")
    @ResponseBody
    public HtmlJsonReBean getHiProcdef(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // Both values are cast to String, so a non-string value under either key throws
        // ClassCastException instead of reaching the blank checks.
        String processId = (String) map.get("processId");
        String fileName = (String) map.get("fileName");
        String tenantCode = getTenantCode(request);
        map.put("tenantCode", tenantCode);
        // processId is checked before fileName, so when both are blank only the processId message
        // is returned.
        if (StringUtils.isBlank(processId)) {
            logger.error(CODE+ ".getHiProcdef", "processId is null" );
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"processId is null");
        }
        if (StringUtils.isBlank(fileName)) {
            logger.error(CODE+ ".getHiProcdef", "fileName is null" );
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"fileName is null");
        }
        return actHiProcdefServiceRepository.getHiProcdef(map);
    }

    /**
     * 删除历史流程Controller
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "deleteHiProcdef.json", name = "删除历史流程")
    @ResponseBody
    public HtmlJsonReBean deleteHiProcdef(HttpServletRequest request, String processId, String fileName) {

        // Here processId and fileName are bound by Spring from request parameters of the same
        // names, and assemMapParam is not used. If either one is blank, the single message "param
        // is null" is returned.
        if (StringUtils.isBlank(processId) || StringUtils.isBlank(fileName)) {
            logger.error(CODE+ ".deleteHiProcdef", "param is null" );
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null");
        }
        String tenantCode = getTenantCode(request);
        return actHiProcdefServiceRepository.deleteHiProcdef(processId, fileName, tenantCode);
    }
}
