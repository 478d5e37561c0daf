/*
 * Wraps each send-goods call operation (automatic sending, paged query, save, update, delete,
 * state change, batch send) as one outgoing request. Each method builds a fresh PostParamMap with
 * an operation string of the form sg.sendgoodsCall plus the method name, adds its arguments under
 * fixed keys, and hands it to the inherited htmlIBaseService. Record reads cast the reply to
 * SgSendgoodsCallReDomain, the page query returns a typed SupQueryResult, and every other method
 * returns the HtmlJsonReBean reply unchanged. No fields are declared, so calls depend only on the
 * inherited service and not on one another.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsCallDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsCallReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The injected bean relies on the htmlIBaseService it inherits; calls fail with a
 * NullPointerException if that service was never set.
 */
@Repository
public class SgSendgoodsCallServiceRepository extends SupperFacade{

	/**
     * 自动发送发货接口调用服务
     * @return
     */    
    public HtmlJsonReBean autoSend() 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.autoSend");
    	// No parameters are added; the request consists only of the operation string.
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口调用查询服务
     * @param map
     * @return
     */    
	public SupQueryResult<SgSendgoodsCallReDomain> querySendgoodsCallPage(Map<String, Object> map)
	{
		PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.querySendgoodsCallPage");
    	// The filter map travels as one value, holding whatever paging and filter keys the caller
    	// set.
    	pmap.putParamToJson("map",map);
		// Passing the element class yields a typed page with no cast here.
		return  htmlIBaseService.sendReSupObject(pmap, SgSendgoodsCallReDomain.class);
	}
	/**
     * 发货接口调用保存服务
     * @param sgSendgoodsCallDomain
     * @return
     */    
    public HtmlJsonReBean saveSendgoodsCall(SgSendgoodsCallDomain sgSendgoodsCallDomain) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.saveSendgoodsCall");
    	// Save and update send the record under the same key, so only the operation string
    	// separates them.
    	pmap.putParamToJson("sgSendgoodsCallDomain",sgSendgoodsCallDomain);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 发货接口调用修改服务
     * @param sgSendgoodsCallDomain
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsCall(SgSendgoodsCallDomain sgSendgoodsCallDomain) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.updateSendgoodsCall");
    	pmap.putParamToJson("sgSendgoodsCallDomain",sgSendgoodsCallDomain);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据编号获取发货接口调用服务
     * @param tenantCode
     * @param sendgoodsCallCode
     * @return
     */    
	public SgSendgoodsCallReDomain getSendgoodsCallByCode(String tenantCode,String sendgoodsCallCode)
	{
		PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.getSendgoodsCallByCode");
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsCallCode",sendgoodsCallCode);
    	// The result is cast to the call class; null passes through, and an object of another type
    	// throws ClassCastException.
    	return (SgSendgoodsCallReDomain) htmlIBaseService.senReObject(pmap,SgSendgoodsCallReDomain.class);
	}
	/**
     * 修改状态发货接口调用服务
     * @param sendgoodsCallId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsCallState(Integer sendgoodsCallId,Integer dataState,Integer oldDataState,Map<String, Object> map) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.updateSendgoodsCallState");
    	// The id identifies the record, and both the new dataState and the previous oldDataState
    	// go out with the extra map.
    	pmap.putParam("sendgoodsCallId",sendgoodsCallId);
    	pmap.putParam("dataState",dataState);
    	pmap.putParam("oldDataState",oldDataState);
    	pmap.putParamToJson("map",map);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据ID获取发货接口调用服务
     * @param sendgoodsCallId
     * @return
     */    
    public SgSendgoodsCallReDomain getSendgoodsCall(Integer sendgoodsCallId) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.getSendgoodsCall");
    	pmap.putParam("sendgoodsCallId",sendgoodsCallId);
    	// Id-based lookup with the same cast behaviour as getSendgoodsCallByCode.
    	return  (SgSendgoodsCallReDomain)  htmlIBaseService.senReObject(pmap, SgSendgoodsCallReDomain.class);
    }
    /**
     * 根据编码删除发货接口调用服务
     * @param tenantCode
     * @param sendgoodsCallCode
     * @return
     */    
    public HtmlJsonReBean deleteSendgoodsCallByCode(String tenantCode,String sendgoodsCallCode) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.deleteSendgoodsCallByCode");
    	// The record is identified by tenant and code together, not by id.
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsCallCode",sendgoodsCallCode);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据ID删除发货接口调用服务
     * @param sendgoodsCallId
     * @return
     */    
    public HtmlJsonReBean deleteSendgoodsCall(Integer sendgoodsCallId) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.deleteSendgoodsCall");
    	// A null id is not caught before sending.
    	pmap.putParam("sendgoodsCallId",sendgoodsCallId);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 批量保存发货接口调用
     * @param sgSendgoodsCallDomainList
     * @return
     */    
    public HtmlJsonReBean saveSendgoodsCallBatch(List<SgSendgoodsCallDomain> sgSendgoodsCallDomainList) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.saveSendgoodsCallBatch");
    	// The list is added as one value; empty or null lists go out unchecked.
    	pmap.putParamToJson("sgSendgoodsCallDomainList",sgSendgoodsCallDomainList);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 批量发送发货接口调用
     * @param sgSendgoodsCallDomainList
     * @return
     */    
    public HtmlJsonReBean callSendSgSendgoodsCall(List<SgSendgoodsCallDomain> sgSendgoodsCallDomainList) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.callSendSgSendgoodsCall");
    	// The list key matches saveSendgoodsCallBatch, so the two batch methods differ only by
    	// operation string.
    	pmap.putParamToJson("sgSendgoodsCallDomainList",sgSendgoodsCallDomainList);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
	 * 单个保存发货接口调用
	 * @param sgSendgoodsCall 发货接口调用
	 * @return HtmlJsonReBean 
	 */
    public HtmlJsonReBean saveSendSgSendgoodsCall(SgSendgoodsCallDomain sgSendgoodsCall) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.saveSendSgSendgoodsCall");
    	// This single-record method uses key sgSendgoodsCall, not the sgSendgoodsCallDomain key
    	// used by saveSendgoodsCall.
    	pmap.putParamToJson("sgSendgoodsCall",sgSendgoodsCall);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据编码修改状态发货接口调用服务
     * @param tenantCode
     * @param sendgoodsCallCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */    
    public HtmlJsonReBean updateSendgoodsCallStateByCode(String tenantCode,String sendgoodsCallCode,Integer dataState,Integer oldDataState,Map<String, Object> map) 
    {
    	PostParamMap<String, Object> pmap =  new PostParamMap<String,Object>("sg.sendgoodsCall.updateSendgoodsCallStateByCode");
    	// Tenant and code replace the id used in updateSendgoodsCallState.
    	pmap.putParam("tenantCode",tenantCode);
    	pmap.putParam("sendgoodsCallCode",sendgoodsCallCode);
    	pmap.putParam("dataState",dataState);
    	pmap.putParam("oldDataState",oldDataState);
    	// The extra map is sent as one value under key map, as in the id-based state update.
    	pmap.putParamToJson("map",map);
    	return  htmlIBaseService.sendMesReBean(pmap);
    }




}
