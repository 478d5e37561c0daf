/*
 * Wraps each Cardp operation as a remote call. Every method builds a PostParamMap keyed by an
 * operation name starting with cd.cdcardp., adds its arguments under fixed parameter names, and
 * hands the map to the htmlIBaseService inherited from SupperFacade. Writes, state changes and
 * deletes return the HtmlJsonReBean from sendMesReBean. Single lookups return a CdCardpReDomain
 * from senReObject, and the page query returns a SupQueryResult from sendReSupObject. The class
 * keeps no state of its own, so calls need no particular order.
 */
package com.altelio.laser.controller.facade.cd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cd.domain.CdCardpDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardpReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Cardp服务接口
 */
@Repository
public class CdCardpCardServiceRepository extends SupperFacade {

	/**
	 * 批量保存Cardp信息
	 *
	 * @param cdCardpDomainList
	 *            cdCardpDomainList
	 * @return HtmlJsonReBean
	 */
	public HtmlJsonReBean saveCardpBatch(List<CdCardpDomain> cdCardpDomainList) {

		// The operation key string alone decides which operation receives the call, so it must
		// stay in step with the name used on the receiving side.
		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.saveCardpBatch");
		// The whole list goes in as one parameter through putParamToJson, while scalar ids, codes
		// and states elsewhere use putParam.
		pmap.putParamToJson("cdCardpDomainList", cdCardpDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 数据状态更新
	 *
	 * @param cardpId
	 *            cardpId
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            原状态
	 * @return HtmlJsonReBean
	 */
	public HtmlJsonReBean updateCardpState(Integer cardpId, Integer dataState, Integer oldDataState) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.updateCardpState");
		// Both the target dataState and the expected oldDataState are sent, so the receiver gets
		// the new state together with the state the caller believes is current.
		pmap.putParam("cardpId", cardpId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 数据状态更新
	 *
	 * @param tenantCode
	 *            租户
	 * @param cardpCode
	 *            cardpCode
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            原状态
	 * @return HtmlJsonReBean
	 */
	public HtmlJsonReBean updateCardpStateByCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.updateCardpStateByCode");
		// Identifies the record by the pair tenantCode and cardpCode rather than by cardpId, which
		// suits callers that only hold codes.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("cardpCode", cardpCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询Cardp信息
	 *
	 * @param map
	 *            map
	 * @return SupQueryResult
	 */
	public SupQueryResult<CdCardpReDomain> queryCardpPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.queryCardpPage");
		// The caller's filter map is sent whole under the single name map, so any paging or filter
		// keys are whatever the caller put into it.
		pmap.putParamToJson("map", map);
		// CdCardpReDomain.class gives sendReSupObject the element type for the returned page.
		return htmlIBaseService.sendReSupObject(pmap, CdCardpReDomain.class);
	}

	/**
	 * 通过code查询Cardp信息
	 *
	 * @param tenantCode
	 *            租户
	 * @param cardpCode
	 *            cardpCode
	 * @return CdCardpReDomain
	 */
	public CdCardpReDomain getCardpByCode(String tenantCode, String cardpCode) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.getCardpByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("cardpCode", cardpCode);
		// senReObject is given CdCardpReDomain.class as the type of the single record it returns.
		return htmlIBaseService.senReObject(pmap, CdCardpReDomain.class);
	}

	/**
	 * 通过code删除Cardp表相应的数据
	 *
	 * @param tenantCode
	 *            租户
	 * @param cardpCode
	 *            cardpCode
	 * @return HtmlJsonReBean
	 */
	public HtmlJsonReBean deleteCardpByCode(String tenantCode, String cardpCode) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.deleteCardpByCode");
		// Deletion by code sends the same tenantCode and cardpCode pair as getCardpByCode.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("cardpCode", cardpCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除Cardp信息
	 *
	 * @param cardpId
	 *            cardpId
	 */
	public HtmlJsonReBean deleteCardp(Integer cardpId) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.deleteCardp");
		// This is the id-based counterpart of deleteCardpByCode and needs only cardpId.
		pmap.putParam("cardpId", cardpId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新Cardp信息
	 *
	 * @param cdCardpDomain
	 *            cdCardpDomain
	 */
	public HtmlJsonReBean updateCardp(CdCardpDomain cdCardpDomain) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.updateCardp");
		// It uses the same parameter name as saveCardp, so only the operation key tells an update
		// from a save.
		pmap.putParamToJson("cdCardpDomain", cdCardpDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取Cardp信息
	 *
	 * @param cardpId
	 *            cardpId
	 * @return CdCardpReDomain
	 */
	public CdCardpReDomain getCardp(Integer cardpId) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.getCardp");
		pmap.putParam("cardpId", cardpId);
		// This is the id-based lookup, returning the same CdCardpReDomain type as getCardpByCode.
		return htmlIBaseService.senReObject(pmap, CdCardpReDomain.class);
	}

	/**
	 * 保存Cardp信息
	 *
	 * @param cdCardpDomain
	 *            cdCardpDomain
	 * @return HtmlJsonReBean
	 */
	public HtmlJsonReBean saveCardp(CdCardpDomain cdCardpDomain) {

		PostParamMap<String, Object> pmap = new PostParamMap("cd.cdcardp.saveCardp");
		// A single domain object is sent here, and saveCardpBatch handles lists.
		pmap.putParamToJson("cdCardpDomain", cdCardpDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
