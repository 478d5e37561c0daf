/*
 * Turns mnschannel record operations into request maps. Each method fills a new PostParamMap named
 * by an mns.mnschannel operation code and hands it to the htmlIBaseService inherited from
 * SupperFacade. Bean arguments and filter maps are added through putParamToJson, and ids and
 * states through putParam. getMnschannel and queryMnschannelPage name MnsMnschannelReDomainBean as
 * the reply type. The remaining calls return HtmlJsonReBean, and nothing is cached between calls.
 */
package com.altelio.laser.controller.facade.mns.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnschannelDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnschannelReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 消息通道管理
 */
@Repository
public class MnschannelServiceRepository extends SupperFacade {

	/**
	 * 保存消息通道管理
	 */
	public HtmlJsonReBean saveMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnschannel.saveMnschannel");
		// The bean is sent as a single JSON value, so all of its fields go together.
		pmap.putParamToJson("mnsMnschannelDomainBean", mnsMnschannelDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取消息通道管理
	 */
	public MnsMnschannelReDomainBean getMnschannel(Integer mnschannelId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnschannel.getMnschannel");
		pmap.putParam("mnschannelId", mnschannelId);
		// senReObject builds an MnsMnschannelReDomainBean from the reply, so callers need no cast.
		return htmlIBaseService.senReObject(pmap, MnsMnschannelReDomainBean.class);
	}

	/**
	 * 更新消息通道管理
	 */
	public HtmlJsonReBean updateMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnschannel.updateMnschannel");
		// Uses the save request's key and bean type; only the operation code differs.
		pmap.putParamToJson("mnsMnschannelDomainBean", mnsMnschannelDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新消息通道管理状态
	 */
	public HtmlJsonReBean updateMnschannelState(Integer mnschannelId, Integer dataState, Integer oldDataState) {
		// The new dataState and the caller-supplied oldDataState are both sent, and neither is
		// validated here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnschannel.updateMnschannelState");
		pmap.putParam("mnschannelId", mnschannelId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除消息通道管理
	 */
	public HtmlJsonReBean deleteMnschannel(Integer mnschannelId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnschannel.deleteMnschannel");
		// The id alone identifies the record to delete.
		pmap.putParam("mnschannelId", mnschannelId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页查询消息通道管理
	 */
	public SupQueryResult<MnsMnschannelReDomainBean> queryMnschannelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mnschannel.queryMnschannelPage");
		// All filter entries travel inside one JSON value under the key map.
		pmap.putParamToJson("map", map);
		// The element class decides how the rows in the returned SupQueryResult are typed.
		return htmlIBaseService.sendReSupObject(pmap, MnsMnschannelReDomainBean.class);
	}
}
