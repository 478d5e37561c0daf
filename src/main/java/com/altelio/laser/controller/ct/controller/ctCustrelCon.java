/*
 * Exposes JSON endpoints for customer-service records and their employee links, and hands each
 * request to CtCustrelServiceRepository. Single-record handlers check one input first; when it is
 * blank or null they log under the CODE prefix and return an error bean or null. Otherwise they
 * put the request's tenant code on the domain or use it in the lookup before delegating. Paging
 * handlers build a parameter map from the request and switch on ordering and fuzzy matching.
 * getCustrelByEmployee chains both repositories: it finds the customer record tied to the session
 * user, then loads the employee named by that record.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 类CtCustrelCon.java的实现描述：<br>
 * 描述：客户服务类
 */
@Controller
@RequestMapping(value = "/web/ct/custrel", name = "客户服务")
public class ctCustrelCon extends SpringmvcController {
    /**
     * Prefix for every log key in this controller, so entries read like
     * "ct.custrel.con.saveCustrel".
     */
    private static String CODE = "ct.custrel.con";

    /**
     * Backing service for every customer-service and customer-employee operation here.
     */
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;

    /**
     * Used only by getCustrelByEmployee, to turn a customer record's employee code into an
     * employee.
     */
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;

    @Override
    protected String getContext() {
        // Context name this controller reports to its SpringmvcController base.
        return "custrel";
    }

    @RequestMapping(value = "queryCustrelPage.json", name = "查询客户服务分页列表")
    @ResponseBody
    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(HttpServletRequest request) {
        // The map is built from the request by the base class; the null check keeps a missing map
        // from failing on the flag puts, and the null map is still passed on.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags are added on top of the request's own filters, so callers cannot turn
            // ordering or fuzzy matching off.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ctCustrelServiceRepository.queryCustrelPage(param);
    }


    @RequestMapping(value = "saveCustrel.json", name = "增加客户服务")
    @ResponseBody
    public HtmlJsonReBean saveCustrel(HttpServletRequest request, CtCustrelDomain ctCustrelDomain) {
        // A null domain gets an error bean with message "null" instead of reaching the service.
        if (null == ctCustrelDomain) {
            logger.error(CODE + ".saveCustrel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        // Only save stamps the creating user's code; updateCustrel below sets the tenant but
        // leaves the user code as submitted.
        ctCustrelDomain.setUserCode(userSession.getUserCode());
        ctCustrelDomain.setTenantCode(getTenantCode(request));
        return ctCustrelServiceRepository.saveCustrel(ctCustrelDomain);
    }

    @RequestMapping(value = "getCustrelByCodeByThree.json", name = "根据Code查询客户信息")
    @ResponseBody
    public CtCustrelReDomain getCustrelByCodeByThree(HttpServletRequest request, String custrelCode) {
        if (StringUtils.isBlank(custrelCode)) {
            logger.error(CODE + ".getCustrelByCodeByThree", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // Same lookup as getCustrelByCode: the tenant from the request scopes the code, so the
        // same code under another tenant is not found.
        return ctCustrelServiceRepository.getCustrelByCode(tenantCode, custrelCode);
    }

    @RequestMapping(value = "getCustrel.json", name = "获取客户服务信息")
    @ResponseBody
    public CtCustrelReDomain getCustrel(Integer custrelId) {
        if (StringUtils.isBlank(custrelId)) {
            logger.error(CODE + ".getCustrel", "param is null");
            return null;
        }
        return ctCustrelServiceRepository.getCustrel(custrelId);
    }

    @RequestMapping(value = "updateCustrel.json", name = "更新客户服务")
    @ResponseBody
    public HtmlJsonReBean updateCustrel(HttpServletRequest request, CtCustrelDomain ctCustrelDomain) {
        if (null == ctCustrelDomain) {
            logger.error(CODE + ".updateCustrel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ctCustrelDomain.setTenantCode(getTenantCode(request));
        return ctCustrelServiceRepository.updateCustrel(ctCustrelDomain);
    }

    @RequestMapping(value = "deleteCustrel.json", name = "删除客户服务")
    @ResponseBody
    public HtmlJsonReBean deleteCustrel(Integer custrelId) {
        if (StringUtils.isBlank(custrelId)) {
            logger.error(CODE + ".deleteCustrel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ctCustrelServiceRepository.deleteCustrel(custrelId);
    }

    @RequestMapping(value = "updateCustrelState.json", name = "更新客户服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCustrelState(String custrelId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(custrelId)) {
            logger.error(CODE + ".updateCustrelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here; a non-numeric value such as "12a" makes
        // Integer.valueOf throw NumberFormatException. Both states are passed as received, with no
        // check for null.
        return ctCustrelServiceRepository.updateCustrelState(Integer.valueOf(custrelId), dataState, oldDataState);
    }

    @RequestMapping(value = "queryCustrelEmpPage.json", name = "查询客户关系服务分页列表")
    @ResponseBody
    public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ctCustrelServiceRepository.queryCustrelEmpPage(param);
    }

    @RequestMapping(value = "queryCustrelPageBygx.json", name = "客户关系查询客户服务分页列表")
    @ResponseBody
    public SupQueryResult<CtCustrelReDomain> queryCustrelPageBygx(HttpServletRequest request) {
        // Identical to queryCustrelPage, including the forced flags, exposed under a second URL.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ctCustrelServiceRepository.queryCustrelPage(param);
    }

    @RequestMapping(value = "saveCustrelEmp.json", name = "增加客户关系服务")
    @ResponseBody
    public HtmlJsonReBean saveCustrelEmp(HttpServletRequest request, CtCustrelEmpDomain ctCustrelEmpDomain) {
        if (null == ctCustrelEmpDomain) {
            logger.error(CODE + ".saveCustrel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is taken from the request, overriding any tenant code sent in the form.
        ctCustrelEmpDomain.setTenantCode(getTenantCode(request));
        return ctCustrelServiceRepository.saveCustrelEmp(ctCustrelEmpDomain);
    }

    @RequestMapping(value = "deleteCustrelEmp.json", name = "删除客户关系服务")
    @ResponseBody
    public HtmlJsonReBean deleteCustrelEmp(Integer custrelEmpId) {
        if (StringUtils.isBlank(custrelEmpId)) {
            logger.error(CODE + ".deleteCustrel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ctCustrelServiceRepository.deleteCustrelEmp(custrelEmpId);
    }

    @RequestMapping(value = "getCustrelByCode.json", name = "根据客户Code查询客户信息")
    @ResponseBody
    public CtCustrelReDomain getCustrelByCode(HttpServletRequest request, String custrelCode) {
        if (StringUtils.isBlank(custrelCode)) {
            logger.error(CODE + ".getCustrelByCode", "custrelCode is null");
            return null;
        }
        return ctCustrelServiceRepository.getCustrelByCode(getTenantCode(request), custrelCode);
    }

    @RequestMapping(value = "getCustrelByEmployee.json", name = "根据当前客户获取对应员工操作员信息")
    @ResponseBody
    public OrgEmployeeReDomain getCustrelByEmployee(HttpServletRequest request) {
        // The tenant is read before the session check, and the same value scopes both repository
        // calls.
        String tenantCode = getTenantCode(request);
        UserSession userSession = this.getUserSession(request);

        if (null == userSession) {
            logger.error(CODE + ".getCustrelByCode", "userSession is null");
            return null;
        }
        // This filter map is built by hand, not from request parameters, and sets no order or
        // fuzzy flag, so the query matches on these two keys only.
        Map<String,Object> custrelMap = new HashMap<>();
        // The session's parent user code is what links a login to its customer-service record.
        custrelMap.put("userinfoCode", userSession.getUserPcode());
        custrelMap.put("tenantCode", tenantCode);
        List<CtCustrelReDomain> custrelList = ctCustrelServiceRepository.queryCustrelPage(custrelMap).getList();

        // A null or empty list falls through to the error log and a null result.
        if (null != custrelList && custrelList.size() > 0){
            // Only the first row counts: if three records share the user code, just the one at
            // index 0 picks the employee.
            CtCustrelReDomain ctCustrelReDomain = custrelList.get(0);
            return orgEmployeeServiceRepository.getEmployeeByCode(tenantCode, ctCustrelReDomain.getEmployeeCode());
        }
        logger.error(CODE + ".getCustrelByCode", "custrelList is null");
        return null;
    }
}
