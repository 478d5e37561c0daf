/*
 * Turns each OAuth env operation into a remote call. Each method builds a PostParamMap named by an
 * "os.oauthEnv." route, adds arguments, and sends it through the inherited htmlIBaseService.
 * Domain objects and the filter map are added as JSON, and ids and states as plain parameters.
 * Writes return an HtmlJsonReBean, getOAuthEnv returns an OsOAuthEnvReDomain, and the page query
 * returns a SupQueryResult of them. The class holds no state of its own.
 */
package com.altelio.laser.controller.facade.os.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthEnvDomain;
import com.altelio.laser.controller.facade.os.domain.OsOAuthEnvReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 匹配信息服务接口
 */
@Repository
public class OsOAuthEnvServiceRepository extends SupperFacade {

	/**
	 * 保存匹配信息
	 */
	public HtmlJsonReBean saveOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthEnv.saveOAuthEnv");
		// The domain goes under the key osOAuthEnvDomain, the same key that updateOAuthEnv uses.
		pmap.putParamToJson("osOAuthEnvDomain", osOAuthEnvDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取匹配信息
	 */
	public OsOAuthEnvReDomain getOAuthEnv(Integer oauthEnvId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthEnv.getOAuthEnv");
		pmap.putParam("oauthEnvId", oauthEnvId);
		// The reply is converted into OsOAuthEnvReDomain, the subclass, so audit and state fields
		// come back even though save and update send only the base type.
		return htmlIBaseService.senReObject(pmap, OsOAuthEnvReDomain.class);
	}

	/**
	 * 更新匹配信息
	 */
	public HtmlJsonReBean updateOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthEnv.updateOAuthEnv");
		pmap.putParamToJson("osOAuthEnvDomain", osOAuthEnvDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新匹配信息状态
	 */
	public HtmlJsonReBean updateOAuthEnvState(Integer oauthEnvId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthEnv.updateOAuthEnvState");
		pmap.putParam("oauthEnvId", oauthEnvId);
		// The record's previous state travels in oldDataState alongside the new dataState, and
		// both are Integers that may be null.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除匹配信息
	 */
	public HtmlJsonReBean deleteOAuthEnv(Integer oauthEnvId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthEnv.deleteOAuthEnv");
		pmap.putParam("oauthEnvId", oauthEnvId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询匹配信息
	 */
	public SupQueryResult<OsOAuthEnvReDomain> queryOAuthEnvPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthEnv.queryOAuthEnvPage");
		// The whole filter map is serialized as one JSON value under the key map, rather than sent
		// as separate parameters.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OsOAuthEnvReDomain.class);
	}
}
