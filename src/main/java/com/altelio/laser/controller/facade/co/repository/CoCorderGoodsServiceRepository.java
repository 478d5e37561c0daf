/*
 * Sends the paged query for contract order goods through the htmlIBaseService inherited from
 * SupperFacade, and returns the matching rows typed as CoCorderGoodsReDomain.
 */
package com.altelio.laser.controller.facade.co.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.co.domain.CoCorderGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 合同订单商品服务接口
 */
@Repository
public class CoCorderGoodsServiceRepository extends SupperFacade {

	/**
	 * 合同订单商品分页列表
	 */
	public SupQueryResult<CoCorderGoodsReDomain> queryCorderGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corderGoods.queryCorderGoodsPage");
		// The whole filter map goes in under the key map and is the only parameter, so any paging
		// or filter values must be inside it.
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(postParamMap, CoCorderGoodsReDomain.class);
	}

}
