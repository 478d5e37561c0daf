/*
 * Exposes one JSON endpoint that reports pipeline job load by passing straight through to the
 * injected job repository, with no parameters or checks of its own.
 */
package com.altelio.laser.controller.mc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mc.repository.ChannelJobServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/mc/channel", name = "管道任务调度")
public class ChannelCon extends SpringmvcController {

	/**
	 * Log key prefix, the same value McChannelCon uses under the same base path.
	 */
	private static String CODE = "mc.channel.con";

	@Autowired
	private ChannelJobServiceRepository channelJobServiceRepository;

	@Override
	protected String getContext() {
		return "channel";
	}
	/**
	 *管道负载调度
	 */
	@RequestMapping("queryChannelJobLoad.json")
	@ResponseBody
	public HtmlJsonReBean queryChannelJobLoad() {
		// The repository's response bean is returned as is and serialized to JSON by ResponseBody.
		return channelJobServiceRepository.queryChannelJobLoad();
	}

}
