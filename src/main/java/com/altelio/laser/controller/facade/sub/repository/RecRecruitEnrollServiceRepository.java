/*
 * Offers a single read-only page query for user enrollments. The caller's filter map goes to the
 * inherited htmlIBaseService under a fixed route, and each returned row is typed as
 * RecRecruitEnrollDomain.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitEnrollDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户报名服务接口
 */
@Repository
public class RecRecruitEnrollServiceRepository extends SupperFacade {

	/**
	 * 分页查询用户报名
	 */
	public SupQueryResult<RecRecruitEnrollDomain> queryRecruitEnrollPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnroll.queryRecruitEnrollPage");
		pmap.putParamToJson("map", map);
		// Rows come back as the base enrollment bean, since there is no Re subclass for
		// enrollments.
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitEnrollDomain.class);
	}
}
