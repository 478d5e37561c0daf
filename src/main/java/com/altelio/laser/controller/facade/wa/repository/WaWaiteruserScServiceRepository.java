/*
 * Sends save, get, update, state change, delete and page query requests for WaWaiteruserSc records
 * to a remote service. It uses the htmlIBaseService field it inherits from SupperFacade. Save and
 * update take WaWaiteruserScDomain, while get and the page query return WaWaiteruserScReDomain
 * with its timestamps, memo and state. Every method follows the same steps: build a PostParamMap
 * from an operation string, add the arguments, then send it and return the reply. The class
 * declares no fields of its own, so the calls need no fixed order.
 */
package com.altelio.laser.controller.facade.wa.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserScDomain;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserScReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 服务人员范围服务接口
 */
@Repository
public class WaWaiteruserScServiceRepository extends SupperFacade {

	/**
	 * 保存服务人员范围
	 */
	public HtmlJsonReBean saveWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserSc.saveWaiteruserSc");
		pmap.putParamToJson("waWaiteruserScDomain", waWaiteruserScDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取服务人员范围
	 */
	public WaWaiteruserScReDomain getWaiteruserSc(Integer waiteruserScId) {
		// The id is added with putParam as a plain value, while domain objects and maps go through
		// putParamToJson.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserSc.getWaiteruserSc");
		pmap.putParam("waiteruserScId", waiteruserScId);
		return htmlIBaseService.senReObject(pmap, WaWaiteruserScReDomain.class);
	}

	/**
	 * 更新服务人员范围
	 */
	public HtmlJsonReBean updateWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserSc.updateWaiteruserSc");
		pmap.putParamToJson("waWaiteruserScDomain", waWaiteruserScDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新服务人员范围状态
	 */
	public HtmlJsonReBean updateWaiteruserScState(Integer waiteruserScId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Both dataState and oldDataState are sent, plus a criteria map, so the receiving side
		// gets the old and new state values in one request.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserSc.updateWaiteruserScState");
		pmap.putParam("waiteruserScId", waiteruserScId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除服务人员范围
	 */
	public HtmlJsonReBean deleteWaiteruserSc(Integer waiteruserScId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserSc.deleteWaiteruserSc");
		// Only the id travels with the delete request.
		pmap.putParam("waiteruserScId", waiteruserScId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询服务人员范围
	 */
	public SupQueryResult<WaWaiteruserScReDomain> queryWaiteruserScPage(Map<String, Object> map) {
		// Each result row is read as WaWaiteruserScReDomain inside a SupQueryResult.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserSc.queryWaiteruserScPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WaWaiteruserScReDomain.class);
	}
}
