/*
 * Exposes JSON endpoints under /web/wl/exptime for saving, reading, updating, deleting, paging and
 * batch-saving delivery time slots. Each handler first checks its key input and, when it is blank
 * or null, logs under the CODE prefix and returns an error HtmlJsonReBean. It then passes the work
 * to the autowired WlExptimeServiceRepository and returns that result as the response body. Write
 * handlers overwrite the tenant code with the one the inherited getTenantCode reads from the
 * request. Query handlers build their parameters from the request through the inherited
 * assemMapParam.
 */
package com.altelio.laser.controller.express.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wl.domain.WlExptimeDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExptimeReDomain;
import com.altelio.laser.controller.facade.wl.repository.WlExptimeServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 配送时间段
 *
 */
@Controller
@RequestMapping(value = "/web/wl/exptime", name = "配送时间段")
public class ExptimeCon extends SpringmvcController {
    /**
     * Prefix for log messages; each handler appends its own method name, e.g.
     * "express.exptime.con.saveExptime".
     */
    private static String CODE = "express.exptime.con";

    @Autowired
    private WlExptimeServiceRepository wlExptimeServiceRepository;

    @Override
    protected String getContext() {
        return "exptime";
    }

    @RequestMapping(value = "saveExptime.json", name = "增加配送时间段")
    @ResponseBody
    public HtmlJsonReBean saveExptime(HttpServletRequest request, WlExptimeDomain wlExptimeDomain) {
        if (null == wlExptimeDomain) {
            logger.error(CODE + ".saveExptime", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenantCode bound from request parameters, so the record is saved under the
        // caller's own tenant.
        wlExptimeDomain.setTenantCode(getTenantCode(request));
        return wlExptimeServiceRepository.saveExptime(wlExptimeDomain);
    }

    @RequestMapping(value = "getExptime.json", name = "获取配送时间段信息")
    @ResponseBody
    public WlExptimeReDomain getExptime(Integer exptimeId) {
        // Unlike the other guards, this returns null rather than an error bean, because the
        // method's return type is the domain object itself.
        if (StringUtils.isBlank(exptimeId)) {
            logger.error(CODE + ".getExptime", "param is null");
            return null;
        }
        return wlExptimeServiceRepository.getExptime(exptimeId);

    }

    @RequestMapping(value = "updateExptime.json", name = "更新配送时间段")
    @ResponseBody
    public HtmlJsonReBean updateExptime(HttpServletRequest request, WlExptimeDomain wlExptimeDomain) {
        if (null == wlExptimeDomain) {
            logger.error(CODE + ".updateExptime", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is reset from the request before the update, as in saveExptime.
        wlExptimeDomain.setTenantCode(getTenantCode(request));
        return wlExptimeServiceRepository.updateExptime(wlExptimeDomain);
    }

    @RequestMapping(value = "deleteExptime.json", name = "删除配送时间段")
    @ResponseBody
    public HtmlJsonReBean deleteExptime(Integer exptimeId) {
        // The id is checked before the delete so that a missing id never reaches the repository.
        if (StringUtils.isBlank(exptimeId)) {
            logger.error(CODE + ".deleteExptime", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return wlExptimeServiceRepository.deleteExptime(exptimeId);
    }

    @RequestMapping(value = "queryExptimePage.json", name = "查询配送时间段分页列表")
    @ResponseBody
    public SupQueryResult<WlExptimeReDomain> queryExptimePage(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        if (null != paramMap) {
            // Both flags are added only when assemMapParam produced a map, and they travel to the
            // repository together with the request's own parameters.
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        return wlExptimeServiceRepository.queryExptimePage(paramMap);
    }

    @RequestMapping(value = "updateExptimeState.json", name = "更新配送时间段状态")
    @ResponseBody
    public HtmlJsonReBean updateExptimeState(String exptimeId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(exptimeId)) {
            logger.error(CODE + ".updateExptimeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and Integer.valueOf converts it, so a non-numeric value such
        // as "abc" throws NumberFormatException instead of returning an error bean.
        return wlExptimeServiceRepository.updateExptimeState(Integer.valueOf(exptimeId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "getExpTimes.json", name = "获取物流服务信息")
    @ResponseBody
    public List<WlExptimeReDomain> getExpTimes(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        // A tenantCode sent in the request wins. Only when it is missing or empty does the
        // request's tenant fill in: tenantCode=T1 is kept, while an absent one becomes
        // getTenantCode(request).
        if(paramMap.get("tenantCode")==null||StringUtils.isEmpty((String)paramMap.get("tenantCode"))){
            paramMap.put("tenantCode",getTenantCode(request));
        }
        // Writes the final parameter map, tenant included, as JSON to the log.
        logger.error(CODE + ".getExpTimes", JsonUtil.buildNormalBinder().toJson(paramMap));
        return wlExptimeServiceRepository.getExpTimes(paramMap);
    }

    /**
     * 更新提前配送时间
     */
    @RequestMapping(value = "updateExptimeTime.json", name = "更新提前配送时间")
    @ResponseBody
    public HtmlJsonReBean updateExptimeTime(HttpServletRequest request, String exptimeTime) {
        if (StringUtils.isBlank(exptimeTime)) {
            logger.error(CODE + ".updateExptimeTime", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant goes to the repository as a separate argument because the request carries
        // only the time value.
        return wlExptimeServiceRepository.updateExptimeTime(exptimeTime, getTenantCode(request));
    }

    @RequestMapping(value = "deleteExptimeByMemeberCode.json", name = "通过门店code删除配送时间")
    @ResponseBody
    public HtmlJsonReBean deleteExptimeByMemeberCode(String memberCode) {
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".deleteExptimeByMemeberCode", "memberCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The repository is called with the store's member code alone, and no tenant is added.
        return wlExptimeServiceRepository.deleteExptimeByMemeberCode(memberCode);
    }

    @RequestMapping(value = "saveExptimeBatch.json", name = "增加配送时间段")
    @ResponseBody
    public HtmlJsonReBean saveExptimeBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".saveExptimeBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // paramStr must be a JSON array of WlExptimeDomain objects. The raw List cast lets the
        // parser's result be assigned to the typed list.
        List<WlExptimeDomain> wlExptimeDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(paramStr, WlExptimeDomain.class);
        // A null result from the parser is rejected here, but an empty array passes on and reaches
        // the repository as an empty list.
        if (null == wlExptimeDomainList) {
            logger.error(CODE + ".saveExptimeBatch", "wlExptimeDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is read once and stamped on every element, so all records in one batch belong
        // to the same tenant.
        String tenantCode = getTenantCode(request);
        for(WlExptimeDomain wlExptimeDomain: wlExptimeDomainList) {
            wlExptimeDomain.setTenantCode(tenantCode);
        }
        return wlExptimeServiceRepository.saveExptimeBatch(wlExptimeDomainList);
    }

}
