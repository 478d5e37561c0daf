/*
 * Forwards save, read, update, state-change, delete and page-query requests for recruit report
 * records, plus a city list lookup, to a remote service. Each method fills a fresh PostParamMap
 * named by a route string and sends it through the inherited htmlIBaseService. Replies come back
 * as an HtmlJsonReBean, a typed QtRecruitReDomain, a SupQueryResult, or a plain map.
 */
package com.altelio.laser.controller.facade.qt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitDomain;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招聘报表服务接口
 */
@Repository
public class QtRecruitServiceRepository extends SupperFacade {

	/**
	 * 保存招聘报表
	 */
	public HtmlJsonReBean saverecruit(QtRecruitDomain qtRecruitDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.saverecruit");
		pmap.putParamToJson("qtRecruitDomain", qtRecruitDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取招聘报表
	 */
	public QtRecruitReDomain getrecruit(Integer recruitId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.getrecruit");
		pmap.putParam("recruitId", recruitId);
		return htmlIBaseService.senReObject(pmap, QtRecruitReDomain.class);
	}

	/**
	 * 更新招聘报表
	 */
	public HtmlJsonReBean updaterecruit(QtRecruitDomain qtRecruitDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.updaterecruit");
		pmap.putParamToJson("qtRecruitDomain", qtRecruitDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新招聘报表状态
	 */
	public HtmlJsonReBean updaterecruitState(Integer recruitId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// As in the recruit company repository, a caller map is sent next to the id and the two
		// states, so further fields can accompany the state change.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.updaterecruitState");
		pmap.putParam("recruitId", recruitId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除招聘报表
	 */
	public HtmlJsonReBean deleterecruit(Integer recruitId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.deleterecruit");
		pmap.putParam("recruitId", recruitId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询招聘报表
	 */
	public SupQueryResult<QtRecruitReDomain> queryrecruitPage(Map<String, Object> map) {
		// Only what the caller put in the map is sent; no default page size or filter is added
		// here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.queryrecruitPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, QtRecruitReDomain.class);
	}

	/**
	 * 查询发布招聘城市
	 */
	public Map<String, Object> getQtRecruitCityList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruit.getQtRecruitCityList");
		pmap.putParamToJson("map", map);
		// Map.class is a raw type, so the reply is returned as Map<String, Object> through an
		// unchecked conversion and the value types are not checked here.
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
