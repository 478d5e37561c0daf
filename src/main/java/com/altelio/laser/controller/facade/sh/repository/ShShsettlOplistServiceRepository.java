/*
 * Spring repository that forwards distribution commission operations to a remote service through
 * htmlIBaseService, inherited from SupperFacade. Each method builds a PostParamMap named by a
 * route string of the form sh.shsettlOplist plus the method name. Ids and states are added with
 * putParam, and domain objects and maps with putParamToJson. Write calls return an HtmlJsonReBean,
 * the single read returns a ShShsettlOplistReDomain and page queries return a SupQueryResult; the
 * class keeps no state of its own.
 */
package com.altelio.laser.controller.facade.sh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlListReDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlOplistDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlOplistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 分销分佣服务接口
 */
@Repository
public class ShShsettlOplistServiceRepository extends SupperFacade {

	/**
	 * 保存分销分佣
	 */
	public HtmlJsonReBean saveShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) {
		// The domain object travels under the key shShsettlOplistDomain. updateShsettlOplist uses
		// the same key, so only the route name separates a save from an update.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.saveShsettlOplist");
		pmap.putParamToJson("shShsettlOplistDomain", shShsettlOplistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取分销分佣
	 */
	public ShShsettlOplistReDomain getShsettlOplist(Integer shsettlOplistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.getShsettlOplist");
		pmap.putParam("shsettlOplistId", shsettlOplistId);
		// senReObject converts the reply into ShShsettlOplistReDomain, so the result carries the
		// audit columns as well as the saved fields.
		return htmlIBaseService.senReObject(pmap, ShShsettlOplistReDomain.class);
	}

	/**
	 * 更新分销分佣
	 */
	public HtmlJsonReBean updateShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.updateShsettlOplist");
		pmap.putParamToJson("shShsettlOplistDomain", shShsettlOplistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新分销分佣状态
	 */
	public HtmlJsonReBean updateShsettlOplistState(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Sends the target state and the caller's expected current state as two separate
		// parameters, plus the extra map serialized under the key map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.updateShsettlOplistState");
		pmap.putParam("shsettlOplistId", shsettlOplistId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除分销分佣
	 */
	public HtmlJsonReBean deleteShsettlOplist(Integer shsettlOplistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.deleteShsettlOplist");
		pmap.putParam("shsettlOplistId", shsettlOplistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询分销分佣
	 */
	public SupQueryResult<ShShsettlOplistReDomain> queryShsettlOplistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.queryShsettlOplistPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, ShShsettlOplistReDomain.class);
	}

	/**
	 * 分佣流水分页
	 */
	public SupQueryResult<ShShsettlListReDomain> queryShsettlListPage(Map<String, Object> map) {
		// Runs on the commission route prefix sh.shsettlOplist but returns ShShsettlListReDomain
		// rows, which carry only audit and state columns.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlOplist.queryShsettlListPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, ShShsettlListReDomain.class);
	}
}
