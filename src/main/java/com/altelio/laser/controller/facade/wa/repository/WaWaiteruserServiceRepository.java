/*
 * Exposes one page query for WaWaiteruserReDomain records. The criteria map is added under the key
 * "map" and sent through htmlIBaseService, inherited from SupperFacade.
 */
package com.altelio.laser.controller.facade.wa.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 服务人员服务接口
 */
@Repository
public class WaWaiteruserServiceRepository extends SupperFacade {

	/**
	 * 分页查询服务人员
	 */
	public SupQueryResult<WaWaiteruserReDomain> queryWaiteruserPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wa.waiteruser.queryWaiteruserPage");
		// The map is added with putParamToJson, as in the other page queries.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WaWaiteruserReDomain.class);
	}
}
