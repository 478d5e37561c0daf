/*
 * Client-side facade for customer-label operations. Each public method builds a PostParamMap named
 * by a dotted operation key, adds its arguments, and hands the map to the inherited
 * htmlIBaseService, returning that call's result directly. Scalars go in through putParam, while
 * domain objects, lists and maps go through putParamToJson so they travel serialized. The class
 * keeps no state of its own between calls, so callers can invoke the methods in any order. Writes
 * return HtmlJsonReBean, single reads return CtCustrelLableReDomain, and the paged query returns a
 * SupQueryResult.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelLableDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelLableReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CtCustrelLableServiceRepository extends SupperFacade  {
	
	/**
	 * 客户标签保存
	 */
	public HtmlJsonReBean saveCustrelLable(CtCustrelLableDomain ctCustrelLableDomain){
		 // The key string names the remote operation; editing it changes which request is sent
		 // while the parameters stay the same.
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.saveCustrelLable");
		 pmap.putParamToJson("ctCustrelLableDomain", ctCustrelLableDomain);
		 return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据id获取，客户标签
	 */
	public CtCustrelLableReDomain getCustrelLable(Integer custrelLableId){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.getCustrelLable");
		 pmap.putParam("custrelLableId", custrelLableId);
		 // senReObject receives the target class but is cast here, so a result of any other type
		 // fails with ClassCastException at this line.
		 return (CtCustrelLableReDomain) htmlIBaseService.senReObject(pmap, CtCustrelLableReDomain.class);
	}
	/**
	 * 查询客户标签分页列表
	 */
	public SupQueryResult<CtCustrelLableReDomain> queryCustrelLablePage(Map<String, Object> map){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.queryCustrelLablePage");
		 // All query filters and paging values travel together as one JSON parameter under the
		 // name "map".
		 pmap.putParamToJson("map", map);
		 // The class argument tells the call which element type the returned SupQueryResult should
		 // hold.
		 return htmlIBaseService.sendReSupObject(pmap, CtCustrelLableReDomain.class);
	}
	/**
	 * 根据ucode查询客户标签
	 */
	public CtCustrelLableReDomain getCustrelLableByCode(String tenantCode, String custrelLableCode){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.getCustrelLableByCode");
		 // Lookup by code sends tenantCode and custrelLableCode as two separate plain parameters.
		 pmap.putParam("tenantCode", tenantCode);
		 pmap.putParam("custrelLableCode", custrelLableCode);
		 return (CtCustrelLableReDomain) htmlIBaseService.senReObject(pmap, CtCustrelLableReDomain.class);
	}
	/**
	 * 根据ucode删除客户标签
	 */
	public HtmlJsonReBean deleteCustrelLableByCode(String tenantCode, String custrelLableCode){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.deleteCustrelLableByCode");
		 pmap.putParam("tenantCode", tenantCode);
		 pmap.putParam("custrelLableCode", custrelLableCode);
		 // Delete-by-code mirrors the get-by-code call above and differs only in its operation key
		 // and its HtmlJsonReBean result.
		 return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据数字id修改客户标签 状态
	 */
	public HtmlJsonReBean updateCustrelLableState(Integer custrelLableId, Integer dataState, Integer oldDataState, Map<String, Object> map){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.updateCustrelLableState");
		 pmap.putParam("custrelLableId", custrelLableId);
		 pmap.putParam("dataState", dataState);
		 // The new and the previous state go out in the same request, together with an extra map
		 // serialized as JSON.
		 pmap.putParam("oldDataState", oldDataState);
		 pmap.putParamToJson("map", map);
		 return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据数字Code修改客户标签 状态
	 */
	public HtmlJsonReBean updateCustrelLableStateByCode(String tenantCode, String custrelLableCode, Integer dataState, Integer oldDataState, Map<String, Object> map){
		 // Same parameters as the id-based variant, except the label is addressed by tenant and
		 // code instead of custrelLableId.
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.updateCustrelLableStateByCode");
		 pmap.putParam("tenantCode", tenantCode);
		 pmap.putParam("custrelLableCode", custrelLableCode);
		 pmap.putParam("dataState", dataState);
		 pmap.putParam("oldDataState", oldDataState);
		 pmap.putParamToJson("map", map);
		 return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 客户标签批量保存
	 */
	public HtmlJsonReBean saveCustrelLableBatch(List<CtCustrelLableDomain> ctCustrelLableDomainList){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.saveCustrelLableBatch");
		 // The whole list is serialized as a single JSON parameter, so any batch size produces one
		 // request.
		 pmap.putParamToJson("ctCustrelLableDomainList", ctCustrelLableDomainList);
		 return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 客户标签删除
	 */
	public HtmlJsonReBean deleteCustrelLable(Integer custrelLableId){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.deleteCustrelLable");
		 // Deletion by numeric id; the variant at deleteCustrelLableByCode addresses the label by
		 // tenant and code instead.
		 pmap.putParam("custrelLableId", custrelLableId);
		 return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 客户标签更新
	 */
	public HtmlJsonReBean updateCustrelLable(CtCustrelLableDomain ctCustrelLableDomain){
		 PostParamMap<String,Object> pmap = new PostParamMap<String,Object> ("ct.custrelLable.updateCustrelLable");
		 // Update reuses the save call's parameter name, so only the operation key distinguishes
		 // an update from a save.
		 pmap.putParamToJson("ctCustrelLableDomain", ctCustrelLableDomain);
		 return htmlIBaseService.sendMesReBean(pmap);
	}
}
