/*
 * Sends recruitment operations through the inherited htmlIBaseService, with each method building a
 * PostParamMap under a fixed rec.recruit route. Save takes and get returns the RecRecruitReDomain
 * subclass, so child lists and counts can travel with a recruitment, while update takes only the
 * base RecRecruitDomain. Two count queries filter by tenant and state, one also by type. The class
 * keeps no fields, so any call order works.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招募服务接口
 */
@Repository
public class RecRecruitServiceRepository extends SupperFacade {

	/**
	 * 新增招募
	 */
	public HtmlJsonReBean saveRecruit(RecRecruitReDomain recRecruitReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.saveRecruit");
		// The Re subclass is sent under the key recRecruitDomain, the same key update uses for the
		// base type. Its child lists go inside the one JSON value.
		pmap.putParamToJson("recRecruitDomain", recRecruitReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取招募
	 */
	public RecRecruitReDomain getRecruit(Integer recruitId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.getRecruit");
		pmap.putParam("recruitId", recruitId);
		// Returns the Re type, so the result has room for counts, dates and child lists beyond the
		// base bean.
		return htmlIBaseService.senReObject(pmap, RecRecruitReDomain.class);
	}

	/**
	 * 更新招募
	 */
	public HtmlJsonReBean updateRecruit(RecRecruitDomain recRecruitDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.updateRecruit");
		// Accepts only the base bean, so counts and child lists cannot be passed through this
		// call.
		pmap.putParamToJson("recRecruitDomain", recRecruitDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除招募
	 */
	public HtmlJsonReBean deleteRecruit(Integer recruitId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.deleteRecruit");
		// Deletes by integer id alone, with no tenant sent.
		pmap.putParam("recruitId", recruitId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询招募
	 */
	public SupQueryResult<RecRecruitReDomain> queryRecruitPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.queryRecruitPage");
		pmap.putParamToJson("map", map);
		// Each page row is typed as RecRecruitReDomain, so counts and child lists appear on rows
		// only if the reply fills them.
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitReDomain.class);
	}

	/**
	 * 更新招募状态
	 */
	public HtmlJsonReBean updateRecruitState(Integer recruitId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.updateRecruitState");
		pmap.putParam("recruitId", recruitId);
		// The new state and the expected current state oldDataState are sent together.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 按状态查询数量
	 */
	public HtmlJsonReBean queryCountByState(String tenantCode, int dataState) {
		// dataState is a primitive int here, unlike the boxed Integer in updateRecruitState, so it
		// can never be null. The count comes back inside the HtmlJsonReBean rather than as a typed
		// number.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.queryCountByState");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("dataState", dataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 按状态和招募类型查询数量
	 */
	public HtmlJsonReBean queryCountByState1(String tenantCode, int dataState, String recruitType) {
		// Differs from queryCountByState only in the added recruitType filter and its own route
		// name. The other two parameters are sent under the same keys.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruit.queryCountByState1");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("recruitType", recruitType);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
