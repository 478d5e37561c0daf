/*
 * Wraps the tk.task operations for TkTaskMm records as calls on the remote service held in
 * htmlIBaseService, which is inherited from SupperFacade. Each method builds a PostParamMap keyed
 * by tk.task followed by the method's name, adds its arguments, and sends it with the call that
 * matches its return type: sendMesReBean for status replies, senReObject for one record,
 * sendReSupObject for a page and getForList for a plain list. Records are reached either by
 * numeric tmmId or through a map the caller fills in.
 */
package com.altelio.laser.controller.facade.tk.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.task.domain.TkTaskMmDomain;
import com.altelio.laser.controller.facade.task.domain.TkTaskMmReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Holds no fields of its own; each method relies only on the inherited service reference.
 */
@Repository
public class TkTaskMmServiceRepository extends SupperFacade {

	/**
	 * 渠道任务时间任务修改
	 *
	 * @param tmmId        任务通道ID
	 * @param dataState    状态
	 * @param oldDataState 状态
	 */
	public HtmlJsonReBean updateTaskMmState(Integer tmmId, Integer dataState, Integer oldDataState) {
		// Unlike the channel send list state updates, this sends no extra map, only the id and the
		// new and old states.
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.updateTaskMmState");
		pmap.putParam("tmmId", tmmId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取任务渠道分页列表
	 *
	 * @param map
	 * @return
	 */
	public SupQueryResult<TkTaskMmReDomain> queryTaskMmPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.queryTaskMmPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, TkTaskMmReDomain.class);
	}

	/**
	 * 根据Map获取TaskMm信息
	 *
	 * @param map
	 * @return
	 */
	public TkTaskMmReDomain getTaskMmByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.getTaskMmByCode");
		// Despite the ByCode name, no code argument is taken, so whatever identifies the record
		// must be put into the map by the caller.
		pmap.putParamToJson("map", map);
		return (TkTaskMmReDomain) htmlIBaseService.senReObject(pmap, TkTaskMmReDomain.class);
	}

	/**
	 * 根据Map删除TaskMm信息
	 *
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean delTaskMmByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.delTaskMmByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 批量更新吐token次数
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateTokerNum(Map<String, String> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.updateTokerNum");
		// The map is typed Map<String, String> here rather than Map<String, Object>, so every
		// value must already be a string; for example, a count of 3 is passed as "3".
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存渠道任务时间
	 *
	 * @param tkTaskMmDomain
	 * @return
	 */
	public HtmlJsonReBean saveTaskMm(TkTaskMmDomain tkTaskMmDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.saveTaskMm");
		// Save and update both send the object under the key tkTaskMmDomain and differ only in
		// their operation key.
		pmap.putParamToJson("tkTaskMmDomain", tkTaskMmDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改渠道任务时间
	 *
	 * @param tkTaskMmDomain
	 * @return
	 */
	public HtmlJsonReBean updateTaskMm(TkTaskMmDomain tkTaskMmDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.updateTaskMm");
		pmap.putParamToJson("tkTaskMmDomain", tkTaskMmDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取渠道任务时间
	 *
	 * @param tmmId 任务通道ID
	 * @return
	 */
	public TkTaskMmReDomain getTaskMm(Integer tmmId) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.getTaskMm");
		pmap.putParam("tmmId", tmmId);
		return (TkTaskMmReDomain) htmlIBaseService.senReObject(pmap, TkTaskMmReDomain.class);
	}

	/**
	 * 删除渠道任务时间
	 *
	 * @param tmmId 任务通道ID
	 * @return
	 */
	public HtmlJsonReBean deleteTaskMm(Integer tmmId) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.deleteTaskMm");
		pmap.putParam("tmmId", tmmId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据任务获取任务渠道信息
	 *
	 * @param map
	 * @return
	 */
	public List<TkTaskMmReDomain> getTaskMmByTaskCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.getTaskMmByTaskCode");
		pmap.putParamToJson("map", map);
		// getForList returns the matching rows as a plain List with no paging wrapper, unlike
		// queryTaskMmPage.
		return htmlIBaseService.getForList(pmap, TkTaskMmReDomain.class);
	}
}
