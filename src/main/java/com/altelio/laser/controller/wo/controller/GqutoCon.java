/*
 * Spring MVC controller whose JSON endpoints create, read, update, delete and page goods-quota
 * headers and their goods lines, delegating the storage work to GqGqutoServiceRepository. Posted
 * JSON strings are parsed into domain objects, and session user, company and request tenant values
 * are stamped onto them before saving. Paging endpoints take their filters from assemMapParam and
 * add order and fuzzy flags. The goods page also attaches store SKU lists to each row.
 * queryEmployee walks department and position records to collect employee codes, then runs one
 * employee query with them; no state is shared between requests beyond the injected repositories.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoDomain;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoGoodsDomain;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoGoodsReDomain;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoReDomain;
import com.altelio.laser.controller.facade.gq.repository.GqGqutoServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgDepartReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.wh.repository.WhStoreGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品配额管理 服务类
 */
@Controller
@RequestMapping(value = "/web/gq/Gquto", name = "商品配额管理")
public class GqutoCon extends SpringmvcController {
    /**
     * Log tag prefix; each method appends its own name, though the session checks in the goods
     * helpers and queryGqutoGoodsUserPage log under ".saveGquto".
     */
    private static String CODE = "gq.Gquto.con";

    /**
     * Backs every quota and goods-line endpoint, including the single-record, state and paging
     * calls.
     */
    @Autowired
    private GqGqutoServiceRepository gqGqutoServiceRepository;
    /**
     * Used only by querySkuPage.
     */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    /**
     * Used by queryEmployee, both to find the current user's record and to load the final employee
     * page.
     */
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    /**
     * Supplies the department and department-employee lookups that queryEmployee chains together.
     */
    @Autowired
    private OrgDepartServiceRepository orgDepartServiceRepository;
    /**
     * Used only by queryGqutoGoodsPage to attach store SKU records to each goods row.
     */
    @Autowired
    private WhStoreGoodsServiceRepository whStoreGoodsServiceRepository;


    @Override
    protected String getContext() {
	return "Gquto";
    }

    /**
     * 新增商品配额管理
     */
    @RequestMapping(value = "saveGquto.json", name = "增加商品配额管理")
    @ResponseBody
    public HtmlJsonReBean saveGquto(HttpServletRequest request, String GqGqutoDomainStr) {
	// Only a missing parameter is rejected here; an empty or malformed string goes on to the JSON
	// binder.
	if (null == GqGqutoDomainStr) {
	    logger.error(CODE + ".saveGquto", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	GqGqutoDomain gqGqutoDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(GqGqutoDomainStr,
		GqGqutoDomain.class);
	// The session is checked after parsing, and a missing session returns null rather than an
	// error bean.
	UserSession userSession = getUserSession(request);
	if (null == userSession) {
	    logger.error(CODE + ".saveGquto", "userSession is null");
	    return null;
	}
	// Owner fields come from the session and overwrite whatever the posted JSON held for them; the
	// tenant comes from the request.
	gqGqutoDomain.setUserCode(userSession.getUserCode());
	gqGqutoDomain.setMemberCode(userSession.getUserPcode());
	gqGqutoDomain.setMemberName(userSession.getMerberCompname());
	gqGqutoDomain.setUserName(userSession.getUserName());
	gqGqutoDomain.setCompanyCode(userSession.getCompanyCode());
	gqGqutoDomain.setTenantCode(getTenantCode(request));
	return gqGqutoServiceRepository.saveGquto(gqGqutoDomain);
    }

    /**
     * 保存商品配额中商品信息 bean
     */
    @RequestMapping(value = "saveGqutoGoods.json", name = "商品配额商品信息")
    @ResponseBody
    public HtmlJsonReBean saveGqutoGoods(HttpServletRequest request, String gqGqutoGoodsDomainStr) {
	if (null == gqGqutoGoodsDomainStr) {
	    logger.error(CODE + ".saveGquto", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The helper returns the items that failed to save, so a successful bean here carries only the
	// failures; an empty list means every item saved or nothing was parsed.
	List gqGqutoGoodsDomainListStr = getGqGqutoGoodsDomains(request, gqGqutoGoodsDomainStr);
	return new HtmlJsonReBean(gqGqutoGoodsDomainListStr);
    }

    /**
     * 保存商品配额中商品信息 for c端 bean
     */
    @RequestMapping(value = "saveGqutoGoodsForC.json", name = "c端商品配额商品信息")
    @ResponseBody
    public HtmlJsonReBean saveGqutoGoodsForC(HttpServletRequest request, String gqGqutoGoodsDomainStr) {
	if (null == gqGqutoGoodsDomainStr) {
	    logger.error(CODE + ".saveGqutoGoodsForC", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// Same path as saveGqutoGoods; the two endpoints differ only in URL and log tag.
	List gqGqutoGoodsDomainListStr = getGqGqutoGoodsDomains(request, gqGqutoGoodsDomainStr);
	return new HtmlJsonReBean(gqGqutoGoodsDomainListStr);
    }

    /**
     * 遍历保存商品信息,记录失败数据
     * 
     * @param request
     * @param gqGqutoGoodsDomainStr
     * @return
     */
    private List getGqGqutoGoodsDomains(HttpServletRequest request, String gqGqutoGoodsDomainStr) {
	List gqGqutoGoodsDomainListStr = new ArrayList<>();
	// Items are saved one by one, so items saved before a failing one stay saved; there is no
	// all-or-nothing behaviour.
	List gqGqutoGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(gqGqutoGoodsDomainStr,
		GqGqutoGoodsDomain.class);
	if (ListUtil.isNotEmpty(gqGqutoGoodsDomainList)) {
	    for (Object gqGqutoGoodsDomainObject : gqGqutoGoodsDomainList) {
		GqGqutoGoodsDomain gqGqutoGoodsDomain = (GqGqutoGoodsDomain) gqGqutoGoodsDomainObject;
		HtmlJsonReBean htmlJsonReBean = getHtmlJsonReBean(request, gqGqutoGoodsDomain);
		// An item counts as failed if there was no session (null bean), isSuccess is false, or
		// dataObj is null. Example: three items where the second returns success but a null
		// dataObj yield a list holding only the second item.
		if (null == htmlJsonReBean || false == htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
		    gqGqutoGoodsDomainListStr.add(gqGqutoGoodsDomain);
		}
	    }
	    // Both return paths give the same list, which is empty when the input parsed to nothing.
	    return gqGqutoGoodsDomainListStr;
	}
	return gqGqutoGoodsDomainListStr;
    }

    private HtmlJsonReBean getHtmlJsonReBean(HttpServletRequest request, GqGqutoGoodsDomain gqGqutoDomain) {
	// A null here means no session, and the caller records it as a failure.
	GqGqutoGoodsDomain gqGqutoGoodsDomain = getgqGqutoDomain(request, gqGqutoDomain);
	// 无登录信息时视为保存失败
	if (null == gqGqutoGoodsDomain) {
	    return null;
	}
	// Tenant is taken from the request, not the session, matching saveGquto.
	gqGqutoGoodsDomain.setTenantCode(getTenantCode(request));
	return gqGqutoServiceRepository.saveGqutoGoods(gqGqutoGoodsDomain);
    }

    /**
     * Mutates and returns the same object it was given, so the session is read once per goods
     * item. Unlike saveGquto, it sets only user code, user name and company, not member fields.
     */
    private GqGqutoGoodsDomain getgqGqutoDomain(HttpServletRequest request, GqGqutoGoodsDomain gqGqutoDomain) {
	UserSession userSession = getUserSession(request);
	if (null == userSession) {
	    logger.error(CODE + ".saveGquto", "userSession is null");
	    return null;
	}
	gqGqutoDomain.setUserCode(userSession.getUserCode());
	gqGqutoDomain.setUserName(userSession.getUserName());
	gqGqutoDomain.setCompanyCode(userSession.getCompanyCode());
	return gqGqutoDomain;
    }

    /**
     * c端商品配额中商品信息分页查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGqutoGoodsForCPage.json", name = "c端查询商品配额商品信息分页列表")
    @ResponseBody
    public SupQueryResult queryGqutoGoodsForCPage(HttpServletRequest request) {
	// The flags are added only when a map was built; a null map is still passed to the repository.
	// This is the first step of queryGqutoGoodsPage without the store enrichment.
	Map param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return gqGqutoServiceRepository.queryGqutoGoodsPage(param);
    }

    /**
     * 获取商品配额管理信息
     */
    @RequestMapping(value = "getGquto.json", name = "获取商品配额管理信息")
    @ResponseBody
    public GqGqutoReDomain getGquto(Integer gqutoId) {
	// Rejects a missing id through the library's blank check; a non-null id goes straight to the
	// repository.
	if (StringUtils.isBlank(gqutoId)) {
	    logger.error(CODE + ".getGquto", "param is null");
	    return null;
	}
	return gqGqutoServiceRepository.getGquto(gqutoId);
    }

    /**
     * 更新商品配额管理
     */
    @RequestMapping(value = "updateGquto.json", name = "更新商品配额管理")
    @ResponseBody
    public HtmlJsonReBean updateGquto(HttpServletRequest request, GqGqutoDomain gqGqutoDomain) {
	// Spring binds request fields into the domain; only the tenant is overwritten here, and no
	// user or company fields are set.
	if (null == gqGqutoDomain) {
	    logger.error(CODE + ".updateGquto", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	gqGqutoDomain.setTenantCode(getTenantCode(request));
	return gqGqutoServiceRepository.updateGquto(gqGqutoDomain);
    }

    /**
     * 删除商品配额管理
     */
    @RequestMapping(value = "deleteGquto.json", name = "删除商品配额管理")
    @ResponseBody
    public HtmlJsonReBean deleteGquto(Integer gqutoId) {
	// Same blank check as getGquto, but the failure here returns an error bean instead of null.
	if (StringUtils.isBlank(gqutoId)) {
	    logger.error(CODE + ".deleteGquto", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return gqGqutoServiceRepository.deleteGquto(gqutoId);
    }

    /**
     * 查询商品配额管理分页
     */
    @RequestMapping(value = "queryGqutoPage.json", name = "查询商品配额管理分页列表")
    @ResponseBody
    public SupQueryResult queryGqutoPage(HttpServletRequest request) {
	Map param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return gqGqutoServiceRepository.queryGqutoPage(param);
    }

    /**
     * 查询商品配额中商品信息分页
     */
    @RequestMapping(value = "queryGqutoGoodsPage.json", name = "查询商品配额商品信息分页列表")
    @ResponseBody
    public SupQueryResult queryGqutoGoodsPage(HttpServletRequest request) {
	Map param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	// One page of goods lines; each row on it is enriched below.
	SupQueryResult<GqGqutoGoodsReDomain> gqGqutoGoodsReDomainSupQueryResult = gqGqutoServiceRepository.queryGqutoGoodsPage(param);
	SupQueryResult whStoreSkuReDomainSupQueryResult;
	// This map is reused across rows: tenantCode stays fixed and skuNo is overwritten for each
	// row.
	Map<String,Object> paramStr = new HashMap<>();
	paramStr.put("tenantCode", getTenantCode(request));
	if (ListUtil.isNotEmpty(gqGqutoGoodsReDomainSupQueryResult.getList())) {
	    for (GqGqutoGoodsReDomain gqGqutoGoodsReDomain : gqGqutoGoodsReDomainSupQueryResult.getList()) {
		paramStr.put("skuNo", gqGqutoGoodsReDomain.getSkuNo());
		// One store query per row, so a page of 20 rows costs 20 extra queries.
		whStoreSkuReDomainSupQueryResult = whStoreGoodsServiceRepository.queryStoreSkuPage(paramStr);
		// Rows with no store records keep the list the domain already had.
		if (ListUtil.isNotEmpty(whStoreSkuReDomainSupQueryResult.getList())) { 
		    gqGqutoGoodsReDomain.setWhStoreSkuReDomainList(whStoreSkuReDomainSupQueryResult.getList());
		}
	    }
	    
	}		
	return gqGqutoGoodsReDomainSupQueryResult;
    }

    /**
     * 查询当前操作员分配商品配额中商品信息分页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGqutoGoodsUserPage.json", name = "查询当前操作员分配商品配额商品信息")
    @ResponseBody
    public SupQueryResult queryGqutoGoodsUserPage(HttpServletRequest request) {
	// The session must exist before the filters are built, because the current user code narrows
	// the page.
	UserSession userSession = getUserSession(request);
	if (null == userSession) {
	    logger.error(CODE + ".saveGquto", "userSession is null");
	    return null;
	}
	Map param = assemMapParam(request);
	// userCode restricts the results to goods lines assigned to the current operator.
	param.put("userCode", userSession.getUserCode());
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return gqGqutoServiceRepository.queryGqutoGoodsPage(param);
    }

    /**
     * 更新商品配额管理状态
     */
    @RequestMapping(value = "updateGqutoState.json", name = "更新商品配额管理状态")
    @ResponseBody
    public HtmlJsonReBean updateGqutoState(String gqutoId, Integer dataState, Integer oldDataState) {
	// The id arrives as text and is converted with Integer.valueOf, which throws
	// NumberFormatException for non-numeric input.
	if (StringUtils.isBlank(gqutoId)) {
	    logger.error(CODE + ".updateGqutoState", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// New and old states are forwarded unchanged; the trailing argument is always null from this
	// endpoint.
	return gqGqutoServiceRepository.updateGqutoState(Integer.valueOf(gqutoId), dataState, oldDataState, null);
    }

    /**
     * 更新分配商品配额商品信息状态
     */
    @RequestMapping(value = "updateGqutoGoodsState.json", name = "更新分配商品配额管理状态")
    @ResponseBody
    public HtmlJsonReBean updateGqutoGoodsState(String gqutoGoodsId, Integer dataState, Integer oldDataState) {
	// Same text-to-integer conversion and null trailing argument as updateGqutoState, applied to a
	// goods line.
	if (StringUtils.isBlank(gqutoGoodsId)) {
	    logger.error(CODE + ".updateGqutoGoodsState", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return gqGqutoServiceRepository.updateGqutoGoodsState(Integer.valueOf(gqutoGoodsId), dataState, oldDataState, null);
    }

    /**
     * 查询商品SKU列表
     */
    @RequestMapping(value = "querySkuPage.json", name = "商品SKU列表(分页)")
    @ResponseBody
    public SupQueryResult querySkuPage(HttpServletRequest request) {
	// Unlike the other page queries, no order or fuzzy flags are added.
	Map param = assemMapParam(request);

	SupQueryResult gqGqutoGoodsReDomainSupQueryResult = rsSkuServiceRepository.querySkuPage(param);
	return gqGqutoGoodsReDomainSupQueryResult;
    }

    /**
     * 查询员工分配商品信息
     * 1.查询当前员工所在部门
     * 2.本级销售(positionSort =0 && departCode)
     * 3.下级经理(positionSort =1 && departPcode)
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEmployee.json", name = "查找员工信息")
    @ResponseBody
    public SupQueryResult queryEmployee(HttpServletRequest request) {
	UserSession userSession = getUserSession(request);
	// The user code seeds the first employee lookup; only the first matching employee is used
	// below.
	String userCode = userSession.getUserCode();
	Map param = assemMapParam(request);
	param.put("userCode", userCode);
	// Accumulates comma-terminated employee codes, for example "E1,E2,E1,". Codes are not
	// de-duplicated, so an employee reached through two departments appears twice.
	StringBuffer infoCodeStr= new StringBuffer();
	logger.error(CODE + ".queryEmployee", "param is null" + param.toString());
	SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainList  = orgEmployeeServiceRepository.queryEmployeePage(param);
	SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult,orgDepartempReDomainSupQueryResults;
	SupQueryResult<OrgDepartReDomain> orgDepartReDomainSupQueryResult,orgDepartReDomainSupQueryResult1;
	if (ListUtil.isNotEmpty(orgEmployeeReDomainList.getList())) {
	    //1. 本部门本岗,所有的本部门分配岗位中,岗位是销售
	    OrgEmployeeReDomain employeeReDomain = orgEmployeeReDomainList.getList().get(0);
	    Map<String, Object> paramStr = new HashMap<>();
	    paramStr.put("tenantCode",getTenantCode(request));
	    paramStr.put("employeeCode",employeeReDomain.getEmployeeCode());
	    // Per the method comment, positionSort "1" marks a manager, so this finds the departments
	    // where the current employee holds that position.
	    paramStr.put("positionSort","1");
	    orgDepartempReDomainSupQueryResult = orgDepartServiceRepository.queryDepartempPage(paramStr);
	    if(ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())){
		// userCode is dropped so the department queries are not narrowed to the current user;
		// other request filters stay in the map.
		param.remove("userCode");
		for (OrgDepartempReDomain orgDepartempReDomainStr : orgDepartempReDomainSupQueryResult.getList() ) {
		    param.remove("positionSort");
		    // Looks up the department record for each department the user manages.
		    param.put("departCode",orgDepartempReDomainStr.getDepartCode());
		    orgDepartReDomainSupQueryResult1 = orgDepartServiceRepository.queryDepartPage(param);

		    if(ListUtil.isNotEmpty(orgDepartReDomainSupQueryResult1.getList())){

			for (OrgDepartReDomain orgDepartReDomain2 : orgDepartReDomainSupQueryResult1.getList()) {
			    // Collects the positionSort "0" (sales) employees of that department.
			    param.put("positionSort","0");
			    param.put("departCode",orgDepartReDomain2.getDepartCode());
			    orgDepartempReDomainSupQueryResults = orgDepartServiceRepository.queryDepartempPage(param);
			    if(ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResults.getList())){
				for (OrgDepartempReDomain orgDepartempReDomain2 : orgDepartempReDomainSupQueryResults.getList()) {
				    infoCodeStr.append(orgDepartempReDomain2.getEmployeeCode()+",");

				}
			    }
			}
		    }
		    // departCode and positionSort are cleared so the child-department query is filtered
		    // only by parent code.
		    param.remove("departCode");
		    param.remove("positionSort");
		    // 2. 找下级部门经理
		    param.put("departPcode",orgDepartempReDomainStr.getDepartCode());
		    orgDepartReDomainSupQueryResult = orgDepartServiceRepository.queryDepartPage(param);
		    param.remove("departPcode");

		    if(ListUtil.isNotEmpty(orgDepartReDomainSupQueryResult.getList())){
			param.remove("departPcode");
			logger.error(CODE + ".queryEmployee1", "param is null" + param.toString());
			for (OrgDepartReDomain orgDepartReDomain : orgDepartReDomainSupQueryResult.getList()) {
			    // Collects the managers (positionSort "1") of each child department.
			    param.put("positionSort","1");
			    param.put("departCode",orgDepartReDomain.getDepartCode());
			    orgDepartempReDomainSupQueryResults = orgDepartServiceRepository.queryDepartempPage(param);
			    if(ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResults.getList())){
				for (OrgDepartempReDomain orgDepartempReDomain1 : orgDepartempReDomainSupQueryResults.getList()) {
				    infoCodeStr.append(orgDepartempReDomain1.getEmployeeCode()+",");
				}
			    }
			}
		    }
		}
	    }
	}

	//3. 查到所有符合员工
	if(infoCodeStr!= null && infoCodeStr.length() >0) {
	    // A fresh map from the request keeps the department keys set above out of the final query.
	    Map paramStr1 = assemMapParam(request);
	    // Drops the trailing comma: "E1,E2," becomes "E1,E2", passed as a single employeeCode
	    // value.
	    String employeeCode = infoCodeStr.substring(0,infoCodeStr.length() - 1);
	    paramStr1.put("employeeCode", employeeCode);
	    return orgEmployeeServiceRepository.queryEmployeePage(paramStr1);
	}else{
	    return null;
	}

    }

}
