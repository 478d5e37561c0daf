/*
 * Sends operations on user qualification records (简历证书) as remote requests under codes beginning
 * with rec.recruit. Each method fills a PostParamMap and passes it to the inherited
 * htmlIBaseService, returning the reply unchanged. Objects, lists and maps are added with
 * putParamToJson, and scalar ids and codes with putParam. The paged query also writes the built
 * request to the inherited logger before sending. The calls share no state and need no set order.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaDomain;
import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 简历证书表外部接口 服务
 * @ClassName: UmUserInfoQuaRepository
 * 用户信息资质表
 **/
@Repository
public class UmUserInfoQuaRepository extends SupperFacade {

	/**
	 * The log line is built by joining a fixed prefix with pmap, so it shows whatever
	 * PostParamMap's string form yields after the map has been added. It is written at error level
	 * on every call.
	 */
	public SupQueryResult<UmUserinfoQuaReDomain> queryUmUserInfoQuaPage(Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.queryUmUserinfoQuaPage");
		pmap.putParamToJson("map", map);
		logger.error("UmUserInfoQuaRepository-------------------queryUmUserInfoQuaPage------------------------"+pmap);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
	}

	/**
	 * The reply is cast to UmUserinfoQuaReDomain. A reply of another type makes the cast throw
	 * ClassCastException, and null passes through.
	 */
	public UmUserinfoQuaReDomain getUmUserInfoQua(Integer umUserInfoQuaId) {
		PostParamMap pmap = new PostParamMap("rec.recruit.getUmUserInfoQua");
		pmap.putParam("userinfoQuaId", umUserInfoQuaId);
		return (UmUserinfoQuaReDomain) htmlIBaseService.senReObject(pmap, UmUserinfoQuaReDomain.class);
	}

	/**
	 * Takes the Re domain type and sends it under umUserinfoQuaReDomain. updateUmUserInfoQua, by
	 * contrast, sends the plain domain type under umUserInfoQuaDomain.
	 */
	public HtmlJsonReBean saveUmUserInfoQua(UmUserinfoQuaReDomain umUserinfoQuaReDomain) {
		PostParamMap pmap = new PostParamMap("rec.recruit.saveUmUserInfoQua");
		pmap.putParamToJson("umUserinfoQuaReDomain", umUserinfoQuaReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * The whole list goes out in one request, so the batch gets a single reply.
	 */
	public HtmlJsonReBean saveUmUserInfoQuaBatch(List<UmUserinfoQuaReDomain> umUserInfoQuaDomainList) {
		PostParamMap pmap = new PostParamMap("rec.recruit.saveUmUserInfoQuaBatch");
		pmap.putParamToJson("umUserInfoQuaDomainList", umUserInfoQuaDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Both the new and the previous state are sent, together with the extra map as its own
	 * parameter. The ByCode variant below sends the same values but picks the record by tenant
	 * code and record code instead of by id.
	 */
	public HtmlJsonReBean updateUmUserInfoQuaState(Integer umUserInfoQuaId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.updateUmUserInfoQuaState");
		pmap.putParam("umUserInfoQuaId", umUserInfoQuaId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateUmUserInfoQuaStateByCode(String tenantCode, String umUserInfoQuaCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap pmap = new PostParamMap("rec.recruit.updateUmUserInfoQuaStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("umUserInfoQuaCode", umUserInfoQuaCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateUmUserInfoQua(UmUserinfoQuaDomain umUserInfoQuaDomain) {
		PostParamMap pmap = new PostParamMap("rec.recruit.updateUmUserInfoQua");
		pmap.putParamToJson("umUserInfoQuaDomain", umUserInfoQuaDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Only the id is sent. The code-based delete further down sends tenantCode and
	 * umUserInfoQuaCode instead.
	 */
	public HtmlJsonReBean deleteUmUserInfoQua(Integer umUserInfoQuaId) {
		PostParamMap pmap = new PostParamMap("rec.recruit.deleteUmUserInfoQua");
		pmap.putParam("umUserInfoQuaId", umUserInfoQuaId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Looks up by tenant code plus record code. The reply is cast the same way as in
	 * getUmUserInfoQua, with the same ClassCastException and null behaviour.
	 */
	public UmUserinfoQuaReDomain getUmUserInfoQuaByCode(String tenantCode, String umUserInfoQuaCode) {
		PostParamMap pmap = new PostParamMap("rec.recruit.getUmUserInfoQuaByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("umUserInfoQuaCode", umUserInfoQuaCode);
		return (UmUserinfoQuaReDomain) htmlIBaseService.senReObject(pmap, UmUserinfoQuaReDomain.class);
	}

	public HtmlJsonReBean deleteUmUserInfoQuaByCode(String tenantCode, String umUserInfoQuaCode) {
		PostParamMap pmap = new PostParamMap("rec.recruit.deleteUmUserInfoQuaByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("umUserInfoQuaCode", umUserInfoQuaCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
