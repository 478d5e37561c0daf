/*
 * Serves the data dictionary records under /web/sf/ddservice as JSON endpoints for save, get,
 * update, delete, paged query and state change. Each handler checks its input and, when it is
 * missing, logs and returns an error result. Otherwise it adds the caller's tenant code where the
 * call writes or lists data and passes the work to DdServiceRepository, whose result it returns
 * unchanged.
 */
package com.altelio.laser.controller.sf.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.sf.domain.SfDdDomain;
import com.altelio.laser.controller.facade.sf.domain.SfDdReDomain;
import com.altelio.laser.controller.facade.sf.repository.DdServiceRepository;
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
 * Dd服务
 *
 */
@Controller
@RequestMapping(value = "/web/sf/ddservice", name = "数据字典管理")
public class DdserviceCon extends SpringmvcController{
	
    /**
     * Prefix for log entries; each handler appends its own method name, as in
     * sf.ddservice.con.saveDd.
     */
    private static String CODE = "sf.ddservice.con";
    
	/**
	 * Spring injects the repository that does all persistence for these endpoints.
	 */
	@Autowired
	private DdServiceRepository ddServiceRepository;

    /**
     * Context name this controller reports to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "ddservice";
    }
    /**
     * 保存Dd服务(增加数据字典管理)
     * 
     * @param request
     * @param sfDdDomain
     * @return
     */
    @RequestMapping(value = "saveDd.json", name = "增加数据字典管理")
    @ResponseBody
    public HtmlJsonReBean saveDd(HttpServletRequest request, SfDdDomain sfDdDomain) {
        // A missing domain object yields an error result with the text null and never reaches the
        // repository.
        if (null == sfDdDomain) {
            logger.error(CODE + ".saveDd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code resolved from the request overwrites any tenantCode bound from the form,
        // so the stored value is the one the base class derives.
        sfDdDomain.setTenantCode(this.getTenantCode(request));
        return ddServiceRepository.saveDd(sfDdDomain);
    }

    /**
     * 获取Dd服务信息(获取数据字典管理信息)
     * 
     * @param ddId
     * @return
     */
    @RequestMapping(value = "getDd.json", name = "获取数据字典管理信息")
    @ResponseBody
    public SfDdReDomain getDd(Integer ddId) {
       // On a blank id this handler returns null instead of an error bean, so the response carries
       // no error code.
       if(StringUtils.isBlank(ddId)){
           logger.error(CODE + ".getDd", "param is null");
           return null;
        }
        return ddServiceRepository.getDd(ddId);
    }


    /**
     * 更新Dd服务(更新数据字典管理)
     * 
     * @param request
     * @param sfDdDomain
     * @return
     */
    @RequestMapping(value = "updateDd.json", name = "更新数据字典管理")
    @ResponseBody
    public HtmlJsonReBean updateDd(HttpServletRequest request, SfDdDomain sfDdDomain) {
        if (null == sfDdDomain) {
            logger.error(CODE + ".updateDd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sfDdDomain.setTenantCode(this.getTenantCode(request));
        return ddServiceRepository.updateDd(sfDdDomain);
    }
    
    /**
     * 删除Dd服务(删除数据字典管理)
     * 
     * @param ddId
     * @return
     */
    @RequestMapping(value = "deleteDd.json", name = "删除数据字典管理")
    @ResponseBody
    public HtmlJsonReBean deleteDd(Integer ddId) {
        // Delete receives no request, so no tenant code is added; only the id goes to the
        // repository.
        if (StringUtils.isBlank(ddId)) {
            logger.error(CODE + ".deleteDd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ddServiceRepository.deleteDd(ddId);
    }

    /**
     * 查询Dd服务分页列表(查询数据字典管理分页列表)
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDdPage.json", name = "查询数据字典管理分页列表")
    @ResponseBody
    public SupQueryResult<SfDdReDomain> queryDdPage(HttpServletRequest request) {
        //使用动态获取的请求参数作为查询条件
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // These keys are put after the request values, so they replace same-named entries: a
        // request sending order=false still queries with order set to true and with the caller's
        // tenantCode.
        if(param != null){
           //开启排序
           param.put("order", true);
           //开启模糊查询
           param.put("fuzzy", true);
           param.put("tenantCode", this.getTenantCode(request));
        } 
        // If tranMap returns null, the repository receives null with no sorting, fuzzy or tenant
        // flags.
        return ddServiceRepository.queryDdPage(param);
    }

    /**
     * Dd服务(数据字典管理的状态更新服务)
     * 
     * @param ddId 
     * @param dataState 要更新为的状态
     * @param oldDataState 老状态
     * @return
     */
    @RequestMapping(value = "updateDdState.json", name = "更新数据字典管理状态")
    @ResponseBody
    public HtmlJsonReBean updateDdState(String ddId, Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(ddId)){
           logger.error(CODE + ".updateDdState", "param is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as text; Integer.valueOf throws NumberFormatException for input such as
        // abc. Both state values pass through unchecked and may be null.
        return ddServiceRepository.updateDdState(Integer.valueOf(ddId), dataState, oldDataState);
    }
}
