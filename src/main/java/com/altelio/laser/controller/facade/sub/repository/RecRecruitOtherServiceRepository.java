/*
 * Offers a single read-only page query for recruitment other-info rows. The filter map goes to the
 * inherited htmlIBaseService under a fixed route, and each returned row is typed as
 * RecRecruitOtherDomain.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitOtherDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招募其他信息服务接口
 */
@Repository
public class RecRecruitOtherServiceRepository extends SupperFacade {

	/**
	 * 分页查询招募其他信息
	 */
	public SupQueryResult<RecRecruitOtherDomain> queryRecruitOtherPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitOther.queryRecruitOtherPage");
		// The map is passed whole, so filter and paging keys must already be set by the caller.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitOtherDomain.class);
	}
}
