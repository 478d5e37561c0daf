/*
 * Sends tag definition and tag option requests to a remote service, with save, get, update, state
 * change, delete and paged query for each. Every method builds a new PostParamMap named by a
 * dotted operation string, adds its arguments and passes the map to the htmlIBaseService inherited
 * from SupperFacade. Domain objects and filter maps go in with putParamToJson, and single ids and
 * states with putParam. Writes return an HtmlJsonReBean, single reads return the ReDomain class
 * passed in, and page queries return a SupQueryResult of that type. The class keeps no state, so
 * calls may come in any order.
 */
package com.altelio.laser.controller.facade.qt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproOptionDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproOptionReDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 标签定义服务接口
 */
@Repository
public class QtQuestproServiceRepository extends SupperFacade {

	/**
	 * 保存标签定义
	 */
	public HtmlJsonReBean saveQuestpro(QtQuestproDomain qtQuestproDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.saveQuestpro");
		// The definition object goes in whole under the key qtQuestproDomain.
		pmap.putParamToJson("qtQuestproDomain", qtQuestproDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存标签定义
	 */
	public HtmlJsonReBean saveQuestproOption(QtQuestproOptionDomain qtQuestproOptionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.saveQuestproOption");
		// Options are saved through their own operation, separate from saveQuestpro.
		pmap.putParamToJson("qtQuestproOptionDomain", qtQuestproOptionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取标签定义
	 */
	public QtQuestproReDomain getQuestpro(Integer questproId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.getQuestpro");
		// The id is added as a plain value, not through putParamToJson.
		pmap.putParam("questproId", questproId);
		// The reply is typed as QtQuestproReDomain, which adds audit times, a memo and a state to
		// the definition fields.
		return htmlIBaseService.senReObject(pmap, QtQuestproReDomain.class);
	}

	/**
	 * 获取标签定义
	 */
	public QtQuestproOptionReDomain getQuestproOption(Integer questproOptionId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.getQuestproOption");
		pmap.putParam("questproOptionId", questproOptionId);
		// Option reads come back as QtQuestproOptionReDomain, the option type with audit fields.
		return htmlIBaseService.senReObject(pmap, QtQuestproOptionReDomain.class);
	}

	/**
	 * 更新标签定义
	 */
	public HtmlJsonReBean updateQuestpro(QtQuestproDomain qtQuestproDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.updateQuestpro");
		pmap.putParamToJson("qtQuestproDomain", qtQuestproDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新标签定义
	 */
	public HtmlJsonReBean updateQuestproOption(QtQuestproOptionDomain qtQuestproOptionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.updateQuestproOption");
		pmap.putParamToJson("qtQuestproOptionDomain", qtQuestproOptionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新标签定义状态
	 */
	public HtmlJsonReBean updateQuestproOptionState(Integer questproOptionId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.updateQuestproOptionState");
		pmap.putParam("questproOptionId", questproOptionId);
		pmap.putParam("dataState", dataState);
		// The current state is sent as oldDataState beside the new dataState, so the receiving
		// side gets both values. Passing the two arguments in the wrong order sends each under the
		// other's key.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新标签定义状态
	 */
	public HtmlJsonReBean updateQuestproState(Integer questproId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.updateQuestproState");
		pmap.putParam("questproId", questproId);
		pmap.putParam("dataState", dataState);
		// Same key layout as updateQuestproOptionState, but keyed by questproId to target a
		// definition.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除标签定义
	 */
	public HtmlJsonReBean deleteQuestpro(Integer questproId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.deleteQuestpro");
		pmap.putParam("questproId", questproId);
		// Only the id is sent, and the reply bean is returned to the caller as is.
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除标签定义
	 */
	public HtmlJsonReBean deleteQuestproOption(Integer questproOptionId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.deleteQuestproOption");
		pmap.putParam("questproOptionId", questproOptionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询标签定义
	 */
	public SupQueryResult<QtQuestproOptionReDomain> queryQuestproOptionPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.queryQuestproOptionPage");
		// The caller's filter map goes in whole under the key map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, QtQuestproOptionReDomain.class);
	}

	/**
	 * 分页查询标签定义
	 */
	public SupQueryResult<QtQuestproReDomain> queryQuestproPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questpro.queryQuestproPage");
		pmap.putParamToJson("map", map);
		// Each row in the returned page is typed as QtQuestproReDomain.
		return htmlIBaseService.sendReSupObject(pmap, QtQuestproReDomain.class);
	}
}
