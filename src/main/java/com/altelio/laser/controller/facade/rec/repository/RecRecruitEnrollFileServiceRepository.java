/*
 * Forwards six operations on enrollment attachments to the remote service. Each method creates a
 * PostParamMap whose name joins the prefix rec.recruitEnrollFile with the method's own name, fills
 * it, and calls htmlIBaseService from SupperFacade. Object arguments are added with putParamToJson
 * and ids with putParam. The get and page methods type their results as
 * RecRecruitEnrollFileReDomain, and the rest return HtmlJsonReBean. The class holds no fields.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollFileDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollFileReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 报名附件服务接口
 */
@Repository
public class RecRecruitEnrollFileServiceRepository extends SupperFacade {

	/**
	 * 保存报名附件
	 */
	public HtmlJsonReBean saveRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) {
		// In this repository the operation suffix matches the Java method name letter for letter,
		// unlike the channelsend repositories, where the suffix uses lower-case Channelsend.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnrollFile.saveRecruitEnrollFile");
		pmap.putParamToJson("recRecruitEnrollFileDomain", recRecruitEnrollFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取报名附件
	 */
	public RecRecruitEnrollFileReDomain getRecruitEnrollFile(Integer recruitEnrollFileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnrollFile.getRecruitEnrollFile");
		pmap.putParam("recruitEnrollFileId", recruitEnrollFileId);
		// The reply is converted by senReObject to RecRecruitEnrollFileReDomain; save and update
		// instead take the base RecRecruitEnrollFileDomain.
		return htmlIBaseService.senReObject(pmap, RecRecruitEnrollFileReDomain.class);
	}

	/**
	 * 更新报名附件
	 */
	public HtmlJsonReBean updateRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnrollFile.updateRecruitEnrollFile");
		pmap.putParamToJson("recRecruitEnrollFileDomain", recRecruitEnrollFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除报名附件
	 */
	public HtmlJsonReBean deleteRecruitEnrollFile(Integer recruitEnrollFileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnrollFile.deleteRecruitEnrollFile");
		// Only the id under recruitEnrollFileId is sent; the HtmlJsonReBean from sendMesReBean is
		// returned unchanged.
		pmap.putParam("recruitEnrollFileId", recruitEnrollFileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询报名附件
	 */
	public SupQueryResult<RecRecruitEnrollFileReDomain> queryRecruitEnrollFilePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnrollFile.queryRecruitEnrollFilePage");
		// The filter map goes as JSON under the key map, and the paged result comes back as a
		// SupQueryResult of RecRecruitEnrollFileReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecRecruitEnrollFileReDomain.class);
	}

	/**
	 * 更新报名附件状态
	 */
	public HtmlJsonReBean updateRecruitEnrollFileState(Integer recruitEnrollFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.recruitEnrollFile.updateRecruitEnrollFileState");
		// The id, the new state, the old state and then the map are added in that order; putParam
		// handles the three Integers and putParamToJson the map.
		pmap.putParam("recruitEnrollFileId", recruitEnrollFileId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
