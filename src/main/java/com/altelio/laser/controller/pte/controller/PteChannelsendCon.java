/*
 * Single JSON endpoint that triggers channel data sending by delegating straight to the injected
 * repository and returning its result bean.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.repository.PteChannelsendServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * api渠道数据同步接口定义
 */
@Controller
@RequestMapping(value = "/web/pte/channelsend", name = "发送数据")
public class PteChannelsendCon extends SpringmvcController {
	/**
	 * Log tag prefix; no method here logs with it.
	 */
	private static String CODE = "pte.channelsend.con";

	@Autowired
	private PteChannelsendServiceRepository pteChannelsendServiceRepository;

	@Override
	protected String getContext() {
		return "channelsend";
	}
	/**
	 * 发送数据
	 */
	@RequestMapping(value = "autoSend.json", name = "发送数据")
	@ResponseBody
	public HtmlJsonReBean autoSend() {
		// Takes no parameters and performs no check; the repository decides what gets sent.
		return pteChannelsendServiceRepository.autoSend();
	}
}
