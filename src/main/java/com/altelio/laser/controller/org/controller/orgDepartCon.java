/*
 * Exposes department and department-employee endpoints under /web/org/depart as a Spring MVC
 * controller whose handlers return JSON. Each handler checks one argument, takes the tenant code
 * from the request through the inherited getTenantCode, and delegates to
 * OrgDepartServiceRepository; query handlers build their parameter map with the inherited
 * assemMapParam and set "order" and "fuzzy" to true. Some handlers also call the user and position
 * repositories. The controller keeps no per-request state; only the injected repositories are
 * shared between calls. The longest flow, updateDepartemp, demotes a department's current "主管"
 * holder to "销售员" before promoting the given employee and, in one branch, also rewrites both
 * users' role codes.
 */
package com.altelio.laser.controller.org.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgDepartDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgPositionServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 部门服务
 */
@Controller
@RequestMapping(value = "/web/org/depart", name = "部门服务")
public class orgDepartCon extends SpringmvcController {
	/**
	 * Prefix for log tags; handlers log CODE plus "." plus a method name, e.g.
	 * "org.depart.con.updateDepart".
	 */
	private static String	CODE	= "org.depart.con";

	/**
	 * User-management repository, used to open user info when a department is saved together with
	 * a user, and to look up, create and update users in the position handlers.
	 */
	@Autowired
	private UserServiceRepository orgUserServiceRepository;
	
	/**
	 * Main delegate; the controller holds no department data itself and hands every department and
	 * department-employee read or write to this repository.
	 */
	@Autowired
	private OrgDepartServiceRepository orgDepartServiceRepository;
	
	/**
	 * Used only by queryDepartempByUserCode, to map the session's user code to an employee record.
	 */
	@Autowired
	private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
	
	/**
	 * Looks up positions by company, type and name so that handlers can copy a position's code and
	 * name onto a department-employee record.
	 */
	@Autowired
	private OrgPositionServiceRepository orgPositionServiceRepository;

	/**
	 * Supplies the fixed context string "depart" to the SpringmvcController base class.
	 */
	@Override
	protected String getContext() {
		return "depart";
	}

	/**
	 * Paged department query built from the request's parameters. If assemMapParam returns null,
	 * the flags are skipped and null is passed to the repository as is.
	 */
	@RequestMapping(value = "queryDepartPage.json", name = "查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPage(HttpServletRequest request) {
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	
	
	/**
	 * Paged department-employee query restricted to one department; a blank departCode returns
	 * null to the client rather than an error bean.
	 */
	@RequestMapping(value = "queryEmployeeByDepartCode.json", name = "根据部门Code查询部门下所属员工信息")
	@ResponseBody
	public SupQueryResult<OrgDepartempReDomain> queryEmployeeByDepartCode(HttpServletRequest request,String departCode) {
		if (StringUtils.isBlank(departCode)) {
			logger.error(CODE+".queryEmployeeByDepartCode", "departCode is null");
			return null;
		}
		
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// departCode is put after the request parameters are assembled, so this argument
			// replaces any departCode key the request map already held.
			param.put("departCode", departCode);
		}
		return orgDepartServiceRepository.queryDepartempPage(param);
	}
	
	
	
	/**
	 * The tenant code always comes from the request and overwrites any tenant code bound from the
	 * form before the department goes to updateDepart.
	 */
	@RequestMapping(value = "updateDepart.json", name = "更新部门服务")
	@ResponseBody
	public HtmlJsonReBean updateDepart(HttpServletRequest request,OrgDepartDomain orgDepartDomain) {
		if (null==orgDepartDomain) {
			logger.error(CODE+".updateDepart", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		orgDepartDomain.setTenantCode(getTenantCode(request));
		return orgDepartServiceRepository.updateDepart(orgDepartDomain);
	}
	/**
	 * Same body as updateDepart under a second URL; both end in
	 * orgDepartServiceRepository.updateDepart.
	 */
	@RequestMapping(value = "updateDepartByC.json", name = "更新部门服务")
	@ResponseBody
	public HtmlJsonReBean updateDepartByC(HttpServletRequest request,OrgDepartDomain orgDepartDomain) {
		if (null==orgDepartDomain) {
			logger.error(CODE+".updateDepartByC", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		orgDepartDomain.setTenantCode(getTenantCode(request));
		return orgDepartServiceRepository.updateDepart(orgDepartDomain);
	}

	
	@RequestMapping(value = "updateDepartState.json", name = "更新部门服务状态")
	@ResponseBody
	public HtmlJsonReBean updateDepartState(String departId) {
		// departId is parsed with Integer.valueOf, so a non-blank but non-numeric id throws
		// NumberFormatException instead of returning the error bean. The state arguments passed
		// here are 0 then -1.
		if (StringUtils.isBlank(departId)) {
			logger.error(CODE+".updateDepartState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return orgDepartServiceRepository.updateDepartState(Integer.valueOf(departId),0,-1);
	}
	@RequestMapping(value = "stoppedDepartState.json", name = "停用部门")
	@ResponseBody
	public HtmlJsonReBean stoppedDepartState(String departId) {
		if (StringUtils.isBlank(departId)) {
			logger.error(CODE+".updateDepartState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same repository call as updateDepartState with the two state arguments reversed, -1 then
		// 0.
		return orgDepartServiceRepository.updateDepartState(Integer.valueOf(departId),-1,0);
	}
	
	/**
	 * Inserts a department under the request's tenant; the department code is whatever the client
	 * bound, unlike saveDepartAndSaveUser, which derives it.
	 */
	@RequestMapping(value = "saveDepart.json", name = "增加部门服务")
	@ResponseBody
	public HtmlJsonReBean saveDepart(HttpServletRequest request,OrgDepartDomain orgDepartDomain) {
		if (null==orgDepartDomain) {
			logger.error(CODE+".saveDepart", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		orgDepartDomain.setTenantCode(getTenantCode(request));
		return orgDepartServiceRepository.saveDepart(orgDepartDomain);
	}
	
	
	/**
	 * Two-step create: it first opens a user info record for the department through the user
	 * repository, then saves the department keyed by the code that call returned.
	 */
	@RequestMapping(value = "saveDepartAndSaveUser.json", name = "增加部门服务并且增加用户")
	@ResponseBody
	public HtmlJsonReBean saveDepartAndSaveUser(HttpServletRequest request,OrgDepartDomain orgDepartDomain) {
		if (null==orgDepartDomain) {
			logger.error(CODE+".saveDepart", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = getTenantCode(request);
		// The new user info carries the department name as company name, quality "buy" and type 2,
		// under the same tenant as the department.
		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
		umUserDomainBean.setUserinfoCompname(orgDepartDomain.getDepartName());//公司名称
		umUserDomainBean.setUserinfoQuality("buy");//公司性质
		umUserDomainBean.setUserinfoType(2);//公司类型
		umUserDomainBean.setTenantCode(tenantCode);
		HtmlJsonReBean userinfo =orgUserServiceRepository.sendOpenUserinfo(umUserDomainBean);
        // getDataObj() is converted to a string directly, so a null userinfo or a null data object
        // throws before the blank check runs.
        String userinfoCode=userinfo.getDataObj().toString();
        // A blank code stops the department save, but the user info record opened above stays in
        // place.
        if (StringUtils.isBlank(userinfoCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加部门失败");
		}
        // The returned code serves as both department code and userinfo code, so the department
        // and its user info share one identifier; for example, a returned "U100" gives departCode
        // "U100" and userinfoCode "U100".
        orgDepartDomain.setDepartCode(userinfoCode);
        orgDepartDomain.setUserinfoCode(userinfoCode);
		orgDepartDomain.setTenantCode(tenantCode);
		return orgDepartServiceRepository.saveDepart(orgDepartDomain);
	}
	
	
	
	
	/**
	 * Served at queryDepartPageByGS.json and filtered by the given company code; unlike
	 * queryDepartPage, the assembled map is not null-checked before the puts.
	 */
	@RequestMapping(value = "queryDepartPageByGS.json", name = "根据公司Code查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPageByBM(HttpServletRequest request,String companyCode) {
		if (StringUtils.isBlank(companyCode)) {
			logger.error(CODE+".queryDepartPageByBM", "companyCode is null");
			return null;
		}		
		Map<String, Object> param = super.assemMapParam(request);
		param.put("companyCode", companyCode);
		param.put("order", true);
		param.put("fuzzy", true);
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	
	@RequestMapping(value = "queryDepartPageByC.json", name = "根据公司Code查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPageByC(HttpServletRequest request, 
			HttpServletResponse response,String departName) {
		// The company code is resolved from the current request and response by
		// getCompanyCodeByNow rather than sent by the client, so the list follows the caller's own
		// company.
		String companyCode = getCompanyCodeByNow(request, response);
		if (StringUtils.isBlank(companyCode)) {
			logger.error(CODE+".queryDepartPageByC", "companyCode is null");
			return null;
		}		
		Map<String, Object> param = super.assemMapParam(request);
		param.put("companyCode", companyCode);
		param.put("order", true);
		param.put("fuzzy", true);
		
		// departName is added only when it is non-blank, so an empty search box adds no name
		// filter.
		if (!StringUtils.isBlank(departName)) {
			param.put("departName", departName);
		}
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	
	/**
	 * Same filtering as queryDepartPageByGS.json, under a separate URL.
	 */
	@RequestMapping(value = "queryDepartPageByYG.json", name = "员工列表根据公司Code查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPageByYG(HttpServletRequest request,String companyCode) {
		if (StringUtils.isBlank(companyCode)) {
			logger.error(CODE+".queryDepartPageByBM", "companyCode is null");
			return null;
		}		
		Map<String, Object> param = super.assemMapParam(request);
		param.put("companyCode", companyCode);
		param.put("order", true);
		param.put("fuzzy", true);
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	/**
	 * 
	 * 获取部门服务取得
	 */
	@RequestMapping(value = "getDepart.json", name = "获取部门服务信息")
	@ResponseBody
	public OrgDepartReDomain getDepart(Integer departId) {
		// A missing id returns null to the client; otherwise the department is fetched by its
		// numeric id.
		if (StringUtils.isBlank(departId)) {
			logger.error(CODE+".getDepart", "param is null");
			return null;
		}
		return orgDepartServiceRepository.getDepart(departId);
	}
	
	/**
	 * 
	 * 删除部门服务取得
	 */
	@RequestMapping(value = "deleteDepart.json", name = "删除部门服务")
	@ResponseBody
	public HtmlJsonReBean deleteDepart(Integer departId) {
		// A missing id returns the error bean instead of null, as the other write handlers do.
		if (StringUtils.isBlank(departId)) {
			logger.error(CODE+".deleteDepart", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return orgDepartServiceRepository.deleteDepart(departId);
	}
	
	/**
	 * Same body as queryDepartPage, so any company filter must arrive among the request parameters
	 * that assemMapParam collects.
	 */
	@RequestMapping(value = "queryDepartPageByCompanyCodeB.json", name = "B端根据公司Code查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPageByCompanyCodeB(HttpServletRequest request) {
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	/**
	 * Same body again, under the operations-side URL.
	 */
	@RequestMapping(value = "queryDepartPageByCompanyCode.json", name = "运营端根据公司Code查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPageByCompanyCode(HttpServletRequest request) {
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	
	
	/**
	 * Three lookups in a row: session user code, then the first matching employee, then that
	 * employee's first department link, and finally a paged list of every department-employee row
	 * in that department.
	 */
	@RequestMapping(value = "queryDepartempByUserCode.json", name = "查看本部门所有员工")
	@ResponseBody
	public SupQueryResult<OrgDepartempReDomain> queryDepartempByUserCode(HttpServletRequest request) {
		// The session is dereferenced at once, so this handler needs a logged-in user.
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String tenantCode = getTenantCode(request);
		
		Map<String, Object> employeemap = new HashMap<String, Object>();
		employeemap.put("userCode", userCode);
		employeemap.put("tenantCode", tenantCode);
		// Only the first match is used; if several employees share the user code, which one wins
		// depends on the repository's ordering.
		List<OrgEmployeeReDomain> employeeList = orgEmployeeServiceRepository.queryEmployeePage(employeemap).getList();
		if (null != employeeList && employeeList.size()>0) {
			OrgEmployeeReDomain orgEmployeeReDomain = employeeList.get(0);
			Map<String, Object> orgDepartemp = new HashMap<>();
			orgDepartemp.put("employeeCode", orgEmployeeReDomain.getEmployeeCode());
			orgDepartemp.put("tenantCode", tenantCode);
			List<OrgDepartempReDomain> OrgDepartempList = orgDepartServiceRepository.queryDepartempPage(orgDepartemp).getList();
			if (null !=OrgDepartempList && OrgDepartempList.size()>0) {
				OrgDepartempReDomain orgDepartempReDomain = OrgDepartempList.get(0);
				// Paging comes from the request, but departCode is set from the lookup and
				// userCode is removed, so the list is not narrowed to the caller's own row.
				Map<String, Object> Departempmap = super.assemMapParam(request);
				if (null != Departempmap) {
					Departempmap.put("order", true);
					Departempmap.put("fuzzy", true);
					Departempmap.put("departCode", orgDepartempReDomain.getDepartCode());
					Departempmap.remove("userCode");
				}
				return orgDepartServiceRepository.queryDepartempPage(Departempmap);
			}else {
				// Both missing-data cases only log and return null to the client.
				logger.error(CODE+".queryDepartempByUserCode", "OrgDepartempList is null");
				return null;
			}
		}else {
			logger.error(CODE+".queryDepartempByUserCode", "employeeList is null");
			return null;
		}
	}
	
	
	
	
	/**
	 * Adds a department-employee link under the request's tenant with whatever position the client
	 * sent; saveDepartempByC assigns the position itself.
	 */
	@RequestMapping(value = "saveDepartemp.json", name = "添加部门员工")
	@ResponseBody
	public HtmlJsonReBean saveDepartemp(HttpServletRequest request,OrgDepartempDomain orgDepartempDomain) {
		if (null==orgDepartempDomain) {
			logger.error(CODE+".saveDepartemp", "orgDepartempDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		orgDepartempDomain.setTenantCode(getTenantCode(request));
		return orgDepartServiceRepository.saveDepartemp(orgDepartempDomain);
	}
	
	
	/**
	 * Operations-side paged department-employee query; filters such as departCode come only from
	 * the request parameters.
	 */
	@RequestMapping(value = "queryDepartempPageByyunying.json", name = "运营端根据部门Code查询部门员工")
	@ResponseBody
	public SupQueryResult<OrgDepartempReDomain> queryDepartempPageByyunying(HttpServletRequest request) {
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartServiceRepository.queryDepartempPage(param);
	}
	
	
	/**
	 * B-side variant with the same body as queryDepartempPageByyunying.
	 */
	@RequestMapping(value = "queryDepartempPageByb.json", name = "B端根据部门Code查询部门员工")
	@ResponseBody
	public SupQueryResult<OrgDepartempReDomain> queryDepartempPageByb(HttpServletRequest request) {
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartServiceRepository.queryDepartempPage(param);
	}
	
	
	/**
	 * C-side variant with the same body as queryDepartPage.
	 */
	@RequestMapping(value = "queryDepartPageByCompanyCodeC.json", name = "C端根据公司Code查询部门服务分页列表")
	@ResponseBody
	public SupQueryResult<OrgDepartReDomain> queryDepartPageByCompanyCodeC(HttpServletRequest request) {
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartServiceRepository.queryDepartPage(param);
	}
	
	
	
	/**
	 * Same logic as queryEmployeeByDepartCode: a blank departCode returns null, otherwise the
	 * argument replaces any departCode in the request map.
	 */
	@RequestMapping(value = "queryDepartempByDepartCode.json", name = "C端根据部门Code查询部门下所属员工信息")
	@ResponseBody
	public SupQueryResult<OrgDepartempReDomain> queryEmployeeByDepartCodeByCTD(HttpServletRequest request,String departCode) {
		if (StringUtils.isBlank(departCode)) {
			logger.error(CODE+".queryEmployeeByDepartCodeByCTD", "departCode is null");
			return null;
		}
		
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("departCode", departCode);
		}
		return orgDepartServiceRepository.queryDepartempPage(param);
	}
	
	
	/**
	 * Same body as saveDepart, under the C-side URL.
	 */
	@RequestMapping(value = "saveDepartByC.json", name = "增加部门服务")
	@ResponseBody
	public HtmlJsonReBean saveDepartByC(HttpServletRequest request,OrgDepartDomain orgDepartDomain) {
		if (null==orgDepartDomain) {
			logger.error(CODE+".saveDepart", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		orgDepartDomain.setTenantCode(getTenantCode(request));
		return orgDepartServiceRepository.saveDepart(orgDepartDomain);
	}
	
	
	
	/**
	 * Each record saved here gets the company's position named "销售员" with positionType "1"; if no
	 * such position exists, nothing is saved and "添加失败" is returned.
	 */
	@RequestMapping(value = "saveDepartempByC.json", name = "添加部门员工")
	@ResponseBody
	public HtmlJsonReBean saveDepartempByC(HttpServletRequest request,OrgDepartempDomain orgDepartempDomain) {
		if (null==orgDepartempDomain) {
			logger.error(CODE+".saveDepartemp", "orgDepartempDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is read once and serves both as a filter for the position lookup and as
		// the value stamped on the saved record.
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<>();
		map.put("companyCode", orgDepartempDomain.getCompanyCode());
		map.put("positionType", "1");
		map.put("positionName", "销售员");
		map.put("tenantCode", tenantCode);
		// Only the first matching position is used, so duplicates by name within a company resolve
		// to whichever the repository lists first.
		List<OrgPositionReDomain> positionListOne = orgPositionServiceRepository.queryPositionPage(map).getList();
		if (null != positionListOne && positionListOne.size()>0) {
			OrgPositionReDomain orgPositionReDomain = positionListOne.get(0);
			orgDepartempDomain.setPositionName(orgPositionReDomain.getPositionName());
			orgDepartempDomain.setPositionCode(orgPositionReDomain.getPositionCode());
			orgDepartempDomain.setTenantCode(tenantCode);
			return orgDepartServiceRepository.saveDepartemp(orgDepartempDomain);
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
	}	
	
	
	/**
	 * Same logic as queryEmployeeByDepartCode under another C-side URL.
	 */
	@RequestMapping(value = "queryEmployeeByDepartCodeByC.json", name = "C端根据部门Code查询部门下所属员工信息")
	@ResponseBody
	public SupQueryResult<OrgDepartempReDomain> queryEmployeeByDepartCodeByC(HttpServletRequest request,String departCode) {
		if (StringUtils.isBlank(departCode)) {
			logger.error(CODE+".queryEmployeeByDepartCode", "departCode is null");
			return null;
		}
		
		Map<String, Object> param = super.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("departCode", departCode);
		}
		return orgDepartServiceRepository.queryDepartempPage(param);
	}
	
	
	/**
	 * Makes the given employee the department's "主管". It finds the user by orgUsercode and the
	 * company's "主管" position, then looks for a current holder in the department. If there is one,
	 * that holder is first moved to "销售员" and the given employee is promoted only after that step
	 * reports success. A role code of "1200001" changes only the department-employee rows; any
	 * other role code also rewrites the users' role codes.
	 */
	@RequestMapping(value = "updateDepartemp.json", name = "更新部门员工服务")
	@ResponseBody
	public HtmlJsonReBean updateDepartemp(HttpServletRequest request,OrgDepartempDomain orgDepartempDomain) {
		if (null==orgDepartempDomain) {
			logger.error(CODE+".updateDepartemp", "orgDepartempDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		 
		
		Map<String, Object> umap = new HashMap<>();
		umap.put("userCode", orgDepartempDomain.getOrgUsercode());
		umap.put("tenantCode", tenantCode);
		// The first user found by orgUsercode and tenant decides the branch; when none is found,
		// the handler returns "员工信息有误" and changes nothing.
		List<UmUserReDomainBean> uList = orgUserServiceRepository.queryUserPage(umap).getList();
		if (null != uList && uList.size() > 0) {
			UmUserReDomainBean uBean = uList.get(0);
			// The role code is compared literally with "1200001" to pick the branch.
			if (uBean.getRoleCode().equals("1200001")) {
				Map<String, Object> positionMapOne = new HashMap<>();
				positionMapOne.put("companyCode", orgDepartempDomain.getCompanyCode());
				positionMapOne.put("positionName", "主管");
				positionMapOne.put("positionType", "1");
				positionMapOne.put("tenantCode", tenantCode);
				// The company must have a "主管" position of type "1"; otherwise "没有该职位" is returned
				// before any row changes.
				List<OrgPositionReDomain> positionListOne = orgPositionServiceRepository.queryPositionPage(positionMapOne).getList();
				if (null != positionListOne && positionListOne.size()>0) {
					OrgPositionReDomain orgPositionReDomain = positionListOne.get(0);
					
					Map<String, Object> departempmap = new HashMap<>();
					departempmap.put("departCode", orgDepartempDomain.getDepartCode());
					departempmap.put("positionName", "主管");
					departempmap.put("tenantCode", tenantCode);
					
					// The current holder is found by department code and position name "主管"; only
					// the first such row is demoted.
					List<OrgDepartempReDomain> departempList = orgDepartServiceRepository.queryDepartempPage(departempmap).getList();
					if (null != departempList && departempList.size()>0) {
						OrgDepartempReDomain orgDepartempReDomain = departempList.get(0);
						Map<String, Object> positionMapTwo = new HashMap<>();
						positionMapTwo.put("companyCode", orgDepartempDomain.getCompanyCode());
						positionMapTwo.put("positionName", "销售员");
						positionMapTwo.put("positionType", "1");
						positionMapTwo.put("tenantCode", tenantCode);
						List<OrgPositionReDomain> positionListTwo = orgPositionServiceRepository.queryPositionPage(positionMapTwo).getList();
						if (null != positionListTwo && positionListTwo.size()>0) {
							OrgPositionReDomain position = positionListTwo.get(0);
							// The demotion record is built fresh: it copies only the identifying
							// fields of the current holder and swaps in the "销售员" position name
							// and code.
							OrgDepartempDomain OrgDepartemp = new OrgDepartempDomain();
							OrgDepartemp.setDepartempId(orgDepartempReDomain.getDepartempId());
							OrgDepartemp.setPositionName(position.getPositionName());
							OrgDepartemp.setPositionCode(position.getPositionCode());
							OrgDepartemp.setTenantCode(orgDepartempReDomain.getTenantCode());
							OrgDepartemp.setCompanyCode(orgDepartempReDomain.getCompanyCode());
							OrgDepartemp.setDepartCode(orgDepartempReDomain.getDepartCode());
							OrgDepartemp.setEmployeeCode(orgDepartempReDomain.getEmployeeCode());
							// The promotion runs only when the demotion returns a non-null bean
							// whose sysRecode is exactly "success"; otherwise "操作失败" is returned
							// and the demotion already applied is left as it is.
							HtmlJsonReBean htmlJsonReBean = orgDepartServiceRepository.updateDepartemp(OrgDepartemp);
							if (null == htmlJsonReBean) {
								return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
							}else {
								if (StringUtils.isBlank(htmlJsonReBean.getSysRecode())) {
									return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
								}else {
									if (htmlJsonReBean.getSysRecode().equals("success")) {
										// The promotion reuses the client's bean and stamps on the
										// "主管" position code and the request tenant.
										orgDepartempDomain.setPositionName("主管");
										orgDepartempDomain.setPositionCode(orgPositionReDomain.getPositionCode());
										orgDepartempDomain.setTenantCode(tenantCode);
										return orgDepartServiceRepository.updateDepartemp(orgDepartempDomain);
									}else {
										return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
									}
								}
							}
							
						}else {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有该职位");
						}
					}else {
						// No current holder, so the employee is promoted at once with no demotion
						// step.
						orgDepartempDomain.setPositionName("主管");
						orgDepartempDomain.setPositionCode(orgPositionReDomain.getPositionCode());
						orgDepartempDomain.setTenantCode(tenantCode);
						return orgDepartServiceRepository.updateDepartemp(orgDepartempDomain);
					}
					
				}else {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有该职位");
				}  
			} else {
				
				// Same position lookups as the branch above, plus role-code updates on the user
				// accounts of both the old and the new holder.
				Map<String, Object> positionMapOne = new HashMap<>();
				positionMapOne.put("companyCode", orgDepartempDomain.getCompanyCode());
				positionMapOne.put("positionName", "主管");
				positionMapOne.put("positionType", "1");
				positionMapOne.put("tenantCode", tenantCode);
				List<OrgPositionReDomain> positionListOne = orgPositionServiceRepository.queryPositionPage(positionMapOne).getList();
				if (null != positionListOne && positionListOne.size()>0) {
					OrgPositionReDomain orgPositionReDomain = positionListOne.get(0);
					
					Map<String, Object> departempmap = new HashMap<>();
					departempmap.put("departCode", orgDepartempDomain.getDepartCode());
					departempmap.put("positionName", "主管");
					departempmap.put("tenantCode", tenantCode);
					
					List<OrgDepartempReDomain> departempList = orgDepartServiceRepository.queryDepartempPage(departempmap).getList();
					if (null != departempList && departempList.size()>0) {
						OrgDepartempReDomain orgDepartempReDomain = departempList.get(0);
						Map<String, Object> positionMapTwo = new HashMap<>();
						positionMapTwo.put("companyCode", orgDepartempDomain.getCompanyCode());
						positionMapTwo.put("positionName", "销售员");
						positionMapTwo.put("positionType", "1");
						positionMapTwo.put("tenantCode", tenantCode);
						List<OrgPositionReDomain> positionListTwo = orgPositionServiceRepository.queryPositionPage(positionMapTwo).getList();
						if (null != positionListTwo && positionListTwo.size()>0) { 
							OrgPositionReDomain position = positionListTwo.get(0);
							OrgDepartempDomain OrgDepartemp = new OrgDepartempDomain();
							OrgDepartemp.setDepartempId(orgDepartempReDomain.getDepartempId());
							OrgDepartemp.setPositionName(position.getPositionName());
							OrgDepartemp.setPositionCode(position.getPositionCode());
							OrgDepartemp.setTenantCode(orgDepartempReDomain.getTenantCode());
							OrgDepartemp.setCompanyCode(orgDepartempReDomain.getCompanyCode());
							OrgDepartemp.setDepartCode(orgDepartempReDomain.getDepartCode());
							OrgDepartemp.setEmployeeCode(orgDepartempReDomain.getEmployeeCode());
							  
							HtmlJsonReBean htmlJsonReBean = orgDepartServiceRepository.updateDepartemp(OrgDepartemp);
							if (null == htmlJsonReBean) {
								return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
							}else {
								if (StringUtils.isBlank(htmlJsonReBean.getSysRecode())) {
									return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
								}else {
									if (htmlJsonReBean.getSysRecode().equals("success")) {
										// After the old holder is demoted, the first user whose
										// userPcode equals that holder's orgUsercode gets role
										// "1200003", and its userPcode is set to its own
										// userinfoCode.
										Map<String, Object> usermaps = new HashMap<>();
										usermaps.put("userPcode", orgDepartempReDomain.getOrgUsercode());
										usermaps.put("tenantCode", tenantCode);
										
										
										List<UmUserReDomainBean> userLists = orgUserServiceRepository.queryUserPage(usermaps).getList();
										if (null != userLists && userLists.size() >0 ) {
											UmUserReDomainBean umUserBean = userLists.get(0);
											UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
											umUserDomainBean.setUserId(umUserBean.getUserId());
											umUserDomainBean.setRoleCode("1200003");
											umUserDomainBean.setUserPcode(umUserBean.getUserinfoCode());
											umUserDomainBean.setTenantCode(tenantCode);
											HtmlJsonReBean user = orgUserServiceRepository.updateUser(umUserDomainBean);
											
											if (null == user) {
												return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
											}else {
												// The new holder is promoted only after the old
												// holder's user update reports "success".
												if (user.getSysRecode().equals("success")) {
													orgDepartempDomain.setPositionName("主管");
													orgDepartempDomain.setPositionCode(orgPositionReDomain.getPositionCode());
													orgDepartempDomain.setTenantCode(tenantCode);
													HtmlJsonReBean  depart = orgDepartServiceRepository.updateDepartemp(orgDepartempDomain);
													if (null == depart) {
														return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
													}else {
														if (depart.getSysRecode().equals("success")) {
															// Once the new holder's row is updated, the first
															// user whose userPcode equals the new holder's
															// orgUsercode gets role "1200002"; the result of
															// that update is what the client receives.
															Map<String, Object> usermap = new HashMap<>();
															usermap.put("userPcode", orgDepartempDomain.getOrgUsercode());
															usermap.put("tenantCode", tenantCode);
															List<UmUserReDomainBean> userList = orgUserServiceRepository.queryUserPage(usermap).getList();
															if (null != userList && userList.size()>0) {
																UmUserReDomainBean umUserReDomainBean = userList.get(0);
																UmUserDomainBean  UserDomainBean  = new UmUserDomainBean();
																UserDomainBean.setUserId(umUserReDomainBean.getUserId());
																UserDomainBean.setRoleCode("1200002");
																UserDomainBean.setUserPcode(umUserReDomainBean.getUserinfoCode());
																UserDomainBean.setTenantCode(tenantCode);
																return orgUserServiceRepository.updateUser(UserDomainBean);
															}else {
																// When no matching user exists, null is returned
																// even though the department-employee rows were
																// already changed.
																logger.error(CODE+".userinfoList", "userinfoList is null");
																return null;
															}
															
														}else {
															return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
														}
													}
												}else {
													return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
												}
											}
										}else {
											logger.error(CODE+".userinfoList", "userinfoList is null");
											return null;
										}
									}else {
										return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
									}
								}
							}
						}else {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有该职位");
						}
					}else {
						// No current holder: the employee is promoted, then the matching user gets
						// role "1200002", the same tail as the demotion path.
						orgDepartempDomain.setPositionName("主管");
						orgDepartempDomain.setPositionCode(orgPositionReDomain.getPositionCode());
						orgDepartempDomain.setTenantCode(tenantCode);
						HtmlJsonReBean depart = orgDepartServiceRepository.updateDepartemp(orgDepartempDomain);
						if (null == depart) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
						}else {
							if (depart.getSysRecode().equals("success")) {
								Map<String, Object> usermap = new HashMap<>();
								usermap.put("userPcode", orgDepartempDomain.getOrgUsercode());
								usermap.put("tenantCode", tenantCode);
								List<UmUserReDomainBean> userList = orgUserServiceRepository.queryUserPage(usermap).getList();
								if (null != userList && userList.size()>0) {
									UmUserReDomainBean umUserReDomainBean = userList.get(0);
									UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
									umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
									umUserDomainBean.setRoleCode("1200002");
									umUserDomainBean.setUserPcode(umUserReDomainBean.getUserinfoCode());
									umUserDomainBean.setTenantCode(tenantCode);
									return orgUserServiceRepository.updateUser(umUserDomainBean);
								}else {
									logger.error(CODE+".userinfoList", "userinfoList is null");
									return null;
								}
							}else {
								return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
							}
						}
					}
					
				}else {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有该职位");
				}  
			}
		}else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工信息有误");
		}
		
	}
	
	/**
	 * Sets an employee's position by employee code. For "部门管理员" the employee's department-employee
	 * row is linked to a user account, which is created first if missing; any other position name
	 * clears the row's orgUsercode. Either path then ends with one update that writes the position
	 * code, position name and company.
	 */
	@RequestMapping(value = "updateDepartEmpForPosition.json", name = "根据code更新部门下员工职位")
	@ResponseBody
	public HtmlJsonReBean updateDepartEmpForPosition(HttpServletRequest request, String companyCode, String positionCode, String positionName, String employeeCode) {
			// Only positionName is checked; a null companyCode or employeeCode is passed on to the
			// repositories.
			if (null==positionName) {
				logger.error(CODE+".updateDepartEmpForPosition", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
			if ("部门管理员".equals(positionName)) {
				String tenantCode = getTenantCode(request);
				// The department is looked up by tenant and the companyCode argument, and its
				// departCode becomes the new user's userPcode.
				OrgDepartDomain orgDepartDomain = orgDepartServiceRepository.getDepartByCode(tenantCode,companyCode);
				// One map holding only employeeCode serves both the user query and the
				// department-employee query, without a tenant filter.
				Map<String, Object> param = new HashMap<>();
			    param.put("employeeCode", employeeCode);
			    List<UmUserReDomainBean> umUserReDomainBean = orgUserServiceRepository.queryUserPage(param).getList();
				List<OrgDepartempReDomain> orgDepartempReDomainList = orgDepartServiceRepository.queryDepartempPage(param).getList();
				// The employee's first department-employee row is the one that gets linked to the
				// user account.
				OrgDepartempReDomain orgDepartempReDomain = orgDepartempReDomainList.get(0); 
				if (umUserReDomainBean.size() < 1) {
					// No user yet: one is created whose name joins the employee name and
					// departCode (e.g. "Li" + "D01" gives "LiD01"), with user type 1. The handler
					// then queries again by employeeCode to read back the userCode that was
					// assigned.
					UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
					umUserDomainBean.setUserName(orgDepartempReDomain.getEmployeeName() + orgDepartempReDomain.getDepartCode());
					umUserDomainBean.setUserPcode(orgDepartDomain.getDepartCode());
					umUserDomainBean.setUserType(1);
					umUserDomainBean.setTenantCode(tenantCode);
					umUserDomainBean.setEmployeeCode(employeeCode);
					HtmlJsonReBean htmlJsonReBean = orgUserServiceRepository.saveUser(umUserDomainBean);
					// Only a null result counts as failure; any non-null bean continues, whatever
					// code it carries.
					if (null == htmlJsonReBean) {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新部门下员工职位失败");
					}
					List<UmUserReDomainBean> umUserReDomainBeanList =orgUserServiceRepository.queryUserPage(param).getList();
					UmUserReDomainBean umUserReDomainBeans = umUserReDomainBeanList.get(0);
					String userCode = umUserReDomainBeans.getUserCode();
					// The link update sends only the row id and the orgUsercode.
					OrgDepartempDomain departempDomain = new OrgDepartempDomain();
					departempDomain.setDepartempId(orgDepartempReDomain.getDepartempId());
					departempDomain.setOrgUsercode(userCode);
					HtmlJsonReBean empInfo = orgDepartServiceRepository.updateDepartemp(departempDomain);
					if (null == empInfo) {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新部门下员工职位失败");
					}
				} else {
					// The user already exists, so its userCode is linked to the row and nothing is
					// created.
					UmUserReDomainBean umUserReDomainBeans = umUserReDomainBean.get(0);
					String userCode = umUserReDomainBeans.getUserCode();
					OrgDepartempDomain departempDomain = new OrgDepartempDomain();
					departempDomain.setDepartempId(orgDepartempReDomain.getDepartempId());
					departempDomain.setOrgUsercode(userCode);
					HtmlJsonReBean empInfo = orgDepartServiceRepository.updateDepartemp(departempDomain);
					if (null == empInfo) {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新部门下员工职位失败");
					}
				}
			} else {
				// Any other position: the fetched row's orgUsercode is set to null and the whole
				// row is sent back, which unlinks the user account from it.
				Map<String, Object> param = new HashMap<>();
				param.put("employeeCode", employeeCode);
				List<OrgDepartempReDomain> orgDepartempReDomainList = orgDepartServiceRepository.queryDepartempPage(param).getList();
				OrgDepartempReDomain orgDepartempReDomain = orgDepartempReDomainList.get(0);
				orgDepartempReDomain.setOrgUsercode(null);
				HtmlJsonReBean empInfo = orgDepartServiceRepository.updateDepartemp(orgDepartempReDomain);
				if (null == empInfo) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新部门下员工职位失败");
				}
			}
			
		// The final update identifies the row by employeeCode and companyCode, not by row id. It
		// runs after either branch above whenever that branch's result was non-null.
		OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
		orgDepartempDomain.setEmployeeCode(employeeCode);
		orgDepartempDomain.setPositionCode(positionCode);
		orgDepartempDomain.setPositionName(positionName);
		orgDepartempDomain.setCompanyCode(companyCode);
		if (null == orgDepartempDomain) {
			logger.error(CODE + ".updateDepartEmpForPosition", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// This last repository result is what the client receives.
		return orgDepartServiceRepository.updateDepartemp(orgDepartempDomain);
		
	}
}
