/*
 * Serves JSON endpoints for enrollments in recruits and in demands. These endpoints list, read,
 * create, update, delete and change the state of enrollments. Reads, updates and deletes first
 * pass isOwnEnroll, which compares the stored record with the request's tenant and the session
 * user; state changes compare the publisher or the enrollee with the session directly. Creation
 * resolves the session user, refuses self-enrollment and live duplicates, fills derived fields and
 * takes a code from getCode. Approving a recruit enrollment (dataState 1) also writes a supplier
 * and, depending on the question template's name, a group member or team personnel.
 * saveRecruitEnroll, saveDemandEnroll and getCode are synchronized on this controller instance, so
 * their duplicate checks and code numbering do not interleave with each other.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtQuesttempServiceRepository;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollFileReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitGroupReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitPersonnelDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitPersonnelReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitTeamDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitTeamReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierReDomain;
import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitEnrollFileServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitEnrollServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitGroupServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitPersonnelServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitTeamServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecSupplierServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.UmUserInfoQuaRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmUserinfoQuaServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import vo.HtmlJsonReBeanDebug;

/**
 * <pre>
 * 描述：<控制器> 用户报名服务
 * </pre>
 */
@Controller
@RequestMapping(value = "/web/rec/recruitEnroll", name = "用户报名服务")
public class RecruitEnrollCon extends SpringmvcController {
	/** 自定义码. */
	private static String CODE = "rec.recruitEnroll.con";

	/**
	 * Gives the SpringmvcController base class the context name "recruitEnroll".
	 */
	@Override
	protected String getContext() {
		return "recruitEnroll";
	}

	/**
	 * Central enrollment store. It serves paging, single reads, save, update, delete and state
	 * changes, and getCode uses it to read the newest enrollment id.
	 */
	@Autowired
	private RecRecruitEnrollServiceRepository recRecruitEnrollServiceRepository;

	/**
	 * Used to attach each listed enrollment's files, matched exactly on recruitEnrollCode.
	 */
	@Autowired
	private RecRecruitEnrollFileServiceRepository recRecruitEnrollFileServiceRepository;
	/**
	 * Looks up a recruit by tenant and recruit code. The result supplies names, dates, the
	 * publisher and the recruitTypepro that selects a question template.
	 */
	@Autowired
	private RecRecruitServiceRepository recRecruitServiceRepository;
	/**
	 * Used during approval of "项目人员" recruits to find or add the enrollee as a group member.
	 */
	@Autowired
	private RecRecruitGroupServiceRepository recRecruitGroupServiceRepository;
	/**
	 * Holds the supplier records written on approval, and gives getCode the newest supplier id for
	 * type "3" codes.
	 */
	@Autowired
	private RecSupplierServiceRepository recSupplierServiceRepository;
	/**
	 * Loads the enrollee's user info for the supplier type and for certificate and qualification
	 * data.
	 */
	@Autowired
	private UserServiceRepository userServiceRepository;
	/**
	 * Resolves a recruit's recruitTypepro to a question template. The template's short value and
	 * name drive recruitTypepro and the approval branches.
	 */
	@Autowired
	private QtQuesttempServiceRepository qtQuesttempServiceRepository;
	/**
	 * Qualification rows keyed "serverTypes". The first row's value, cut at the first colon,
	 * becomes the enrollment's mschannelName.
	 */
	@Autowired
	private UmUserInfoQuaRepository umUserInfoQuaRepository;
	/**
	 * Qualification rows keyed "userinfoAreaName". The first row's value fills the enrollment's
	 * address fields on a recruit save.
	 */
	@Autowired
	private UmUserinfoQuaServiceRepository umUserinfoQuaServiceRepository;
	/**
	 * Teams for "劳务班组" recruits. A team is found by recruit code and publisher, or created with
	 * the enrollee as its only personnel.
	 */
	@Autowired
	private RecRecruitTeamServiceRepository recRecruitTeamServiceRepository;
	/**
	 * Checks whether the enrollee is already personnel of an existing team before they are
	 * appended.
	 */
	@Autowired
	private RecRecruitPersonnelServiceRepository recRecruitPersonnelServiceRepository;

	/**
	 * 查询用户报名服务分页列表.
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryRecruitEnrollPage.json", name = "查询用户报名服务分页列表")
	@ResponseBody
	public SupQueryResult<RecRecruitEnrollDomain> queryRecruitEnrollPage(HttpServletRequest request,
			String recruitType) {
		// Starts from the query map built from the request, then turns on ordering and fuzzy
		// matching and adds the recruitType filter; a null map reaches the repository unchanged.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("recruitType", recruitType);
		}
		SupQueryResult<RecRecruitEnrollDomain> supQueryResult = recRecruitEnrollServiceRepository
				.queryRecruitEnrollPage(param);
		// The returned list may be null or empty. Both loops below guard for that and then leave
		// the list untouched.
		List<RecRecruitEnrollDomain> list = supQueryResult.getList();
		if (null != list && list.size() > 0) {
			// Issues one file query per row, so a page of 10 enrollments costs 10 extra queries.
			// Fuzzy is switched off so only files with exactly that recruitEnrollCode are
			// attached.
			for (int i = 0; i < list.size(); i++) {
				Map<String, Object> mapEnroll = new HashMap<String, Object>();
				mapEnroll.put("fuzzy", false);
				mapEnroll.put("recruitEnrollCode", list.get(i).getRecruitEnrollCode());
				List<RecRecruitEnrollFileReDomain> enrollFileReDomainList = 
						recRecruitEnrollFileServiceRepository.queryRecruitEnrollFilePage(mapEnroll).getList();
				list.get(i).setRecRecruitEnrollFileDomainList(enrollFileReDomainList);
			}
		}
		// Second pass: fills recruitName from the recruit found under the request's tenant. Rows
		// with no recruitCode, or whose recruit is not found, keep the name the page query
		// returned.
		if (list!=null){
			for (RecRecruitEnrollDomain recruitEnroll :list){
				String recruitCode = recruitEnroll.getRecruitCode();
				if (recruitCode!=null) {
					RecRecruitReDomain recruitByCode = recRecruitServiceRepository.getRecruitByCode(getTenantCode(request), recruitCode);
					if (recruitByCode!=null){
						recruitEnroll.setRecruitName(recruitByCode.getRecruitName());
					}
				}
			}
		}

		// The rows were changed in place, so this puts the same list back on the result before
		// returning it.
		supQueryResult.setList(list);
		return supQueryResult;
	}

	/**
	 * 获取用户报名服务信息.
	 * 
	 * @param recruitEnrollId
	 * @return
	 */
	@RequestMapping(value = "getRecruitEnroll.json", name = "获取用户报名服务信息(招募)")
	@ResponseBody
	public RecRecruitEnrollReDomain getRecruitEnroll(Integer recruitEnrollId, HttpServletRequest request) {
		// Checks the id with the library's blank test before any lookup. When the test fails, the
		// caller gets null rather than an error bean.
		if (StringUtils.isBlank(recruitEnrollId)) {
			logger.error(CODE + ".getRecruitEnroll", "param is null");
			return null;
		}
		// isOwnEnroll also refuses a null record, so an unknown id and someone else's enrollment
		// both end in the same null reply.
		RecRecruitEnrollReDomain recruitEnroll = recRecruitEnrollServiceRepository.getRecruitEnroll(recruitEnrollId);
		if (!isOwnEnroll(request, recruitEnroll)) {
			logger.error(CODE + ".getRecruitEnroll", "非自己的报名，不允许查看！");
			return null;
		}
		logger.error(CODE + ".getRecruitEnroll",
				"tenantCode:" + recruitEnroll.getTenantCode() + ",RecruitCode:" + recruitEnroll.getRecruitCode());
		List<RecRecruitReDomain> recRecruitReDomainList = new ArrayList<RecRecruitReDomain>();
		// Uses the enrollment's own tenant; isOwnEnroll has already required it to equal the
		// request's tenant.
		RecRecruitReDomain recruit = recRecruitServiceRepository.getRecruitByCode(recruitEnroll.getTenantCode(), recruitEnroll.getRecruitCode());
		logger.error(CODE + ".getRecruitEnroll", JsonUtil.buildNormalBinder().toJson(recruit));
		// recRecruitDomainList holds at most this one recruit. It stays unset when the recruit
		// cannot be found.
		if (recruit != null) {
			recRecruitReDomainList.add(recruit);
			recruitEnroll.setRecRecruitDomainList(recRecruitReDomainList);
		}
		return recruitEnroll;
	}

	/**
	 * 增加用户报名服务.
	 * 
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveRecruitEnroll.json", name = "增加用户报名服务(招募)")
	@ResponseBody
	public synchronized HtmlJsonReBean saveRecruitEnroll(HttpServletRequest request, String paramStr) {
		// Only a null paramStr is refused here; an empty or malformed string goes to the JSON
		// binder, and a null result from it is refused next.
		if (null == paramStr) {
			logger.error(CODE + ".saveRecruitEnroll", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecRecruitEnrollDomain recRecruitEnrollDomain = (RecRecruitEnrollDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RecRecruitEnrollDomain.class);
		if (null == recRecruitEnrollDomain) {
			logger.error(CODE + "recRecruitEnrollDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		if (null != recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList()) {
			logger.info("sss ========================================== "
					+ recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList().size());
		}
		if (null != recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList()) {
			logger.info("------------RecRecruitEnrollFileDomainList.size----------------"
					+ recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList().size());
		}

		// The tenant always comes from the request and replaces any tenantCode sent in the JSON.
		recRecruitEnrollDomain.setTenantCode(getTenantCode(request));
		// Everything that follows depends on the session. Without one, control skips to the
		// "用户未登录" reply at the end; userInfo is used as soon as a session exists.
		UserSession userSession = this.getUserSession(request);
		UserInfo userInfo = this.getUserInfo(request);
		if (null != userSession) {
			logger.info("userSession.getUserCode----------------------" + userSession.getUserCode()
					+ "-----------------------userSession.getUserName--------" + userSession.getUserName()
					+ "--------------recRecruitEnrollDomain.getMemberBcode-----------"
					+ recRecruitEnrollDomain.getMemberBcode());
			// Refuses enrolling in your own recruit by comparing the client-sent memberBcode with
			// the session's userPcode. Because equals is called on it, memberBcode must be present
			// in the JSON.
			if (recRecruitEnrollDomain.getMemberBcode().equals(userSession.getUserPcode())) {
				logger.error(CODE + "recRecruitEnrollDomain", "自己发布的招募，不支持自己报名");
				return new HtmlJsonReBean(JsonReBean.ERRORCODE, "自己发布的招募，不支持自己报名");
			}
			// Member identity comes from the session and user info, never from the JSON, so a
			// client cannot enroll on someone else's behalf.
			recRecruitEnrollDomain.setMemberCode(userInfo.getUserInfoCode());
			recRecruitEnrollDomain.setMemberName(userSession.getUserRelname());
			recRecruitEnrollDomain.setUserCode(userSession.getUserCode());

			// Duplicate lookup on the same recruit, the same member and the same tenant.
			Map<String, Object> map = new HashMap<>();
			map.put("recruitCode", recRecruitEnrollDomain.getRecruitCode());
			map.put("memberCode", userInfo.getUserInfoCode());
			map.put("tenantCode", getTenantCode(request));
			SupQueryResult<RecRecruitEnrollDomain> recruitEnrollDomainSupQueryResult =
					recRecruitEnrollServiceRepository.queryRecruitEnrollPage(map);
			if (ListUtil.isNotEmpty(recruitEnrollDomainSupQueryResult.getList())) {
				for (RecRecruitEnrollDomain enrollDomain :recruitEnrollDomainSupQueryResult.getList()){
					// Any earlier enrollment whose dataState is neither 2 nor -1 blocks a new one.
					// For example, rows in states 2 and -1 allow re-enrolling, while a row in
					// state 0 or 1 returns "不能重复报名". The synchronized modifier keeps two saves on
					// this controller from both passing this check before either saves.
					if (2!=enrollDomain.getDataState()&&-1!=enrollDomain.getDataState()) {
						logger.error(CODE + "recRecruitEnrollReDomain--用户已报名---", JsonUtil.buildNormalBinder().toJson(enrollDomain));
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能重复报名！");
					}
				}
			}
			// The recruit must exist under the request's tenant, and its recruitTypepro must
			// resolve to a template, because both results are dereferenced next.
			RecRecruitReDomain recruitByCode = recRecruitServiceRepository.getRecruitByCode(getTenantCode(request), recRecruitEnrollDomain.getRecruitCode());
			logger.error(CODE + "recruitByCode", JsonUtil.buildNormalBinder().toJson(recruitByCode));
			QtQuesttempReDomain questtemp = qtQuesttempServiceRepository.getQuesttempByCode(getTenantCode(request), recruitByCode.getRecruitTypepro());
			logger.error(CODE + "questtemp", JsonUtil.buildNormalBinder().toJson(questtemp));
			// Maps the template's short value onto the enrollment's recruitTypepro: "4" gives "2",
			// and any other value, including null, gives "1". updateRecruitEnroll applies the same
			// rule.
			recRecruitEnrollDomain.setRecruitTypepro("4".equals(questtemp.getQuesttempShort()) ? "2" : "1");
			// A recruit enrollment starts now, with enrollment type "0". saveDemandEnroll instead
			// copies its dates from the demand.
			recRecruitEnrollDomain.setRecruitSdate(new Date());
			recRecruitEnrollDomain.setRecruitEnrollType("0");
			// Looks up the "serverTypes" qualification of the session's userPcode, not of the
			// enrolling member's userInfoCode.
			HashMap<String, Object> serverTypeParam = new HashMap<>();
			serverTypeParam.put("tenantCode", getTenantCode(request));
			serverTypeParam.put("userinfoCode", userSession.getUserPcode());
			serverTypeParam.put("userinfoQuaKey", "serverTypes");
			logger.error(CODE + ".saveRecruitEnroll", ".serverTypes:" + JsonUtil.buildNormalBinder().toJson(serverTypeParam));
			SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQua =
					umUserInfoQuaRepository.queryUmUserInfoQuaPage(serverTypeParam);
			String serverTypes = "";
			// Only the first row is read. The text before the first colon becomes mschannelName,
			// so "A:B" gives "A", and a value with no colon is kept whole. With no rows,
			// mschannelName is left as sent.
			if(ListUtil.isNotEmpty(umUserinfoQua.getList())&&umUserinfoQua.getList().size()>0){
				String userinfoQuaVaule = umUserinfoQua.getList().get(0).getUserinfoQuaVaule();
				if(userinfoQuaVaule.contains(":")){
					serverTypes = userinfoQuaVaule.substring(0,userinfoQuaVaule.indexOf(":"));
				}else {
					serverTypes = userinfoQuaVaule;
				}
				recRecruitEnrollDomain.setMschannelName(serverTypes);
				logger.error(CODE + ".saveRecruitEnroll", ".serverTypes:" + serverTypes);
			}
			// Takes the enrollment code from getCode with type "2". The result is yyyyMM, then
			// "2", then a five-digit serial; for example, a newest id of 41 yields serial "00042".
			recRecruitEnrollDomain.setRecruitEnrollCode(getCode(RecruitEnrollCode + recRecruitEnrollDomain.getTenantCode(), "2"));
			// Looks up the enrollee's "userinfoAreaName" qualification by exact match on
			// memberCode, which was just set from the user info.
			Map<String, Object> userinfoQuaMap = new HashMap<>();
			userinfoQuaMap.put("tenantCode", getTenantCode(request));
			userinfoQuaMap.put("userinfoQuaKey", "userinfoAreaName");
			userinfoQuaMap.put("userinfoCode",recRecruitEnrollDomain.getMemberCode());
			userinfoQuaMap.put("fuzzy",false);
			SupQueryResult<com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain> userinfoQuaPage = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(userinfoQuaMap);
			if (userinfoQuaPage!=null&& ListUtil.isNotEmpty(userinfoQuaPage.getList())){
				// When a row exists, its value fills both the address and goodsReceiptArrdess.
				// Otherwise both fields keep the values from the JSON.
				recRecruitEnrollDomain.setAddress(userinfoQuaPage.getList().get(0).getUserinfoQuaVaule());
				recRecruitEnrollDomain.setGoodsReceiptArrdess(userinfoQuaPage.getList().get(0).getUserinfoQuaVaule());
			}
			// The repository's reply is returned unchanged as the endpoint's result.
			return recRecruitEnrollServiceRepository.saveRecruitEnroll(recRecruitEnrollDomain);
		}
		logger.error(CODE + "userSession", "userSession is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登录！");
	}

	/**
	 * Key prefixes that the save and approval paths combine with the tenant code when calling
	 * getCode.
	 */
	private static String RecruitEnrollCode = "RecruitEnrollCode";
	private static String SupplierCode = "SupplierCode";

	/**
	 * Row-window keys that getCode uses to ask the page queries for a single row (startRow 0,
	 * endRow 1).
	 */
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";

	/**
	 * Builds a code from the current yyyyMM, the type digit and the id of the first row of an
	 * ordered one-row page, plus one. Type "2" reads enrollments and any other type reads
	 * suppliers. The method is synchronized so concurrent callers on this controller read and
	 * number one at a time.
	 */
	private synchronized String getCode(String key, String type) {
		String yyyyMM = DateUtil.getDateString(new Date(), "yyyyMM");
		// When the page is empty or null, no stays 0 and the serial becomes "00001".
		Integer no = 0;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put(dao_startRow, 0);
		param.put(dao_endRow, 1);
		param.put("order", true);
		// Compares type with equals on it, so callers must pass a non-null type. In this class it
		// is always "2" or "3".
		if (type.equals("2")) {
			SupQueryResult<RecRecruitEnrollDomain> queryResult = recRecruitEnrollServiceRepository.queryRecruitEnrollPage(param);
			if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList()))
				no = queryResult.getList().get(0).getRecruitEnrollId();
		} else {
			SupQueryResult<RecSupplierReDomain> queryResult = recSupplierServiceRepository.querySupplierPage(param);
			if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList()))
				no = queryResult.getList().get(0).getSupplierId();
		}
		// Pads short serials to five digits: 42 becomes "0000042", whose last five characters are
		// "00042". A serial of five or more digits is kept as is, so id 123456 gives "123457" and
		// a longer code.
		String serial = String.valueOf(no + 1);
		if (StringUtils.isNotBlank(serial) && serial.length() < 5) {
			serial = "00000" + serial;
			serial = serial.substring(serial.length() - 5);
		}
		// For example, type "3" with a newest supplier id of 9 returns yyyyMM + "3" + "00010".
		return yyyyMM + type + serial;
	}

	/**
	 * 获取用户报名服务信息.
	 *
	 * @param recruitEnrollId
	 * @return
	 */
	@RequestMapping(value = "getDemandEnroll.json", name = "获取用户报名服务信息(需求)")
	@ResponseBody
	public RecRecruitEnrollReDomain getDemandEnroll(Integer recruitEnrollId, HttpServletRequest request) {
		// Same checks and lookups as getRecruitEnroll. It differs only in marking the result as a
		// demand once its recruit is found.
		if (StringUtils.isBlank(recruitEnrollId)) {
			logger.error(CODE + ".getDemandEnroll", "param is null");
			return null;
		}
		RecRecruitEnrollReDomain recruitEnroll = recRecruitEnrollServiceRepository.getRecruitEnroll(recruitEnrollId);
		if (!isOwnEnroll(request, recruitEnroll)) {
			logger.error(CODE + ".getDemandEnroll", "非自己的报名，不允许查看！");
			return null;
		}
		logger.error(CODE + ".getDemandEnroll",
				"tenantCode:" + recruitEnroll.getTenantCode() + ",RecruitCode:" + recruitEnroll.getRecruitCode());
		List<RecRecruitReDomain> recRecruitReDomainList = new ArrayList<RecRecruitReDomain>();
		RecRecruitReDomain recruit = recRecruitServiceRepository.getRecruitByCode(recruitEnroll.getTenantCode(), recruitEnroll.getRecruitCode());
		logger.error(CODE + ".getDemandEnroll", JsonUtil.buildNormalBinder().toJson(recruit));
		if (recruit != null) {
			recRecruitReDomainList.add(recruit);
			recruitEnroll.setRecRecruitDomainList(recRecruitReDomainList);
			// Sets recruitType "03" on the returned object only when the recruit exists. This
			// matches the value saveDemandEnroll stores.
			recruitEnroll.setRecruitType("03");
		}
		return recruitEnroll;
	}

	/**
	 * 更新用户报名服务.
	 * 
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateRecruitEnroll.json", name = "更新用户报名服务")
	@ResponseBody
	public HtmlJsonReBean updateRecruitEnroll(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			logger.error(CODE + ".updateRecruitEnroll", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecRecruitEnrollDomain recRecruitEnrollDomain = (RecRecruitEnrollDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(paramStr, RecRecruitEnrollDomain.class);
		// oldEnroll is null when the JSON does not parse or carries no id. isOwnEnroll then
		// refuses, so the lines after it can rely on a parsed domain with an id.
		RecRecruitEnrollReDomain oldEnroll = (null == recRecruitEnrollDomain || null == recRecruitEnrollDomain.getRecruitEnrollId()) ? null
				: recRecruitEnrollServiceRepository.getRecruitEnroll(recRecruitEnrollDomain.getRecruitEnrollId());
		// Ownership is judged against the stored record, not against the member codes sent in the
		// JSON.
		if (!isOwnEnroll(request, oldEnroll)) {
			logger.error(CODE + ".updateRecruitEnroll", "非自己的报名，不允许修改！");
			return new HtmlJsonReBean(JsonReBean.ERRORCODE, "非自己的报名，不允许修改！");
		}
		// Replaces the JSON's tenant with the request's tenant before saving.
		recRecruitEnrollDomain.setTenantCode(getTenantCode(request));
		// Recomputes recruitTypepro from the recruitCode in the JSON, using the "4" to "2" else
		// "1" rule from saveRecruitEnroll. The recruit and its template must exist.
		RecRecruitReDomain recruitByCode = recRecruitServiceRepository.getRecruitByCode(getTenantCode(request), recRecruitEnrollDomain.getRecruitCode());
		logger.error(CODE + "recruitByCode", JsonUtil.buildNormalBinder().toJson(recruitByCode));
		QtQuesttempReDomain questtemp = qtQuesttempServiceRepository.getQuesttempByCode(getTenantCode(request), recruitByCode.getRecruitTypepro());
		logger.error(CODE + "questtemp", JsonUtil.buildNormalBinder().toJson(questtemp));
		recRecruitEnrollDomain.setRecruitTypepro("4".equals(questtemp.getQuesttempShort()) ? "2" : "1");


		// Any other fields in the JSON go to the repository as sent.
		return recRecruitEnrollServiceRepository.updateRecruitEnroll(recRecruitEnrollDomain);
	}

	/**
	 * 删除用户报名服务.
	 * 
	 * @param recruitEnrollId
	 * @return
	 */
	@RequestMapping(value = "deleteRecruitEnroll.json", name = "删除用户报名服务")
	@ResponseBody
	public HtmlJsonReBean deleteRecruitEnroll(Integer recruitEnrollId, HttpServletRequest request) {
		// The same blank test as the read endpoints; a failing id gives an error bean with message
		// "null".
		if (StringUtils.isBlank(recruitEnrollId)) {
			logger.error(CODE + ".deleteRecruitEnroll", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecRecruitEnrollReDomain oldEnroll = recRecruitEnrollServiceRepository.getRecruitEnroll(recruitEnrollId);
		// Only the enrollee or one of the publisher codes, within the request's tenant, may
		// delete.
		if (!isOwnEnroll(request, oldEnroll)) {
			logger.error(CODE + ".deleteRecruitEnroll", "非自己的报名，不允许删除！");
			return new HtmlJsonReBean(JsonReBean.ERRORCODE, "非自己的报名，不允许删除！");
		}
		return recRecruitEnrollServiceRepository.deleteRecruitEnroll(recruitEnrollId);
	}

	/**
	 * 更新用户报名服务状态.(招募)
	 * @param recruitEnrollId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateRecruitEnrollState.json", name = "更新用户报名服务状态(招募)")
	@ResponseBody
	public HtmlJsonReBean updateRecruitEnrollState(String recruitEnrollId, Integer dataState, Integer oldDataState,
			HttpServletRequest request) {
		// The id arrives as a String and is parsed with Integer.valueOf. A non-numeric value
		// throws NumberFormatException instead of returning an error bean.
		if (StringUtils.isBlank(recruitEnrollId)) {
			logger.error(CODE + ".updateRecruitEnrollState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecRecruitEnrollReDomain recRecruitEnrollReDomain =
				recRecruitEnrollServiceRepository.getRecruitEnroll(Integer.valueOf(recruitEnrollId));
		UserSession userSession = this.getUserSession(request);
		// Only the recruit's publisher may review, meaning the stored memberBcode must equal the
		// session's userPcode. The record and the session must both exist here.
		if (!recRecruitEnrollReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
			logger.error(CODE + "recRecruitEnrollDomain", "非自己发布的招募，不允许审核！");
			return new HtmlJsonReBean(JsonReBean.ERRORCODE, "非自己发布的招募，不允许审核！");
		}
		// The review note is read straight from the "memo" request parameter and handed to the
		// repository inside a map.
		String memo = request.getParameter("memo");
		Map<String, Object> map = new HashMap<>();
		map.put("memo", memo);
		// dataState and oldDataState are passed through as given. What oldDataState enforces is
		// left to the repository.
		HtmlJsonReBean stateBean = recRecruitEnrollServiceRepository.updateRecruitEnrollState(Integer.valueOf(recruitEnrollId), dataState, oldDataState, map);
		logger.error(CODE + ".dataState" + dataState + "--平台招募-同步--isSuccess-", stateBean.isSuccess());
		// The follow-up writes run only when the new state is 1 and the state change succeeded.
		// dataState is unboxed here, so it must not be null.
		if (1 == dataState&&stateBean.isSuccess()) {
			// Looks for an existing supplier for this publisher and enrollee whose
			// SUPPLIER_APPLY_STATE column equals "1", passed as the colName0/colValue0 pair.
			Map<String, Object> querySupplierParam = new HashMap<>();
			querySupplierParam.put("tenantCode", getTenantCode(request));
			querySupplierParam.put("memberCode", userSession.getUserPcode());
			querySupplierParam.put("userinfoCode", recRecruitEnrollReDomain.getMemberCode());
			querySupplierParam.put("colName0","SUPPLIER_APPLY_STATE");
			querySupplierParam.put("colValue0","1");
			SupQueryResult<RecSupplierReDomain> supplierPage = recSupplierServiceRepository.querySupplierPage(querySupplierParam);
			if (supplierPage!=null&&ListUtil.isNotEmpty(supplierPage.getList())){
				logger.error(CODE + ".querySupplierPage", "该账户已经在甲方的库中");
				// If such a supplier is found, the already successful state change is returned
				// with its message replaced, and nothing more is written.
				stateBean.setMsg("该账户已经在甲方的库中");
				return stateBean;
			}
			// The recruit is read again under the request's tenant, and the enrollee's user info
			// is loaded. Both must exist because their fields are used directly.
			RecRecruitReDomain recruitByCode = recRecruitServiceRepository.getRecruitByCode(getTenantCode(request), recRecruitEnrollReDomain.getRecruitCode());
			UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(recRecruitEnrollReDomain.getMemberCode(), getTenantCode(request));

			RecSupplierReDomain supplierReDomain = new RecSupplierReDomain();
			// An enrollee of quality "opbus" becomes supplier type "01"; any other quality gives
			// "00".
			supplierReDomain.setSupplierType(userInfoByUserinfoCode.getUserinfoQuality().equals("opbus")?"01":"00");
			supplierReDomain.setSupplierlableCode2(recruitByCode.getClasstreeName());
			supplierReDomain.setSupplierName(recRecruitEnrollReDomain.getMemberName());
			supplierReDomain.setUserinfoCode(recRecruitEnrollReDomain.getMemberCode());

			supplierReDomain.setMemberCode(userSession.getUserPcode());
			supplierReDomain.setMemberName(userSession.getMerberCompname());
			// The supplier's recruitCode field holds the recruit's numeric id as text, not the
			// recruit code.
			supplierReDomain.setRecruitCode(String.valueOf(recruitByCode.getRecruitId()));
			supplierReDomain.setSupplierBlack("0");
			supplierReDomain.setSupplierSource("0");
			supplierReDomain.setSupplierApplyState(1);
			supplierReDomain.setDataState(0);
			supplierReDomain.setTenantCode(getTenantCode(request));
			// Numbers the supplier code with getCode type "3", which reads the newest supplier id.
			supplierReDomain.setSupplierCode(getCode(SupplierCode + supplierReDomain.getTenantCode(), "3"));
			// The supplier save reply is only logged. The endpoint still returns stateBean, so a
			// failed supplier save is not reported to the caller.
			HtmlJsonReBean htmlJsonReBean = recSupplierServiceRepository.saveSupplier(supplierReDomain);
			logger.error(CODE + ".saveSupplier--平台招募-同步---", htmlJsonReBean);
			// The recruit's question template name selects the extra step. "项目人员" adds a group
			// member, and "劳务班组" adds team personnel; since the two names differ, at most one of
			// these runs.
			QtQuesttempReDomain questtemp = qtQuesttempServiceRepository.getQuesttempByCode(getTenantCode(request), recruitByCode.getRecruitTypepro());
			if (questtemp!=null&&"项目人员".equals(questtemp.getQuesttempName())) {
				logger.error(CODE + ".saveSupplier.需要招募人员", recruitByCode.getRecruitTypepro());
				// Checks whether the enrollee already belongs to the publisher's group; only when
				// no row is found is a member built.
				Map<String, Object> queryGroupParam = new HashMap<>();
				queryGroupParam.put("tenantCode", getTenantCode(request));
				queryGroupParam.put("memberBcode", userSession.getUserPcode());
				queryGroupParam.put("memberCode", recRecruitEnrollReDomain.getMemberCode());
				SupQueryResult<RecRecruitGroupReDomain> recruitGroupPage = recRecruitGroupServiceRepository.queryRecruitGroupPage(queryGroupParam);
				if (recruitGroupPage==null|| ListUtil.isEmpty(recruitGroupPage.getList())){
					logger.error(CODE + ".saveSupplier.人员不在团队中",userSession.getUserPcode()+"--"+recRecruitEnrollReDomain.getMemberCode());
					RecRecruitGroupReDomain recRecruitGroupReDomain = new RecRecruitGroupReDomain();
					recRecruitGroupReDomain.setTenantCode(getTenantCode(request));
					UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(recRecruitEnrollReDomain.getMemberCode(), recRecruitEnrollReDomain.getTenantCode());
					// Only enrollees of quality "profess" are added. Any other quality, or a
					// missing user, leaves the group unchanged.
					if (null!=userinfoByCode&&"profess".equals(userinfoByCode.getUserinfoQuality())) {
						logger.error(CODE + ".saveSupplier.应募者是专业人员",recRecruitEnrollReDomain.getMemberCode());
						Map<String, Object> queryGroupParamByCode = new HashMap<>();
						queryGroupParamByCode.put("tenantCode", userinfoByCode.getTenantCode());
						// A second check by ID number within the user's own tenant. This keeps the
						// same person from entering the group twice under another member code.
						queryGroupParamByCode.put("recruitGroupCertno", userinfoByCode.getUserinfoCoid());
						SupQueryResult<RecRecruitGroupReDomain> recruitGroupByCertPage = recRecruitGroupServiceRepository.queryRecruitGroupPage(queryGroupParamByCode);
						if (null==recruitGroupByCertPage||ListUtil.isEmpty(recruitGroupByCertPage.getList())){
							logger.error(CODE + ".saveSupplier.人员身份证号不在团队中",userinfoByCode.getUserinfoCoid());
							recRecruitGroupReDomain.setRecruitGroupCertno(userinfoByCode.getUserinfoCoid());
							recRecruitGroupReDomain.setRecruitGroupCert1no(userinfoByCode.getUserinfoCertUrl());
							recRecruitGroupReDomain.setRecruitGroupCert2no(userinfoByCode.getUserinfoCert1Url());
							// qualityType rows without a URL supply the two certificate URL
							// fields. If several rows match, the last one wins.
							if (ListUtil.isNotEmpty(userinfoByCode.getUmUserinfoQuaDomainList())) {
								for (com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoByCode.getUmUserinfoQuaDomainList()) {
									if ("qualityType".equals(umUserinfoQuaReDomain.getUserinfoQuaKey()) && StringUtils.isBlank(umUserinfoQuaReDomain.getUserinfoQuaUrl())) {
										recRecruitGroupReDomain.setRecruitGroupCert2url(umUserinfoQuaReDomain.getUserinfoQuaVaule()); //资格认证
										recRecruitGroupReDomain.setRecruitGroupCert1url(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
									}
								}
							}
							// Origin "0", with contact phone and email taken from the enrollment's
							// goods-receipt fields.
							recRecruitGroupReDomain.setRecruitGroupOrgin("0");
							recRecruitGroupReDomain.setRecruitGroupPhone(recRecruitEnrollReDomain.getGoodsReceiptPhone());
							recRecruitGroupReDomain.setRecruitGroupEmail(recRecruitEnrollReDomain.getGoodsReceiptEmail());
							recRecruitGroupReDomain.setRecruitGroupSdate(new Date());
							recRecruitGroupReDomain.setMemberBname(userSession.getMerberCompname());
							recRecruitGroupReDomain.setMemberBcode(userSession.getUserPcode());
							recRecruitGroupReDomain.setMemberName(recRecruitEnrollReDomain.getMemberName());
							recRecruitGroupReDomain.setMemberCode(recRecruitEnrollReDomain.getMemberCode());
							//用户代码
							recRecruitGroupReDomain.setRecruitGroupCode(recRecruitEnrollReDomain.getMemberCode());
							logger.error(CODE + ".saveRecruitGroup.recRecruitGroupReDomain", JsonUtil.buildNormalBinder().toJson(recRecruitGroupReDomain));
							// The save reply is only logged and does not affect the returned
							// stateBean.
							HtmlJsonReBean groupSaveBean = recRecruitGroupServiceRepository.saveRecruitGroup(recRecruitGroupReDomain);
							logger.error(CODE + ".recRecruitGroup--团队成员-同步---", groupSaveBean);
						}
					}
				}
			}
			if (questtemp!=null&&"劳务班组".equals(questtemp.getQuesttempName())) {
				logger.error(CODE + ".saveSupplier.是招募班组", recruitByCode.getRecruitTypepro());
				// Finds the publisher's team for this recruit by origin "0", with mschannelCode
				// set to the recruit code.
				Map<String, Object> queryTeamParam = new HashMap<>();
				queryTeamParam.put("tenantCode", getTenantCode(request));
				queryTeamParam.put("recruitTeamOrgin", "0");
				queryTeamParam.put("mschannelCode", recruitByCode.getRecruitCode());
				queryTeamParam.put("memberCode", userSession.getUserPcode());
				SupQueryResult<RecRecruitTeamReDomain> recruitTeamPage = recRecruitTeamServiceRepository.queryRecRecruitTeamPage(queryTeamParam);
				if (null!=recruitTeamPage&&ListUtil.isNotEmpty(recruitTeamPage.getList())){
					// Uses only the first matching team, and reloads it by id to get its full
					// personnel list.
					RecRecruitTeamReDomain recRecruitTeamReDomain = recruitTeamPage.getList().get(0);
					logger.error(CODE + ".saveSupplier.存在该班组", recRecruitTeamReDomain.getRecruitTeamId());
					RecRecruitTeamReDomain recRecruitTeam = recRecruitTeamServiceRepository.getRecRecruitTeam(recRecruitTeamReDomain.getRecruitTeamId());
					List<RecRecruitPersonnelReDomain> personnelReDomainList = recRecruitTeam.getRecRecruitPersonnelReDomainList();
					Map<String, Object> queryPerParam = new HashMap<>();
					queryPerParam.put("tenantCode",getTenantCode(request));
					// Personnel are matched by team code, held in recruitCode, and by the enrollee
					// held in memberBcode.
					queryPerParam.put("recruitCode",recRecruitTeam.getRecruitTeamCode());
					queryPerParam.put("memberBcode",recRecruitEnrollReDomain.getMemberCode());
					SupQueryResult<RecRecruitPersonnelReDomain> personnelPage = recRecruitPersonnelServiceRepository.queryRecRecruitPersonnelPage(queryPerParam);
					if (null==personnelPage||ListUtil.isEmpty(personnelPage.getList())){
						logger.error(CODE + ".saveSupplier.应募者不在该班组中", recRecruitEnrollReDomain.getMemberCode());
						RecRecruitPersonnelReDomain personnelReDomain = new RecRecruitPersonnelReDomain();
						personnelReDomain.setTenantCode(getTenantCode(request));
						UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(recRecruitEnrollReDomain.getMemberCode(), recRecruitEnrollReDomain.getTenantCode());
						if (null!=userinfoByCode&&ListUtil.isNotEmpty(userinfoByCode.getUmUserinfoQuaDomainList())) {
							for (com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoByCode.getUmUserinfoQuaDomainList()) {
								// As in the group branch, the last qualityType row without a URL
								// supplies memberCname and memberCcode.
								if ("qualityType".equals(umUserinfoQuaReDomain.getUserinfoQuaKey()) && StringUtils.isBlank(umUserinfoQuaReDomain.getUserinfoQuaUrl())) {
									personnelReDomain.setMemberCname(umUserinfoQuaReDomain.getUserinfoQuaVaule()); //资格认证
									personnelReDomain.setMemberCcode(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
								}
							}
						}
						personnelReDomain.setMemberBcode(recRecruitEnrollReDomain.getMemberCode());
						personnelReDomain.setMemberBname(recRecruitEnrollReDomain.getMemberName());
						personnelReDomain.setRecruitCode(recRecruitTeam.getRecruitTeamCode());
						// Appends the new person to the loaded list, which therefore must not be
						// null. The whole list is then converted for the update.
						personnelReDomainList.add(personnelReDomain);
						List<RecRecruitPersonnelDomain> personnelDomainList = new ArrayList<>();
						for (RecRecruitPersonnelReDomain personnelRe :personnelReDomainList){
							RecRecruitPersonnelDomain recRecruitPersonnelDomain = new RecRecruitPersonnelDomain();
							// Copies only the non-null properties into a fresh domain object. On a
							// copy failure the stack trace is printed and the partly filled object
							// is still added.
							try {
								BeanUtils.copyAllPropertysNotNull(recRecruitPersonnelDomain, personnelRe);
							} catch (Exception e) {
								e.printStackTrace();
							}
							personnelDomainList.add(recRecruitPersonnelDomain);
						}
						recRecruitTeam.setRecRecruitPersonnelDomainList(personnelDomainList);
						// Sends the team back with its complete personnel list, the new person
						// included. The update reply is not checked.
						recRecruitTeamServiceRepository.updateRecRecruitTeam(recRecruitTeam);
					}
				}else{
					// No team exists yet, so a new one named "~" is created for this recruit and
					// publisher. The enrollee is its only personnel.
					logger.error(CODE + ".saveSupplier.不存在该班组");
					RecRecruitTeamDomain recRecruitTeamDomain = new RecRecruitTeamDomain();
					recRecruitTeamDomain.setRecruitTeamName("~");
					recRecruitTeamDomain.setMschannelCode(recruitByCode.getRecruitCode());
					recRecruitTeamDomain.setMschannelName(recruitByCode.getRecruitName());
					recRecruitTeamDomain.setRecruitTeamOrgin("0");
					recRecruitTeamDomain.setMemberCode(userSession.getUserPcode());
					recRecruitTeamDomain.setMemberName(userSession.getMerberCompname());
					recRecruitTeamDomain.setRecruitTeamSdate(new Date());
					// The new team takes its tenant from the recruit, while its personnel entry
					// takes the request's tenant.
					recRecruitTeamDomain.setTenantCode(recruitByCode.getTenantCode());
					List<RecRecruitPersonnelDomain> personnelDomainList = new ArrayList<>();
					RecRecruitPersonnelDomain personnelDomain = new RecRecruitPersonnelDomain();
					personnelDomain.setTenantCode(getTenantCode(request));
					UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(recRecruitEnrollReDomain.getMemberCode(), recRecruitEnrollReDomain.getTenantCode());
					if (null!=userinfoByCode&&ListUtil.isNotEmpty(userinfoByCode.getUmUserinfoQuaDomainList())) {
						for (com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoByCode.getUmUserinfoQuaDomainList()) {
							if ("qualityType".equals(umUserinfoQuaReDomain.getUserinfoQuaKey()) && StringUtils.isBlank(umUserinfoQuaReDomain.getUserinfoQuaUrl())) {
								personnelDomain.setMemberCname(umUserinfoQuaReDomain.getUserinfoQuaVaule()); //资格认证
								personnelDomain.setMemberCcode(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
							}
						}
					}
					personnelDomain.setMemberBcode(recRecruitEnrollReDomain.getMemberCode());
					personnelDomain.setMemberBname(recRecruitEnrollReDomain.getMemberName());
					personnelDomainList.add(personnelDomain);
					recRecruitTeamDomain.setRecRecruitPersonnelDomainList(personnelDomainList);
					recRecruitTeamServiceRepository.saveRecRecruitTeam(recRecruitTeamDomain);
				}
			}
		}
		// Every path that got past the ownership check returns the state-change reply, whatever
		// the follow-up writes did.
		return stateBean;
	}

	/**
	 * 增加用户报名服务.(需求)
	 * 
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveDemandEnroll.json", name = "增加用户报名服务(需求)")
	@ResponseBody
	public synchronized HtmlJsonReBean saveDemandEnroll(HttpServletRequest request, String paramStr) {
		// Shares the flow of saveRecruitEnroll. It differs by requiring recruitCode, fixing
		// recruitType to "03", copying dates and the publisher from the demand, and skipping the
		// address and recruitTypepro steps.
		if (null == paramStr) {
			logger.error(CODE + ".saveDemandEnroll", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
		}
		RecRecruitEnrollDomain recRecruitEnrollDomain = (RecRecruitEnrollDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RecRecruitEnrollDomain.class);
		if (null == recRecruitEnrollDomain) {
			logger.error(CODE + "recRecruitEnrollDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "recRecruitEnrollDomain is null");
		}

		if (null != recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList()) {
			logger.info("sss ========================================== "
					+ recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList().size());
		}
		if (null != recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList()) {
			logger.info("------------RecRecruitEnrollFileDomainList.size----------------"
					+ recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList().size());
		}
		// recruitCode is required here because the duplicate check and the demand lookup below
		// both depend on it.
		if (StringUtils.isBlank(recRecruitEnrollDomain.getRecruitCode())){
			logger.error(CODE + "recRecruitEnrollDomain", "RecruitCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "recRecruitEnrollDomain.RecruitCode is null");
		}
		recRecruitEnrollDomain.setTenantCode(getTenantCode(request));
		// Marks the enrollment as a demand enrollment; getDemandEnroll sets the same "03".
		recRecruitEnrollDomain.setRecruitType("03");
		UserSession userSession = this.getUserSession(request);
		UserInfo userInfo = this.getUserInfo(request);
		if (null != userSession) {
			logger.error("userSession.getUserCode----------------------" + userSession.getUserCode()
					+ "-----------------------userSession.getUserName--------" + userSession.getUserName()
					+ "--------------recRecruitEnrollDomain.getMemberBcode-----------"
					+ recRecruitEnrollDomain.getMemberBcode());
			// Self-enrollment is refused if memberBcode matches either the session's userPcode or
			// its userCode.
			if (recRecruitEnrollDomain.getMemberBcode().equals(userSession.getUserPcode())) {
				logger.error(CODE + "recRecruitEnrollDomain", "自己发布的需求，不支持自己报名");
				return new HtmlJsonReBean(JsonReBean.ERRORCODE, "自己发布的需求，不支持自己报名");
			}
			if (recRecruitEnrollDomain.getMemberBcode().equals(userSession.getUserCode())) {
				logger.error(CODE + "recRecruitEnrollDomain", "自己发布的需求，不支持自己报名");
				return new HtmlJsonReBean(JsonReBean.ERRORCODE, "自己发布的需求，不支持自己报名");
			}
			recRecruitEnrollDomain.setMemberCode(userInfo.getUserInfoCode());
			recRecruitEnrollDomain.setMemberName(userSession.getUserRelname());
			recRecruitEnrollDomain.setUserCode(userSession.getUserCode());

			Map<String, Object> map = new HashMap<>();
			map.put("recruitCode", recRecruitEnrollDomain.getRecruitCode());
			map.put("memberCode", userInfo.getUserInfoCode());
			map.put("tenantCode", getTenantCode(request));
			SupQueryResult<RecRecruitEnrollDomain> recruitEnrollDomainSupQueryResult =
					recRecruitEnrollServiceRepository.queryRecruitEnrollPage(map);
			// The same duplicate rule as for recruits: only earlier rows in states 2 or -1 allow
			// another enrollment.
			if (ListUtil.isNotEmpty(recruitEnrollDomainSupQueryResult.getList())) {
				for (RecRecruitEnrollDomain enrollDomain :recruitEnrollDomainSupQueryResult.getList()){
					if (2!=enrollDomain.getDataState()&&-1!=enrollDomain.getDataState()) {
						logger.error(CODE + "recRecruitEnrollReDomain--用户已报名---", JsonUtil.buildNormalBinder().toJson(enrollDomain));
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能重复报名！");
					}
				}
			}
			RecRecruitReDomain recruitByCode = recRecruitServiceRepository.getRecruitByCode(getTenantCode(request), recRecruitEnrollDomain.getRecruitCode());
			logger.error(CODE + "recruitByCode", JsonUtil.buildNormalBinder().toJson(recruitByCode));
			// The start date comes from the demand's recruitSdate, or from its creation time when
			// that is null. The end date is copied from the demand as is.
			if (recruitByCode.getRecruitSdate()!=null) {
				recRecruitEnrollDomain.setRecruitSdate(recruitByCode.getRecruitSdate());
			}else{
				recRecruitEnrollDomain.setRecruitSdate(recruitByCode.getGmtCreate());
			}
			recRecruitEnrollDomain.setRecruitEdate(recruitByCode.getRecruitEdate());
			recRecruitEnrollDomain.setRecruitEnrollType("0");
			// Records the demand's publisher in memberCcode. updateDemandEnrollState later
			// compares this field with the reviewer's userPcode.
			recRecruitEnrollDomain.setMemberCcode(recruitByCode.getMemberCode());
			recRecruitEnrollDomain.setMemberCname(recruitByCode.getMemberName());
			// userName on the enrollment is filled with the demand's classtreeName.
			recRecruitEnrollDomain.setUserName(recruitByCode.getClasstreeName());
			HashMap<String, Object> serverTypeParam = new HashMap<>();
			serverTypeParam.put("tenantCode", getTenantCode(request));
			serverTypeParam.put("userinfoCode", userSession.getUserPcode());
			serverTypeParam.put("userinfoQuaKey", "serverTypes");
			logger.error(CODE + ".saveDemandEnroll", ".serverTypes:" + JsonUtil.buildNormalBinder().toJson(serverTypeParam));
			SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQua =
					umUserInfoQuaRepository.queryUmUserInfoQuaPage(serverTypeParam);
			String serverTypes = "";
			if(ListUtil.isNotEmpty(umUserinfoQua.getList())&&umUserinfoQua.getList().size()>0){
				String userinfoQuaVaule = umUserinfoQua.getList().get(0).getUserinfoQuaVaule();
				if(userinfoQuaVaule.contains(":")){
					serverTypes = userinfoQuaVaule.substring(0,userinfoQuaVaule.indexOf(":"));
				}else {
					serverTypes = userinfoQuaVaule;
				}
				recRecruitEnrollDomain.setMschannelName(serverTypes);
				logger.error(CODE + ".saveDemandEnroll", ".serverTypes:" + serverTypes);
			}
			// Uses type "2" from the same enrollment sequence as recruit enrollments, so both
			// kinds share one numbering.
			recRecruitEnrollDomain.setRecruitEnrollCode(getCode(RecruitEnrollCode + recRecruitEnrollDomain.getTenantCode(), "2"));
			return recRecruitEnrollServiceRepository.saveRecruitEnroll(recRecruitEnrollDomain);
		}
		logger.error(CODE + "userSession", "userSession is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登录！");
	}

	/**
	 * 更新用户报名服务状态.(需求)
	 * @param recruitEnrollId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateDemandEnrollState.json", name = "更新用户报名服务状态(需求)")
	@ResponseBody
	public HtmlJsonReBeanDebug updateDemandEnrollStateDebug(String recruitEnrollId, Integer dataState,
										   Integer oldDataState,
										   HttpServletRequest request){
		// Runs the real state change with a debug bean that gathers values along the way. Spring's
		// copyProperties then copies the result's matching properties onto that bean before it is
		// returned.
		HtmlJsonReBeanDebug htmlJsonReBeanDebug = new HtmlJsonReBeanDebug();
		HtmlJsonReBean htmlJsonReBean = updateDemandEnrollState(recruitEnrollId, dataState, oldDataState, request, htmlJsonReBeanDebug);
		org.springframework.beans.BeanUtils.copyProperties(htmlJsonReBean,htmlJsonReBeanDebug);
		return htmlJsonReBeanDebug;
	}

	/**
	 * Not mapped as an endpoint itself; the debug endpoint calls it. debugRst must not be null,
	 * because putMsg is called on it before the review check.
	 */
	public HtmlJsonReBean updateDemandEnrollState(String recruitEnrollId, Integer dataState,
												   Integer oldDataState,
												   HttpServletRequest request, HtmlJsonReBeanDebug debugRst) {
		if (StringUtils.isBlank(recruitEnrollId)) {
			logger.error(CODE + ".updateDemandEnrollState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecRecruitEnrollReDomain recRecruitEnrollReDomain =
				recRecruitEnrollServiceRepository.getRecruitEnroll(Integer.valueOf(recruitEnrollId));
		UserSession userSession = this.getUserSession(request);
		logger.error("报名审核-----", "memberCode" + recRecruitEnrollReDomain.getMemberCcode() + "userPcode:" + userSession.getUserPcode());
		// Records the stored memberBcode, the session codes and the recruit code in the debug
		// reply, even when the review check then refuses.
		debugRst.putMsg("memberCode",recRecruitEnrollReDomain.getMemberBcode());
		debugRst.putMsg("userPcode",userSession.getUserPcode());
		debugRst.putMsg("userSession",userSession.getUserCode());
		debugRst.putMsg("recRecruitEnrollReDomain",recRecruitEnrollReDomain.getRecruitCode());
		// Only the demand's publisher may review, meaning the stored memberCcode must equal the
		// session's userPcode.
		if (!recRecruitEnrollReDomain.getMemberCcode().equals(userSession.getUserPcode())) {
			logger.error(CODE + "recRecruitEnrollDomain", "非自己发布的需求，不允许审核！");
			return new HtmlJsonReBean(JsonReBean.ERRORCODE, "非自己发布的需求，不允许审核！");
		}
		String memo = request.getParameter("memo");
		Map<String, Object> map = new HashMap<>();
		map.put("memo", memo);
		HtmlJsonReBean stateBean = recRecruitEnrollServiceRepository.updateRecruitEnrollState(Integer.valueOf(recruitEnrollId), dataState, oldDataState, map);
		logger.error(CODE + ".dataState" + dataState + "--平台需求-同步--htmlJsonReBean1-", JsonUtil.buildNormalBinder().toJson(stateBean));
		logger.error(CODE + ".dataState" + dataState + "--平台需求-同步--1==dataState-", 1 == dataState);
		logger.error(CODE + ".dataState" + dataState + "--平台需求-同步--isSuccess-", stateBean.isSuccess());
		// Approval (state 1 with a successful update) writes a supplier. This path runs no
		// existing-supplier check, sets no apply state or dataState, and has no group or team
		// step.
		if (1 == dataState&&stateBean.isSuccess()) {
			RecRecruitReDomain recruitByCode = recRecruitServiceRepository.getRecruitByCode(getTenantCode(request), recRecruitEnrollReDomain.getRecruitCode());
			UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(recRecruitEnrollReDomain.getMemberCode(), getTenantCode(request));
			RecSupplierReDomain supplierReDomain = new RecSupplierReDomain();
			supplierReDomain.setSupplierType(userInfoByUserinfoCode.getUserinfoQuality().equals("opbus")?"01":"00");
			supplierReDomain.setSupplierlableCode2(recruitByCode.getClasstreeName());
			supplierReDomain.setSupplierName(recRecruitEnrollReDomain.getMemberName());
			supplierReDomain.setUserinfoCode(recRecruitEnrollReDomain.getMemberCode());

			supplierReDomain.setMemberCode(userSession.getUserPcode());
			supplierReDomain.setMemberName(userSession.getMerberCompname());
			supplierReDomain.setRecruitCode(String.valueOf(recruitByCode.getRecruitId()));
			supplierReDomain.setSupplierBlack("0");
			supplierReDomain.setSupplierSource("0");
			supplierReDomain.setTenantCode(getTenantCode(request));
			// Supplier codes come from the same type "3" sequence used by recruit approval.
			supplierReDomain.setSupplierCode(getCode(SupplierCode + supplierReDomain.getTenantCode(), "3"));
			HtmlJsonReBean htmlJsonReBean = recSupplierServiceRepository.saveSupplier(supplierReDomain);
			logger.error(CODE + ".saveSupplier--平台需求-同步---", htmlJsonReBean);
		}
		// Returns the state-change reply; the supplier save reply is only logged.
		return stateBean;
	}

	/**
	 * 查询用户报名服务分页列表(成员).
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryRecruitEnrollPageC.json", name = "查询用户报名服务分页列表")
	@ResponseBody
	public SupQueryResult<RecRecruitEnrollDomain> queryRecruitEnrollPageC(HttpServletRequest request,
																	 String recruitType) {
		// Builds the member-side query map. The recruitType argument is moved into the
		// recruitTypepro key, and any recruitType key from the request is dropped.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("recruitTypepro", recruitType);
			param.remove("recruitType");
		}
		logger.error("queryRecruitEnrollPageC.param",param.toString());
		SupQueryResult<RecRecruitEnrollDomain> supQueryResult = recRecruitEnrollServiceRepository
				.queryRecruitEnrollPage(param);
		List<RecRecruitEnrollDomain> list = supQueryResult.getList();
		logger.error("supQueryResult.getList",JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()));
		// For each row, attaches the exact-match files, the recruit found under the row's tenant,
		// and the recruit's question template name.
		if (ListUtil.isNotEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				Map<String, Object> mapEnroll = new HashMap<String, Object>();
				mapEnroll.put("fuzzy", false);
				mapEnroll.put("recruitEnrollCode", list.get(i).getRecruitEnrollCode());
				List<RecRecruitEnrollFileReDomain> enrollFileReDomainList =
						recRecruitEnrollFileServiceRepository.queryRecruitEnrollFilePage(mapEnroll).getList();
				list.get(i).setRecRecruitEnrollFileDomainList(enrollFileReDomainList);
				List<RecRecruitReDomain> recRecruitReDomainList = new ArrayList<>();
				logger.error(CODE + ".queryRecruitEnrollPageC", "tenantCode:" + list.get(i).getTenantCode() + ",RecruitCode:" + list.get(i).getRecruitCode());
				RecRecruitReDomain recruit = recRecruitServiceRepository.getRecruitByCode(list.get(i).getTenantCode(), list.get(i).getRecruitCode());
				logger.error(CODE + ".queryRecruitEnrollPageC.RecRecruitReDomain", JsonUtil.buildNormalBinder().toJson(recruit));
				if (recruit != null) {
					recRecruitReDomainList.add(recruit);
					list.get(i).setRecRecruitDomainList(recRecruitReDomainList);
				}
				// The template is resolved under the request's tenant. When the recruit or the
				// template is missing, questtempName is left unset.
				QtQuesttempReDomain questtemp = recruit == null ? null
						: qtQuesttempServiceRepository.getQuesttempByCode(getTenantCode(request), recruit.getRecruitTypepro());
				if (questtemp!=null){
					list.get(i).setQuesttempName(questtemp.getQuesttempName());
				}

			}
		}
		supQueryResult.setList(list);
		return supQueryResult;
	}

	/**
	 * 更新用户报名服务状态.
	 *
	 * @param recruitEnrollId
	 * @param dataState 不用：撤回总置为 2
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateRecruitEnrollStateC.json", name = "更新用户报名服务状态")
	@ResponseBody
	public HtmlJsonReBean updateRecruitEnrollStateC(String recruitEnrollId, Integer dataState,
												   Integer oldDataState,
												   HttpServletRequest request) {
		// Lets the enrollee withdraw. Whatever dataState is sent, the state is set to 2.
		if (StringUtils.isBlank(recruitEnrollId)) {
			logger.error(CODE + ".updateRecruitEnrollState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecRecruitEnrollReDomain recRecruitEnrollReDomain =
				recRecruitEnrollServiceRepository.getRecruitEnroll(Integer.valueOf(recruitEnrollId));
		UserInfo userInfo = this.getUserInfo(request);
		// Only the enrollee may withdraw: the stored memberCode must equal the current user's
		// userInfoCode.
		if (!recRecruitEnrollReDomain.getMemberCode().equals(userInfo.getUserInfoCode())) {
			logger.error(CODE + "recRecruitEnrollDomain", "非自己发布的应募，不允许撤回！");
			return new HtmlJsonReBean(JsonReBean.ERRORCODE, "非自己发布的应募，不允许撤回！");
		}
		String memo = request.getParameter("memo");
		Map<String, Object> map = new HashMap<>();
		map.put("memo", memo);
		// State 2 counts as closed in the duplicate checks of both save endpoints, so a withdrawn
		// member can enroll again.
		HtmlJsonReBean stateBean = recRecruitEnrollServiceRepository.updateRecruitEnrollState(Integer.valueOf(recruitEnrollId), 2, oldDataState, map);
		return stateBean;
	}

	/**
	 * 报名是否属于当前租户，且当前用户是报名人或发布方.
	 */
	private boolean isOwnEnroll(HttpServletRequest request, RecRecruitEnrollReDomain enroll) {
		// Returns true only if the session, the user info and the record all exist, the record's
		// tenant equals the request's tenant, and the user is the enrollee (memberCode) or the
		// session's userPcode equals memberBcode or memberCcode.
		UserSession userSession = this.getUserSession(request);
		UserInfo userInfo = this.getUserInfo(request);
		return null != userSession && null != userInfo && null != enroll
				&& getTenantCode(request).equals(enroll.getTenantCode())
				&& (userInfo.getUserInfoCode().equals(enroll.getMemberCode())
						|| userSession.getUserPcode().equals(enroll.getMemberBcode())
						|| userSession.getUserPcode().equals(enroll.getMemberCcode()));
	}

}
