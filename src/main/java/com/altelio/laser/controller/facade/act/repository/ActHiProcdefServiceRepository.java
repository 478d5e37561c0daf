/*
 * Reads and deletes historical process definitions by forwarding requests to remote services. The
 * query and get methods pass the caller's map through putParamToJson to act.hiProcdef services,
 * while deletion goes through act.channelsendBase.
 */
package com.altelio.laser.controller.facade.act.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description 流程定义历史记录:历史流程节点 - [流程图]
 *
 */
@Repository
public class ActHiProcdefServiceRepository extends SupperFacade {
	public SupQueryResult<PageData> queryHiProcdef(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.hiProcdef.queryHiProcdef");
		postParamMap.putParamToJson("map",map);
		// Passing PageData.class makes each row of the SupQueryResult a PageData.
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
	public HtmlJsonReBean getHiProcdef(Map<String,Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.hiProcdef.getHiProcdef");
		postParamMap.putParamToJson("map" ,map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	public HtmlJsonReBean deleteHiProcdef(String processId, String fileName, String tenantCode) {
		// Deletion goes to act.channelsendBase.sendDeleteHiProcdef rather than to an act.hiProcdef
		// service, with processId, fileName and tenantCode as separate plain parameters.
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendDeleteHiProcdef");
		jsonBean.putParam("processId", processId);
		jsonBean.putParam("fileName", fileName);
		jsonBean.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
}
