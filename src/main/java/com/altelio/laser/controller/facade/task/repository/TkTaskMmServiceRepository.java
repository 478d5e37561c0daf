/*
 * Gives controller code a remote API for task detail rows: each method builds a PostParamMap named
 * by a task.task operation key, adds its arguments, and passes it to the inherited
 * htmlIBaseService. The result type follows the send method used: sendMesReBean gives an
 * HtmlJsonReBean, senReObject one object, sendReSupObject a paged SupQueryResult, and getForList a
 * List. Integer ids are added with putParam, while maps and domain objects go through
 * putParamToJson. The class keeps no state of its own, so calls need no order and each one is an
 * independent request.
 */
package com.altelio.laser.controller.facade.task.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.task.domain.TkTaskMmDomain;
import com.altelio.laser.controller.facade.task.domain.TkTaskMmReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TkTaskMmServiceRepository extends SupperFacade {
	/**
	 * 根据任务代码删除任务明细
	 */
	public HtmlJsonReBean delTaskMmByCode(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.delTaskMmByCode");
		// The criteria map is nested under the single parameter name map, rather than being added
		// key by key.
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	
	/**
	 * Takes Map<String, String>, not the Map<String, Object> the other map-based calls accept, so
	 * numeric values must be passed as text.
	 */
	public HtmlJsonReBean updateTokerNum(Map<String, String> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.updateTokerNum");
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
    /**
	 * 根据主键id查询任务明细
	 * @param tmmId
	 * @return
	 */
	public TkTaskMmReDomain getTaskMm(Integer tmmId) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTaskMm");
		postParamMap.putParam("tmmId", tmmId);
		// senReObject is told the target class, and the cast narrows its result to
		// TkTaskMmReDomain.
		return (TkTaskMmReDomain) htmlIBaseService.senReObject(postParamMap, TkTaskMmReDomain.class);
	}

	/**
	 * 根据任务明细代码查询
	 * @param map
	 * @return
	 */
	public TkTaskMmReDomain getTaskMmByCode(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTaskMmByCode");
		postParamMap.putParamToJson("map", map);
		return (TkTaskMmReDomain) htmlIBaseService.senReObject(postParamMap, TkTaskMmReDomain.class);
	}

	/**
	 * 新增任务明细
	 * @param tkTaskMmDomain
	 * @return
	 */
	public HtmlJsonReBean saveTaskMm(TkTaskMmDomain tkTaskMmDomain) {
		PostParamMap postParamMap = new PostParamMap("task.task.saveTaskMm");
		// The whole detail row, tokerNum included, is sent under the name tkTaskMmDomain;
		// updateTaskMm uses the same name.
		postParamMap.putParamToJson("tkTaskMmDomain", tkTaskMmDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 根据tmmId去删除任务明细
	 * @param tmmId
	 * @return
	 */
	public HtmlJsonReBean deleteTaskMm(Integer tmmId) {
		PostParamMap postParamMap = new PostParamMap("task.task.deleteTaskMm");
		postParamMap.putParam("tmmId", tmmId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 根据tmmId去修改任务明细
	 * @param tkTaskMmDomain
	 * @return
	 */
	public HtmlJsonReBean updateTaskMm(TkTaskMmDomain tkTaskMmDomain) {
		PostParamMap postParamMap = new PostParamMap("task.task.updateTaskMm");
		postParamMap.putParamToJson("tkTaskMmDomain", tkTaskMmDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 查询任务明细
	 * @param map
	 * @return
	 */
	public SupQueryResult<TkTaskMmReDomain> queryTaskMmPage(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.queryTaskMmPage");
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(postParamMap, TkTaskMmReDomain.class);
	}
	//更新任务明细状态
	public HtmlJsonReBean updateTaskMmState(Integer tmmId, Integer dataState, Integer oldDataState) {
		PostParamMap postParamMap = new PostParamMap("task.task.updateTaskMmState");
	  	// Both the new dataState and oldDataState are sent, but nothing here compares them, so any
	  	// check against the previous state is left to the operation that receives them.
	  	postParamMap.putParam("tmmId", tmmId);
      	postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(postParamMap);
	}
	//根据任务代码查询任务明细
	public List<TkTaskMmReDomain> getTaskMmByTaskCode(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTaskMmByTaskCode");
		postParamMap.putParamToJson("map", map);
		// Returns all matching rows in one list, unlike queryTaskMmPage, which returns a paged
		// SupQueryResult.
		return htmlIBaseService.getForList(postParamMap, TkTaskMmReDomain.class);
	}
}
