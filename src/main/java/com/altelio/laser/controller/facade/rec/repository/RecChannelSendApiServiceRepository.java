/*
 * Exposes save, get, update, delete, paged query and state change for API-configuration records as
 * remote calls through the inherited htmlIBaseService. Every method follows one pattern: it names
 * an operation under the prefix rec.channelsendApi, puts ids with putParam and objects or maps
 * with putParamToJson, then sends. Writes return HtmlJsonReBean, and reads are typed as
 * RecChannelSendApiReDomain. There are no fields, so methods can be called in any order.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiDomain;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * API配置服务接口
 */
@Repository
public class RecChannelSendApiServiceRepository extends SupperFacade {

	/**
	 * 保存API配置
	 */
	public HtmlJsonReBean saveChannelSendApi(RecChannelSendApiDomain recChannelSendApiDomain) {
		// This prefix differs from the condition repository's rec.channelsendApiconf only by its
		// suffix, so a slip in either string would send the call to the other record type.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApi.saveChannelsendApi");
		pmap.putParamToJson("recChannelSendApiDomain", recChannelSendApiDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取API配置
	 */
	public RecChannelSendApiReDomain getChannelSendApi(Integer channelsendApiId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApi.getChannelsendApi");
		pmap.putParam("channelsendApiId", channelsendApiId);
		// senReObject maps the reply onto RecChannelSendApiReDomain; get works from the integer id
		// alone, while save and update send the whole domain object.
		return htmlIBaseService.senReObject(pmap, RecChannelSendApiReDomain.class);
	}

	/**
	 * 更新API配置
	 */
	public HtmlJsonReBean updateChannelSendApi(RecChannelSendApiDomain recChannelSendApiDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApi.updateChannelsendApi");
		pmap.putParamToJson("recChannelSendApiDomain", recChannelSendApiDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除API配置
	 */
	public HtmlJsonReBean deleteChannelSendApi(Integer channelsendApiId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApi.deleteChannelsendApi");
		pmap.putParam("channelsendApiId", channelsendApiId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询API配置
	 */
	public SupQueryResult<RecChannelSendApiReDomain> queryChannelSendApiPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApi.queryChannelsendApiPage");
		// The map is sent as one JSON parameter named map, and each element of the returned
		// SupQueryResult is typed as RecChannelSendApiReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecChannelSendApiReDomain.class);
	}

	/**
	 * 更新API配置状态
	 */
	public HtmlJsonReBean updateChannelSendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// The new state and the old state travel together with the id, and the map is added last
		// as JSON. An empty map is still added, because no condition guards the call.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApi.updateChannelsendApiState");
		pmap.putParam("channelsendApiId", channelsendApiId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
