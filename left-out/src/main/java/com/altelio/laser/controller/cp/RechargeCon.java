/*
 * Spring MVC JSON endpoints under /web/cp/recharge that check request input, stamp the tenant code
 * from the request and pass the work to CpRechargeServiceRepository. General recharges get create,
 * read, update, delete, paging and state changes. Blessing-point recharges go through the same
 * repository with rechargeCategory "2" and a channel looked up through
 * PtePtfchannelServiceRepository. Their review flow is driven by the state pairs given to
 * updateRechargeState: submit moves 0 to 1, approve 1 to 2, reject 1 to -1 and verify 2 to 3.
 * Submit, approve and reject first write the acting user onto the record with updateRecharge and
 * only then change the state.
 */
package com.altelio.laser.controller.cp;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeDomain;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeReDomain;
import com.altelio.laser.controller.facade.cp.repository.CpRechargeServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 充值AfterCon
 *
 */
@Controller
@RequestMapping(value = "/web/cp/recharge", name = "充值")
public class RechargeCon extends SpringmvcController {
	/**
	 * Prefix for log messages; each method appends its own name, e.g.
	 * "cp.recharge.con.saveRecharge".
	 */
	private static String CODE = "cp.recharge.con";

	/**
	 * Repository that every endpoint here delegates to for reading and writing recharge records.
	 */
	@Autowired
	private CpRechargeServiceRepository cpRechargeServiceRepository;
	/**
	 * Used only by blessingPointRecharge, to pick the channel code and type for a new record.
	 */
	@Autowired
	private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;
	/**
	 * Context name this controller reports to the SpringmvcController base class.
	 */
	@Override
	protected String getContext() {
		return "recharge";
	}

	/**
	 * 充值新增
	 *
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "saveRecharge.json", name = "充值新增")
	@ResponseBody
	public HtmlJsonReBean saveRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// A null bound domain yields an error bean with message "null", and the repository is not
		// called.
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".saveRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Overwrites any tenantCode bound from request parameters with the one taken from the
		// request, so the saved record gets the caller's tenant.
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		return cpRechargeServiceRepository.saveRecharge(cpRechargeDomain);
	}

	/**
	 * 根据ID获取充值
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "getRecharge.json", name = "根据ID获取充值")
	@ResponseBody
	public CpRechargeReDomain getRecharge(Integer rechargeId) {
		// Returns null rather than an error bean when StringUtils.isBlank reports the id blank,
		// because the return type is the record itself.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".getRecharge", "param is null");
			return null;
		}
		return cpRechargeServiceRepository.getRecharge(rechargeId);
	}

	/**
	 * 充值修改
	 *
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateRecharge.json", name = "充值修改")
	@ResponseBody
	public HtmlJsonReBean updateRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".updateRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		return cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
	}

	/**
	 * 根据ID删除充值
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "deleteRecharge.json", name = "根据ID删除充值")
	@ResponseBody
	public HtmlJsonReBean deleteRecharge(Integer rechargeId) {
		// Same guard as getRecharge, but it answers with an error bean because this endpoint
		// returns HtmlJsonReBean.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".deleteRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return cpRechargeServiceRepository.deleteRecharge(rechargeId);
	}

	/**
	 * 充值分页查询
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryRechargePage.json", name = "充值分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePage(HttpServletRequest request) {
		// assemMapParam builds the query map from the request. The order and fuzzy flags are added
		// only when it returns a map; a null map is passed to the repository unchanged.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeServiceRepository.queryRechargePage(param);
	}

	/**
	 * 充值状态更新
	 *
	 * @param rechargeId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateRechargeState.json", name = "充值状态更新")
	@ResponseBody
	public HtmlJsonReBean updateRechargeState(String rechargeId, Integer dataState, Integer oldDataState) {
		// Unlike the other endpoints, this one receives the id as a String. A non-blank value that
		// is not numeric makes Integer.valueOf throw NumberFormatException.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".updateRechargeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Passes the new and previous state through unchecked; the blessing-point methods below
		// call the same repository method with fixed pairs such as 1 and 0.
		return cpRechargeServiceRepository.updateRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState);
	}

	/**
	 * 福点充值新增
	 *
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "blessingPointRecharge.json", name = "福点充值新增")
	@ResponseBody
	public HtmlJsonReBean blessingPointRecharge(HttpServletRequest request,CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".blessingPointRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The fund type from the form becomes the fundType filter for the channel lookup.
		String fundType=cpRechargeDomain.getFundType();
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("fundType", fundType);
			param.put("order", true);
			param.put("fuzzy", true);

		}
		// Channels are filtered by fundType plus any query parameters the request carried. An
		// empty list ends the call with an error bean, and nothing is saved.
		List<PtePtfchannelReDomain> ptePtfchannelList= ptePtfchannelServiceRepository.queryPtfchannelByDistinctPtePtfchannelType(param);
		if (ptePtfchannelList.isEmpty()) {
			logger.error(CODE + ".blessingPointRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the first channel returned is used; its code and type become the recharge's channel
		// code and channel classify code.
		PtePtfchannelReDomain ptePtfchannelReDomain = ptePtfchannelList.get(0);
		String fchannelCode =ptePtfchannelReDomain.getFchannelCode();
		String fchannelClassifyCode =ptePtfchannelReDomain.getFchannelType();
		cpRechargeDomain.setFchannelCode(fchannelCode);
		cpRechargeDomain.setFchannelClassifyCode(fchannelClassifyCode);
		// Category "2" is the value that queryBlessingPointPage and
		// queryBlessingPointDataStatePage filter on, so these records appear in those lists.
		cpRechargeDomain.setRechargeCategory("2");
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		// Saved through the same saveRecharge call that general recharges use.
		return cpRechargeServiceRepository.saveRecharge(cpRechargeDomain);
	}





	/**
	 * 福点列表分页查询
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryBlessingPointPage.json", name = "福点列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Limits the page to category "2" records, the ones blessingPointRecharge creates.
			param.put("rechargeCategory", "2");
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeServiceRepository.queryRechargePage(param);
	}
	/**
	 * 福点状态列表分页查询
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryBlessingPointDataStatePage.json", name = "福点状态列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointDataStatePage(HttpServletRequest request,Integer dataState) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Adds the requested dataState as a filter, e.g. 1 lists records moved there by
			// submissionExamine; a missing dataState puts null into the map.
			param.put("dataState", dataState);
			param.put("rechargeCategory", "2");
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeServiceRepository.queryRechargePage(param);
	}

	/**
	 * 福点充值提交审核
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "submissionExamine.json", name = "福点充值提交审核")
	@ResponseBody
	public HtmlJsonReBean submissionExamine(HttpServletRequest request,Integer rechargeId) {
		// The session is read before the id check, so the user code and name are fetched even when
		// the id is then rejected.
		UserSession us = getUserSession(request);
		String userCode = us.getUserCode();
		String userName = us.getUserName();
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".submissionExamine", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A fresh domain with only the id, the submitting user and the tenant set, so
		// updateRecharge receives just these fields.
		CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
		cpRechargeDomain.setRechargeId(rechargeId);
		cpRechargeDomain.setUserCode(userCode);
		cpRechargeDomain.setUserName(userName);
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean=cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
		String errorCode =htmlJsonReBean.getErrorCode();
		// The state change runs only when the update result carries a non-blank error code. A
		// blank one returns a "提交审核失败" error bean and leaves the state as it was.
		if(StringUtils.isBlank(errorCode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交审核失败");
		}
		// Moves the record from state 0 to 1, the state that the approve and reject endpoints
		// start from.
		return cpRechargeServiceRepository.updateRechargeState(rechargeId, 1, 0);
	}
	/**
	 * 福点充值审核成功
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointSuccess.json", name = "福点充值审核成功")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointSuccess(HttpServletRequest request, Integer rechargeId) {
		UserSession us = getUserSession(request);
		String userCode = us.getUserCode();
		String userName = us.getUserName();
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".examineBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
		cpRechargeDomain.setRechargeId(rechargeId);
		// Approval writes the reviewer into the recharge user code and name fields, not the
		// userCode and userName fields that submission sets.
		cpRechargeDomain.setRechargeUcode(userCode);
		cpRechargeDomain.setRechargeUname(userName);
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean=cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
		String errorCode =htmlJsonReBean.getErrorCode();
		// Same condition as in submissionExamine: a blank error code from the update returns
		// "数据保存失败" and skips the state change.
		if(StringUtils.isBlank(errorCode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据保存失败");
		}

		// Moves the record from state 1 to 2, the previous state that checkBlessingPoint passes.
		return cpRechargeServiceRepository.updateRechargeState(rechargeId, 2, 1);
	}
	/**
	 * 福点充值审核失败
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointFail.json", name = "福点充值审核失败")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointFail(HttpServletRequest request,Integer rechargeId) {
		UserSession us = getUserSession(request);
		String userCode = us.getUserCode();
		String userName = us.getUserName();
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".examineBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same steps as examineBlessingPointSuccess; only the target state differs.
		CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
		cpRechargeDomain.setRechargeId(rechargeId);
		cpRechargeDomain.setRechargeUcode(userCode);
		cpRechargeDomain.setRechargeUname(userName);
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean=cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
		String errorCode =htmlJsonReBean.getErrorCode();
		if(StringUtils.isBlank(errorCode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据保存失败");
		}
		// Moves the record from state 1 to -1; no method here passes -1 as a previous state.
		return cpRechargeServiceRepository.updateRechargeState(rechargeId, -1, 1);
	}
	/**
	 * 福点充值核实
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "checkBlessingPoint.json", name = "福点充值核实")
	@ResponseBody
	public HtmlJsonReBean checkBlessingPoint(HttpServletRequest request,Integer rechargeId) {
		// Reads no session and updates no fields; only the state moves.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".checkBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Moves the record from state 2 to 3; no method in this controller moves it on from 3.
		return cpRechargeServiceRepository.updateRechargeState(rechargeId, 3, 2);
	}



	/**
	 * 充值编辑修改
	 *
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateBlessingPoint.json", name = "充值编辑修改")
	@ResponseBody
	public HtmlJsonReBean updateBlessingPoint(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// Same behaviour as updateRecharge under a separate mapping; the tenant code is
		// overwritten from the request before saving.
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".updateBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		return cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
	}
}
