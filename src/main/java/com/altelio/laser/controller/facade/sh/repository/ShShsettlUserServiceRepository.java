/*
 * Spring repository that forwards distribution user operations to a remote service through
 * htmlIBaseService from SupperFacade. Each method names a route of the form sh.shsettlUser plus
 * the method name in a PostParamMap, then adds the id, states, domain object or filter map. Writes
 * return an HtmlJsonReBean, the single read returns a ShShsettlUserReDomain and the page query
 * returns a SupQueryResult of them.
 */
package com.altelio.laser.controller.facade.sh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlUserDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlUserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 分销用户服务接口
 */
@Repository
public class ShShsettlUserServiceRepository extends SupperFacade {

	/**
	 * 保存分销用户
	 */
	public HtmlJsonReBean saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
		// Save and update send the same domain object under the same key, shShsettlUserDomain;
		// only the route name tells the receiving side which operation to perform.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.saveShsettlUser");
		pmap.putParamToJson("shShsettlUserDomain", shShsettlUserDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取分销用户
	 */
	public ShShsettlUserReDomain getShsettlUser(Integer shsettlUserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.getShsettlUser");
		pmap.putParam("shsettlUserId", shsettlUserId);
		return htmlIBaseService.senReObject(pmap, ShShsettlUserReDomain.class);
	}

	/**
	 * 更新分销用户
	 */
	public HtmlJsonReBean updateShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.updateShsettlUser");
		pmap.putParamToJson("shShsettlUserDomain", shShsettlUserDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新分销用户状态
	 */
	public HtmlJsonReBean updateShsettlUserState(Integer shsettlUserId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// The new state, the expected old state and the extra map go as three separate entries,
		// with the map added through putParamToJson.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.updateShsettlUserState");
		pmap.putParam("shsettlUserId", shsettlUserId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除分销用户
	 */
	public HtmlJsonReBean deleteShsettlUser(Integer shsettlUserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.deleteShsettlUser");
		pmap.putParam("shsettlUserId", shsettlUserId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询分销用户
	 */
	public SupQueryResult<ShShsettlUserReDomain> queryShsettlUserPage(Map<String, Object> map) {
		// The filter map is sent whole under the key map; any paging values travel inside it.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlUser.queryShsettlUserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, ShShsettlUserReDomain.class);
	}
}
