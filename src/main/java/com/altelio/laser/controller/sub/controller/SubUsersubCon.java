/*
 * Exposes two JSON endpoints under /web/sub/pool, each handing a fixed tenant code to the injected
 * subscription repository and returning what that call produces.
 */
package com.altelio.laser.controller.sub.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.repository.SubUsersubServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sub/pool", name = "订阅")
public class SubUsersubCon extends SpringmvcController {
	private static String CODE = "sub.subpool.con";
	@Autowired
	private SubUsersubServiceRepository subUsersubServiceRepository;

	/**
	 * Context name supplied to the SpringmvcController base.
	 */
	@Override
	protected String getContext() {
		return "subpool";
	}

	@RequestMapping(value = "querySubPool.json", name = "订阅池")
	@ResponseBody
	public int querySubPool() {
		String tenantCode = "";
		logger.info("querySubPool----------------------------------------------------");

		// The repository's int is serialized directly as the response body, with no wrapping bean.
		int result = subUsersubServiceRepository.subPool(tenantCode);
		return result;
	}

	@RequestMapping(value = "scheduler.json", name = "定时器")
	@ResponseBody
	public HtmlJsonReBean scheduler() {
		String tenantCode = "";
		 subUsersubServiceRepository.scheduler(tenantCode);

		// Whatever the scheduler call does, this endpoint returns no HtmlJsonReBean to the caller.
		return null;
	}
}
