/*
 * Wraps the to-do task services under act.task: a paged to-do query, a single task lookup, task
 * details, and two ways of completing a task. getTaskDetails and getTaskDetailsNew send the same
 * request and differ only in whether the answer is wrapped in an HtmlJsonReBean or cast to
 * PageData.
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
 * @Description 工作流-待办任务
 *
 */
@Repository
public class ActRuTaskServiceRepository extends SupperFacade {

	public SupQueryResult<PageData> queryTodoTask(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.task.queryTodoTask");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
	public HtmlJsonReBean getTask(Map<String,Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.task.getTask");
		// getTask and doTask add the map object itself with putParam, whereas the other methods
		// here use putParamToJson.
		postParamMap.putParam("map",map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	public HtmlJsonReBean doTask(Map<String,Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.task.doTask");
		postParamMap.putParam("map",map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	public HtmlJsonReBean getTaskDetails(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.task.getTaskDetails");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	public PageData getTaskDetailsNew(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.task.getTaskDetails");
		postParamMap.putParamToJson("map",map);
		// Sends the same act.task.getTaskDetails request as getTaskDetails but casts the
		// senReObject result to PageData, which throws ClassCastException on any other type.
		return (PageData) htmlIBaseService.senReObject(postParamMap, PageData.class);
	}
	public HtmlJsonReBean doTaskNew(Map<String, Object> map){
		// doTaskNew targets its own service, act.task.doTaskNew, and not act.task.doTask.
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.task.doTaskNew");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
