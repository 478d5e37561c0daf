/*
 * Forwards company create, read, update, delete and paged-query requests to a remote service, one
 * method per operation. Each method builds a PostParamMap named uname.cmCompany plus its own
 * method name, adds its arguments, and hands the map to htmlIBaseService, which is inherited from
 * SupperFacade. Domain objects and maps are added with putParamToJson, while ids, codes and states
 * are added with putParam. The class declares no fields of its own.
 */
package com.altelio.laser.controller.facade.uname.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.uname.domain.CmCompanyDomain;
import com.altelio.laser.controller.facade.uname.domain.CmCompanyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring bean so callers can have it injected.
 */
@Repository
public class CmCompanyServiceRepository extends SupperFacade {
    
	/**
	 * The whole list is serialized as one JSON parameter rather than being sent as one request per
	 * company.
	 */
	public HtmlJsonReBean saveCmCompanyBatch(List<CmCompanyDomain> cmCompanyDomainList){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.saveCmCompanyBatch");
		pmap.putParamToJson("cmCompanyDomainList", cmCompanyDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Sends the new state and the expected previous state together, plus an extra map serialized
	 * to JSON.
	 */
	public HtmlJsonReBean updateCmCompanyState(Integer companyId,Integer dataState,Integer oldDataState,Map<String, Object> map){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.updateCmCompanyState");
		pmap.putParam("companyId", companyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Same request as updateCmCompanyState, but the company is identified by tenant code and
	 * company code instead of numeric id.
	 */
	public HtmlJsonReBean updateCmCompanyStateByCode(String tenantCode,String companyCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.updateCmCompanyStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * The filter map travels as JSON, and sendReSupObject is given CmCompanyReDomain as the
	 * element type of the returned page.
	 */
	public SupQueryResult<CmCompanyReDomain> queryCmCompanyPage(Map<String, Object> map){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.queryCmCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap,CmCompanyReDomain.class);
	}
	public HtmlJsonReBean deleteCmCompanyByCode(String tenantCode,String companyCode){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.deleteCmCompanyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public CmCompanyReDomain getCmCompanyByCode(String tenantCode,String companyCode){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.getCmCompanyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		// senReObject is cast here, so any other returned type fails with a ClassCastException.
		return (CmCompanyReDomain) htmlIBaseService.senReObject(pmap,CmCompanyReDomain.class);
	}
	public HtmlJsonReBean saveCmCompany(CmCompanyDomain cmCompanyDomain){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.saveCmCompany");
		pmap.putParamToJson("cmCompanyDomain", cmCompanyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public CmCompanyReDomain getCmCompany(Integer companyId){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.getCmCompany");
		pmap.putParam("companyId", companyId);
		return (CmCompanyReDomain) htmlIBaseService.senReObject(pmap,CmCompanyReDomain.class);
	}
	public HtmlJsonReBean deleteCmCompany(Integer companyId){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.deleteCmCompany");
		pmap.putParam("companyId", companyId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Sends the same payload key as saveCmCompany; only the operation name tells update from save.
	 */
	public HtmlJsonReBean updateCmCompany(CmCompanyDomain cmCompanyDomain){
		PostParamMap pmap=new PostParamMap("uname.cmCompany.updateCmCompany");
		pmap.putParamToJson("cmCompanyDomain", cmCompanyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
