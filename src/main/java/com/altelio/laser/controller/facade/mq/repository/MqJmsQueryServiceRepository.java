/*
 * Exposes four broker queries. Each builds a PostParamMap named by a fixed route string, adds the
 * broker name where needed, and passes it with the element class to the inherited
 * htmlIBaseService.getForList. The listing call takes no broker name; the other three each take
 * one.
 */
package com.altelio.laser.controller.facade.mq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.mq.domain.ConnetMqQueryBean;
import com.altelio.laser.controller.facade.mq.domain.MqQueryBean;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * mq查询服务接口
 */
@Repository
public class MqJmsQueryServiceRepository extends SupperFacade {

	/**
	 * 查询所有broker名称
	 */
	public List<String> queryAllBrokerName() {
		// No parameters are added; the route name alone selects the operation.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mq.jmsQuery.queryAllBrokerName");
		return htmlIBaseService.getForList(pmap, String.class);
	}

	/**
	 * 查询broker的连接
	 */
	public List<ConnetMqQueryBean> queryConnections(String brokerName) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mq.jmsQuery.queryConnections");
		// The broker name is added with no check here, so a null or empty name reaches putParam
		// unchanged.
		pmap.putParam("brokerName", brokerName);
		return htmlIBaseService.getForList(pmap, ConnetMqQueryBean.class);
	}

	/**
	 * 查询broker的队列
	 */
	public List<MqQueryBean> queryQueues(String brokerName) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mq.jmsQuery.queryQueues");
		// Queues and topics share MqQueryBean as the element class; only the route string differs
		// between the two calls.
		pmap.putParam("brokerName", brokerName);
		return htmlIBaseService.getForList(pmap, MqQueryBean.class);
	}

	/**
	 * 查询broker的主题
	 */
	public List<MqQueryBean> queryTopics(String brokerName) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mq.jmsQuery.queryTopics");
		// Topics go to their own route but return the same bean type as queues, so callers must
		// track which call produced a list.
		pmap.putParam("brokerName", brokerName);
		return htmlIBaseService.getForList(pmap, MqQueryBean.class);
	}
}
