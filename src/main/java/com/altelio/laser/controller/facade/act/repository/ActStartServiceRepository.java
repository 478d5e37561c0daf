/*
 * Starts workflow process instances through act.start services, either by process key with a
 * variables map and tenant, or from a single map of settings. Both calls return the remote answer
 * as an HtmlJsonReBean.
 */
package com.altelio.laser.controller.facade.act.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description 启动流程
 *
 */
@Repository
public class ActStartServiceRepository extends SupperFacade {

	public HtmlJsonReBean startProcessInstanceByKeyHasVariables(String processInstanceKey, Map<String, Object> map,String tenantCode) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.start.startProcessInstanceByKeyHasVariables");
		jsonBean.putParam("processInstanceKey", processInstanceKey);
		// The variables map is added as an object with putParam, while startProcess passes its map
		// through putParamToJson.
		jsonBean.putParam("map",map);
		jsonBean.putParam("tenantCode",tenantCode);

		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean startProcess(Map<String,Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.start.startProcess");
		jsonBean.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
}
