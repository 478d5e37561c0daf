/*
 * Serves JSON endpoints for MQ server records: save, get, update, delete, paged query, state
 * change and a cache load, all forwarded to the injected MqServiceRepository. Unlike the channel
 * controller, every id here arrives as a String, is checked with StringUtils.isBlank, then parsed
 * with Integer.valueOf before the repository call. Save and update endpoints stamp the request's
 * tenant code on the bean first.
 */
package com.altelio.laser.controller.mc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelListReDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McMqserverDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McMqserverReDomainBean;
import com.altelio.laser.controller.facade.mc.repository.MqServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/mc/mcmqserver", name = "Mq服务管理信息")
public class McmqserverCon extends SpringmvcController {

	/**
	 * Log key prefix, combined with the method name, e.g. "mc.mcmqserver.con.saveMcmqserver".
	 */
	private static String CODE = "mc.mcmqserver.con";

	@Autowired
	private MqServiceRepository mqServiceRepository;

	@Override
	protected String getContext() {
		return "mcmqserver";
	}

	/**
	 * 新增Mq服务管理信息容器
	 */
	@RequestMapping(value = "saveMcmqserver.json", name = "增加Mq服务管理信息")
	@ResponseBody
	public HtmlJsonReBean saveMcmqserver(HttpServletRequest request, McMqserverDomainBean mcmqserverDomain) {
		if (null == mcmqserverDomain) {
			this.logger.error(CODE + ".saveMcmqserver", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is taken from the request through the base controller and overwrites any
		// value bound from the client.
		mcmqserverDomain.setTenantCode(getTenantCode(request));
		return mqServiceRepository.saveMcMqserver(mcmqserverDomain);
	}

	/**
	 * 获取Mq服务管理信息信息
	 */
	@RequestMapping(value = "getMcmqserver.json", name = "获取Mq服务管理信息信息")
	@ResponseBody
	public McMqserverReDomainBean getMcmqserver(String mqserverId) {
		// A blank id yields a null body; a non-blank, non-numeric id such as "x1" makes
		// Integer.valueOf throw NumberFormatException.
		if (StringUtils.isBlank(mqserverId)) {
			this.logger.error(CODE + ".getMcmqserver", "param is null");
			return null;
		}
		return mqServiceRepository.getMqserver(Integer.valueOf(mqserverId));
	}

	/**
	 * 更新Mq服务管理信息
	 */
	@RequestMapping(value = "updateMcmqserver.json", name = "更新Mq服务管理信息")
	@ResponseBody
	public HtmlJsonReBean updateMcmqserver(HttpServletRequest request, McMqserverDomainBean mcmqserverDomain) {
		if (null == mcmqserverDomain) {
			this.logger.error(CODE + ".updateMcmqserver", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		mcmqserverDomain.setTenantCode(getTenantCode(request));
		return mqServiceRepository.updateMqserver(mcmqserverDomain);
	}

	/**
	 * 删除Mq服务管理信息
	 */
	@RequestMapping(value = "deleteMcmqserver.json", name = "删除Mq服务管理信息")
	@ResponseBody
	public HtmlJsonReBean deleteMcmqserver(String mqserverId) {
		if (StringUtils.isBlank(mqserverId)) {
			this.logger.error(CODE + ".deleteMcmqserver", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same parsing as getMcmqserver, so a non-numeric id fails before the delete reaches the
		// repository.
		return mqServiceRepository.deleteMcMqserverById(Integer.valueOf(mqserverId));
	}

	/**
	 * 查询Mq服务管理信息分页列表
	 */
	@RequestMapping(value = "queryMcmqserverPage.json", name = "查询Mq服务管理信息分页列表")
	@ResponseBody
	public SupQueryResult<McMqserverReDomainBean> queryMcmqserverPage(HttpServletRequest request) {
		// The order and fuzzy flags are added only to a non-null parameter map; a null map is
		// forwarded as is.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mqServiceRepository.queryMcMqserverPage(param);
	}

	/**
	 * 更新Mq服务管理信息状态
	 */
	@RequestMapping(value = "updateMcmqserverState.json", name = "更新Mq服务管理信息状态")
	@ResponseBody
	public HtmlJsonReBean updateMcmqserverState(String mqserverId, Integer dataState, Integer oldDataState) {
		// dataState and oldDataState are passed through unchecked, so either may be null when
		// absent from the request.
		if (StringUtils.isBlank(mqserverId)) {
			this.logger.error(CODE + ".updateMcmqserverState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mqServiceRepository.updateMqserverState(Integer.valueOf(mqserverId), dataState, oldDataState);
	}

	/**
	 * Mqserver加载CACHE
	 */
	@RequestMapping(value = "queryMqserverLoadCache.json", name = "Mqserver加载CACHE")
	@ResponseBody
	public HtmlJsonReBean queryMqserverLoadCache() {
		// No input is read; the repository's result bean is returned unchanged.
		return mqServiceRepository.queryLoadMqToInit();
	}
}
