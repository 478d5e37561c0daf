/*
 * Spring MVC endpoints for the scenes a tenant selects: create, read, update, delete, change state
 * and page through them, each passed to the TmTmsceneServiceRepository. Saves and updates first
 * overwrite the domain's tenant code with getTenantCode(request), so records are stored under the
 * calling tenant. One save variant receives the scene as a JSON string and parses it before
 * following the same path. Missing input is logged under the CODE prefix and answered with null
 * for the getter or an ERRORCODE HtmlJsonReBean elsewhere.
 */
package com.altelio.laser.controller.tenant.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tm.domain.TmTmsceneDomain;
import com.altelio.laser.controller.facade.tm.domain.TmTmsceneReDomain;
import com.altelio.laser.controller.facade.tm.repository.TmTmsceneServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 租户选择场景
 *
 */
@Controller
@RequestMapping(value = "/web/tm/Tmscene", name = "租户选择场景")
public class TmsceneCon extends SpringmvcController {
	/**
	 * Log key prefix, joined with the handler name, for example "tm.Tmscene.con.saveTmscene".
	 */
	private static String CODE = "tm.Tmscene.con";
	@Autowired
	private TmTmsceneServiceRepository tmTmsceneServiceRepository;
    
    /**
     * Context name reported to SpringmvcController.
     */
    @Override
    protected String getContext() {
        return "Tmscene";
    }
    
    /**
     * 租户选择场景新增接口
     * 
     * @param tmTmsceneDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveTmscene.json", name = "增加租户选择场景")
    @ResponseBody
    public HtmlJsonReBean saveTmscene(HttpServletRequest request,TmTmsceneDomain tmTmsceneDomain) {
        if (null == tmTmsceneDomain) {
            logger.error(CODE + ".saveTmscene", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Request tenant replaces any tenantCode the client bound, before the save.
        tmTmsceneDomain.setTenantCode(getTenantCode(request));
        return tmTmsceneServiceRepository.saveTmscene(tmTmsceneDomain);
    }
    
    /**
     * 租户选择场景新增接口
     * 
     * @param paramStr
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveTmsceneForPlat.json", name = "增加租户选择场景给平台")
    @ResponseBody
    public HtmlJsonReBean saveTmsceneForPlat(HttpServletRequest request,String paramStr) {
        // Only a null string is rejected; an empty or malformed JSON string goes on to the parser.
        if (null == paramStr) {
            logger.error(CODE + ".saveTmsceneForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parses paramStr into a TmTmsceneDomain with the library's non-default binder, then
        // stamps the tenant code exactly as saveTmscene does.
        TmTmsceneDomain tmTmsceneDomain = (TmTmsceneDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, TmTmsceneDomain.class);
        tmTmsceneDomain.setTenantCode(getTenantCode(request));
        return tmTmsceneServiceRepository.saveTmscene(tmTmsceneDomain);
    }
    /**
     * 根据tmsceneId获取租户选择场景信息
     * @param tmsceneId
     * @return TmTmsceneReDomain
     */
    @RequestMapping(value = "getTmscene.json", name = "获取租户选择场景信息")
    @ResponseBody
    public TmTmsceneReDomain getTmscene(Integer tmsceneId) {
    	// Here the id is already an Integer bound by Spring, so a non-numeric value fails during
    	// binding and no Integer.valueOf parse is needed.
    	if (StringUtils.isBlank(tmsceneId)) {
    		logger.error(CODE + ".getTmscene", "param is null");
    		return null;
    	}
    	return tmTmsceneServiceRepository.getTmscene(tmsceneId);
    }

    /** 
     * 更新租户选择场景
     * @param tmTmsceneDomain  
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateTmscene.json", name = "更新租户选择场景")
    @ResponseBody
    public HtmlJsonReBean updateTmscene(HttpServletRequest request,TmTmsceneDomain tmTmsceneDomain) {
                if (null == tmTmsceneDomain) {
                    logger.error(CODE + ".updateTmscene", "param is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
                // Tenant code is forced from the request before the update, as on save.
                tmTmsceneDomain.setTenantCode(getTenantCode(request));
        return tmTmsceneServiceRepository.updateTmscene(tmTmsceneDomain);
    }
    
    /** 
     * 删除租户选择场景
     * @param tmsceneId 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteTmscene.json", name = "删除租户选择场景")
    @ResponseBody
    public HtmlJsonReBean deleteTmscene(Integer tmsceneId) {
                // A missing id gives an ERRORCODE bean; the delete itself is not tenant-scoped
                // here and relies on the id alone.
                if (StringUtils.isBlank(tmsceneId)) {
                    logger.error(CODE + ".deleteTmscene", "param is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
        return tmTmsceneServiceRepository.deleteTmscene(tmsceneId);
    } 
    
    /** 
     * 查询分页方法
     * @param request  
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryTmscenePage.json", name = "查询租户选择场景分页列表")
	@ResponseBody
	public SupQueryResult<TmTmsceneReDomain> queryTmscenePage(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			// order and fuzzy are set only when assemMapParam returns a map; a null map reaches
			// queryTmscenePage unchanged.
			map.put("order", true);
			map.put("fuzzy", true);
		}
		return tmTmsceneServiceRepository.queryTmscenePage(map);
	}
    /** 
     * 更新
     * @param tmsceneId 
     * @param dataState 
     * @param oldDataState 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateTmsceneState.json", name = "更新租户选择场景状态")
    @ResponseBody
    public HtmlJsonReBean updateTmsceneState(String tmsceneId, Integer dataState,Integer oldDataState) {
    	// Unlike getTmscene and deleteTmscene, the id arrives as a String and is parsed below, so
    	// a non-numeric value throws NumberFormatException; both states pass through unchecked.
    	if (StringUtils.isBlank(tmsceneId)) {
    		logger.error(CODE + ".updateTmsceneState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	return tmTmsceneServiceRepository.updateTmsceneState(Integer.valueOf(tmsceneId),dataState,oldDataState);
    }
	
}
