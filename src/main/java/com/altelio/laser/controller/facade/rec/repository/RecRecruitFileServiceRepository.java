/*
 * Exposes recruitment attachments through six remote calls under the prefix rec.recruitFile. Each
 * method builds a PostParamMap, adds ids with putParam or objects with putParamToJson, and sends
 * it through htmlIBaseService from SupperFacade. Get returns RecRecruitFileReDomain, while the
 * page query types its elements as RecRecruitFileDomain. No fields are declared, so call order
 * does not matter.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitFileDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitFileReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招募附件服务接口
 */
@Repository
public class RecRecruitFileServiceRepository extends SupperFacade {

	/**
	 * 保存招募附件
	 */
	public HtmlJsonReBean saveRecruitFile(RecRecruitFileDomain recRecruitFileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.saveRecruitFile");
		// The domain object is added under recRecruitFileDomain; update uses the same key with a
		// different operation name.
		pmap.putParamToJson("recRecruitFileDomain", recRecruitFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取招募附件
	 */
	public RecRecruitFileReDomain getRecruitFile(Integer recruitFileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.getRecruitFile");
		pmap.putParam("recruitFileId", recruitFileId);
		// senReObject converts the reply into RecRecruitFileReDomain using the class passed here.
		return htmlIBaseService.senReObject(pmap, RecRecruitFileReDomain.class);
	}

	/**
	 * 更新招募附件
	 */
	public HtmlJsonReBean updateRecruitFile(RecRecruitFileDomain recRecruitFileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.updateRecruitFile");
		pmap.putParamToJson("recRecruitFileDomain", recRecruitFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除招募附件
	 */
	public HtmlJsonReBean deleteRecruitFile(Integer recruitFileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.deleteRecruitFile");
		pmap.putParam("recruitFileId", recruitFileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询招募附件
	 */
	public SupQueryResult<RecRecruitFileDomain> queryRecruitFilePage(Map<String, Object> map) {
		// Paging and filters come only from the caller's map, which is added as JSON under map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.queryRecruitFilePage");
		pmap.putParamToJson("map", map);
		// The elements are typed as RecRecruitFileDomain, so code reading them gets the base class
		// rather than the type returned by get.
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitFileDomain.class);
	}

	/**
	 * 更新招募附件状态
	 */
	public HtmlJsonReBean updateRecruitFileState(Integer recruitFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitFile.updateRecruitFileState");
		// Four parameters go in order: id, new state, old state, and then the map as JSON.
		pmap.putParam("recruitFileId", recruitFileId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
