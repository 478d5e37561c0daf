/*
 * Acts on running process instances and their tasks by forwarding requests to act.ruProcdef
 * services: query instances by a filter map, delegate a task, switch a task's status, and delete a
 * process. Every non-query call returns the remote answer as an HtmlJsonReBean.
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
 * @Description 运行实例
 */
@Repository
public class ActRuProcdefServiceRepository extends SupperFacade {
	public SupQueryResult<PageData> queryRuProcdef(Map<String,Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.ruProcdef.queryRuProcdef");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
	/**
	 * Names the task, the assignee value assign and the acting userName as three separate plain
	 * parameters.
	 */
	public HtmlJsonReBean delegate(String taskId, String assign,String userName){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.ruProcdef.delegate");
		postParamMap.putParam("taskId",taskId);
		postParamMap.putParam("assign",assign);
		postParamMap.putParam("userName",userName);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	public HtmlJsonReBean onoffTask(String taskId, String status, String tenantCode){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.ruProcdef.onoffTask");
		postParamMap.putParam("taskId",taskId);
		// taskId is added with putParam but status and tenantCode with putParamToJson; keep this
		// split when changing the request.
		postParamMap.putParamToJson("status",status);
		postParamMap.putParamToJson("tenantCode",tenantCode);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	public HtmlJsonReBean deleteProcess(String userName,String reasonTxt,String processId){
		// Takes the same parameters as ActCommonServiceRepository.deleteProcess but is routed to
		// act.ruProcdef.deleteProcess.
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.ruProcdef.deleteProcess");
		postParamMap.putParam("userName",userName);
		postParamMap.putParam("reasonTxt",reasonTxt);
		postParamMap.putParam("processId",processId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
