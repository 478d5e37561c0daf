/*
 * Offers a single read-only page query for recruitment attachments. The filter map goes to the
 * inherited htmlIBaseService under a fixed route, and each returned row is typed as
 * RecRecruitFileDomain.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitFileDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招募附件服务接口
 */
@Repository
public class RecRecruitFileServiceRepository extends SupperFacade {

	/**
	 * 分页查询招募附件
	 */
	public SupQueryResult<RecRecruitFileDomain> queryRecruitFilePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.queryRecruitFilePage");
		// The map is passed whole, so any paging or filter keys the caller needs must already be
		// in it.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitFileDomain.class);
	}
}
