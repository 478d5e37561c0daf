/*
 * Forwards create, read, update, state change, delete and page query requests for one record type
 * to a remote service. It sends them through htmlIBaseService, inherited from SupperFacade. Writes
 * take WaWaiteruserItDomain and reads return WaWaiteruserItReDomain, so the audit fields exist
 * only on what comes back. Each method builds a PostParamMap named by an operation string, adds
 * its arguments and sends it. Mutating calls return an HtmlJsonReBean, and reads return a typed
 * object or a SupQueryResult. The class declares no fields of its own.
 */
package com.altelio.laser.controller.facade.wa.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserItDomain;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserItReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 服务人员排期服务接口
 */
@Repository
public class WaWaiteruserItServiceRepository extends SupperFacade {

	/**
	 * 保存服务人员排期
	 */
	public HtmlJsonReBean saveWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserIt.saveWaiteruserIt");
		// The domain goes in via putParamToJson under the key waWaiteruserItDomain, and update
		// reuses the same key.
		pmap.putParamToJson("waWaiteruserItDomain", waWaiteruserItDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取服务人员排期
	 */
	public WaWaiteruserItReDomain getWaiteruserIt(Integer waiteruserItId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserIt.getWaiteruserIt");
		pmap.putParam("waiteruserItId", waiteruserItId);
		return htmlIBaseService.senReObject(pmap, WaWaiteruserItReDomain.class);
	}

	/**
	 * 更新服务人员排期
	 */
	public HtmlJsonReBean updateWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserIt.updateWaiteruserIt");
		pmap.putParamToJson("waWaiteruserItDomain", waWaiteruserItDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新服务人员排期状态
	 */
	public HtmlJsonReBean updateWaiteruserItState(Integer waiteruserItId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// The new and old state are sent as separate parameters next to the criteria map, so the
		// service receives both values in one request.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserIt.updateWaiteruserItState");
		pmap.putParam("waiteruserItId", waiteruserItId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除服务人员排期
	 */
	public HtmlJsonReBean deleteWaiteruserIt(Integer waiteruserItId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserIt.deleteWaiteruserIt");
		// Only the id is sent; no state or tenant code goes with the delete.
		pmap.putParam("waiteruserItId", waiteruserItId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询服务人员排期
	 */
	public SupQueryResult<WaWaiteruserItReDomain> queryWaiteruserItPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruserIt.queryWaiteruserItPage");
		// The criteria map goes under the key "map", as in the state update above.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WaWaiteruserItReDomain.class);
	}
}
