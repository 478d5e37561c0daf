/*
 * Groups the flow operations (save, get, update, change state, delete, page query) on one Spring
 * repository bean. Each call builds a fresh PostParamMap named with an sf.flow operation string,
 * fills it with the arguments and sends it through the htmlIBaseService inherited from
 * SupperFacade. Mutating calls yield an HtmlJsonReBean; getFlow and queryFlowPage convert the
 * reply into SfFlowReDomain, single or paged. The methods share no state, so their order does not
 * matter to this class.
 */
package com.altelio.laser.controller.facade.sf.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sf.domain.SfFlowDomain;
import com.altelio.laser.controller.facade.sf.domain.SfFlowReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 服务编排管理服务接口
 */
@Repository
public class FlowServiceRepository extends SupperFacade {

	/**
	 * 保存服务编排管理
	 */
	public HtmlJsonReBean saveFlow(SfFlowDomain sfFlowDomain) {
		// Each method starts from a new map, so parameters never leak from one call into the next.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.flow.saveFlow");
		// The request domain is added with putParamToJson under sfFlowDomain; ids elsewhere use
		// putParam.
		pmap.putParamToJson("sfFlowDomain", sfFlowDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取服务编排管理
	 */
	public SfFlowReDomain getFlow(Integer flowId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.flow.getFlow");
		// The key flowId matches the field name in SfFlowDomain and is reused by the state and
		// delete calls.
		pmap.putParam("flowId", flowId);
		// Asks for the reply as SfFlowReDomain, which adds creation time, modification time, memo
		// and state to the flow keys.
		return htmlIBaseService.senReObject(pmap, SfFlowReDomain.class);
	}

	/**
	 * 更新服务编排管理
	 */
	public HtmlJsonReBean updateFlow(SfFlowDomain sfFlowDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.flow.updateFlow");
		pmap.putParamToJson("sfFlowDomain", sfFlowDomain);
		// Same key and the same putParamToJson call as saveFlow; only the operation name differs.
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新服务编排管理状态
	 */
	public HtmlJsonReBean updateFlowState(Integer flowId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.flow.updateFlowState");
		pmap.putParam("flowId", flowId);
		pmap.putParam("dataState", dataState);
		// The new state and the previous state travel together under dataState and oldDataState.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除服务编排管理
	 */
	public HtmlJsonReBean deleteFlow(Integer flowId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.flow.deleteFlow");
		pmap.putParam("flowId", flowId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询服务编排管理
	 */
	public SupQueryResult<SfFlowReDomain> queryFlowPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.flow.queryFlowPage");
		// The whole criteria map is packed into one entry named map rather than being spread into
		// separate parameters.
		pmap.putParamToJson("map", map);
		// sendReSupObject wraps the SfFlowReDomain rows in a SupQueryResult.
		return htmlIBaseService.sendReSupObject(pmap, SfFlowReDomain.class);
	}
}
