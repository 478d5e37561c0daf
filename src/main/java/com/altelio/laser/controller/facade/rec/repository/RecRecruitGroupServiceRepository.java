/*
 * Offers two remote calls for team members: a paged query and a save. Both are named under
 * rec.recruitGroup and are sent through the inherited htmlIBaseService, and the class holds no
 * state.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitGroupReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 团队成员服务接口
 */
@Repository
public class RecRecruitGroupServiceRepository extends SupperFacade {

	/**
	 * 分页查询团队成员
	 */
	public SupQueryResult<RecRecruitGroupReDomain> queryRecruitGroupPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitGroup.queryRecruitGroupPage");
		pmap.putParamToJson("map", map);
		// The map is added as JSON under map, and the elements of the SupQueryResult are typed as
		// RecRecruitGroupReDomain.
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitGroupReDomain.class);
	}

	/**
	 * 保存团队成员
	 */
	public HtmlJsonReBean saveRecruitGroup(RecRecruitGroupReDomain recRecruitGroupReDomain) {
		// Save accepts the Re type, the same class the page query returns, so a queried item can
		// be passed back in directly.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitGroup.saveRecruitGroup");
		// The key is recRecruitGroupDomain even though the argument is a RecRecruitGroupReDomain;
		// the map holds only that key string.
		pmap.putParamToJson("recRecruitGroupDomain", recRecruitGroupReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
