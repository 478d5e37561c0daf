/*
 * Serves JSON endpoints for channel push detail records: save, fetch by id, update, delete, paged
 * query and state change, each handed to RecChannelSendListServiceRepository. Every handler
 * validates its single input first, logging under CODE plus the handler name and returning an
 * ERRORCODE bean (or null for the fetch) when it fails. Writes take the tenant from the request
 * rather than from the bound form, and the paged query turns on ordering and fuzzy matching before
 * calling the repository.
 */
package com.altelio.laser.controller.sub.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListDomain;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListReDomain;
import com.altelio.laser.controller.facade.sub.repository.RecChannelSendListServiceRepository;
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
@RequestMapping(value = "/web/rec/channelSendList", name = "渠道信息推送流水明细服务")
public class ChannelSendListCon extends SpringmvcController {
	/**
	 * Log-key prefix; handlers append their method name, e.g.
	 * rec.channelSendList.con.deleteChannelSendList.
	 */
	private static String CODE = "rec.channelSendList.con";

	/**
	 * Spring-injected repository that performs every operation this controller exposes.
	 */
	@Autowired
	private RecChannelSendListServiceRepository recChannelSendListServiceRepository;

	/**
	 * Context name supplied to the SpringmvcController base class.
	 */
	@Override
	protected String getContext() {
		return "channelSendList";
	}

	/**
	 * Rejects a null bound domain with an error bean, otherwise stamps the tenant and delegates
	 * the save.
	 */
	@RequestMapping(value = "saveChannelSendList.json", name = "增加渠道信息推送流水明细服务")
	@ResponseBody
	public HtmlJsonReBean saveChannelSendList(HttpServletRequest request, RecChannelSendListDomain recChannelSendListDomain) {
		if (null == recChannelSendListDomain) {
			this.logger.error(CODE + ".saveChannelSendList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Replaces any client-sent tenantCode with the value the base class reads from the
		// request.
		recChannelSendListDomain.setTenantCode(this.getTenantCode(request));
		return recChannelSendListServiceRepository.saveChannelSendList(recChannelSendListDomain);
	}

	/**
	 * Fetch by id; a blank id is logged and answered with null instead of an error bean.
	 */
	@RequestMapping(value = "getChannelSendList.json", name = "获取渠道信息推送流水明细服务信息")
	@ResponseBody
	public RecChannelSendListReDomain getChannelSendList(Integer channelsendlistId) {
		if (StringUtils.isBlank(channelsendlistId)) {
			this.logger.error(CODE + ".getChannelSendList", "param is null");
			return null;
		}
		return recChannelSendListServiceRepository.getChannelSendList(channelsendlistId);
	}

	/**
	 * Update follows the save path: null check, tenant stamped from the request, then the
	 * repository call.
	 */
	@RequestMapping(value = "updateChannelSendList.json", name = "更新渠道信息推送流水明细服务")
	@ResponseBody
	public HtmlJsonReBean updateChannelSendList(HttpServletRequest request, RecChannelSendListDomain recChannelSendListDomain) {
		if (null == recChannelSendListDomain) {
			this.logger.error(CODE + ".updateChannelSendList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		recChannelSendListDomain.setTenantCode(this.getTenantCode(request));
		return recChannelSendListServiceRepository.updateChannelSendList(recChannelSendListDomain);
	}

	/**
	 * Deletes by id only; no tenant code is passed alongside.
	 */
	@RequestMapping(value = "deleteChannelSendList.json", name = "删除渠道信息推送流水明细服务")
	@ResponseBody
	public HtmlJsonReBean deleteChannelSendList(Integer channelsendlistId) {
		if (StringUtils.isBlank(channelsendlistId)) {
			this.logger.error(CODE + ".deleteChannelSendList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return recChannelSendListServiceRepository.deleteChannelSendList(channelsendlistId);
	}

	/**
	 * The request-derived map gets order=true and fuzzy=true when non-null; a null map still
	 * reaches the repository.
	 */
	@RequestMapping(value = "queryChannelSendListPage.json", name = "查询渠道信息推送流水明细服务分页列表")
	@ResponseBody
	public SupQueryResult<RecChannelSendListReDomain> queryChannelSendListPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return recChannelSendListServiceRepository.queryChannelSendListPage(param);
	}

	/**
	 * Takes the id as a String, so it must be checked for blankness before numeric conversion.
	 */
	@RequestMapping(value = "updateChannelSendListState.json", name = "更新渠道信息推送流水明细服务状态")
	@ResponseBody
	public HtmlJsonReBean updateChannelSendListState(String channelsendlistId, Integer dataState,
													   Integer oldDataState) {
		if (StringUtils.isBlank(channelsendlistId)) {
			this.logger.error(CODE + ".updateChannelSendListState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A non-numeric id makes Integer.valueOf throw NumberFormatException; the final argument
		// to the repository is passed as null.
		return recChannelSendListServiceRepository.updateChannelSendListState(Integer.valueOf(channelsendlistId),
				dataState, oldDataState,null);
	}
}
