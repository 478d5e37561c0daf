/*
 * Serves the JSON endpoints under /web/da/opsumlist, which read and maintain summary detail rows
 * and turn them into dashboard figures, chart series and Excel exports. Most handlers take the
 * tenant code and user code from the request session, build a parameter map, and pass it either to
 * the summary repository (headers) or to the summary-list repository (detail rows). The dashboard
 * paths first look up a header by date, type and dimension, then fetch that header's detail rows
 * through its opsumCode. Pending-work counters come from page totals of the contract and refund
 * repositories. When exportFlag is true and opsetType is set, the chart handlers build an .xls
 * workbook instead of a response body, write it to a temp path, read it back and send it to the
 * file service.
 */
package com.altelio.laser.controller.data.controller;

import com.altelio.laser.controller.common.bean.FmFileDomainBean;
import com.altelio.laser.controller.common.bean.FmFileReDomainBean;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.util.ExportExcelUtlis;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.data.Thread.saveUserinfoSumThread;
import com.altelio.laser.controller.data.orderexceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListBigDataReDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListReDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumReDomain;
import com.altelio.laser.controller.facade.da.domain.ReportData;
import com.altelio.laser.controller.facade.da.repository.DaOpsumListServiceRepository;
import com.altelio.laser.controller.facade.da.repository.DaOpsumServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 汇总数据明细操作接口
 * 
 */
@Controller
@RequestMapping(value = "/web/da/opsumlist", name = "汇总数据明细")
public class OpsumlistCon extends SpringmvcController {

	/**
	 * Prefix for every log tag in this controller, so an entry such as
	 * "da.opsumlist.con.saveOpsumlist" points back to its handler.
	 */
	private static String CODE = "da.opsumlist.con";

	/**
	 * Detail-row repository. It serves single-row CRUD, paged queries, the simple grouped query
	 * used by the bidding-premium handlers and the summed query used by the chart handlers.
	 */
	@Autowired
	private DaOpsumListServiceRepository daOpsumListServiceRepository;

	/**
	 * Used to count registered users from the totals of a paged user query. It is also handed to
	 * the background saveUserinfoSumThread.
	 */
	@Autowired
	private UserServiceRepository userServiceRepository;

	/**
	 * Header repository. Each header carries an opsumCode, and the detail rows of that header are
	 * looked up by that code.
	 */
	@Autowired
	private DaOpsumServiceRepository daOpsumServiceRepository;

	/**
	 * Its page totals provide the pending-review and pending-confirmation contract counters.
	 */
	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;
	/**
	 * Its page total provides the pending after-sales counter.
	 */
	@Autowired
	private OcRefundServiceRepository ocRefundServiceRepository;

	/**
	 * Supplies the context name that the base controller asks for.
	 */
	@Override
	protected String getContext() {
		return "opsumlist";
	}

	/**
	 * 增加汇总数据明细
	 */
	@RequestMapping(value = "saveOpsumlist.json", name = "增加汇总数据明细")
	@ResponseBody
	public HtmlJsonReBean saveOpsumlist(HttpServletRequest request, DaOpsumListDomain daOpsumListDomain) {
		// Guard for a missing bound object. The caller receives an ERRORCODE bean with the message
		// "null", and the repository is not called.
		if (null == daOpsumListDomain) {
			this.logger.error(CODE + ".saveOpsumlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is always taken from the request and overwrites any tenantCode the
		// client bound into the form, so a row can only be saved under the caller's own tenant.
		daOpsumListDomain.setTenantCode(getTenantCode(request));

		return daOpsumListServiceRepository.saveOpsumList(daOpsumListDomain);
	}

	/**
	 * 获取汇总数据明细信息
	 */
	@RequestMapping(value = "getOpsumlist.json", name = "获取汇总数据明细信息")
	@ResponseBody
	public DaOpsumListReDomain getOpsumlist(Integer opsumlistId) {
		// When the id check fails, the handler logs and returns null rather than an error bean, so
		// the client gets an empty body instead of ERRORCODE.
		if (StringUtils.isBlank(opsumlistId)) {
			this.logger.error(CODE + ".getOpsumlist", "param is null");
			return null;
		}
		return daOpsumListServiceRepository.getOpsumList(opsumlistId);
	}

	/**
	 * 更新汇总数据明细
	 */
	@RequestMapping(value = "updateOpsumlist.json", name = "更新汇总数据明细")
	@ResponseBody
	public HtmlJsonReBean updateOpsumlist(HttpServletRequest request, DaOpsumListDomain daOpsumListDomain) {
		if (null == daOpsumListDomain) {
			this.logger.error(CODE + ".updateOpsumlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same tenant overwrite as on save, so an update cannot move a row to another tenant
		// through the form.
		daOpsumListDomain.setTenantCode(getTenantCode(request));
		return daOpsumListServiceRepository.updateOpsumList(daOpsumListDomain);
	}

	/**
	 * 删除汇总数据明细
	 */
	@RequestMapping(value = "deleteOpsumlist.json", name = "删除汇总数据明细")
	@ResponseBody
	public HtmlJsonReBean deleteOpsumlist(Integer opsumlistId) {
		// Unlike the read handler, a failed id check here answers with an ERRORCODE bean.
		if (StringUtils.isBlank(opsumlistId)) {
			this.logger.error(CODE + ".deleteOpsumlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return daOpsumListServiceRepository.deleteOpsumList(opsumlistId);
	}

	/**
	 * 查询汇总数据明细分页列表
	 */
	@RequestMapping(value = "queryOpsumlistPage.json", name = "查询汇总数据明细分页列表")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPage(HttpServletRequest request) {
		// The request parameters gathered by the base controller are forwarded with ordering and
		// fuzzy matching switched on. If the map comes back null, the repository receives null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return daOpsumListServiceRepository.queryOpsumListPage(param);
	}

	/**
	 * 更新汇总数据明细状态
	 */
	@RequestMapping(value = "updateOpsumlistState.json", name = "更新汇总数据明细状态")
	@ResponseBody
	public HtmlJsonReBean updateOpsumlistState(String opsumlistId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String and is converted with Integer.valueOf after the blank check,
		// so a non-numeric value ends in a NumberFormatException rather than an ERRORCODE bean.
		if (StringUtils.isBlank(opsumlistId)) {
			this.logger.error(CODE + ".updateOpsumlistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The new state, the expected old state and a null fourth argument are passed straight to
		// the repository, which decides whether the transition applies.
		return daOpsumListServiceRepository.updateOpsumListState(Integer.valueOf(opsumlistId), dataState, oldDataState,
				null);
	}

	/**
	 * 查询汇总数据明细分页给租户
	 */
	@RequestMapping(value = "queryOpsumListPageForPlat.json", name = "查询汇总数据明细分页给租户")
	@ResponseBody
	public Map<String, Object> queryOpsumListPageForPlat(HttpServletRequest request, String sumType) {
		// For the platform view the tenant is itself the dimension, so the same tenant code fills
		// both the dimension-code slot and the tenant slot of the shared helpers.
		String tenantCode = getTenantCode(request);
		Map<String, Object> stringObjectMap = null;
		// Both parameters only have to be present, not filled. getParameter returns null only when
		// a name is absent, so empty startDate and endDate values still select the range
		// aggregation instead of the yesterday/today comparison.
		if (request.getParameter("startDate") != null && request.getParameter("endDate") != null) {
			stringObjectMap = queryOpsumListPageByTime(request, tenantCode, sumType, tenantCode, "租户");
		} else {
			stringObjectMap = queryOpsumListPageComm(tenantCode, sumType, tenantCode, "租户");
		}

		// The range path returns an empty map when no header matches, and the comparison path can
		// return null. MapUtil.isNotEmpty sends both cases to the zero defaults below.
		if (MapUtil.isNotEmpty(stringObjectMap)) {
			return stringObjectMap;
		}
		// Default shape when nothing was found: both keys hold the string "0" instead of row
		// lists, so the front end must accept either form.
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("dataLast", "0");
		resultMap.put("dataToday", "0");
		return resultMap;
	}


	/**
	 * 查询汇总数据明细分页给卖家
	 */
	@RequestMapping(value = "queryOpsumListPageForUser.json", name = "查询汇总数据明细分页给卖家")
	@ResponseBody
	public Map<String, Object> queryOpsumListPageForUser(HttpServletRequest request, String sumType) {
		// Seller view: the dimension code is the seller's own userPcode and the dimension name is
		// "用户" (user), while the tenant comes from the request.
		String userPcode = getUserSession(request).getUserPcode();
		String tenantCode = getTenantCode(request);
		Map<String, Object> stringObjectMap = queryOpsumListPageComm(userPcode, sumType, tenantCode, "用户");
		// Only null triggers the defaults here. The shared comparison helper never returns an
		// empty map, so this check is enough for this path.
		if (null != stringObjectMap) {
			return stringObjectMap;
		}
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("dataLast", "0");
		resultMap.put("dataToday", "0");
		return resultMap;
	}

	/**
	 * 查询汇总数据明细分页给运营
	 */
	@RequestMapping(value = "queryOpsumListPageForYunying.json", name = "查询汇总数据明细分页给运营")
	@ResponseBody
	public Map<String, Object> queryOpsumListPageForYunying(HttpServletRequest request, String sumType) {
		// Operations view: same lookup as the seller view, but with the dimension name "运营"
		// (operations).
		String userPcode = getUserSession(request).getUserPcode();
		String tenantCode = getTenantCode(request);
		Map<String, Object> stringObjectMap = queryOpsumListPageComm(userPcode, sumType, tenantCode, "运营");
		if (null != stringObjectMap) {
			return stringObjectMap;
		}
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("dataLast", "0");
		resultMap.put("dataToday", "0");
		return resultMap;
	}

	/**
	 * 查询汇总数据明细分页
	 */

	private Map<String, Object> queryOpsumListPageComm(String userPcode, String sumType, String tenantCode,
			String opsumDimname) {
		// Builds the yesterday/today comparison. It finds yesterday's header for the dimension,
		// loads its rows labelled 昨日, then finds today's header and loads its rows labelled 今日. If
		// yesterday has no header, the whole answer comes from queryOpsumListPageCommToday. If
		// today has no header, or today's rows lack a UmUserinfoSum entry, a live registration
		// count is added and saveUserinfoSumThread is started. The method returns null when
		// today's detail query itself returns null.
		Map<String, Object> resultMap = new HashMap<>();
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Subtracting one DATE from now lets Calendar roll over month and year, so a run on the
		// first of a month yields the last day of the previous month.
		calendar.add(Calendar.DATE, -1);
		date = calendar.getTime();
		String pattern = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String formatDateLast = sdf.format(date);

		// The Calendar round trip leaves the instant unchanged, so today equals new Date()
		// formatted as yyyy-MM-dd.
		Date todayDate = new Date();
		Calendar calendarToday = Calendar.getInstance();
		calendarToday.setTime(todayDate);
		todayDate = calendarToday.getTime();
		SimpleDateFormat sdfToday = new SimpleDateFormat(pattern);
		String today = sdfToday.format(todayDate);

		// The yesterday header lookup filters on tenant, date, summary type, dimension code and
		// dimension name. Only the first header of the returned list is used further down.
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("order", true);
		param.put("opsumDate", formatDateLast);
		param.put("opsumType", sumType);
		param.put("opsumDimcode", userPcode);
		param.put("opsumDimname", opsumDimname);
		SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumServiceRepository
				.queryOpsumPage(param);
		// With no header for yesterday, the whole answer is delegated to the today-only fallback.
		// That path puts the string "0" into dataLast instead of a list.
		if (null == daOpsumReDomainSupQueryResult || daOpsumReDomainSupQueryResult.getList().isEmpty()) {
			this.logger.error(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult", "result is null");
			return queryOpsumListPageCommToday(userPcode, sumType, tenantCode, resultMap);
		}
		DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
		String opsumCode = daOpsumReDomain.getOpsumCode();
		// Detail rows are keyed by the header's opsumCode and are also restricted to the tenant
		// and to yesterday's date.
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("opsumCode", opsumCode);
		map.put("opsumDate", formatDateLast);
		List<DaOpsumListReDomain> daOpsumListReDomainsResultLast = new ArrayList<>();
		SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult = daOpsumListServiceRepository
				.queryOpsumListPage(map);
		if (null != daOpsumListReDomainSupQueryResult) {
			List<DaOpsumListReDomain> list = daOpsumListReDomainSupQueryResult.getList();
			// Each row's opsumDate is overwritten with the label "昨日" (yesterday) so the front end
			// can tell the two lists apart. The real date is therefore not in the response.
			for (DaOpsumListReDomain daOpsumListReDomain : list) {
				daOpsumListReDomain.setOpsumDate("昨日");
				daOpsumListReDomainsResultLast.add(daOpsumListReDomain);
			}
		}

		// Today's header lookup leaves out opsumDimname, unlike yesterday's, so a header with the
		// same dimension code matches whatever its dimension name is.
		Map<String, Object> paramToday = new HashMap<>();
		paramToday.put("tenantCode", tenantCode);
		paramToday.put("order", true);
		paramToday.put("opsumDate", today);
		paramToday.put("opsumType", sumType);
		paramToday.put("opsumDimcode", userPcode);
		SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult2 = daOpsumServiceRepository
				.queryOpsumPage(paramToday);
		// No header exists for today yet. The response gets a single synthetic registration row,
		// and the sum is persisted in the background.
		if (null == daOpsumReDomainSupQueryResult2 || daOpsumReDomainSupQueryResult2.getList().isEmpty()) {
			this.logger.error(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult2", "result is null");

			List<DaOpsumListReDomain> daOpsumListToday = new ArrayList<>();
			// The synthetic row is typed UmUserinfoSum, always carries the dimension name "租户"
			// (tenant), and takes its count from setZeroNum without an end date.
			DaOpsumListReDomain todayDomain = new DaOpsumListReDomain();
			todayDomain.setOpsetName("UmUserinfoSum");
			todayDomain.setOpsetType("UmUserinfoSum");
			todayDomain.setTenantCode(tenantCode);
			todayDomain.setOpsumDimname("租户");
			todayDomain.setOpsumDate("今日");
			todayDomain.setOpsumListNum(setZeroNum(tenantCode,null));
			daOpsumListToday.add(todayDomain);
			// The thread receives a null opsumCode because no header exists yet for today. It is
			// started and not joined, so the response does not wait for it.
			new saveUserinfoSumThread(daOpsumServiceRepository,daOpsumListServiceRepository,userServiceRepository,userPcode , opsumDimname ,  sumType,  tenantCode,  today, null).start();
			resultMap.put("dataLast", daOpsumListReDomainsResultLast);
			resultMap.put("dataToday", daOpsumListToday);
			return resultMap;
		}

		// As for yesterday, only the first of today's headers is used.
		DaOpsumReDomain daOpsumReDomainToday = daOpsumReDomainSupQueryResult2.getList().get(0);
		String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();
		Map<String, Object> mapmap = new HashMap<>();
		mapmap.put("opsumCode", opsumCodeToday);
		mapmap.put("tenantCode", tenantCode);
		mapmap.put("opsumDate", today);
		List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<>();
		SupQueryResult<DaOpsumListReDomain> todayResult = daOpsumListServiceRepository.queryOpsumListPage(mapmap);
		if (null != todayResult) {
			// The flag records whether any of today's rows is already a UmUserinfoSum row. All
			// rows pass through unchanged apart from the 今日 label, duplicates included.
			Boolean flag = false;
			List<DaOpsumListReDomain> listToday = todayResult.getList();
			for (DaOpsumListReDomain todayDomain : listToday) {
				todayDomain.setOpsumDate("今日");
				if ("UmUserinfoSum".equals(todayDomain.getOpsetType())) {
					flag = true;
				}
				daOpsumListReDomainsResultToday.add(todayDomain);
			}

			// Today's header exists but has no registration row. A synthetic one is appended, and
			// the background thread gets today's opsumCode so it can attach the sum to that
			// header.
			if (!flag) {
				DaOpsumListReDomain todayDomain = new DaOpsumListReDomain();
				todayDomain.setOpsetName("UmUserinfoSum");
				todayDomain.setOpsetType("UmUserinfoSum");
				todayDomain.setTenantCode(tenantCode);
				todayDomain.setOpsumDimname("租户");
				todayDomain.setOpsumDate("今日");
				todayDomain.setOpsumListNum(setZeroNum(tenantCode,null));
				daOpsumListReDomainsResultToday.add(todayDomain);

				new saveUserinfoSumThread(daOpsumServiceRepository, daOpsumListServiceRepository, userServiceRepository,
						userPcode, opsumDimname, sumType, tenantCode, today, opsumCodeToday).start();
			}
		} else {
			// A null detail result makes the whole comparison null, which the public handlers
			// replace with the "0" defaults and which drops the yesterday rows already loaded.
			return null;
		}

		SupQueryResult<DaOpsumReDomain> result = new SupQueryResult<>();
		// dataLast is an empty list, not "0", when yesterday's header existed but its detail query
		// returned null.
		resultMap.put("dataLast", daOpsumListReDomainsResultLast);
		resultMap.put("dataToday", daOpsumListReDomainsResultToday);

		return resultMap;
	}

	/**
	 * 按日期查注册数据
	 */
	private Map<String, Object> queryOpsumListPageByTime(HttpServletRequest request,String userPcode, String sumType, String tenantCode,
													 String opsumDimname) {
		// Aggregates every header that matches the request's own filters (such as startDate and
		// endDate) into one total per opsetType. It then replaces the UmUserinfoSum total with a
		// fresh count from the user service. When no header matches, the result map is left empty.
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> param = assemMapParam(request);
		// These keys overwrite any values the client sent under the same names, so the scope is
		// always the caller's tenant and the given dimension.
		param.put("tenantCode", tenantCode);
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("opsumType", sumType);
		param.put("opsumDimcode", userPcode);
		param.put("opsumDimname", opsumDimname);
		logger.error(CODE + ".queryOpsumListPageByTime.userinfoPage",param);
		SupQueryResult<DaOpsumReDomain> queryOpsumPage = daOpsumServiceRepository.queryOpsumPage(param);
		if (null != queryOpsumPage && !queryOpsumPage.getList().isEmpty()) {
			// Per-type running sums across all matched headers. For example, three headers whose
			// rows of one type hold 2, 5 and 1 give 8 for that type.
			Map<String,BigDecimal> valueMap = new HashMap<>();
			for (DaOpsumReDomain daOpsumReDomain : queryOpsumPage.getList()) {
				Map<String, Object> mapmap = new HashMap<>();
				mapmap.put("opsumCode", daOpsumReDomain.getOpsumCode());
				mapmap.put("tenantCode", tenantCode);
				// Each header's rows are fetched with only opsumCode and tenant, so every row of a
				// matched header is counted whatever its own date.
				SupQueryResult<DaOpsumListReDomain> opsumListPage = daOpsumListServiceRepository.queryOpsumListPage(mapmap);
				if(null != opsumListPage && !opsumListPage.getList().isEmpty()){
					for (DaOpsumListReDomain daOpsumListReDomain : opsumListPage.getList()) {
						// The first row of a type stores its number directly, and later rows of
						// the same type are added to it with BigDecimal.add.
						if(valueMap.containsKey(daOpsumListReDomain.getOpsetType())){
							BigDecimal valueSun = valueMap.get(daOpsumListReDomain.getOpsetType());
							valueSun = valueSun.add(daOpsumListReDomain.getOpsumListNum());
							valueMap.put(daOpsumListReDomain.getOpsetType(),valueSun);
						}else{
							valueMap.put(daOpsumListReDomain.getOpsetType(),daOpsumListReDomain.getOpsumListNum());
						}
					}
				}else{
					// A header without rows adds nothing, and the loop moves on to the next
					// header.
					logger.error(CODE + ".queryOpsumListPageByTime.opsumListPage opsumListPage is null",mapmap);
				}
			}
			logger.error(CODE + ".queryOpsumListPageByTime.valueMap111",valueMap);
			//重新算了一下注册数
			param.remove("startDate");
			// Paging is cut to a single row because only getTotal of the user query is read.
			param.put("startRow", 1); // 查询区间开始
			param.put("endRow", 1); // 查询区间结束
			param.put("rows", 1); // 每页数量
			param.put("page", 1); // 当前页数
			// The same userinfoPhoneNot flag is used by setZeroNum, so both registration counts
			// use one user filter.
			param.put("userinfoPhoneNot","true");
			logger.error(CODE + ".queryOpsumListPageByTime.userinfoPage",param);
			SupQueryResult<UmUserinfoReDomainBean> userinfoPage = userServiceRepository.queryUserinfoPage(param);
			// This replaces any UmUserinfoSum total summed from detail rows with the user service
			// total.
			valueMap.put("UmUserinfoSum",BigDecimal.valueOf(userinfoPage.getTotal()));
			logger.error(CODE + ".queryOpsumListPageByTime.valueMap222",valueMap);
			List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<>();
			// Output order follows HashMap key iteration, so the client must not rely on row
			// order.
			for (String key : valueMap.keySet()) {
				DaOpsumListReDomain daOpsumListReDomain = new DaOpsumListReDomain();
				daOpsumListReDomain.setOpsetName(key);
				daOpsumListReDomain.setOpsetType(key);
				daOpsumListReDomain.setTenantCode(tenantCode);
				daOpsumListReDomain.setOpsumDimname("租户");
				daOpsumListReDomain.setOpsumListNum(valueMap.get(key));
				daOpsumListReDomainsResultToday.add(daOpsumListReDomain);
			}
			// In range mode only dataToday carries figures. dataLast is null, and the built rows
			// have no opsumDate.
			resultMap.put("dataLast", null);
			resultMap.put("dataToday", daOpsumListReDomainsResultToday);
			return resultMap;
		}
		// An empty map here leads queryOpsumListPageForPlat to answer with the "0" defaults.
		logger.error(CODE + ".queryOpsumListPageByTime.queryOpsumPage", "queryOpsumPage is null");
		return resultMap;
	}

	/**
	 * 注册数
	 */
	private BigDecimal setZeroNum(String tenantCode,String today){
		// Counts the tenant's users through a paged user query that asks for one row and reads the
		// record count from the page tools. The today argument becomes endDate, and every call in
		// this class passes null.
		Map<String, Object> paramUser = new HashMap<>();
		paramUser.put("userinfoPhoneNot", "true");
		paramUser.put("tenantCode", tenantCode);
		paramUser.put("endDate", today);
		paramUser.put("startRow", 0);
		paramUser.put("rows", 1);
		SupQueryResult<UmUserinfoReDomainBean> userinfoPage = userServiceRepository.queryUserinfoPage(paramUser);
		// A null page result counts as zero.
		if (null != userinfoPage) {
			return new BigDecimal(userinfoPage.getPageTools().getRecordCount());
		} else {
			return new BigDecimal(0);
		}
	}

	/**
	 * Fallback used when yesterday has no header. It looks up today's header for the dimension
	 * (without a dimension name), loads its rows labelled 今日, and fills the caller's resultMap
	 * with dataLast set to the string "0" and dataToday set to those rows. It returns null when no
	 * header is found or the detail query returns null, which sends the handlers to their zero
	 * defaults. Unlike the main path, it never adds a synthetic UmUserinfoSum row or starts the
	 * background thread.
	 */
	private Map<String, Object> queryOpsumListPageCommToday(String userPcode, String sumType, String tenantCode,
	                                                        Map<String, Object> resultMap) {
		Date todayDate = new Date();
		Calendar calendarToday = Calendar.getInstance();
		calendarToday.setTime(todayDate);
		String pattern = "yyyy-MM-dd";

		todayDate = calendarToday.getTime();
		SimpleDateFormat sdfToday = new SimpleDateFormat(pattern);
		String today = sdfToday.format(todayDate);

		Map<String, Object> param = new HashMap<>();
		if (null != param) {
			param.put("tenantCode", tenantCode);
			param.put("order", true);
			param.put("opsumDate", today);
			param.put("opsumType", sumType);
			param.put("opsumDimcode", userPcode);
		}

		SupQueryResult<DaOpsumReDomain> QueryResult = daOpsumServiceRepository.queryOpsumPage(param);
		if (null == QueryResult || QueryResult.getList().isEmpty()) {
			this.logger.error(CODE + "queryOpsumListPageCommToday.QueryResult.QueryResult","result is null");
			return null;
		} else {
			DaOpsumReDomain daOpsumReDomainToday = QueryResult.getList().get(0);
			String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();
			Map<String, Object> paramToday = new HashMap<>();
			paramToday.put("opsumCode", opsumCodeToday);
			paramToday.put("tenantCode", tenantCode);
			paramToday.put("opsumDate", today);
			List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<>();
			SupQueryResult<DaOpsumListReDomain> todayResult = daOpsumListServiceRepository.queryOpsumListPage(paramToday);
			if (null != todayResult) {
				List<DaOpsumListReDomain> listToday = todayResult.getList();
				for (DaOpsumListReDomain todayDomain : listToday) {
					todayDomain.setOpsumDate("今日");
					daOpsumListReDomainsResultToday.add(todayDomain);
				}

				SupQueryResult<DaOpsumReDomain> result = new SupQueryResult<>();
				resultMap.put("dataLast", "0");
				resultMap.put("dataToday", daOpsumListReDomainsResultToday);
				return resultMap;
			}
			return null;
		}
	}

	/**
	 * 查询待办数据明细分页给商家
	 */
	@RequestMapping(value = "queryOpsumListNextPageForSeller.json", name = "查询待办数据明细分页给商家")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForSeller(HttpServletRequest request,
			String sumType) {
		// A missing sumType is answered with null. The log text is built without separators
		// between the parts.
		if (null == sumType) {
			logger.error(new StringBuilder().append(CODE).append("queryOpsumListNextPageForSeller").append("param is null").toString());
			return null;
		}
		// The seller's pending list comes from stored summary rows, unlike the business and
		// platform variants, which count live contracts and refunds.
		String userPcode = getUserSession(request).getUserPcode();
		String tenantCode = getTenantCode(request);
		SupQueryResult<DaOpsumListReDomain> result = queryOpsumListNextPageComm(userPcode, sumType, tenantCode);
		// A null result from the helper is passed on as a null body.
		if (null == result) {
			logger.error(new StringBuilder().append(CODE).append("queryOpsumListNextPageForSeller").append("result is null").toString());
			return null;
		}
		return result;
	}

	/**
	 * 查询待办数据明细分页给运营
	 */
	@RequestMapping(value = "queryOpsumListNextPageForBusiness.json", name = "查询待办数据明细分页给运营")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForBusiness(HttpServletRequest request,
			String sumType) {
		if (null == sumType) {
			logger.error(new StringBuilder().append(CODE).append("queryOpsumListNextPageForBusiness").append("param is null").toString());
			return null;
		}
		UserSession userSession = getUserSession(request);
		String userPcode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);

		// The cache lifetime comes from a tenant flag setting. When the setting is blank, the
		// counts are still computed but never cached, so every call queries the repositories
		// again.
		String opsumUpdateTime = getDdFalgSetting(getTenantCode(request),"opsumUpdateTime","opsumUpdateTime","");
		String userinfoQuality = userSession.getUserinfoQuality();
		// Cache keys are built from the user code alone, for example
		// "OcContract-<userPcode>-data". Two tenants with the same user code therefore share an
		// entry.
		String ocContractCountCache = SupDisUtil.get("OcContract-" + userPcode + "-data");
		String ocContractSendCountCache = SupDisUtil.get("OcContractSend-" + userPcode + "-data");
		String ocRefundCountCache = SupDisUtil.get("OcRefund-" + userPcode + "-data");

		// Only a cache miss triggers the contract query. A cached string is used as is below.
		if (StringUtils.isBlank(ocContractCountCache)) {
			HashMap<String, Object> ocContractParam = new HashMap<>();
			// Users whose quality is "plat" count across the whole tenant. Everyone else is
			// limited to contracts whose memberCode is their own code.
			if (!"plat".equals(userinfoQuality)) {
				ocContractParam.put("memberCode", userPcode);
			}
			ocContractParam.put("tenantCode", getTenantCode(request));
			ocContractParam.put("dataState", 1);
			ocContractParam.put("page", 1);
			// The base controller's makeDefPage sets the paging, and only the total of the page
			// result is read.
			ocContractParam.put("rows", 0);
			makeDefPage(ocContractParam);
			// 待审核合同
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository
					.queryContractPage(ocContractParam);
			long ocContractCount = ocContractReDomainSupQueryResult.getTotal();
			if (StringUtils.isNotBlank(opsumUpdateTime))
			SupDisUtil.set("OcContract-" + userPcode + "-data", String.valueOf(ocContractCount),
					Integer.parseInt(opsumUpdateTime) * 1000);
			// The count is also kept as a string, so the rows below build their BigDecimal the
			// same way whether the value came from the cache or from the query.
			ocContractCountCache = String.valueOf(ocContractCount);
		}
		if (StringUtils.isBlank(ocContractSendCountCache)) {
			HashMap<String, Object> ocContractSendParam = new HashMap<>();
			// The same scoping rule as for pending-review contracts, this time for contracts in
			// dataState 2.
			if (!"plat".equals(userinfoQuality)) {
				ocContractSendParam.put("memberCode", userPcode);
			}
			ocContractSendParam.put("tenantCode", getTenantCode(request));
			ocContractSendParam.put("dataState", 2);
			ocContractSendParam.put("page", 1);
			ocContractSendParam.put("rows", 0);
			makeDefPage(ocContractSendParam);
			// 待确认合同
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult1 = ocContractServiceRepository
					.queryContractPage(ocContractSendParam);
			long ocContractSendCount = ocContractReDomainSupQueryResult1.getTotal();
			if (StringUtils.isNotBlank(opsumUpdateTime))
			SupDisUtil.set("OcContractSend-" + userPcode + "-data", String.valueOf(ocContractSendCount),
					Integer.parseInt(opsumUpdateTime) * 1000);
			ocContractSendCountCache = String.valueOf(ocContractSendCount);
		}

		if (StringUtils.isBlank(ocRefundCountCache)) {
			HashMap<String, Object> ocRefundParam = new HashMap<>();
			// Refunds use the same plat/member scoping, and their query filters on dataState 0.
			if (!"plat".equals(userinfoQuality)) {
				ocRefundParam.put("memberCode", userPcode);
			}
			ocRefundParam.put("tenantCode", tenantCode);
			ocRefundParam.put("dataState", 0);
			ocRefundParam.put("page", 1);
			ocRefundParam.put("rows", 0);
			makeDefPage(ocRefundParam);
			// 待审核售后单
			SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository
					.queryRefundPage(ocRefundParam);
			long ocRefundCount = ocRefundReDomainSupQueryResult.getTotal();
			if (StringUtils.isNotBlank(opsumUpdateTime))
			SupDisUtil.set("OcRefund-" + userPcode + "-data", String.valueOf(ocRefundCount),
					Integer.parseInt(opsumUpdateTime) * 1000);
			ocRefundCountCache = String.valueOf(ocRefundCount);
		}

		// Exactly three rows are returned in a fixed order: pending-review contracts, contracts
		// awaiting confirmation, then after-sales refunds. Each row is marked with dataState 0 and
		// the opsumDate marker "next".
		List<DaOpsumListReDomain> daOpsumListReDomains = new ArrayList<>();
		DaOpsumListReDomain ocContract = new DaOpsumListReDomain();
		ocContract.setDataState(0);
		ocContract.setOpsetName("OcContract");
		ocContract.setOpsetType("OcContract");
		ocContract.setOpsumDate("next");
		ocContract.setTenantCode(getTenantCode(request));
		// new BigDecimal parses the string, so a cache entry must hold a plain number for this
		// line to succeed.
		ocContract.setOpsumListNum(new BigDecimal(ocContractCountCache));
		daOpsumListReDomains.add(ocContract);

		DaOpsumListReDomain ocContractSend = new DaOpsumListReDomain();
		ocContractSend.setDataState(0);
		ocContractSend.setOpsetName("OcContractSend");
		ocContractSend.setOpsetType("OcContractSend");
		ocContractSend.setOpsumDate("next");
		ocContractSend.setTenantCode(getTenantCode(request));
		ocContractSend.setOpsumListNum(new BigDecimal(ocContractSendCountCache));
		daOpsumListReDomains.add(ocContractSend);

		DaOpsumListReDomain ocRefund = new DaOpsumListReDomain();
		ocRefund.setDataState(0);
		ocRefund.setOpsetName("OcRefund");
		ocRefund.setOpsetType("OcRefund");
		ocRefund.setOpsumDate("next");
		ocRefund.setTenantCode(getTenantCode(request));
		ocRefund.setOpsumListNum(new BigDecimal(ocRefundCountCache));
		daOpsumListReDomains.add(ocRefund);

		// The page wrapper is filled by hand, with total and record count both set to 3 to match
		// the three rows.
		SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult = new SupQueryResult<>();
		daOpsumListReDomainSupQueryResult.setTotal(3);
		SupPageTools supPageTools = new SupPageTools();
		supPageTools.setRecordCount(3);
		daOpsumListReDomainSupQueryResult.setPageTools(supPageTools);
		daOpsumListReDomainSupQueryResult.setList(daOpsumListReDomains);
		return daOpsumListReDomainSupQueryResult;
	}
	/**
	 * 查询待办数据明细分页给中台
	 */
	@RequestMapping(value = "queryOpsumListNextPageForPlat.json", name = "查询待办数据明细分页给中台")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForPlat(HttpServletRequest request,
	                                                                        String sumType) {
		// A missing sumType is answered with null, as in the other pending-list handlers.
		if (null == sumType) {
			logger.error(new StringBuilder().append(CODE).append("queryOpsumListNextPageForBusiness").append("param is null").toString());
			return null;
		}
		UserSession userSession = getUserSession(request);
		String userPcode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);

		getDdFalgSetting(getTenantCode(request),"opsumUpdateTime","opsumUpdateTime","");
		String userinfoQuality = userSession.getUserinfoQuality();
		// No cache is read or written in this variant, so the three counts are queried fresh on
		// every call.
		String ocContractCountCache = "";
		String ocContractSendCountCache = "";
		String ocRefundCountCache = "";

		logger.error(CODE + ".queryOpsumListNextPageForPlat  userinfoQuality=", userinfoQuality);
		if (StringUtils.isBlank(ocContractCountCache)) {
			HashMap<String, Object> ocContractParam = new HashMap<>();
			// Only users with the quality "supplier" are narrowed to their own code, and under the
			// key memberCcode rather than the memberCode used by the business variant. All other
			// users count tenant-wide.
			if ("supplier".equals(userinfoQuality)) {
				ocContractParam.put("memberCcode", userPcode);
			}
			ocContractParam.put("tenantCode", getTenantCode(request));
			ocContractParam.put("dataState", 1);
			// The contract count is limited to the contract types in this comma-separated list,
			// which is passed to the repository as is.
			ocContractParam.put("contractType","00,08,24,26,40");
			ocContractParam.put("page", 1);
			ocContractParam.put("rows", 0);
			makeDefPage(ocContractParam);
			// 待审核合同
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository
					.queryContractPage(ocContractParam);
			long ocContractCount = ocContractReDomainSupQueryResult.getTotal();
			ocContractCountCache = String.valueOf(ocContractCount);
		}
		if (StringUtils.isBlank(ocContractSendCountCache)) {
			HashMap<String, Object> ocContractSendParam = new HashMap<>();
			if ("supplier".equals(userinfoQuality)) {
				ocContractSendParam.put("memberCcode", userPcode);
			}
			ocContractSendParam.put("tenantCode", getTenantCode(request));
			ocContractSendParam.put("contractType","00,08,24,26,40");
			// Same filters as the pending-review count, but with dataState 2.
			ocContractSendParam.put("dataState", 2);
			ocContractSendParam.put("page", 1);
			ocContractSendParam.put("rows", 0);
			makeDefPage(ocContractSendParam);
			// 待确认合同
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult1 = ocContractServiceRepository
					.queryContractPage(ocContractSendParam);
			long ocContractSendCount = ocContractReDomainSupQueryResult1.getTotal();
			ocContractSendCountCache = String.valueOf(ocContractSendCount);
		}

		if (StringUtils.isBlank(ocRefundCountCache)) {
			HashMap<String, Object> ocRefundParam = new HashMap<>();
			if ("supplier".equals(userinfoQuality)) {
				ocRefundParam.put("memberCcode", userPcode);
			}
			ocRefundParam.put("tenantCode", tenantCode);
			// The refund count is limited to the refund types in this comma-separated list, which
			// is passed on unchanged.
			ocRefundParam.put("refundType","B01,B02,B03,JDB05,JDB02,JDC01,JDC02,JDC03,B11,B12");
			ocRefundParam.put("dataState", 0);
			ocRefundParam.put("page", 1);
			ocRefundParam.put("rows", 0);
			makeDefPage(ocRefundParam);
			// 待审核售后单
			SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository
					.queryRefundPage(ocRefundParam);
			long ocRefundCount = ocRefundReDomainSupQueryResult.getTotal();
			ocRefundCountCache = String.valueOf(ocRefundCount);
		}

		// The result has the same three-row shape and order as the business variant, so the front
		// end can treat both alike.
		List<DaOpsumListReDomain> daOpsumListReDomains = new ArrayList<>();
		DaOpsumListReDomain ocContract = new DaOpsumListReDomain();
		ocContract.setDataState(0);
		ocContract.setOpsetName("OcContract");
		ocContract.setOpsetType("OcContract");
		ocContract.setOpsumDate("next");
		ocContract.setTenantCode(getTenantCode(request));
		ocContract.setOpsumListNum(new BigDecimal(ocContractCountCache));
		daOpsumListReDomains.add(ocContract);

		DaOpsumListReDomain ocContractSend = new DaOpsumListReDomain();
		ocContractSend.setDataState(0);
		ocContractSend.setOpsetName("OcContractSend");
		ocContractSend.setOpsetType("OcContractSend");
		ocContractSend.setOpsumDate("next");
		ocContractSend.setTenantCode(getTenantCode(request));
		ocContractSend.setOpsumListNum(new BigDecimal(ocContractSendCountCache));
		daOpsumListReDomains.add(ocContractSend);

		DaOpsumListReDomain ocRefund = new DaOpsumListReDomain();
		ocRefund.setDataState(0);
		ocRefund.setOpsetName("OcRefund");
		ocRefund.setOpsetType("OcRefund");
		ocRefund.setOpsumDate("next");
		ocRefund.setTenantCode(getTenantCode(request));
		ocRefund.setOpsumListNum(new BigDecimal(ocRefundCountCache));
		daOpsumListReDomains.add(ocRefund);

		// As in the business variant, total and record count are both fixed at 3.
		SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult = new SupQueryResult<>();
		daOpsumListReDomainSupQueryResult.setTotal(3);
		SupPageTools supPageTools = new SupPageTools();
		supPageTools.setRecordCount(3);
		daOpsumListReDomainSupQueryResult.setPageTools(supPageTools);
		daOpsumListReDomainSupQueryResult.setList(daOpsumListReDomains);
		return daOpsumListReDomainSupQueryResult;
	}

	/**
	 * 查询待办数据明细分页
	 */

	private SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageComm(String opsumDimcode, String sumType,
			String tenantCode) {

		// Finds the first header for the dimension and summary type without any date filter, then
		// returns all its detail rows looked up by opsumCode.
		Map<String, Object> param = new HashMap<>();
		if (null != param) {
			param.put("order", true);
			param.put("tenantCode", tenantCode);
			param.put("opsumType", sumType);
			param.put("opsumDimcode", opsumDimcode);
		}
		SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumServiceRepository
				.queryOpsumPage(param);
		// With no header, the method returns null and the seller handler passes that on as a null
		// body.
		if (null == daOpsumReDomainSupQueryResult || daOpsumReDomainSupQueryResult.getList().isEmpty()) {
			this.logger.error(CODE + ".queryOpsumListNextPageForPlat.daOpsumReDomainSupQueryResult", "result is null");
			return null;
		}
		DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
		String opsumCode = daOpsumReDomain.getOpsumCode();
		Map<String, Object> map = new HashMap<>();
		map.put("opsumCode", opsumCode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult = daOpsumListServiceRepository
				.queryOpsumListPage(map);
		// A null detail result is returned as null, and any other result is returned unchanged.
		if (null == daOpsumListReDomainSupQueryResult) {
			return null;
		}
		return daOpsumListReDomainSupQueryResult;
	}

	/**
	 * 查询运营统计数据
	 */
	@RequestMapping(value = "queryOpsumlistPageNewForBus.json", name = "查询运营统计数据")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForBus(HttpServletRequest request) {
		// A null parameter map is replaced by an empty one, so the defaults below can always be
		// written.
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			param = new HashMap<>();
		}
		param.put("order", true);
		String tenantCode = getTenantCode(request);
		// The dimension is the user's parent code when there is one, otherwise the user's own
		// code, so a sub-account sees its parent's figures.
		String userPcode = getUserSession(request).getUserinfoParentCode();
		if (StringUtils.isBlank(userPcode)) {
			userPcode = getUserSession(request).getUserPcode();
		}
		param.put("opsumDimcode", userPcode);
		// Each default applies only when the client left the key out or sent it blank, for example
		// opsumDimcode1 falls back to "all".
		if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
			param.put("orderStr", "opsum_Date");
		}
		if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
			param.put("opsumDimcode1", "all");
		}
		if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
			param.put("opsumDimcode2", "all");
		}
		// This view has no start/end range support. Without opsumDate, only today's rows are
		// queried.
		if (null == param.get("opsumDate") || StringUtils.isBlank(param.get("opsumDate").toString())) {
			param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
		}
		param.put("tenantCode", tenantCode);
		return daOpsumListServiceRepository.queryOpsumListPage(param);
	}

	/**
	 * 查询平台统计数据
	 */
	@RequestMapping(value = "queryOpsumlistPageNewForPlat.json", name = "查询平台统计数据")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForPlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			param = new HashMap<>();
		}
		param.put("order", true);
		String tenantCode = getTenantCode(request);
		// For the platform view, the tenant code is the dimension.
		param.put("opsumDimcode", tenantCode);
		if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
			param.put("orderStr", "opsum_Date");
		}
		if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
			param.put("opsumDimcode1", "all");
		}
		if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
			param.put("opsumDimcode2", "all");
		}
		// Both range ends must be present. Otherwise the query is limited to today's date.
		if (null == param.get("startDate") || null == param.get("endDate")) {
			param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
		}else{
			Date startDate = DateUtil.getDateToString(String.valueOf(param.get("startDate")),"yyyy-MM-dd");
			Date endDate = DateUtil.getDateToString(String.valueOf(param.get("endDate")),"yyyy-MM-dd");
			// findDates includes both ends, so for a range the repository receives every day in it
			// as a comma-separated list in opsumDate.
			List<Date> dates = findDates(startDate, endDate);
			String opsumDate = "";
			if(ListUtil.isNotEmpty(dates)){
				for(Date date : dates){
					// Each day is appended with a trailing comma, and the substring below removes
					// the last one. A three-day range becomes three yyyy-MM-dd values joined by
					// two commas.
					opsumDate += DateUtil.getDateString(date,"yyyy-MM-dd") + ",";
				}
				opsumDate = opsumDate.substring(0,opsumDate.length() -1);
			}
			param.put("opsumDate",opsumDate);
		}
		param.put("tenantCode", tenantCode);
		return daOpsumListServiceRepository.queryOpsumListPage(param);
	}

	/**
	 * 此方法可返回某个时间范围内的时间集合
	 * [开始时间, 结束时间]
	 */
	public static List<Date> findDates(Date dBegin, Date dEnd) {
		// The start date is always added first, and the loop then adds one day at a time while
		// dEnd is still after the current day. Equal ends give one element. Midnight ends two days
		// apart give three. An end before the start yields just the start. The callers here parse
		// both ends from yyyy-MM-dd, so both sit at midnight.
		List lDate = new ArrayList();
		lDate.add(dBegin);
		Calendar calBegin = Calendar.getInstance();
		// 使用给定的 Date 设置此 Calendar 的时间
		calBegin.setTime(dBegin);
		Calendar calEnd = Calendar.getInstance();
		// 使用给定的 Date 设置此 Calendar 的时间
		calEnd.setTime(dEnd);
		// 测试此日期是否在指定日期之后
		while (dEnd.after(calBegin.getTime())) {
			// 根据日历的规则，为给定的日历字段添加或减去指定的时间量
			calBegin.add(Calendar.DAY_OF_MONTH, 1);
			lDate.add(calBegin.getTime());
		}
		return lDate;
	}

	/**
	 * Calls findDates with the same instant twice, which builds a one-element list that is then
	 * discarded.
	 */
	public static void main(String[] args) {
		//test
		findDates(new Date(),new Date());
	}

	/**
	 * 查询用户统计数据
	 */
	@RequestMapping(value = "queryOpsumlistPageNewForUser.json", name = "查询用户统计数据")
	@ResponseBody
	public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForUser(HttpServletRequest request) {
		// The user variant matches the platform handler except that the dimension is the user's
		// own code.
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			param = new HashMap<>();
		}
		param.put("order", true);
		String userPcode = getUserSession(request).getUserPcode();
		String tenantCode = getTenantCode(request);
		param.put("opsumDimcode", userPcode);
		if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
			param.put("orderStr", "opsum_Date");
		}
		if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
			param.put("opsumDimcode1", "all");
		}
		if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
			param.put("opsumDimcode2", "all");
		}
		// The same range expansion as in the platform handler. When either end is absent, only
		// today is queried.
		if (null == param.get("startDate") || null == param.get("endDate")) {
			param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
		}else{
			Date startDate = DateUtil.getDateToString(String.valueOf(param.get("startDate")),"yyyy-MM-dd");
			Date endDate = DateUtil.getDateToString(String.valueOf(param.get("endDate")),"yyyy-MM-dd");
			List<Date> dates = findDates(startDate, endDate);
			String opsumDate = "";
			if(ListUtil.isNotEmpty(dates)){
				for(Date date : dates){
					opsumDate += DateUtil.getDateString(date,"yyyy-MM-dd") + ",";
				}
				opsumDate = opsumDate.substring(0,opsumDate.length() -1);
			}
			param.put("opsumDate",opsumDate);
		}
		param.put("tenantCode", tenantCode);
		return daOpsumListServiceRepository.queryOpsumListPage(param);
	}

	@RequestMapping(value = "queryOpsumlistPageForAtPoPrice.json", name = "查询竞价正向溢价数据分页列表")
	@ResponseBody
	public SupQueryResult<DaOpsumListBigDataReDomain> queryOpsumlistPageForAtPoPrice(HttpServletRequest request) {
		// The bidding forward-premium view fixes opsetType to PoAtGinfoPrice and asks for rows
		// grouped by date with summed numbers. A null map reaches the repository as null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("opsetType", "PoAtGinfoPrice");
			param.put("groupByDate", true);
			param.put("opsumListNumSum", true);
		}
		return daOpsumListServiceRepository.querySimpleOpsumListPage(param);
	}

	@RequestMapping(value = "queryOpsumlistPageForAtRePrice.json", name = "查询竞价反向溢价数据分页列表")
	@ResponseBody
	public SupQueryResult<DaOpsumListBigDataReDomain> queryOpsumlistPageForAtRePrice(HttpServletRequest request) {
		// Same as the forward view, but for opsetType ReAtGinfoPrice.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("opsetType", "ReAtGinfoPrice");
			param.put("groupByDate", true);
			param.put("opsumListNumSum", true);
		}
		return daOpsumListServiceRepository.querySimpleOpsumListPage(param);
	}

	//获取redis缓存的数据
	public String getRedisValue(String key){
		// Reads one field from the shared hash that holds flag settings in the distributed cache.
		String redisValue = SupDisUtil.getMap("DdFalgSetting-key",key);
		return redisValue;
	}
	/**
	 * Builds the field name as tenant, type plus icode, and code plus icode, joined by dashes,
	 * then reads it from the flag-setting hash. For example, tenant T1, type and code
	 * opsumUpdateTime and icode A1 give "T1-opsumUpdateTimeA1-opsumUpdateTimeA1". The method
	 * returns null without a lookup when tenant, type or code is blank.
	 */
	public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode){
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode) ){
			return null;
		}
		String field=tenantCode.concat("-")
				.concat(flagSettingType+appmanageIcode)
				.concat("-")
				.concat(flagSettingCode+appmanageIcode);
		String value= this.getRedisValue(field);
		return value;
	}
	/**
	 * 查询柱图数据
	 */
	@RequestMapping(value = "queryOpsumlistSumPageToList.json", name = "查询报表数据(柱图)")
	@ResponseBody
	public Map<String,List> queryOpsumlistSumPageToList(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// Boolean.valueOf is true only for the text "true" in any letter case, so anything else,
		// including a missing flag, keeps this a normal chart call.
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		// opsetType doubles as the export template name that makeExport uses to pick the file
		// name.
		String excelTemplate = null != param && null != param.get("opsetType") ? (String)param.get("opsetType") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		// The shared query helper switches on order, fuzzy and group in this same map before
		// querying.
		SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage = queryOpsumlistSumPage(param);
		List<String> dataName = new ArrayList<>();
		List<BigDecimal> dataValue = new ArrayList<>();
		List<ReportData> resultList = new ArrayList<>();
		if(queryOpsumlistSumPage != null && ListUtil.isNotEmpty(queryOpsumlistSumPage.getList())){
			for(DaOpsumListReDomain daOpsumListReDomain : queryOpsumlistSumPage.getList()){
				// dataName and dataValue are filled in step, so index i of one list belongs to
				// index i of the other.
				dataName.add(daOpsumListReDomain.getOpsumDimname());
				dataValue.add(daOpsumListReDomain.getOpsumListNum());
				// Name/value pairs are collected only when exporting, and they keep the row order
				// of the query.
				if(flag){
					ReportData reportData = new ReportData();
					reportData.setName(daOpsumListReDomain.getOpsumDimname());
					reportData.setValue(daOpsumListReDomain.getOpsumListNum());
					resultList.add(reportData);
				}

			}
		}
		Map<String, List> result = new HashMap<>();
		result.put("dataName",dataName);
		result.put("dataValue",dataValue);
		// An export needs both the flag and a non-blank template. The handler then answers null,
		// and the workbook goes to the file service instead of the response.
		if(flag && StringUtils.isNotBlank(excelTemplate)){
			makeExport(request, param, excelTemplate, resultList);
			return null;
		}
		return result;
	}

	/**
	 * 查询饼图数据
	 */
	@RequestMapping(value = "queryOpsumlistSumPageToMap.json", name = "查询报表数据(饼图)")
	@ResponseBody
	public List<ReportData> queryOpsumlistSumPageToMap(HttpServletRequest request) {
		// The pie view returns name/value pairs directly instead of two parallel lists.
		Map<String, Object> param = assemMapParam(request);
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("opsetType") ? (String)param.get("opsetType") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage = queryOpsumlistSumPage(param);
		List<ReportData> result = new ArrayList<>();
		if(queryOpsumlistSumPage != null && ListUtil.isNotEmpty(queryOpsumlistSumPage.getList())){
			for(DaOpsumListReDomain daOpsumListReDomain : queryOpsumlistSumPage.getList()){
				ReportData reportData = new ReportData();
				reportData.setName(daOpsumListReDomain.getOpsumDimname());
				reportData.setValue(daOpsumListReDomain.getOpsumListNum());
				result.add(reportData);
			}
		}
		// Export follows the same rule as the bar view: flag plus template, then a null body.
		if(flag && StringUtils.isNotBlank(excelTemplate)){
			makeExport(request, param, excelTemplate, result);
			return null;
		}
		return result;
	}

	/**
	 * 查询柱形图数据（小时时段）
	 */
	@RequestMapping(value = "queryOpsumlistSumPageByTime.json", name = "查询报表数据(小时时段)")
	@ResponseBody
	public Map<String,List> queryOpsumlistSumPageByTime(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// Rows are ordered by creation time ascending, so when two rows carry the same hour, the
		// later one wins in the overlay below.
		param.put("orderStr","GMT_CREATE asc");
		SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage = queryOpsumlistSumPage(param);
		List<String> dataName = new ArrayList<>();
		List<BigDecimal> dataValue = new ArrayList<>();
		// Twenty-four slots labelled "0" to "23" start at zero, so hours without data still appear
		// in the chart.
		for(int i = 0; i <= 23; i++){
			dataName.add(String.valueOf(i));
			dataValue.add(BigDecimal.valueOf(0));
		}
		if(queryOpsumlistSumPage != null && ListUtil.isNotEmpty(queryOpsumlistSumPage.getList())){
			for(DaOpsumListReDomain daOpsumListReDomain : queryOpsumlistSumPage.getList()){
				// A row is placed by its opsumDimcode read as an hour label. A code of "9" fills
				// slot 9, while "09" matches no label and is dropped. set replaces the slot's
				// value rather than adding to it.
				if(dataName.contains(daOpsumListReDomain.getOpsumDimcode())){
					dataValue.set(dataName.indexOf(daOpsumListReDomain.getOpsumDimcode()),daOpsumListReDomain.getOpsumListNum());
				}

			}
		}
		Map<String, List> result = new HashMap<>();
		result.put("dataName",dataName);
		result.put("dataValue",dataValue);
		// An export uses the padded series, so the file lists all 24 hours, zeros included.
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("opsetType") ? (String)param.get("opsetType") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag && StringUtils.isNotBlank(excelTemplate)){
			List<ReportData> resultList = new ArrayList<>();
			int i = 0;
			for(String s : dataName){
				ReportData reportData = new ReportData();
				reportData.setName(s);
				reportData.setValue(dataValue.get(i));
				resultList.add(reportData);
				i++;
			}
			makeExport(request, param, excelTemplate, resultList);
			return null;
		}
		return result;
	}

	/**
	 * 查询柱形图数据（日期时段）
	 */
	@RequestMapping(value = "queryOpsumlistSumPageByDate.json", name = "查询报表数据(日期时段)")
	@ResponseBody
	public Map<String,List> queryOpsumlistSumPageByTine(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		// Grouping by OPSUM_DATE gives one summed row per day.
		param.put("groupStr","OPSUM_DATE");
		param.put("orderStr","GMT_CREATE asc");
		SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage = queryOpsumlistSumPage(param);
		List<String> dataName = new ArrayList<>();
		List<BigDecimal> dataValue = new ArrayList<>();
		// Both range ends are read without a check, so this endpoint expects startDate and
		// endDate.
		String startDate = param.get("startDate").toString();
		String endDate = param.get("endDate").toString();
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		// The label pattern "d" prints the day of the month without padding, so the fifth shows as
		// "5". Matching uses the full dates in dayKeys, so the same day number in two months
		// cannot collide.
		SimpleDateFormat dayNameFormat = new SimpleDateFormat("d");
		List<String> dayKeys = new ArrayList<>();
		try {
			for(Date day : findDates(dayFormat.parse(startDate), dayFormat.parse(endDate))){
				dayKeys.add(dayFormat.format(day));
				dataName.add(dayNameFormat.format(day));
				dataValue.add(BigDecimal.valueOf(0));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(queryOpsumlistSumPage != null && ListUtil.isNotEmpty(queryOpsumlistSumPage.getList())){
			for(DaOpsumListReDomain daOpsumListReDomain : queryOpsumlistSumPage.getList()){
				String opsumDate = daOpsumListReDomain.getOpsumDate();
				String opsumDayStr;
				try {
					// The row date is normalised through parse and format. Trailing text such as a
					// time is ignored by parse, and short fields still match their padded key.
					// Unparseable rows are skipped.
					opsumDayStr = dayFormat.format(dayFormat.parse(opsumDate));
				} catch (ParseException e) {
					continue;
				}
				if(dayKeys.contains(opsumDayStr)){
					// The row's summed number replaces the zero at the matching day's index.
					dataValue.set(dayKeys.indexOf(opsumDayStr),daOpsumListReDomain.getOpsumListNum());
				}

			}
		}
		Map<String, List> result = new HashMap<>();
		result.put("dataName",dataName);
		result.put("dataValue",dataValue);
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("opsetType") ? (String)param.get("opsetType") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		// Export labels are the short day numbers, paired with the padded values.
		if(flag && StringUtils.isNotBlank(excelTemplate)){
			List<ReportData> resultList = new ArrayList<>();
			int i = 0;
			for(String s : dataName){
				ReportData reportData = new ReportData();
				reportData.setName(s);
				reportData.setValue(dataValue.get(i));
				resultList.add(reportData);
				i++;
			}
			makeExport(request, param, excelTemplate, resultList);
			return null;
		}
		return result;
	}

	/**
	 * 查询柱形图数据(周时间段)
	 */
	@RequestMapping(value = "queryOpsumlistSumPageByWeeb.json", name = "查询报表数据(周时段)")
	@ResponseBody
	public Map<String, List> queryOpsumlistSumPageByWeeb(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("groupStr","OPSUM_DATE");
		param.put("orderStr","GMT_CREATE asc");
		SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage = queryOpsumlistSumPage(param);
		List<String> dataName = new ArrayList<>();
		List<BigDecimal> dataValue = new ArrayList<>();
		// Only endDate is read. The week is counted back from it.
		String endDate = param.get("endDate").toString();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		Date end = null;
		try {
			end = dateFormat.parse(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.setTime(end);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives Monday=1 to
		// Saturday=6 and Sunday is moved from 0 to 7. The result is the number of days from Monday
		// up to the end date, for example 3 for a Wednesday.
		int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (weekIndex == 0) {
			weekIndex = 7;
		}
		// Labels are collected walking backwards from the end date. A Wednesday the 10th gives
		// "10", "9", "8", with a zero value for each.
		for(int i=weekIndex; i>0; i--){
			dataName.add(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			dataValue.add(BigDecimal.valueOf(0));
		}

		if(queryOpsumlistSumPage != null && ListUtil.isNotEmpty(queryOpsumlistSumPage.getList())){
			// The labels are put into ascending day order only when rows exist. With no rows, the
			// names stay newest first next to all-zero values.
			Collections.reverse(dataName);
			for(DaOpsumListReDomain daOpsumListReDomain : queryOpsumlistSumPage.getList()){
				String opsumDate = daOpsumListReDomain.getOpsumDate();
				// The day is taken as the two characters after the last dash, so a date ending in
				// "-07" gives "07", which becomes 7 and then the label "7". Matching uses the day
				// of the month only.
				int opsumDay = opsumDate.lastIndexOf("-");
				String opsumDayStr = opsumDate.substring(opsumDay+1,opsumDay+3);
				Integer integer = Integer.parseInt(opsumDayStr);
				opsumDayStr = integer.toString();
				if(dataName.contains(opsumDayStr)){
					dataValue.set(dataName.indexOf(opsumDayStr),daOpsumListReDomain.getOpsumListNum());
				}

			}
		}
		Map<String, List> result = new HashMap<>();
		result.put("dataName",dataName);
		result.put("dataValue",dataValue);
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("opsetType") ? (String)param.get("opsetType") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		// The export uses the same flag and template rule as the other chart handlers.
		if(flag && StringUtils.isNotBlank(excelTemplate)){
			List<ReportData> resultList = new ArrayList<>();
			int i = 0;
			for(String s : dataName){
				ReportData reportData = new ReportData();
				reportData.setName(s);
				reportData.setValue(dataValue.get(i));
				resultList.add(reportData);
				i++;
			}
			makeExport(request, param, excelTemplate, resultList);
			return null;
		}
		return result;
	}



	/**
	 * Shared by the chart handlers. It switches on order, fuzzy and group in the caller's map and
	 * asks the repository for summed rows. The map is changed in place, so these keys are still
	 * there when the same map later goes to makeExport. A null map is passed through.
	 */
	public SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage(Map<String, Object> param) {
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("group", true);
		}
		this.logger.error(CODE + "queryOpsumlistSumPage", param);
		return daOpsumListServiceRepository.queryOpsumlistSumPage(param);
	}


	/**
	 * Returns null for any template and arguments.
	 */
	protected List<Map<String, Object>> makeExcelData(String excelTemplate, String texk, String checkstep) {

		return null;
	}

	/**
	 * 报表导出
	 */
	private String makeExport(HttpServletRequest request, Map<String, Object> param, String excelTemplate, List<ReportData> resultList) {
		List<Map<String, Object>> jsonToList = null;
		// A JSON round trip turns each ReportData into a map, so exportExcel can look up cell
		// values by the dataName keys of the header definition.
		String str = JsonUtil.buildNormalBinder().toJson(resultList);
		jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(str, Map.class);

		// This name is also kept for any template not listed below. It means "product search
		// ranking", the same as FindParam.
		String fileName = "商品搜索排行";
		String userCode = null == getUserSession(request) ? "" : getUserSession(request).getUserCode();
		Map<String, Object> infoMap = new HashMap<String, Object>();
		// Every template uses the same ReportData column definition. Only the file name changes.
		infoMap.put("headMap", ExcelExportTemplate.covertReportDataExcelParam());
		if ("FindParam".equals(excelTemplate)) {
			fileName = "商品搜索排行";
		} else if ("SupplierOrder".equals(excelTemplate)) {
			fileName = "供应商订单排行";
		} else if ("GoodsSales".equals(excelTemplate)) {
			fileName = "商品销量排行";
		} else if ("RefundGoodsRate".equals(excelTemplate)) {
			fileName = "商品退款率排行";
		} else if ("RefundGoodsNum".equals(excelTemplate)) {
			fileName = "退款商品排行";
		} else if ("RefundEx".equals(excelTemplate)) {
			fileName = "商品退款原因排行";
		} else if ("PaymentMethod".equals(excelTemplate)) {
			fileName = "支付方式排行";
		} else if ("HourOrder".equals(excelTemplate)) {
			fileName = "购买时段分布";
		} else if ("PmOrderMoney".equals(excelTemplate)) {
			fileName = "营销支付金额排行";
		} else if ("PmOrderSum".equals(excelTemplate)) {
			fileName = "营销活动参与人数排行";
		} else if ("PmOrderGoods".equals(excelTemplate)) {
			fileName = "营销活动商品排行";
		}

		infoMap.put("userCode", userCode);
		infoMap.put("fileName", fileName);
		logger.error(CODE+".queryOpsumlistSumPageToList."+excelTemplate,param + "=:=" + infoMap);
		// Export failures are logged and not passed on. The method returns null in every case.
		try {
			exportExcel(request, param, infoMap, jsonToList);
		} catch (Exception e) {
			logger.error(CODE+".queryOpsumlistSumPageToList.exportExcel", "导出异常！", e);
		}
		return null;
	}

	/**
	 * 导出功能
	 * @param paramMap  tenantCode
	 * @param infoMap  userCode fileName headMap
	 */
	public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap,
	                        List<Map<String, Object>> fromDataList) {
		logger.error("paramMap-_=+is",paramMap);
		// Each precondition that fails is logged and ends the export without a file: empty maps,
		// missing userCode, missing headMap, or a headMap that converts to an empty list.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
			logger.error("SpringmvnNewController.exportComExcel","param is null");
			return;
		}
		// The tenant comes from the request parameters. If it is missing, saveExcel later refuses
		// to store the file.
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel","userCode is null");
			return;
		}
		String userCode = (String) infoMap.get("userCode");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long timeMillis = System.currentTimeMillis();
		String formatData = sdf.format(timeMillis);
		String fileName = null==infoMap.get("fileName")?"":(String)infoMap.get("fileName");
		// The file name gets today's yyyyMMdd and a dash in front, so "X" becomes "<yyyyMMdd>-X".
		// The same string names the sheet.
		fileName = formatData + "-" + fileName;
		List<String> excelHeader = new ArrayList<>();
		Object headMap = infoMap.get("headMap");
		if (null == headMap) {
			logger.error("SpringmvnNewController.exportComExcel.headMap"," =:= " + infoMap);
			return;
		}
		// headMap is brought into a list of maps through JSON. Each entry gives showName for the
		// column title and dataName for the value key.
		List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
		if (ListUtil.isEmpty(headMapList)) {
			logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
			return;
		}
		Map<String, Object> mapStr = null;
		for (Map<String, Object> map : headMapList) {
			// Column order in the sheet follows the order of headMapList.
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
		// 第一步，创建一个HSSFWorkbook，对应一个Excel文件
		HSSFWorkbook workbook = new HSSFWorkbook();
		// 第二步，在workbook中添加一个sheet,对应Excel文件中的sheet
		HSSFSheet sheet = workbook.createSheet(fileName);
		// 第三步，在sheet中添加表头第0行
		HSSFRow row = sheet.createRow(0);
		// 第四步，创建单元格，并设置表头
		for (short i = 0; i < headers.length; i++) {
			// A bold 10-point style and font are created for each header cell of row 0.
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			HSSFCellStyle setBorder = workbook.createCellStyle();
			// 生成一个字体
			HSSFFont font = workbook.createFont();
			font.setFontName("仿宋_GB2312");
			font.setFontHeightInPoints((short) 10);
			font.setBold(true);
			setBorder.setFont(font);

			cell.setCellStyle(setBorder);
		}
		// 第五步，查询的数据写入表格中

		List<Object[]> dataList = new ArrayList<Object[]>();
		ArrayList<String> data = null;
		// Each data row is built in header order. A value found under dataName is stringified,
		// while a missing or null value, or the literal text "null", becomes an empty cell.
		for (Map<String, Object> map : fromDataList) {
			data = new ArrayList<String>();
			for (Map<String, Object> map1 : headMapList) {
				String beanName = map1.get("dataName").toString();
				String value = "";
				if (StringUtils.isNotBlank(beanName)) {
					value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					if("null".equals(value)){
						value = "";
					}

				}
				data.add(value);
			}
			// The String array is stored in the Object[] list that ExportExcelUtlis expects.
			Object[] array = data.toArray(new String[data.size()]);
			dataList.add(array);
		}
		try {
			// The data rows are handed to ExportExcelUtlis with a date pattern and 0. Any
			// exception ends the export before a file is written.
			ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.exportExcel","Exception");
			return;
		}
		/**生成excel表格文件*/
		String fileType="xls";
		// The temp file goes two directories above the web application's real path, under temp, as
		// <fileName>.xls.
		String tempPath=request.getSession().getServletContext().getRealPath("/")+ "../../temp/"+ fileName+"."+fileType;
		if(StringUtils.isBlank(tempPath)){
			logger.error("SpringmvnNewController.exportComExcel.tempPath",tempPath);
			return;
		}
		OutputStream outputStream = null;
		// The workbook is written and flushed here, and the finally block closes the stream. An
		// error while closing is ignored, but a write error ends the export.
		try {
			outputStream = new FileOutputStream(tempPath);
			workbook.write(outputStream);
			outputStream.flush();
		} catch (IOException e) {
			logger.error("SpringmvnNewController.exportComExcel.close",e);
			return;
		} finally {
			if (null != outputStream) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
		}
		/**生成二进制流*/
		byte[] bytes=null;
		try {
			// The file is read back from disk as bytes. That content is what gets stored, not the
			// in-memory workbook.
			bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray","Exception");
			return;
		}
		//文件模式保存
		this.saveExcel(bytes, fileName, userCode, fileType, tenantCode);
	}
	/**
	 * Refuses and logs when the bytes are empty or the file name or tenant is blank. userCode may
	 * be blank. The record gets the raw bytes as its content and userCode as owner. The FileBean
	 * gets the Base64 form of the same bytes, type xls, a fixed size of 1 and the sort FILE_11,
	 * and both go to saveFile.
	 */
	public void saveExcel(byte[] bytes,String fileName,String userCode,String fileType,String tenantCode){
		if(bytes==null||bytes.length<=0||StringUtils.isBlank(fileName)||StringUtils.isBlank(tenantCode)){
			logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length)+"-"+fileName + "-" + userCode + "-" + "-"+ fileType+"-"+tenantCode);
			return;
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		//存文件
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileContext(bytes);
		FileBean fileBean = new FileBean();
		fileBean.setBytes(Base64.encodeBase64(bytes));
		fileBean.setFileType(fileType);
		fileBean.setOriginalFilename(fileName);
		fileBean.setSize(1);
		String fileSort="FILE_11";
		this.saveFile(fileBean, tenantCode, fileSort, fmFileReDomainBean);
	}

	/**
	 * 文件保存
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort,
	                                    FmFileDomainBean FmFileDomainBeanBean) {
		// Both the file record and the FileBean are required. If either is missing, the method
		// returns null without calling the file service.
		if (null == FmFileDomainBeanBean || null == fileBean) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			// The request targets the service code fm.file.saveFile. The record and a one-element
			// FileBean list go in as JSON parameters.
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
			FmFileDomainBeanBean.setFileType("0");
			// A blank sort falls back to FILE_02. The root path is the tenant code plus a slash.
			FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			FmFileDomainBeanBean.setTenantCode(tenantCode);
			FmFileDomainBeanBean.setRootPath(tenantCode + "/");
			List<FileBean> fileBeanList = new ArrayList<>();
			fileBeanList.add(fileBean);
			pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
			pmap.putParamToJson("fileBeanList", fileBeanList);

			String key = "filePath";
			String settingType = "0";
			// The base controller's htmlIBaseService sends the request and maps the reply onto
			// FmFileReDomainBean.
			fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
			// The HTTP prefix for file links is read from the flag-setting hash under the field
			// "<tenant>-0-filePath".
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			// 如果没有设置的 从默认的里面取
			if (StringUtils.isBlank(httpPath)) {
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
			}
			// A non-blank relative URL is prefixed with httpPath. The platform file separator goes
			// between them unless fileUrl already starts with a slash or backslash, so base B with
			// "/a/b.xls" gives "B/a/b.xls".
			String fileUrl = fmFileReDomainBean.getFileUrl();
			if (StringUtils.isNotBlank(fileUrl)) {
				String separator = System.getProperties().getProperty("file.separator");
				if(fileUrl.startsWith("/") || fileUrl.startsWith("\\")){
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			// rootPath receives the service's URL as it was before the prefix was added.
			fmFileReDomainBean.setRootPath(fileUrl);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
			return null;
		}
		return fmFileReDomainBean;
	}

}
