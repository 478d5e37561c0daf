/*
 * Exposes HTTP JSON endpoints that list, create, update, enable, stop, fetch and delete positions,
 * delegating each to OrgPositionServiceRepository. Queries start from a parameter map built from
 * the request by the inherited assemMapParam, then add fixed filters before calling
 * queryPositionPage. Writes and reads stamp or check the tenant code from the request, so records
 * of another tenant are not returned or deleted here. Deleting a position and looking up positions
 * by user also query OrgEmployeeServiceRepository for employee records.
 */
package com.altelio.laser.controller.org.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgPositionServiceRepository;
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
 * 职位服务Controller
 */
@Controller
@RequestMapping(value = "/web/org/position", name = "职位服务")
public class orgPositionCon extends SpringmvcController {

    /**
     * Prefix for every log tag in this class; each error call appends the method name to it.
     */
    private static String CODE = "org.position.con";

    @Autowired
    private OrgPositionServiceRepository orgPositionServiceRepository;

    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;

    protected String getContext() {
        return "position";
    }

    /**
     * 查询职位分页
     *
     * @param request
     */
    @RequestMapping(value = "queryPositionPage.json", name = "查询职位服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgPositionReDomain> queryPositionPage(HttpServletRequest request) {
        // If assemMapParam returns null, the null map goes to queryPositionPage unchanged, without
        // the ordering and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Every paged query here sets both order and fuzzy to true; only the type and company
            // filters differ between endpoints.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return orgPositionServiceRepository.queryPositionPage(param);
    }

    /**
     * 查询公司下的职位
     *
     * @param request
     * @param companyCode
     */
    @RequestMapping(value = "queryCompanyPositionPage.json", name = "查询公司职位列表")
    @ResponseBody
    public SupQueryResult<OrgPositionReDomain> queryCompanyPositionPage(HttpServletRequest request,String companyCode) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // positionType "0" narrows results to company positions; the department and group
            // endpoints below use "1" and "2". Unlike those two, this method does not reject a
            // blank companyCode, so a null companyCode is put into the map as is.
            param.put("positionType", "0");
            param.put("companyCode", companyCode);
        }
        return orgPositionServiceRepository.queryPositionPage(param);
    }

    /**
     * 查询公司部门下的职位
     *
     * @param request
     * @param companyCode
     */
    @RequestMapping(value = "queryDepartPositionPage.json", name = "查询部门职位列表")
    @ResponseBody
    public SupQueryResult<OrgPositionReDomain> queryDepartPositionPage(HttpServletRequest request,String companyCode) {
        // A blank companyCode ends the call with a null body rather than an error bean, so the
        // client gets no ERRORCODE here.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryDepartPositionPage", "companyCode is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("positionType", "1");
            param.put("companyCode", companyCode);
        }
        return orgPositionServiceRepository.queryPositionPage(param);
    }

    /**
     * 查询公司群组下的职位
     *
     * @param request
     * @param companyCode
     */
    @RequestMapping(value = "queryGroupPositionPage.json", name = "查询群组职位列表")
    @ResponseBody
    public SupQueryResult<OrgPositionReDomain> queryGroupPositionPage(HttpServletRequest request,String companyCode) {

        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryGroupPositionPage", "companyCode is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("positionType", "2");
            param.put("companyCode", companyCode);
        }
        return orgPositionServiceRepository.queryPositionPage(param);
    }



    /**
     * 更新职位服务信息
     *
     * @param request
     * @param orgPositionDomain
     */
    @RequestMapping(value = "updatePosition.json", name = "更新职位服务")
    @ResponseBody
    public HtmlJsonReBean updatePosition(HttpServletRequest request, OrgPositionDomain orgPositionDomain) {
        if (null == orgPositionDomain) {
            this.logger.error(CODE + ".updatePosition", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and overwrites any value bound from the
        // submitted form, so a position is saved under the caller's tenant.
        orgPositionDomain.setTenantCode(getTenantCode(request));
        return this.orgPositionServiceRepository.updatePosition(orgPositionDomain);
    }

    /**
     * 更新职位状态信息
     *
     * @param positionId
     */
    @RequestMapping(value = "updatePositionState.json", name = "更新职位服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePositionState(String positionId) {
        if (StringUtils.isBlank(positionId)) {
            this.logger.error(CODE + ".updatePositionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric positionId. The two state
        // arguments are 0 then -1; stoppedPositionState passes them in the opposite order, -1 then
        // 0.
        return this.orgPositionServiceRepository.updatePositionState(Integer.valueOf(positionId), 0, -1);
    }

    /**
     * 停用职位
     *
     * @param positionId
     */
    @RequestMapping(value = "stoppedPositionState.json", name = "停用职位")
    @ResponseBody
    public HtmlJsonReBean stoppedPositionState(String positionId) {
        if (StringUtils.isBlank(positionId)) {
            this.logger.error(CODE + ".stoppedPositionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same call as updatePositionState with the two state values swapped.
        return this.orgPositionServiceRepository.updatePositionState(Integer.valueOf(positionId), -1, 0);
    }

    /**
     * 增加职位服务信息
     *
     * @param request
     * @param orgPositionDomain
     */
    @RequestMapping(value = "savePosition.json", name = "增加职位服务")
    @ResponseBody
    public HtmlJsonReBean savePosition(HttpServletRequest request, OrgPositionDomain orgPositionDomain) {
        if (null == orgPositionDomain) {
            this.logger.error(CODE + ".savePosition", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in updatePosition, the tenant code is taken from the request before saving, never
        // from the client.
        orgPositionDomain.setTenantCode(getTenantCode(request));
        return this.orgPositionServiceRepository.savePosition(orgPositionDomain);
    }


    /**
     * 获取职位服务信息
     *
     * @param positionId
     */
    @RequestMapping(value = "getPosition.json", name = "获取职位服务信息")
    @ResponseBody
    public OrgPositionReDomain getPosition(HttpServletRequest request, Integer positionId) {
        if (StringUtils.isBlank(positionId)) {
            this.logger.error(CODE + ".getPosition", "param is null");
            return null;
        }
        // The repository looks the position up by id alone, so the tenant check on the next line
        // is what limits results to the caller's tenant.
        OrgPositionReDomain orgPositionReDomain = this.orgPositionServiceRepository.getPosition(positionId);
        // A missing position and one owned by another tenant both yield null, so the caller cannot
        // tell the two cases apart.
        if (null == orgPositionReDomain || !getTenantCode(request).equals(orgPositionReDomain.getTenantCode())) {
            return null;
        }
        return orgPositionReDomain;
    }


    /**
     * 删除职位服务
     *
     * @param positionId
     */
    @RequestMapping(value = "deletePosition.json", name = "删除职位服务")
    @ResponseBody
    public HtmlJsonReBean deletePosition(HttpServletRequest request, Integer positionId) {
        if (StringUtils.isBlank(positionId)) {
            this.logger.error(CODE + ".deletePosition", "positionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The position is loaded first because its positionCode and tenantCode are needed for the
        // employee check below.
        OrgPositionReDomain orgPositionReDomain = orgPositionServiceRepository.getPosition(positionId);
        if (null == orgPositionReDomain) {
            this.logger.error(CODE + ".savePosition", "orgPositionReDomain is null");
            return null;
        }
        // Deletion of another tenant's position stops here with an error bean, while a missing
        // position above returns a null body.
        if (!getTenantCode(request).equals(orgPositionReDomain.getTenantCode())) {
            this.logger.error(CODE + ".deletePosition", "tenantCode mismatch");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Employees are matched on the position's own code and tenant, so an employee in another
        // tenant with the same position code does not block deletion.
        Map<String, Object> positionmap = new HashMap<>();
        positionmap.put("positionCode", orgPositionReDomain.getPositionCode());
        positionmap.put("tenantCode", orgPositionReDomain.getTenantCode());
        // getList is called directly on the query result, so this line assumes queryEmployeePage
        // never returns null.
        List<OrgEmployeeReDomain> employeeList = orgEmployeeServiceRepository.queryEmployeePage(positionmap).getList();
        // Any matching employee blocks the delete with the message that the position still has
        // employees; only an empty or null list lets deletion proceed.
        if (null != employeeList && !employeeList.isEmpty()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该职位还有员工");
        }

        return this.orgPositionServiceRepository.deletePosition(positionId);
    }

    /**
     * 根据UserCode查询所属公司职位列表
     *
     * @param request
     * @param userCode
     */
    @RequestMapping(value = "queryPositionByUserCode.json", name = "根据UserCode查找所属公司职位")
    @ResponseBody
    public SupQueryResult<OrgPositionReDomain> queryPositionByUserCode(HttpServletRequest request, String userCode) {
        if (StringUtils.isBlank(userCode)) {
            this.logger.error(CODE + ".updatePositionState", "param is null");
            return null;
        }
        // The tenant code is read once and used for both the employee lookup and the position
        // query.
        String tenantCode = getTenantCode(request);

        Map<String, Object> usermap = new HashMap<>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        List<OrgEmployeeReDomain> employeebyuser = orgEmployeeServiceRepository.queryEmployeePage(usermap).getList();
        if (null != employeebyuser && employeebyuser.size() > 0) {
            // Only the first employee record is used; if a user has records in several companies,
            // positions of the first one's company alone are returned.
            OrgEmployeeReDomain orgEmployeeReDomain = employeebyuser.get(0);

            Map<String, Object> companyCodemap = new HashMap<>();
            companyCodemap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
            // Restricts the result to company positions (type "0"), matching
            // queryCompanyPositionPage. The map holds no order or fuzzy flags, unlike the
            // request-based queries above.
            companyCodemap.put("positionType", "0");

            companyCodemap.put("tenantCode", tenantCode);
            return this.orgPositionServiceRepository.queryPositionPage(companyCodemap);

        }
        // Reached when the user has no employee record in this tenant; the endpoint then returns a
        // null body.
        this.logger.error(CODE + ".queryEmployeeByUserCode", "employeebyuser is null");
        return null;
    }


}
