/*
 * Builds requests for two remote balance calls and passes each to the inherited htmlIBaseService,
 * returning its HtmlJsonReBean unchanged. Each method names a service code in a new PostParamMap
 * and adds its arguments as parameters.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsDisOrderRepository extends SupperFacade {

	/**
	 * 获取分销员余额
	 */
	public HtmlJsonReBean queryBalance(String channelCode, String tenantCode, String memberCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cmc.disOrder.getBalance");
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("memberCode", memberCode);
		// There is no local error handling, so whatever the service returns or throws passes
		// straight to the caller.
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取分销员余额明细
	 */
	public HtmlJsonReBean queryBalanceDetail(String tenantCode, String channelCode, Map<String, Object> map, String memberCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cmc.disOrder.getBalanceDetail");
		pmap.putParam("channelCode", channelCode);
		// The whole map goes out as one JSON-valued parameter named map, not as separate entries.
		pmap.putParamToJson("map", map);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
