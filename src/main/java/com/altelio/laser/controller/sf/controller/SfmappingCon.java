/*
 * Serves mapping relationship settings under /web/sf/sfmapping as JSON endpoints for save, get,
 * update, delete, paged query and state change. Each handler validates its argument first and
 * returns a logged error result when it is missing. Otherwise, save, update and the paged query
 * add the tenant code that the base controller resolves from the request. The work is then
 * delegated to SfMappingServiceRepository, and its result is returned directly.
 */
package com.altelio.laser.controller.sf.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.sf.domain.SfMappingDomain;
import com.altelio.laser.controller.facade.sf.domain.SfMappingReDomain;
import com.altelio.laser.controller.facade.sf.repository.SfMappingServiceRepository;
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
 * 映射关系设置
 *
 */
@Controller
@RequestMapping(value = "/web/sf/sfmapping", name = "映射关系设置服务")
public class SfmappingCon extends SpringmvcController{
	
    /**
     * Prefix for log keys; handlers append a method name, for example
     * sf.sfmapping.con.saveMapping.
     */
    private static String CODE = "sf.sfmapping.con";
    
	/**
	 * Spring supplies the repository; this controller keeps no other state beyond the log prefix.
	 */
	@Autowired
	private SfMappingServiceRepository sfMappingServiceRepository;

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "sfmapping";
    }
    /**
     * 保存Mapping服务(增加映射关系设置服务)
     * 
     * @param request
     * @param sfMappingDomain
     * @return
     */
    @RequestMapping(value = "saveMapping.json", name = "增加映射关系设置服务")
    @ResponseBody
    public HtmlJsonReBean saveMapping(HttpServletRequest request, SfMappingDomain sfMappingDomain) {
        // Without a bound domain object the handler returns an error result carrying the text null
        // and skips the repository.
        if (null == sfMappingDomain) {
            logger.error(CODE + ".saveMapping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request's tenant code overwrites whatever tenantCode the client bound, so the saved
        // mapping belongs to the tenant the base class resolves.
        sfMappingDomain.setTenantCode(this.getTenantCode(request));
        return sfMappingServiceRepository.saveMapping(sfMappingDomain);
    }

    /**
     * 获取Mapping服务信息(获取映射关系设置服务信息)
     * 
     * @param mappingId
     * @return
     */
    @RequestMapping(value = "getMapping.json", name = "获取映射关系设置服务信息")
    @ResponseBody
    public SfMappingReDomain getMapping(Integer mappingId) {
       // A blank id makes this handler return null, not an error bean, leaving the response
       // without an error code.
       if(StringUtils.isBlank(mappingId)){
           logger.error(CODE + ".getSfmapping", "param is null");
           return null;
        }
        return sfMappingServiceRepository.getMapping(mappingId);
    }


    /**
     * 更新Mapping服务(更新映射关系设置服务)
     * 
     * @param request
     * @param sfMappingDomain
     * @return
     */
    @RequestMapping(value = "updateMapping.json", name = "更新映射关系设置服务")
    @ResponseBody
    public HtmlJsonReBean updateMapping(HttpServletRequest request, SfMappingDomain sfMappingDomain) {
        if (null == sfMappingDomain) {
            logger.error(CODE + ".updateMapping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code is reset from the request here too, before the update is passed on.
        sfMappingDomain.setTenantCode(this.getTenantCode(request));
        return sfMappingServiceRepository.updateMapping(sfMappingDomain);
    }
    
    /**
     * 删除Mapping服务(删除映射关系设置服务)
     * 
     * @param mappingId
     * @return
     */
    @RequestMapping(value = "deleteMapping.json", name = "删除映射关系设置服务")
    @ResponseBody
    public HtmlJsonReBean deleteMapping(Integer mappingId) {
        // With no request parameter, the delete passes only the id and adds no tenant code.
        if (StringUtils.isBlank(mappingId)) {
            logger.error(CODE + ".deleteMapping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sfMappingServiceRepository.deleteMapping(mappingId);
    }

    /**
     * 查询Mapping服务分页列表(查询映射关系设置服务分页列表)
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMappingPage.json", name = "查询映射关系设置服务分页列表")
    @ResponseBody
    public SupQueryResult<SfMappingReDomain> queryMappingPage(HttpServletRequest request) {
        //使用动态获取的请求参数作为查询条件
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // The three keys are added after the request parameters, so a request sending fuzzy=false
        // or its own tenantCode ends up querying with fuzzy true and the caller's tenant.
        if(param != null){
           //开启排序
           param.put("order", true);
           //开启模糊查询
           param.put("fuzzy", true);
           param.put("tenantCode", this.getTenantCode(request));
        } 
        // When tranMap yields null, the repository is called with null and none of the added
        // flags.
        return sfMappingServiceRepository.queryMappingPage(param);
    }

    /**
     * Mapping服务(映射关系设置服务的状态更新服务)
     * 
     * @param mappingId 
     * @param dataState 要更新为的状态
     * @param oldDataState 老状态
     * @return
     */
    @RequestMapping(value = "updateMappingState.json", name = "更新映射关系设置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateMappingState(String mappingId, Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(mappingId)){
           logger.error(CODE + ".updateMappingState", "param is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // mappingId comes in as a string; Integer.valueOf throws NumberFormatException for text
        // such as 12a, while both state arguments are passed on unchecked and may be null.
        return sfMappingServiceRepository.updateMappingState(Integer.valueOf(mappingId), dataState, oldDataState);
    }
}
