/*
 * Serves JSON endpoints under /web/pro/proinfo that add, read, update, delete, page-query and
 * change the state of project task records. Each handler checks its one input, logs a failure
 * under the CODE prefix, and otherwise hands the work to the injected ProProinfoServiceRepository
 * and returns its result unchanged. Save and update first copy the tenant code from the request
 * onto the bound domain object.
 */
package com.altelio.laser.controller.pro.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pro.domain.ProProinfoDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProinfoReDomain;
import com.altelio.laser.controller.facade.pro.repository.ProProinfoServiceRepository;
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
@RequestMapping(value = "/web/pro/proinfo", name = "项目任务")
public class ProinfoCon extends SpringmvcController {
    /**
     * Prefix for log keys, to which each handler appends its own method name, e.g.
     * pro.proinfo.con.saveProinfo.
     */
    private static String CODE = "pro.proinfo.con";

    @Autowired
    private ProProinfoServiceRepository proProinfoServiceRepository;

    @Override
    protected String getContext() {
	return "proinfo";
    }

    @RequestMapping(value = "saveProinfo.json", name = "增加项目任务")
    @ResponseBody
    public HtmlJsonReBean saveProinfo(HttpServletRequest request, ProProinfoDomain proProinfoDomain) {
	// Rejected input gets an error bean with the message "null" and never reaches the repository.
	if (null == proProinfoDomain) {
	    logger.error(CODE + ".saveProinfo", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The tenant comes from the request rather than from submitted form fields, replacing any
	// bound value before saving.
	proProinfoDomain.setTenantCode(getTenantCode(request));
	return proProinfoServiceRepository.saveproinfo(proProinfoDomain);
    }

    @RequestMapping(value = "getProinfo.json", name = "获取项目任务信息")
    @ResponseBody
    public ProProinfoReDomain getProinfo(Integer proinfoId) {
	if (StringUtils.isBlank(proinfoId)) {
	    logger.error(CODE + ".getProinfo", "param is null");
	    // Unlike the other handlers, this one answers a missing id with null rather than an error
	    // bean.
	    return null;
	}
	return proProinfoServiceRepository.getproinfo(proinfoId);
    }

    @RequestMapping(value = "updateProinfo.json", name = "更新项目任务")
    @ResponseBody
    public HtmlJsonReBean updateProinfo(HttpServletRequest request, ProProinfoDomain proProinfoDomain) {
	if (null == proProinfoDomain) {
	    logger.error(CODE + ".updateProinfo", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	proProinfoDomain.setTenantCode(getTenantCode(request));
	return proProinfoServiceRepository.updateproinfo(proProinfoDomain);
    }

    @RequestMapping(value = "deleteProinfo.json", name = "删除项目任务")
    @ResponseBody
    public HtmlJsonReBean deleteProinfo(Integer proinfoId) {
	if (StringUtils.isBlank(proinfoId)) {
	    logger.error(CODE + ".deleteProinfo", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return proProinfoServiceRepository.deleteproinfo(proinfoId);
    }

    @RequestMapping(value = "queryProinfoPage.json", name = "查询项目任务分页列表")
    @ResponseBody
    public SupQueryResult<ProProinfoReDomain> queryProinfoPage(HttpServletRequest request) {
	Map<String, Object> param = assemMapParam(request);
	// The parameter map may be null; the order and fuzzy flags are set only when it exists, and a
	// null map is still passed on to the repository.
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return proProinfoServiceRepository.queryproinfoPage(param);
    }

    @RequestMapping(value = "updateProinfoState.json", name = "更新项目任务状态")
    @ResponseBody
    public HtmlJsonReBean updateProinfoState(String proinfoId, Integer dataState, Integer oldDataState) {
	if (StringUtils.isBlank(proinfoId)) {
	    logger.error(CODE + ".updateProinfoState", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The id arrives as text, and Integer.valueOf throws NumberFormatException on non-numeric
	// input; dataState and oldDataState are forwarded unchecked and may be null.
	return proProinfoServiceRepository.updateproinfoState(Integer.valueOf(proinfoId), dataState, oldDataState, null);
    }

}
