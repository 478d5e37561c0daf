/*
 * Turns each OAuth rights operation into a remote call. Every method builds a PostParamMap named
 * by an "os.oauthRights." route, adds its arguments, and sends it through the htmlIBaseService
 * inherited from SupperFacade. Domain beans and the query map are added as JSON, while ids and
 * states are added as plain parameters. Writes return an HtmlJsonReBean, the get returns one
 * OsOAuthRightsReDomainBean, and the page query returns a SupQueryResult of them. The class holds
 * no fields of its own.
 */
package com.altelio.laser.controller.facade.os.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthRightsDomainBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthRightsReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 外键信息服务接口
 */
@Repository
public class OsOAuthRightsServiceRepository extends SupperFacade {

	/**
	 * 保存外键信息
	 */
	public HtmlJsonReBean saveOAuthRights(OsOAuthRightsDomainBean osOAuthRightsDomainBean) {
		// The route string alone selects the remote operation, so a typo here compiles and only
		// shows up at run time.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthRights.saveOAuthRights");
		pmap.putParamToJson("osOAuthRightsDomainBean", osOAuthRightsDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取外键信息
	 */
	public OsOAuthRightsReDomainBean getOAuthRights(Integer oauthRightsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthRights.getOAuthRights");
		pmap.putParam("oauthRightsId", oauthRightsId);
		// senReObject with the subclass type gives callers the audit fields and dataState that
		// save and update never send.
		return htmlIBaseService.senReObject(pmap, OsOAuthRightsReDomainBean.class);
	}

	/**
	 * 更新外键信息
	 */
	public HtmlJsonReBean updateOAuthRights(OsOAuthRightsDomainBean osOAuthRightsDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthRights.updateOAuthRights");
		pmap.putParamToJson("osOAuthRightsDomainBean", osOAuthRightsDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新外键信息状态
	 */
	public HtmlJsonReBean updateOAuthRightsState(Integer oauthRightsId, Integer dataState, Integer oldDataState) {
		// The id, the new state and the previous state are each added as separate plain
		// parameters, not as one JSON object.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthRights.updateOAuthRightsState");
		pmap.putParam("oauthRightsId", oauthRightsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除外键信息
	 */
	public HtmlJsonReBean deleteOAuthRights(Integer oauthRightsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthRights.deleteOAuthRights");
		pmap.putParam("oauthRightsId", oauthRightsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询外键信息
	 */
	public SupQueryResult<OsOAuthRightsReDomainBean> queryOAuthRightsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthRights.queryOAuthRightsPage");
		// The page query sends the caller's map whole as JSON under the key map, and the result is
		// typed to OsOAuthRightsReDomainBean.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OsOAuthRightsReDomainBean.class);
	}
}
