/*
 * Sends template and template entry requests to a remote service, with save, get, update, delete,
 * paged query and state change for each, plus a template lookup by tenant and code. Each method
 * names its operation in a new PostParamMap, adds its arguments and hands the map to the
 * htmlIBaseService inherited from SupperFacade. Domain objects and filter maps go in with
 * putParamToJson, and ids, codes and states with putParam. Writes return an HtmlJsonReBean. Reads
 * return QtQuesttempReDomain or QtQuesttempListReDomain, or a SupQueryResult of them. No state is
 * held between calls.
 */
package com.altelio.laser.controller.facade.qt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempListDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempListReDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 模板服务接口
 */
@Repository
public class QtQuesttempServiceRepository extends SupperFacade {

	/**
	 * 保存模板
	 */
	public HtmlJsonReBean saveQuesttemp(QtQuesttempDomain qtQuesttempDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.saveQuesttemp");
		// The template object goes in whole under the key qtQuesttempDomain.
		pmap.putParamToJson("qtQuesttempDomain", qtQuesttempDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取模板
	 */
	public QtQuesttempReDomain getQuesttemp(Integer questtempId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.getQuesttemp");
		// Looks up by numeric id; getQuesttempByCode looks up by tenant and code instead.
		pmap.putParam("questtempId", questtempId);
		return htmlIBaseService.senReObject(pmap, QtQuesttempReDomain.class);
	}

	/**
	 * 根据代码获取模板
	 */
	public QtQuesttempReDomain getQuesttempByCode(String tenantCode, String questtempCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.getQuesttempByCode");
		// The tenant code is sent with the template code, so the lookup gets both; neither is
		// checked for null before sending.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("questtempCode", questtempCode);
		// The reply is typed as QtQuesttempReDomain, the same type getQuesttemp returns.
		return htmlIBaseService.senReObject(pmap, QtQuesttempReDomain.class);
	}

	/**
	 * 更新模板
	 */
	public HtmlJsonReBean updateQuesttemp(QtQuesttempDomain qtQuesttempDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.updateQuesttemp");
		pmap.putParamToJson("qtQuesttempDomain", qtQuesttempDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除模板
	 */
	public HtmlJsonReBean deleteQuesttemp(Integer questtempId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.deleteQuesttemp");
		// Deletes by id alone; entries are deleted through deleteQuesttempList, which is a
		// separate operation.
		pmap.putParam("questtempId", questtempId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询模板
	 */
	public SupQueryResult<QtQuesttempReDomain> queryQuesttempPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.queryQuesttempPage");
		// The caller's filter map goes in whole under the key map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, QtQuesttempReDomain.class);
	}

	/**
	 * 更新模板状态
	 */
	public HtmlJsonReBean updateQuesttempState(Integer questtempId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.updateQuesttempState");
		pmap.putParam("questtempId", questtempId);
		pmap.putParam("dataState", dataState);
		// The old and new states are sent as separate keys, so swapping the last two arguments
		// sends each value under the other key.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存模板列表
	 */
	public HtmlJsonReBean saveQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.saveQuesttempList");
		// Saves a single entry through its own operation name.
		pmap.putParamToJson("qtQuesttempListDomain", qtQuesttempListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取模板列表
	 */
	public QtQuesttempListReDomain getQuesttempList(Integer questtempListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.getQuesttempList");
		pmap.putParam("questtempListId", questtempListId);
		// The reply is typed as QtQuesttempListReDomain, which adds audit times, a memo and a
		// state.
		return htmlIBaseService.senReObject(pmap, QtQuesttempListReDomain.class);
	}

	/**
	 * 更新模板列表
	 */
	public HtmlJsonReBean updateQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.updateQuesttempList");
		// Sends the entry object under the key qtQuesttempListDomain, the same key that
		// saveQuesttempList uses.
		pmap.putParamToJson("qtQuesttempListDomain", qtQuesttempListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除模板列表
	 */
	public HtmlJsonReBean deleteQuesttempList(Integer questtempListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.deleteQuesttempList");
		pmap.putParam("questtempListId", questtempListId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询模板列表
	 */
	public SupQueryResult<QtQuesttempListReDomain> queryQuesttempListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.queryQuesttempListPage");
		pmap.putParamToJson("map", map);
		// Each row of the page is typed as QtQuesttempListReDomain.
		return htmlIBaseService.sendReSupObject(pmap, QtQuesttempListReDomain.class);
	}

	/**
	 * 更新模板列表状态
	 */
	public HtmlJsonReBean updateQuesttempListState(Integer questtempListId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questtemp.updateQuesttempListState");
		pmap.putParam("questtempListId", questtempListId);
		pmap.putParam("dataState", dataState);
		// Same three-key layout as updateQuesttempState, with questtempListId naming the entry.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
