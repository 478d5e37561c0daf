/*
 * Exposes Spring MVC JSON endpoints under /web/org/employee that page, read, create, update and
 * delete employee records and the employee's links to departments, groups, users and positions.
 * Each handler takes request parameters or a bound domain object, puts the tenant code obtained
 * from the request onto it or into the query map, and delegates to one of five injected
 * repositories, usually returning that repository's result unchanged. Several handlers chain
 * repositories: the detail lookup adds the employee's user, departments and groups; the relink
 * endpoints delete an employee's existing department or group links and then save a fresh batch;
 * the combined create endpoints create a user first, then the employee, and delete the user again
 * when a later step fails. Rejected input yields either null or an HtmlJsonReBean carrying
 * ERRORCODE, usually after a log entry prefixed with CODE.
 */
package com.altelio.laser.controller.org.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgDepartDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgGroupServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgPositionServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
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
 * 描述：员工服务信息
 */

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {

    /**
     * Prefix for log entries; handlers append a suffix, mostly their own method name, so that a
     * failure in saveEmployee logs under "org.employee.con.saveEmployee".
     */
    private static String CODE = "org.employee.con";

    /**
     * Repository facades injected by Spring and shared by all requests; apart from the constant
     * CODE, the controller keeps no per-request state in fields, so each handler works only
     * through these services and its local maps.
     */
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private OrgDepartServiceRepository orgDepartServiceRepository;
    @Autowired
    private OrgGroupServiceRepository orgGroupServiceRepository;
    @Autowired
    private OrgPositionServiceRepository orgPositionServiceRepository;

    /**
     * Supplies the base controller with the context name "employee"; what the base class does with
     * it is defined there.
     */
    @Override
    protected String getContext() {
        return "employee";
    }


    /***
     * 描述： 查询员工分页服务信息
     */
    @RequestMapping(value = "queryEmployeePage.json", name = "查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(HttpServletRequest request) {
        // The parameter map assembled from the request is only extended when it is non-null; the
        // "order" and "fuzzy" flags are then set to true for the repository's page query, and a
        // null map is passed on unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgEmployeeServiceRepository.queryEmployeePage(param);

    }

    /***
     * 描述： 增加员工服务信息
     */
    @RequestMapping(value = "saveEmployee.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Guards a missing bound object; the client then gets ERRORCODE with the message "null"
        // and nothing is saved.
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
            // The tenant code always comes from the request and overwrites any tenantCode the
            // client bound into the domain object before it reaches the repository.
            orgEmployeeDomain.setTenantCode(getTenantCode(request));
        return orgEmployeeServiceRepository.saveEmployee(orgEmployeeDomain);
    }


    /***
     * 描述： 查询Code员工信息
     */
    @RequestMapping(value = "getEmployeePageByCode.json", name = "查询Code员工详情")
    @ResponseBody
    public OrgEmployeeReDomain getEmployeePageByCode(HttpServletRequest request, String employeeCode) {
        // A blank code ends the lookup early with a null result instead of an error bean.
        if (StringUtils.isBlank(employeeCode)) {
            logger.error(CODE + ".getEmployeePageByCode", "employeeCode is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // The employee is looked up by tenant and code together; every later query in this method
        // reuses the same tenantCode so the enrichment stays inside that tenant.
        OrgEmployeeReDomain employeeReDomain = orgEmployeeServiceRepository.getEmployeeByCode(tenantCode, employeeCode );
        if (null == employeeReDomain) {
            logger.error(CODE + ".getEmployeePageByCode", "param is null");
            return null;
        }
        //获取用户信息
        UmUserReDomainBean umUserReDomainBean=userServiceRepository.getUserByCode(employeeReDomain.getUserCode());
        // The user record is optional: when getUserByCode returns null the employee is still
        // returned, just without a user attached.
        if(null != umUserReDomainBean){
            employeeReDomain.setUmUserReDomainBean(umUserReDomainBean);
        }

        // Department enrichment runs in two steps: first the employee's department links are paged
        // by employeeCode and tenantCode, then each link's departCode is resolved to the
        // department itself.
        Map<String, Object> employeemap = new HashMap<String, Object>();
        employeemap.put("employeeCode",employeeReDomain.getEmployeeCode());
        employeemap.put("tenantCode", tenantCode);
        List<OrgDepartempReDomain> departempList =orgDepartServiceRepository.queryDepartempPage(employeemap).getList();
        if(null != departempList){
            // One map is reused across loop passes; each pass overwrites both keys, so every query
            // asks for the current link's department only.
            Map<String, Object> departmap = new HashMap<String, Object>();
            List<OrgDepartReDomain> orgdepartList=new ArrayList<OrgDepartReDomain>();
            for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
                departmap.put("departCode",orgDepartempReDomain.getDepartCode());
                departmap.put("tenantCode", tenantCode);
                List<OrgDepartReDomain> departList =orgDepartServiceRepository.queryDepartPage(departmap).getList();
                // Only the first department matching the code is kept. If any link points to a
                // department that cannot be found, the whole call returns null rather than a
                // partial employee: links to D1 and D2 where D2's query is empty give null even
                // though D1 was found.
                if (null != departList && departList.size()>0) {
                    OrgDepartReDomain orgDepartReDomain= departList.get(0);
                    orgdepartList.add(orgDepartReDomain);
                } else {
                    logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
                    return null;
                }
            }
            // The department list is set only when the link query returned a list; an employee
            // with no links gets an empty list, not null.
            employeeReDomain.setDepartList(orgdepartList);
        }

        // Group enrichment mirrors the department step: links are paged by employee and tenant,
        // and each groupCode is resolved to its group record.
        Map<String, Object> groupempmap = new HashMap<String, Object>();
        groupempmap.put("employeeCode",employeeReDomain.getEmployeeCode());
        groupempmap.put("tenantCode", tenantCode);
        List<OrgGroupempReDomain> groupempList =orgGroupServiceRepository.queryGroupempPage(groupempmap).getList();
        if(null != groupempList){
            Map<String, Object> groupmap = new HashMap<String, Object>();
            List<OrgGroupReDomain> orggroupeList=new ArrayList<OrgGroupReDomain>();
            for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
                groupmap.put("groupCode",orgGroupempReDomain.getGroupCode());
                groupmap.put("tenantCode", tenantCode);
                List<OrgGroupReDomain> groupList =orgGroupServiceRepository.queryGroupPage(groupmap).getList();
                // As with departments, one unresolvable group code makes the method return null,
                // and the departments gathered so far are discarded with it.
                if (null != groupList && groupList.size()>0) {
                    OrgGroupReDomain orgGroupReDomain= groupList.get(0);
                    orggroupeList.add(orgGroupReDomain);
                } else {
                    logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
                    return null;
                }
            }
            employeeReDomain.setGroupList(orggroupeList);
        }
        // The returned employee now carries its user, when found, plus the resolved departments
        // and groups.
        return employeeReDomain;
    }


    /***
     * 描述： 更新员工服务信息
     */
    @RequestMapping(value = "updateEmployee.json", name = "更新员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Same guard as saveEmployee; the tenant code from the request again replaces any client
        // value before the update is delegated.
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        return orgEmployeeServiceRepository.updateEmployee(orgEmployeeDomain);
    }

    /***
     * 描述： 更新员工部门信息
     */
    @RequestMapping(value = "updateDepartempByCode.json", name = "更新员工部门")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeByDepartempCode(HttpServletRequest request, String params) {
        // params is a JSON text of an OrgEmployeeDomain whose orgdepartList names the departments
        // the employee should belong to after this call.
        if (StringUtils.isBlank(params)) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The JSON is bound to an OrgEmployeeDomain with the normal binder from JsonUtil; the
        // employee fields read below all come from this parsed object.
        OrgEmployeeDomain orgEmployeeDomain = (OrgEmployeeDomain) JsonUtil.buildNormalBinder().getJsonToObject(params, OrgEmployeeDomain.class);

        String tenantCode = getTenantCode(request);
        // Every department in the list becomes one new link record combining that department's
        // code with the employee's company, name, position, user, userinfo and appmanage codes
        // plus the request's tenant.
        List<OrgDepartDomain> departList = orgEmployeeDomain.getOrgdepartList();
        List<OrgDepartempDomain> orgdepartList= new ArrayList<OrgDepartempDomain>();
        for (OrgDepartDomain orgDepartDomain : departList){
            // The new links are all built before anything is deleted, so a null entry returns the
            // error while the employee's existing department links are still in place.
            if (null == orgDepartDomain ) {
                logger.error(CODE + ".updateEmployeeByDepartempCode", "orgDepartDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            OrgDepartempDomain orgDepartempDomain=new OrgDepartempDomain();
            orgDepartempDomain.setDepartCode(orgDepartDomain.getDepartCode());
            orgDepartempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
            orgDepartempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
            orgDepartempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
            orgDepartempDomain.setPositionCode(orgEmployeeDomain.getPositionCode());
            orgDepartempDomain.setPositionName(orgEmployeeDomain.getPositionName());
            orgDepartempDomain.setOrgUsercode(orgEmployeeDomain.getUserCode());
            orgDepartempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
            orgDepartempDomain.setAppmanageIcode(orgEmployeeDomain.getAppmanageIcode());
            orgDepartempDomain.setTenantCode(tenantCode);
            orgdepartList.add(orgDepartempDomain);
        }
        // Existing links for the employee in this tenant are fetched and deleted one by one by
        // their departempCode before the new batch is saved.
        Map<String, Object> departempmap = new HashMap<String, Object>();
        departempmap.put("employeeCode",orgEmployeeDomain.getEmployeeCode());
        departempmap.put("tenantCode", tenantCode);
        List<OrgDepartempReDomain> departempList =orgDepartServiceRepository.queryDepartempPage(departempmap).getList();
        if(null != departempList){
            for (OrgDepartempReDomain departempReDomain : departempList) {
                orgDepartServiceRepository.deleteDepartempByCode(tenantCode,departempReDomain.getDepartempCode());
            }
        }
        // The result is that of the batch save, so the call replaces the link set: an empty
        // orgdepartList, for example, deletes all links and saves an empty batch, leaving the
        // employee in no department.
        return  orgDepartServiceRepository.saveDepartempBatch(orgdepartList);
    }

    /***
     * 描述： 更新员工群组信息
     */
    @RequestMapping(value = "updateGroupempByCode.json", name = "更新员工群组")
    @ResponseBody
    public HtmlJsonReBean updateGroupempByCode(HttpServletRequest request, String params) {
        // Same contract as the department relink: params is the employee as JSON, here carrying
        // orggroupList as the groups the employee should end up in.
        if (StringUtils.isBlank(params)) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OrgEmployeeDomain orgEmployeeDomain = (OrgEmployeeDomain) JsonUtil.buildNormalBinder().getJsonToObject(params, OrgEmployeeDomain.class);

        String tenantCode = getTenantCode(request);
        List<OrgGroupDomain> groupList = orgEmployeeDomain.getOrggroupList();
        List<OrgGroupempDomain> orggroupempList= new ArrayList<OrgGroupempDomain>();
        // Each group becomes one link record built from the group's code and the employee's
        // fields; unlike the department links, no userinfo code is copied onto group links.
        for (OrgGroupDomain orgGroupDomain : groupList) {
            // A null group entry returns the error before any existing group link has been
            // deleted.
            if (null == orgGroupDomain) {
                logger.error(CODE + ".updateGroupempByCode", "orgGroupDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
            orgGroupempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
            orgGroupempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
            orgGroupempDomain.setGroupCode(orgGroupDomain.getGroupCode());
            orgGroupempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
            orgGroupempDomain.setPositionCode(orgEmployeeDomain.getPositionCode());
            orgGroupempDomain.setPositionName(orgEmployeeDomain.getPositionName());
            orgGroupempDomain.setOrgUsercode(orgEmployeeDomain.getUserCode());
            orgGroupempDomain.setAppmanageIcode(orgEmployeeDomain.getAppmanageIcode());
            orgGroupempDomain.setTenantCode(tenantCode);
            orggroupempList.add(orgGroupempDomain);
        }
        // Existing group links for the employee are looked up by employee and tenant and deleted
        // one at a time by groupempCode.
        Map<String, Object> groupempmap = new HashMap<String, Object>();
        groupempmap.put("employeeCode",orgEmployeeDomain.getEmployeeCode());
        groupempmap.put("tenantCode", tenantCode);
        List<OrgGroupempReDomain> groupempList =orgGroupServiceRepository.queryGroupempPage(groupempmap).getList();
        if(null != groupempList){
            for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
                orgGroupServiceRepository.deleteGroupempByCode(tenantCode,orgGroupempReDomain.getGroupempCode());
            }
        }
        // Saving the freshly built batch after the deletions makes the group set match exactly the
        // groups sent in params.
        return orgGroupServiceRepository.saveGroupempBatch(orggroupempList);
    }

    /***
     * 描述： 删除员工服务信息
     */
    @RequestMapping(value = "deleteEmployee.json", name = "删除员工服务")
    @ResponseBody
    public HtmlJsonReBean deleteEmployee(Integer employeeId) {
        // The id is checked with the project's StringUtils.isBlank; a missing id returns ERRORCODE
        // without calling the repository.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".deleteEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgEmployeeServiceRepository.deleteEmployee(employeeId);
    }

    /***
     * 描述： 根据公司Code查询员工分页服务信息
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCode.json", name = "根据公司Code查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCode(HttpServletRequest request, String companyCode) {
        // Blank company codes return null; otherwise the request's parameter map is narrowed to
        // that company, and the companyCode argument overwrites any companyCode the map already
        // held.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryEmployeePageByCompanyCode", "companyCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("companyCode", companyCode);
        param.put("order", true);
        param.put("fuzzy", true);
        return orgEmployeeServiceRepository.queryEmployeePage(param);
    }

    /***
     * 描述： 更新公司员工服务信息
     */
    @RequestMapping(value = "updateEmployeeToCompany.json", name = "更新公司员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToCompany(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Same flow as updateEmployee, delegating to the same updateEmployee repository call with
        // the request's tenant code set.
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployeeToCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        return orgEmployeeServiceRepository.updateEmployee(orgEmployeeDomain);
    }

    /***
     * 描述： 更新部门员工服务信息
     */
    @RequestMapping(value = "updateEmployeeToDepart.json", name = "更新部门员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToDepart(HttpServletRequest request, OrgDepartempDomain orgDepartempDomain) {
        // Updates a single employee-department link with the request's tenant code; unlike
        // updateDepartempByCode it neither deletes nor recreates links.
        if (null == orgDepartempDomain) {
            logger.error(CODE + ".updateEmployeeToDepart", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgDepartempDomain.setTenantCode(getTenantCode(request));
        return orgDepartServiceRepository.updateDepartemp(orgDepartempDomain);
    }

    /***
     * 描述：更新群组员工服务信息
     */

    @RequestMapping(value = "updateEmployeeToGroup.json", name = "更新群组员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToGroup(HttpServletRequest request, OrgGroupempDomain orgGroupempDomain) {
        // Updates a single employee-group link in place after setting the request's tenant code.
        if (null == orgGroupempDomain) {
            logger.error(CODE + ".updateEmployeeToGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgGroupempDomain.setTenantCode(getTenantCode(request));
        return orgGroupServiceRepository.updateGroupemp(orgGroupempDomain);
    }

    /***
     * 描述：  根据客户关系查询员工分页
     */

    @RequestMapping(value = "queryEmployeePageByKH.json", name = "客户关系查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByKH(HttpServletRequest request, String companyCode) {
        // Same query as queryEmployeePageByCompanyCode: the request's filters narrowed by
        // companyCode, with the "order" and "fuzzy" flags set.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryEmployeePageByKH", "companyCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("companyCode", companyCode);
        param.put("order", true);
        param.put("fuzzy", true);
        return orgEmployeeServiceRepository.queryEmployeePage(param);
    }

    /***
     * 描述 ： 获取员工服务信息
     */

    @RequestMapping(value = "getEmployee.json", name = "获取员工服务信息")
    @ResponseBody
    public OrgEmployeeReDomain getEmployee(Integer employeeId) {
        // A missing id returns null; otherwise the employee record is fetched by its numeric id.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".getEmployee", "param is null");
            return null;
        }
        return orgEmployeeServiceRepository.getEmployee(employeeId);
    }

    /***
     * 描述 ： 更新员工服务状态
     */

    @RequestMapping(value = "updateEmployeeState.json", name = "更新员工服务状态")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeState(String employeeId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and is converted with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text such as "12a"; dataState and oldDataState are
        // passed through to the repository unchecked.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".updateEmployeeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgEmployeeServiceRepository.updateEmployeeState(Integer.valueOf(employeeId), dataState, oldDataState);
    }

    /**
     * Pages the employees of the calling user's company: the session's userCode finds the caller's
     * employee row, whose companyCode then narrows a page query built from the request's own
     * filters.
     */
    @RequestMapping(value = "queryEmployeeByUserCode.json", name = "根据UserCode查找本公司员工和职位")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeeByUserCode(HttpServletRequest request) {
        // The user code comes from the session, not from request parameters, so the company is
        // resolved for whoever is logged in.
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        String tenantCode = getTenantCode(request);
        //根据用户code查询公司code
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        List<OrgEmployeeReDomain> employeebyuser = orgEmployeeServiceRepository.queryEmployeePage(usermap).getList();
        // When the user has several employee rows in the tenant, the first one returned decides
        // the company.
        if (null != employeebyuser && employeebyuser.size() > 0) {
            OrgEmployeeReDomain orgEmployeeReDomain = employeebyuser.get(0);
            Map<String, Object> param = assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
                param.put("companyCode", orgEmployeeReDomain.getCompanyCode());
                // userCode is removed from the request-built map so the page lists every employee
                // of the company rather than only the caller's own row.
                param.remove("userCode");
            }
            return orgEmployeeServiceRepository.queryEmployeePage(param);
        } else {
            // A user with no employee row in the tenant gets a null result instead of a page.
            logger.error(CODE + ".queryEmployeeByUserCode", "employeebyuser is null");
            return null;
        }
    }

    /**
     * Creates an employee for a user who already exists: all five arguments must be non-blank, the
     * user is found by phone within the tenant, and the user must not yet have any employee row
     * there.
     */
    @RequestMapping(value = "saveEmployeeBeltCheck.json", name = "添加员工带校验")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeBeltCheck(HttpServletRequest request, String userPhone, String employeeName, String positionCode, String positionName, String companyCode) {
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(employeeName) || StringUtils.isBlank(positionCode) || StringUtils.isBlank(positionName) || StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".saveEmployeeBeltCheck", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        //根据手机号查询用户
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userPhone", userPhone);
        usermap.put("tenantCode", tenantCode);
        List<UmUserReDomainBean> userList = userServiceRepository.queryUserPage(usermap).getList();
        if (null != userList && userList.size() > 0) {
            // If several users share the phone number, the first returned one is used.
            UmUserReDomainBean umUserReDomainBean = userList.get(0);

            //根据用户code查询员工表
            Map<String, Object> employeemap = new HashMap<String, Object>();
            employeemap.put("userCode", umUserReDomainBean.getUserCode());
            employeemap.put("tenantCode", tenantCode);
            List<OrgEmployeeReDomain> employee = orgEmployeeServiceRepository.queryEmployeePage(employeemap).getList();
            // Any existing employee row for this user in the tenant blocks the save, whatever its
            // company; the client gets ERRORCODE with a message saying the user already belongs to
            // another organization.
            if (null != employee && employee.size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已存在其他组织");
            } else {
                OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
                orgEmployeeDomain.setCompanyCode(companyCode);
                orgEmployeeDomain.setEmployeeName(employeeName);
                orgEmployeeDomain.setEmployeePhone(userPhone);
                orgEmployeeDomain.setPositionCode(positionCode);
                orgEmployeeDomain.setPositionName(positionName);
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
                // The employee's userinfo code is copied from the found user's userPcode, tying
                // the employee to the same parent code as its user.
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
                orgEmployeeDomain.setTenantCode(tenantCode);
                return orgEmployeeServiceRepository.saveEmployee(orgEmployeeDomain);
            }
        } else {
            // A phone number with no matching user returns ERRORCODE rather than creating a user.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此用户");
        }
    }


    /**
     * Opposite case to saveEmployeeBeltCheck: the phone must not belong to any user yet, so a user
     * of type 1 is created first under the request's merchant code, then the employee is saved and
     * linked to it.
     */
    @RequestMapping(value = "saveEmployeeByUserByC.json", name = "添加员工时添加操作员")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeByUserByC(HttpServletRequest request, String userPhone, String employeeName, String positionCode, String positionName, String companyCode) {
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(employeeName) || StringUtils.isBlank(positionCode) || StringUtils.isBlank(positionName) || StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".saveEmployeeBeltCheck", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        //根据手机号查询用户
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userPhone", userPhone);
        usermap.put("tenantCode", tenantCode);
        List<UmUserReDomainBean> userList = userServiceRepository.queryUserPage(usermap).getList();
        if (null == userList || userList.isEmpty()) {
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            umUserDomainBean.setUserPhone(userPhone);
            // The new user's parent code is the merchant code from the request; the employee later
            // copies it as its userinfo code from the parsed user.
            umUserDomainBean.setUserPcode(getMerchantCode(request));
            umUserDomainBean.setTenantCode(tenantCode);
            umUserDomainBean.setUserType(1);
            // saveUser reports the created user in dataObj as JSON text; a null bean or blank
            // dataObj ends the flow with ERRORCODE.
            HtmlJsonReBean htmlJsonReBean = userServiceRepository.saveUser(umUserDomainBean);
            if (null == htmlJsonReBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加操作员失败");
            } else {
                if (null == htmlJsonReBean.getDataObj() || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加操作员失败");
                }
                Object result = htmlJsonReBean.getDataObj();
                UmUserDomainBean user = null;
                if (null != result) {
                    // The JSON is parsed with the non-default binder from JsonUtil; the resulting
                    // user's userCode and userId drive the employee link and any later cleanup.
                    user = (UmUserDomainBean) JsonUtil.buildNonDefaultBinder().getJsonToObject(result.toString(), UmUserDomainBean.class);
                }
                String userCode = user.getUserCode();
                // A parsed user without a userCode ends the flow with ERRORCODE before any
                // employee is saved.
                if (StringUtils.isBlank(userCode)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "增加操作员失败");
                } else {
                    OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
                    orgEmployeeDomain.setCompanyCode(companyCode);
                    orgEmployeeDomain.setEmployeeName(employeeName);
                    orgEmployeeDomain.setEmployeePhone(userPhone);
                    orgEmployeeDomain.setPositionCode(positionCode);
                    orgEmployeeDomain.setPositionName(positionName);
                    orgEmployeeDomain.setUserCode(userCode);
                    orgEmployeeDomain.setUserinfoCode(user.getUserPcode());
                    orgEmployeeDomain.setTenantCode(tenantCode);
                    HtmlJsonReBean employee = orgEmployeeServiceRepository.saveEmployee(orgEmployeeDomain);
                    // When the employee save returns null or a sysRecode other than "success", the
                    // user created above is deleted so no user is left without an employee; the
                    // employee save result is still returned as is.
                    if (null == employee || !"success".equals(employee.getSysRecode())) {
                        userServiceRepository.deleteUser(user.getUserId());
                    }
                    return employee;
                }
            }
        } else {
            // An already registered phone returns ERRORCODE, so this endpoint never links an
            // employee to an existing user.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员已存在");
        }
    }

    /**
     * Lists the employees of a user's company that have no department link. Trace: the company has
     * E1, E2 and E3, and its links are E1 in D1 and E1 in D2; the code set becomes {E1}, so E2 and
     * E3 are returned.
     */
    @RequestMapping(value = "queryEmployeeUnassigned.json", name = "查询公司未分配部门员工")
    @ResponseBody
    public List<OrgEmployeeReDomain> queryEmployeeUnassigned(HttpServletRequest request, String userCode) {
        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".queryEmployeeUnassigned", "userCode is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        //通过userCode查询公司代码
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        // The company is taken from the first employee row found for userCode in this tenant; no
        // row returns null.
        List<OrgEmployeeReDomain> orgEmployee = orgEmployeeServiceRepository.queryEmployeePage(usermap).getList();
        if (null != orgEmployee && orgEmployee.size() > 0) {
            //通过公司Code查询所有员工
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployee.get(0);
            Map<String, Object> orgEmployeemap = new HashMap<String, Object>();
            orgEmployeemap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
            orgEmployeemap.put("tenantCode", tenantCode);
            List<OrgEmployeeReDomain> orgEmployeeList = orgEmployeeServiceRepository.queryEmployeePage(orgEmployeemap).getList();
            if (null != orgEmployeeList && orgEmployeeList.size() > 0) {
                //通过公司code查询所有员工部门关系
                Map<String, Object> departempmap = new HashMap<String, Object>();
                departempmap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
                departempmap.put("tenantCode", tenantCode);
                // Department links are fetched for the whole company in one query rather than per
                // employee.
                List<OrgDepartempReDomain> departempList = orgDepartServiceRepository.queryDepartempPage(departempmap).getList();
                //遍历
                Map<String, String> employeecodemap = new HashMap<String, String>();
                if (null != departempList && departempList.size() > 0) {
                    for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
                        if (StringUtils.isNotBlank(orgDepartempReDomain.getEmployeeCode())) {
                            employeecodemap.put(orgDepartempReDomain.getEmployeeCode(), orgDepartempReDomain.getEmployeeCode());
                        }
                    }
                }
                // With no assigned codes, the whole company list is returned as is; otherwise
                // employees whose code appears in the set are filtered out, keeping the
                // repository's order.
                if (!employeecodemap.isEmpty()) {
                    List<OrgEmployeeReDomain> employeeList = new ArrayList<>();
                    for (OrgEmployeeReDomain EmployeeReDomain : orgEmployeeList) {
                        if (StringUtils.isNotBlank(employeecodemap.get(EmployeeReDomain.getEmployeeCode()))) {
                            continue;
                        } else {
                            employeeList.add(EmployeeReDomain);
                        }
                    }
                    return employeeList;
                } else {
                    return orgEmployeeList;
                }
            } else {
                // A company with no employees returns null rather than an empty list.
                logger.error(CODE + ".queryEmployeeUnassigned", "orgEmployeeList is null");
                return null;
            }
        } else {
            logger.error(CODE + ".queryEmployeeUnassigned", "orgEmployee is null");
            return null;
        }
    }

    /**
     * Same computation as queryEmployeeUnassigned, except the user code comes from the session
     * instead of a request parameter, so callers see their own company's unassigned employees.
     */
    @RequestMapping(value = "queryEmployeeUnassignedByC.json", name = "查询公司未分配部门员工")
    @ResponseBody
    public List<OrgEmployeeReDomain> queryEmployeeUnassignedByC(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        // A session without a user code returns null before any query.
        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".queryEmployeeUnassignedByC", "userCode is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        //通过userCode查询公司代码
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        List<OrgEmployeeReDomain> orgEmployee = orgEmployeeServiceRepository.queryEmployeePage(usermap).getList();
        if (null != orgEmployee && orgEmployee.size() > 0) {
            //通过公司Code查询所有员工
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployee.get(0);
            Map<String, Object> orgEmployeemap = new HashMap<String, Object>();
            orgEmployeemap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
            orgEmployeemap.put("tenantCode", tenantCode);
            // All employees of the caller's company form the candidate list that the department
            // links filter below.
            List<OrgEmployeeReDomain> orgEmployeeList = orgEmployeeServiceRepository.queryEmployeePage(orgEmployeemap).getList();
            if (null != orgEmployeeList && orgEmployeeList.size() > 0) {
                //通过公司code查询所有员工部门关系
                Map<String, Object> departempmap = new HashMap<String, Object>();
                departempmap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
                departempmap.put("tenantCode", tenantCode);
                List<OrgDepartempReDomain> departempList = orgDepartServiceRepository.queryDepartempPage(departempmap).getList();
                //遍历
                Map<String, String> employeecodemap = new HashMap<String, String>();
                if (null != departempList && departempList.size() > 0) {
                    for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
                        if (StringUtils.isNotBlank(orgDepartempReDomain.getEmployeeCode())) {
                            employeecodemap.put(orgDepartempReDomain.getEmployeeCode(), orgDepartempReDomain.getEmployeeCode());
                        }
                    }
                }
                // As in queryEmployeeUnassigned, an empty code set means nobody has a department
                // yet, so every company employee is returned.
                if (!employeecodemap.isEmpty()) {
                    List<OrgEmployeeReDomain> employeeList = new ArrayList<>();
                    for (OrgEmployeeReDomain EmployeeReDomain : orgEmployeeList) {
                        if (StringUtils.isNotBlank(employeecodemap.get(EmployeeReDomain.getEmployeeCode()))) {
                            continue;
                        } else {
                            employeeList.add(EmployeeReDomain);
                        }
                    }
                    return employeeList;
                } else {
                    return orgEmployeeList;
                }
            } else {
                logger.error(CODE + ".queryEmployeeUnassignedByC", "orgEmployeeList is null");
                return null;
            }
        } else {
            logger.error(CODE + ".queryEmployeeUnassignedByC", "orgEmployee is null");
            return null;
        }
    }

    /***
     * 描述： 根据公司Code查询员工分页服务信息
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCodeByLP.json", name = "根据公司Code查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCodeByLP(HttpServletRequest request, String companyCode) {
        // Same company-narrowed page query as queryEmployeePageByCompanyCode, with companyCode
        // required and overwriting any value from the request.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryEmployeePageByCompanyCodeByLP", "companyCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("companyCode", companyCode);
        param.put("order", true);
        param.put("fuzzy", true);
        return orgEmployeeServiceRepository.queryEmployeePage(param);
    }

    /**
     * Creates a user and an employee together and then gives the user the role of the employee's
     * position. The phone must be unused in the tenant; the new user takes the phone as both name
     * and phone, type 1, and the request's merchant code as parent code.
     */
    @RequestMapping(value = "saveEmployeeByUser.json", name = "增加员工时增加操作员")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeByUser(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".saveEmployeeByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String userPcode = getMerchantCode(request);
        //按手机号校验用户是否已存在
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
        map.put("tenantCode", tenantCode);
        List<UmUserReDomainBean> userList = userServiceRepository.queryUserPage(map).getList();
        // An existing user with this phone stops the call before anything is created.
        if (null != userList && userList.size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        } else {
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            umUserDomainBean.setUserName(orgEmployeeDomain.getEmployeePhone());
            umUserDomainBean.setUserPhone(orgEmployeeDomain.getEmployeePhone());
            umUserDomainBean.setUserType(1);
            umUserDomainBean.setUserPcode(userPcode);
            umUserDomainBean.setTenantCode(tenantCode);
            HtmlJsonReBean htmlJsonReBean = userServiceRepository.saveUser(umUserDomainBean);
            // The created user is parsed from saveUser's dataObj JSON; a null bean, blank dataObj
            // or missing userCode ends the call with ERRORCODE.
            if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj() || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
            } else {
                Object result = htmlJsonReBean.getDataObj();
                UmUserDomainBean user = (UmUserDomainBean) JsonUtil.buildNonDefaultBinder().getJsonToObject(result.toString(), UmUserDomainBean.class);
                String userCode = user.getUserCode();
                if (StringUtils.isBlank(userCode)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                }
                // The bound employee is linked to the new user, takes the merchant code as
                // userinfo code and the request's tenant before being saved.
                orgEmployeeDomain.setUserCode(userCode);
                orgEmployeeDomain.setUserinfoCode(userPcode);
                orgEmployeeDomain.setPositionCode(orgEmployeeDomain.getPositionCode());
                orgEmployeeDomain.setPositionName(orgEmployeeDomain.getPositionName());
                orgEmployeeDomain.setTenantCode(tenantCode);
                HtmlJsonReBean employee = orgEmployeeServiceRepository.saveEmployee(orgEmployeeDomain);
                // A null save result or a sysRecode other than "success" deletes the new user and
                // returns ERRORCODE, so neither record is left behind.
                if (null == employee) {
                    userServiceRepository.deleteUser(user.getUserId());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                } else {
                    if (!employee.getSysRecode().equals("success")) {
                        userServiceRepository.deleteUser(user.getUserId());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                    }
                }
                //匹配职位表
                Map<String, Object> positionmap = new HashMap<String, Object>();
                // The position is matched by company, position code and tenant; its roleCode is
                // what the new user receives.
                positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
                positionmap.put("positionCode", orgEmployeeDomain.getPositionCode());
                positionmap.put("tenantCode", tenantCode);
                List<OrgPositionReDomain> positionList = orgPositionServiceRepository.queryPositionPage(positionmap).getList();
                if (null != positionList && positionList.size() > 0) {
                    // The new user is looked up again by userCode to get its stored id and parent
                    // code for the update.
                    Map<String, Object> usermap = new HashMap<String, Object>();  //通过userCode获取修改的用户Id
                    usermap.put("userCode", userCode);
                    usermap.put("tenantCode", tenantCode);
                    List<UmUserReDomainBean> userlist = userServiceRepository.queryUserPage(usermap).getList();
                    if (null != userlist && userlist.size() > 0) {
                        UmUserReDomainBean umUserBean = userlist.get(0);
                        OrgPositionReDomain orgPositionReDomain = positionList.get(0);
                        // The update bean holds only id, role, parent code and tenant; the client
                        // then receives updateUser's result, not the employee save's, so success
                        // means the role was assigned.
                        UmUserReDomainBean userBean = new UmUserReDomainBean();
                        userBean.setUserId(umUserBean.getUserId());
                        userBean.setRoleCode(orgPositionReDomain.getRoleCode());
                        userBean.setUserPcode(umUserBean.getUserPcode());
                        userBean.setTenantCode(tenantCode);
                        return userServiceRepository.updateUser(userBean);
                    } else {
                        // When the user cannot be found again, ERRORCODE is returned while the
                        // employee and user created above remain stored.
                        logger.error(CODE + ".saveEmployeeByUser", "userlist is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                    }
                } else {
                    // No matching position undoes both inserts: every employee row for the new
                    // userCode in the tenant is deleted, then the user itself, and ERRORCODE is
                    // returned.
                    logger.error(CODE + ".saveEmployeeByUser", "positionList is null");
                    //移除刚增加的员工和操作员
                    Map<String, Object> employeemap = new HashMap<String, Object>();
                    employeemap.put("userCode", userCode);
                    employeemap.put("tenantCode", tenantCode);
                    for (OrgEmployeeReDomain orgEmployeeReDomain : orgEmployeeServiceRepository.queryEmployeePage(employeemap).getList()) {
                        orgEmployeeServiceRepository.deleteEmployee(orgEmployeeReDomain.getEmployeeId());
                    }
                    userServiceRepository.deleteUser(user.getUserId());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
        }
    }



}
