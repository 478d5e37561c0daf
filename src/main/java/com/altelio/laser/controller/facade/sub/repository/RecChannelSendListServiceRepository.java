/*
 * Sends operations on the channel push detail records through the inherited htmlIBaseService. Each
 * method builds a PostParamMap under a fixed rec.channelsendlist route, adds its arguments, and
 * uses one of three send calls. sendMesReBean is used for writes, senReObject for a single typed
 * read and sendReSupObject for a typed page. The class declares no fields, so its calls need no
 * particular order.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListDomain;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道信息推送流水明细服务接口
 */
@Repository
public class RecChannelSendListServiceRepository extends SupperFacade {

	/**
	 * 保存渠道信息推送流水明细
	 */
	public HtmlJsonReBean saveChannelSendList(RecChannelSendListDomain recChannelSendListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlist.saveChannelsendlist");
		// The bean goes through putParamToJson under the key recChannelSendListDomain. The Bak
		// repository uses a different key for its matching bean.
		pmap.putParamToJson("recChannelSendListDomain", recChannelSendListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取渠道信息推送流水明细
	 */
	public RecChannelSendListReDomain getChannelSendList(Integer channelsendlistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlist.getChannelsendlist");
		// The id is sent with putParam under channelsendlistId. This key differs from the Bak
		// variant's channelsendlistbakId, so the two repositories cannot share parameters.
		pmap.putParam("channelsendlistId", channelsendlistId);
		// The result is typed as the Re subclass, which carries dates and memo beyond what save
		// accepts.
		return htmlIBaseService.senReObject(pmap, RecChannelSendListReDomain.class);
	}

	/**
	 * 更新渠道信息推送流水明细
	 */
	public HtmlJsonReBean updateChannelSendList(RecChannelSendListDomain recChannelSendListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlist.updateChannelsendlist");
		// Uses the same key as save under the update route, so the route string alone separates
		// the two.
		pmap.putParamToJson("recChannelSendListDomain", recChannelSendListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除渠道信息推送流水明细
	 */
	public HtmlJsonReBean deleteChannelSendList(Integer channelsendlistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlist.deleteChannelsendlist");
		// Deletes by integer id only.
		pmap.putParam("channelsendlistId", channelsendlistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询渠道信息推送流水明细
	 */
	public SupQueryResult<RecChannelSendListReDomain> queryChannelSendListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlist.queryChannelsendlistPage");
		// Filters and paging keys come from the caller's map, which is passed whole under the key
		// map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecChannelSendListReDomain.class);
	}

	/**
	 * 更新渠道信息推送流水明细状态
	 */
	public HtmlJsonReBean updateChannelSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendlist.updateChannelsendlistState");
		pmap.putParam("channelsendlistId", channelsendlistId);
		// The target state and the expected current state oldDataState are sent side by side.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// The extra map is serialized next to the scalar values in the same request.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
