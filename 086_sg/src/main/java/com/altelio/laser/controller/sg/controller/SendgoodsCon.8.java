package com.altelio.laser.controller.sg.controller;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDataDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDataReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDatabakDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDatabakReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	private static String CODE = "sg.sendgoods.con";

	@Autowired
	private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;
	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;

	/**
	 * 平台查询订单服务分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("dataStateStr", "2,3");
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return ocContractServiceRepository.queryContractPageReDomain(paramMap);
	}

	/**
	 * 平台查询订单服务分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlatRewrite.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatRewrite(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("dataStateStr", "2,3");
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return ocContractServiceRepository.queryContractPageReDomain(paramMap);
	}

	/**
	 * 增加发送包裹服务
	 *
	 * @param request
	 * @param sgSendgoodsPackageDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackage.json", name = "增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackage(HttpServletRequest request, SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		if (null == sgSendgoodsPackageDomain) {
			this.logger.error(CODE + ".saveSendgoodsPackage", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 用户增加发送包裹服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageByMemberCode.json", name = "用户增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	// 解析包裹JSON并增加发送包裹服务
	private HtmlJsonReBean sendSaveSendgoodsPackage(HttpServletRequest request, String paramStr) {
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				paramStr, SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 批量增加发送包裹服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageBatch.json", name = "用户批量增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageBatch(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".saveSendgoodsPackageBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = null;
		List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList;
		try {
			sgSendgoodsPackageDomainList = (List<SgSendgoodsPackageDomain>) JsonUtil.buildNormalBinder().getJsonToList(
					paramStr, SgSendgoodsPackageDomain.class);
			if (ListUtil.isEmpty(sgSendgoodsPackageDomainList)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
			}
		} catch (Exception e) {
			this.logger.error(CODE + ".sgSendgoodsPackageDomainList", "fileList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
		}
		for (SgSendgoodsPackageDomain sgSendgoodsPackageDomain : sgSendgoodsPackageDomainList) {
			sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
			htmlJsonReBean = sgSendgoodsServiceRepository.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
		}
		return htmlJsonReBean;
	}

	/**
	 * 修改发送包裹服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsPackageByMemberCode.json", name = "用户修改发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				paramStr, SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.updateSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 用户查询发货单服务
	 *
	 * @param request
	 * @param sendgoodsPackageCode
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPackageByMemberCode.json", name = "用户查询发货单服务")
	@ResponseBody
	public SgSendgoodsPackageReDomain querySendgoodsPackageByMemberCode(HttpServletRequest request, String sendgoodsPackageCode) {
		if (null == sendgoodsPackageCode) {
			this.logger.error(CODE + ".querySendgoodsPackageByMemberCode", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		return sgSendgoodsServiceRepository.getSendgoodsPackageByCode(tenantCode, sendgoodsPackageCode);
	}

	/**
	 * 用户推送下级发货单服务
	 *
	 * @param request
	 * @param paramStr
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "pushSubordinateSendgoods.json", name = "用户推送下级发货单服务")
	@ResponseBody
	public HtmlJsonReBean pushSubordinateSendgoods(HttpServletRequest request, String paramStr, String userinfoCode) {
		if (StringUtils.isEmpty(paramStr) || StringUtils.isEmpty(userinfoCode)) {
			this.logger.error(CODE + ".pushSubordinateSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setSendgoodsCode(null);
		// 修改父发货单标示
		sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
		// 修改父发货单状态
		sgSendgoodsServiceRepository.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId(), 8, 0, null);
		SgSendgoodsDomain getSgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		getSgSendgoodsDomain.setMemberCode(userinfoCode);
		getSgSendgoodsDomain.setSendgoodsId(null);
		getSgSendgoodsDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.sendSaveSendgoods(getSgSendgoodsDomain);
	}

	/**
	 * 查询当前用户下属的用户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserinfoPage.json", name = "查询当前用户下属的用户列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		String userPcode = getMerchantCode(request);
		paramMap.put("userinfoParentCode", userPcode);
		return userServiceRepository.queryUserinfoPage(paramMap);
	}

	/**
	 * 商户查询发送发货单服务
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(HttpServletRequest request) {
		Map<String, Object> paramMap = getSupplierCodeQueryMapParams(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsPage(paramMap);
	}

	/**
	 * 增加平台发送包裹服务
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackagePlatform.json", name = "增加平台发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackagePlatform(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return sendSaveSendgoodsPackage(request, paramStr);
	}

	/**
	 * 增加发货推送数据服务
	 *
	 * @param request
	 * @param sgSendgoodsDataDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsData.json", name = "增加发货推送数据")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		if (null == sgSendgoodsDataDomain) {
			this.logger.error(CODE + ".saveSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.saveSendgoodsData(sgSendgoodsDataDomain);
	}

	/**
	 * 获取发货推送数据
	 *
	 * @param sendgoodsDataId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsData.json", name = "获取发货推送数据")
	@ResponseBody
	public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".getSendgoodsData", "param is null");
			return null;
		}
		SgSendgoodsDataReDomain sgSendgoodsDataReDomain = sgSendgoodsServiceRepository.getSendgoodsData(sendgoodsDataId);
		return sgSendgoodsDataReDomain;
	}

	/**
	 * 更新发货推送数据
	 *
	 * @param request
	 * @param sgSendgoodsDataDomain
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsData.json", name = "更新发货推送数据")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		if (null == sgSendgoodsDataDomain) {
			this.logger.error(CODE + ".updateSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.updateSendgoodsData(sgSendgoodsDataDomain);
	}

	/**
	 * 删除发货推送数据
	 *
	 * @param sendgoodsDataId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoodsData.json", name = "删除发货推送数据")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".deleteSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.deleteSendgoodsData(sendgoodsDataId);
	}

	/**
	 * 查询发货推送数据分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsDataPage.json", name = "查询发货推送数据分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsDataPage(paramMap);
	}

	/**
	 * 更新发货推送数据状态
	 *
	 * @param sendgoodsDataId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataState.json", name = "更新发货推送数据状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsDataId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".updateSendgoodsDataState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.updateSendgoodsDataState(Integer.valueOf(sendgoodsDataId), dataState, oldDataState, null);
	}

	/**
	 * 增加发货推送数据备份
	 *
	 * @param request
	 * @param sgSendgoodsDatabakDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsDataBak.json", name = "增加发货推送数据")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsDataBak(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		if (null == sgSendgoodsDatabakDomain) {
			this.logger.error(CODE + ".saveSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.saveSendgoodsDatabak(sgSendgoodsDatabakDomain);
	}

	/**
	 * 获取发货推送数据备份
	 *
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsDataBak.json", name = "获取发货推送数据")
	@ResponseBody
	public SgSendgoodsDatabakReDomain getSendgoodsDataBak(Integer sendgoodsDatabakId) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".getSendgoodsDataBak", "param is null");
			return null;
		}
		SgSendgoodsDatabakReDomain sgSendgoodsDatabakReDomain = sgSendgoodsServiceRepository.getSendgoodsDatabak(sendgoodsDatabakId);
		return sgSendgoodsDatabakReDomain;
	}

	/**
	 * 更新发货推送数据备份
	 *
	 * @param request
	 * @param sgSendgoodsDatabakDomain
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataBak.json", name = "更新发货推送数据")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		if (null == sgSendgoodsDatabakDomain) {
			this.logger.error(CODE + ".updateSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.updateSendgoodsDatabak(sgSendgoodsDatabakDomain);
	}

	/**
	 * 删除发货推送数据备份
	 *
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoodsDataBak.json", name = "删除发货推送数据")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoodsDataBak(Integer sendgoodsDatabakId) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".deleteSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.deleteSendgoodsDatabak(sendgoodsDatabakId);
	}

	/**
	 * 查询发货推送数据备份分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsDataBakPage.json", name = "查询发货推送数据分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDataBakPage(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsDatabakPage(paramMap);
	}

	/**
	 * 更新发货推送数据备份状态
	 *
	 * @param sendgoodsDatabakId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataBakState.json", name = "更新发货推送数据状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsDataBakState(String sendgoodsDatabakId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".updateSendgoodsDataState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.updateSendgoodsDatabakState(Integer.valueOf(sendgoodsDatabakId), dataState, oldDataState, null);
	}

	/**
	 * 商家查询发货列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPageForSup.json", name = "商家查询发货列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForSup(HttpServletRequest request) {
		Map<String, Object> paramMap = getSupplierCodeQueryMapParams(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsPage(paramMap);
	}

	/**
	 * 商家获取发送商品服务信息
	 *
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsForSup.json", name = "商家获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getSendgoodsForSup(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			this.logger.error(CODE + ".getSendgoodsForSup", "param is null");
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
		return sgSendgoodsReDomain;
	}

}
