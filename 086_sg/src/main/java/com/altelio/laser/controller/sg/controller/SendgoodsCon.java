package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crp.repository.CrpUrechargeServiceRepository;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.da.repository.DaOrderTotalServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsLogReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgOcContractBaseServiceRepository;
import com.altelio.laser.controller.facade.sg.repository.SgOccontractServiceRepository;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsLogServiceRepository;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterDomain;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountOuterServiceRepository;
import com.altelio.laser.controller.facade.wl.repository.WlExporgServiceRepository;
import com.altelio.laser.controller.facade.wl.repository.WlExpressServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 发货业务接口服务
 *
 */
@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	private static String CODE = "sg.sendgoods.con";
	/**
	 * 接口服务
	 */
	@Autowired
	private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;
	@Autowired
	private SgOcContractBaseServiceRepository sgOcContractBaseServiceRepository;
	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;

	@Autowired
	private WlExpressServiceRepository wlExpressServiceRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;
	@Autowired
	private CrpUrechargeServiceRepository crpUrechargeServiceRepository;
	@Autowired
	private SgOccontractServiceRepository sgOccontractServiceRepository;
	@Autowired
	private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
	@Autowired
	private CtCustrelServiceRepository ctCustrelServiceRepository;
	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
	@Autowired
	private RsResourceServiceRepository rsResourceServiceRepository;
	@Autowired
	private OcContractEngineServiceRepository ocContractEngineServiceRepository;
	@Autowired
	private DaOrderTotalServiceRepository daOrderTotalServiceRepository;
	@Autowired
	private VdFaccountOuterServiceRepository vdFaccountOuterServiceRepository;

	@Autowired
	private SgSendgoodsLogServiceRepository sgSendgoodsLogServiceRepository;
	@Autowired
	private WlExporgServiceRepository wlExporgServiceRepository;

	public static final String user_sendgoods_check = "USER_SENDGOODS_CHECK";

	@Override
	protected String getContext() {
		return "sendgoods";
	}

	@RequestMapping(value = "querySendgoodsExcepPage.json", name = "查询异常物流")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsExcepPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (param != null) {
			param.put("fuzzy", true);
			param.put("order", true);
			param.put("orderStr", "GMT_USE desc");
			param.put("contractType", "00,08,24,26");
			param.put("sendgoodsInvstate", 1);
			String goodsClass = (String) param.get("goodsClass");
			if (StringUtils.isEmpty(goodsClass)) {
				param.remove("goodsClass");
			}
			if (null != param.get("goodsClass")) {
				param.remove("fuzzy");
			}
		}
		String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
		UserSession userSession = getUserSession(request);
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String fileName = "物流异常订单列表";
			String userCode = null == userSession ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			infoMap.put("headMap", SendgoodsCon.covertSendgoodsExcepParam());
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			try {
				this.exportComExcel(request, param, infoMap,
						"sg.sendgoods.querySgSendgoodsPageReDomain", "SendgoodsExcep");
			} catch (Exception e) {
				this.logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
			}
			return null;
		} else {
			SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository
					.querySendgoodsPage(param);
			if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
				for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
					UmUserinfoReDomainBean userinfoByCode = userServiceRepository
							.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
					if (userinfoByCode != null && userinfoByCode.getUserinfoPhone() != null) {
						sgSendgoodsReDomain.setMemberBname(userinfoByCode.getUserinfoPhone());
					}
				}
			}
			return sgSendgoodsReDomainSupQueryResult;
		}
	}

	@RequestMapping(value = "handleExcepSendgoods.json", name = "处理异常物流")
	@ResponseBody
	public HtmlJsonReBean handleExcepSendgoods(HttpServletRequest request, String sendgoodsIds, String remark,
			String dataState) {
		if (StringUtils.isBlank(sendgoodsIds)) {
			logger.error(CODE + ".handleExcepSendgoods", "sendgoodsId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		UserSession userSession = getUserSession(request);
		String idStr[] = sendgoodsIds.split(",");
		int count = 0;
		StringBuilder errorSendgoodsIdS = new StringBuilder();
		for (String sendgoodsId : idStr) {
			SgSendgoodsReDomain sendgoods = sgSendgoodsServiceRepository
					.getSendgoods(Integer.valueOf(sendgoodsId));
			if (sendgoods == null) {
				logger.error(CODE + ".handleExcepSendgoods.sendgoods is null", sendgoodsId);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
			}
			if (sendgoods.getSendgoodsInvstate().intValue() == 0) {
				logger.error(CODE + ".handleExcepSendgoods.getSendgoodsInvstate", sendgoods.getSendgoodsInvstate());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常已处理");
			}
			sendgoods.setGoodsSupplierName(userSession.getUserName());
			sendgoods.setGoodsSupplierCode(userSession.getUserPcode());
			sendgoods.setSendgoodsRemark(remark);
			sendgoods.setGoodsClass(null);
			String dataStateChange="";
			if (StringUtils.isNotBlank(dataState)) {
				dataStateChange=sendgoods.getDataOpnextbillstate()+"-"+dataState;
				sendgoods.setDataOpnextbillstate(Integer.valueOf(dataState));
			}
			sendgoods.setSendgoodsInvstate(0);
			Map<String, Object> logParam = new HashMap<String, Object>();
			logParam.put("tenantCode", sendgoods.getTenantCode());
			logParam.put("order", true);
			logParam.put("orderStr", "SENDGOODS_LOG_ID desc");
			logParam.put("sendgoodsCode", sendgoods.getSendgoodsCode());
			SupQueryResult<SgSendgoodsLogReDomain> logResultPage = sgSendgoodsLogServiceRepository
					.querySendgoodsLogPage(logParam);
			if (ListUtil.isNotEmpty(logResultPage.getList())) {
				SgSendgoodsLogReDomain sgSendgoodsLogReDomain = logResultPage.getList().get(0);
				sgSendgoodsLogReDomain.setRemark(remark);
				sgSendgoodsLogReDomain.setSendgoodsLogSendmem(userSession.getUserName());
				sgSendgoodsLogReDomain.setSendgoodsLogName(userSession.getUserPcode());
				sgSendgoodsLogReDomain.setGmtUse(new Date());
				sgSendgoodsLogReDomain.setDataState(1);
				if(StringUtils.isNotBlank(dataStateChange)){
					sgSendgoodsLogReDomain.setSendgoodsLogPhone(dataStateChange);
				}
				try {
					sgSendgoodsLogServiceRepository.updateSendgoodsLogFull(sgSendgoodsLogReDomain);
				} catch (Exception e) {
					count++;
					logger.error(CODE + ".handleExcepSendgoods.updatelog: ", e);
				}
			}

			switch (sendgoods.getDataOpnextbillstate()) {
				case -1:
					sendgoods.setSendgoodsGetdate(new Date());
					break;
				case 0:
					sendgoods.setSendgoodsVaildate(new Date());
					break;
				case 1:
					sendgoods.setSendgoodsGddate(new Date());
					break;
				case 5:
					sendgoods.setSendgoodsSddate(new Date());
					break;
				default:
					logger.error(CODE + ".handleExcepSendgoods.updateSendgoods.default");
					break;
			}
			HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.updateSendgoods(sendgoods);
			if (!htmlJsonReBean.isSuccess()) {
				logger.error(CODE + ".handleExcepSendgoods.updateSendgoods.error:", sendgoods);
				errorSendgoodsIdS.append(",").append(sendgoodsId);
				count++;
			}
		}
		if (count != 0) {
			return new HtmlJsonReBean("error", errorSendgoodsIdS.toString());
		}
		return new HtmlJsonReBean();
	}



	@RequestMapping(value = "saveSendgoods.json", name = "增加发送商品服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoods(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveSendGoods(request, paramStr);
	}

	/**
	 * key 值在 m 秒内不能重复提交
	 * @param key
	 * @param m 缓存有效秒数
	 * @return     true 重复提交    false 不重复提交
	 */
	public boolean verifyRepeatedClicks(String key, int m){
		//获取缓存
		String checkFlag = SupDisUtil.getRemot(key);
		if(StringUtils.isBlank(checkFlag)){
			//如果没缓存则放入缓存
			SupDisUtil.set(key, "true", m);
			return false;
		}else {
			return true;
		}
	}

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	@RequestMapping(value = "appendExpressByOder.json", name = "新增追加发货服务")
	@ResponseBody
	public HtmlJsonReBean appendExpressByOrder(HttpServletRequest request, String paramStr) {
		UserSession userSession = getUserSession(request);
		if(verifyRepeatedClicks(user_sendgoods_check+userSession.getUserPcode(), 3)){
			logger.error(CODE + ".saveContract.user_limit_contract ");
			return new HtmlJsonReBean("error", "请求频繁");
		}
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
		if (null == sgSendgoodsBean) {
			logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		sgSendgoodsBean.setTenantCode(tenantCode);
		if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) ) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
		}
		SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", sgSendgoodsBean.getContractBillcode());
		map.put("tenantCode", sgSendgoodsBean.getTenantCode());
		OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
		OcContractReDomain oldContractReDomain = new OcContractReDomain();
		if (null == contractReDomain) {
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		BeanUtils.copyProperties(contractReDomain,oldContractReDomain);
		logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", contractReDomain);
		try {
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, sgSendgoodsBean);
			logger.error("-----> sgSendgoodsDomain", sgSendgoodsBean);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}
		/**
		 * 仓库名称
		 */
		if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
			sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
		}
		/**
		 * 货物重量
		 */
		sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
		if (ListUtil.isEmpty(contractReDomain.getGoodsList()) ) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		Map<String,OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
		if (MapUtil.isEmpty(goodsMap)) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<SgSendgoodsGoodsDomain>();
		BigDecimal sum = BigDecimal.ZERO;
		for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
			OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
			if (null == ocContractGoodsDomain) {
				logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", sgSendgoodsGoodsBean.getContractGoodsCode());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
			}
			ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
			ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
			try {
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoodsBean);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}
			sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
			sendgoodslist.add(sgSendgoodsGoodsDomain);
		}
		sgSendgoodsDomain.setGoodsMoney(sum);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
		sgSendgoodsDomain.setTenantCode(tenantCode);
		sgSendgoodsDomain.setSendgoodsInvstate(0);
		sgSendgoodsDomain.setDataOpnextbillstate(0);
		sgSendgoodsDomain.setSendgoodsGetdate(new Date());
		HtmlJsonReBean htmlJsonReBean=sgSendgoodsServiceRepository.sendsaveSgSendgoods(sgSendgoodsDomain);
		VdFaccountOuterDomain vdFaccountOuterDomain = null;
		if ("00".equals(contractReDomain.getContractType())) {
			UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractReDomain.getMemberBcode(), getTenantCode(request));
			if (userinfoByCode!=null && "3".equals(userinfoByCode.getUserinfoCert1No())){
				upadateAmountEffectiveTime(request,contractReDomain,userinfoByCode);
			}
		}
		if (htmlJsonReBean.isSuccess()) {
			final SgSendgoodsReDomain sgSendgoodsDomainNew = sgSendgoodsDomain;
			executor.submit(new Runnable() {
				@Override
				public void run() {
					sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomainNew.getPackageMode(),
							sgSendgoodsDomainNew.getPackageBillno(),sgSendgoodsDomainNew.getTenantCode(),sgSendgoodsDomainNew.getGoodsReceiptPhone());
				}
			});
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			ocContractServiceRepository.updateContractState( oldContractReDomain.getContractId(),oldContractReDomain.getDataState(),null);
		}
		return htmlJsonReBean;
	}
}
