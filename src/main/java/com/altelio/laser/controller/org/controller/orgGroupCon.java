/*
 * Spring MVC controller that serves JSON endpoints under /web/org/group to list, create, update,
 * enable or disable, fetch and delete groups, and to set the position of an employee inside a
 * group. Each handler checks its input, adds the tenant or company code through helpers inherited
 * from SpringmvcController (getTenantCode, getCompanyCodeByNow, assemMapParam), and then hands the
 * work to OrgGroupServiceRepository. Paged queries start from a map built from the request and add
 * ordering and fuzzy-match flags. Creating a group through saveGroupAndSaveUser first opens a
 * user-info record through UserServiceRepository, and the new group takes that record's code.
 * updateGroupEmp links or unlinks a user account on the employee's group membership according to
 * the position name, then writes the new position.
 */
package com.altelio.laser.controller.org.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgGroupDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgGroupServiceRepository;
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

@Controller
@RequestMapping(value = "/web/org/group", name = "群组服务")
public class orgGroupCon extends SpringmvcController {

    /**
     * Prefix for log keys; each error log joins it with the handler's name.
     */
    private static String CODE = "org.group.con";
    /**
     * Used only by saveGroupAndSaveUser and updateGroupEmp, to open user-info records and to query
     * or save user accounts.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Every group and group-employee read or write in this controller goes through this
     * repository.
     */
    @Autowired
    private OrgGroupServiceRepository orgGroupServiceRepository;

    @Override
    protected String getContext() {
        return "group";
    }

    @RequestMapping(value = "queryGroupPage.json", name = "查询群组服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgGroupReDomain> queryGroupPage(HttpServletRequest request) {
        // The flags are added only when assemMapParam returns a map; a null map goes to the
        // repository as it is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // order and fuzzy are both set to true in every paged query of this controller.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgGroupServiceRepository.queryGroupPage(param);
    }

    @RequestMapping(value = "saveGroupAndSaveUser.json", name = "增加群组服务")
    @ResponseBody
    public HtmlJsonReBean saveGroupAndSaveUser(HttpServletRequest request, OrgGroupDomain orgGroupDomain) {
        // A missing bound object gives an error bean with message "null" and no exception.
        if (null == orgGroupDomain) {
            logger.error(CODE + ".saveGroupAndSaveUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // The user-info request takes its company name from the group name and gets fixed quality
        // "buy" and type 2.
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserinfoCompname(orgGroupDomain.getGroupName());
        umUserDomainBean.setUserinfoQuality("buy");
        umUserDomainBean.setUserinfoType(2);
        umUserDomainBean.setTenantCode(tenantCode);
        // The code of the new user-info record is read from dataObj as a string.
        HtmlJsonReBean userinfo = userServiceRepository.sendOpenUserinfo(umUserDomainBean);
        String userinfoCode = userinfo.getDataObj().toString();
        // A blank code stops the flow before saveGroup, so no group is written.
        if (StringUtils.isBlank(userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加群组失败");
        }
        // One code serves as both group code and user-info code: if dataObj is "U100", both fields
        // become "U100".
        orgGroupDomain.setGroupCode(userinfoCode);
        orgGroupDomain.setUserinfoCode(userinfoCode);
        orgGroupDomain.setTenantCode(getTenantCode(request));
        return orgGroupServiceRepository.saveGroup(orgGroupDomain);
    }
    /**
     * Unlike saveGroupAndSaveUser, no user-info record is opened here, so groupCode and
     * userinfoCode are only what the bound form holds.
     */
    @RequestMapping(value = "saveGroup.json", name = "增加群组服务")
    @ResponseBody
    public HtmlJsonReBean saveGroup(HttpServletRequest request, OrgGroupDomain orgGroupDomain) {
        if (null == orgGroupDomain) {
            logger.error(CODE + ".saveGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and replaces any tenantCode the client
        // sent.
        orgGroupDomain.setTenantCode(getTenantCode(request));
        return orgGroupServiceRepository.saveGroup(orgGroupDomain);
    }

    @RequestMapping(value = "updateGroup.json", name = "更新群组服务")
    @ResponseBody
    public HtmlJsonReBean updateGroup(HttpServletRequest request, OrgGroupDomain orgGroupDomain) {
        if (null == orgGroupDomain) {
            logger.error(CODE + ".updateGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgGroupDomain.setTenantCode(getTenantCode(request));
        return orgGroupServiceRepository.updateGroup(orgGroupDomain);
    }

    /**
     * Same body as updateGroup, mapped to its own URL.
     */
    @RequestMapping(value = "updateGroupByC.json", name = "更新群组服务")
    @ResponseBody
    public HtmlJsonReBean updateGroupByC(HttpServletRequest request, OrgGroupDomain orgGroupDomain) {
        if (null == orgGroupDomain) {
            logger.error(CODE + ".updateGroupByC", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgGroupDomain.setTenantCode(getTenantCode(request));
        return orgGroupServiceRepository.updateGroup(orgGroupDomain);
    }

    @RequestMapping(value = "queryEmployeeByGroupCode.json", name = "根据群组Code查询部门下所属员工信息")
    @ResponseBody
    public SupQueryResult<OrgGroupempReDomain> queryEmployeeByGroupCode(HttpServletRequest request, String groupCode) {
        // A blank groupCode returns null and runs no query.
        if (StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".queryEmployeeByGroupCode", "groupCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        // put replaces any groupCode entry that assemMapParam may already have placed in the map.
        param.put("groupCode", groupCode);
        param.put("order", true);
        param.put("fuzzy", true);
        SupQueryResult<OrgGroupempReDomain> supQueryResult = orgGroupServiceRepository.queryGroupempPage(param);
        return supQueryResult;
    }

    /**
     * Same query as queryEmployeeByGroupCode, mapped to its own URL.
     */
    @RequestMapping(value = "queryEmployeeByGroupCodeByC.json", name = "根据群组Code查询部门下所属员工信息")
    @ResponseBody
    public SupQueryResult<OrgGroupempReDomain> queryEmployeeByGroupCodeByC(HttpServletRequest request, String groupCode) {
        if (StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".queryEmployeeByGroupCodeByC", "groupCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("groupCode", groupCode);
        param.put("order", true);
        param.put("fuzzy", true);
        return orgGroupServiceRepository.queryGroupempPage(param);
    }

    @RequestMapping(value = "updateGroupState.json", name = "更新群组服务状态")
    @ResponseBody
    public HtmlJsonReBean updateGroupState(String groupId) {
        if (StringUtils.isBlank(groupId)) {
            logger.error(CODE + ".updateGroupState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // groupId is parsed with Integer.valueOf, so text that is not numeric throws
        // NumberFormatException. The two numbers are passed as 0 then -1; stoppedGroupState passes
        // them in reverse order.
        return orgGroupServiceRepository.updateGroupState(Integer.valueOf(groupId), 0, -1);
    }

    @RequestMapping(value = "stoppedGroupState.json", name = "停用群组")
    @ResponseBody
    public HtmlJsonReBean stoppedGroupState(String groupId) {
        if (StringUtils.isBlank(groupId)) {
            logger.error(CODE + ".updateGroupState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same call as updateGroupState with the two state arguments swapped (-1, 0).
        return orgGroupServiceRepository.updateGroupState(Integer.valueOf(groupId), -1, 0);
    }

    @RequestMapping(value = "queryGroupPageByGS.json", name = "根据公司Code查询群组服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgGroupReDomain> queryGroupPageByGS(HttpServletRequest request, String companyCode) {
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryGroupPageByGS", "companyCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("companyCode", companyCode);
        param.put("order", true);
        param.put("fuzzy", true);
        return orgGroupServiceRepository.queryGroupPage(param);
    }

    @RequestMapping(value = "queryGroupPageByC.json", name = "根据公司Code查询群组服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgGroupReDomain> queryGroupPageByC(HttpServletRequest request, HttpServletResponse response, String groupName) {
        // Here the company code comes from getCompanyCodeByNow using the request and response, not
        // from a request parameter.
        String companyCode = getCompanyCodeByNow(request, response);
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryGroupPageByC", "companyCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("companyCode", companyCode);
        param.put("order", true);
        param.put("fuzzy", true);
        // A blank groupName adds no name filter, so every group of the company is paged.
        if (!StringUtils.isBlank(groupName)) {
            param.put("groupName", groupName);
        }
        return orgGroupServiceRepository.queryGroupPage(param);
    }

    /**
     * Same query as queryGroupPageByGS, mapped to its own URL.
     */
    @RequestMapping(value = "queryGroupPageByYG.json", name = "员工列表根据公司Code查询群组服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgGroupReDomain> queryGroupPageByYG(HttpServletRequest request, String companyCode) {
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryGroupPageByGS", "companyCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("companyCode", companyCode);
        param.put("order", true);
        param.put("fuzzy", true);
        return orgGroupServiceRepository.queryGroupPage(param);
    }

    @RequestMapping(value = "getGroup.json", name = "获取群组服务信息")
    @ResponseBody
    public OrgGroupReDomain getGroup(Integer groupId) {
        // The isBlank guard runs before the lookup; when it rejects groupId, null is returned.
        if (StringUtils.isBlank(groupId)) {
            logger.error(CODE + ".getGroup", "param is null");
            return null;
        }
        return orgGroupServiceRepository.getGroup(groupId);
    }

    @RequestMapping(value = "deleteGroup.json", name = "删除群组服务")
    @ResponseBody
    public HtmlJsonReBean deleteGroup(Integer groupId) {
        // When the guard rejects groupId, an error bean is returned and nothing is deleted.
        if (StringUtils.isBlank(groupId)) {
            logger.error(CODE + ".deleteGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgGroupServiceRepository.deleteGroup(groupId);
    }

    /**
     * Works in two steps. First it sets the account link on the employee's group membership: for
     * the fixed administrator position name it links a user account, creating one if needed, and
     * for any other name it clears the link. Then it writes the position code and name.
     */
    @RequestMapping(value = "updateGroupEmp.json", name = "根据code更新群组下员工职位")
    @ResponseBody
    public HtmlJsonReBean updateGroupEmp(HttpServletRequest request, String companyCode, String positionCode, String positionName, String employeeCode) {
        // Only positionName is checked; companyCode, positionCode and employeeCode go to the
        // repositories as received.
        if (null == positionName) {
            logger.error(CODE + ".updateGroupEmp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if ("群组管理员".equals(positionName)) {
            String tenantCode = getTenantCode(request);
            // The group is found by tenant and companyCode, and its groupCode becomes the parent
            // code of any user created below.
            OrgGroupDomain orgGroupDomain = orgGroupServiceRepository.getGroupByCode(tenantCode, companyCode);
            // This map, holding only employeeCode, filters both the user query and the
            // group-employee query.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("employeeCode", employeeCode);
            List<UmUserReDomainBean> umUserReDomainBean = userServiceRepository.queryUserPage(param).getList();

            List<OrgGroupempReDomain> orgGroupempReDomainList = orgGroupServiceRepository.queryGroupempPage(param).getList();
            // Needs at least one membership row for the employee; get(0) on an empty list throws
            // IndexOutOfBoundsException. Only the first row is used.
            OrgGroupempReDomain orgGroupempReDomain = orgGroupempReDomainList.get(0);

            // The employee has no user account yet, so one is created and then linked.
            if (umUserReDomainBean.size() < 1) {
                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                // The user name joins employee name and membership group code: "emp" and "G01"
                // give "empG01".
                umUserDomainBean.setUserName(orgGroupempReDomain.getEmployeeName() + orgGroupempReDomain.getGroupCode());
                umUserDomainBean.setUserPcode(orgGroupDomain.getGroupCode());
                umUserDomainBean.setUserType(1);
                umUserDomainBean.setTenantCode(tenantCode);
                umUserDomainBean.setEmployeeCode(employeeCode);
                // A null result returns an error before the membership is touched.
                HtmlJsonReBean htmlJsonReBean = userServiceRepository.saveUser(umUserDomainBean);
                if (null == htmlJsonReBean) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新群组下员工职位失败");
                }
                // The user query runs again with the same employeeCode filter to read the code of
                // the user just saved, since saveUser's result is not read for it.
                List<UmUserReDomainBean> umUserReDomainBeanList = userServiceRepository.queryUserPage(param).getList();
                UmUserReDomainBean umUserReDomainBeans = umUserReDomainBeanList.get(0);
                String userCode = umUserReDomainBeans.getUserCode();
                OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
                // The update names the membership row by groupempId and sets only orgUsercode,
                // which links the account to that row.
                orgGroupempDomain.setGroupempId(orgGroupempReDomain.getGroupempId());
                orgGroupempDomain.setOrgUsercode(userCode);
                HtmlJsonReBean empInfo = orgGroupServiceRepository.updateGroupemp(orgGroupempDomain);
                if (null == empInfo) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新群组下员工职位失败");
                }
            } else {
                // An existing account is reused; the first match is linked.
                UmUserReDomainBean umUserReDomainBeans = umUserReDomainBean.get(0);
                String userCode = umUserReDomainBeans.getUserCode();
                OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
                orgGroupempDomain.setGroupempId(orgGroupempReDomain.getGroupempId());
                orgGroupempDomain.setOrgUsercode(userCode);
                HtmlJsonReBean empInfo = orgGroupServiceRepository.updateGroupemp(orgGroupempDomain);
                if (null == empInfo) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新群组下员工职位失败");
                }

            }
        } else {
            // For any position other than the administrator one, the membership row loses its
            // account link.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("employeeCode", employeeCode);
            List<OrgGroupempReDomain> orgDepartempReDomainList = orgGroupServiceRepository.queryGroupempPage(param).getList();
            OrgGroupempReDomain orgGroupempReDomain = orgDepartempReDomainList.get(0);
            // The fetched row is sent back whole with orgUsercode set to null; whether null is
            // written depends on updateGroupemp.
            orgGroupempReDomain.setOrgUsercode(null);
            HtmlJsonReBean empInfo = orgGroupServiceRepository.updateGroupemp(orgGroupempReDomain);
            if (null == empInfo) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "根据code更新群组下员工职位失败");
            }
        }
        // Runs after both branches. This update holds employeeCode, companyCode and the position
        // fields but no groupempId.
        OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
        orgGroupempDomain.setEmployeeCode(employeeCode);
        orgGroupempDomain.setPositionCode(positionCode);
        orgGroupempDomain.setPositionName(positionName);
        orgGroupempDomain.setCompanyCode(companyCode);
        if (null == orgGroupempDomain) {
            logger.error(CODE + ".updateDepartEmp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The result of this last update is the response; earlier updates only decide early error
        // returns.
        return orgGroupServiceRepository.updateGroupemp(orgGroupempDomain);
    }

}
