/*
 * Serves the push-message endpoints under /web/imsg/imsgPushmsg. Create, read, update, delete and
 * list calls go through ImsgPushmsgServiceRepository, and per-user read status is tracked as
 * history records through ImsgPushmsgHistoryServiceRepository. A history row marks a message as
 * read for a user when its transferBatchNum holds the message's pushmsgCode and its addressee is
 * that user. getImsgPushmsg, queryUnReadImsgPushmsgPage and updateMesToRead each write such a row
 * when their lookup finds none. The tenant code comes from the request and the user code from the
 * session, both through helpers inherited from SpringmvcController.
 */
package com.altelio.laser.controller.imsg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgDomain;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgHistoryReDomain;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgReDomain;
import com.altelio.laser.controller.facade.imsg.repository.ImsgPushmsgHistoryServiceRepository;
import com.altelio.laser.controller.facade.imsg.repository.ImsgPushmsgServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * 推送功能
 *
 */
@Controller
@RequestMapping(value = "/web/imsg/imsgPushmsg", name = "消息推送")
public class ImsgPushmsgCon extends SpringmvcController {
	/**
	 * Prefix for every log key written by this controller, followed by the method name.
	 */
	private static final String CODE = "imsg.imsgPushmsg.con";

	/**
	 * Reads and writes the push messages themselves.
	 */
	@Autowired
	private ImsgPushmsgServiceRepository imsgPushmsgServiceRepository;

	/**
	 * Reads and writes the per-user history rows that record a message as read.
	 */
	@Autowired
	private ImsgPushmsgHistoryServiceRepository imsgPushmsgHistoryServiceRepository;

	/**
	 * Supplies this controller's context name to the base controller.
	 */
	@Override
	protected String getContext() {
		return "imsgPushmsg";
	}

	@RequestMapping(value = "saveImsgPushmsg.json", name = "增加消息推送")
	@ResponseBody
	public HtmlJsonReBean saveImsgPushmsg(HttpServletRequest request, ImsgPushmsgDomain imsgPushmsgDomain) {
		// A missing bean gets an error response with the text "null", and the service is not
		// called.
		if (null == imsgPushmsgDomain) {
			this.logger.error(CODE + ".saveImsgPushmsg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is always taken from the request, so a tenantCode sent in the form is
		// overwritten.
		imsgPushmsgDomain.setTenantCode(this.getTenantCode(request));

		return this.imsgPushmsgServiceRepository.savePushmsg(imsgPushmsgDomain);
	}

	@RequestMapping(value = "getImsgPushmsg.json", name = "获取消息推送信息")
	@ResponseBody
	public ImsgPushmsgReDomain getImsgPushmsg(HttpServletRequest request, Integer pushmsgId) {
		// An absent id returns null instead of an error bean.
		if (StringUtils.isBlank(pushmsgId)) {
			this.logger.error(CODE + ".getImsgPushmsg", "param is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		String userCode = userSession.getUserPcode();
		ImsgPushmsgReDomain imsgPushmsgReDomain = imsgPushmsgServiceRepository.getPushmsg(pushmsgId);
		if (null == imsgPushmsgReDomain) {
			return null;
		}
		// Access rule: the caller's code must equal the sender code, or equal the addressee code,
		// or the addressee must be "all". Otherwise the response is null, the same as for a
		// missing message.
		if (!imsgPushmsgReDomain.getPushmsgSuserCode().equals(userCode)
				&& !imsgPushmsgReDomain.getPushmsgAuserCode().equals(userCode)
				&& !("all".equals(imsgPushmsgReDomain.getPushmsgAuserCode()))) {
			return null;
		}
		// The history lookup filters on tenant, sender and addressee as stored on the message. For
		// a message sent to "all", the addressee filter is therefore "all", not the caller.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		param.put("pushmsgSuserCode", imsgPushmsgReDomain.getPushmsgSuserCode());
		param.put("pushmsgAuserCode", imsgPushmsgReDomain.getPushmsgAuserCode());
		SupQueryResult<ImsgPushmsgHistoryReDomain> historyReDomainSupQueryResult = imsgPushmsgHistoryServiceRepository
				.queryPushmsgHistoryPage(param);
		logger.error(CODE + ".getImsgPushmsg======param========", JsonUtil.buildNormalBinder().toJson(param));
		logger.error(CODE + ".getImsgPushmsg======historyReDomainSupQueryResult========",
				JsonUtil.buildNormalBinder().toJson(historyReDomainSupQueryResult));
		// A history row is written only when a result wrapper came back and its list is empty. A
		// null wrapper writes nothing.
		if (!EmptyUtil.isEmpty(historyReDomainSupQueryResult)
				&& ListUtil.isEmpty(historyReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".getImsgPushmsg=========", "fffffffff take in");
			// The history row starts as a copy of the message. It then drops the message's own
			// code, names the caller as addressee and keeps the message code in transferBatchNum,
			// which is the key the unread checks match on.
			ImsgPushmsgHistoryReDomain unReadDomain = new ImsgPushmsgHistoryReDomain();
			try {
				BeanUtils.copyAllPropertys(unReadDomain, imsgPushmsgReDomain);
			} catch (Exception e) {
				logger.error(CODE + ".getImsgPushmsg", "copy bean error");
				// If the copy fails, the caller gets null even though the message was found.
				return null;
			}
			unReadDomain.setPushmsgCode(null);
			unReadDomain.setPushmsgAuserCode(userCode);
			unReadDomain.setTransferBatchNum(imsgPushmsgReDomain.getPushmsgCode());
			logger.error(CODE + ".getImsgPushmsg======before save ========",
					JsonUtil.buildNormalBinder().toJson(unReadDomain));
			HtmlJsonReBean htmlJsonReBean = imsgPushmsgHistoryServiceRepository.savePushmsgHistory(unReadDomain);
			logger.error(CODE + ".getImsgPushmsg======save result========",
					JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
		}
		// The message is returned whether or not the history save succeeded; the save result is
		// only logged.
		return imsgPushmsgReDomain;

	}

	/**
	 * 新获取消息推送信息（不修改读取状态）
	 * 
	 */
	@RequestMapping(value = "getImsgPushmsgInformation.json", name = "新获取消息推送信息")
	@ResponseBody
	public ImsgPushmsgReDomain getImsgPushmsgInformation(HttpServletRequest request, Integer pushmsgId) {
		if (StringUtils.isBlank(pushmsgId)) {
			this.logger.error(CODE + ".getImsgPushmsgInformation", "param is null");
			return null;
		}
		return imsgPushmsgServiceRepository.getPushmsg(pushmsgId);
	}

	@RequestMapping(value = "updateImsgPushmsg.json", name = "更新消息推送")
	@ResponseBody
	public HtmlJsonReBean updateImsgPushmsg(HttpServletRequest request, ImsgPushmsgDomain imsgPushmsgDomain) {
		// Same contract as saveImsgPushmsg: a null bean gives an error response, and the tenant is
		// forced from the request.
		if (null == imsgPushmsgDomain) {
			this.logger.error(CODE + ".updateImsgPushmsg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		imsgPushmsgDomain.setTenantCode(this.getTenantCode(request));
		return this.imsgPushmsgServiceRepository.updatePushmsg(imsgPushmsgDomain);
	}

	@RequestMapping(value = "deleteImsgPushmsg.json", name = "删除消息推送")
	@ResponseBody
	public HtmlJsonReBean deleteImsgPushmsg(Integer pushmsgId) {
		// A blank id gets an error response with the text "null" without calling the service.
		if (StringUtils.isBlank(pushmsgId)) {
			this.logger.error(CODE + ".deleteImsgPushmsg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.imsgPushmsgServiceRepository.deletePushmsg(pushmsgId);
	}

	@RequestMapping(value = "queryImsgPushmsgPage.json", name = "查询消息推送分页列表")
	@ResponseBody
	public SupQueryResult<ImsgPushmsgReDomain> queryImsgPushmsgPage(HttpServletRequest request) {
		// The filter map is built from request parameters, with ordering and fuzzy matching
		// switched on when the map is not null.
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		// The session is used without a null check, so this endpoint needs a logged-in user.
		UserSession userSession = this.getUserSession(request);
		String userinfoCode = userSession.getUserPcode();

		if (StringUtil.isBlank(userinfoCode)) {
			this.logger.error(CODE + ".queryImsgPushmsgPage", "UserinfoCode is null");
			return null;
		}

		// Results are limited to messages addressed to the caller, created from the session's
		// gmtCreate onward. The request's appFlag is copied into memo; for example appFlag=1
		// filters on memo=1.
		param.put("pushmsgAuserCode", userinfoCode);
		param.put("memo", param.get("appFlag"));
		param.put("startDate", userSession.getGmtCreate());
		SupQueryResult<ImsgPushmsgReDomain> imsgPushmsgReDomain = this.imsgPushmsgServiceRepository
				.queryPushmsgPage(param);

		return imsgPushmsgReDomain;
	}

	@RequestMapping(value = "queryUnReadImsgPushmsgPage.json", name = "查询未读消息推送分页列表")
	@ResponseBody
	public SupQueryResult<ImsgPushmsgReDomain> queryUnReadImsgPushmsgPage(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		UserSession userSession = this.getUserSession(request);
		String userinfoCode = userSession.getUserPcode();
		if (StringUtil.isBlank(userinfoCode)) {
			this.logger.error(CODE + ".queryImsgPushmsgPage", "UserinfoCode is null");
			return null;
		}
		List<ImsgPushmsgReDomain> unReadList = new ArrayList<>();
		param.put("pushmsgAuserCode", userinfoCode);
		param.put("startDate", userSession.getGmtCreate());
		param.put("memo", param.get("appFlag"));
		// 按锁定标记查询出的列表
		SupQueryResult<ImsgPushmsgReDomain> imsgPushmsgReDomainList = this.imsgPushmsgServiceRepository
				.queryPushmsgPage(param);

		// Paging keys are dropped so the history query returns all matching rows rather than one
		// page.
		param.remove("page");
		param.remove("rows");
		// 对应登录用户的所有已读列表
		SupQueryResult<ImsgPushmsgHistoryReDomain> imsgPushmsgHistoryReDomainSupQueryResult = this.imsgPushmsgHistoryServiceRepository
				.queryPushmsgHistoryPage(param);

		SupQueryResult<ImsgPushmsgReDomain> unReadListResult = new SupQueryResult<ImsgPushmsgReDomain>();

		// If either list came back empty, no comparison is made. An empty message list returns an
		// empty result; otherwise the first message counts as unread.
		if ((!EmptyUtil.isEmpty(imsgPushmsgReDomainList)
				&& ListUtil.isEmpty(imsgPushmsgReDomainList.getList()))
				|| (!EmptyUtil.isEmpty(imsgPushmsgHistoryReDomainSupQueryResult)
						&& ListUtil.isEmpty(imsgPushmsgHistoryReDomainSupQueryResult.getList()))) {

			if (imsgPushmsgReDomainList.getList().size() < 1) {
				return unReadListResult;
			}
			unReadList.add(imsgPushmsgReDomainList.getList().get(0));
		} else {
			// 只检查第一条推送消息是否未读
			/*
			 * 未读判断依据"消息代号"、"发送消息用户代号"、tenant_code
			 */
			Iterator<ImsgPushmsgReDomain> iterator = imsgPushmsgReDomainList.getList().iterator();
			// Only the first message is tested.
			if (iterator.hasNext()) {
				ImsgPushmsgReDomain pushmsgReDomain = iterator.next();
				Boolean flag = true;
				for (ImsgPushmsgHistoryReDomain historyReDomain : imsgPushmsgHistoryReDomainSupQueryResult.getList()) {
					// A history row matches when its transferBatchNum equals the message code and
					// sender and tenant also match. Example: first message code M1 from sender U1;
					// a history row with transferBatchNum M1, sender U1 and the same tenant sets
					// flag false, and nothing is reported.
					if (historyReDomain.getTransferBatchNum().equals(pushmsgReDomain.getPushmsgCode())
							&& historyReDomain.getPushmsgSuserCode().equals(pushmsgReDomain.getPushmsgSuserCode())
							&& historyReDomain.getTenantCode().equals(pushmsgReDomain.getTenantCode())) {
						flag = false;
					}
				}
				if (flag && !unReadList.contains(pushmsgReDomain)) {
					unReadList.add(pushmsgReDomain);
				}
			}
		}
		// Total, list and rows all hold the same unread list, so the total is 0 or 1.
		unReadListResult.setTotal(unReadList.size());
		unReadListResult.setList(unReadList);
		unReadListResult.setRows(unReadList);

		if (unReadList.size() == 0) {
			return unReadListResult;
		}
		// For each reported message, a history row is written unless one already exists for this
		// tenant, message, sender and caller.
		for (ImsgPushmsgReDomain unRead : unReadList) {
			Map<String, Object> historyParam = new HashMap<String, Object>();
			historyParam.put("tenantCode", this.getTenantCode(request));
			historyParam.put("transferBatchNum", unRead.getPushmsgCode());
			historyParam.put("pushmsgSuserCode", unRead.getPushmsgSuserCode());
			historyParam.put("pushmsgAuserCode", userinfoCode);
			SupQueryResult<ImsgPushmsgHistoryReDomain> historyReDomainSupQueryResult = imsgPushmsgHistoryServiceRepository
					.queryPushmsgHistoryPage(historyParam);
			if (!EmptyUtil.isEmpty(historyReDomainSupQueryResult)
					&& ListUtil.isEmpty(historyReDomainSupQueryResult.getList())) {
				ImsgPushmsgHistoryReDomain unReadDomain = new ImsgPushmsgHistoryReDomain();
				try {
					BeanUtils.copyAllPropertys(unReadDomain, unRead);
				} catch (Exception e) {
					// A failed copy is only logged, and saving continues with whatever fields were
					// filled in.
					logger.error(CODE + ".updateMesToRead", "copy bean error");
				}
				// The id is cleared as well as the code, so the history row does not reuse the
				// message's id.
				unReadDomain.setPushmsgId(null);
				unReadDomain.setPushmsgCode(null);
				unReadDomain.setPushmsgAuserCode(userinfoCode);
				unReadDomain.setTransferBatchNum(unRead.getPushmsgCode());
				imsgPushmsgHistoryServiceRepository.savePushmsgHistory(unReadDomain);
			}
		}
		return unReadListResult;
	}

	@RequestMapping(value = "updateMesToRead.json", name = "消息已读确认")
	@ResponseBody
	public HtmlJsonReBean updateMesToRead(HttpServletRequest request, Integer pushmsgId) {
		if (StringUtils.isBlank(pushmsgId)) {
			this.logger.error(CODE + ".updateMesToRead", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		ImsgPushmsgReDomain imsgPushmsgReDomain = this.imsgPushmsgServiceRepository.getPushmsg(pushmsgId);
		// A missing message gets an error response before the session is read.
		if (EmptyUtil.isEmpty(imsgPushmsgReDomain)) {
			this.logger.error(CODE + ".updateMesToRead", "queryResult is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "queryResult is null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			// With no session, the response is null, not an error bean.
			return null;
		}
		String userCode = userSession.getUserPcode();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", this.getTenantCode(request));
		param.put("transferBatchNum", imsgPushmsgReDomain.getPushmsgCode());
		param.put("pushmsgSuserCode", imsgPushmsgReDomain.getPushmsgSuserCode());
		param.put("pushmsgAuserCode", userCode);
		SupQueryResult<ImsgPushmsgHistoryReDomain> historyReDomainSupQueryResult = imsgPushmsgHistoryServiceRepository
				.queryPushmsgHistoryPage(param);
		// The lookup keys are tenant, message code as transferBatchNum, sender and caller. An
		// empty list means unread, so a row is saved.
		if (!EmptyUtil.isEmpty(historyReDomainSupQueryResult)
				&& ListUtil.isEmpty(historyReDomainSupQueryResult.getList())) {
			ImsgPushmsgHistoryReDomain unReadDomain = new ImsgPushmsgHistoryReDomain();
			try {
				BeanUtils.copyAllPropertys(unReadDomain, imsgPushmsgReDomain);
			} catch (Exception e) {
				logger.error(CODE + ".updateMesToRead", "copy bean error");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "copy bean error");
			}
			unReadDomain.setPushmsgId(null);
			unReadDomain.setPushmsgCode(null);
			unReadDomain.setPushmsgAuserCode(userCode);
			unReadDomain.setTransferBatchNum(imsgPushmsgReDomain.getPushmsgCode());
			this.imsgPushmsgHistoryServiceRepository.savePushmsgHistory(unReadDomain);
		} else {
			// An existing row means the message was already read by this user, and the call
			// reports an error.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该消息为用户已读消息");
		}
		// An empty bean signals success; the save result itself is not checked.
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "updateImsgPushmsgState.json", name = "更新消息推送状态")
	@ResponseBody
	public HtmlJsonReBean updateImsgPushmsgState(String pushmsgId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(pushmsgId)) {
			this.logger.error(CODE + ".updateImsgPushmsgState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.imsgPushmsgServiceRepository.updatePushmsgState(Integer.valueOf(pushmsgId), dataState, oldDataState);
	}
}
