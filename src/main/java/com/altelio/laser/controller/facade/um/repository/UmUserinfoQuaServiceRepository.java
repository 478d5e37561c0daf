/*
 * Wraps three remote calls, a paged query, a save and an update. Each names a
 * um.userinfoQua.<method> route in a PostParamMap and passes it to the inherited htmlIBaseService,
 * which returns a SupQueryResult for the query and an HtmlJsonReBean for the writes.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户信息资质服务接口
 */
@Repository
public class UmUserinfoQuaServiceRepository extends SupperFacade {

	/**
	 * 分页查询用户信息资质
	 */
	public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.queryUserinfoQuaPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
	}

	/**
	 * 保存用户信息资质
	 */
	public HtmlJsonReBean saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
		// The save takes UmUserinfoQuaDomain from the rec.domain package, while the query and the
		// update use UmUserinfoQuaReDomain from um.domain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.saveUserinfoQua");
		pmap.putParamToJson("umUserinfoQuaDomain", umUserinfoQuaDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新用户信息资质
	 */
	public HtmlJsonReBean updateUserinfoQua(UmUserinfoQuaReDomain umUserinfoQuaReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.updateUserinfoQua");
		// The update sends a UmUserinfoQuaReDomain under the key umUserinfoQuaDomain, the same key
		// saveUserinfoQua uses, so the receiving side reads both under one name.
		pmap.putParamToJson("umUserinfoQuaDomain", umUserinfoQuaReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
