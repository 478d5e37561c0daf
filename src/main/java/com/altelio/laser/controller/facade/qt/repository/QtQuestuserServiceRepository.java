/*
 * Forwards requests for two record kinds, a questuser and a questuser value, to a remote service
 * and returns the replies. Each method builds a fresh PostParamMap named by a dotted route string,
 * adds its arguments under fixed keys, and hands it to the htmlIBaseService field inherited from
 * SupperFacade. Write operations return the HtmlJsonReBean from sendMesReBean. Single reads pass
 * the wanted ReDomain class to senReObject, and page queries use sendReSupObject to get a
 * SupQueryResult of that class. The class declares no fields of its own, so calls can come in any
 * order.
 */
package com.altelio.laser.controller.facade.qt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserReDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserValueDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserValueReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户数据服务接口
 */
@Repository
public class QtQuestuserServiceRepository extends SupperFacade {

	/**
	 * 保存用户数据
	 */
	public HtmlJsonReBean saveQuestuser(QtQuestuserDomain qtQuestuserDomain) {
		// The route string selects the remote operation and the key string is what the service
		// reads, so both must stay exactly as written. The whole domain object goes in through
		// putParamToJson, while single ids elsewhere use putParam.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.saveQuestuser");
		pmap.putParamToJson("qtQuestuserDomain", qtQuestuserDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存用户数据
	 */
	public HtmlJsonReBean saveQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) {
		// Same flow as saveQuestuser for the value record, differing only in the route and in the
		// key qtQuestuserValueDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.saveQuestuserValue");
		pmap.putParamToJson("qtQuestuserValueDomain", qtQuestuserValueDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取用户数据
	 */
	public QtQuestuserReDomain getQuestuser(Integer questuserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.getQuestuser");
		pmap.putParam("questuserId", questuserId);
		// Passing QtQuestuserReDomain.class lets senReObject return the reply already typed, so no
		// cast is needed here.
		return htmlIBaseService.senReObject(pmap, QtQuestuserReDomain.class);
	}

	/**
	 * 获取用户数据
	 */
	public QtQuestuserValueReDomain getQuestuserValue(Integer questuserValueId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.getQuestuserValue");
		pmap.putParam("questuserValueId", questuserValueId);
		// Same as getQuestuser, keyed by questuserValueId and typed as QtQuestuserValueReDomain.
		return htmlIBaseService.senReObject(pmap, QtQuestuserValueReDomain.class);
	}

	/**
	 * 更新用户数据
	 */
	public HtmlJsonReBean updateQuestuser(QtQuestuserDomain qtQuestuserDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.updateQuestuser");
		pmap.putParamToJson("qtQuestuserDomain", qtQuestuserDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新用户数据状态
	 */
	public HtmlJsonReBean updateQuestuserState(Integer questuserId, Integer dataState, Integer oldDataState) {
		// The new dataState and the expected oldDataState are sent side by side. Nothing here
		// compares them, so any check between the two belongs to the service handling this route.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.updateQuestuserState");
		pmap.putParam("questuserId", questuserId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新用户数据
	 */
	public HtmlJsonReBean updateQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.updateQuestuserValue");
		pmap.putParamToJson("qtQuestuserValueDomain", qtQuestuserValueDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新用户数据状态
	 */
	public HtmlJsonReBean updateQuestuserValueState(Integer questuserValueId, Integer dataState, Integer oldDataState) {
		// Mirrors updateQuestuserState for the value record, keyed by questuserValueId.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.updateQuestuserValueState");
		pmap.putParam("questuserValueId", questuserValueId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户数据
	 */
	public HtmlJsonReBean deleteQuestuser(Integer questuserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.deleteQuestuser");
		pmap.putParam("questuserId", questuserId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户数据
	 */
	public HtmlJsonReBean deleteQuestuserValue(Integer questuserValueId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.deleteQuestuserValue");
		pmap.putParam("questuserValueId", questuserValueId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询用户数据
	 */
	public SupQueryResult<QtQuestuserReDomain> queryQuestuserPage(Map<String, Object> map) {
		// The caller's map is forwarded whole under the key map, so paging and filter entries must
		// already be in it; this method adds none.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.queryQuestuserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, QtQuestuserReDomain.class);
	}

	/**
	 * 分页查询用户数据
	 */
	public SupQueryResult<QtQuestuserValueReDomain> queryQuestuserValuePage(Map<String, Object> map) {
		// Same as queryQuestuserPage, with rows typed as QtQuestuserValueReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.questuser.queryQuestuserValuePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, QtQuestuserValueReDomain.class);
	}
}
