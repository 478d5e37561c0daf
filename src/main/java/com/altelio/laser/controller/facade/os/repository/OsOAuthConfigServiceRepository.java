/*
 * Turns each OAuth config operation into a remote call. Every method builds a PostParamMap named
 * by an "os.oauthConfig." route, adds its arguments, and sends it through the htmlIBaseService
 * inherited from SupperFacade. Domain objects and the query map go in as JSON, while ids and
 * states go in as plain parameters. Writes return an HtmlJsonReBean, the get returns one
 * OsOAuthConfigReDomain, and the page query returns a SupQueryResult of them. The class keeps no
 * state of its own, so its methods can be called in any order.
 */
package com.altelio.laser.controller.facade.os.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthConfigDomain;
import com.altelio.laser.controller.facade.os.domain.OsOAuthConfigReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户登录信息服务接口
 */
@Repository
public class OsOAuthConfigServiceRepository extends SupperFacade {

	/**
	 * 保存用户登录信息
	 */
	public HtmlJsonReBean saveOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) {
		// The route string is the only thing naming the remote operation, so a misspelling there
		// is not caught when compiling.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthConfig.saveOAuthConfig");
		pmap.putParamToJson("osOAuthConfigDomain", osOAuthConfigDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取用户登录信息
	 */
	public OsOAuthConfigReDomain getOAuthConfig(Integer oauthConfigId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthConfig.getOAuthConfig");
		pmap.putParam("oauthConfigId", oauthConfigId);
		// Passing the class makes the reply come back as an OsOAuthConfigReDomain, so callers also
		// get its timestamps, memo and data state.
		return htmlIBaseService.senReObject(pmap, OsOAuthConfigReDomain.class);
	}

	/**
	 * 更新用户登录信息
	 */
	public HtmlJsonReBean updateOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthConfig.updateOAuthConfig");
		pmap.putParamToJson("osOAuthConfigDomain", osOAuthConfigDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新用户登录信息状态
	 */
	public HtmlJsonReBean updateOAuthConfigListState(Integer oauthConfigId, Integer dataState, Integer oldDataState) {
		// The route ends in updateOAuthConfigState even though this method is named
		// updateOAuthConfigListState. Trace the call by the route string, not by the method name.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthConfig.updateOAuthConfigState");
		pmap.putParam("oauthConfigId", oauthConfigId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户登录信息
	 */
	public HtmlJsonReBean deleteOAuthConfig(Integer oauthConfigId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthConfig.deleteOAuthConfig");
		pmap.putParam("oauthConfigId", oauthConfigId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询用户登录信息
	 */
	public SupQueryResult<OsOAuthConfigReDomain> queryOAuthConfigPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthConfig.queryOAuthConfigPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OsOAuthConfigReDomain.class);
	}
}
