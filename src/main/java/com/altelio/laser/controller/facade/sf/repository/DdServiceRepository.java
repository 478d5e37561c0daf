/*
 * Wraps the data dictionary operations, one method each. Every method builds a new PostParamMap
 * named with an sf.dd operation string, adds its arguments and hands the map to htmlIBaseService,
 * inherited from SupperFacade. Save, update, state change and delete return an HtmlJsonReBean;
 * getDd asks for the reply as SfDdReDomain, and queryDdPage asks for a SupQueryResult of that
 * type. No state is kept between calls, so they may be made in any order.
 */
package com.altelio.laser.controller.facade.sf.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sf.domain.SfDdDomain;
import com.altelio.laser.controller.facade.sf.domain.SfDdReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 数据字典管理服务接口
 */
@Repository
public class DdServiceRepository extends SupperFacade {

	/**
	 * 保存数据字典管理
	 */
	public HtmlJsonReBean saveDd(SfDdDomain sfDdDomain) {
		// Apart from the arguments, this operation name is all that tells this call apart from the
		// others, which build the map the same way.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.dd.saveDd");
		// Whole domain objects go in through putParamToJson, while ids and states use putParam.
		pmap.putParamToJson("sfDdDomain", sfDdDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取数据字典管理
	 */
	public SfDdReDomain getDd(Integer ddId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.dd.getDd");
		// Sent under the key ddId; the same key is used by updateDdState and deleteDd.
		pmap.putParam("ddId", ddId);
		// The reply is converted into SfDdReDomain, so the result also carries the audit and
		// status fields.
		return htmlIBaseService.senReObject(pmap, SfDdReDomain.class);
	}

	/**
	 * 更新数据字典管理
	 */
	public HtmlJsonReBean updateDd(SfDdDomain sfDdDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.dd.updateDd");
		pmap.putParamToJson("sfDdDomain", sfDdDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新数据字典管理状态
	 */
	public HtmlJsonReBean updateDdState(Integer ddId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.dd.updateDdState");
		pmap.putParam("ddId", ddId);
		pmap.putParam("dataState", dataState);
		// Both the target state and the prior state are sent, each under its own key.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除数据字典管理
	 */
	public HtmlJsonReBean deleteDd(Integer ddId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.dd.deleteDd");
		pmap.putParam("ddId", ddId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询数据字典管理
	 */
	public SupQueryResult<SfDdReDomain> queryDdPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.dd.queryDdPage");
		// The caller's filter and paging map is passed as a single entry under the key map.
		pmap.putParamToJson("map", map);
		// Rows come back typed as SfDdReDomain inside a SupQueryResult.
		return htmlIBaseService.sendReSupObject(pmap, SfDdReDomain.class);
	}
}
