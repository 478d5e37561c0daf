/*
 * Spring MVC endpoints that let the platform read and change products, product environments,
 * tenants, payment-channel configurations, contracts and scenes, each forwarding to one of six
 * injected service repositories. Handlers that take an id or a domain object reject a missing one
 * with an error log, returning either null or an ERRORCODE HtmlJsonReBean. Otherwise they parse
 * string ids with Integer.valueOf and mostly return the repository result as it comes back. Tenant
 * scope comes from getTenantCode(request) in SpringmvcController; it is written into domains
 * before saves and into filter maps before paging, while the scene query pins the platform tenant
 * code instead. Paging handlers build their filter map with assemMapParam and add their extra keys
 * only when that map is non-null.
 */
package com.altelio.laser.controller.tenant.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cm.domain.CmFchannelConfigDomain;
import com.altelio.laser.controller.facade.cm.domain.CmFchannelConfigReDomain;
import com.altelio.laser.controller.facade.cm.repository.CmFchannelConfigServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.facade.tm.domain.TmProappDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmSceneDomain;
import com.altelio.laser.controller.facade.tm.domain.TmSceneProappDomain;
import com.altelio.laser.controller.facade.tm.domain.TmSceneProappReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmSceneReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmTenantDomain;
import com.altelio.laser.controller.facade.tm.domain.TmTenantReDomain;
import com.altelio.laser.controller.facade.tm.repository.TmProappServiceRepository;
import com.altelio.laser.controller.facade.tm.repository.TmSceneServiceRepository;
import com.altelio.laser.controller.facade.tm.repository.TmTenantServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 标准平台信息
 *
 */
@Controller
@RequestMapping(value = "/web/tm/Tmcm", name = "标准平台信息")
public class TmCmCon extends SpringmvcController {
	/**
	 * Prefix for every log key in this class, joined with the handler name, for example
	 * "tm.Tmcm.con.getProapp".
	 */
	private static String CODE = "tm.Tmcm.con";
	/**
	 * Spring injects the six repositories below; each handler reaches exactly one of them, except
	 * the scene query, which calls the scene repository once per scene.
	 */
	@Autowired
	private TmTenantServiceRepository tmTenantServiceRepository;
	@Autowired
	private TmProappServiceRepository tmProappServiceRepository;
	@Autowired
	private CmFchannelConfigServiceRepository cmFchannelConfigServiceRepository;
	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;
	@Autowired
	private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;
	@Autowired
	private TmSceneServiceRepository tmSceneServiceRepository;
	
	
    
    /**
     * Context name this controller hands to SpringmvcController.
     */
    @Override
    protected String getContext() {
        return "Tmcm";
    }
    
    /**
        获取产品
     */
    @RequestMapping(value = "getProappForPlate.json", name = "获取标准接口给平台")
    @ResponseBody
    public TmProappReDomain getProappForPlate(String proappId) {
    	 // A null, empty or blank id is logged and answered with null rather than an error bean,
    	 // so callers must treat null as "not found or bad input".
    	 if (StringUtils.isBlank(proappId)) {
             logger.error(CODE + ".getProapp", "param is null");
             return null;
         }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "abc", so that
        // case leaves the handler as an exception rather than a null result.
        return tmProappServiceRepository.getProapp(Integer.valueOf(proappId));
    }
    /**
     * 更新产品
     */
    @RequestMapping(value = "updateProappForPlate.json", name = "更新标准接口给平台")
    @ResponseBody
    public HtmlJsonReBean updateProappForPlate(TmProappDomain tmProappDomain) {
                // Only a null domain is rejected; empty fields are passed through to the
                // repository for it to judge.
                if (null == tmProappDomain) {
                    logger.error(CODE + ".updateProapp", "param is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
        return tmProappServiceRepository.updateProapp(tmProappDomain);
    }
    /**
     * 更新支付方式配置状态
     */
    @RequestMapping(value = "updateFchannelconfigStateForPlate.json", name = "更新支付渠道接入配置状态给平台")
    @ResponseBody
    public HtmlJsonReBean updateFchannelconfigStateForPlate(String fchannelConfigId, Integer dataState,Integer oldDataState) {
    	// Same guard style as the getters, but the error case returns an ERRORCODE bean with
    	// message "null" instead of null.
    	if (StringUtils.isBlank(fchannelConfigId)) {
    		logger.error(CODE + ".updateFchannelconfigState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// dataState and oldDataState are passed through unchecked, so either may be null when the
    	// request omits it.
    	return cmFchannelConfigServiceRepository.updateFchannelConfigState(Integer.valueOf(fchannelConfigId),dataState,oldDataState);
    }
    /**
     * 查询租户渠道接入详情
     */
    @RequestMapping(value = "getFchannelconfigForPlate.json", name = "获取支付渠道接入配置信息给平台")
    @ResponseBody
    public CmFchannelConfigReDomain getFchannelconfigForPlate(String fchannelConfigId) {
    	// Blank id yields null, matching getProappForPlate.
    	if (StringUtils.isBlank(fchannelConfigId)) {
    		logger.error(CODE + ".getFchannelconfig", "param is null");
    		return null;
    	}
    	return cmFchannelConfigServiceRepository.getFchannelConfig(Integer.valueOf(fchannelConfigId));
    }
    /**
     * 更新支付方式配置
     */
    @RequestMapping(value = "updateFchannelconfigForPlate.json", name = "更新支付渠道接入配置给平台")
    @ResponseBody
    public HtmlJsonReBean updateFchannelconfigForPlate(HttpServletRequest request,CmFchannelConfigDomain cmfchannelconfigDomain) {
    	// Spring normally binds a fresh object here, so this guard mainly covers direct calls.
    	if (null == cmfchannelconfigDomain) {
    		logger.error(CODE + ".updateFchannelconfig", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// Tenant code is taken from the request and replaces whatever tenantCode the client bound
    	// into the domain, so a caller cannot write another tenant's configuration through this
    	// field.
    	cmfchannelconfigDomain.setTenantCode(getTenantCode(request));
    	return cmFchannelConfigServiceRepository.updateFchannelConfig(cmfchannelconfigDomain);
    }
    /**
     * 租户注册：租户已存在则更新，否则新增
     */
    @RequestMapping(value = "saveTenantForPlate.json", name = "租户注册接口给平台")
    @ResponseBody
    public HtmlJsonReBean saveTenant(HttpServletRequest request,TmTenantDomain tmTenantDomain) {
    	// Missing domain is reported as an ERRORCODE bean before any tenant lookup happens.
    	if (null == tmTenantDomain) {
    		logger.error(CODE + ".saveTenantForPlate", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// Records the submitted proappCode under the error level on every call, not only on
    	// failure.
    	logger.error(CODE + ".saveTenantForPlate", tmTenantDomain.getProappCode());
    	// The request's tenant decides the path: "00000000", the code the scene query below marks
    	// as the platform tenant, always creates a new tenant, and any other code first looks for
    	// an existing tenant.
    	String tenantCode = getTenantCode(request);
    	if(!"00000000".equals(tenantCode)) {
    		 Map<String, Object> map = new HashMap<String, Object>();
    		 map.put("tenantCode", getTenantCode(request));
    		 // Looks the tenant up by code; a hit switches this call from insert to update.
    		 TmTenantReDomain tmTenantReDomain =  tmTenantServiceRepository.getTenantByCode(map);
    		 if(null != tmTenantReDomain) {
    			 // Copying the stored tenantId onto the submitted domain makes updateTenant target
    			 // the existing row instead of relying on an id from the client.
    			 tmTenantDomain.setTenantId(tmTenantReDomain.getTenantId());
    			 HtmlJsonReBean htmlJsonReBean =  tmTenantServiceRepository.updateTenant(tmTenantDomain);
    			 if(null != htmlJsonReBean) {
    				 // On a successful update result the tenant code is returned in dataObj, so
    				 // the caller gets the same code back as on a fresh save; a null result from
    				 // updateTenant is returned as null.
    				 htmlJsonReBean.setDataObj(getTenantCode(request));
    			 }
    			 return htmlJsonReBean;
    		 }else {
    			// Non-platform tenant with no stored record is registered as new.
    			return tmTenantServiceRepository.saveTenant(tmTenantDomain);
    		 }
    	}
    	// Reached only when the request tenant is "00000000".
    	return tmTenantServiceRepository.saveTenant(tmTenantDomain);
    }
    /**
     * 标准新增接口给平台
     */
    @RequestMapping(value = "saveProappForPlate.json", name = "标准新增接口给平台")
    @ResponseBody
    public HtmlJsonReBean saveProapp(HttpServletRequest request,TmProappDomain tmProappDomain) {
        // Null product domain is answered with an ERRORCODE bean.
        if (null == tmProappDomain) {
            logger.error(CODE + ".saveProappForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }       
        // The new product is bound to the request's tenant, overwriting any tenantCode sent by the
        // client.
        tmProappDomain.setTenantCode(getTenantCode(request));

        return tmProappServiceRepository.saveProapp(tmProappDomain);
    } 
    /**
     * 修改支付方式信息给平台
     */
    @RequestMapping(value = "updateFchannelconfigsForPlate.json", name = "修改支付方式信息平台")
    @ResponseBody
    public HtmlJsonReBean updateFchannelconfigsForPlate(HttpServletRequest request,CmFchannelConfigDomain cmfchannelconfigDomain) {
    	// Same body as updateFchannelconfigForPlate under a second URL: tenant code from the
    	// request, then updateFchannelConfig.
    	if (null == cmfchannelconfigDomain) {
    		logger.error(CODE + ".updateFchannelconfigsForPlate", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	cmfchannelconfigDomain.setTenantCode(getTenantCode(request));
    	return cmFchannelConfigServiceRepository.updateFchannelConfig(cmfchannelconfigDomain);
    }
    /**
     * Contract paging for the platform; unlike the channel queries it adds no tenant filter, so
     * the rows returned depend only on the parameters assemMapParam reads from the request.
     */
    @RequestMapping(value = "queryOcContractPage.json", name = "查询订单分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPage(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			// order and fuzzy are added only when assemMapParam returned a map; a null map is
			// passed straight to queryContractPage.
			map.put("order", true);
			map.put("fuzzy", true);
		}
		return ocContractServiceRepository.queryContractPage(map);
	}
    /**
     * 更新产品环境
     * @param tmProappEnvDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateProappEnvForPlate.json", name = "更新产品环境")
    @ResponseBody
    public HtmlJsonReBean updateProappEnvForPlate(TmProappEnvDomain tmProappEnvDomain) {
        // Null environment domain gives an ERRORCODE bean; no tenant code is set here, unlike the
        // product save.
        if (null == tmProappEnvDomain) {
            logger.error(CODE + ".updateProappEnvForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.updateProappEnv(tmProappEnvDomain);
    }
    /** 
     * 保存
     * @param tmProappEnvDomain  
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveProappEnvForPlate.json", name = "增加产品环境管理")
    @ResponseBody
    public HtmlJsonReBean saveProappEnvForPlate(TmProappEnvDomain tmProappEnvDomain) {
        // Saves the environment as bound, without adding the request tenant.
        if (null == tmProappEnvDomain) {
            logger.error(CODE + ".saveProappEnvForPlate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.saveProappEnv(tmProappEnvDomain);
    }
    /**
     * 获取详细信息
     * @param proappEnvId
     * @return TmProappEnvReDomain
     */
    @RequestMapping(value = "getProappEnvForPlate.json", name = "获取租户产品环境管理信息")
    @ResponseBody
    public TmProappEnvReDomain getProappEnvForPlate(String proappEnvId) {
    	// Blank id returns null; a non-numeric id throws from Integer.valueOf below.
    	if (StringUtils.isBlank(proappEnvId)) {
    		logger.error(CODE + ".getProappEnvForPlate", "param is null");
    		return null;
    	}
    	return tmProappServiceRepository.getProappEnv(Integer.valueOf(proappEnvId));
    }
    /**
     * 查询
     * @param request  
     * @param tenantCode
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryPtePtfchannelPageForPlat.json", name = "查询交易支付渠道分页列表给平台")
	@ResponseBody
	public SupQueryResult<PtePtfchannelReDomain> queryPtePtfchannelPageForPlat(HttpServletRequest request,String tenantCode) {
		// The tenantCode request parameter is not read; the filter always uses the tenant from
		// getTenantCode(request).
		String code = getTenantCode(request);
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			// map.put replaces any tenantCode key assemMapParam may have copied from the request,
			// so the request's tenant wins.
			map.put("tenantCode", code);
			// Restricts the page to channels whose fchannelModel is "0", passed as a string.
			map.put("fchannelModel", "0");
		}
		return ptePtfchannelServiceRepository.queryPtfchannelPage(map);
	}
    /**
     * 查询
     * @param request
     * @param tenantCode
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryPtePtfchannelPageForPlatT.json", name = "查询交易支付渠道分页列表给平台N02")
	@ResponseBody
	public SupQueryResult<PtePtfchannelReDomain> queryPtePtfchannelPageForPlatT(HttpServletRequest request,String tenantCode) {
		// Same logic as queryPtePtfchannelPageForPlat under a second URL: request tenant, order,
		// and fchannelModel "0".
		String code = getTenantCode(request);
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			map.put("tenantCode", code);
			map.put("fchannelModel", "0");
		}
		return ptePtfchannelServiceRepository.queryPtfchannelPage(map);
	}
    /** 
     * 更新
     * @param fchannelConfigId 
     * @param dataState 
     * @param oldDataState 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateFchannelconfigStatesForPlateT.json", name = "支付方式启停给平台N02")
    @ResponseBody
    public HtmlJsonReBean updateFchannelconfigStatesForPlateT(String fchannelConfigId, Integer dataState,Integer oldDataState) {
    	// Although named after fchannel configs, this handler changes the state of a pte channel
    	// through updatePtfchannelState, treating the id as a channel id.
    	if (StringUtils.isBlank(fchannelConfigId)) {
    		logger.error(CODE + ".updateFchannelconfigStatesForPlate", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	return ptePtfchannelServiceRepository.updatePtfchannelState(Integer.valueOf(fchannelConfigId),dataState,oldDataState);
    }
    /** 
     * 更新
     * @param fchannelConfigId 
     * @param dataState 
     * @param oldDataState 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateFchannelconfigStatesForPlate.json", name = "支付方式启停给平台")
    @ResponseBody
    public HtmlJsonReBean updateFchannelconfigStatesForPlate(String fchannelConfigId, Integer dataState,Integer oldDataState) {
    	// Same body as updateFchannelconfigStatesForPlateT under a second URL.
    	if (StringUtils.isBlank(fchannelConfigId)) {
    		logger.error(CODE + ".updateFchannelconfigStatesForPlate", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	return ptePtfchannelServiceRepository.updatePtfchannelState(Integer.valueOf(fchannelConfigId),dataState,oldDataState);
    }
	/**
     * 查询场景定义
     */
    @RequestMapping(value = "queryScenePageForPlat.json", name = "查询场景定义分页列表给平台")
    @ResponseBody
    public SupQueryResult<TmSceneReDomain> queryScenePageForPlat(HttpServletRequest request) {
    	// The map from the request is narrowed to platform-owned "op" scenes; if assemMapParam
    	// returns null the query gets null and none of these filters.
    	Map<String, Object> map = assemMapParam(request);
    	if (null != map) {
    		map.put("order", true);
    		// 放入平台租户
    		map.put("tenantCode", "00000000");
    		map.put("sceneType", "op");
    	}
    	// The page result is read directly afterwards, so this handler depends on queryScenePage
    	// returning a result with a list.
    	SupQueryResult<TmSceneReDomain> queryResult = tmSceneServiceRepository.queryScenePage(map);
    	List<TmSceneReDomain> TmSceneReDomainList = queryResult.getList();
    	// For each scene on the page, its linked products are fetched and attached, giving one
    	// extra repository query per scene; a page of 20 scenes makes 21 calls in all.
    	for (TmSceneDomain tmSceneReDomain : TmSceneReDomainList) {
    		String sceneroleCode = tmSceneReDomain.getSceneroleCode();
    		Map<String, Object> map2 = new HashMap<String, Object>();
    		if (null != map2) {
    			map2.put("order", true);
    			// 放入平台租户
    			map2.put("sceneroleCode", sceneroleCode);
    			map2.put("tenantCode", "00000000");
    		}
    		// Linked products are matched by the scene's sceneroleCode within the platform tenant,
    		// not by scene id.
    		SupQueryResult<TmSceneProappReDomain> tmSceneProappReDomainSupQueryResult = tmSceneServiceRepository.querySceneProappPage(map2);
    		List<TmSceneProappReDomain> list = tmSceneProappReDomainSupQueryResult.getList();
    		List<TmSceneProappDomain> tmSceneProappDomainList = new ArrayList<TmSceneProappDomain>();
    		// Each returned row is converted into a fresh TmSceneProappDomain by copying
    		// properties between the two objects, because the scene holds TmSceneProappDomain
    		// values.
    		for(TmSceneProappReDomain tmSceneProappReDomain : list) {
    			TmSceneProappDomain tmSceneProappDomain = new TmSceneProappDomain();
    			   // A failed copy is logged and that row is left out, so a scene can end up with
    			   // fewer products than the query found.
    			   try {
    				   BeanUtils.copyAllPropertys(tmSceneProappDomain, tmSceneProappReDomain);
    				   tmSceneProappDomainList.add(tmSceneProappDomain);
                   } catch (Exception e) {
                           logger.error(CODE + "maketmSceneProappReDomain is Exception");
                   }
    		}
    		// Replaces the scene's product list on the same object held in queryResult, so the
    		// returned page carries the attached lists.
    		tmSceneReDomain.setTmSceneProappDomainList(tmSceneProappDomainList);;
    	}
        // Returns the same result object that the loop filled in place.
        return queryResult;
    }
    
    
    /**
     * Payment-channel configuration paging scoped to the request's tenant; the tenantCode
     * parameter is not read.
     */
    @RequestMapping(value = "queryFchannelconfigPageForPlat.json", name = "查询租户渠道接入配置分页列表给平台")
    @ResponseBody
    public SupQueryResult<CmFchannelConfigReDomain> queryFchannelconfigPageForPlat(HttpServletRequest request,String tenantCode,String fchannelCode) {
		String code = getTenantCode(request);
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			// fchannelCode comes from the bound parameter and may be null when absent; it is still
			// put into the map.
			map.put("fchannelCode",fchannelCode);
			map.put("tenantCode", code);
		}
		return cmFchannelConfigServiceRepository.queryFchannelConfigPage(map);
		
    }
    
}
