/*
 * Handles shipment orders for orders kept by the contract service: creating them from an order,
 * batch importing, appending waybills, handling logistics exceptions, querying enriched pages,
 * moving states, and managing packages and push data. Create paths load the order by bill code and
 * tenant, copy order fields and then request fields onto a new shipment, check each requested line
 * against the order's goods, and save through SgSendgoodsServiceRepository. Three create endpoints
 * share a 3-second per-user resubmit guard in the distributed cache, and a static three-thread
 * pool subscribes waybills to logistics tracking. Payment endpoints adjust amounts and credit
 * quota; the Excel helpers build export headers and rows.
 */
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
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExporgLogisticsNoVo;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.sg.domain.SgSendgoodsImportData;
import com.altelio.laser.controller.facade.wl.domain.WlExpressReDomain;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsLogDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageReDomain;
import java.util.HashSet;
import java.util.Set;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDataDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDataReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDatabakDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDatabakReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageDomain;
import com.altelio.laser.controller.facade.sg.domain.SgReportData;
import java.text.SimpleDateFormat;
import com.altelio.laser.controller.facade.crp.domain.CrpUrechargeReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgCflowPprocessReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgOccontractGoodsReDomain;

/**
 * 发货业务接口服务
 *
 */
@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	/**
	 * Prefix for log keys; methods append their own name after it.
	 */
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

	/**
	 * Key prefix for the resubmit guard; the user's pcode is appended. saveSendgoodsByOder and
	 * saveSendgoodsByOderBatch spell the same text inline, so all three guarded endpoints share
	 * one key per user, and a call to any of them blocks the others for 3 seconds.
	 */
	public static final String user_sendgoods_check = "USER_SENDGOODS_CHECK";

	@Override
	protected String getContext() {
		// Context name this controller reports to its base class.
		return "sendgoods";
	}

	@RequestMapping(value = "querySendgoodsExcepPage.json", name = "查询异常物流")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsExcepPage(HttpServletRequest request) {
		// assemMapParam supplies the request's query map; the filters below are forced on top of
		// it.
		Map<String, Object> param = assemMapParam(request);
		if (param != null) {
			param.put("fuzzy", true);
			param.put("order", true);
			// Newest use time first.
			param.put("orderStr", "GMT_USE desc");
			// Lists only these contract types and records whose sendgoodsInvstate is 1;
			// handleExcepSendgoods writes 0 there, which takes a handled record out of this list.
			param.put("contractType", "00,08,24,26");
			param.put("sendgoodsInvstate", 1);
			// The cast expects goodsClass as a String; an empty value is dropped so it does not
			// filter.
			String goodsClass = (String) param.get("goodsClass");
			if (StringUtils.isEmpty(goodsClass)) {
				param.remove("goodsClass");
			}
			// When a goods class remains, the fuzzy flag is removed, so the class filter runs
			// without it.
			if (null != param.get("goodsClass")) {
				param.remove("fuzzy");
			}
		}
		// Only the text "true", in any letter case, turns on export, because Boolean.valueOf reads
		// everything else as false; a missing flag counts as "false".
		String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
		UserSession userSession = getUserSession(request);
		Boolean flag = Boolean.valueOf(exportFlag);
		// Export writes the file through exportComExcel and answers with an empty body instead of
		// a page.
		if (flag) {
			String fileName = "物流异常订单列表";
			String userCode = null == userSession ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			// headMap fixes the columns from covertSendgoodsExcepParam, and the template name
			// "SendgoodsExcep" matches the branch of makeExcelData that adds the buyer's phone as
			// orderPhone.
			infoMap.put("headMap", SendgoodsCon.covertSendgoodsExcepParam());
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			try {
				this.exportComExcel(request, param, infoMap,
						"sg.sendgoods.querySgSendgoodsPageReDomain", "SendgoodsExcep");
			} catch (Exception e) {
				// A failed export is only logged; the caller still gets the empty body.
				this.logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
			}
			return null;
		} else {
			// Without export, the page is returned after each row's memberBname has been swapped
			// for the buyer's phone.
			SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository
					.querySendgoodsPage(param);
			if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
				for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
					// One user lookup per row, keyed by memberBcode and the request tenant; a row
					// whose user or phone is missing keeps its stored name.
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
		// sendgoodsIds is a comma-separated list, processed left to right.
		if (StringUtils.isBlank(sendgoodsIds)) {
			logger.error(CODE + ".handleExcepSendgoods", "sendgoodsId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		UserSession userSession = getUserSession(request);
		// Each piece goes through Integer.valueOf, so an empty piece, as in "3,,4", or a
		// non-numeric one throws NumberFormatException.
		String idStr[] = sendgoodsIds.split(",");
		// count gathers both log-update and shipment-update failures; errorSendgoodsIdS gathers
		// only the ids whose shipment update failed.
		int count = 0;
		StringBuilder errorSendgoodsIdS = new StringBuilder();
		for (String sendgoodsId : idStr) {
			SgSendgoodsReDomain sendgoods = sgSendgoodsServiceRepository
					.getSendgoods(Integer.valueOf(sendgoodsId));
			// A missing shipment stops the whole request at once; ids earlier in the list have
			// already been updated and stay changed.
			if (sendgoods == null) {
				logger.error(CODE + ".handleExcepSendgoods.sendgoods is null", sendgoodsId);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
			}
			// Invstate 0 marks a handled exception, the same value this method writes further
			// down, so a second call on the same id stops here.
			if (sendgoods.getSendgoodsInvstate().intValue() == 0) {
				logger.error(CODE + ".handleExcepSendgoods.getSendgoodsInvstate", sendgoods.getSendgoodsInvstate());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常已处理");
			}
			// The handling operator's name and pcode are written into the shipment's supplier
			// fields.
			sendgoods.setGoodsSupplierName(userSession.getUserName());
			sendgoods.setGoodsSupplierCode(userSession.getUserPcode());
			sendgoods.setSendgoodsRemark(remark);
			// goodsClass is cleared before the update.
			sendgoods.setGoodsClass(null);
			String dataStateChange="";
			// When a new state is given, dataStateChange records "old-new": old 1 and new 5 give
			// "1-5". Without one, the state stays and no change text is recorded.
			if (StringUtils.isNotBlank(dataState)) {
				dataStateChange=sendgoods.getDataOpnextbillstate()+"-"+dataState;
				sendgoods.setDataOpnextbillstate(Integer.valueOf(dataState));
			}
			// Marks the exception as handled.
			sendgoods.setSendgoodsInvstate(0);
			Map<String, Object> logParam = new HashMap<String, Object>();
			logParam.put("tenantCode", sendgoods.getTenantCode());
			logParam.put("order", true);
			// Newest log first, so element 0 is the latest log of this shipment.
			logParam.put("orderStr", "SENDGOODS_LOG_ID desc");
			logParam.put("sendgoodsCode", sendgoods.getSendgoodsCode());
			SupQueryResult<SgSendgoodsLogReDomain> logResultPage = sgSendgoodsLogServiceRepository
					.querySendgoodsLogPage(logParam);
			if (ListUtil.isNotEmpty(logResultPage.getList())) {
				// Only the latest log is rewritten, with the remark, the operator, the current
				// time and state 1.
				SgSendgoodsLogReDomain sgSendgoodsLogReDomain = logResultPage.getList().get(0);
				sgSendgoodsLogReDomain.setRemark(remark);
				sgSendgoodsLogReDomain.setSendgoodsLogSendmem(userSession.getUserName());
				sgSendgoodsLogReDomain.setSendgoodsLogName(userSession.getUserPcode());
				sgSendgoodsLogReDomain.setGmtUse(new Date());
				sgSendgoodsLogReDomain.setDataState(1);
				// The state change text is kept in the log's sendgoodsLogPhone field.
				if(StringUtils.isNotBlank(dataStateChange)){
					sgSendgoodsLogReDomain.setSendgoodsLogPhone(dataStateChange);
				}
				// A failed log update is counted, but the shipment update that follows still runs.
				try {
					sgSendgoodsLogServiceRepository.updateSendgoodsLogFull(sgSendgoodsLogReDomain);
				} catch (Exception e) {
					count++;
					logger.error(CODE + ".handleExcepSendgoods.updatelog: ", e);
				}
			}

			// The state after any change decides which date is stamped: -1 sets the get date, 0
			// the vaild date, 1 the gd date, 5 the sd date; any other value is only logged.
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
			// Each shipment is saved on its own, so one failure does not undo the others.
			HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.updateSendgoods(sendgoods);
			if (!htmlJsonReBean.isSuccess()) {
				logger.error(CODE + ".handleExcepSendgoods.updateSendgoods.error:", sendgoods);
				// Failed ids are joined with a leading comma; failures on 12 and 15 give ",12,15".
				errorSendgoodsIdS.append(",").append(sendgoodsId);
				count++;
			}
		}
		// Any counted failure answers "error" with that list; when only a log update failed, the
		// list text is empty.
		if (count != 0) {
			return new HtmlJsonReBean("error", errorSendgoodsIdS.toString());
		}
		// Plain success when every id went through.
		return new HtmlJsonReBean();
	}



	@RequestMapping(value = "saveSendgoods.json", name = "增加发送商品服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoods(HttpServletRequest request, String paramStr) {
		// Only emptiness is checked here; makeSgSendgoodsDomain checks the order and lines.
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
		// A blank cached value means no mark exists for this key, so a mark is stored for m
		// seconds and the call passes. Example with m = 3: a call at second 0 passes, one at
		// second 1 is refused, and one after the mark has expired passes again.
		if(StringUtils.isBlank(checkFlag)){
			//如果没缓存则放入缓存
			SupDisUtil.set(key, "true", m);
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Shared by every instance of the controller; at most three logistics subscriptions run at a
	 * time and further tasks wait in the pool's queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	@RequestMapping(value = "appendExpressByOder.json", name = "新增追加发货服务")
	@ResponseBody
	public HtmlJsonReBean appendExpressByOrder(HttpServletRequest request, String paramStr) {
		// The resubmit guard runs before any input check, so even an empty request uses up the
		// 3-second window.
		UserSession userSession = getUserSession(request);
		if(verifyRepeatedClicks(user_sendgoods_check+userSession.getUserPcode(), 3)){
			logger.error(CODE + ".saveContract.user_limit_contract ");
			return new HtmlJsonReBean("error", "请求频繁");
		}
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// JSON that cannot be bound gives null and is answered like an empty parameter.
		SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
		if (null == sgSendgoodsBean) {
			logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		// The session tenant replaces any tenant in the JSON before the order lookup uses it.
		sgSendgoodsBean.setTenantCode(tenantCode);
		if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) ) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
		}
		SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", sgSendgoodsBean.getContractBillcode());
		map.put("tenantCode", sgSendgoodsBean.getTenantCode());
		// The order is found by bill code and tenant.
		OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
		OcContractReDomain oldContractReDomain = new OcContractReDomain();
		if (null == contractReDomain) {
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		// Shallow copy of the loaded order; only its id and dataState are read later, by the state
		// call after a successful save.
		BeanUtils.copyProperties(contractReDomain,oldContractReDomain);
		logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", contractReDomain);
		try {
			// Order fields first, then the request's non-null fields, so values sent by the caller
			// win.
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
		// An order without goods lines cannot take an appended shipment.
		if (ListUtil.isEmpty(contractReDomain.getGoodsList()) ) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		// makeMap keys the order goods by contract goods code; a requested code that is not on the
		// order is refused inside the loop.
		Map<String,OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
		if (MapUtil.isEmpty(goodsMap)) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<SgSendgoodsGoodsDomain>();
		BigDecimal sum = BigDecimal.ZERO;
		// No remaining-quantity check is made on this path; each requested line is only matched to
		// an order line and copied.
		for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
			OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
			if (null == ocContractGoodsDomain) {
				logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", sgSendgoodsGoodsBean.getContractGoodsCode());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
			}
			// The order line's send and refund counts are set to zero before copying, so
			// same-named fields on the new line carry zero rather than the stored counts.
			ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
			ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
			try {
				// Copy order is order, order line, request line; each later source wins for the
				// fields it sets.
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoodsBean);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}
			// goodsNum holds the amount requested for the line.
			sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
			sendgoodslist.add(sgSendgoodsGoodsDomain);
		}
		// sum is not increased in this loop, so the appended shipment is saved with a goods money
		// of zero.
		sgSendgoodsDomain.setGoodsMoney(sum);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
		sgSendgoodsDomain.setTenantCode(tenantCode);
		// New shipments start with invoice state 0, next-bill state 0 and the get date set to now.
		sgSendgoodsDomain.setSendgoodsInvstate(0);
		sgSendgoodsDomain.setDataOpnextbillstate(0);
		sgSendgoodsDomain.setSendgoodsGetdate(new Date());
		// Saved through sendsaveSgSendgoods; its result decides the follow-up steps below.
		HtmlJsonReBean htmlJsonReBean=sgSendgoodsServiceRepository.sendsaveSgSendgoods(sgSendgoodsDomain);
		VdFaccountOuterDomain vdFaccountOuterDomain = null;
		// For contract type "00", a user whose cert1No is "3" gets the fund account's effective
		// time set; this step comes before the save result is looked at.
		if ("00".equals(contractReDomain.getContractType())) {
			UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractReDomain.getMemberBcode(), getTenantCode(request));
			if (userinfoByCode!=null && "3".equals(userinfoByCode.getUserinfoCert1No())){
				upadateAmountEffectiveTime(request,contractReDomain,userinfoByCode);
			}
		}
		// The subscription and the order state call run only after a successful save.
		if (htmlJsonReBean.isSuccess()) {
			// Held in a local variable so the anonymous task can capture it.
			final SgSendgoodsReDomain sgSendgoodsDomainNew = sgSendgoodsDomain;
			// The subscription runs on the shared pool with the carrier code, waybill number,
			// tenant and receiver phone; its outcome does not reach the response.
			executor.submit(new Runnable() {
				@Override
				public void run() {
					sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomainNew.getPackageMode(),
							sgSendgoodsDomainNew.getPackageBillno(),sgSendgoodsDomainNew.getTenantCode(),sgSendgoodsDomainNew.getGoodsReceiptPhone());
				}
			});
			// The request thread pauses 500 ms before the order state call.
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupt only prints the stack trace; the method then goes on to the state
				// call.
				e.printStackTrace();
			}
			// The loaded order's id and dataState are passed to updateContractState, with null as
			// the third argument.
			ocContractServiceRepository.updateContractState( oldContractReDomain.getContractId(),oldContractReDomain.getDataState(),null);
		}
		// The save result is returned whatever the later steps did.
		return htmlJsonReBean;
	}


    /**
     * Sets a fund account's effective time for a member on first shipment: nothing changes unless
     * the member has at least one order, and then only the first matching account without an
     * effective time is updated.
     */
    private void upadateAmountEffectiveTime(HttpServletRequest request, OcContractReDomain contractReDomain,UmUserinfoReDomainBean userinfoCode){
        //先根据memberBcode查询该商户下是否存在合同
        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", contractReDomain.getMemberBcode());
        // Page 1 with one row: the query only checks that an order exists. The tenant is not part
        // of this filter.
        map.put("page",1);
        map.put("row",1);
        map.put("order",false);
        SupQueryResult<OcContractReDomain> result  = ocContractServiceRepository.queryContractPage(map);
        if(result == null || ListUtil.isEmpty(result.getList())){
            return;
        }
        // Fund accounts are matched by merchant code, fund type "01" and the request tenant; the
        // first one found is used.
        Map<String, Object> vdMap = new HashMap<>();
        vdMap.put("merchantCode", contractReDomain.getMemberBcode());//商户编号
        vdMap.put("fundType", "01");//账户类型
        vdMap.put("tenantCode", getTenantCode(request));
        SupQueryResult<VdFaccountOuterDomain> queryResult = vdFaccountOuterServiceRepository.queryFaccountOuterPageNew(vdMap);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
            //取查到的第一条账户
            VdFaccountOuterDomain vdFaccountOuterDomain = queryResult.getList().get(0);
            // An account that already has an effective time is left alone, so the time is set
            // once.
            if(vdFaccountOuterDomain.getAmountEffectiveTime()==null || StringUtils.isBlank(vdFaccountOuterDomain.getAmountEffectiveTime().toString())){  //生效时间为空
                // The new time is now plus the number of days held in userinfoCert2Url, computed
                // by getEndTime; text such as "30" gives thirty days from now, and non-numeric
                // text throws NumberFormatException.
                String merchantCode = vdFaccountOuterDomain.getMerchantCode();
                //生效时间为当前时间加上userinfoCert2Url中的天数
                vdFaccountOuterDomain.setAmountEffectiveTime(getEndTime(System.currentTimeMillis(), userinfoCode.getUserinfoCert2Url()));

                //--生效
                userinfoCode.setVerificationState(1);
                // The user is saved before the account; if the account update then fails, the user
                // keeps verification state 1 and the failure is only logged with the order as
                // JSON.
                userServiceRepository.updateUserinfo(userinfoCode);
                //更新资金账户
                HtmlJsonReBean htmlJsonReBean = vdFaccountOuterServiceRepository.updateFaccountOuter(vdFaccountOuterDomain);
                if (!htmlJsonReBean.isSuccess()){
                    logger.error(CODE + ".upadateAmountEffectiveTime.error", JsonUtil.buildNormalBinder().toJson(contractReDomain));
                }
            }
        }
    }

    /**
     * Prints the end time 12 days from now; the first call's result is discarded.
     */
    public static void main(String[] args) {
        //打印12天后的结束时间
        getEndTime(System.currentTimeMillis(),"12");
        System.out.println(getEndTime(System.currentTimeMillis(),"12"));
    }

    /**
     * Adds endTime days, given as text, to startTime in milliseconds. For "12": 24 × 12 × 3600 ×
     * 1000 = 1,036,800,000 ms. The leading 24L makes the product a long, so large day counts do
     * not overflow int. A null or non-numeric endTime throws NumberFormatException, and a negative
     * count gives an earlier date.
     */
    public static Date getEndTime(long startTime, String endTime) {
        // 计算结束日期（endTime 天后）
        long endDateMicros = 24L * Integer.valueOf(endTime) * 3600 * 1000L;
        try {
            return new Date(startTime + endDateMicros);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Adds another waybill to an existing order: validates the request, resolves an "auto"
     * carrier, saves a shipment built from the order and its goods, subscribes the waybill, and
     * appends carrier and waybill to the matching order total rows.
     */
    @RequestMapping(value = "appendExpress.json", name = "追加发货")
    @ResponseBody
    public HtmlJsonReBean appendExpress(HttpServletRequest request, String paramStr) {
        String FUNC_CODE = CODE + ".appendExpress ---->";
        logger.error(FUNC_CODE, "====> start");
        // Fields are checked in a fixed order, and the first missing one is named in the answer.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean("error", "paramStr 不能为空");
        }
        SgSendgoodsBean param = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        logger.error(FUNC_CODE + "param", param);
        if (param == null) {
            return new HtmlJsonReBean("error", "paramStr 不合法");
        }
        if (param.getPackageBillno() == null) {
            return new HtmlJsonReBean("error", "配送单号 packageBillno 不能为空");
        }
        if (param.getPackageName() == null) {
            return new HtmlJsonReBean("error", "包裹名称 packageName 不能为空");
        }
        if (param.getPackageMode() == null) {
            return new HtmlJsonReBean("error", "配送方式 packageMode 不能为空");
        }
        if (param.getContractBillcode() == null) {
            return new HtmlJsonReBean("error", "订单单据号 contractBillcode 不能为空");
        }
        if (param.getSgSendgoodsGoodsBeanList() == null || param.getSgSendgoodsGoodsBeanList().size() == 0) {
            return new HtmlJsonReBean("error", "请选择商品");
        }
        String tenantCode = getTenantCode(request);
        //auto 自动识别
        if ("auto".equals(param.getPackageMode())) {
            // "auto" asks the express-org service to recognise the carrier from the waybill
            // number; the first match's name and comCode replace the request's values.
            List<WlExporgLogisticsNoVo> logisticsNoVos = wlExporgServiceRepository.logisticsNoAuto(
                    param.getPackageBillno(), tenantCode);
            if (ListUtil.isEmpty(logisticsNoVos)) {
                return new HtmlJsonReBean("error", "快递单号："+ param.getPackageBillno()+ " 物流公司智能识别失败,请手动选择");
            }
            param.setPackageName(logisticsNoVos.get(0).getName());
            param.setPackageMode(logisticsNoVos.get(0).getComCode());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", param.getContractBillcode());
        map.put("tenantCode", tenantCode);
        // The order is loaded by bill code and the session tenant.
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(map);
        logger.error(FUNC_CODE + "contract", JsonUtil.buildNormalBinder().toJson(contract));
        if (contract == null) {
            logger.error(FUNC_CODE + "[error]", "订单不存在");
            return new HtmlJsonReBean("订单不存在");
        }
        SgSendgoodsDomain newSgSendgoods = new SgSendgoodsDomain();
        // Spring's copyProperties takes every same-named readable property of the order, nulls
        // included.
        BeanUtils.copyProperties(contract, newSgSendgoods);
        newSgSendgoods.setTenantCode(tenantCode);
        newSgSendgoods.setPackageBillno(param.getPackageBillno());
        newSgSendgoods.setPackageName(param.getPackageName());
        newSgSendgoods.setPackageMode(param.getPackageMode());
        // Same starting values as the other create paths: invoice state 0, next-bill state 0, get
        // date now.
        newSgSendgoods.setSendgoodsInvstate(0);
        newSgSendgoods.setDataOpnextbillstate(0);
        newSgSendgoods.setSendgoodsGetdate(new Date());
        newSgSendgoods.setSgSendgoodsGoodsDomainList(new ArrayList<>());
        // goodsNum counts the requested lines, not their quantities: three lines give 3 whatever
        // their amounts.
        newSgSendgoods.setGoodsNum(BigDecimal.valueOf(param.getSgSendgoodsGoodsBeanList().size()));

        for (SgSendgoodsGoodsBean source : param.getSgSendgoodsGoodsBeanList()) {
            SgSendgoodsGoodsDomain target = new SgSendgoodsGoodsDomain();
            // Later copies overwrite earlier ones for same-named properties, nulls included, so
            // order-goods values win over order values, which win over the request line. The zero
            // amount set next survives only where neither later source has that property.
            BeanUtils.copyProperties(source, target);
            target.setSendgoodsGoodsCamount(BigDecimal.ZERO);
            BeanUtils.copyProperties(contract, target);
            String contractGoodsCode = source.getContractGoodsCode();
            logger.error(FUNC_CODE + "contractGoodsCode", contractGoodsCode);
            HashMap<String, Object> oParam = new HashMap<>();
            oParam.put("contractGoodsCode", contractGoodsCode);
            oParam.put("tenantCode", tenantCode);
            // Each line's order goods is read again by code and tenant; a missing one is logged
            // and the line keeps the request and order values.
            OcContractGoodsReDomain contractGoodsByCode = ocContractServiceRepository.getContractGoodsByCode(oParam);
            logger.error(FUNC_CODE + "contractGoodsByCode", contractGoodsByCode);
            if (contractGoodsByCode != null) {
                BeanUtils.copyProperties(contractGoodsByCode, target);
            } else {
                logger.error(FUNC_CODE + "[error]", "contractGoodsByCode is null");
            }
            // The session tenant is written last so it replaces whatever the copies set.
            target.setTenantCode(tenantCode);
            newSgSendgoods.getSgSendgoodsGoodsDomainList().add(target);
        }
        // Saved through saveSendgoods; a failed save returns the repository's result before any
        // follow-up step.
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.saveSendgoods(newSgSendgoods);
        if (!htmlJsonReBean.isSuccess()) {
            logger.error(FUNC_CODE + "[error]", "saveSendgoods error");
            return htmlJsonReBean;
        }
        //重新查询订单
        HashMap<String, Object> oParam = new HashMap<>();
        oParam.put("contractBillcode", param.getContractBillcode());
        oParam.put("tenantCode", tenantCode);
        // The order is read again after the save, and its type decides the effective-time step.
        OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(oParam);
        //只有合同类型为00时才更新生效时间
        if ("00".equals(contractByCode.getContractType())){
            UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractByCode.getMemberBcode(),getTenantCode(request));
            if(userinfoByCode != null && "3".equals(userinfoByCode.getUserinfoCert1No())){
                upadateAmountEffectiveTime(request, contractByCode,userinfoByCode);
            }
        }
        // Effectively final alias so the anonymous task can capture the new shipment.
        SgSendgoodsDomain SgSendgoodsDomain1 = newSgSendgoods;
        // The subscription runs on the shared pool; the method does not wait for it.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sgSendgoodsServiceRepository.subscriptionlogisticsInfo(SgSendgoodsDomain1.getPackageMode(),
                        SgSendgoodsDomain1.getPackageBillno(), SgSendgoodsDomain1.getTenantCode(),
                        SgSendgoodsDomain1.getGoodsReceiptPhone());
            }
        });
        //将物流信息追加到订单汇总记录
        String contractGoodsCode = param.getSgSendgoodsGoodsBeanList().get(0).getContractGoodsCode();
        // The first requested line decides the sku used to find the order total rows.
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractGoodsCode", contractGoodsCode);
        ocMap.put("tenantCode", tenantCode);
        OcContractGoodsReDomain contractGoodsByCode = ocContractServiceRepository.getContractGoodsByCode(ocMap);
        HashMap<String, Object> doParam = new HashMap<>();
        doParam.put("tenantCode",tenantCode);
        // Order total rows match on tenant, the order bill code stored as channelClearSeqno, and
        // the sku as skuShowno.
        doParam.put("channelClearSeqno",contract.getContractBillcode());
        doParam.put("skuShowno",contractGoodsByCode.getSkuNo());
        SupQueryResult<DaOrderTotalReDomain> daOrderTotalReDomainSupQueryResult = daOrderTotalServiceRepository.queryOrderTotalPage(doParam);
        // A zero total ends with a "da_order_total 不存在" answer, though the shipment has already
        // been saved and subscribed.
        if (daOrderTotalReDomainSupQueryResult != null && daOrderTotalReDomainSupQueryResult.getTotal() != 0){
            for (DaOrderTotalReDomain daOrderTotal : daOrderTotalReDomainSupQueryResult.getList()) {
                DaOrderTotalReDomain updateDaOrderTotal = new DaOrderTotalReDomain();
                // The id and code are set and then copied again from the same row, so they stay
                // equal to the row's own values.
                updateDaOrderTotal.setOrderTotalId(daOrderTotal.getOrderTotalId());
                updateDaOrderTotal.setOrderTotalCode(daOrderTotal.getOrderTotalCode());
                BeanUtils.copyProperties(daOrderTotal, updateDaOrderTotal);

                // Carrier code, carrier name and waybill number are appended with "/" to
                // memberMcode, memberMname and orderBankseq. Example: a field holding "A1" with
                // new carrier "B2" becomes "A1/B2"; a blank field becomes just "B2".
                updateDaOrderTotal.setMemberMcode(connectOrSet(daOrderTotal.getMemberMcode(), param.getPackageMode(), "/"));
                updateDaOrderTotal.setMemberMname(connectOrSet(daOrderTotal.getMemberMname(), param.getPackageName(), "/"));
                updateDaOrderTotal.setOrderBankseq(connectOrSet(daOrderTotal.getOrderBankseq(), param.getPackageBillno(), "/"));
                updateDaOrderTotal.setTenantCode(tenantCode);
                // The first failed row update is returned at once; rows updated before it stay
                // changed.
                htmlJsonReBean = daOrderTotalServiceRepository.updateOrderTotal(updateDaOrderTotal);
                if (!htmlJsonReBean.isSuccess()) {
                    logger.error(FUNC_CODE + "[error]", "updateOrderTotal error");
                    return htmlJsonReBean;
                }
            }
            // Returns the last row's update result.
            return  htmlJsonReBean;
        }else {
            logger.error("[error]", "da_order_total 不存在");
            return  new HtmlJsonReBean("da_order_total 不存在");
        }
    }

    /**
     * Returns newItem when source is blank, else source, delimiter and newItem joined. Example:
     * ("x", "y", "/") gives "x/y", (null, "y", "/") gives "y", and a null newItem is joined as the
     * text "null".
     */
    private String connectOrSet(String source, String newItem, String delimiter) {
        if (StringUtils.isBlank(source)) {
            return newItem;
        } else {
            return source + delimiter + newItem;
        }
    }

    /**
     * Saves a shipment order: validates the request, checks contract goods quantities,
     * builds the shipment records and saves them.
     */
    @RequestMapping(value = "saveSendgoodsByOder.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsByOder(HttpServletRequest request, String paramStr) {
        // The resubmit guard uses the same key text as user_sendgoods_check, so this endpoint
        // shares its 3-second window with appendExpressByOrder and the batch import.
        UserSession userSession = getUserSession(request);
        if(verifyRepeatedClicks("USER_SENDGOODS_CHECK" + userSession.getUserPcode(),3)){
            logger.error(CODE + ".saveContract.user_limit_contract ");
            return new HtmlJsonReBean("error","请求频繁");
        }
        if(StringUtils.isEmpty(paramStr)) {
            logger.error(CODE +".saveSendgoods","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"null");
        }

        SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        if(null == sgSendgoodsBean) {
            logger.error(CODE +".makeSgSendgoodsDomain","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"null");
        }
        String tenantCode = getTenantCode(request);
        // 如果为自动
        if("auto".equals(sgSendgoodsBean.getPackageMode())){
            // Unlike the three-argument overload, this entry resolves an "auto" carrier first; a
            // failed recognition stops the request before the order is read.
            List<WlExporgLogisticsNoVo> logisticsNoVos = wlExporgServiceRepository.logisticsNoAuto(sgSendgoodsBean.getPackageBillno(), tenantCode);
            if(ListUtil.isEmpty(logisticsNoVos)){
                return new HtmlJsonReBean("error","快递单号：" + sgSendgoodsBean.getPackageBillno() + " 物流公司智能识别失败,请手动选择");
            }
            sgSendgoodsBean.setPackageName(logisticsNoVos.get(0).getName());
            sgSendgoodsBean.setPackageMode(logisticsNoVos.get(0).getComCode());
        }
        // The tenant is set after the carrier step and before the order lookup uses it.
        sgSendgoodsBean.setTenantCode(tenantCode);
        if(ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(CODE +".makeSgSendgoodsDomain.goodsList","goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"发货单商品不能为空");
        }
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        Map<String,Object> map = new HashMap<>();
        map.put("contractBillcode",sgSendgoodsBean.getContractBillcode());
        map.put("tenantCode",sgSendgoodsBean.getTenantCode());
        OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
        if(null == contractReDomain) {
            logger.error(CODE +".makeSgSendgoodsDomain.contractReDomain","contractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单不存在");
        }
        try {
            // Same field precedence as the three-argument overload: order first, then the
            // request's non-null fields.
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain,contractReDomain);
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,sgSendgoodsBean);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"拷贝异常");
        }
        if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
        if(ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(CODE +".makeSgSendgoodsDomain.goodsList","goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单商品不存在");
        }
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if(MapUtil.isEmpty(goodsMap)) {
            logger.error(CODE +".makeSgSendgoodsDomain.goodsMap","goodsMap is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            Map<String,Object> queryParamMap = new HashMap<>();
            BigDecimal sendNum = BigDecimal.ZERO;
            queryParamMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            queryParamMap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            queryParamMap.put("contractGoodsCode",sgSendgoodsGoodsBean.getContractGoodsCode());
            // Sums the amounts of shipment lines already saved for this order line; the checks
            // after it follow the same rules as the three-argument overload.
            SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(queryParamMap);
            if(sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                    sendNum = sendNum.add(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                }
            }
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if(null == ocContractGoodsDomain) {
                logger.error(CODE +".makeSgSendgoodsDomain.ocContractGoodsDomain",sgSendgoodsGoodsBean.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单商品异常");
            }
            if(ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if(ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if(sendNum.compareTo(BigDecimal.ZERO) == 0) {
                sendNum = ocContractGoodsDomain.getContractGoodsSendnum();
            }
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount().subtract(sendNum).subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            if(goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(CODE +".makeSgSendgoodsDomain.goodsNum",goodsSurplusNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,ocContractGoodsDomain.getGoodsName() +",商品已发完");
            }
            if(goodsSurplusNum.compareTo(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) < 0) {
                logger.error(CODE +".makeSgSendgoodsDomain.goodsNum",goodsSurplusNum +"--"+ sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,ocContractGoodsDomain.getGoodsName() +",商品剩余数量不足");
            }
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            try {
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,contractReDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,ocContractGoodsDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,sgSendgoodsGoodsBean);
            } catch (Exception e) {
                logger.error(CODE +".makeSgSendgoodsDomain.goodsList","fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"发货单商品不能为空");
            }
            sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
            // Goods money is the order unit price times the requested amount, summed across lines.
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        sgSendgoodsDomain.setTenantCode(tenantCode);
        sgSendgoodsDomain.setSendgoodsInvstate(0);
        sgSendgoodsDomain.setDataOpnextbillstate(0);
        sgSendgoodsDomain.setSendgoodsGetdate(new Date());
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.sendsaveSgSendgoods(sgSendgoodsDomain);
        // Unlike appendExpressByOrder, the effective-time step here runs only after a successful
        // save.
        if(htmlJsonReBean.isSuccess()){
            if ("00".equals(contractReDomain.getContractType())) {
                UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null &&  "3".equals(userinfoByCode.getUserinfoCert1No())) {
                    upadateAmountEffectiveTime(request,contractReDomain,userinfoByCode);
                }
            }
            SgSendgoodsReDomain sgSendgoodsDomainNew=sgSendgoodsDomain;
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomainNew.getPackageMode(),
                            sgSendgoodsDomainNew.getPackageBillno(),
                            sgSendgoodsDomainNew.getTenantCode(),
                            sgSendgoodsDomainNew.getGoodsReceiptPhone());
                }
            });
        }
        return htmlJsonReBean;
    }
    /**
     * 新建发货单（订单）
     */
    public HtmlJsonReBean saveSendgoodsByOder(HttpServletRequest request, String paramStr, String type) {
        // type only goes to the log and does not change what the method does;
        // saveSendgoodsByOderBatch passes "Import".
        logger.error(CODE + ".saveSendgoodsByOder", type);
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unparseable JSON that yields null is reported the same way as an empty parameter.
        SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        if (null == sgSendgoodsBean) {
            logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // No resubmit guard and no carrier recognition on this path; the batch import does both
        // before calling in.
        String tenantCode = getTenantCode(request);
        sgSendgoodsBean.setTenantCode(tenantCode);
        if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
        }
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsBean.getContractBillcode());
        map.put("tenantCode", sgSendgoodsBean.getTenantCode());
        // The order is read by bill code and the tenant just set on the bean.
        OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == contractReDomain) {
            logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        try {
            // Contract fields are copied first and the request's non-null fields second, so values
            // sent by the caller win over the contract's.
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, sgSendgoodsBean);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
        }
        // Only a non-blank warehouse name replaces the copied one; an empty string from the caller
        // keeps the contract's value.
        if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        // Contract goods keyed by contract goods code; a requested code that is not on this
        // contract is refused inside the loop.
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        // Any failing line returns at once, so nothing is saved unless every requested line passes
        // its checks.
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            Map<String, Object> queryParamMap = new HashMap<>();
            BigDecimal sendNum = BigDecimal.ZERO;
            queryParamMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            queryParamMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
            queryParamMap.put("contractGoodsCode", sgSendgoodsGoodsBean.getContractGoodsCode());
            // Sums the shipment lines already saved for this order line, filtered by tenant, bill
            // code and contract goods code.
            SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(queryParamMap);
            if (sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                    sendNum = sendNum.add(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                }
            }
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if (null == ocContractGoodsDomain) {
                logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", sgSendgoodsGoodsBean.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
            }
            // Missing send and refund counts are written back as zero on the contract goods object
            // so the subtraction below never meets null.
            if (ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Rows already saved for this line decide the shipped amount; the contract line's own
            // send count is used only when those rows sum to zero, so the two sources are never
            // added together.
            if (sendNum.compareTo(BigDecimal.ZERO) == 0) {
                sendNum = ocContractGoodsDomain.getContractGoodsSendnum();
            }
            // Remaining = ordered - shipped - refunded. Example: ordered 10, shipped 4, refunded 1
            // gives 5; asking for 6 fails below, asking for 5 passes and leaves nothing for the
            // next request.
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount().subtract(sendNum).subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            // Zero or negative remaining means this line is fully shipped or over-refunded, so the
            // request is refused before the requested amount is looked at.
            if (goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsNum", goodsSurplusNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ocContractGoodsDomain.getGoodsName() + ",商品已发完");
            }
            // Rejects a request larger than what is left; an amount exactly equal to the remainder
            // is allowed.
            if (goodsSurplusNum.compareTo(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) < 0) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsNum", goodsSurplusNum + "--" + sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ocContractGoodsDomain.getGoodsName() + ",商品剩余数量不足");
            }
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            try {
                // Copy order is contract, then contract line, then request line, so each later
                // source overrides the earlier one for any field it has set.
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoodsBean);
            } catch (Exception e) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
            }
            sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
            // Money is the contract unit price times the requested amount, summed over all lines;
            // for example 2 lines of 3 x 10.00 and 1 x 5.50 give 35.50.
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        // Tenant is set again after the bean copies so the request's tenant always replaces
        // whatever the contract carried.
        sgSendgoodsDomain.setTenantCode(tenantCode);
        // A new shipment starts with both the invoice state and the next-bill state at 0.
        sgSendgoodsDomain.setSendgoodsInvstate(0);
        sgSendgoodsDomain.setDataOpnextbillstate(0);
        sgSendgoodsDomain.setSendgoodsGetdate(new Date());
        // Saved through sendsaveSgSendgoods, as in the two-argument entry.
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.sendsaveSgSendgoods(sgSendgoodsDomain);
        if (htmlJsonReBean.isSuccess()) {
            // 合同类型为00且用户证件标识为3时，更新金额生效时间
            if ("00".equals(contractReDomain.getContractType())) {
                UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null && "3".equals(userinfoByCode.getUserinfoCert1No())) {
                    upadateAmountEffectiveTime(request, contractReDomain, userinfoByCode);
                }
            }
            // Copied into a local variable so the anonymous task below can capture it.
            SgSendgoodsReDomain sgSendgoodsDomainNew = sgSendgoodsDomain;
            // Logistics subscription runs on the shared pool after the response is built; its
            // outcome does not change the returned result.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomainNew.getPackageMode(), sgSendgoodsDomainNew.getPackageBillno(), sgSendgoodsDomainNew.getTenantCode(), sgSendgoodsDomainNew.getGoodsReceiptPhone());
                }
            });
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "saveSendgoodsByOderBatch.json", name = "批量发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsByOderBatch(HttpServletRequest request, String paramStr) {
        // Empty input is rejected before the guard, so it does not use up the resubmit window.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsByOderBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session tenant filters every lookup below; the resubmit guard after it shares its
        // key with the other guarded create paths.
        String tenantCode = getTenantCode(request);
        //操作用户信息
        UserSession userSession = getUserSession(request);
        //防止重复提交
        if (verifyRepeatedClicks("USER_SENDGOODS_CHECK" + userSession.getUserPcode(), 3)) {
            logger.error(CODE + ".saveContract.user_limit_contract ");
            return new HtmlJsonReBean("error", "请求频繁");
        }

        //解析
        List<SgSendgoodsImportData> importDataList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsImportData.class);
        // An empty or unparsable list ends the request, and the raw text is logged.
        if (ListUtil.isEmpty(importDataList)) {
            logger.error(CODE + ".saveSendgoodsByOderBatch.SgSendgoodsImportData", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //合并相同的商品
        Map<String, SgSendgoodsImportData> goodsMap = new HashMap<>();
        //查出订单商品信息
        Map<String, OcContractGoodsReDomain> goodsContractMap = new HashMap<>();
        //以运单号为区分
        Map<String, List<SgSendgoodsImportData>> sgSendgoodsBeanListMap = new HashMap<>();
        //拼接 错误原因
        StringBuffer stringBuffer = new StringBuffer();
        // Every row is checked before anything is saved, and problems are collected into
        // stringBuffer so the caller sees all of them at once. The one exception is a failed
        // automatic carrier lookup, which returns at once and drops any errors already collected.
        for (SgSendgoodsImportData sgSendgoodsImportData : importDataList) {
            //如果是自动匹配物流公司
            if ("auto".equals(sgSendgoodsImportData.getPackageMode())) {
                // Carrier recognition happens per row, before the order check; a failed
                // recognition returns at once.
                List<WlExporgLogisticsNoVo> logisticsNoVos = wlExporgServiceRepository.logisticsNoAuto(sgSendgoodsImportData.getPackageBillno(), tenantCode);
                if (ListUtil.isEmpty(logisticsNoVos)) {
                    return new HtmlJsonReBean("error", "快递单号：" + sgSendgoodsImportData.getPackageBillno() + " 物流公司智能识别失败,请手动选择");
                }
                // When automatic matching returns several carriers, the first is used. Its comCode
                // replaces "auto" so the express lookup below runs against a real carrier code.
                sgSendgoodsImportData.setPackageName(logisticsNoVos.get(0).getName());
                sgSendgoodsImportData.setPackageMode(logisticsNoVos.get(0).getComCode());
            }
            //判断订单信息
            Map<String, Object> paramOrder = new HashMap<>();
            paramOrder.put("tenantCode", tenantCode);
            paramOrder.put("contractBillcode", sgSendgoodsImportData.getContractBillcode());
            // The order is read per row; a missing order, or a state other than 2 or 8, adds an
            // error, but the row still goes through the remaining checks, so one row can add
            // several messages.
            OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(paramOrder);
            //付款后的数据才能进行发货
            if (contractByCode == null || (contractByCode.getDataState() != 2 && contractByCode.getDataState() != 8)) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.contractByCode", paramOrder);
                stringBuffer.append("【").append(sgSendgoodsImportData.getContractBillcode()).append("】订单异常，");
            }

            //判断物流公司是否存在
            Map<String, Object> wlParam = new HashMap<>();
            // The carrier code must name an express record with dataState 1 for this tenant;
            // otherwise an error naming the package name is added.
            wlParam.put("dataState", 1);
            wlParam.put("tenantCode", tenantCode);
            wlParam.put("expressCode", sgSendgoodsImportData.getPackageMode());
            SupQueryResult<WlExpressReDomain> wlExpressPage = wlExpressServiceRepository.queryExpressPage(wlParam);
            if (wlExpressPage == null || ListUtil.isEmpty(wlExpressPage.getList())) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.wlExpressPage", wlParam);
                stringBuffer.append("【").append(sgSendgoodsImportData.getPackageName()).append("】不存在货未启用，");
            }

            //查订单商品
            Map<String, Object> param = new HashMap<>();
            param.put("tenantCode", tenantCode);
            param.put("contractBillcode", sgSendgoodsImportData.getContractBillcode());
            // Order goods are matched by tenant, bill code and sku number.
            param.put("skuNo", sgSendgoodsImportData.getSkuNo());
            // Outside app code "001", the goods lookup is limited to the logged-in user's pcode as
            // memberCcode, so other members' orders come back empty and are reported as goods
            // errors.
            if(!"001".equals(getProappCode(request))){
                param.put("memberCcode", userSession.getUserPcode());
            }
            SupQueryResult<OcContractGoodsReDomain> contractGoodsPage = ocContractServiceRepository.queryContractGoodsPage(param);
            if (contractGoodsPage == null || ListUtil.isEmpty(contractGoodsPage.getList())) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.contractGoodsPage", param);
                stringBuffer.append("【").append(sgSendgoodsImportData.getContractBillcode()).append("】订单商品异常，");
            } else {
                // When several order goods match, the first is used.
                OcContractGoodsReDomain contractGoodsReDomain = contractGoodsPage.getList().get(0);
                //商品合并
                if (goodsMap.containsKey(contractGoodsReDomain.getContractGoodsCode())) {
                    // Rows that hit the same contract goods are merged here. goodsMap receives a
                    // copy holding the running total, and the current row keeps its own amount.
                    // The per-waybill lists below still hold the original rows, so each row is
                    // saved with its own quantity while the remaining-quantity check uses the sum.
                    BigDecimal goodsNum = goodsMap.get(contractGoodsReDomain.getContractGoodsCode()).getSendgoodsGoodsCamount().add(sgSendgoodsImportData.getSendgoodsGoodsCamount());
                    //重新赋值
                    sgSendgoodsImportData.setContractGoodsCode(contractGoodsReDomain.getContractGoodsCode());
                    // A fresh copy is stored so that adding the total does not change the amount
                    // of a row already placed in a waybill list.
                    SgSendgoodsImportData sgSendgoodsImportDataValue = new SgSendgoodsImportData();
                    try {
                        com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsImportDataValue, sgSendgoodsImportData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: two rows of 2 and 3 for the same goods leave 5 in goodsMap, while
                    // the rows in the waybill lists still hold 2 and 3.
                    sgSendgoodsImportDataValue.setSendgoodsGoodsCamount(goodsNum);
                    goodsMap.put(contractGoodsReDomain.getContractGoodsCode(), sgSendgoodsImportDataValue);
                } else {
                    //放到map中
                    sgSendgoodsImportData.setContractGoodsCode(contractGoodsReDomain.getContractGoodsCode());
                    // The first row for a contract goods is stored as-is. Only this branch records
                    // the order goods in goodsContractMap, so both maps end up with the same keys.
                    goodsMap.put(contractGoodsReDomain.getContractGoodsCode(), sgSendgoodsImportData);
                    //放到订单商品map中
                    //值进行赋值0
                    if (contractGoodsReDomain.getContractGoodsSendnum() == null) {
                        // A missing send count is set to zero on the stored order goods object.
                        contractGoodsReDomain.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    goodsContractMap.put(contractGoodsReDomain.getContractGoodsCode(), contractGoodsReDomain);
                }
            }
            //以运单号分组
            List<SgSendgoodsImportData> sgSendgoodsImportDataList = new ArrayList<>();
            // Rows are grouped by waybill number, and one waybill may carry goods from only one
            // order. A row naming a different order is left out of the group and recorded as an
            // error, which blocks the whole import.
            if (sgSendgoodsBeanListMap.containsKey(sgSendgoodsImportData.getPackageBillno())) {
                sgSendgoodsImportDataList = sgSendgoodsBeanListMap.get(sgSendgoodsImportData.getPackageBillno());
                //根据运单号 判断订单是否相同
                if (!sgSendgoodsImportDataList.get(0).getContractBillcode().equals(sgSendgoodsImportData.getContractBillcode())) {
                    stringBuffer.append("多个不同的订单使用了同一个运单号【").append(sgSendgoodsImportData.getPackageBillno()).append("】，");
                } else {
                    sgSendgoodsImportDataList.add(sgSendgoodsImportData);
                }
                // Putting the list back changes nothing; it was already changed in place.
                sgSendgoodsBeanListMap.put(sgSendgoodsImportData.getPackageBillno(), sgSendgoodsImportDataList);

            } else {
                sgSendgoodsImportDataList.add(sgSendgoodsImportData);
                sgSendgoodsBeanListMap.put(sgSendgoodsImportData.getPackageBillno(), sgSendgoodsImportDataList);
            }
        }
        //商品已发货量 判断
        for (String contractGoodsCode : goodsMap.keySet()) {
            // Each merged total is checked once against what remains for its order goods.
            SgSendgoodsImportData sgSendgoodsImportData = goodsMap.get(contractGoodsCode);
            OcContractGoodsReDomain contractGoodsReDomain = goodsContractMap.get(contractGoodsCode);
            //获取退货数
            if (contractGoodsReDomain.getContractGoodsSendnum() == null) {
                // Repeats the default already applied when the goods entered goodsContractMap.
                contractGoodsReDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            // The refund count defaults to zero because it is subtracted below and cannot be null.
            if (contractGoodsReDomain.getContractGoodsRefnum() == null) {
                contractGoodsReDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            //获取已发数
            BigDecimal sendNum = BigDecimal.ZERO;
            Map<String, Object> querySengoodsdParam = new HashMap<>();
            querySengoodsdParam.put("tenantCode", tenantCode);
            querySengoodsdParam.put("contractBillcode", contractGoodsReDomain.getContractBillcode());
            querySengoodsdParam.put("contractGoodsCode", contractGoodsReDomain.getContractGoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(querySengoodsdParam);
            if (sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                    sendNum = sendNum.add(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                }
            }
            //计算剩余发货量
            BigDecimal goodsSurplusNum = contractGoodsReDomain.getGoodsCamount().subtract(sendNum).subtract(contractGoodsReDomain.getContractGoodsRefnum());
            // A goods line with nothing left is reported as fully shipped and skips the quantity
            // comparison.
            if (goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.goodsNum", goodsSurplusNum);
                stringBuffer.append("订单【").append(contractGoodsReDomain.getContractBillcode()).append("】里的【").append(contractGoodsReDomain.getSkuNo()).append("】商品已发完，");
                continue;
            }
            //比较
            if (sgSendgoodsImportData.getSendgoodsGoodsCamount().compareTo(goodsSurplusNum) > 0) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.compareTo", goodsMap.get(contractGoodsCode) + "===" + goodsSurplusNum);
                stringBuffer.append("订单【").append(contractGoodsReDomain.getContractBillcode()).append("】里的【").append(contractGoodsReDomain.getSkuNo()).append("】商品剩余数量不足，");
            }
        }
        //校验结束 返回异常信息
        if (StringUtils.isNotBlank(stringBuffer.toString())) {
            // All collected messages come back together, each ending with a full-width comma;
            // nothing has been saved at this point.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, stringBuffer.toString());
        }
        //按运单号分组发货
        for (String packageBillno : sgSendgoodsBeanListMap.keySet()) {
            // Groups come from a HashMap, so the order in which waybills are saved is not fixed.
            List<SgSendgoodsImportData> sgSendgoodsImportDataList = sgSendgoodsBeanListMap.get(packageBillno);
            SgSendgoodsImportData sgSendgoodsImportData = sgSendgoodsImportDataList.get(0);
            // The bean carries only the bill code, package fields and lines; warehouse name and
            // weight are not set on this path.
            SgSendgoodsBean sgSendgoodsBean = new SgSendgoodsBean();
            sgSendgoodsBean.setContractBillcode(sgSendgoodsImportData.getContractBillcode());
            sgSendgoodsBean.setPackageBillno(sgSendgoodsImportData.getPackageBillno());
            sgSendgoodsBean.setPackageName(sgSendgoodsImportData.getPackageName());
            sgSendgoodsBean.setPackageMode(sgSendgoodsImportData.getPackageMode());
            List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList = new ArrayList<>();
            for (SgSendgoodsImportData sendgoodsImportData : sgSendgoodsImportDataList) {
                SgSendgoodsGoodsBean sgSendgoodsGoodsBean = new SgSendgoodsGoodsBean();
                sgSendgoodsGoodsBean.setContractBillcode(sendgoodsImportData.getContractBillcode());
                sgSendgoodsGoodsBean.setSendgoodsGoodsCamount(sendgoodsImportData.getSendgoodsGoodsCamount());
                // Each row is sent with its own amount and the contract goods code set during the
                // checks.
                sgSendgoodsGoodsBean.setContractGoodsCode(sendgoodsImportData.getContractGoodsCode());
                sgSendgoodsGoodsBeanList.add(sgSendgoodsGoodsBean);
            }
            sgSendgoodsBean.setSgSendgoodsGoodsBeanList(sgSendgoodsGoodsBeanList);
            // The bean goes through JSON so the three-argument overload can parse it like a
            // request; that overload checks quantities again for the group against the saved lines
            // it finds.
            String json = JsonUtil.buildNormalBinder().toJson(sgSendgoodsBean);
            logger.error(CODE + ".saveSendgoodsByOder", json);
            HtmlJsonReBean htmlJsonReBean = saveSendgoodsByOder(request, json, "Import");
            // The first failed group stops the loop and its result is returned. Groups submitted
            // before it have already been sent on.
            if (htmlJsonReBean == null || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }

        // Success only after every group has been saved.
        return new HtmlJsonReBean();
    }

    /**
     * Builds a shipment domain from the JSON and passes it to sendSaveSendgoods. The tenant is set
     * on the bean before the domain is built and again on the result. A failed or empty build
     * result is returned unchanged.
     */
    private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        String tenantCode = getTenantCode(request);
        sgSendgoodsBean.setTenantCode(tenantCode);
        // makeSgSendgoodsDomain checks the order and lines and wraps the built domain in its
        // result without any quantity check.
        HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
            return htmlJsonReBean;
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
        sgSendgoodsDomain.setTenantCode(tenantCode);
        return sgSendgoodsServiceRepository.sendSaveSendgoods(sgSendgoodsDomain);
    }

    /**
     * Endpoint for saving a split shipment. Empty input is rejected before any parsing.
     */
    @RequestMapping(value = "saveSplitSendgoods.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSplitSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveSplitSendGoods(request, paramStr);
    }

    /**
     * Same steps as saveSendGoods, but the request goes to the contract-base repository.
     * Settlement entries are copied onto the domain only when the request carries at least one, so
     * an empty list leaves the domain's own value alone.
     */
    private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        sgSendgoodsBean.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
            return htmlJsonReBean;
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        if (ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())) {
            sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
        }
        return sgOcContractBaseServiceRepository.sendSaveSplitSendgoods(sgSendgoodsDomain);
    }

    /**
     * Indexes order goods by contract goods code and returns null, not an empty map, for an empty
     * or null list. If codes repeat, the last entry wins.
     */
    private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".makeMap", "goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

	/**
	 * Builds a shipment domain from the order and request without quantity checks and returns it
	 * as the data object of a success result; the caller sets the tenant and saves it.
	 */
	private HtmlJsonReBean makeSgSendgoodsDomain(SgSendgoodsBean sgSendgoodsBean){
		if(null==sgSendgoodsBean){
			logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if(ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())){
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
		}
		SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
		Map<String,Object> map=new HashMap<>();
		map.put("contractBillcode",sgSendgoodsBean.getContractBillcode());
		map.put("tenantCode",sgSendgoodsBean.getTenantCode());
		// The order is read by bill code and the bean's tenant, which both callers set from the
		// session.
		OcContractReDomain contractReDomain=ocContractServiceRepository.getContractByCode(map);
		if(null==contractReDomain){
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		try {
			// Order fields first, then the request's non-null fields, so the caller's values win.
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain,contractReDomain);
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,sgSendgoodsBean);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}
		if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
			sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
		}
		sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
		if(ListUtil.isEmpty(contractReDomain.getGoodsList())){
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		Map<String,OcContractGoodsDomain> goodsMap= makeMap(contractReDomain.getGoodsList());
		if(MapUtil.isEmpty(goodsMap)){
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		List<SgSendgoodsGoodsDomain> sendgoodslist=new ArrayList<>();
		BigDecimal sum= BigDecimal.ZERO;
		// Each requested line must name a goods line of the order; the first unknown code stops
		// the build.
		for(SgSendgoodsGoodsBean sgSendgoodsGoodsBean:sgSendgoodsBean.getSgSendgoodsGoodsBeanList()){
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
			OcContractGoodsDomain ocContractGoodsDomain=goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
			if(null==ocContractGoodsDomain){
				logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", "ocContractGoodsDomain is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
			}
			try {
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,contractReDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,ocContractGoodsDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,sgSendgoodsGoodsBean);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}
			sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
			// Money is unit price times requested amount, summed over lines: 2 × 4.00 plus 5 ×
			// 1.20 gives 14.00.
			sum=sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
			sendgoodslist.add(sgSendgoodsGoodsDomain);
		}
		sgSendgoodsDomain.setGoodsMoney(sum);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
		return new HtmlJsonReBean(sgSendgoodsDomain);
	}

	@RequestMapping(value = "getSendgoods.json", name = "获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getSendgoods", "param is null");
			return null;
		}
		// The shipment is read by id alone, with no tenant in the call.
		return sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
	}

	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoods.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoods(HttpServletRequest request,String paramStr){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The JSON binds straight into the domain; the session tenant then replaces any tenant it
		// carried.
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
	}
	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDate.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoodsDate(HttpServletRequest request,String paramStr){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		// With lines present, the money fields are recomputed from them; without lines, the
		// amounts stay as sent.
		if(ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
			BigDecimal sum=BigDecimal.ZERO;
			for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
				// Each line adds price × goodsNum: 2 × 10 and 1 × 5 give 25, which is written to
				// the data B money, goods money and contract money.
				sum=sum.add(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getGoodsNum()));
			}
			sgSendgoodsDomain.setDataBmoney(sum);
			sgSendgoodsDomain.setGoodsMoney(sum);
			sgSendgoodsDomain.setContractMoney(sum);
		}
		return sgSendgoodsServiceRepository.updateSendgoodsDate(sgSendgoodsDomain);
	}

	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsByMemberCode.json", name = "用户更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoodsByMemberCode(HttpServletRequest request,String paramStr){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		// Supplier code and name are copied from the member fields of the JSON.
		sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
		sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
		return sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
	}

	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsByGoodsSupplierCode.json", name = "门店更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoodsByGoodsSupplierCode(HttpServletRequest request,String paramStr,String userinfoCode,String userinfoName){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByGoodsSupplierCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		// Supplier code and name come from the extra request parameters instead of the JSON.
		sgSendgoodsDomain.setGoodsSupplierCode(userinfoCode);
		sgSendgoodsDomain.setGoodsSupplierName(userinfoName);
		return sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
	}

	/**
	 * 删除商品
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoods.json", name = "删除发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  deleteSendgoods(Integer sendgoodsId){
		if(StringUtils.isBlank(sendgoodsId)){
			logger.error(CODE + ".deleteSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.deleteSendgoods(sendgoodsId);
	}
	@RequestMapping(value = "updateSgSendgoods.json", name = "删除发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSgSendgoods(HttpServletRequest request,String paramStr){
		if(StringUtils.isBlank(paramStr)){
			logger.error(CODE + ".updateSgSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// Parses a list of shipments; every one must end up with an id, carrier code, carrier name
		// and waybill number.
		List<SgSendgoodsDomain> sgSendgoodsDomainList=(List)JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsDomain.class);
		if(ListUtil.isEmpty(sgSendgoodsDomainList)){
			logger.error(CODE + ".updateSgSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		for(SgSendgoodsDomain sgSendgoodsDomain:sgSendgoodsDomainList){
			// An "auto" carrier is resolved per item; a failed recognition stops the request.
			if("auto".equals(sgSendgoodsDomain.getPackageMode())){
				List<WlExporgLogisticsNoVo> logisticsNoVos =wlExporgServiceRepository.logisticsNoAuto(sgSendgoodsDomain.getPackageBillno(),getTenantCode(request));
				if(ListUtil.isEmpty(logisticsNoVos)){
					return  new HtmlJsonReBean("error","快递单号："+sgSendgoodsDomain.getPackageBillno()+" 物流公司智能识别失败,请手动选择");
				}
				sgSendgoodsDomain.setPackageName(logisticsNoVos.get(0).getName());
				sgSendgoodsDomain.setPackageMode(logisticsNoVos.get(0).getComCode());
			}
			if(null!=sgSendgoodsDomain.getSendgoodsId()&&!StringUtils.isBlank(sgSendgoodsDomain.getPackageMode())&&!StringUtils.isBlank(sgSendgoodsDomain.getPackageName())&&!StringUtils.isBlank(sgSendgoodsDomain.getPackageBillno())){
				// The stored shipment supplies the receiver phone and the tenant; here the tenant
				// comes from the stored record, not from the session.
				SgSendgoodsReDomain sendgoods = sgSendgoodsServiceRepository.getSendgoods(sgSendgoodsDomain.getSendgoodsId());
				sgSendgoodsDomain.setGoodsReceiptPhone(sendgoods.getGoodsReceiptPhone());
				sgSendgoodsDomain.setTenantCode(sendgoods.getTenantCode());
				logger.error(CODE + ".updateSgSendgoods.param",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
				// The subscription is queued before the batch update below, so tracking for this
				// item can start before that update runs.
				executor.execute(new Runnable() {
					@Override public void run() {
						sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomain.getPackageMode(),sgSendgoodsDomain.getPackageBillno(),
								sgSendgoodsDomain.getTenantCode(),sgSendgoodsDomain.getGoodsReceiptPhone());
					}
				});
			}else {
				// An item failing the field check stops the request with an error, while
				// subscriptions already queued for earlier items still run.
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误!");
			}
		}
		// All items are updated in one batch call once every item has passed.
		return sgSendgoodsServiceRepository.updateSendgoodsBatch(sgSendgoodsDomainList);
	}

    /**
	 * 查询发送商品服务分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPage.json", name = "查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(HttpServletRequest request) throws Exception {
		// Returns shipments for the query, with extra paths for orders of type "41" and "40" past
		// state 2 when a bill code is given.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// With a bill code, the whole query map, including paging and flags, is used to read the
		// order.
		if (param.get("contractBillcode") != null) {
			OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(param);
			//vph托管京东发送商品
			if(contractByCode!=null && "41".equals(contractByCode.getContractType()) && contractByCode.getDataState().intValue()>2){
				// For type "41" past state 2, each row of the page takes waybill and express name
				// from its package records, the last record winning when there are several; a
				// non-empty page is returned here, before the general query.
				SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage = sgSendgoodsServiceRepository.querySendgoodsPage(param);
				if (querySendgoodsPage!=null && ListUtil.isNotEmpty(querySendgoodsPage.getList())) {
					for (SgSendgoodsReDomain sgSendgoodsReDomain : querySendgoodsPage.getList()) {
						// param's bill code is overwritten per row, and the same map then feeds
						// the package query.
						param.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
						OcContractReDomain vphcontractByCode = ocContractServiceRepository.getContractByCode(param);
						//vph托管京东发送商品
						if(vphcontractByCode !=null && "41".equals(vphcontractByCode.getContractType()) && vphcontractByCode.getDataState().intValue()>2){
							param.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
							SupQueryResult<SgSendgoodsPackageReDomain> queryResult = sgSendgoodsServiceRepository.querySendgoodsPackagePage(param);
							if (queryResult!=null && ListUtil.isNotEmpty(queryResult.getList())) {
								for (SgSendgoodsPackageReDomain sendgoodsPackage : queryResult.getList()) {
									sgSendgoodsReDomain.setPackageBillno(sendgoodsPackage.getPackageBillno());
									sgSendgoodsReDomain.setPackageName(sendgoodsPackage.getExpressName());
								}
							}
						}
						
					}
					return querySendgoodsPage;
				}
			}
			//vop 订单,需要重新调用物流接口
			if (contractByCode !=null && "40".equals(contractByCode.getContractType()) && contractByCode.getDataState().intValue()>2) {
				// For type "40" past state 2, existing shipments are returned at once; with none,
				// getVopFreight is asked for freight records and any new ones are saved as
				// shipments.
				logger.error(CODE+".querySendgoodsPage","order is vop");
				SupQueryResult<SgSendgoodsReDomain> sendgoodsPage = sgSendgoodsServiceRepository.querySendgoodsPage(param);
				if (!ListUtil.isEmpty(sendgoodsPage.getList())) {
					return sendgoodsPage;
				} else {
					// 调用接口查询
					HtmlJsonReBean jdvop = ocContractServiceRepository.getVopFreight(contractByCode.getContractBillcode(),contractByCode.getContractNbillcode(), contractByCode.getMemberCode(), contractByCode.getTenantCode(),"jdvop");
					if (!jdvop.isSuccess()) {
						// A failed freight lookup throws, and the endpoint passes the exception on
						// with the lookup's message.
						throw new Exception(jdvop.getMsg());
					}
					if (jdvop.getDataObj() != null && StringUtils.isNotBlank(jdvop.getDataObj().toString())) {
						logger.error(CODE+".querySendgoodsPage","queryToJd.ok");
						// The data object's text is parsed as a list of log records.
						List<SgSendgoodsLogDomain> jsonToList = (List<SgSendgoodsLogDomain>) JsonUtil.buildNormalBinder().getJsonToList(jdvop.getDataObj().toString(), SgSendgoodsLogDomain.class);
						if (ListUtil.isNotEmpty(jsonToList)) {
							logger.error(CODE+".querySendgoodsPage.jsonToList.size",jsonToList.size());
							List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();
							Set<String> expressCodeSet = new HashSet<>();
							for (SgSendgoodsLogDomain sendgoodsLogDomain : jsonToList) {
								// Blank or repeated express codes are skipped, so codes A, A,
								// blank, B give two shipments, A and B.
								if (StringUtils.isBlank(sendgoodsLogDomain.getExpressCode()) || expressCodeSet.contains(sendgoodsLogDomain.getExpressCode())) {
									continue;
								}
								expressCodeSet.add(sendgoodsLogDomain.getExpressCode());
								SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
								// Each new shipment takes the order's non-null fields, and the
								// express name and code become its package name and waybill
								// number.
								com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,contractByCode);
								sgSendgoodsDomain.setPackageName(sendgoodsLogDomain.getExpressName());
								sgSendgoodsDomain.setPackageBillno(sendgoodsLogDomain.getExpressCode());
								sgSendgoodsDomainList.add(sgSendgoodsDomain);
							}
							if (ListUtil.isNotEmpty(sgSendgoodsDomainList)) {
								// The shipments saved here are then picked up by the general query
								// below.
								sgSendgoodsServiceRepository.saveSendgoodsBatch(sgSendgoodsDomainList);
							}
						}
					}
				}	
			}
		}
		
		// The general query is limited to these contract types.
		param.put("contractType", "00,26,40,41,50,60,12,24,08");
		logger.error(CODE+".querySendgoodsPage.param",JsonUtil.buildNormalBinder().toJson(param));
		SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage = sgSendgoodsServiceRepository.querySendgoodsPage(param);
		logger.error(CODE+".querySendgoodsPage.querySendgoodsPage",JsonUtil.buildNormalBinder().toJson(querySendgoodsPage));
		
		if (querySendgoodsPage!=null && ListUtil.isNotEmpty(querySendgoodsPage.getList())) {
			ArrayList<SgSendgoodsReDomain> sgSendgoodsReDomains = new ArrayList<SgSendgoodsReDomain>();
			for (SgSendgoodsReDomain sgSendgoodsReDomain : querySendgoodsPage.getList()) {
				//手机号
				UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), sgSendgoodsReDomain.getTenantCode());
				// A row's memberBname becomes the buyer's phone when one is found.
				if (userinfoByCode!=null && StringUtils.isNotBlank(userinfoByCode.getUserinfoPhone())) {
					sgSendgoodsReDomain.setMemberBname(userinfoByCode.getUserinfoPhone());
				}
				//京东物流信息
				param.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
				// The order is read again per row with the row's bill code; type "41" rows take
				// package data the same way as in the early path.
				OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(param);
				if(contractByCode!=null && "41".equals(contractByCode.getContractType()) && contractByCode.getDataState().intValue()>2){
					SupQueryResult<SgSendgoodsPackageReDomain> queryResult = sgSendgoodsServiceRepository.querySendgoodsPackagePage(param);
					if (queryResult!=null && ListUtil.isNotEmpty(queryResult.getList())) {
						for (SgSendgoodsPackageReDomain sendgoodsPackage : queryResult.getList()) {
							sgSendgoodsReDomain.setPackageBillno(sendgoodsPackage.getPackageBillno());
							sgSendgoodsReDomain.setPackageName(sendgoodsPackage.getExpressName());
						}
					}
				}

				// Each shipment's logs are attached newest first, filtered by the session tenant.
				SupQueryResult<SgSendgoodsLogReDomain> queryLogPage = sgSendgoodsLogServiceRepository.querySendgoodsLogPage(getQueryMapParam("sendgoodsCode,order,orderStr,tenantCode", new Object[]{sgSendgoodsReDomain.getSendgoodsCode(),true,"SENDGOODS_LOG_ID desc",getTenantCode(request)}));
				if (ListUtil.isNotEmpty(queryLogPage.getList())) {
					sgSendgoodsReDomain.setSgSendgoodsLogReDomainList(queryLogPage.getList());
				}
				//处理查询
				if (param.get("sendgoodsId")!=null && param.get("sendgoodsId").equals(sgSendgoodsReDomain.getSendgoodsId().toString())) {
					// When a sendgoodsId parameter equals a row's id text, the result list is
					// replaced by the matching rows: ids 5, 7 and 9 with sendgoodsId "7" return
					// only 7. The loop keeps walking the original list because setList only swaps
					// the reference. Without a match, the whole page is returned.
					sgSendgoodsReDomains.add(sgSendgoodsReDomain);
					querySendgoodsPage.setList(sgSendgoodsReDomains);
				}
			}
		}
		return querySendgoodsPage;
	}
    @RequestMapping(value = "querySendgoods.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error("param is +=-=+",param);
        // buildSendgoods attaches each shipment's goods lines to the page.
        return buildSendgoods(param);
    }

    /**
     * Attaches the saved goods lines to each shipment of the page, with one goods query per
     * shipment.
     */
    private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String, Object> map) {
        SupQueryResult<SgSendgoodsReDomain> sg =  sgSendgoodsServiceRepository.querySendgoodsPage(map);
        // The empty-result check only logs; the loop below runs on the list as returned.
        if (null ==sg || ListUtil.isEmpty(sg.getList())){
            logger.error(CODE+".querySendgoodsPage is null --- ",map);
        }
        // One map is reused; each pass overwrites sendgoodsCode, so the goods query filters by the
        // current shipment's code alone.
        Map<String,Object> sgMap = new HashMap<String, Object>();
        for (SgSendgoodsReDomain sgSendgoodsReDomain: sg.getList()) {
            sgMap.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(sgMap);
            if(null  == querySendgoodsGoodsPage || ListUtil.isEmpty(querySendgoodsGoodsPage.getList())){
                logger.error(CODE+".querySendgoodsGoodsPage is null =-=",sgMap);
            }
            sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
        }
        return sg;
    }

    @RequestMapping(value = "querySendgood.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgood(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error("param is +=-=+",param);
        // buildSendgoodsWrite does the same work as buildSendgoods.
        return buildSendgoodsWrite(param);
    }
    @RequestMapping(value = "querySendgoodsWrite.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsWrite(HttpServletRequest request) {
        // The query map is scoped to the member through getMemberCodeQueryMapParams.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error("param is +=-=+",param);
        return buildSendgoodsWrite(param);
    }

    /**
     * Same steps as buildSendgoods, run for the member-scoped and plain query endpoints above.
     */
    private SupQueryResult<SgSendgoodsReDomain> buildSendgoodsWrite(Map<String, Object> map) {
        SupQueryResult<SgSendgoodsReDomain> sg =  sgSendgoodsServiceRepository.querySendgoodsPage(map);
        if (null ==sg || ListUtil.isEmpty(sg.getList())){
            logger.error(CODE+".querySendgoodsPage is null --- ",map);
        }
        Map<String,Object> sgMap = new HashMap<String, Object>();
        for (SgSendgoodsReDomain sgSendgoodsReDomain: sg.getList()) {
            sgMap.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(sgMap);
            if(null  == querySendgoodsGoodsPage || ListUtil.isEmpty(querySendgoodsGoodsPage.getList())){
                logger.error(CODE+".querySendgoodsGoodsPage is null =-=",sgMap);
            }
            sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
        }
        return sg;
    }


	/**
	 *	用户查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCode(HttpServletRequest request) {
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Member-scoped page without goods lines attached.
		return sgSendgoodsServiceRepository.querySendgoodsPage(param);
	}
	/**
	 *	用户查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsPageByMemberCodeForAudit.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCodeForAudit(HttpServletRequest request) {
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Same query as querySendgoodsPageByMemberCode, under a separate URL.
		return sgSendgoodsServiceRepository.querySendgoodsPage(param);
	}
	/**
	 *	用户查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Pages shipment goods lines rather than shipments.
		return sgSendgoodsServiceRepository.querySendgoodsGoodsPage(param);
	}
	/**
	 *	更新发送商品服务状态
	 *  @param sendgoodsId
	 *  @param dataState
	 *  @param oldDataState
	 *  @return
	 */
	@RequestMapping(value = "updateSendgoodsState.json", name = "更新发送商品服务状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsState(String sendgoodsId, Integer dataState,Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".updateSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Passes the new state, the expected old state and null as the last argument.
		return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), dataState, oldDataState,null);
	}
	/**
	 *	审核发送商品
	 *  @param sendgoodsId
	 *  @return
	 */
	@RequestMapping(value = "editSendgoodsState.json", name = "审核发送商品")
	@ResponseBody
	public HtmlJsonReBean editSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".editSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 02 is an octal literal equal to 2; the call asks for new state 2 with expected old state
		// 1.
		return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 02, 1,null);
	}
	/**
	 *	拒绝
	 *  @param sendgoodsId
	 *  @return
	 */
	@RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
	@ResponseBody
	public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".refuseSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 06 is an octal literal equal to 6; the call asks for new state 6 with expected old state
		// 1.
		return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 06, 1,null);
	}

	/**
	 * 订单取消审批
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "auditSendGoodsCancel.json", name = "订单取消审批")
	@ResponseBody
	public HtmlJsonReBean auditSendGoodsCancel(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".auditSendGoodsCancel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Cancel approval passes 1 to auditSendGoods; return approval below passes 2.
		return sgSendgoodsServiceRepository.auditSendGoods(Integer.valueOf(sendgoodsId),1);
	}

	/**
	 * 订单退货审批
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "auditSendGoodsReturn.json", name = "订单退货审批")
	@ResponseBody
	public HtmlJsonReBean auditSendGoodsReturn(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".auditSendGoodsReturn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.auditSendGoods(Integer.valueOf(sendgoodsId),2);
	}
	/**
	 *	查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsAudiPage.json", name = "审核查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The page map is built and filled separately, and only its member and tenant codes are
		// copied into param.
		Map<String, Object> map = HtmlUtil.buildPageMap(request);
		setMap(map, request);
		UserSession user = getUserSession(request);
		// The member code is the session user's pcode, so the list is limited to that member.
		map.put("memberCode",user.getUserPcode());
		map.put("tenantCode", getTenantCode(request));
		
		// With a null param, the query goes out as null.
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("memberCode", map.get("memberCode"));
			param.put("tenantCode", map.get("tenantCode"));
		}
		return sgSendgoodsServiceRepository.querySendgoodsPage(param);
	}
	/**
	 *	审核获取发送商品服务信息
	 *  @param sendgoodsId
	 *  @return
	 */
	@RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		return sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
	}

	@RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCode(HttpServletRequest request,String contractBillcode){
		if (StringUtils.isBlank(contractBillcode)) {
			return null;
		}
		// Paging-query map from the request with the bill code added.
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode",contractBillcode);
		return ocContractServiceRepository.getContractByCode(param);
	}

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
			// Lists orders in states 2 and 3 only.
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
			// Same filters as queryContractPagePlat.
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
		// The form-bound package is saved as sent; unlike the JSON paths below, no tenant is set
		// here.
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
		// The JSON is bound and given the session tenant before saving.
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
		// Holds the result of the latest save.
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
		// Packages are saved in turn and only the last save's result is returned: for three
		// packages where the second fails and the third succeeds, the answer reports success.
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
		// The session tenant replaces any tenant in the JSON.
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
		// Only null is refused; an empty code still goes to the lookup.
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
		// The JSON is parsed twice into separate objects: the first updates the parent shipment,
		// the second becomes the subordinate's new shipment.
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		// The code is cleared on the parent object before updateSendgoods.
		sgSendgoodsDomain.setSendgoodsCode(null);
		// 修改父发货单标示
		sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
		// 修改父发货单状态
		sgSendgoodsServiceRepository.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId(), 8, 0, null);
		// After the parent is moved to state 8 from 0, the second copy gets the subordinate's
		// member code and no id, and is saved as a new shipment; the two update results are not
		// checked.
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
		// Lists users whose parent code equals the session merchant code.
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
		// The query map is scoped to the goods supplier through getSupplierCodeQueryMapParams.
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

		// Same JSON save as saveSendgoodsPackageByMemberCode.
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
		// The session tenant replaces any tenant bound from the form.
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
		// The session tenant replaces any tenant bound from the form.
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
		// The id text is parsed and the states are passed through, with null as the last argument.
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
		// The session tenant replaces any tenant bound from the form.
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
		// Shares the name updateSendgoodsData with the push-data update; the two are told apart by
		// parameter type and by URL.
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
		// The id text is parsed and the states are passed through, with null as the last argument.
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
		// Supplier-scoped list, the same query as querySendgoodsPageForgoodsSupplierCode.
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

    @RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveSendgoodsPackageForSup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean  =   this.sendSaveSendgoodsPackage(request,paramStr);
        String tenantCode = this.getTenantCode(request);
        // The order is advanced only when the package save succeeded and the tenant equals this
        // fixed code.
        if( null != htmlJsonReBean && htmlJsonReBean.isSuccess() && "2020072700000001".equals(tenantCode) ){//仅该租户推进订单下一步
            sendContract(paramStr,tenantCode,request);
        }
        return htmlJsonReBean;
    }
    /**
     * Advances the order after a package save unless a shipment in state 2 already exists for the
     * bill code.
     */
    private void sendContract(String paramStr,String tenantCode,HttpServletRequest request){
        if( StringUtils.isBlank(paramStr) || StringUtils.isEmpty(tenantCode) ){
             return;
        }
        // The JSON is parsed again here; a missing bill code ends the step without a message.
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain  = (SgSendgoodsPackageDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
        if( null == sgSendgoodsPackageDomain || StringUtils.isBlank(sgSendgoodsPackageDomain.getContractBillcode()) ){
              return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractBillcode",sgSendgoodsPackageDomain.getContractBillcode());
        map.put("dataState",2);
        // Shipments of this bill code in state 2 for the tenant.
        SupQueryResult<SgSendgoodsReDomain> queryResult  = sgSendgoodsServiceRepository.querySendgoodsPage( map);
        if( null == queryResult ){
            return ;
        }
        if( ListUtil.isEmpty(queryResult.getList())){//如果存在已经下一步了。则跳过
            UserSession userSession = this.getUserSession(request);
            // The same map, now carrying user and express fields, is passed to sendContractNext.
            map.put("userCode",userSession.getUserCode());
            map.put("userName",userSession.getUserName());
            map.put("expressCode",sgSendgoodsPackageDomain.getExpressCode());
            map.put("expressName",sgSendgoodsPackageDomain.getExpressName());
            map.put("packageBillno",sgSendgoodsPackageDomain.getPackageBillno());
            ocContractEngineServiceRepository.sendContractNext(sgSendgoodsPackageDomain.getContractBillcode(),tenantCode,map);
        }
    }
    @RequestMapping(value="getContractByCodeSg.json", name = "获取订单详情（发货）")
    @ResponseBody

    public OcContractReDomain getContractByCodeSg(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        // Same lookup as getContractByCode.
        Map<String, Object> param = super.getPageQueryMapParams(request);
        param.put("contractBillcode",contractBillcode);

        return ocContractServiceRepository.getContractByCode(param);
    }
    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveSendgoodsSg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Uses the same build-and-save path as saveSendgoods.
        return saveSendGoods(request,paramStr);
    }

    /*
    * 用户获取审核商品服务信息
    * */
    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            this.logger.error(CODE + ".getAudiSendgoods", "param is null");
            return null;
        }
        return sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
    }
    /*
    * 用户审核发货商品
    * dataState 2
    * checkState 1
    * */
    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            this.logger.error(CODE + ".editSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
    }
    /*
       * 用户拒绝发货商品
       * dataState 6
       * checkState 1
       * */
    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            this.logger.error(CODE + ".refuseSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6, 1, null);
    }
    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            this.logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr, SgSendgoodsGoodsDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)) {
            this.logger.error(CODE + ".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Every line needs an old code; the first line without one stops the request before
        // anything is saved.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())) {//标注换货没有关联父级更新失败，。单个换货不予支持
                this.logger.error(CODE + ".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
            }
            // The session tenant is set on every line.
            sgSendgoodsGoodsDomain.setTenantCode(this.getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);
        return htmlJsonReBean;
    }
    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request,String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            this.logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr, SgSendgoodsDomain.class);
        if (sgSendgoodsDomain == null ) {
            this.logger.error(CODE + ".saveExContractGoods.sgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session tenant replaces any tenant in the JSON.
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.updateContractgoodsInfo(sgSendgoodsDomain);
        return htmlJsonReBean;
    }
    /*
    * 更新发货单打印次数
    * */
    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        // Both print-count URLs make the same call with the request map.
        return sgSendgoodsServiceRepository.updateSendgoodsPrintNumByCode(param);
    }
    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        return sgSendgoodsServiceRepository.updateSendgoodsPrintNumByCode(param);
    }
    /*
     * 订单统计
     */
    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag) {
        // Builds dashboard counts by running several count queries on one map; each query sees the
        // keys left by the ones before it.
        Map<String, Object> param = super.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String, Object> map = new HashMap<>();
        // Refund count uses memberCcode and state 0; the order count that follows changes only the
        // state, to 2.
        param.put("memberCcode",userSession.getUserPcode());
        param.put("dataState","0");
        String ocRefundCount = sgSendgoodsServiceRepository.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);
        param.put("dataState","2");
        String sgContractCount = sgSendgoodsServiceRepository.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);
        // From here the member is filtered as memberCode instead of memberCcode.
        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","9,-2");
        String sgSendgoodsPickCount = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsPickCount);
        param.put("dataState","10,11");
        // contractPumode "0,2" stays in the map for the state 3 count that follows.
        param.put("contractPumode","0,2");
        String sgSendgoodsWaitingCount = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsWaitingCount);
        param.put("dataState","3");
        String sgSendgoods = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);
        // The achieveflag argument is replaced by the request map's value, so only a map entry
        // turns on the state 7 count.
        achieveflag = null == param.get("achieveflag") ? "" : param.get("achieveflag").toString();
        if(StringUtils.isNotBlank(achieveflag)){
            param.put("dataState","7");
            param.remove("contractPumode");
            String sgSendgoodsComCount = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
            map.put("sendgoods_com",sgSendgoodsComCount);
        }
        // Self-delivery count: state 10 with contractPumode 1.
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","10");
        param.put("contractPumode","1");
        String sgSendgoodsSelfDel = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);
        String excOrderflag = null == param.get("excOrderflag") ? "" : param.get("excOrderflag").toString();
        // Exception-order count: today's range from 00:00:00 to 23:59:59 in the server's local
        // time, memberCcode and contractSendstate 0, without the state or pumode filters.
        if(StringUtils.isNotBlank(excOrderflag)){
            param.put("contractSendstate","0");
            param.remove("memberCode");
            param.put("memberCcode",userSession.getUserPcode());
            param.remove("dataState");
            param.remove("contractPumode");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format= sdf.format(new Date());
            String startDate=format+" 00:00:00";
            String endDate=format+" 23:59:59";
            param.put("startDate",startDate);
            param.put("endDate",endDate);
            String sgSendgoodsComCount = sgSendgoodsServiceRepository.queryDisContractCount(param);
            map.put("dis_excContract",sgSendgoodsComCount);

        }
        // All counts are returned as strings in the data map under the keys above.
        return new HtmlJsonReBean("success","",map);
    }
    /*
    发货调度
     */
    @RequestMapping(value = "autoSend.json", name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean autoSend() {
        return sgSendgoodsServiceRepository.autoSend();
    }
    @RequestMapping(value = "saveSendgoodsNext.json", name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNext(HttpServletRequest request,String sendgoodsCode) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Both next-step URLs pass the code, the tenant and the request map to sendSendgoodsNext.
        return sgSendgoodsServiceRepository.sendSendgoodsNext(sendgoodsCode,this.getTenantCode(request),param);
    }
    @RequestMapping(value = "saveSendgoodsNextStr.json", name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNextStr(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsServiceRepository.sendSendgoodsNext(sendgoodsCode,this.getTenantCode(request),param);
    }

    @RequestMapping(value = "updateSegoods.json", name = "订单支付")
    @ResponseBody
    public HtmlJsonReBean updateSegoods(HttpServletRequest request,SgSendgoodsDomain sgSendgoodsDomain) {
        logger.debug("controller1111111111"+sgSendgoodsDomain.toString());
        if (null == sgSendgoodsDomain) {
            this.logger.error(CODE + ".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session tenant replaces any tenant bound from the form.
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        return this.sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);

    }


    /**
     * 获取发货单报表数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        int shelveOreder = 0;
        int failOreder = 0;
        // Both counts are list sizes of the returned pages, so each is capped by the page size in
        // the request; the second query adds dataStateStr "0".
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            shelveOreder = sgSendgoodsReDomainSupQueryResult.getList().size();
        }
        param.put("dataStateStr","0");
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1 = sgSendgoodsServiceRepository.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult1.getList())){
            failOreder = sgSendgoodsReDomainSupQueryResult1.getList().size();
        }

        // Both counts are returned as a single report row.
        SgReportData sgReportData = new SgReportData();
        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);
        SupQueryResult supQueryResult = new SupQueryResult();
        List list = new ArrayList<>();
        list.add(sgReportData);
        supQueryResult.setList(list);
        return supQueryResult;
    }
	/**
     * 查询发送商品服务分页列表计算汇率
     *
     * @param request
     * @return
     */
	@RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        // The session user's first employee record leads to the customers assigned to that
        // employee.
        List<OrgEmployeeReDomain> list = orgEmployeeServiceRepository.queryEmployeePage(getQueryMapParam("userCode,tenantCode", new Object[]{userSession.getUserCode(), userSession.getTenantCode()})).getList();
        if (ListUtil.isNotEmpty(list)){
            OrgEmployeeReDomain orgEmployeeReDomain = list.get(0);
            List<CtCustrelEmpReDomain> ctlist = ctCustrelServiceRepository.queryCustrelEmpPage(getQueryMapParam("employeeCode,tenantCode", new Object[]{orgEmployeeReDomain.getEmployeeCode(), userSession.getTenantCode()})).getList();
            if (ListUtil.isNotEmpty(ctlist)){
                StringBuilder builder = new StringBuilder();
                // Their userinfo codes are joined with commas; U1 and U2 give "U1,U2" once the
                // trailing comma is cut.
                for (CtCustrelEmpReDomain ctCustrelEmpReDomain : ctlist){
                    builder.append(ctCustrelEmpReDomain.getUserinfoCode()+",");
                }
                String userinfoCode = builder.substring(0,builder.length()-1);
                // The first generic column filter is removed and the member filter takes its
                // place.
                param.remove("colValue0");
                param.remove("colName0");
                param.put("memberBcode",userinfoCode);
            }
        }

        String exportFlag = null != param && null != param.get("exportFlag")?(String)param.get("exportFlag"):"false";
        String excelTemplate = null != param && null != param.get("excelTemplate")?(String)param.get("excelTemplate"):"";
        Boolean flag = Boolean.valueOf(exportFlag).booleanValue();
        if(flag) {
            // A missing fileName turns into the text "null", which is not blank, so the default
            // name applies only to a blank value.
            String fileName = param.get("fileName") + "";
            // goodsFlag is added only on the export path.
            param.put("goodsFlag",true);
            if(StringUtils.isBlank(fileName)) {
                fileName =  "已录ERP列表" ;
            }
            String userCode=null==userSession?"":userSession.getUserCode();
            Map<String,Object> infoMap=new HashMap<String,Object>();
            infoMap.put("headMap",this.covertSgSendGoodsExcelParam());
            infoMap.put("userCode",userCode);
            infoMap.put("fileName",fileName);
            try {
                // Export goes through exportComExcel with covertSgSendGoodsExcelParam as headers
                // and the requested template; success and failure both answer with an empty body.
                this.exportComExcel(request,param,infoMap,"sg.sendgoods.querySgSendgoodsPageReDomain",excelTemplate);
                return null;
            } catch (Exception e) {
                this.logger.error(CODE+".queryContractPageCom.exportExcel", "导出异常！", e);
                return null;
            }
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository.querySendgoodsPage(param);

        if (ListUtil.isEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            // An empty page answers with a new empty result.
            return new SupQueryResult<>();
        }
        List<SgSendgoodsReDomain> sgSendgoodsReDomains = sgSendgoodsReDomainSupQueryResult.getList();
        for (SgSendgoodsReDomain sg : sgSendgoodsReDomains){
            BigDecimal bigDecimal3;
            BigDecimal bigDecimal;
            BigDecimal bigDecimal2;
            // contractMoney is multiplied by pricesetCurrency read as a decimal: currency "7.1"
            // and money 100 give 710.0. Rows with a blank currency or no money keep their amount.
            if (StringUtils.isNotBlank(sg.getPricesetCurrency()) && sg.getContractMoney()!=null){
                bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
                bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
	}
	
	
	/**
     * 子订单 支付
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "paymentSgoccontract.json", name = "子订单支付")
    @ResponseBody
    public HtmlJsonReBean paymentSgoccontract(HttpServletRequest request,String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON binds straight into a shipment domain.
        SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,SgSendgoodsDomain.class);
        Map<String, Object> paramMap = new HashMap<>();

        CrpUrechargeReDomain crpUrecharge = crpUrechargeServiceRepository.getCrpUrechargeByUserInfoCode(getTenantCode(request), sgSendgoodsDomain.getMemberBcode());

        BigDecimal rechargeAllmoney = crpUrecharge.getRechargeAllmoney();
        BigDecimal rechargeSmoney = crpUrecharge.getRechargeSmoney();

        // Available credit is total recharge minus used: 1000 and 300 give 700, so a contract
        // money of 800 is refused and 700 passes.
        BigDecimal money = rechargeAllmoney.subtract(rechargeSmoney);
        // 如果还款金额大于信保额度
        if(money.compareTo(sgSendgoodsDomain.getContractMoney()) == -1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "还款金额大于信保额度");
        }

        // The negative-amount check runs after the credit check.
        if(sgSendgoodsDomain.getContractMoney().compareTo(BigDecimal.ZERO) == -1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金额不能为负数");
        }

        // With contractBlance "1", the contract money is passed to changeAvailableQuota as quota
        // type 4.
        if("1".equals(sgSendgoodsDomain.getContractBlance())){
            paramMap.put("quota",sgSendgoodsDomain.getContractMoney());
            paramMap.put("quotaType",4);
            paramMap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            paramMap.put("userInfoCode",sgSendgoodsDomain.getMemberBcode());
            paramMap.put("tenantCode",getTenantCode(request));
            crpUrechargeServiceRepository.changeAvailableQuota(paramMap);
        }
        // Success is returned whatever changeAvailableQuota answered.
        HtmlJsonReBean bean = new HtmlJsonReBean();
        return bean;
    }
	
    /**
     * 查询发送商品服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsgoodsPageByMemberCodeStr.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCodeStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Only the order flag is set; fuzzy matching is not turned on here.
            param.put("order", true);
        }
        return sgSendgoodsServiceRepository.querySendgoodsGoodsPage(param);

    }
    /**
     * 查询商发货单商品分页列表
     *
     * @param request
     * @return
     */
	@RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgOccontractServiceRepository.queryOccontractGoodsPage(param);

	}
	/**
	 * 查询平台卖家分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPlatformSellerPage.json", name = "平台卖家")
	@ResponseBody
	public SupQueryResult<SgOccontractGoodsReDomain> queryPlatformSellerPage(HttpServletRequest request) {
		// The query map is scoped to the platform member through getPlatMemberCodeQueryMapParams.
		Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgOccontractServiceRepository.queryOccontractGoodsPage(param);

	}
	/**
     * 子订单 支付
     * @param request
     * @param sendgoodsId
     * @return
     */
    @RequestMapping(value = "paySendgoods.json", name = "子订单付款")
    @ResponseBody
    public HtmlJsonReBean paySendgoods(HttpServletRequest request, Integer sendgoodsId) {
        Map<String, Object> param = assemMapParam(request);
        // Missing contractMoney and packageFare become "0" just below.
        String contractMoney = null == param.get("contractMoney") ? "" : param.get("contractMoney")+"";
        String packageFare = null == param.get("packageFare") ? "" : param.get("packageFare")+"";
        // A missing bill code becomes the text "null".
        String contractNbbillcode = param.get("contractNbbillcode")+"";
        logger.error(CODE + ".paySendgoods.param:" + sendgoodsId, JsonUtil.buildNormalBinder().toJson(param));

        if(StringUtils.isBlank(contractMoney)){
            contractMoney = "0";
        }
        if(StringUtils.isBlank(packageFare)){
            packageFare = "0";
        }
        BigDecimal newPayMoney = BigDecimal.ZERO;
        BigDecimal payMoney ;
        SgSendgoodsReDomain sgSendgoodsDomain = sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
        if (null == sgSendgoodsDomain) {
            return new HtmlJsonReBean("error", "sgSendgoodsDomain is null");
        }
        // payMoney, the amount finally stored, is the new contract money minus the new fare.
        payMoney = new BigDecimal(contractMoney).subtract(new BigDecimal(packageFare));
        BigDecimal xbMoney = BigDecimal.ZERO;
        // First payment, when the stored pay money is zero: the full new contract money is
        // charged, and with contractBlance "1" the credit change is the in-money minus the new
        // contract money.
        if(BigDecimal.ZERO.compareTo(sgSendgoodsDomain.getContractPaymoney()) == 0){
            if("1".equals(sgSendgoodsDomain.getContractBlance())){
                xbMoney = sgSendgoodsDomain.getContractInmoney().subtract(new BigDecimal(contractMoney));
            }
            newPayMoney = new BigDecimal(contractMoney);
        }else{
            // Later payments charge only the difference, with the stored fare added back: stored
            // pay money 80 and fare "20" with new contract money 120 give 20.
            newPayMoney = new BigDecimal(contractMoney).subtract(sgSendgoodsDomain.getContractPaymoney().add(new BigDecimal(sgSendgoodsDomain.getPackageFare())));
            if("1".equals(sgSendgoodsDomain.getContractBlance())){
                BigDecimal newXbMoney = sgSendgoodsDomain.getContractInmoney().subtract(new BigDecimal(contractMoney));
                BigDecimal oldXbMoney = sgSendgoodsDomain.getContractInmoney().subtract(sgSendgoodsDomain.getContractPaymoney().add(new BigDecimal(sgSendgoodsDomain.getPackageFare())));
                // The credit change reduces to stored pay money plus stored fare minus the new
                // contract money; in the example, 100 - 120 = -20.
                xbMoney = newXbMoney.subtract(oldXbMoney);
            }
        }
        logger.error(CODE + ".paySendgoods.xbMoney:" + xbMoney, JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("sendGoodsCode",sgSendgoodsDomain.getSendgoodsCode());
        pmap.put("tenantCode",sgSendgoodsDomain.getTenantCode());

        // A positive difference is paid with type false, a negative one is sent with type true and
        // its absolute value, and zero sends nothing.
        if(newPayMoney.compareTo(BigDecimal.ZERO)>0) {
            pmap.put("type",false);
            pmap.put("payMoney",newPayMoney);
        }else if (newPayMoney.compareTo(BigDecimal.ZERO)<0){
            pmap.put("type",true);
            pmap.put("payMoney",newPayMoney.multiply(new BigDecimal(-1)));
        }
        pmap.put("memberBcode",sgSendgoodsDomain.getMemberBcode());
        pmap.put("memberCode",sgSendgoodsDomain.getMemberCcode());
        if(newPayMoney.compareTo(BigDecimal.ZERO)!=0) {
            sgSendgoodsServiceRepository.paysgsendgoods(JsonUtil.buildNonDefaultBinder().toJson(pmap));
        }
        if(xbMoney.compareTo(BigDecimal.ZERO)!=0) {
            Map<String,Object> map = new HashMap<>();
            // A positive credit change uses quota type 3, a negative one type 4 with its absolute
            // value.
            if(xbMoney.compareTo(BigDecimal.ZERO)>0) {
                map.put("quota", xbMoney);
                map.put("quotaType", 3);
            }else{
                map.put("quota", xbMoney.multiply(new BigDecimal(-1)));
                map.put("quotaType", 4);
            }
            map.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            map.put("userInfoCode",sgSendgoodsDomain.getMemberBcode());
            map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            crpUrechargeServiceRepository.changeAvailableQuota(map);
        }
        // The stored pay money excludes the fare, which is stored separately and added back on the
        // next call. Example: new contract money 120 with fare 20 stores 100 and "20", so a later
        // 150 charges 30.
        sgSendgoodsDomain.setContractPaymoney(payMoney);
        sgSendgoodsDomain.setPackageFare(packageFare);
        sgSendgoodsDomain.setContractNbbillcode(contractNbbillcode);
        sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
        // Success is returned whatever the payment, quota and update calls answered.
        HtmlJsonReBean hj = new HtmlJsonReBean();
        return hj;
    }
    /**
     *  更新状态
     *
     * @param request
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request,String sendgoodsCode,Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("sendgoodsCode",sendgoodsCode);
        pmap.put("tenantCode",getTenantCode(request));
        // Only process rows at node code "002031" for this shipment code and tenant are
        // considered.
        pmap.put("cflowNodeCode", "002031");
        SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult= sgSendgoodsServiceRepository.queryCflowPprocessPage(pmap);
        if(ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())){
            logger.error(CODE + ".updateCflowPprocessStateByCodePmap",pmap);
            return null;
        }
        // The first row is updated; an empty query answers with an empty body.
        SgCflowPprocessReDomain sgCflowPprocessReDomain = sgCflowPprocessReDomainSupQueryResult.getList().get(0);
		return sgSendgoodsServiceRepository.updateCflowPprocessStateByCode(getTenantCode(request), sgCflowPprocessReDomain.getCflowPprocessCode(), dataState, oldDataState, null);
	}
	/**
	 * Turns the exported page JSON into row maps; the template selects the shape of the rows.
	 */
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate){
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
		// The list is serialised and parsed again so its elements become SgSendgoodsReDomain
		// objects.
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),SgSendgoodsReDomain.class);
		if(ListUtil.isEmpty(sgSendgoodsReDomainList)){
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		// Blank template: one row per goods line, with the shipment's fields laid over the line's
		// fields, so a key present in both takes the shipment's value. A shipment without lines
		// gives a single row.
		if(StringUtils.isBlank(excelTemplate)){
			for(SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList){
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain),String.class,Object.class);
				// coverOrderState replaces the state codes with labels before the rows are built.
				Map<String, Object> stringObjectMap = this.coverOrderState(objectToMap);
				List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
				if (ListUtil.isNotEmpty(goodsList)){
					for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:goodsList){
						Map<String, Object> objectDetailToMap = this.covertMap(sgSendgoodsGoodsDomain);
						objectDetailToMap.putAll(stringObjectMap);
						mapList.add(objectDetailToMap);
					}
				}else {
					mapList.add(stringObjectMap);
				}
			}
		}else if("SendgoodsExcep".equals(excelTemplate)){
			// "SendgoodsExcep" template: one row per shipment, with the buyer's phone added as
			// orderPhone when present.
			for(SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
				String toJson = JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain);
				Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(toJson,String.class,Object.class);
				UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), sgSendgoodsReDomain.getTenantCode());
				if(StringUtils.isNotBlank(userinfoByCode.getUserinfoPhone()))jsonToMap.put("orderPhone",userinfoByCode.getUserinfoPhone());
				mapList.add(jsonToMap);
			}
		}

		// Any other template gives an empty list.
		return mapList;
	}
	/**
	 * Picks the goods-line fields named by the columns of covertSgSendGoodsExcelParam.
	 */
	protected Map<String, Object> covertMap(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain){
        Map<String, Object> orderDetaiMap = new HashMap<String, Object>();
        orderDetaiMap.put("goodsProperty1",sgSendgoodsGoodsDomain.getGoodsProperty1());
        orderDetaiMap.put("mschannelCode",sgSendgoodsGoodsDomain.getMschannelCode());
        orderDetaiMap.put("skuNo",sgSendgoodsGoodsDomain.getSkuNo());
        orderDetaiMap.put("goodsName",sgSendgoodsGoodsDomain.getGoodsName());
        orderDetaiMap.put("pricesetNprice",sgSendgoodsGoodsDomain.getPricesetNprice());
        orderDetaiMap.put("contractGoodsPrice",sgSendgoodsGoodsDomain.getContractGoodsPrice());
        orderDetaiMap.put("goodsCamount", sgSendgoodsGoodsDomain.getGoodsCamount());
        orderDetaiMap.put("goodsNum",sgSendgoodsGoodsDomain.getGoodsNum());
        return orderDetaiMap;
    }

    /**
     * 方法描述：转换订单状态
     *
     * @param map 订单数据
     * @return Map<String, Object> 转换后的订单数据
     */
    protected Map<String, Object> coverOrderState(Map<String, Object> map) {
        // The deposit date falls back to the modified time only when it is absent. The validity
        // date below is always overwritten with the creation time, even when the map already has
        // one.
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        //  用户名+手机号
        String mj = "用户名" + map.get("goodsReceiptMem") + "手机号" + map.get("goodsReceiptPhone");
        // Each missing receiver name or phone appears as the literal "null" in mj.
        map.put("mj", mj);
        //  拼接促销时间
        String lTime = map.get("promotionBegintime") + "" + map.get("promotionEndtime");
        //  拼接领取时间
        String YTime = map.get("receiveStart") + "" + map.get("receiveEnd");
        // Promotion and receive times are joined without a separator: values "A" and "B" give
        // "AB", and two missing values give "nullnull".
        map.put("lTime", lTime);
        map.put("YTime", YTime);
        // A missing value becomes 8888, which matches no case and falls to the default label. A
        // non-integer string throws NumberFormatException. The default label reads the original
        // value back, which is still null here, so a missing mode shows "未知状态:null", not 8888.
        Integer contractPmode = null == map.get("contractPmode") ? 8888 : Integer.valueOf(map.get("contractPmode").toString());
        switch (contractPmode) {
            case 0:
                map.put("contractPmode", "线上");
                break;
            case 1:
                map.put("contractPmode", "线下");
                break;
            case 3:
                map.put("contractPmode", "货到付款");
                break;

            default:
                map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
                break;
        }


        // Matched as a string, so "0" or 0 does not match "00". Leading zeros must come through as
        // text. A missing value becomes "8888", but the default label still reads the stored null.
        String contractType = String.valueOf(null == map.get("contractType") ? 8888 : map.get("contractType").toString());
        switch (contractType) {
            case "00":
                map.put("contractType", "实物订单");
                break;
            case "06":
                map.put("contractType", "积分订单");
                break;
            case "30":
                map.put("contractType", "预售订单");
                break;
            case "26":
                map.put("contractType", "秒杀订单");
                break;
            default:
                map.put("contractType", "未知状态:" + map.get("contractType"));
        }

        // Same rule as contractPmode: a missing value becomes 8888 and shows "未知状态:null".
        // Non-numeric text throws before any state is written.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        // Codes not listed, such as 6, 7 or 8, show as 未知状态 followed by the code.
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "审核");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待发货");
                break;
            case 3:
                map.put("dataState", "已发货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            case 5:
                map.put("dataState", "交易成功");
                break;
            case 9:
                map.put("dataState", "库存不足,无法交易");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        // The same map is returned, changed in place.
        return map;
    }

    /**
     * 方法描述：物流核销订单Excel
     */
    public static List<Map<String, Object>> covertSgSendGoodsExcelParam() {
        // Each entry maps a column header (showName) to a data key (dataName). The list order is
        // the column order, so moving an entry moves its column.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        // Used as headMap by the export in querySendgoodsPageRule.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "企业名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "母单单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        paramMap.put("showName", "子单单号");
        paramMap.put("dataName", "contractNbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "原型机型号");
        paramMap.put("dataName", "goodsProperty1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "生产BOM");
        paramMap.put("dataName", "mschannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单BOM");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单型号");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "减免后的价格");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "母单数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "子单数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发货时间");
        paramMap.put("dataName", "sendgoodsVaildate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        // dataState is exported after coverOrderState has run, so this column holds the label
        // text, not the code.
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "核销时间");
        paramMap.put("dataName", "sendgoodsSddate");
        mapList.add(paramMap);
        // A fresh list is built on each call.
        return mapList;

    }


    /**
     * 方法描述：订单核销转换标题
     */
    public static List<Map<String, Object>> covertSendgoodsExcepParam() {
        // A fresh list is built on every call, so callers may change it without affecting later
        // calls.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单批次号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Reads the same key as the batch column above, so both columns always show the same
        // value.
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        paramMap.put("showName", "物流单号");
        paramMap.put("dataName", "packageBillno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "供应商");
        // The supplier column reads memberCname.
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人地址");
        // The key is spelled "Arrdess". The data map has to use this spelling or the column stays
        // empty.
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单人");
        // orderPhone is filled in by the SendgoodsExcep branch of makeExcelData.
        paramMap.put("dataName", "orderPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "说明");
        paramMap.put("dataName", "sendgoodsRemark");
        mapList.add(paramMap);

        return mapList;

    }
}
