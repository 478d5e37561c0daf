/*
 * JSON endpoints under /web/cp/bankCard for bank card records. Each one checks its input, logs
 * under the CODE prefix when the input is missing, and forwards to CpBankCardServiceRepository.
 * Writes take the tenant code from the request, reads and deletes go by id alone, and paging adds
 * the order and fuzzy flags to the parameter map built from the request.
 */
package com.altelio.laser.controller.cp;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cp.domain.CpBankCardDomain;
import com.altelio.laser.controller.facade.cp.domain.CpBankCardReDomain;
import com.altelio.laser.controller.facade.cp.repository.CpBankCardServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * 银行卡信息 afterCon
 * 
 */
@Controller
@RequestMapping(value = "/web/cp/bankCard", name = "银行卡信息")
public class BankCardCon extends SpringmvcController {
	/**
	 * Log prefix; methods append their own names, e.g. "cp.bankCard.con.deleteBankCard".
	 */
	private static String CODE = "cp.bankCard.con";

	/**
	 * The only collaborator; every endpoint returns its result directly.
	 */
	@Autowired
	private CpBankCardServiceRepository cpBankCardServiceRepository;

	/**
	 * 上下文
	 * 
	 * @return
	 */
	@Override
	protected String getContext() {
		// Context name reported to the SpringmvcController base class.
		return "bankCard";
	}

	/**
	 * 增加银行卡信息
	 * 
	 * @param request
	 * @param cpBankCardDomain
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "saveBankCard.json", name = "增加银行卡信息")
	@ResponseBody
	public HtmlJsonReBean saveBankCard(HttpServletRequest request, CpBankCardDomain cpBankCardDomain) {
		if (null == cpBankCardDomain) {
			logger.error(CODE + ".saveBankCard", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant comes from the request and replaces any tenantCode bound from form fields.
		String tenantCode = getTenantCode(request);
		cpBankCardDomain.setTenantCode(tenantCode);
		return cpBankCardServiceRepository.savebankCard(cpBankCardDomain);
	}

	/**
	 * 获取银行卡信息信息
	 * 
	 * @param bankcardId
	 * @return CpBankCardReDomain 返回类型
	 */
	@RequestMapping(value = "getBankCard.json", name = "获取银行卡信息信息")
	@ResponseBody
	public CpBankCardReDomain getBankCard(Integer bankcardId) {
		// A blank id returns null rather than an error bean, because the return type is the card
		// record itself.
		if (StringUtils.isBlank(bankcardId)) {
			logger.error(CODE + ".getBankCard", "param is null");
			return null;
		}
		return cpBankCardServiceRepository.getbankCard(bankcardId);
	}

	/**
	 * 更新银行卡信息
	 * 
	 * @param request
	 * @param cpBankCardDomain
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "updateBankCard.json", name = "更新银行卡信息")
	@ResponseBody
	public HtmlJsonReBean updateBankCard(HttpServletRequest request, CpBankCardDomain cpBankCardDomain) {
		if (null == cpBankCardDomain) {
			logger.error(CODE + ".updateBankCard", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same tenant stamping as saveBankCard, so the update is sent with the request's tenant.
		String tenantCode = getTenantCode(request);
		cpBankCardDomain.setTenantCode(tenantCode);
		return cpBankCardServiceRepository.updatebankCard(cpBankCardDomain);
	}

	/**
	 * 删除银行卡信息
	 * 
	 * @param bankcardId
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "deleteBankCard.json", name = "删除银行卡信息")
	@ResponseBody
	public HtmlJsonReBean deleteBankCard(Integer bankcardId) {
		// A blank id answers with an error bean whose message is "null".
		if (StringUtils.isBlank(bankcardId)) {
			logger.error(CODE + ".deleteBankCard", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return cpBankCardServiceRepository.deletebankCard(bankcardId);
	}

	/**
	 * 查询银行卡信息分页列表
	 * 
	 * @param request
	 * @return SupQueryResult<CpBankCardReDomain> 返回类型
	 */
	@RequestMapping(value = "queryBankCardPage.json", name = "查询银行卡信息分页列表")
	@ResponseBody
	public SupQueryResult<CpBankCardReDomain> queryBankCardPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// A null map from assemMapParam skips the flags and is forwarded as it is.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpBankCardServiceRepository.querybankCardPage(param);
	}

	/**
	 * 更新银行卡信息状态
	 * 
	 * @param bankcardId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "updateBankCardState.json", name = "更新银行卡信息状态")
	@ResponseBody
	public HtmlJsonReBean updateBankCardState(String bankcardId, Integer dataState, Integer oldDataState) {
		// Here the id is a String; Integer.valueOf throws NumberFormatException for a non-numeric
		// value.
		if (StringUtils.isBlank(bankcardId)) {
			logger.error(CODE + ".updateBankCardState" , "param is null");  
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The new and previous states are passed straight through without checks.
		return cpBankCardServiceRepository.updatebankCardState(Integer.valueOf(bankcardId), dataState, oldDataState);
	}

}
