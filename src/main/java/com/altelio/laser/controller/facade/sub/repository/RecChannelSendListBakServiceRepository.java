/*
 * Turns each operation on the second channel push detail records into a call through the
 * htmlIBaseService inherited from SupperFacade. Every method builds a PostParamMap named by a
 * fixed route string, adds its arguments and sends it. Writes return the HtmlJsonReBean from
 * sendMesReBean, the single read is typed through senReObject, and the page query comes back as a
 * SupQueryResult through sendReSupObject. The class declares no fields of its own, so its methods
 * can be called in any order.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListBakDomain;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListBakReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道信息推送流水明细2服务接口
 */
@Repository
public class RecChannelSendListBakServiceRepository extends SupperFacade {

	/**
	 * 保存渠道信息推送流水明细2
	 */
	public HtmlJsonReBean saveChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) {
		// The route name and parameter keys are string literals with no compile-time check, so a
		// typo only shows up when the call runs.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlistbak.saveChannelsendlistbak");
		// The whole bean goes in through putParamToJson, while plain ids elsewhere use putParam.
		pmap.putParamToJson("recChannelSendListBakDomain", recChannelSendListBakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取渠道信息推送流水明细2
	 */
	public RecChannelSendListBakReDomain getChannelSendListBak(Integer channelsendlistbakId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlistbak.getChannelsendlistbak");
		// The id is added with putParam as a single value rather than through the JSON path used
		// for beans and maps.
		pmap.putParam("channelsendlistbakId", channelsendlistbakId);
		// The reply is typed as the Re subclass, so dates and memo are readable on the result even
		// though save takes the base bean.
		return htmlIBaseService.senReObject(pmap, RecChannelSendListBakReDomain.class);
	}

	/**
	 * 更新渠道信息推送流水明细2
	 */
	public HtmlJsonReBean updateChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlistbak.updateChannelsendlistbak");
		// Uses the same parameter key as save but a different route, so only the route string
		// tells an update from an insert.
		pmap.putParamToJson("recChannelSendListBakDomain", recChannelSendListBakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除渠道信息推送流水明细2
	 */
	public HtmlJsonReBean deleteChannelSendListBak(Integer channelsendlistbakId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlistbak.deleteChannelsendlistbak");
		// Deletes by integer id alone. Neither the code nor the tenant is sent.
		pmap.putParam("channelsendlistbakId", channelsendlistbakId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询渠道信息推送流水明细2
	 */
	public SupQueryResult<RecChannelSendListBakReDomain> queryChannelSendListBakPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlistbak.queryChannelsendlistbakPage");
		// The caller's filter map, including whatever paging keys it holds, goes through
		// putParamToJson under the key map.
		pmap.putParamToJson("map", map);
		// Each row of the page is typed as RecChannelSendListBakReDomain.
		return htmlIBaseService.sendReSupObject(pmap, RecChannelSendListBakReDomain.class);
	}

	/**
	 * 更新渠道信息推送流水明细2状态
	 */
	public HtmlJsonReBean updateChannelSendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlistbak.updateChannelsendlistbakState");
		pmap.putParam("channelsendlistbakId", channelsendlistbakId);
		// The new state and the expected current state oldDataState are sent together in one
		// message.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// The extra map travels as JSON next to the scalar parameters.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
