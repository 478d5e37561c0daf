/*
 * Serves the supplier-library HTTP endpoints under /web/rec/supplier. Each record links a member
 * (memberCode, the company whose library it is) to a supplier company (userinfoCode), and this
 * controller creates, edits, deletes, lists and state-checks those records through
 * RecSupplierServiceRepository. List endpoints fill in each row's label, sort and user-info data
 * from the other repositories. The check endpoints look at existing records and recruit
 * enrollments before a new application or invitation is allowed. The user code and tenant code
 * come from the request session. Every save first gets a supplier code from the synchronized
 * getCode helper.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierLableReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierReDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierSortReDomain;
import com.altelio.laser.controller.facade.rec.domain.UmUserInfoReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitEnrollServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecSupplierLableServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecSupplierServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.RecSupplierSortServiceRepository;
import com.altelio.laser.controller.facade.rec.repository.UmUserInfoRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 入库申请接口
 * 
 */
@Controller
@RequestMapping(value = "/web/rec/supplier", name = "入库供应商服务")
public class SupplierCon extends SpringmvcController {

	/**
	 * Prefix for every log key written by this controller. Some keys add a dot after it, as in
	 * CODE + ".saveSupplier", and some join it directly.
	 */
	private static String CODE = "rec.supplier.con";

	/**
	 * Returns the fixed context name "supplier" for this controller.
	 */
	protected String getContext() {
		return "supplier";
	}

	/**
	 * Injected repositories. umUserInfoRepository supplies the UmUserInfoReDomain lists attached
	 * to supplier rows. userServiceRepository looks up companies and creates company and user
	 * records.
	 */
	@Autowired
	private UmUserInfoRepository umUserInfoRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;
	/**
	 * Main store for supplier records. Every save, update, state change, delete and page query in
	 * this controller goes through it, and so does the code lookup in getCode.
	 */
	@Autowired
	private RecSupplierServiceRepository recSupplierServiceRepository;
	@Autowired
	private RecSupplierLableServiceRepository recSupplierLableServiceRepository;
	@Autowired
	private RecSupplierSortServiceRepository recSupplierSortServiceRepository;
	/**
	 * The recruit and recruit-enroll repositories are read only by the two check endpoints, which
	 * block a request when an enrollment already exists.
	 */
	@Autowired
	private RecRecruitServiceRepository recRecruitServiceRepository;
	@Autowired
	private RecRecruitEnrollServiceRepository recRecruitEnrollServiceRepository;

	/**
	 * 新增入库供应商服务接口
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "saveSupplier.json", name = "增加入库供应商服务")
	@ResponseBody
	public HtmlJsonReBean saveSupplier(HttpServletRequest request, String paramStr) {
		// This session is used for the log line and for memberCode in the duplicate query. The
		// supplier record's member fields are filled later from a second getUserSession call.
		UserSession Session = super.getUserSession(request);
		logger.error(CODE + "saveSupplier.userSession", JsonUtil.buildNormalBinder().toJson(Session));
		logger.error("----saveSupplier开始-----", paramStr);
		// Only a null paramStr is rejected here. Any other string goes to the JSON binder, and a
		// null result from the binder is caught on the next check.
		if (null == paramStr) {
			logger.error(CODE + ".saveSupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null");
		}
		// The JSON payload describes the supplier company. Its userinfoCompname is the key used to
		// look for an existing company.
		UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,UmUserinfoDomainBean.class);
	    if(null == umUserinfoDomainBean){
		    logger.error(CODE + ".umUserinfoDomainBean", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoDomainBean is null");
	    }
	    RecSupplierReDomain supplierReDomain = new RecSupplierReDomain();
		// 判断供应商是否存在
		Map<String, Object> map = new HashMap<String, Object>();
		// Exact-match lookup (fuzzy false) by company name. It decides whether a new company and
		// user must be created, or whether the first existing match is reused.
		map.put("userinfoCompname", umUserinfoDomainBean.getUserinfoCompname());
		map.put("fuzzy", false);
		SupQueryResult<UmUserinfoReDomainBean> userInfoPage = userServiceRepository.queryUserinfoPage(map);
		logger.error(CODE + ".saveSupplier.userInfoPage", JsonUtil.buildNormalBinder().toJson(userInfoPage));
		String tenantCode = this.getTenantCode(request);
		// The name is unknown, so a company record is created with userinfoType 2 under the
		// request tenant. A user account is then created for it, and the supplier is typed "01".
		if(ListUtil.isEmpty(userInfoPage.getList())){
			//保存供应商信息表
			umUserinfoDomainBean.setTenantCode(tenantCode);
			umUserinfoDomainBean.setUserinfoType(2);
			HtmlJsonReBean htmlJsonReBean = userServiceRepository.saveUserinfo(umUserinfoDomainBean);
			logger.error(CODE + ".saveSupplier.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
			// The dataObj of the company save is cast to String and used as the new userinfoCode.
			// Both the user account (userPcode) and the supplier record link to it.
			String userinfoCode=(String) htmlJsonReBean.getDataObj();
			
			//保存用户信息表
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
			umUserDomainBean.setUserPcode(userinfoCode);
			umUserDomainBean.setUserName(umUserinfoDomainBean.getUserinfoCompname());
			umUserDomainBean.setUserRelname(umUserinfoDomainBean.getUserinfoCompname());
			umUserDomainBean.setUserType(0);
			umUserDomainBean.setTenantCode(tenantCode);
			HtmlJsonReBean htmlJsonReBean1 = userServiceRepository.saveUser(umUserDomainBean);
			logger.error(CODE + ".saveUser.htmlJsonReBean1", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean1));
			supplierReDomain.setUserinfoCode(userinfoCode);
			supplierReDomain.setSupplierType("01");
			supplierReDomain.setSupplierName(umUserinfoDomainBean.getUserinfoCompname());
		}
		// A matching company already exists, so the first match fills the supplier fields.
		// userinfoType 1 maps to "00" and any other type maps to "01". For example, userinfoType 2
		// gives "01".
		if(ListUtil.isNotEmpty(userInfoPage.getList())){
			logger.error(CODE + ".saveSupplier.domain", JsonUtil.buildNormalBinder().toJson(userInfoPage.getList().get(0)));
			supplierReDomain.setSupplierType(userInfoPage.getList().get(0).getUserinfoType() == 1 ? "00" : "01");
			supplierReDomain.setSupplierName(userInfoPage.getList().get(0).getUserinfoCompname());
			supplierReDomain.setUserinfoCode(userInfoPage.getList().get(0).getUserinfoCode());
		}
		// The logged-in member is the owner of the library the supplier is added to. Records added
		// this way start with blacklist "0", source "1" and apply state 1.
		UserSession userSession = getUserSession(request);
		supplierReDomain.setMemberCode(userSession.getUserPcode());
		supplierReDomain.setMemberName(userSession.getMerberCompname());
		supplierReDomain.setSupplierBlack("0");
		supplierReDomain.setSupplierSource("1");
		supplierReDomain.setSupplierApplyState(1);
		supplierReDomain.setTenantCode(this.getTenantCode(request));
		//判断是否重复添加供应商信息
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("supplierName", supplierReDomain.getSupplierName());
		maps.put("userinfoCode", supplierReDomain.getUserinfoCode());
		maps.put("memberCode", Session.getUserPcode());
		maps.put("colName0", "SUPPLIER_APPLY_STATE");
		maps.put("colValue0", "0,1,2");
		maps.put("fuzzy", false);
		SupQueryResult<RecSupplierReDomain> result = recSupplierServiceRepository.querySupplierPage(maps);
		if(result.getList()!=null&&result.getList().size()!=0){
			logger.error(CODE + ".saveSupplier."+ result.getList().size(), "供应商已存在，不可重复添加");
			return new HtmlJsonReBean(JsonReBean.ERRORCODE,"供应商已存在，不可重复添加");
		}
		// The code is generated only after the duplicate check passes, so a rejected request never
		// runs the getCode query.
		supplierReDomain.setSupplierCode(getCode(supplierReDomain.getTenantCode(), "3"));
		return recSupplierServiceRepository.saveSupplier(supplierReDomain);
	}

	/**
	 * 查询入库供应商服务
	 * 
	 * @param supplierId
	 * @return
	 */
	@RequestMapping(value = "getSupplier.json", name = "获取入库供应商服务信息")
	@ResponseBody
	public RecSupplierReDomain getSupplier(Integer supplierId) {
		// When supplierId is rejected as blank, or no record is found, the response body is null
		// instead of an error bean.
		if (StringUtils.isBlank(supplierId)) {
			logger.error(CODE + ".getSupplier", "param is null");
			return null;
		}
		RecSupplierReDomain supplier = recSupplierServiceRepository.getSupplier(supplierId);
		if (null == supplier) {
			logger.error(CODE + ".getSupplier", "supplier is null");
			return null;
		}
		// Attaches every user-info row with the record's tenant and userinfoCode, using exact
		// match, so the caller gets the company details with the record.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", supplier.getTenantCode());
		map.put("userinfoCode", supplier.getUserinfoCode());
		map.put("fuzzy",false);
		SupQueryResult<UmUserInfoReDomain> userInfoPage = umUserInfoRepository.queryUmUserInfoPage(map);
		supplier.setUmUserInfoReDomainList(userInfoPage.getList());
		return supplier;
	}

	/**
	 * 更新入库供应商服务
	 * 
	 * @param RecSupplierDomain
	 * @return
	 */
	@RequestMapping(value = "updateSupplier.json", name = "更新入库供应商服务")
	@ResponseBody
	public HtmlJsonReBean updateSupplier(HttpServletRequest request, RecSupplierDomain RecSupplierDomain) {
		// Spring binds the domain from request parameters. The tenant code is then always set from
		// the request context before the update, replacing any bound value.
		if (null == RecSupplierDomain) {
			logger.error(CODE + ".updateSupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecSupplierDomain.setTenantCode(this.getTenantCode(request));
		return recSupplierServiceRepository.updateSupplier(RecSupplierDomain);
	}
	/**
	 * 商户更新入库供应商服务
	 * 
	 * @param recSupplierDomainStr
	 * @return
	 */
	@RequestMapping(value = "updateSupplierByUser.json", name = "更新入库供应商服务")
	@ResponseBody
	public HtmlJsonReBean updateSupplierByUser(HttpServletRequest request, String recSupplierDomainStr) {
		// Same update as updateSupplier, but the record arrives as one JSON string that is parsed
		// here. Only a blank string is rejected before parsing.
		if (StringUtils.isBlank(recSupplierDomainStr)) {
			logger.error(CODE + ".updateSupplierByUser", "recSupplierDomainStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RecSupplierDomain RecSupplierDomain =JsonUtil.buildNormalBinder().getJsonToObject(recSupplierDomainStr,RecSupplierDomain.class);
		RecSupplierDomain.setTenantCode(this.getTenantCode(request));
		return recSupplierServiceRepository.updateSupplier(RecSupplierDomain);
	}

	/**
	 * 删除入库供应商服务
	 * 
	 * @param supplierId
	 * @return
	 */
	@RequestMapping(value = "deleteSupplier.json", name = "删除入库供应商服务")
	@ResponseBody
	public HtmlJsonReBean deleteSupplier(String supplierId) {
		// supplierId may be a comma-separated list. "3,7" deletes 3 and then 7, and the first
		// failed delete is returned at once, so earlier deletes stay done. A non-numeric id makes
		// Integer.valueOf throw NumberFormatException. An empty default bean means every delete
		// succeeded.
		if (StringUtils.isBlank(supplierId)) {
			logger.error(CODE + ".deleteSupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] supplierIds = supplierId.split(",");
		for(String id : supplierIds){
			logger.error(CODE + ".deleteSupplier.id", Integer.valueOf(id));
			HtmlJsonReBean htmlJsonReBean = recSupplierServiceRepository.deleteSupplier(Integer.valueOf(id));
			if(!htmlJsonReBean.isSuccess()){
				return htmlJsonReBean;
			}
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 查询入库供应商服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryReceivedPage.json", name = "查询入库供应商服务分页列表")
	@ResponseBody
	public SupQueryResult<RecSupplierReDomain> queryReceivedPage(HttpServletRequest request) {
		// Request-built paging parameters get ordering, fuzzy matching and dataState 0. If
		// assemMapParam returns null, the repository receives null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("dataState", 0);
		}
		return recSupplierServiceRepository.querySupplierPage(param);
	}
	/**
	 * 查询入库供应商服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySupplierPage.json", name = "查询入库供应商服务分页列表")
	@ResponseBody
	public SupQueryResult<RecSupplierReDomain> querySupplierPage(HttpServletRequest request) {
		// Member-scoped list. assemMapMemberParam builds the parameters, and only rows whose
		// SUPPLIER_APPLY_STATE is 1 are kept. Each returned row is then enriched in place before
		// the page is returned.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("dataState", 0);
			param.put("colName0", "SUPPLIER_APPLY_STATE");
			param.put("colValue0", "1");
		}
		SupQueryResult<RecSupplierReDomain> recSupplierSupQueryResult = recSupplierServiceRepository.querySupplierPage(param);
		if(recSupplierSupQueryResult.getList()!=null&&recSupplierSupQueryResult.getList().size()!=0){
			for(RecSupplierReDomain rec:recSupplierSupQueryResult.getList()){
				//查询供应商标签和分类
				HashMap<String, Object> map =new HashMap<String, Object>();
				map.put("supplierlableCode", rec.getSupplierlableCode());
				map.put("suppliersortCode", rec.getSuppliersortCode());
				map.put("fuzzy", false);
				map.put("order", true);
				logger.error(CODE + ".RecSupplierReDomain", "map:"+map.toString());
				List<RecSupplierLableReDomain> lableList = null;
				List<RecSupplierSortReDomain> sortList =null;
				if(StringUtils.isNotBlank(rec.getSupplierlableCode())){
					lableList = recSupplierLableServiceRepository.querySupplierLablePage(map).getList();
					if(lableList != null && lableList.size() != 0) {
						rec.setRecSupplierLableReDomainList(lableList);
					}
				}
				if(StringUtils.isNotBlank(rec.getSuppliersortCode())){
					sortList = recSupplierSortServiceRepository.querySupplierSortPage(map).getList();
					if(sortList != null && sortList.size() != 0) {
						rec.setRecSupplierSortReDomainList(sortList);
					}
				}
				//查询用户
				List<UmUserInfoReDomain> umUserInfoReDomainList = null;
				// Exact user-info lookup by the row's tenant and userinfoCode. When rows come
				// back, the first row's company name overwrites supplierName, so the list shows
				// the current company name rather than the stored one.
				Map<String,Object> maps = new HashMap<String,Object>();
				maps.put("tenantCode", rec.getTenantCode());
				maps.put("userinfoCode", rec.getUserinfoCode());
				maps.put("fuzzy",false);
				logger.error(CODE + ".RecSupplierReDomain.maps", "maps:"+maps.toString());
				umUserInfoReDomainList = umUserInfoRepository.queryUmUserInfoPage(maps).getList();
				if(umUserInfoReDomainList != null && umUserInfoReDomainList.size() != 0) {
					rec.setUmUserInfoReDomainList(umUserInfoReDomainList);
					rec.setSupplierName(umUserInfoReDomainList.get(0).getUserinfoCompname());
				}
			}
		}
		return recSupplierSupQueryResult;
	}
	/**
	 * 查询入库供应商服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySupplierPageByUser.json", name = "查询入库供应商服务分页列表")
	@ResponseBody
	public SupQueryResult<RecSupplierReDomain> querySupplierPageByUser(HttpServletRequest request) {
		// Supplier-side view. userinfoCode is forced to the session user's code, so a caller sees
		// only records where it is the supplier. No dataState or apply-state filter is added, so
		// records in every state are listed.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("userinfoCode", getUserSession(request).getUserPcode());
		}
		logger.error(CODE + ".querySupplierPageByUser.param", param);
		SupQueryResult<RecSupplierReDomain> recSupplierSupQueryResult = recSupplierServiceRepository.querySupplierPage(param);
		if(recSupplierSupQueryResult.getList()!=null&&recSupplierSupQueryResult.getList().size()!=0){
			// Same per-row enrichment as querySupplierPage: labels and sorts when their codes are
			// set, then user info and the refreshed supplierName.
			for(RecSupplierReDomain rec:recSupplierSupQueryResult.getList()){
				//查询供应商标签和分类
				HashMap<String, Object> map =new HashMap<String, Object>();
				map.put("supplierlableCode", rec.getSupplierlableCode());
				map.put("suppliersortCode", rec.getSuppliersortCode());
				map.put("fuzzy", false);
				map.put("order", true);
				logger.error(CODE + ".RecSupplierReDomain", "map:"+map.toString());
				List<RecSupplierLableReDomain> lableList = null;
				List<RecSupplierSortReDomain> sortList =null;
				if(StringUtils.isNotBlank(rec.getSupplierlableCode())){
					lableList = recSupplierLableServiceRepository.querySupplierLablePage(map).getList();
					if(lableList != null && lableList.size() != 0) {
						rec.setRecSupplierLableReDomainList(lableList);
					}
				}
				if(StringUtils.isNotBlank(rec.getSuppliersortCode())){
					sortList = recSupplierSortServiceRepository.querySupplierSortPage(map).getList();
					if(sortList != null && sortList.size() != 0) {
						rec.setRecSupplierSortReDomainList(sortList);
					}
				}
				//查询用户
				List<UmUserInfoReDomain> umUserInfoReDomainList = null;
				Map<String,Object> maps = new HashMap<String,Object>();
				maps.put("tenantCode", rec.getTenantCode());
				maps.put("userinfoCode", rec.getUserinfoCode());
				maps.put("fuzzy",false);
				logger.error(CODE + ".RecSupplierReDomain.maps", "maps:"+maps.toString());
				umUserInfoReDomainList = umUserInfoRepository.queryUmUserInfoPage(maps).getList();
				if(umUserInfoReDomainList != null && umUserInfoReDomainList.size() != 0) {
					rec.setUmUserInfoReDomainList(umUserInfoReDomainList);
					rec.setSupplierName(umUserInfoReDomainList.get(0).getUserinfoCompname());
				}
			}
		}
		return recSupplierSupQueryResult;
	}

	/**
	 * 更新入库供应商服务状态
	 * 
	 * @param supplierId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateSupplierState.json", name = "更新入库供应商服务状态")
	@ResponseBody
	public HtmlJsonReBean updateSupplierState(String supplierId, Integer dataState, Integer oldDataState,String memo) {
		if (StringUtils.isBlank(supplierId)) {
			logger.error(CODE + ".updateSupplierState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// dataState is the new apply state, and the record's own dataState follows from it. Apply
		// state 1 gives dataState 0, and any other value gives -1. For example, 2 stores
		// supplierApplyState 2 with dataState -1. A null dataState throws NullPointerException
		// when it is unboxed for the comparison.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		map.put("supplierApplyState", dataState);
		if(dataState == 1){
			map.put("dataState", 0);
		}else{
			map.put("dataState", -1);
		}
		return recSupplierServiceRepository.updateSupplierState(Integer.valueOf(supplierId), dataState, oldDataState,map);
	}
	/**
	 * 更新入库供应商申请状态
	 * 
	 * @param supplierId
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "updateManualSupplierState.json", name = "更新入库供应商服务状态")
	@ResponseBody
	public HtmlJsonReBean updateManualSupplierState(String supplierId, Integer dataState,String supplierApplyUrl,String supplierApplyUrl1,String supplierApplyRemark,String supplierApplyRemark1) {
		if (StringUtils.isBlank(supplierId)) {
			logger.error(CODE + ".updateSupplierState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// All four attachment and remark fields are written, including null ones. Apply states 0,
		// 1 and 2 give dataState 0, and any other value gives -1, so 3 gives -1. No old state is
		// passed, unlike updateSupplierState.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("supplierApplyUrl", supplierApplyUrl);
		map.put("supplierApplyUrl1", supplierApplyUrl1);
		map.put("supplierApplyRemark", supplierApplyRemark);
		map.put("supplierApplyRemark1", supplierApplyRemark1);
		map.put("supplierApplyState", dataState);
		if(dataState == 0||dataState == 2||dataState == 1){
			map.put("dataState", 0);
		}else{
			map.put("dataState", -1);
		}
		return recSupplierServiceRepository.updateSupplierState(Integer.valueOf(supplierId), dataState,null,map);
	}
	/**
	 * 编辑入库申请
	 * 
	 * @param supplierId
	 * @param supplierApplyUrl
	 * @param supplierApplyRemark
	 * @return
	 */
	@RequestMapping(value = "updateManualSupplier.json", name = "编辑入库申请")
	@ResponseBody
	public HtmlJsonReBean updateManualSupplier(String supplierId,String supplierApplyUrl,String supplierApplyRemark) {
		if (StringUtils.isBlank(supplierId)) {
			logger.error(CODE + ".updateManualSupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Loads the full record, replaces only the URL and the remark, and writes the whole record
		// back through updateSupplier. An unknown id returns an error bean without any update.
		RecSupplierReDomain supplier = recSupplierServiceRepository.getSupplier(Integer.valueOf(supplierId));
		if(supplier==null) {
			logger.error(CODE + ".updateManualSupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到入库申请单");
		}
		supplier.setSupplierApplyUrl(supplierApplyUrl);
		supplier.setSupplierApplyRemark(supplierApplyRemark);
		return recSupplierServiceRepository.updateSupplier(supplier);
	}
	/**
	 * 更新入库供应商服务黑名单
	 * 
	 * @param supplierId
	 * @param supplierBlack
	 * @param oldSupplierBlack
	 * @return
	 */
	@RequestMapping(value = "updateSupplierBlackState.json", name = "加入黑名单")
	@ResponseBody
	public HtmlJsonReBean updateSupplierBlackState(String supplierId, Integer supplierBlack, Integer oldSupplierBlack,HttpServletRequest request) {
		if (StringUtils.isBlank(supplierId)) {
			logger.error(CODE + ".updateSupplierBlackState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The blacklist cause is read straight from the request parameters, and one map holding it
		// is shared by every id. The loop stops at the first failed update. When all updates
		// succeed, the result of the last one is returned.
		String supplierBlackcause = request.getParameter("supplierBlackcause");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("supplierBlackcause", supplierBlackcause);
		//循环更新
		String[] ids = supplierId.split(",");
		HtmlJsonReBean HtmlJsonReBean =null;
		for(String id:ids){
			HtmlJsonReBean = recSupplierServiceRepository.updateSupplierBlackState(Integer.valueOf(id),supplierBlack, oldSupplierBlack,map);
			if(!HtmlJsonReBean.isSuccess()){
				return HtmlJsonReBean;
			}
		}
		return HtmlJsonReBean;
	}

	/**
	 * 更新入库供应商服务标签
	 * 
	 * @param supplierId
	 * @param supplierlableCode
	 * @return
	 */
	@RequestMapping(value = "updateSupplierLable.json", name = "入库供应商设置标签")
	@ResponseBody
	public HtmlJsonReBean updateSupplierLable(String supplierId, String supplierlableCode,HttpServletRequest request) {
		if (StringUtils.isBlank(supplierId) || StringUtils.isBlank(supplierlableCode)) {
			logger.error(CODE + ".updateSupplierLable", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Each id gets its own map holding the id and the label code. The loop stops at the first
		// failure. When all updates succeed, a new empty bean is returned instead of the last
		// result.
		String[] supplierIds = supplierId.split(",");
		for(String id:supplierIds){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("supplierId", id);
			map.put("supplierlableCode", supplierlableCode);
			logger.error(CODE + ".updateSupplierLable", "supplierId"+id+"---supplierlableCode"+supplierlableCode);
			HtmlJsonReBean htmlJsonReBean = recSupplierServiceRepository.updateSupplierLable(Integer.valueOf(id),supplierlableCode,map);
			if(!htmlJsonReBean.isSuccess()){
				return htmlJsonReBean;
			}
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 更新入库供应商服务分类
	 * 
	 * @param supplierId
	 * @param suppliersortCode
	 * @return
	 */
	@RequestMapping(value = "updateSupplierSortState.json", name = "入库供应商分类设置")
	@ResponseBody
	public HtmlJsonReBean updateSupplierSortState(String supplierId, String suppliersortCode,HttpServletRequest request) {
		if (StringUtils.isBlank(supplierId) || StringUtils.isBlank(suppliersortCode)) {
			logger.error(CODE + ".updateSupplierSort", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		logger.error(CODE + ".updateSupplierSort", "supplierId"+supplierId+"---suppliersortCode"+suppliersortCode);
		// One map is reused across ids, and its supplierId is overwritten on each pass. Every id
		// is sent whatever the earlier results were, and only the last call's result is returned.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("suppliersortCode", suppliersortCode);
		//循环更新
		String[] ids = supplierId.split(",");
		HtmlJsonReBean htmlJsonReBean = null;
		for(String id:ids){
			map.put("supplierId", id);
			htmlJsonReBean = recSupplierServiceRepository.updateSupplierSortState(Integer.valueOf(id),suppliersortCode,map);
		}
		return htmlJsonReBean;
	}
	/**
	 * 申请入库状态判断
	 * 
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "checkSupplierState.json", name = "申请入库状态判断")
	@ResponseBody
	public HtmlJsonReBean checkSupplierState(String userinfoCode,HttpServletRequest request) {
		// Checks whether the session user may apply to join userinfoCode's library. Applying to
		// oneself is refused, and so is an existing record where the target is member and the
		// caller is supplier with apply state 0, 1 or 2. Refusal is an ERRORCODE bean, and success
		// is ("success", "操作成功").
		UserSession userSession = getUserSession(request);
		if (StringUtils.isBlank(userinfoCode)) {
			logger.error(CODE + ".checkSupplierState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
		}
		logger.error(CODE + ".checkSupplierState", "userinfoCode"+userinfoCode);
		if(userinfoCode.equals(userSession.getUserPcode())){
			logger.error(CODE + ".checkSupplierState", "不可申请自身");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		 String tenantCode = this.getTenantCode(request);
		 Boolean boo =true;
		 Map<String,Object> map = new HashMap<String,Object>();
		 map.put("memberCode", userinfoCode);
		 map.put("userinfoCode", userSession.getUserPcode());
		 map.put("tenantCode", tenantCode);
		 map.put("colName0", "SUPPLIER_APPLY_STATE");
		 map.put("colValue0", "0,1,2");
		 SupQueryResult<RecSupplierReDomain> supplierPage = recSupplierServiceRepository.querySupplierPage(map);
		 if(ListUtil.isNotEmpty(supplierPage.getList())){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		 }
		 // Scans the target's recruits with recruitObj "0" and dataState 1. If the caller has an
		 // enrollment in any of them, the check fails, and the scan stops at the first match.
		 Map<String,Object> reMap = new HashMap<String,Object>();
		 reMap.put("memberCode", userinfoCode);
		 reMap.put("recruitObj","0");
		 reMap.put("dataState",1);
		 reMap.put("tenantCode",tenantCode);
		 SupQueryResult<RecRecruitReDomain> recruitPage = recRecruitServiceRepository.queryRecruitPage(reMap);
		 if(ListUtil.isNotEmpty(recruitPage.getList())){
				 for(RecRecruitReDomain rec : recruitPage.getList()){
					 Map<String,Object> ellMap = new HashMap<String,Object>();
					 ellMap.put("memberCode", userSession.getUserPcode());
					 ellMap.put("recruitCode", rec.getRecruitCode());
					 ellMap.put("tenantCode",tenantCode);
					 SupQueryResult<RecRecruitEnrollDomain> enrollPage = recRecruitEnrollServiceRepository.queryRecruitEnrollPage(ellMap);
					 if(ListUtil.isNotEmpty(enrollPage.getList())){
						 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
					 }
				 }
		 }
		 return new HtmlJsonReBean("success","操作成功");
	}
	/**
	 * 查询申请入库表分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryApplySupplierPage.json", name = "申请入库分页列表")
	@ResponseBody
	public SupQueryResult<RecSupplierReDomain> queryApplySupplierPage(HttpServletRequest request) {
		// Member-scoped page of application records, ordered and fuzzy, with no state filter.
		// Logging param.toString() means a null param fails here before the query.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		logger.error(CODE + ".queryApplySupplierPage", "param:--"+param.toString());
		return recSupplierServiceRepository.querySupplierPage(param);
	}
	/**
	 * 手动申请入库服务
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "saveManualApplySupplier.json", name = "增加申请入库服务")
	@ResponseBody
	public HtmlJsonReBean saveManualApplySupplier(HttpServletRequest request,String userinfoCode,String supplierApplyRemark,String supplierApplyUrl) {
		// All three inputs must be non-blank, and applying to oneself is refused. Two lookups
		// follow on the same map. Apply states 0 or 2 give the "already applied" message, and
		// state 1 gives the "already in library" message.
		UserSession userSession = getUserSession(request);
		if(StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(supplierApplyRemark)||StringUtils.isBlank(supplierApplyUrl)){
			logger.error(CODE + ".saveManualApplySupplier.param is null",userinfoCode+"-"+supplierApplyRemark+"-"+supplierApplyUrl);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数缺少");
		}
		String tenantCode = this.getTenantCode(request);
		
		if(userinfoCode.equals(userSession.getUserPcode())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"不能申请入自己的库");
		}
		//判断是否申请过
		Map<String,Object> querySupplierParam = new HashMap<String,Object>();
		querySupplierParam.put("memberCode", userinfoCode);
		querySupplierParam.put("userinfoCode", userSession.getUserPcode());
		querySupplierParam.put("tenantCode", tenantCode);
		querySupplierParam.put("colName0", "SUPPLIER_APPLY_STATE");
		querySupplierParam.put("colValue0", "0,2");
		SupQueryResult<RecSupplierReDomain> supplierPage = recSupplierServiceRepository.querySupplierPage(querySupplierParam);
		if(supplierPage != null && ListUtil.isNotEmpty(supplierPage.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"您已申请入库该企业，请在工作台查看入库单状态");
		}
		//判断是否已在库中
		querySupplierParam.put("colValue0", "1");
		SupQueryResult<RecSupplierReDomain> supplierPage1 = recSupplierServiceRepository.querySupplierPage(querySupplierParam);
		if(supplierPage1 != null && ListUtil.isNotEmpty(supplierPage1.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"您已在该企业库中，不能重复申请");
		}
		// The target must exist as a company in this tenant before a record is built.
		UmUserinfoReDomainBean userinfo = userServiceRepository.getUserInfoByUserinfoCode(userinfoCode, tenantCode);
		if(null == userinfo){
			logger.error(CODE + ".saveManualApplySupplier.userinfo is null",userinfoCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"找不到供应商");
		}
		// The caller becomes the supplier side and the target becomes the member side. The
		// supplier type is "01" when userinfoQuality equals "opbus", otherwise "00". Source is "0"
		// and apply state is 0, with the given URL and remark stored.
		RecSupplierReDomain supplierDomain = new RecSupplierReDomain();
		supplierDomain.setSupplierName(userSession.getMerberCompname());
		supplierDomain.setUserinfoCode(userSession.getUserPcode());
		supplierDomain.setSupplierType(userSession.getUserinfoQuality().equals("opbus")?"01" : "00");
		supplierDomain.setSupplierSource("0");
		supplierDomain.setSupplierBlack("0");
		supplierDomain.setMemberCode(userinfo.getUserinfoCode());
		supplierDomain.setMemberName(userinfo.getUserinfoCompname());
		supplierDomain.setMemberBcode(userSession.getUserCode());
		supplierDomain.setTenantCode(tenantCode);
		supplierDomain.setSupplierApplyState(0);
		supplierDomain.setSupplierApplyUrl(supplierApplyUrl);
		supplierDomain.setSupplierApplyRemark(supplierApplyRemark);
		logger.error(CODE + "saveApplySupplier.supplierDomain", JsonUtil.buildNormalBinder().toJson(supplierDomain));
		supplierDomain.setSupplierCode(getCode(tenantCode, "3"));
		return recSupplierServiceRepository.saveSupplier(supplierDomain);
	}
	/**
	 * 申请入库服务
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "saveApplySupplier.json", name = "增加申请入库服务")
	@ResponseBody
	public HtmlJsonReBean saveApplySupplier(HttpServletRequest request, String userinfoCode) {
		// Builds an application like saveManualApplySupplier, but without duplicate lookups and
		// without a URL or remark. The check endpoints above are the ones that test for existing
		// records.
		UserSession Session = super.getUserSession(request);
		logger.error(CODE + "saveApplySupplier.userSession", JsonUtil.buildNormalBinder().toJson(Session));
		logger.error(CODE + "saveApplySupplier.userinfoCode", userinfoCode);
		if (StringUtils.isBlank(userinfoCode)) {
			logger.error(CODE + ".saveApplySupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null");
		}
		String tenantCode = this.getTenantCode(request);
		UmUserinfoReDomainBean info = userServiceRepository.getUserInfoByUserinfoCode(userinfoCode, tenantCode);
		logger.error(CODE + "saveApplySupplier.info", JsonUtil.buildNormalBinder().toJson(info));
		if(null == info){
			logger.error(CODE + ".saveApplySupplier.info is null",userinfoCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"找不到供应商");
		}
		//保存供应商信息
		RecSupplierReDomain supplierDomain = new RecSupplierReDomain();
		supplierDomain.setSupplierName(Session.getMerberCompname());
		supplierDomain.setUserinfoCode(Session.getUserPcode());
		// userinfoType "2" gives supplier type "01", and any other value gives "00". This differs
		// from the userinfoQuality test in the manual path.
		supplierDomain.setSupplierType(Session.getUserinfoType().equals("2") ? "01" : "00");
		supplierDomain.setSupplierSource("0");
		supplierDomain.setSupplierBlack("0");
		supplierDomain.setMemberCode(info.getUserinfoCode());
		supplierDomain.setMemberName(info.getUserinfoCompname());
		supplierDomain.setMemberBcode(Session.getUserCode());
		supplierDomain.setTenantCode(tenantCode);
		supplierDomain.setSupplierApplyState(0);
		// Unlike the manual application, this record is stored with dataState -1 next to apply
		// state 0.
		supplierDomain.setDataState(-1);
		logger.error(CODE + "saveApplySupplier.supplierDomain", JsonUtil.buildNormalBinder().toJson(supplierDomain));
		supplierDomain.setSupplierCode(getCode(supplierDomain.getTenantCode(), "3"));
		return recSupplierServiceRepository.saveSupplier(supplierDomain);
	}
    /**
     * dao_startRow and dao_endRow name the paging keys, which getCode sets to 0 and 1 so that a
     * single row comes back.
     */
    private static String key = "SupplierCode";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";
	/**
	 * Builds a code of the form yyyyMM + type + a five-digit number, where the number is one more
	 * than the supplierId of the first row from an ordered one-row query. The method is
	 * synchronized, so concurrent calls on this controller instance run one at a time. The save
	 * itself happens after the method returns.
	 */
	private synchronized String getCode(String key, String type) {
		String yyyyMM = DateUtil.getDateString(new Date(), "yyyyMM");
		Integer no = 0;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put(dao_startRow, 0);
		param.put(dao_endRow, 1);
		param.put("order", true);
		SupQueryResult<RecSupplierReDomain> queryResult = recSupplierServiceRepository.querySupplierPage(param);
		// With no rows, no stays 0, so the number part becomes "00001".
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			no = queryResult.getList().get(0).getSupplierId();
		}
		String s = String.valueOf(no + 1);
		// Left-pads to five digits. For example, id 41 becomes "42", then "0000042", then "00042",
		// giving "<yyyyMM>300042" for type "3". A number with five or more digits, such as 123456,
		// is used unpadded.
		if (StringUtils.isNotBlank(s) && s.length() < 5) {
			s = "00000" + s;
			s = s.substring(s.length() - 5);
		}
		return yyyyMM + type + s;
	}
	/**
	 * 邀请入库状态判断
	 * 
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "checkApplySupplierState.json", name = "邀请入库状态判断")
	@ResponseBody
	public HtmlJsonReBean checkApplySupplierState(String userinfoCode,HttpServletRequest request) {
		// Checks whether the session user may invite userinfoCode into its own library, the
		// reverse of checkSupplierState. Self-invites are refused, and so are existing records
		// with the caller as member and the target as supplier in apply state 0, 1 or 2.
		UserSession userSession = getUserSession(request);
		if (StringUtils.isBlank(userinfoCode)) {
			logger.error(CODE + ".checkSupplierState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}
		logger.error(CODE + ".checkApplySupplierState", "userinfoCode"+userinfoCode);
		logger.error(CODE + ".checkApplySupplierState", "userinfoCode"+userinfoCode+"------userSession-----"+JsonUtil.buildNormalBinder().toJson(userSession));
		if(userinfoCode.equals(userSession.getUserPcode())){
			logger.error(CODE + ".checkApplySupplierState", "不可邀请自身");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}
		 String tenantCode = this.getTenantCode(request);
		 Boolean boo =true;
		 Map<String,Object> map = new HashMap<String,Object>();
		 map.put("userinfoCode", userinfoCode);
		 map.put("memberCode",  userSession.getUserPcode());
		 map.put("tenantCode", tenantCode);
		 map.put("colName0", "SUPPLIER_APPLY_STATE");
		 map.put("colValue0", "0,1,2");
		 SupQueryResult<RecSupplierReDomain> supplierPage = recSupplierServiceRepository.querySupplierPage(map);
		 if(ListUtil.isNotEmpty(supplierPage.getList())){
			 logger.error(CODE + ".checkApplySupplierState", JsonUtil.buildNormalBinder().toJson(supplierPage.getList()));
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		 }
		 // First pass over the caller's active recruits with recruitObj "2". The check fails when
		 // the target has an enrollment in any of them.
		 Map<String,Object> reMap = new HashMap<String,Object>();
		 reMap.put("memberCode", userSession.getUserPcode());
		 reMap.put("recruitObj","2");
		 reMap.put("dataState",1);
		 reMap.put("tenantCode",tenantCode);
		 SupQueryResult<RecRecruitReDomain> recruitPage = recRecruitServiceRepository.queryRecruitPage(reMap);
		 if(ListUtil.isNotEmpty(recruitPage.getList())){
				logger.error("指定供应商.recruitPage", JsonUtil.buildNormalBinder().toJson(recruitPage.getList()));
				for(RecRecruitReDomain rec : recruitPage.getList()){
					 Map<String,Object> ellMap = new HashMap<String,Object>();
					 ellMap.put("memberCode", userinfoCode);
					 ellMap.put("recruitCode", rec.getRecruitCode());
					 ellMap.put("tenantCode",tenantCode);
					 logger.error("指定供应商.ellMap", ellMap.toString());
					 SupQueryResult<RecRecruitEnrollDomain> enrollPage = recRecruitEnrollServiceRepository.queryRecruitEnrollPage(ellMap);
					 logger.error("指定供应商.enrollPage",  JsonUtil.buildNormalBinder().toJson(enrollPage));
					 if(ListUtil.isNotEmpty(enrollPage.getList())){
						 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
					 }
				 }
		 }
		 // Second pass, the same as the first but over recruits with recruitObj "0". Only when
		 // both passes find no enrollment does the default success bean come back.
		 Map<String,Object> recMap = new HashMap<String,Object>();
		 recMap.put("memberCode", userSession.getUserPcode());
		 recMap.put("recruitObj","0");
		 recMap.put("dataState",1);
		 recMap.put("tenantCode",tenantCode);
		 SupQueryResult<RecRecruitReDomain> recruitPages = recRecruitServiceRepository.queryRecruitPage(recMap);
		 if(ListUtil.isNotEmpty(recruitPages.getList())){
				logger.error("指定频道.recruitPages", JsonUtil.buildNormalBinder().toJson(recruitPages.getList()));
				for(RecRecruitReDomain rec : recruitPages.getList()){
					 Map<String,Object> ellMap = new HashMap<String,Object>();
					 ellMap.put("memberCode", userinfoCode);
					 ellMap.put("recruitCode", rec.getRecruitCode());
					 ellMap.put("tenantCode",tenantCode);
					 logger.error("指定频道.enrollPage", ellMap.toString());
					 SupQueryResult<RecRecruitEnrollDomain> enrollPage = recRecruitEnrollServiceRepository.queryRecruitEnrollPage(ellMap);
					 logger.error("指定频道.enrollPage", JsonUtil.buildNormalBinder().toJson(enrollPage));
					 if(ListUtil.isNotEmpty(enrollPage.getList())){
						 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
					 }
				 }
		 }
		 return new HtmlJsonReBean();
	}
	/**
	 * 判断报名供应商是否已应募
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "checkSupplierTab.json", name = "判断报名供应商是否已应募")
	@ResponseBody
	public HtmlJsonReBean checkSupplierTab(HttpServletRequest request,String memberBcode) {
		// Looks for an existing dataState 0 record with memberBcode as member and the caller as
		// supplier. A match sets the message text into errorCode on the returned bean. No match
		// returns the default bean.
		Map<String, Object> param = assemMapMemberParam(request);
		UserSession userSession = getUserSession(request);
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("memberCode", memberBcode);
			param.put("userinfoCode", userSession.getUserPcode());
			param.put("dataState", 0);
		}
		logger.error(CODE + ".checkSupplierTab", "param:--"+param.toString());
		SupQueryResult<RecSupplierReDomain> result = recSupplierServiceRepository.querySupplierPage(param);
		if(result != null && result.getList().size() > 0) {
			htmlJsonReBean.setErrorCode("您已入库该用户供应商,请勿重复应募");
		}
		return htmlJsonReBean;
	}
	/**
	 * 判断指定供应商是否已应募
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "checkSupplier.json", name = "判断指定供应商是否已应募")
	@ResponseBody
	public HtmlJsonReBean checkSupplier(HttpServletRequest request,String memberBcodes) {
		Map<String, Object> param = assemMapMemberParam(request);
		UserSession userSession = getUserSession(request);
		// Each comma-separated code is first compared with the caller's own code. A match returns
		// an error at once with dataObj "-1".
		String[] userinfoCodes = memberBcodes.split(",");
		for(String userinfoCode : userinfoCodes ) {
			if(userSession.getUserPcode().equals(userinfoCode)) {
				HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选中包含当前公司 不能邀请自己哦");
				htmlJsonReBean.setDataObj("-1");
				return htmlJsonReBean;
			}
		}
		StringBuffer member = new StringBuffer();
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// The whole comma-separated string is sent as userinfoCode with the caller as member.
			// Each matched name is appended with a trailing comma, so matches "A" and "B" give the
			// message "用户A,B,已入库,请勿选择" in errorCode.
			param.put("memberCode", userSession.getUserPcode());
			param.put("userinfoCode", memberBcodes);
			param.put("dataState", 0);
		}
		logger.error(CODE + ".checkSupplier", "param:--"+param.toString());
		SupQueryResult<RecSupplierReDomain> result = recSupplierServiceRepository.querySupplierPage(param);
		if(result != null && result.getList().size() > 0) {
			for(RecSupplierReDomain rec : result.getList()) {
				member.append(rec.getSupplierName() +",");
			}
			htmlJsonReBean.setErrorCode("用户"+member+"已入库,请勿选择");
		}
		return htmlJsonReBean;
	}
}
