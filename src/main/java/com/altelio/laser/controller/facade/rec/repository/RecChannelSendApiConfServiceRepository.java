/*
 * Turns six operations on API-condition records into remote calls. Each method builds a
 * PostParamMap named by a dotted operation string, adds its arguments, and hands the map to the
 * htmlIBaseService inherited from SupperFacade. Save, update, delete and state change return an
 * HtmlJsonReBean. The single lookup returns a RecChannelSendApiConfReDomain, and the page query
 * returns a SupQueryResult of that type. The class declares no fields, so calls share no state and
 * need no order.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiConfDomain;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiConfReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * API条件服务接口
 */
@Repository
public class RecChannelSendApiConfServiceRepository extends SupperFacade {

	/**
	 * 保存API条件
	 */
	public HtmlJsonReBean saveChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) {
		// The operation string is the only thing that tells these calls apart. All six use the
		// prefix rec.channelsendApiconf, which is spelled in lower case unlike the Java method
		// names, so copy it exactly when adding a method.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApiconf.saveChannelsendApiconf");
		// The whole domain object goes in through putParamToJson under the key
		// recChannelSendApiConfDomain, while plain ids elsewhere use putParam; renaming the key
		// changes what the call carries.
		pmap.putParamToJson("recChannelSendApiConfDomain", recChannelSendApiConfDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取API条件
	 */
	public RecChannelSendApiConfReDomain getChannelSendApiConf(Integer channelsendApiconfId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApiconf.getChannelsendApiconf");
		pmap.putParam("channelsendApiconfId", channelsendApiconfId);
		// Because senReObject is given the class, the reply comes back typed as the Re subclass
		// rather than the RecChannelSendApiConfDomain that save and update accept.
		return htmlIBaseService.senReObject(pmap, RecChannelSendApiConfReDomain.class);
	}

	/**
	 * 更新API条件
	 */
	public HtmlJsonReBean updateChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApiconf.updateChannelsendApiconf");
		pmap.putParamToJson("recChannelSendApiConfDomain", recChannelSendApiConfDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除API条件
	 */
	public HtmlJsonReBean deleteChannelSendApiConf(Integer channelsendApiconfId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApiconf.deleteChannelsendApiconf");
		pmap.putParam("channelsendApiconfId", channelsendApiconfId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询API条件
	 */
	public SupQueryResult<RecChannelSendApiConfReDomain> queryChannelSendApiConfPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApiconf.queryChannelsendApiconfPage");
		// The caller's filter map is added whole under the key map; this method adds no paging or
		// filter values of its own.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecChannelSendApiConfReDomain.class);
	}

	/**
	 * 更新API条件状态
	 */
	public HtmlJsonReBean updateChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rec.channelsendApiconf.updateChannelsendApiconfState");
		// The record id, the new dataState and the previous oldDataState go in as three separate
		// parameters, followed by the extra map as JSON; none of them is checked for null here.
		pmap.putParam("channelsendApiconfId", channelsendApiconfId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
