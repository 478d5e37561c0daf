/*
 * Turns accept-setting record operations into request maps. Each method creates a PostParamMap
 * named by an mns.acceptSetting operation code, adds its arguments, and calls the htmlIBaseService
 * inherited from SupperFacade. The bean and the filter map are serialized with putParamToJson, and
 * ids and states are added with putParam. getAcceptSetting and queryAcceptSettingPage pass a class
 * so their reply comes back typed. No fields are kept, so every call is independent of the others.
 */
package com.altelio.laser.controller.facade.mns.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mns.domain.MnsAcceptSettingDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsAcceptSettingReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 消息接收者管理
 */
@Repository
public class MnsAcceptSettingServiceRepository extends SupperFacade {

	/**
	 * 保存消息接收者管理
	 */
	public HtmlJsonReBean saveAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean) {
		// A fresh map per call keeps parallel requests from mixing parameters in this shared
		// Spring bean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.acceptSetting.saveAcceptSetting");
		pmap.putParamToJson("mnsAcceptSettingDomainBean", mnsAcceptSettingDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取消息接收者管理
	 */
	public MnsAcceptSettingReDomainBean getAcceptSetting(Integer acceptSettingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.acceptSetting.getAcceptSetting");
		pmap.putParam("acceptSettingId", acceptSettingId);
		// The reply is turned into an MnsAcceptSettingReDomainBean, which adds dates, memo and
		// dataState to the saved fields.
		return htmlIBaseService.senReObject(pmap, MnsAcceptSettingReDomainBean.class);
	}

	/**
	 * 更新消息接收者管理
	 */
	public HtmlJsonReBean updateAcceptSetting(MnsAcceptSettingDomainBean mnsAcceptSettingDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.acceptSetting.updateAcceptSetting");
		// Same key and bean type as the save request; the operation code alone separates create
		// from update.
		pmap.putParamToJson("mnsAcceptSettingDomainBean", mnsAcceptSettingDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新消息接收者管理状态
	 */
	public HtmlJsonReBean updateAcceptSettingState(Integer acceptSettingId, Integer dataState, Integer oldDataState) {
		// Sends the target dataState together with the caller's oldDataState as separate values,
		// with no comparison made here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.acceptSetting.updateAcceptSettingState");
		pmap.putParam("acceptSettingId", acceptSettingId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除消息接收者管理
	 */
	public HtmlJsonReBean deleteAcceptSetting(Integer acceptSettingId) {
		// Deletion needs only the id, so the caller does not have to fetch the record first.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.acceptSetting.deleteAcceptSetting");
		pmap.putParam("acceptSettingId", acceptSettingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询消息接收者管理
	 */
	public SupQueryResult<MnsAcceptSettingReDomainBean> queryAcceptSettingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.acceptSetting.queryAcceptSettingPage");
		// Every filter entry travels inside one JSON value under the key map, so new filters need
		// no change to this method.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MnsAcceptSettingReDomainBean.class);
	}
}
