/*
 * Wraps each send-goods interface and interface-mapping operation as one outgoing request. Every
 * method builds a fresh PostParamMap labelled with an operation string, puts its arguments in
 * under fixed keys, and passes the map to htmlIBaseService, which is inherited from SupperFacade.
 * Saves, updates, deletes and the cache load return the HtmlJsonReBean reply as is. Single-record
 * reads cast the reply to the requested class, and page queries get back a typed SupQueryResult.
 * The class declares no fields and each call builds its own map, so calls share only the inherited
 * service and can run in any order.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsApiDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsApiReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsApimapDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsApimapReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * As a Spring repository bean this is meant to be injected; htmlIBaseService comes from the
 * superclass and must be set before any method runs, or the call fails with a
 * NullPointerException.
 */
@Repository
public class SgSendgoodsApiServiceRepository extends SupperFacade{
	
	/**
     * 批量保存发货接口服务
     * @param sgSendgoodsApiDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsApiBatch(List<SgSendgoodsApiDomain> sgSendgoodsApiDomainList) 
    {
    	// The constructor string names the operation, built as sg.sendgoodsApi plus the method
    	// name; editing it sends the same parameters to a different operation.
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.saveSendgoodsApiBatch");
    	// The whole list goes in as one value through putParamToJson, while plain ids, codes and
    	// states elsewhere use putParam; an empty or null list is passed on unchecked.
    	pmap.putParamToJson("sgSendgoodsApiDomainList",sgSendgoodsApiDomainList);
    	// The reply bean is handed back untouched, so the caller must read success or failure from
    	// it.
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据编码修改状态发货接口服务
     * @param tenantCode
     * @param sendgoodsApiCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsApiStateByCode(String tenantCode,String sendgoodsApiCode,Integer dataState,Integer oldDataState,Map<String, Object> map) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.updateSendgoodsApiStateByCode");
    	// The record is identified by tenant plus code rather than by numeric id, so both strings
    	// go into the request.
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsApiCode",sendgoodsApiCode);
    	// Both the target state and the previous one are sent; moving a record from state 0 to
    	// state 1 means dataState 1 and oldDataState 0.
    	pmap.putParam("dataState",dataState);
    	pmap.putParam("oldDataState",oldDataState);
    	// The extra map is added as a single value under key map, the same as in every state
    	// update in this class.
    	pmap.putParamToJson("map",map);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口修改服务
     * @param sgSendgoodsApiDomain
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsApi(SgSendgoodsApiDomain sgSendgoodsApiDomain) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.updateSendgoodsApi");
    	// The same key as saveSendgoodsApi is used, so save and update differ only in their
    	// operation string.
    	pmap.putParamToJson("sgSendgoodsApiDomain",sgSendgoodsApiDomain);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 删除发货接口服务
     * @param sendgoodsApiId
     * @return
     */    
    public HtmlJsonReBean deleteSendgoodsApi(Integer sendgoodsApiId) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.deleteSendgoodsApi");
    	// Deletion here is by numeric id; a null Integer is not caught and goes out as is.
    	pmap.putParam("sendgoodsApiId",sendgoodsApiId);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据编号获取发货接口服务
     * @param tenantCode
     * @param sendgoodsApiCode
     * @return
     */    	
	public SgSendgoodsApiReDomain getSendgoodsApiByCode(String tenantCode,String sendgoodsApiCode)
	{
		PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.getSendgoodsApiByCode");
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsApiCode",sendgoodsApiCode);
    	// senReObject is told the target class and its result is cast to it; a null result passes
    	// the cast and reaches the caller as null, while an object of another type throws
    	// ClassCastException here.
    	return (SgSendgoodsApiReDomain) htmlIBaseService.senReObject(pmap,SgSendgoodsApiReDomain.class);
	}
	/**
     * 发货接口映射保存服务
     * @param sgSendgoodsApimapDomain
     * @return
     */    
    public HtmlJsonReBean saveSendgoodsApimap(SgSendgoodsApimapDomain sgSendgoodsApimapDomain) 
    {
    	// Mapping operations use the same sg.sendgoodsApi prefix as the interface operations; only
    	// the suffix tells them apart.
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.saveSendgoodsApimap");
    	pmap.putParamToJson("sgSendgoodsApimapDomain",sgSendgoodsApimapDomain);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口映射批量保存服务
     * @param sgSendgoodsApimapDomainList
     * @return
     */    
    public HtmlJsonReBean saveSendgoodsApimapBatch(List<SgSendgoodsApimapDomain> sgSendgoodsApimapDomainList) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.saveSendgoodsApimapBatch");
    	// The list key is the plural form of the single-save key sgSendgoodsApimapDomain, and the
    	// two must not be swapped.
    	pmap.putParamToJson("sgSendgoodsApimapDomainList",sgSendgoodsApimapDomainList);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口查询服务
     * @param map
     * @return
     */    
	public SupQueryResult<SgSendgoodsApiReDomain> querySendgoodsApiPage(Map<String, Object> map)
	{
		PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.querySendgoodsApiPage");
    	// Paging and filter values are whatever the caller placed in the map; nothing is added or
    	// checked here.
    	pmap.putParamToJson("map",map);
		// The element class is passed along, so the page comes back typed and needs no cast.
		return  htmlIBaseService.sendReSupObject(pmap, SgSendgoodsApiReDomain.class);
	}
	/**
     * 根据编码删除发货接口服务
     * @param tenantCode
     * @param sendgoodsApiCode
     * @return
     */    
    public HtmlJsonReBean deleteSendgoodsApiByCode(String tenantCode,String sendgoodsApiCode) 
    {
    	// The code-based counterpart of deleteSendgoodsApi, keyed by tenantCode and
    	// sendgoodsApiCode instead of an id.
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.deleteSendgoodsApiByCode");
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsApiCode",sendgoodsApiCode);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 修改状态发货接口映射服务
     * @param sendgoodsApimapId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsApimapState(Integer sendgoodsApimapId,Integer dataState,Integer oldDataState,Map<String, Object> map) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.updateSendgoodsApimapState");
    	// The id-based state change for a mapping, with the same dataState, oldDataState and map
    	// keys as the code-based version below.
    	pmap.putParam("sendgoodsApimapId",sendgoodsApimapId);
    	pmap.putParam("dataState",dataState);
    	pmap.putParam("oldDataState",oldDataState);
    	pmap.putParamToJson("map",map);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口保存服务
     * @param sgSendgoodsApiDomain
     * @return
     */    
    public HtmlJsonReBean saveSendgoodsApi(SgSendgoodsApiDomain sgSendgoodsApiDomain) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.saveSendgoodsApi");
    	pmap.putParamToJson("sgSendgoodsApiDomain",sgSendgoodsApiDomain);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 修改状态发货接口服务
     * @param sendgoodsApiId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsApiState(Integer sendgoodsApiId,Integer dataState,Integer oldDataState,Map<String, Object> map) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.updateSendgoodsApiState");
    	// Only the identifying key differs from updateSendgoodsApiStateByCode: one id replaces the
    	// tenant and code pair.
    	pmap.putParam("sendgoodsApiId",sendgoodsApiId);
    	pmap.putParam("dataState",dataState);
    	pmap.putParam("oldDataState",oldDataState);
    	pmap.putParamToJson("map",map);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据ID获取发货接口服务
     * @param sendgoodsApiId
     * @return
     */    
    public SgSendgoodsApiReDomain getSendgoodsApi(Integer sendgoodsApiId) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.getSendgoodsApi");
    	pmap.putParam("sendgoodsApiId",sendgoodsApiId);
    	// Same cast behaviour as getSendgoodsApiByCode; the only difference is that the lookup
    	// goes by id.
    	return  (SgSendgoodsApiReDomain)  htmlIBaseService.senReObject(pmap, SgSendgoodsApiReDomain.class);
    }
    /**
     * 发货接口加载缓存服务
     * @return
     */    
    public HtmlJsonReBean querySendgoodsApiLoadCache()
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.querySendgoodsApiLoadCache");
    	// No parameter is added, so the request carries only the operation string.
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据编码获取发货接口映射服务
     * @param tenantCode
     * @param sendgoodsApimapCode
     * @return
     */    
	public SgSendgoodsApimapReDomain getSendgoodsApimapByCode(String tenantCode,String sendgoodsApimapCode)
	{
		PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.getSendgoodsApimapByCode");
    	pmap.putParam("tenantCode",tenantCode);
    	// The code key for mappings is sendgoodsApimapCode, distinct from sendgoodsApiCode, even
    	// though both go under the same operation prefix.
    	pmap.putParam("sendgoodsApimapCode",sendgoodsApimapCode);
    	return (SgSendgoodsApimapReDomain) htmlIBaseService.senReObject(pmap,SgSendgoodsApimapReDomain.class);
	}
	/**
     * 发货接口映射修改服务
     * @param sgSendgoodsApimapDomain
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsApimap(SgSendgoodsApimapDomain sgSendgoodsApimapDomain) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.updateSendgoodsApimap");
    	// Update reuses the single-mapping key from saveSendgoodsApimap.
    	pmap.putParamToJson("sgSendgoodsApimapDomain",sgSendgoodsApimapDomain);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口映射查询服务
     * @param map
     * @return
     */    
	public SupQueryResult<SgSendgoodsApimapReDomain> querySendgoodsApimapPage(Map<String, Object> map)
	{
		PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.querySendgoodsApimapPage");
    	pmap.putParamToJson("map",map);
		// The reply is typed with the mapping class, not the interface class used by
		// querySendgoodsApiPage.
		return  htmlIBaseService.sendReSupObject(pmap, SgSendgoodsApimapReDomain.class);
	}
	/**
     * 根据ID删除发货接口映射服务
     * @param sendgoodsApimapId
     * @return
     */    
    public HtmlJsonReBean deleteSendgoodsApimap(Integer sendgoodsApimapId) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.deleteSendgoodsApimap");
    	// A null id is sent as is; no check happens before the call.
    	pmap.putParam("sendgoodsApimapId",sendgoodsApimapId);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据ID获取发货接口映射服务
     * @param sendgoodsApimapId
     * @return
     */    
    public SgSendgoodsApimapReDomain getSendgoodsApimap(Integer sendgoodsApimapId) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.getSendgoodsApimap");
    	pmap.putParam("sendgoodsApimapId",sendgoodsApimapId);
    	// A null reply comes back as null after the cast, and a mismatched type throws at the
    	// cast.
    	return  (SgSendgoodsApimapReDomain)  htmlIBaseService.senReObject(pmap, SgSendgoodsApimapReDomain.class);
    }
    /**
     * 根据编码删除发货接口映射服务
     * @param tenantCode
     * @param sendgoodsApimapCode
     * @return
     */    
    public HtmlJsonReBean deleteSendgoodsApimapByCode(String tenantCode,String sendgoodsApimapCode) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.deleteSendgoodsApimapByCode");
    	pmap.putParam("tenantCode",tenantCode);
    	// Pairs with getSendgoodsApimapByCode: same two keys, different operation string.
    	pmap.putParam("sendgoodsApimapCode",sendgoodsApimapCode);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据编码修改状态发货接口映射服务
     * @param tenantCode
     * @param sendgoodsApimapCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsApimapStateByCode(String tenantCode,String sendgoodsApimapCode,Integer dataState,Integer oldDataState,Map<String, Object> map) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsApi.updateSendgoodsApimapStateByCode");
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsApimapCode",sendgoodsApimapCode);
    	// As with interfaces, both the new and previous states are sent alongside tenant and code.
    	pmap.putParam("dataState",dataState);
    	pmap.putParam("oldDataState",oldDataState);
    	pmap.putParamToJson("map",map);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }



}
