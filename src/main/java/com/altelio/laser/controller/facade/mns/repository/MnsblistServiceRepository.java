/*
 * Turns mnsblist record operations into request maps. Each method builds a PostParamMap named by
 * an mns.mnsblist operation code, adds its arguments, and passes the map to the htmlIBaseService
 * inherited from SupperFacade. Beans and filter maps go through putParamToJson, while ids and
 * states go through putParam. The get and page calls return MnsMnsblistReDomainBean results, and
 * the rest return the HtmlJsonReBean as received. Calls share no state.
 */
package com.altelio.laser.controller.facade.mns.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsblistDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsblistReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 已发送消息管理
 */
@Repository
public class MnsblistServiceRepository extends SupperFacade {

	/**
	 * 保存已发送消息管理
	 */
	public HtmlJsonReBean saveMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsblist.saveMnsblist");
		// The whole bean is serialized under one key; updateMnsblist reuses that key.
		pmap.putParamToJson("mnsMnsblistDomainBean", mnsMnsblistDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取已发送消息管理
	 */
	public MnsMnsblistReDomainBean getMnsblist(Integer mnsblistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsblist.getMnsblist");
		pmap.putParam("mnsblistId", mnsblistId);
		// Passing the class lets senReObject return the typed bean directly.
		return htmlIBaseService.senReObject(pmap, MnsMnsblistReDomainBean.class);
	}

	/**
	 * 更新已发送消息管理
	 */
	public HtmlJsonReBean updateMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsblist.updateMnsblist");
		// Differs from saveMnsblist only in its operation code.
		pmap.putParamToJson("mnsMnsblistDomainBean", mnsMnsblistDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新已发送消息管理状态
	 */
	public HtmlJsonReBean updateMnsblistState(Integer mnsblistId, Integer dataState, Integer oldDataState) {
		// The id, target state and previous state are sent as three plain values, and no check
		// between them happens here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsblist.updateMnsblistState");
		pmap.putParam("mnsblistId", mnsblistId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除已发送消息管理
	 */
	public HtmlJsonReBean deleteMnsblist(Integer mnsblistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsblist.deleteMnsblist");
		// Only the id is carried by the delete request.
		pmap.putParam("mnsblistId", mnsblistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询已发送消息管理
	 */
	public SupQueryResult<MnsMnsblistReDomainBean> queryMnsblistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnsblist.queryMnsblistPage");
		// The caller's filters are sent as one JSON value under the key map.
		pmap.putParamToJson("map", map);
		// Rows in the SupQueryResult are typed as MnsMnsblistReDomainBean, with the added dates,
		// memo and dataState.
		return htmlIBaseService.sendReSupObject(pmap, MnsMnsblistReDomainBean.class);
	}
}
