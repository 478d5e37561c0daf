/*
 * Turns mnsconfig record operations into request maps. Each method creates a PostParamMap named by
 * an mns.mnsconfig operation code, adds its arguments, and calls the htmlIBaseService inherited
 * from SupperFacade. Beans and filter maps are serialized with putParamToJson, and ids and states
 * are added with putParam. The get and page calls ask for MnsMnsconfigReDomainBean replies, and
 * the others return HtmlJsonReBean. No state is kept across calls.
 */
package com.altelio.laser.controller.facade.mns.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsconfigDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsconfigReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 消息配置管理
 */
@Repository
public class MnsconfigServiceRepository extends SupperFacade {

	/**
	 * 保存消息配置管理
	 */
	public HtmlJsonReBean saveMnsconfig(MnsMnsconfigDomainBean mnsMnsconfigDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsconfig.saveMnsconfig");
		// The bean is serialized under one key, which updateMnsconfig also uses.
		pmap.putParamToJson("mnsMnsconfigDomainBean", mnsMnsconfigDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取消息配置管理
	 */
	public MnsMnsconfigReDomainBean getMnsconfig(Integer mnsconfigId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsconfig.getMnsconfig");
		pmap.putParam("mnsconfigId", mnsconfigId);
		// The reply comes back typed as MnsMnsconfigReDomainBean, which adds dates, memo and
		// dataState to the saved fields.
		return htmlIBaseService.senReObject(pmap, MnsMnsconfigReDomainBean.class);
	}

	/**
	 * 更新消息配置管理
	 */
	public HtmlJsonReBean updateMnsconfig(MnsMnsconfigDomainBean mnsMnsconfigDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsconfig.updateMnsconfig");
		// Only the operation code distinguishes this request from saveMnsconfig.
		pmap.putParamToJson("mnsMnsconfigDomainBean", mnsMnsconfigDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新消息配置管理状态
	 */
	public HtmlJsonReBean updateMnsconfigState(Integer mnsconfigId, Integer dataState, Integer oldDataState) {
		// Carries the target and previous state as separate plain values, and does not compare
		// them itself.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsconfig.updateMnsconfigState");
		pmap.putParam("mnsconfigId", mnsconfigId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除消息配置管理
	 */
	public HtmlJsonReBean deleteMnsconfig(Integer mnsconfigId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsconfig.deleteMnsconfig");
		// Deletion is addressed by the id alone.
		pmap.putParam("mnsconfigId", mnsconfigId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询消息配置管理
	 */
	public SupQueryResult<MnsMnsconfigReDomainBean> queryMnsconfigPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsconfig.queryMnsconfigPage");
		// The filter map is sent as one JSON value under the key map.
		pmap.putParamToJson("map", map);
		// Typed rows come back inside a SupQueryResult because the element class is passed here.
		return htmlIBaseService.sendReSupObject(pmap, MnsMnsconfigReDomainBean.class);
	}
}
