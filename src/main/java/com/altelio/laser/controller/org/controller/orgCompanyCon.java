/*
 * Spring MVC JSON endpoints under /web/org/company that create, query, update and switch
 * organisation companies for the tenant taken from each request. The two save endpoints first open
 * a user-info record through the user repository when no userinfoCode is supplied, then hand off
 * to saveCompanyByPosition. That method saves the company with one founding employee, creates four
 * default positions, gives the employee the 总经理 position and updates the owning user's role. The
 * paged query endpoints all build their filter from the request and add the order and fuzzy flags.
 * Other endpoints read or set the current company code through the base controller helpers
 * getCompanyCodeByNow and setCompanyCodeByNow.
 */
package com.altelio.laser.controller.org.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyDomain;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgCompanyServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgGroupServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgPositionServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
 * 机构服务Con
 */
@Controller
@RequestMapping(value = "/web/org/company", name = "机构服务")
public class orgCompanyCon extends SpringmvcController {
    /**
     * 日志代码前缀
     */
    private static String CODE = "org.company.con";

    /**
     * Spring injects the six repositories below; the handlers call these and hold no other state,
     * apart from the static log prefix.
     */
    @Autowired
    private OrgCompanyServiceRepository orgCompanyServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private OrgDepartServiceRepository orgDepartServiceRepository;
    @Autowired
    private OrgGroupServiceRepository orgGroupServiceRepository;
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    @Autowired
    private OrgPositionServiceRepository orgPositionServiceRepository;

    /**
     * Gives the base controller the fixed context name "company".
     */
    @Override
    protected String getContext() {
        return "company";
    }


    /**
     * 增加服务商服务
     *
     * @return
     */
    @RequestMapping(value = "saveFacilitator.json", name = "增加服务商服务")
    @ResponseBody
    public HtmlJsonReBean saveFacilitator(HttpServletRequest request, OrgCompanyDomain orgCompanyDomain) {
        // A missing bound object gives an error bean with the message "null" instead of an
        // exception.
        if (null == orgCompanyDomain) {
            logger.error(CODE + ".saveFacilitator", "orgCompanyDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is read once and passed to every record created below, so the user info,
        // company, employee and positions all share it.
        String tenantCode = this.getTenantCode(request);
        // A blank userinfoCode means no user-info record exists yet, so one is opened first.
        // Otherwise the supplied code is reused and the company is attached to that existing
        // record.
        if (StringUtils.isBlank(orgCompanyDomain.getUserinfoCode())){
            // Copies the company form fields into the user-info bean. userinfoQuality is fixed to
            // "service" here, where saveCompany uses "buy". userinfoType and userinfoLevel come
            // from the form rather than being fixed.
            UmUserDomainBean umUserDomainBean=new UmUserDomainBean();
            umUserDomainBean.setUserinfoType(orgCompanyDomain.getUserinfoType());
            umUserDomainBean.setUserinfoLevel(orgCompanyDomain.getUserinfoLevel());
            umUserDomainBean.setUserinfoCompname(orgCompanyDomain.getCompanyName());
            umUserDomainBean.setUserinfoCorp(orgCompanyDomain.getCompanyLegal());
            umUserDomainBean.setUserinfoCoid(orgCompanyDomain.getUserinfoCoid());
            umUserDomainBean.setUserinfoCon(orgCompanyDomain.getCompanyContacts());
            umUserDomainBean.setUserinfoConPhone(orgCompanyDomain.getCompanyContactsPhone());
            umUserDomainBean.setWebSiteUrl(orgCompanyDomain.getWebSiteUrl());
            umUserDomainBean.setCompanyAddress(orgCompanyDomain.getCompanyAddress());
            umUserDomainBean.setUserinfoCertUrl(orgCompanyDomain.getCompanyLicense());
            umUserDomainBean.setUserinfoQuality("service");
            umUserDomainBean.setUserPhone(orgCompanyDomain.getUserPhone());
            umUserDomainBean.setUserPwsswd(orgCompanyDomain.getUserPwsswd());
            umUserDomainBean.setUserRelname(orgCompanyDomain.getUserRelname());
            umUserDomainBean.setTenantCode(tenantCode);
            // The open result must pass three checks: it is not null, its sysRecode is "success",
            // and its dataObj text is not blank. Any failure returns the same "添加公司失败" error
            // without creating a company.
            HtmlJsonReBean userinfo = userServiceRepository.sendOpenUserinfo(umUserDomainBean);
            if (null==userinfo){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            if (!userinfo.getSysRecode().equals("success")){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            // The dataObj of the open result is taken as the new userinfo code.
            // saveCompanyByPosition then uses it as both the company code and the userinfo code.
            String userinfoCode = userinfo.getDataObj().toString();
            if (StringUtils.isBlank(userinfoCode)){
                return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            return this.saveCompanyByPosition(orgCompanyDomain,tenantCode, userinfoCode);
        }

        // With an existing userinfo code the user-info step is skipped entirely, and no form
        // fields are copied to a user record.
        String userinfoCode =  orgCompanyDomain.getUserinfoCode();
        return this.saveCompanyByPosition(orgCompanyDomain,tenantCode, userinfoCode);
    }

    /**
     * 添加服务商判断注册信息是否重复
     *
     * @return
     */
    @RequestMapping(value = "serviceJudgeRegister.json", name = "添加服务商判断注册信息是否重复")
    @ResponseBody
    public HtmlJsonReBean serviceJudgeRegister(HttpServletRequest request,String userinfoCompname,String userPhone){
        // Checks that the name and phone are not already taken within the tenant; see
        // JudgeRegister for the matching rules.
        String tenantCode = this.getTenantCode(request);
        return JudgeRegister(userinfoCompname, userPhone, tenantCode);
    }
    /**
     * 客户关系查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByKHGX.json", name = "客户关系查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryComqueryCompanyPageBykehupanyPage(HttpServletRequest request) {
        // assemMapParam builds the filter map from request parameters. The order and fuzzy flags
        // are set to true only when a map comes back. A null map is passed to the repository
        // unchanged.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 客户分配查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByKEFP.json", name = "客户分配查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageByKEFP(HttpServletRequest request) {
        // Same filter and repository call as queryCompanyPageByKHGX; only the mapped URL differs.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 职位列表查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByZW.json", name = "职位列表查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageByZW(HttpServletRequest request) {
        // Identical to the other paged company queries; kept as a separate URL for the position
        // list screen.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 部门列表查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByBM.json", name = "部门列表查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageByBM(HttpServletRequest request) {
        // Identical to the other paged company queries; kept as a separate URL for the department
        // list screen.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPage.json", name = "查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(HttpServletRequest request) {
        // The general paged query, with the same order and fuzzy flags as the screen-specific
        // variants.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 增加机构服务
     *
     * @return
     */
    @RequestMapping(value = "saveCompany.json", name = "增加机构服务")
    @ResponseBody
    public HtmlJsonReBean saveCompany(HttpServletRequest request, OrgCompanyDomain orgCompanyDomain) {
        // Same null guard as saveFacilitator; the log tag names saveCompany.
        if (null == orgCompanyDomain) {
            logger.error(CODE + ".saveCompany", "orgCompanyDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        // Differs from saveFacilitator in the fields copied. Email and telephone are copied, legal
        // person, coid, website and level are not, userinfoType is fixed to 2 and userinfoQuality
        // to "buy".
        if (StringUtils.isBlank(orgCompanyDomain.getUserinfoCode())){
            UmUserDomainBean umUserDomainBean=new UmUserDomainBean();
            umUserDomainBean.setUserinfoCompname(orgCompanyDomain.getCompanyName());
            umUserDomainBean.setUserinfoQuality("buy");
            umUserDomainBean.setCompanyAddress(orgCompanyDomain.getCompanyAddress());
            umUserDomainBean.setUserinfoEmail(orgCompanyDomain.getCompanyEmail());
            umUserDomainBean.setUserinfoTel(orgCompanyDomain.getCompanyTel());
            umUserDomainBean.setUserinfoCon(orgCompanyDomain.getCompanyContacts());
            umUserDomainBean.setUserinfoConPhone(orgCompanyDomain.getCompanyContactsPhone());
            umUserDomainBean.setUserinfoCertUrl(orgCompanyDomain.getCompanyLicense());
            umUserDomainBean.setUserPhone(orgCompanyDomain.getUserPhone());
            umUserDomainBean.setUserPwsswd(orgCompanyDomain.getUserPwsswd());
            umUserDomainBean.setUserRelname(orgCompanyDomain.getUserRelname());
            umUserDomainBean.setUserinfoType(2);
            umUserDomainBean.setTenantCode(tenantCode);
            // Same three-part check as in saveFacilitator: non-null, sysRecode "success", and
            // non-blank dataObj text.
            HtmlJsonReBean userinfo = userServiceRepository.sendOpenUserinfo(umUserDomainBean);
            if (null==userinfo){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            if (!userinfo.getSysRecode().equals("success")){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }
            String userinfoCode = userinfo.getDataObj().toString();
            if (StringUtils.isBlank(userinfoCode)){
                return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加公司失败");
            }


            return this.saveCompanyByPosition(orgCompanyDomain,tenantCode, userinfoCode);
        }
        // An existing userinfo code skips opening a user-info record, exactly as in
        // saveFacilitator.
        String userinfoCode =  orgCompanyDomain.getUserinfoCode();
        return this.saveCompanyByPosition(orgCompanyDomain,tenantCode, userinfoCode);
    }
    /**
     * 根据code更新机构服务
     *
     * @return
     */
    @RequestMapping(value = "updateCompany.json", name = "更新机构服务")
    @ResponseBody
    public HtmlJsonReBean updateCompany(HttpServletRequest request, OrgCompanyDomain orgCompanyDomain) {
        if (null == orgCompanyDomain) {
            logger.error(CODE + ".updateCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is overwritten from the request, so any tenantCode bound from the form
        // is discarded before the update.
        orgCompanyDomain.setTenantCode(this.getTenantCode(request));
        return orgCompanyServiceRepository.updateCompany(orgCompanyDomain);
    }


    /**根据code获取机构及所属部门和组织信息
     *
     * */
    @RequestMapping(value = "getCompanyByCompanyCode.json", name = "根据code获取机构及所属部门和组织信息")
    @ResponseBody
    public OrgCompanyReDomain getCompanyByCode(HttpServletRequest request,String companyCode){
        // A blank code, or a company not found, returns null rather than an error bean.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".getCompanyByCode", "companyCode is null");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        OrgCompanyReDomain orgCompany = orgCompanyServiceRepository.getCompanyByCode(tenantCode,companyCode);
        if (null == orgCompany) {
            logger.error(CODE + ".getCompanyByCompanyCode", "orgCompany is null");
            return null;
        }

        // One map, holding only companyCode and tenantCode, filters both the department and group
        // queries. companyCode is taken from the loaded record, not from the raw parameter.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("companyCode",orgCompany.getCompanyCode());
        map.put("tenantCode",tenantCode);
        List<OrgDepartReDomain> departList= orgDepartServiceRepository.queryDepartPage(map).getList();
        // Lists are attached only when non-null; otherwise the record keeps whatever lists the
        // repository returned with it.
        if (null!=departList){
            orgCompany.setDepartList(departList);
        }
        List<OrgGroupReDomain> groupList= orgGroupServiceRepository.queryGroupPage(map).getList();
        if (null!=groupList){
            orgCompany.setGroupList(groupList);
        }
        return orgCompany;
    }

    /**根据code获取公司名称和个人名称
     *
     * */
    @RequestMapping(value = "getCompanyNameAndUserNameByCode.json", name = "根据code获取公司名称和个人名称")
    @ResponseBody
    public HtmlJsonReBean getCompanyNameByCompanyCode(HttpServletRequest request, HttpServletResponse response, String companyCode){
        // The companyCode request parameter is replaced by the current company code from
        // getCompanyCodeByNow, so any value the client sends has no effect.
        companyCode=this.getCompanyCodeByNow(request,response);
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".getCompanyNameAndUserNameByCode", "companyCode is null");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        OrgCompanyReDomain orgCompany = orgCompanyServiceRepository.getCompanyByCode(tenantCode,companyCode);
        if (null == orgCompany) {
            logger.error(CODE + ".getCompanyNameAndUserNameByCode", "orgCompany is null");
            return null;
        }
        // The user code comes from the session. Each missing step (code, company, session, user
        // code) returns null with its own log message.
        UserSession userSession=this.getUserSession(request);
        if (null==userSession){
            logger.error(CODE + ".getCompanyNameAndUserNameByCode", "userSession is null");
            return null;
        }
        String userCode=userSession.getUserCode();
        if (StringUtils.isBlank(userCode)){
            logger.error(CODE + ".getCompanyNameAndUserNameByCode", "param is null");
            return null;
        }
        // The user record may come back null; it is still put into the map as is.
        UmUserReDomainBean umUserReDomainBean = userServiceRepository.getUserByCode(userCode);

        // The response bean carries a map with two keys, orgCompany and umUserReDomainBean, as its
        // dataObj.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("orgCompany",orgCompany);
        map.put("umUserReDomainBean",umUserReDomainBean);
        HtmlJsonReBean result=new HtmlJsonReBean();
        result.setDataObj(map);
        return result;
    }

    /**
     * 更新机构服务状态
     *
     * @return
     */
    @RequestMapping(value = "updateCompanyState.json", name = "更新机构服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCompanyState(String companyId) {
        if (StringUtils.isBlank(companyId)) {
            logger.error(CODE + ".updateCompanyState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id. This passes 0 then
        // -1, the reverse of the pair used by stoppedCompanyState.
        return orgCompanyServiceRepository.updateCompanyState(Integer.valueOf(companyId), 0, -1);
    }

    /**
     * 停用公司
     *
     * @return
     */
    @RequestMapping(value = "stoppedCompanyState.json", name = "停用公司")
    @ResponseBody
    public HtmlJsonReBean stoppedCompanyState(String companyId) {
        if (StringUtils.isBlank(companyId)) {
            logger.error(CODE + ".stoppedCompanyState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes -1 then 0, the reverse of updateCompanyState. queryCompanyPageDataState filters
        // on state 0 and getAllCompanyCode skips state -1.
        return orgCompanyServiceRepository.updateCompanyState(Integer.valueOf(companyId), -1, 0);
    }

    /**
     * 员工列表查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByYG.json", name = "员工列表查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageByYG(HttpServletRequest request) {
        // Identical paged query, mapped for the employee list screen.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 群组列表查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByQZ.json", name = "群组列表查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageByQZ(HttpServletRequest request) {
        // Identical paged query, mapped for the group list screen.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 礼包发放查询机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageByLP.json", name = "礼包发放查询机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageByLP(HttpServletRequest request) {
        // Identical paged query, mapped for the gift pack screen.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }

    /**
     * 获取机构服务信息
     *
     * @return
     */
    @RequestMapping(value = "getCompany.json", name = "获取机构服务信息")
    @ResponseBody
    public OrgCompanyReDomain getCompany(Integer companyId) {
        // The Integer id is bound from the request and checked through StringUtils.isBlank before
        // the lookup.
        if (StringUtils.isBlank(companyId)) {
            logger.error(CODE + ".getCompany", "param is null");
            return null;
        }
        return orgCompanyServiceRepository.getCompany(companyId);
    }

    /**
     * 删除机构服务
     *
     * @return
     */
    @RequestMapping(value = "deleteCompany.json", name = "删除机构服务")
    @ResponseBody
    public HtmlJsonReBean deleteCompany(Integer companyId) {
        // Same guard as getCompany; the repository result is returned unchanged.
        if (StringUtils.isBlank(companyId)) {
            logger.error(CODE + ".deleteCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgCompanyServiceRepository.deleteCompany(companyId);
    }

    /**
     * 查询所有启用机构服务分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryCompanyPageDataState.json", name = "查询所有启用机构服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPageDataState(HttpServletRequest request) {
        // Also adds dataState 0, so only records in that state match. This is the state that
        // stoppedCompanyState moves a company away from.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("dataState", 0);
        }
        return orgCompanyServiceRepository.queryCompanyPage(param);
    }
    /**
     * 根据code获取员工信息
     *
     * @return
     */
    @RequestMapping(value = "getEmployeeByCompanyCode.json", name = "根据code获取公司下所有员工")
    @ResponseBody
    public OrgCompanyReDomain getEmployeeByCompanyCode(HttpServletRequest request,String companyCode){
        // Same lookup pattern as getCompanyByCode, but it attaches the employee list instead of
        // departments and groups.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".getEmployeeByCompanyCode", "companyCode is null");
            return null;
        }
        //获取机构服务及所属员工信息
        String tenantCode=this.getTenantCode(request);
        OrgCompanyReDomain orgCompany = orgCompanyServiceRepository.getCompanyByCode(tenantCode,companyCode);
        if (null == orgCompany) {
            logger.error(CODE + ".getEmployeeByCompanyCode", "orgCompany is null");
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("companyCode",orgCompany.getCompanyCode());
        map.put("tenantCode",tenantCode);
        // Employees are filtered only by company code and tenant code; the list is attached when
        // non-null.
        List<OrgEmployeeReDomain> employeeList = orgEmployeeServiceRepository.queryEmployeePage(map).getList();
        if (null!=employeeList){
            orgCompany.setEmployeeList(employeeList);
        }
        return orgCompany;
    }

    /**
     * 根据code获取员工信息
     *
     * @return
     */
    @RequestMapping(value = "getEmployeeByCompanyCodeByC.json", name = "根据code获取公司下所有员工")
    @ResponseBody
    public SupQueryResult getEmployeeByCompanyCodeByC(HttpServletRequest request, HttpServletResponse response, String employeeName){
        // The company comes from the current-company helper, not from a parameter, so this lists
        // employees of whichever company is current for the caller.
        String companyCode = this.getCompanyCodeByNow(request, response);
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".getEmployeeByCompanyCodeByC", "companyCode is null");
            return null;
        }
        //获取机构服务及所属员工信息
        String tenantCode=this.getTenantCode(request);
        OrgCompanyReDomain orgCompany = orgCompanyServiceRepository.getCompanyByCode(tenantCode,companyCode);
        if (null == orgCompany) {
            logger.error(CODE + ".getEmployeeByCompanyCodeByC", "orgCompany is null");
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("companyCode",orgCompany.getCompanyCode());
        map.put("tenantCode",tenantCode);
        // The name filter is added only when a non-blank name is sent; otherwise every employee of
        // the company is listed.
        if (!StringUtils.isBlank(employeeName)) {
            map.put("employeeName", employeeName);
        }
        List<OrgEmployeeReDomain> employeeList = orgEmployeeServiceRepository.queryEmployeePage(map).getList();
        if (null==employeeList){
            logger.error(CODE + ".getEmployeeByCompanyCodeByC", "employeeList is null");
            return null;
        }
        List<Map<String, Object>> empInfoList=new ArrayList<Map<String, Object>>();
        // Makes one user-info lookup per employee, so 20 employees cost 20 extra repository calls.
        // Each entry pairs the employee record with its userinfoCoid, or null when the lookup
        // returns nothing.
        for (OrgEmployeeReDomain orgEmployeeReDomain : employeeList) {
            UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByUserCode(orgEmployeeReDomain.getUserCode());
            Map<String, Object> empInfo=new HashMap<String, Object>();
            empInfo.put("orgEmployeeReDomain",orgEmployeeReDomain);
            empInfo.put("userinfoCoid",null == umUserinfoReDomainBean ? null : umUserinfoReDomainBean.getUserinfoCoid());
            empInfoList.add(empInfo);
        }

        if (null==empInfoList){
            logger.error(CODE + ".getEmployeeByCompanyCodeByC", "empInfoList is null");
            return null;
        }

        // Only the list is set on the returned result; it is built here, not taken from the
        // employee query.
        SupQueryResult supQueryResult =new SupQueryResult();
        supQueryResult.setList(empInfoList);
        return supQueryResult;
    }

    /**
     * 根据code更新公司下员工职位
     *
     * @return
     */
    @RequestMapping(value = "updateCompanyEmp.json", name = "根据code更新公司下员工职位")
    @ResponseBody
    public HtmlJsonReBean updateCompanyEmp(HttpServletRequest request,String companyCode,String positionCode,String positionName,String employeeCode) {
        // Only a null positionName is rejected. An empty string passes and takes the
        // non-administrator branch below.
        if (null==positionName) {
            logger.error(CODE + ".updateCompanyEmp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Choosing the 企业管理员 position links the employee to a user account through orgUsercode.
        // Any other position clears that link.
        if ("企业管理员".equals(positionName)){
            String tenantCode=this.getTenantCode(request);
            OrgCompanyReDomain orgCompany = orgCompanyServiceRepository.getCompanyByCode(tenantCode, companyCode);
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("employeeCode", employeeCode);
            // This map holds only employeeCode, with no tenant code, and it filters both the user
            // query and the employee query. The first employee match is used.
            List<UmUserReDomainBean> umUserReDomainBean = userServiceRepository.queryUserPage(param).getList();
            List<OrgEmployeeReDomain> orgEmployeeReDomainList = orgEmployeeServiceRepository.queryEmployeePage(param).getList();
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeReDomainList.get(0);
            // With no user for this employee yet, one is created. Its username and phone are the
            // employee's phone, its userPcode is the company's userinfoCode, its userType is 1,
            // and it carries the employeeCode.
            if (umUserReDomainBean.size()<1){
                UmUserDomainBean umUserDomainBean=new UmUserDomainBean();
                umUserDomainBean.setUserName(orgEmployeeReDomain.getEmployeePhone());
                umUserDomainBean.setUserPcode(orgCompany.getUserinfoCode());
                umUserDomainBean.setUserPhone(orgEmployeeReDomain.getEmployeePhone());
                umUserDomainBean.setUserType(1);
                umUserDomainBean.setTenantCode(tenantCode);
                umUserDomainBean.setEmployeeCode(employeeCode);
                HtmlJsonReBean htmlJsonReBean = userServiceRepository.saveUser(umUserDomainBean);
                if (null==htmlJsonReBean){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新公司下员工职位失败");
                }
                // The user list is queried again by employeeCode to read the userCode of the
                // account just saved, because the saveUser result is only checked for null.
                List<UmUserReDomainBean> umUserReDomainBeanList = userServiceRepository.queryUserPage(param).getList();
                UmUserReDomainBean umUserReDomainBeans = umUserReDomainBeanList.get(0);
                String userCode = umUserReDomainBeans.getUserCode();
                OrgEmployeeDomain orgEmployeeDomain=new OrgEmployeeDomain();
                orgEmployeeDomain.setEmployeeId(orgEmployeeReDomain.getEmployeeId());
                orgEmployeeDomain.setOrgUsercode(userCode);
                HtmlJsonReBean empInfo = orgEmployeeServiceRepository.updateEmployee(orgEmployeeDomain);
                if (null==empInfo){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新公司下员工职位失败");
                }
            }else {
                // An existing user is reused, taking the first match's userCode as the employee's
                // orgUsercode.
                UmUserReDomainBean umUserReDomainBeans = umUserReDomainBean.get(0);
                String userCode = umUserReDomainBeans.getUserCode();
                OrgEmployeeDomain orgEmployeeDomain=new OrgEmployeeDomain();
                orgEmployeeDomain.setEmployeeId(orgEmployeeReDomain.getEmployeeId());
                orgEmployeeDomain.setOrgUsercode(userCode);
                HtmlJsonReBean empInfo = orgEmployeeServiceRepository.updateEmployee(orgEmployeeDomain);
                if (null==empInfo){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新公司下员工职位失败");
                }
            }

        }else {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("employeeCode", employeeCode);
            List<OrgEmployeeReDomain> orgEmployeeReDomainList = orgEmployeeServiceRepository.queryEmployeePage(param).getList();
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeReDomainList.get(0);
            // Clears orgUsercode on the loaded employee record and writes the whole record back.
            orgEmployeeReDomain.setOrgUsercode(null);
            HtmlJsonReBean empInfo = orgEmployeeServiceRepository.updateEmployee(orgEmployeeReDomain);
            if (null==empInfo){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新公司下员工职位失败");
            }
        }

        // After the link change, the new position is written through updateCompany. The company
        // carries one employee entry holding only employeeCode, positionCode and positionName.
        OrgCompanyDomain orgCompanyDomain=new OrgCompanyDomain();
        OrgEmployeeDomain orgEmployeeDomain =new OrgEmployeeDomain();
        orgEmployeeDomain.setEmployeeCode(employeeCode);
        orgEmployeeDomain.setPositionCode(positionCode);
        orgEmployeeDomain.setPositionName(positionName);
        orgCompanyDomain.setCompanyCode(companyCode);
        List<OrgEmployeeDomain> orgEmployeeDomainList=new ArrayList<OrgEmployeeDomain>();
        orgEmployeeDomainList.add(orgEmployeeDomain);
        orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
        if (null == orgCompanyDomain) {
            logger.error(CODE + ".updateCompanyEmp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code again comes from the request, not from a parameter.
        orgCompanyDomain.setTenantCode(this.getTenantCode(request));
        return orgCompanyServiceRepository.updateCompany(orgCompanyDomain);
    }

    /**
     * Loads every user-info record and every user for the tenant, then looks for an exact match.
     * The name is checked first, so a clash there returns "商家已存在" before the phone is looked at. A
     * blank argument skips its check. With no clash, a default HtmlJsonReBean is returned.
     */
    public HtmlJsonReBean JudgeRegister(String userinfoCompname, String userPhone, String tenantCode) {
        Map<String, Object> param=new HashMap<String, Object>();
        param.put("tenantCode",tenantCode);
        if (StringUtils.isNotBlank(userinfoCompname)) {
            //商家名称是否唯一
            List<String> checkuserinfolist = new ArrayList<String>();
            SupQueryResult<UmUserinfoReDomainBean> UserinfoResult = userServiceRepository.queryUserinfoPage(param);
            List<UmUserinfoReDomainBean> userinfoList = UserinfoResult.getList();
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : userinfoList) {
               checkuserinfolist.add(umUserinfoReDomainBean.getUserinfoCompname());
            }
            if (checkuserinfolist.contains(userinfoCompname)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家已存在");
            }
        }
        if (StringUtils.isNotBlank(userPhone)) {
            List<String> checkuserlist = new ArrayList<String>();
            // The same tenant-only map is reused here, so this compares against every user in the
            // tenant, not just company owners.
            SupQueryResult<UmUserReDomainBean> UserResult = userServiceRepository.queryUserPage(param);
            List<UmUserReDomainBean> userList = UserResult.getList();
            for (UmUserReDomainBean userDomainBean : userList) {
                checkuserlist.add(userDomainBean.getUserPhone());
            }
            if (checkuserlist.contains(userPhone)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登陆手机号已经注册");
            }
        }
        return new HtmlJsonReBean();
    }
    /**
     * Call order matters: the company must be saved before positions can use its code, and
     * positions must exist before the employee can be given 总经理. Each step stops at the first
     * failure and returns an error bean, without undoing earlier steps in this method.
     */
    public HtmlJsonReBean saveCompanyByPosition(OrgCompanyDomain orgCompanyDomain,String tenantCode,String userinfoCode){
        if (null==orgCompanyDomain||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"操作失败");
        }
        // The company code is set to the userinfo code before saving. Later steps read the company
        // code back from the save result instead.
        orgCompanyDomain.setCompanyCode(userinfoCode);
        orgCompanyDomain.setUserinfoCode(userinfoCode);
        orgCompanyDomain.setTenantCode(tenantCode);
        // The founding employee is built from the registering user's real name and phone and is
        // saved as the only entry in the company's employee list.
        OrgEmployeeDomain orgEmployeeDomain =new OrgEmployeeDomain();
        orgEmployeeDomain.setEmployeeName(orgCompanyDomain.getUserRelname());
        orgEmployeeDomain.setEmployeePhone(orgCompanyDomain.getUserPhone());
        orgEmployeeDomain.setUserinfoCode(userinfoCode);
        orgEmployeeDomain.setTenantCode(tenantCode);
        Map<String, Object> usermap=new HashMap<String, Object>();
        usermap.put("userPcode",userinfoCode);
        usermap.put("tenantCode",tenantCode);
        // The first user whose userPcode equals the userinfo code is taken as the owner account.
        // The log tag says saveFacilitator even when saveCompany is the caller.
        List<UmUserReDomainBean> userList = userServiceRepository.queryUserPage(usermap).getList();
        if (null == userList || userList.size() <= 0) {
            logger.error(CODE + ".saveFacilitator", "userList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserReDomainBean umUserReDomainBean = userList.get(0);
        orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
        List<OrgEmployeeDomain> orgEmployeeDomainList=new ArrayList<OrgEmployeeDomain>();
        orgEmployeeDomainList.add(orgEmployeeDomain);
        orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
        // Same three-part check as for the user-info open. The result's dataObj text becomes the
        // companyCode used for positions and lookups.
        HtmlJsonReBean company = orgCompanyServiceRepository.saveCompany(orgCompanyDomain);
        if (null == company) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        if (!company.getSysRecode().equals("success")){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        String companyCode = company.getDataObj().toString();
        if (StringUtils.isBlank(companyCode)){
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        List<OrgPositionDomain> orgPositionList=new ArrayList<OrgPositionDomain>();
        // Four default positions are created. By index, the type and role code are: 0 gives "0"
        // and "1200001", 1 gives "0" and "1200003", 2 gives "1" and "1200002", 3 gives "1" and
        // "1200003". 销售员 appears twice, once with type "0" and once with type "1".
        String[] positionNames = {"总经理", "销售员", "主管", "销售员"};
        Collection positionList = Arrays.asList(positionNames);
        for (int i = 0; i <= positionList.size() - 1; i++) {
            OrgPositionDomain orgPositionDomain=new OrgPositionDomain();
            if (i == 0) {
                orgPositionDomain.setPositionType("0");
                orgPositionDomain.setRoleCode("1200001");
            } else if (i == 1) {
                orgPositionDomain.setPositionType("0");
                orgPositionDomain.setRoleCode("1200003");
            } else if (i == 2) {
                orgPositionDomain.setPositionType("1");
                orgPositionDomain.setRoleCode("1200002");
            } else {
                orgPositionDomain.setPositionType("1");
                orgPositionDomain.setRoleCode("1200003");
            }
            // Reads the name for index i from the list, so names line up with the type and role
            // chosen above.
            String positionName = positionList.toArray()[i].toString();
            orgPositionDomain.setCompanyCode(companyCode);
            orgPositionDomain.setPositionName(positionName);
            orgPositionDomain.setTenantCode(tenantCode);
            orgPositionList.add(orgPositionDomain);
        }
        // All four positions are saved in one batch call. The generated position codes are not in
        // this result, hence the query that follows.
        HtmlJsonReBean position = orgPositionServiceRepository.savePositionBatch(orgPositionList);
        if (null == position) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        if (!position.getSysRecode().equals("success")){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        // Reads back the 总经理 position of type "0" for this company to get its generated
        // positionCode.
        Map<String, Object> positionmap=new HashMap<String, Object>();
        positionmap.put("companyCode",companyCode);
        positionmap.put("positionType","0");
        positionmap.put("positionName","总经理");
        positionmap.put("tenantCode",tenantCode);
        List<OrgPositionReDomain> orgPosition = orgPositionServiceRepository.queryPositionPage(positionmap).getList();
        if (null != orgPosition && orgPosition.size() > 0) {
            OrgPositionReDomain orgPositionReDomain = orgPosition.get(0);
            Map<String, Object> employeemap=new HashMap<String, Object>();
            employeemap.put("companyCode",companyCode);
            employeemap.put("userCode",umUserReDomainBean.getUserCode());
            employeemap.put("tenantCode",tenantCode);
            // Finds the founding employee by company code and owner userCode, so the employee
            // saved with the company gets the position.
            List<OrgEmployeeReDomain> employeeList = orgEmployeeServiceRepository.queryEmployeePage(employeemap).getList();
            if (null != employeeList && employeeList.size() > 0) {
                OrgEmployeeReDomain orgEmployeeReDomain = employeeList.get(0);
                OrgEmployeeDomain orgEmployee=new OrgEmployeeDomain();
                orgEmployee.setEmployeeId(orgEmployeeReDomain.getEmployeeId());
                orgEmployee.setPositionName(orgPositionReDomain.getPositionName());
                orgEmployee.setPositionCode(orgPositionReDomain.getPositionCode());
                orgEmployee.setCompanyCode(companyCode);
                orgEmployee.setTenantCode(tenantCode);
                HtmlJsonReBean employee = orgEmployeeServiceRepository.updateEmployee(orgEmployee);
                if (null == employee) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                }
                if (!employee.getSysRecode().equals("success")){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                }
                // The owner user gets role code "1200001", the same role given to the 总经理 position
                // at index 0, and keeps the userinfo code as its parent. The result of this update
                // is what the save endpoint returns.
                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
                umUserDomainBean.setRoleCode("1200001");
                umUserDomainBean.setUserPcode(userinfoCode);
                umUserDomainBean.setTenantCode(tenantCode);
                return userServiceRepository.updateUser(umUserDomainBean);
            } else {
                // No matching employee, or no 总经理 position, returns the generic "null" error after
                // the company and positions have been saved.
                logger.error(CODE + ".saveFacilitator", "employeeList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
        } else {
            logger.error(CODE + ".saveFacilitator", "orgPosition is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    /**
     * 获取所有公司code
     *
     * @return
     */
    @RequestMapping(value = "getAllCompanyCode.json", name = "获取所有公司code")
    @ResponseBody
    public SupQueryResult<OrgCompanyReDomain> getAllCompanyCode(HttpServletRequest request) {
        // getCompanyCode yields a comma-separated list of codes; each code is looked up
        // separately.
        String json = this.getCompanyCode(request);
        if (null==json || StringUtils.isBlank(json)){
            logger.error(CODE + ".getAllCompanyCode", "json is null");
            return null;
        }
        String [] jsonSp = json.split(",");
        List<OrgCompanyReDomain> companyList=new ArrayList<OrgCompanyReDomain>();
        SupQueryResult<OrgCompanyReDomain> supQueryResult=new SupQueryResult<OrgCompanyReDomain>();
        // For "A,B" this makes two lookups and keeps every company whose dataState is not -1. The
        // tenant code is read again on each pass, with the same request each time.
        for (int i=0;i<jsonSp.length;i++){
            //获取机构服务信息，跳过已删除的机构
            String tenantCode=this.getTenantCode(request);
            OrgCompanyReDomain orgCompany = orgCompanyServiceRepository.getCompanyByCode(tenantCode,jsonSp[i]);
            if (-1!=orgCompany.getDataState()){
                companyList.add(orgCompany);
            }
        }
        supQueryResult.setList(companyList);
        return supQueryResult;
    }
    /**
     * 获取当前公司code
     * */
    @RequestMapping(value = "getCompanyCodeAndNow.json", name = "获取当前公司code")
    @ResponseBody
    public String getCompanyCodeAndNow(HttpServletRequest request,HttpServletResponse response) {
        // Returns the current company code as a plain string body.
        String companyCode = this.getCompanyCodeByNow(request,response);
        return companyCode;
    }
    /**
     * 设置当前公司code
     * */
    @RequestMapping(value = "setCompanyCodeAndNow.json", name = "设置当前公司code")
    @ResponseBody
    public Boolean setCompanyCodeAndNow(HttpServletRequest request,HttpServletResponse response,String companyCode) {
        // Passes the chosen code to the base helper and returns its Boolean status as the body.
        Boolean status = this.setCompanyCodeByNow(request,response,companyCode);
        return status;
    }
}
