/*
 * Exposes the mapping configuration operations as a Spring repository bean extending SupperFacade.
 * Each method creates a PostParamMap named with an sf.mapping operation string, puts its arguments
 * in it, and passes it to the inherited htmlIBaseService. Save, update, state change and delete
 * return an HtmlJsonReBean, while getMapping and queryMappingPage convert the reply into
 * SfMappingReDomain, singly or inside a SupQueryResult. No field is read or written here, so calls
 * are independent of one another.
 */
package com.altelio.laser.controller.facade.sf.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sf.domain.SfMappingDomain;
import com.altelio.laser.controller.facade.sf.domain.SfMappingReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 映射关系设置服务接口
 */
@Repository
public class SfMappingServiceRepository extends SupperFacade {

	/**
	 * 保存映射关系设置
	 */
	public HtmlJsonReBean saveMapping(SfMappingDomain sfMappingDomain) {
		// The operation string is the only part that differs between this and updateMapping, whose
		// map is otherwise built identically.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.mapping.saveMapping");
		// The domain is added through putParamToJson under sfMappingDomain; the id-based methods
		// use putParam instead.
		pmap.putParamToJson("sfMappingDomain", sfMappingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取映射关系设置
	 */
	public SfMappingReDomain getMapping(Integer mappingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.mapping.getMapping");
		// Sent as mappingId, the same key used by updateMappingState and deleteMapping.
		pmap.putParam("mappingId", mappingId);
		// The reply is turned into SfMappingReDomain, so the caller also gets creation time,
		// modification time, memo and state.
		return htmlIBaseService.senReObject(pmap, SfMappingReDomain.class);
	}

	/**
	 * 更新映射关系设置
	 */
	public HtmlJsonReBean updateMapping(SfMappingDomain sfMappingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.mapping.updateMapping");
		// Uses the same sfMappingDomain key as saveMapping.
		pmap.putParamToJson("sfMappingDomain", sfMappingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新映射关系设置状态
	 */
	public HtmlJsonReBean updateMappingState(Integer mappingId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.mapping.updateMappingState");
		pmap.putParam("mappingId", mappingId);
		pmap.putParam("dataState", dataState);
		// The new state and the prior state go in under separate keys within the same map.
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除映射关系设置
	 */
	public HtmlJsonReBean deleteMapping(Integer mappingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.mapping.deleteMapping");
		// Only the id is sent; no state or domain object is needed for deletion.
		pmap.putParam("mappingId", mappingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询映射关系设置
	 */
	public SupQueryResult<SfMappingReDomain> queryMappingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.mapping.queryMappingPage");
		// The caller's map is sent whole as one entry named map.
		pmap.putParamToJson("map", map);
		// The reply is typed as a SupQueryResult whose rows are SfMappingReDomain.
		return htmlIBaseService.sendReSupObject(pmap, SfMappingReDomain.class);
	}
}
