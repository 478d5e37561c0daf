/*
 * Wraps the workflow operations listed in the class comment as calls to remote services under the
 * act.actCommonService prefix. Each method packs its arguments into a PostParamMap named after the
 * service and hands it to the inherited htmlIBaseService. Map arguments are flattened into one
 * JsonUtil string under the key map, while identifiers go in as separate entries. The send call
 * chosen fixes the result shape: sendMesReBean gives an HtmlJsonReBean, sendReSupObject a
 * SupQueryResult, and senReObject or senReList a value cast here. The class declares no fields of
 * its own.
 */
package com.altelio.laser.controller.facade.act.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description 操作工作流通用服务接口
 * 1.𝘀𝗮𝘃𝗲𝗗𝗲𝗳𝗶𝗻𝗶𝘁𝗶𝗼𝗻𝗣𝗿𝗼𝗰𝗲𝘀𝘀 流程图部署
 * 2.𝗾𝘂𝗲𝗿𝘆𝗧𝗮𝘀𝗸 查询任务节点
 * 3.𝗾𝘂𝗲𝗿𝘆𝗛𝗶𝗧𝗮𝘀𝗸𝗜𝗻𝘀𝘁 查询所有任务节点
 * 4.𝗰𝗹𝗮𝗶𝗺𝗧𝗮𝘀𝗸 签收任务
 * 5.𝘀𝗮𝘃𝗲𝗧𝗮𝘀𝗸 完成任务
 * 6.𝗴𝗲𝘁𝗧𝗮𝘀𝗸 查询任务实例
 * 7.𝗱𝗲𝗹𝗲𝘁𝗲𝗣𝗿𝗼𝗰𝗲𝘀𝘀 删除流程实例
 * 8.𝗻𝗲𝘅𝘁𝗧𝗮𝘀𝗸𝗜𝘀𝗘𝗻𝗱 是否走向结束节点
 * 9.𝗴𝗲𝘁𝗣𝗻𝗴 获取流程图
 * 10.𝗴𝗲𝘁𝗣𝗿𝗼𝗰𝗱𝗲𝗳𝗟𝗶𝘀𝘁 流程部署列表
 * 11.𝗴𝗲𝘁𝗛𝗶𝗧𝗮𝘀𝗸𝗗𝗮𝘁𝗮𝗕𝘆𝗕𝗞 查询某流程已经走过去的节点
 * 12.𝗰𝗵𝗲𝗰𝗸𝗖𝗼𝗻𝘁𝗿𝗮𝗰𝘁 验证合同是否有已经做过相同的任务
 * 13.𝗴𝗲𝘁𝗛𝗶𝗧𝗮𝘀𝗸𝗗𝗮𝘁𝗮𝗕𝘆𝗣𝗮𝗴𝗲 分页查询流程实例
 * 14.𝗰𝗵𝗲𝗰𝗸𝗖𝗼𝗻𝘁𝗿𝗮𝗰𝘁𝘀 验证合同是否满足同组任务条件
 */
@Repository
public class ActCommonServiceRepository extends SupperFacade {
	/**
	 * Only fileName, processName and tenantCode are copied out of the caller's map, and any other
	 * keys are dropped; a missing key is passed on as the null that Map.get returns.
	 */
	public HtmlJsonReBean saveDefinitionProcess(Map<String, Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.saveDefinitionProcess");
		jsonBean.putParam("fileName", map.get("fileName"));
		jsonBean.putParam("processName", map.get("processName"));
		jsonBean.putParam("tenantCode", map.get("tenantCode"));
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public SupQueryResult<Map> queryTask(Map<String, Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.queryTask");
		// The whole map becomes one JSON string under the key map, so nested filter values travel
		// together rather than as separate parameters; the other map-based methods below follow
		// the same pattern.
		jsonBean.putParam("map", JsonUtil.buildNormalBinder().toJson(map));
		// Passing Map.class makes each row of the SupQueryResult come back as a raw Map.
		return htmlIBaseService.sendReSupObject(jsonBean,Map.class);
	}
	public SupQueryResult<Map> queryHiTaskInst(Map<String, Object> map){
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.queryHiTaskInst");
		jsonBean.putParam("map", JsonUtil.buildNormalBinder().toJson(map));
		return htmlIBaseService.sendReSupObject(jsonBean,Map.class);
	}
	public HtmlJsonReBean claimTask(String taskId, String userId, String tenantCode) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.claimTask");
		jsonBean.putParam("taskId", taskId);
		jsonBean.putParam("userId", userId);
		jsonBean.putParam("tenantCode", tenantCode);
		// The serialized request is logged under the method's name on every claim, before sending
		// and not only on failure.
		logger.error("ActCommonServiceRepository.claimTask", JsonUtil.buildNormalBinder().toJson(jsonBean));
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean saveTask(Map<String, Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.saveTask");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public Map getTask(Map<String, Object> map) {
		// The remote service is getTaskById although the method is named getTask, so trace calls
		// by the service string.
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.getTaskById");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		// The cast to Map throws ClassCastException if senReObject returns anything that is not a
		// Map.
		return (Map) htmlIBaseService.senReObject(jsonBean,Map.class);
	}
	public HtmlJsonReBean deleteProcess(String userName, String reasonTxt,String processId) {
		// Takes the same three parameters as ActRuProcdefServiceRepository.deleteProcess but is
		// addressed to act.actCommonService.deleteProcess, so the two methods reach different
		// services.
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.deleteProcess");
		jsonBean.putParam("userName", userName);
		jsonBean.putParam("reasonTxt", reasonTxt);
		jsonBean.putParam("processId", processId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean nextTaskIsEnd(String taskId) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.nextTaskIsEnd");
		jsonBean.putParam("taskId", taskId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean getPng(Map<String, Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.getPng");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public List<Map> getProcdefList(Map<String, Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.getProcdefList");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		// This raw List cast does not check element types, so a wrong element type only shows up
		// when a caller reads an entry as a Map.
		return (List) htmlIBaseService.senReList(jsonBean,Map.class);
	}
	public List<Map<String,Object>> getHiTaskDataByBK(Map<String,Object> map){
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.getHiTaskDataByBK");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		return (List) htmlIBaseService.senReList(jsonBean,Map.class);
	}
	public HtmlJsonReBean checkContract(Map<String,Object> map){
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.checkContract");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean checkContracts(Map<String,Object> map){
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.checkContracts");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public SupQueryResult<Map> getHiTaskDataByPage(Map<String,Object> map){
		PostParamMap<String, Object> jsonBean = new PostParamMap<>("act.actCommonService.getHiTaskDataByPage");
		jsonBean.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
		return htmlIBaseService.sendReSupObject(jsonBean,Map.class);
	}
}
