/*
 * Sends operations on the backup copies of user-information push records to the remote service.
 * Each method packs its arguments into a PostParamMap named rec.channelsendBak plus an action, and
 * passes it to the htmlIBaseService inherited from SupperFacade. Single reads and paged reads both
 * map replies onto RecChannelSendBakReDomain, while writes hand back the HtmlJsonReBean as
 * received. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendBakDomain;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendBakReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户信息推送流水_BAK服务接口
 */
@Repository
public class RecChannelSendBakServiceRepository extends SupperFacade {

	/**
	 * 保存用户信息推送流水_BAK
	 */
	public HtmlJsonReBean saveChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) {
		// The domain object is serialized under the key recChannelSendBakDomain. Update uses the
		// same key, so both calls carry an identical payload shape.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendBak.saveChannelsendBak");
		pmap.putParamToJson("recChannelSendBakDomain", recChannelSendBakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取用户信息推送流水_BAK
	 */
	public RecChannelSendBakReDomain getChannelSendBak(Integer channelsendBakId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendBak.getChannelsendBak");
		pmap.putParam("channelsendBakId", channelsendBakId);
		// The id is passed as an Integer and may be null, since nothing here checks it; the reply
		// is typed by the class given to senReObject.
		return htmlIBaseService.senReObject(pmap, RecChannelSendBakReDomain.class);
	}

	/**
	 * 更新用户信息推送流水_BAK
	 */
	public HtmlJsonReBean updateChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendBak.updateChannelsendBak");
		pmap.putParamToJson("recChannelSendBakDomain", recChannelSendBakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户信息推送流水_BAK
	 */
	public HtmlJsonReBean deleteChannelSendBak(Integer channelsendBakId) {
		// Delete sends only the id under channelsendBakId, which is the same key that get uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendBak.deleteChannelsendBak");
		pmap.putParam("channelsendBakId", channelsendBakId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询用户信息推送流水_BAK
	 */
	public SupQueryResult<RecChannelSendBakReDomain> queryChannelSendBakPage(Map<String, Object> map) {
		// Filtering and paging are wholly up to the caller's map, which is put as JSON under map
		// before sendReSupObject wraps the reply as a SupQueryResult.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendBak.queryChannelsendBakPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecChannelSendBakReDomain.class);
	}

	/**
	 * 更新用户信息推送流水_BAK状态
	 */
	public HtmlJsonReBean updateChannelSendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// The parameter order here is id, dataState, oldDataState, then map, and the keys match
		// the argument names exactly.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendBak.updateChannelsendBakState");
		pmap.putParam("channelsendBakId", channelsendBakId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
