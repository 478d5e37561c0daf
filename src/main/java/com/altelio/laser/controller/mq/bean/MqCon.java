/*
 * Serves message-broker query data as JSON under /web/mq/query, with each handler returning the
 * injected repository's list as the response body. One endpoint lists broker names. The other
 * three take a brokerName request parameter, which Spring binds by name and leaves null when
 * omitted, and pass it on unchanged.
 */
package com.altelio.laser.controller.mq.bean;

import com.altelio.laser.controller.facade.mq.domain.ConnetMqQueryBean;
import com.altelio.laser.controller.facade.mq.domain.MqQueryBean;
import com.altelio.laser.controller.facade.mq.repository.MqJmsQueryServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * mq查询管理 <br/>
 * <br/>
 * <br/>
 * 
 * 
 * 
 */
@Controller
@RequestMapping("/web/mq/query")
public class MqCon extends SpringmvcController {

	public static String CODE = "mq.query.con";
	
	@Autowired
	private MqJmsQueryServiceRepository mqJmsQueryServiceRepository;
	/**
	 * Supplies the context name that the SpringmvcController base class requests from subclasses.
	 */
	@Override
	protected String getContext() {
		return "query";
	}

	@RequestMapping("queryAllBrokerName.json")
	@ResponseBody
	public List<String> queryAllBrokerName(HttpServletRequest request,HttpServletResponse response){
		// Takes no request input, so every caller gets the same broker list.
		return  mqJmsQueryServiceRepository.queryAllBrokerName();
		
	}
	@RequestMapping("queryConnections.json")
	@ResponseBody
	public List<ConnetMqQueryBean> queryConnections(HttpServletRequest request,HttpServletResponse response,String brokerName){
		// brokerName is forwarded without any check here.
		return mqJmsQueryServiceRepository.queryConnections(brokerName);
	}
	
	@RequestMapping("queryQueues.json")
	@ResponseBody
	public List<MqQueryBean> queryQueues(HttpServletRequest request,HttpServletResponse response,String brokerName){
		return mqJmsQueryServiceRepository.queryQueues(brokerName);
		
	}
	@RequestMapping("queryTopics.json")
	@ResponseBody
	public List<MqQueryBean> queryTopics(HttpServletRequest request,HttpServletResponse response,String brokerName){
		// Mirrors queryQueues, differing only in which repository method is called.
		return mqJmsQueryServiceRepository.queryTopics(brokerName);

	}
}
