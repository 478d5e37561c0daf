/*
 * Serves JSON endpoints for two record kinds, channels and their list entries (flow nodes), each
 * with save, get, update, delete, paged query and state change, plus one endpoint that asks the
 * repository to load channels into a cache. Every handler runs a small guard, sometimes adds
 * request-derived data, and forwards to the single injected ChannelServiceRepository, returning
 * its result unchanged. A failed guard returns an error bean with message "null", or a null body
 * for the get endpoints, without calling the repository. Save and update endpoints stamp the
 * tenant code from the request before forwarding.
 */
package com.altelio.laser.controller.mc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelListDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelListReDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelReDomainBean;
import com.altelio.laser.controller.facade.mc.repository.ChannelServiceRepository;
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
@RequestMapping(value = "/web/mc/channel", name = "Mq服务管理信息")
public class McChannelCon extends SpringmvcController {

	/**
	 * Joined with the method name to form the log key, e.g. "mc.channel.con.saveChannel".
	 */
	private static String CODE = "mc.channel.con";

	@Autowired
	private ChannelServiceRepository channelServiceRepository;

	@Override
	protected String getContext() {
		return "channel";
	}

	/**
	 * 新增Mq服务管理信息容器
	 */
	@RequestMapping(value = "saveChannel.json", name = "增加Mq服务管理信息")
	@ResponseBody
	public HtmlJsonReBean saveChannel(HttpServletRequest request, McChannelDomainBean mcChannelDomainBean) {
		// A missing bean is logged and answered with an error bean whose message is "null", and
		// the repository is not called.
		if (null == mcChannelDomainBean) {
			this.logger.error(CODE + ".saveChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code comes from the request through the base controller and replaces whatever
		// tenant code the client bound into the bean.
		mcChannelDomainBean.setTenantCode(getTenantCode(request));
		return channelServiceRepository.saveMcChannel(mcChannelDomainBean);
	}

	/**
	 * 获取Mq服务管理信息信息
	 */
	@RequestMapping(value = "getChannel.json", name = "获取Mq服务管理信息信息")
	@ResponseBody
	public McChannelDomainBean getChannel(Integer channelId) {
		// For a blank id this endpoint returns a null body rather than an error bean, unlike the
		// write endpoints.
		if (StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".getChannel", "param is null");
			return null;
		}
		return channelServiceRepository.getMcChannel(channelId);
	}

	/**
	 * 更新Mq服务管理信息
	 */
	@RequestMapping(value = "updateChannel.json", name = "更新Mq服务管理信息")
	@ResponseBody
	public HtmlJsonReBean updateChannel(HttpServletRequest request, McChannelDomainBean mcChannelDomainBean) {
		if (null == mcChannelDomainBean) {
			this.logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		mcChannelDomainBean.setTenantCode(getTenantCode(request));
		return channelServiceRepository.updateMcChannel(mcChannelDomainBean);
	}

	/**
	 * 删除Mq服务管理信息
	 */
	@RequestMapping(value = "deleteChannel.json", name = "删除Mq服务管理信息")
	@ResponseBody
	public HtmlJsonReBean deleteChannel(Integer channelId) {
		if (StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".deleteChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return channelServiceRepository.deleteChannelById(channelId);
	}

	/**
	 * 查询Mq服务管理信息分页列表
	 */
	@RequestMapping(value = "queryChannelPage.json", name = "查询Mq服务管理信息分页列表")
	@ResponseBody
	public SupQueryResult<McChannelReDomainBean> queryChannelPage(HttpServletRequest request) {
		// The request parameters become the query map; when it is non-null, the order and fuzzy
		// flags are switched on for the repository query, and a null map is passed on unchanged.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return channelServiceRepository.queryMcChannelPage(param);
	}

	/**
	 * 更新Mq服务管理信息状态
	 */
	@RequestMapping(value = "updateChannelState.json", name = "更新Mq服务管理信息状态")
	@ResponseBody
	public HtmlJsonReBean updateChannelState(String channelId, Integer dataState, Integer oldDataState) {
		// The id arrives as text and is parsed with Integer.valueOf, which throws
		// NumberFormatException for a non-blank value such as "abc"; dataState and oldDataState go
		// through as given and may be null.
		if (StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".updateChannelState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return channelServiceRepository.updateChannelState(Integer.valueOf(channelId), dataState, oldDataState);
	}

	/**
	 * 新增流程节点信息容器
	 */
	@RequestMapping(value = "saveChannelList.json", name = "增加流程节点")
	@ResponseBody
	public HtmlJsonReBean saveChannelList(HttpServletRequest request,
			McChannelListDomainBean mcChannelListDomainBean) {
		if (null == mcChannelListDomainBean) {
			this.logger.error(CODE + ".saveChannelList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same tenant stamping as the channel endpoints, applied to the list bean.
		mcChannelListDomainBean.setTenantCode(getTenantCode(request));
		return channelServiceRepository.saveMcChannelList(mcChannelListDomainBean);
	}

	/**
	 * 获取流程节点信息
	 */
	@RequestMapping(value = "getChannelList.json", name = "获取流程节点")
	@ResponseBody
	public McChannelListDomainBean getChannelList(Integer channeListlId) {
		// A blank id gives a null body, as in getChannel.
		if (StringUtils.isBlank(channeListlId)) {
			this.logger.error(CODE + ".getChannel", "param is null");
			return null;
		}
		return channelServiceRepository.getMcChannelList(channeListlId);
	}

	/**
	 * 更新流程节点
	 */
	@RequestMapping(value = "updateChannelList.json", name = "更新流程节点")
	@ResponseBody
	public HtmlJsonReBean updateChannelList(HttpServletRequest request,
			McChannelListDomainBean mcChannelListDomainBean) {
		if (null == mcChannelListDomainBean) {
			this.logger.error(CODE + ".updateChannelList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		mcChannelListDomainBean.setTenantCode(getTenantCode(request));
		return channelServiceRepository.updateMcChannelList(mcChannelListDomainBean);
	}

	/**
	 * 删除流程节点
	 */
	@RequestMapping(value = "deleteChannelList.json", name = "删除流程节点")
	@ResponseBody
	public HtmlJsonReBean deleteChannelList(Integer channelListId) {
		if (StringUtils.isBlank(channelListId)) {
			this.logger.error(CODE + ".deleteChannelList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return channelServiceRepository.deleteChannelListById(channelListId);
	}

	/**
	 * 查询流程节点分页列表
	 */
	@RequestMapping(value = "queryChannelPageList.json", name = "查询流程节点分页列表")
	@ResponseBody
	public SupQueryResult<McChannelListReDomainBean> queryChannelPageList(HttpServletRequest request) {
		// Builds the map with makeMapParam, not the assemMapParam used by queryChannelPage; the
		// same two flags are added when the map is non-null.
		Map<String, Object> param = makeMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return channelServiceRepository.queryMcChannelListPage(param);
	}

	/**
	 * 更新流程节点状态
	 */
	@RequestMapping(value = "updateChannelStateList.json", name = "更新流程节点状态")
	@ResponseBody
	public HtmlJsonReBean updateChannelStateList(String channeListlId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(channeListlId)) {
			this.logger.error(CODE + ".updateChannelStateList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Parsed like updateChannelState, so a non-numeric id raises NumberFormatException before
		// the repository is called.
		return channelServiceRepository.updateChannelListState(Integer.valueOf(channeListlId), dataState, oldDataState);
	}


	/**
	 * Channel加载CACHE
	 */
	@RequestMapping(value = "queryChannelLoadCache.json", name = "Channel加载CACHE")
	@ResponseBody
	public HtmlJsonReBean queryChannelLoadCache() {
		// Takes no input; the repository's result bean is returned as is.
		return channelServiceRepository.queryLoadChannelInit();
	}
}
