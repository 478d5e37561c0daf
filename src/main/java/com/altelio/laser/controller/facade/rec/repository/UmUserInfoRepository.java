/*
 * Sends resume and user-info (简历表) operations as remote requests under codes beginning with
 * rec.recruit. Each method builds a PostParamMap, adds its arguments and passes it to the
 * inherited htmlIBaseService, returning the reply as is. Scalars go in with putParam, and objects,
 * lists and maps with putParamToJson. The two paged queries differ only in their code string. No
 * method keeps state or depends on another being called first.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.UmUserInfoDomain;
import com.altelio.laser.controller.facade.rec.domain.UmUserInfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 简历表外部接口 服务
 * @ClassName: UmUserInfoRepository
 * 用户信息表
 **/
@Repository
public class UmUserInfoRepository extends SupperFacade {

	/**
	 * The caller's map is sent whole. queryUmUserInfoByTypePage below builds the same request
	 * under a different code, so that string alone decides which query runs.
	 */
	public SupQueryResult<UmUserInfoReDomain> queryUmUserInfoPage(Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.queryUmUserInfoPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserInfoReDomain.class);
	}

	public SupQueryResult<UmUserInfoReDomain> queryUmUserInfoByTypePage(Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.queryUmUserInfoByTypePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserInfoReDomain.class);
	}

	/**
	 * Casts the reply to UmUserInfoReDomain. A reply of another type throws ClassCastException,
	 * while null passes through.
	 */
	public UmUserInfoReDomain getUmUserInfo(Integer umUserInfoId) {
		PostParamMap pmap = new PostParamMap("rec.recruit.getUmUserInfo");
		pmap.putParam("umUserInfoId", umUserInfoId);
		return (UmUserInfoReDomain) htmlIBaseService.senReObject(pmap, UmUserInfoReDomain.class);
	}

	/**
	 * Accepts the Re domain type but sends it under the key umUserInfoDomain, the same key
	 * updateUmUserInfo uses for the plain domain type. Only the code string separates the two
	 * requests.
	 */
	public HtmlJsonReBean saveUmUserInfo(UmUserInfoReDomain umUserInfoReDomain) {
		PostParamMap pmap = new PostParamMap("rec.recruit.saveUmUserInfo");
		pmap.putParamToJson("umUserInfoDomain", umUserInfoReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Sends the entire list in one request, so the batch gets one reply.
	 */
	public HtmlJsonReBean saveUmUserInfoBatch(List<UmUserInfoDomain> umUserInfoDomainList) {
		PostParamMap pmap = new PostParamMap("rec.recruit.saveUmUserInfoBatch");
		pmap.putParamToJson("umUserInfoDomainList", umUserInfoDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * The new and the previous state are both sent, plus the extra map as a separate parameter
	 * through putParamToJson.
	 */
	public HtmlJsonReBean updateUmUserInfoState(Integer umUserInfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.updateUmUserInfoState");
		pmap.putParam("umUserInfoId", umUserInfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Sends the same values as updateUmUserInfoState, but picks the record by tenant code together
	 * with its own code rather than by id.
	 */
	public HtmlJsonReBean updateUmUserInfoStateByCode(String tenantCode, String umUserInfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.updateUmUserInfoStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("umUserInfoCode", umUserInfoCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateUmUserInfo(UmUserInfoDomain umUserInfoDomain) {
		PostParamMap pmap = new PostParamMap("rec.recruit.updateUmUserInfo");
		pmap.putParamToJson("umUserInfoDomain", umUserInfoDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Sends only the numeric id. The code-based delete at the end of the class sends tenantCode
	 * and umUserInfoCode instead.
	 */
	public HtmlJsonReBean deleteUmUserInfo(Integer umUserInfoId) {
		PostParamMap pmap = new PostParamMap("rec.recruit.deleteUmUserInfo");
		pmap.putParam("umUserInfoId", umUserInfoId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Code-based lookup: both tenantCode and umUserInfoCode are sent, and the reply is cast as in
	 * getUmUserInfo.
	 */
	public UmUserInfoReDomain getUmUserInfoByCode(String tenantCode, String umUserInfoCode) {
		PostParamMap pmap = new PostParamMap("rec.recruit.getUmUserInfoByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("umUserInfoCode", umUserInfoCode);
		return (UmUserInfoReDomain) htmlIBaseService.senReObject(pmap, UmUserInfoReDomain.class);
	}

	public HtmlJsonReBean deleteUmUserInfoByCode(String tenantCode, String umUserInfoCode) {
		PostParamMap pmap = new PostParamMap("rec.recruit.deleteUmUserInfoByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("umUserInfoCode", umUserInfoCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
