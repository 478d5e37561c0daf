/*
 * Turns save, get, update, delete, paged query and state change for user enrollments into remote
 * calls named under rec.recruitEnroll. Each method fills a PostParamMap and hands it to the
 * inherited htmlIBaseService. Get returns RecRecruitEnrollReDomain, but the page query types its
 * elements as RecRecruitEnrollDomain, so the two reads yield different classes. Writes return
 * HtmlJsonReBean, and no state is shared between calls.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户报名服务接口
 */
@Repository
public class RecRecruitEnrollServiceRepository extends SupperFacade {

	/**
	 * 保存用户报名
	 */
	public HtmlJsonReBean saveRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.saveRecruitEnroll");
		pmap.putParamToJson("recRecruitEnrollDomain", recRecruitEnrollDomain);
		// Save and update both serialize the domain under recRecruitEnrollDomain and differ only
		// in the operation name.
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取用户报名
	 */
	public RecRecruitEnrollReDomain getRecruitEnroll(Integer recruitEnrollId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.getRecruitEnroll");
		pmap.putParam("recruitEnrollId", recruitEnrollId);
		// The id is sent under recruitEnrollId, and senReObject builds a RecRecruitEnrollReDomain
		// from the reply.
		return htmlIBaseService.senReObject(pmap, RecRecruitEnrollReDomain.class);
	}

	/**
	 * 更新用户报名
	 */
	public HtmlJsonReBean updateRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.updateRecruitEnroll");
		pmap.putParamToJson("recRecruitEnrollDomain", recRecruitEnrollDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户报名
	 */
	public HtmlJsonReBean deleteRecruitEnroll(Integer recruitEnrollId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.deleteRecruitEnroll");
		pmap.putParam("recruitEnrollId", recruitEnrollId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询用户报名
	 */
	public SupQueryResult<RecRecruitEnrollDomain> queryRecruitEnrollPage(Map<String, Object> map) {
		// The caller's map is the whole query: it is added as JSON under map with nothing
		// appended.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.queryRecruitEnrollPage");
		pmap.putParamToJson("map", map);
		// The class argument is RecRecruitEnrollDomain, not the Re subclass used by get, so each
		// element of the SupQueryResult has only the base-class type.
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitEnrollDomain.class);
	}

	/**
	 * 更新用户报名状态
	 */
	public HtmlJsonReBean updateRecruitEnrollState(Integer recruitEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.updateRecruitEnrollState");
		// The id, the new dataState, the oldDataState and the map go as four parameters, and the
		// result is the raw HtmlJsonReBean.
		pmap.putParam("recruitEnrollId", recruitEnrollId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
