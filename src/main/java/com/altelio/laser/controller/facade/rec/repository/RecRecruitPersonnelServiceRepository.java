/*
 * Sends a single paged query for crew personnel to the remote service through the htmlIBaseService
 * inherited from SupperFacade, and keeps no state.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitPersonnelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 班组人员服务接口
 */
@Repository
public class RecRecruitPersonnelServiceRepository extends SupperFacade {

	/**
	 * 分页查询班组人员
	 */
	public SupQueryResult<RecRecruitPersonnelReDomain> queryRecRecruitPersonnelPage(Map<String, Object> map) {
		// The operation suffix queryRecRecruitPersonnelPage repeats the Rec prefix, which other
		// repositories omit. The map is added as JSON and the elements are typed as
		// RecRecruitPersonnelReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitPersonnel.queryRecRecruitPersonnelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitPersonnelReDomain.class);
	}
}
