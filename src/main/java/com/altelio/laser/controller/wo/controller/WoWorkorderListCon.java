/*
 * Exposes save, get, update, delete, state-change and paged-query endpoints for work-order list
 * records under /web/wo/woWorkorderList, all delegating to WoWorkorderServiceRepository. The save
 * and update endpoints reject a null bound domain with an ERRORCODE bean and stamp the tenant from
 * the request before calling the repository. Id-based endpoints run a StringUtils.isBlank guard
 * first. The paged query adds order and fuzzy flags to the map built from request parameters.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderListDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderListReDomain;
import com.altelio.laser.controller.facade.wo.repository.WoWorkorderServiceRepository;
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
@RequestMapping(value = "/web/wo/woWorkorderList", name = "工单解决信息服务")
public class WoWorkorderListCon extends SpringmvcController {
    /**
     * Log key prefix used by every error branch below, e.g.
     * wo.woWorkorderList.con.getWoWorkorderList.
     */
    private static String CODE = "wo.woWorkorderList.con";

    @Autowired
    private WoWorkorderServiceRepository woWorkorderServiceRepository;

    @Override
    protected String getContext() {
        return "woWorkorderList";
    }

    @RequestMapping(value = "saveWoWorkorderList.json", name = "增加工单解决信息服务")
    @ResponseBody
    public HtmlJsonReBean saveWoWorkorderList(HttpServletRequest request, WoWorkorderListDomain woWorkorderListDomain) {
        if (null == woWorkorderListDomain) {
            logger.error(CODE + ".saveWoWorkorderList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request replaces any tenantCode the form binding set before the
        // save.
        woWorkorderListDomain.setTenantCode(getTenantCode(request));
        return woWorkorderServiceRepository.saveWorkorderList(woWorkorderListDomain);
    }

    @RequestMapping(value = "getWoWorkorderList.json", name = "获取工单解决信息服务信息")
    @ResponseBody
    public WoWorkorderListReDomain getWoWorkorderList(Integer workorderListId) {
        // A blank id returns null rather than an error bean, unlike the delete and state
        // endpoints.
        if (StringUtils.isBlank(workorderListId)) {
            logger.error(CODE + ".getWoWorkorderList", "param is null");
            return null;
        }
        return woWorkorderServiceRepository.getWorkorderList(workorderListId);
    }

    @RequestMapping(value = "updateWoWorkorderList.json", name = "更新工单解决信息服务")
    @ResponseBody
    public HtmlJsonReBean updateWoWorkorderList(HttpServletRequest request, WoWorkorderListDomain woWorkorderListDomain) {
        if (null == woWorkorderListDomain) {
            logger.error(CODE + ".updateWoWorkorderList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as the save endpoint; no record lookup happens before
        // updateWorkorderList.
        woWorkorderListDomain.setTenantCode(getTenantCode(request));
        return woWorkorderServiceRepository.updateWorkorderList(woWorkorderListDomain);
    }

    @RequestMapping(value = "deleteWoWorkorderList.json", name = "删除工单解决信息服务")
    @ResponseBody
    public HtmlJsonReBean deleteWoWorkorderList(Integer workorderListId) {
        // Same id guard as getWoWorkorderList, but the blank case returns an ERRORCODE bean
        // instead of null.
        if (StringUtils.isBlank(workorderListId)) {
            logger.error(CODE + ".deleteWoWorkorderList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return woWorkorderServiceRepository.deleteWorkorderList(workorderListId);
    }

    @RequestMapping(value = "queryWoWorkorderListPage.json", name = "查询工单解决信息服务分页列表")
    @ResponseBody
    public SupQueryResult<WoWorkorderListReDomain> queryWoWorkorderListPage(HttpServletRequest request) {
        // If assemMapParam returns null, the flags are skipped and null is passed to
        // queryWorkorderListPage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return woWorkorderServiceRepository.queryWorkorderListPage(param);
    }

    @RequestMapping(value = "updateWoWorkorderListState.json", name = "更新工单解决信息服务状态")
    @ResponseBody
    public HtmlJsonReBean updateWoWorkorderListState(String workorderListId, Integer dataState, Integer oldDataState) {
        // The id is a String here; one that passes the blank check but is not numeric makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(workorderListId)) {
            logger.error(CODE + ".updateWoWorkorderListState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both state values pass through unchecked, with null as the final argument.
        return woWorkorderServiceRepository.updateWorkorderListState(Integer.valueOf(workorderListId), dataState,
                oldDataState, null);
    }
}
