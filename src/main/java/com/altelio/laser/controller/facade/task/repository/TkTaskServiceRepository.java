/*
 * Gives controller code a remote API for tasks in the same pattern as the detail repository: each
 * method wraps its arguments in a PostParamMap keyed by a task.task operation and returns what
 * htmlIBaseService yields for it. Several calls come in pairs, a task-only form and an *AndMm
 * form, such as getTask and getTaskAndMm or saveTask and saveTaskAndMm. Each form is sent under
 * its own operation key. No state is kept, so each call is one independent request.
 */
package com.altelio.laser.controller.facade.task.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.task.domain.TkTaskDomain;
import com.altelio.laser.controller.facade.task.domain.TkTaskReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TkTaskServiceRepository extends SupperFacade {
	//查询任务的状态和任务数量
	public List<Map> queryTaskStateCount(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.queryTaskStateCount");
		postParamMap.putParamToJson("map", map);
		// Elements come back as raw Map, so the keys and value types of each state-and-count entry
		// are whatever the reply holds.
		return htmlIBaseService.getForList(postParamMap, Map.class);

	}

    /**
     * 根据条件查询所有已指派任务的信息【查询条件：
     * String addr    --- 地址
     * Integer page             当前页数（不传为1）
     * Integer rows             查询多少条记录（不传为系统设定数）】
     */
    public SupQueryResult<TkTaskReDomain> specialiTaskAndMmPage(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("task.task.specialiTaskAndMmPage");
        postParamMap.putParamToJson("map", map);
        // Reached through this.htmlIBaseService, the same inherited field the other methods use
        // without the this prefix.
        return this.htmlIBaseService.sendReSupObject(postParamMap, TkTaskReDomain.class);
    }

    /**
     * 刷新任务状态
     * @return
     */
    public HtmlJsonReBean autoFlushStatusForUpdate(){
        PostParamMap postParamMap = new PostParamMap("task.task.autoFlushStatus");
        // Sends no parameters, and the operation key is autoFlushStatus rather than the method
        // name.
        return this.htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * 根据任务代码新增任务报告
     * [参数:
     *      taskCode
     *          该任务代码]
     * @return
     */
    public HtmlJsonReBean updateReportByTaskNum(String taskCode){
        // The operation sent is addReportByTaskNum, so that is the name the receiving side sees;
        // the only parameter is the raw taskCode.
        PostParamMap postParamMap = new PostParamMap("task.task.addReportByTaskNum");
        postParamMap.putParam("taskCode", taskCode);
        return this.htmlIBaseService.sendMesReBean(postParamMap);
    }

	public SupQueryResult<TkTaskReDomain> queryTaskAndMmPage(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.queryTaskAndMmPage");
		postParamMap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(postParamMap, TkTaskReDomain.class);
	}

	/**
	 * Unlike the other calls, this one sends a List, serialized under the name list, and the
	 * result from senReObject is cast to an untyped Map.
	 */
	public Map<String, Object> getTagetTasksAddrByCodessksAddrByCodes(List<String> list) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTasksAddrByCodes");
		postParamMap.putParamToJson("list", list);
		return (Map) htmlIBaseService.senReObject(postParamMap,Map.class);
	}

	public HtmlJsonReBean updateTaskState(Integer taskId, Integer dataState, Integer oldDataState) {
		PostParamMap postParamMap = new PostParamMap("task.task.updateTaskState");
		// Same three-value shape as updateTaskMmState: the task id, the new state and the prior
		// state, all added raw with putParam.
		postParamMap.putParam("taskId", taskId);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean updateTask(TkTaskDomain tkTaskDomain) {
		PostParamMap postParamMap = new PostParamMap("task.task.updateTask");
		postParamMap.putParamToJson("tkTaskDomain", tkTaskDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean saveTask(TkTaskDomain tkTaskDomain) {
		PostParamMap postParamMap = new PostParamMap("task.task.saveTask");
		postParamMap.putParamToJson("tkTaskDomain", tkTaskDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * deleteTask and deleteTaskAndMm send the same taskId under different operation keys, so the
	 * method chosen decides which remote operation runs.
	 */
	public HtmlJsonReBean deleteTask(Integer taskId) {
		PostParamMap postParamMap = new PostParamMap("task.task.deleteTask");
		postParamMap.putParam("taskId", taskId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteTaskAndMm(Integer taskId) {
		PostParamMap postParamMap = new PostParamMap("task.task.deleteTaskAndMm");
		postParamMap.putParam("taskId", taskId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public TkTaskReDomain getTask(Integer taskId) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTask");
		postParamMap.putParam("taskId", taskId);
		return (TkTaskReDomain) htmlIBaseService.senReObject(postParamMap, TkTaskReDomain.class);
	}

	public SupQueryResult<TkTaskReDomain> queryTaskPage(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.queryTaskPage");
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(postParamMap,TkTaskReDomain.class);
	}

	/**
	 * Same request as getTask except for the key; the reply is mapped to the same TkTaskReDomain
	 * type.
	 */
	public TkTaskReDomain getTaskAndMm(Integer taskId) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTaskAndMm");
		postParamMap.putParam("taskId", taskId);
		return (TkTaskReDomain) htmlIBaseService.senReObject(postParamMap, TkTaskReDomain.class);
	}

	public HtmlJsonReBean saveTaskAndMm(TkTaskDomain tkTaskDomain) {
		PostParamMap postParamMap = new PostParamMap("task.task.saveTaskAndMm");
		// The task object is handed over whole, including whatever taskMmLists holds.
		postParamMap.putParamToJson("tkTaskDomain", tkTaskDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public TkTaskReDomain getTaskByCode(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.getTaskByCode");
		postParamMap.putParamToJson("map", map);
		return (TkTaskReDomain) htmlIBaseService.senReObject(postParamMap, TkTaskReDomain.class);
	}

	/**
	 * Removes tasks by a criteria map; detail rows have their own delTaskMmByCode in
	 * TkTaskMmServiceRepository.
	 */
	public HtmlJsonReBean delTaskByCode(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.delTaskByCode");
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public List<TkTaskReDomain> queryTaskAndMm(Map<String, Object> map) {
		PostParamMap postParamMap = new PostParamMap("task.task.queryTaskAndMm");
		postParamMap.putParamToJson("map", map);
		// Unpaged counterpart of queryTaskAndMmPage, returning a plain List rather than a
		// SupQueryResult.
		return htmlIBaseService.getForList(postParamMap, TkTaskReDomain.class);
	}

	public HtmlJsonReBean updateTaskAndMm(TkTaskDomain tkTaskDomain) {
		PostParamMap postParamMap = new PostParamMap("task.task.updateTaskAndMm");
		postParamMap.putParamToJson("tkTaskDomain", tkTaskDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
