/*
 * Spring MVC controller that serves JSON endpoints for service orders: create, fetch by id,
 * update, delete, paged search and state change. Each handler checks its input and, when it is
 * missing, logs an error and returns an error bean with the message "null". Otherwise it hands the
 * work to the injected repository and returns that result unchanged. Create and update first stamp
 * the tenant code taken from the request onto the domain object. The paged search turns the
 * request parameters into a map and adds sorting and fuzzy-match flags.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsSorderDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsSorderReDomain;
import com.altelio.laser.controller.facade.crms.repository.CrmsSorderServiceRepository;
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
 * 客户-服务单 后台controller
 * 
 */
@Controller
@RequestMapping(value = "/web/crms/sorder", name = "服务单")
public class SorderCon extends SpringmvcController {

    /**
     * Prefix joined with the handler name, for example "crms.sorder.con.saveSorder", to tag each
     * error log entry.
     */
    private static String CODE = "crms.sorder.con";

    /**
     * Every handler that passes validation delegates to this repository, so behaviour beyond input
     * checks lives there.
     */
    @Autowired
    private CrmsSorderServiceRepository crmsSorderServiceRepository;

    @Override
    protected String getContext() {
        return "sorder";
    }

    /**
     *  新增-客户-服务单
     * 
     * @param crmsSorderDomain
     */
    @RequestMapping(value = "saveSorder.json", name = "增加服务单")
    @ResponseBody
    public HtmlJsonReBean saveSorder(HttpServletRequest request, CrmsSorderDomain crmsSorderDomain) {
        if (null == crmsSorderDomain) {
            logger.error(CODE + ".saveSorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from client parameters, so the saved order belongs to
        // the tenant that getTenantCode resolves for this request.
        crmsSorderDomain.setTenantCode(getTenantCode(request));
        return crmsSorderServiceRepository.saveSorder(crmsSorderDomain);
    }

    /**
     *  通过ID查询-客户-服务单
     * 
     * @param sorderId
     */
    @RequestMapping(value = "getSorder.json", name = "获取服务单信息")
    @ResponseBody
    public CrmsSorderReDomain getSorder(Integer sorderId) {
        // Unlike the other handlers, a missing id yields null rather than an error bean.
        if (StringUtils.isBlank(sorderId)) {
            logger.error(CODE + ".getSorder", "param is null");
            return null;
        }
        return crmsSorderServiceRepository.getSorder(sorderId);
    }

    /**
     * 修改-客户-服务单
     * 
     * @param crmsSorderDomain
     */
    @RequestMapping(value = "updateSorder.json", name = "更新服务单")
    @ResponseBody
    public HtmlJsonReBean updateSorder(HttpServletRequest request, CrmsSorderDomain crmsSorderDomain) {
        if (null == crmsSorderDomain) {
            logger.error(CODE + ".updateSorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as in saveSorder, applied before the update is delegated.
        crmsSorderDomain.setTenantCode(getTenantCode(request));
        return crmsSorderServiceRepository.updateSorder(crmsSorderDomain);
    }

    /**
     *  通过ID删除-客户-服务单
     * 
     * @param sorderId
     */
    @RequestMapping(value = "deleteSorder.json", name = "删除服务单")
    @ResponseBody
    public HtmlJsonReBean deleteSorder(Integer sorderId) {
        if (StringUtils.isBlank(sorderId)) {
            logger.error(CODE + ".deleteSorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return crmsSorderServiceRepository.deleteSorder(sorderId);
    }

    /**
     *  通过多种条件查询 -客户-服务单
     * 
     * @param request
     *                                   请求参数作为查询条件,按排序并模糊查询
     */
    @RequestMapping(value = "querySorderPage.json", name = "查询服务单分页列表")
    @ResponseBody
    public SupQueryResult<CrmsSorderReDomain> querySorderPage(HttpServletRequest request) {
        // Flags are added only when the map is non-null; a null map is still passed on to the
        // repository as is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return crmsSorderServiceRepository.querySorderPage(param);
    }
    
    /**
     * 修改-客户-服务单状态
     * 
     * @param sorderId
     */
    @RequestMapping(value = "updateSorderState.json", name = "更新服务单状态")
    @ResponseBody
    public HtmlJsonReBean updateSorderState(String sorderId,Integer dataState, Integer oldDataState){
    	// The id arrives as a String here, unlike the Integer ids of getSorder and deleteSorder,
    	// so it needs a blank check before conversion.
    	if (StringUtils.isBlank(sorderId)) {
			logger.error(CODE + ".updateSorderState","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
        // A non-numeric id such as "abc" makes Integer.valueOf throw NumberFormatException before
        // the repository is reached; dataState and oldDataState are passed through unchecked.
        return crmsSorderServiceRepository.updateSorderState(Integer.valueOf(sorderId),dataState, oldDataState, null);
    }
}
