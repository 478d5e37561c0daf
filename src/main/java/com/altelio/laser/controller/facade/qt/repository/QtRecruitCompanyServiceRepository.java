/*
 * Forwards save, read, update, state-change, delete and page-query requests for recruit company
 * records to a remote service. Each method builds a PostParamMap named by a route string, adds its
 * arguments under fixed keys and sends it through the inherited htmlIBaseService. The reply comes
 * back as an HtmlJsonReBean, a typed QtRecruitCompanyReDomain, or a SupQueryResult of that type.
 */
package com.altelio.laser.controller.facade.qt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitCompanyDomain;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitCompanyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招聘公司服务接口
 */
@Repository
public class QtRecruitCompanyServiceRepository extends SupperFacade {

	/**
	 * 保存招聘公司
	 */
	public HtmlJsonReBean saverecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) {
		// The route and key strings are matched by the receiving service, so they must stay
		// exactly as written, including their letter case.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruitCompany.saverecruitCompany");
		pmap.putParamToJson("qtRecruitCompanyDomain", qtRecruitCompanyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取招聘公司
	 */
	public QtRecruitCompanyReDomain getrecruitCompany(Integer recruitCompanyId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruitCompany.getrecruitCompany");
		pmap.putParam("recruitCompanyId", recruitCompanyId);
		return htmlIBaseService.senReObject(pmap, QtRecruitCompanyReDomain.class);
	}

	/**
	 * 更新招聘公司
	 */
	public HtmlJsonReBean updaterecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruitCompany.updaterecruitCompany");
		pmap.putParamToJson("qtRecruitCompanyDomain", qtRecruitCompanyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新招聘公司状态
	 */
	public HtmlJsonReBean updaterecruitCompanyState(Integer recruitCompanyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Besides the id and the new and expected states, a caller-supplied map is added through
		// putParamToJson, so extra fields can travel with the state change without changing this
		// signature.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruitCompany.updaterecruitCompanyState");
		pmap.putParam("recruitCompanyId", recruitCompanyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除招聘公司
	 */
	public HtmlJsonReBean deleterecruitCompany(Integer recruitCompanyId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruitCompany.deleterecruitCompany");
		pmap.putParam("recruitCompanyId", recruitCompanyId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询招聘公司
	 */
	public SupQueryResult<QtRecruitCompanyReDomain> queryrecruitCompanyPage(Map<String, Object> map) {
		// Paging and filter entries come only from the caller's map; none are added here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("qt.recruitCompany.queryrecruitCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, QtRecruitCompanyReDomain.class);
	}
}
