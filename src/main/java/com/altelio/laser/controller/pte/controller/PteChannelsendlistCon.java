/*
 * Single JSON endpoint that loads the send-process detail rows by delegating to the injected
 * repository, with no parameters or checks, and returns the repository's result bean as is.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.repository.PteChannelsendListServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * api渠道数据同步接口定义
 */
@Controller
@RequestMapping(value = "/web/pte/channelsendlist", name = "发送数据明细")
public class PteChannelsendlistCon extends SpringmvcController {
	/**
	 * Log tag prefix; nothing in this controller logs with it.
	 */
	private static String CODE = "pte.channelsendlist.con";

	@Autowired
	private PteChannelsendListServiceRepository pteChannelsendListServiceRepository;

	@Override
	protected String getContext() {
		return "channelsendlist";
	}
	
	/**
	 * 发送处理过程中的数据明细
	 */
	@RequestMapping(value = "loadSendChannelsendlistProcess.json", name = "发送数据明细")
	@ResponseBody
	public HtmlJsonReBean loadSendChannelsendlistProcess() {
		// Any failure handling is left to the repository; this method adds none.
		return pteChannelsendListServiceRepository.loadSendChannelsendlistProcess();
	}
}
