/*
 * Forwards employee operations to a remote service under routes prefixed org.orgEmployee. Each
 * method packs its arguments into a new PostParamMap and sends it through the inherited
 * htmlIBaseService. It uses sendMesReBean for save, update, delete and state change, senReObject
 * for lookups by id or code, and sendReSupObject for the paged query. Lookups decode into
 * OrgEmployeeReDomain, while writes take OrgEmployeeDomain.
 */
package com.altelio.laser.controller.facade.org.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 员工服务接口
 */
@Repository
public class OrgEmployeeServiceRepository extends SupperFacade {

    /**
     * queryEmployeePage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.queryEmployeePage");
        // The filter map is sent unchanged as one JSON parameter. Its keys are neither added nor
        // validated here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
    }

    /**
     * updateEmployee
     * @param orgEmployeeDomain orgEmployeeDomain
     * @return 结果
     */
    public HtmlJsonReBean updateEmployee(OrgEmployeeDomain orgEmployeeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.updateEmployee");
        // updateEmployee and saveEmployee differ only in their route. Both send the domain object
        // under the same key, orgEmployeeDomain.
        pmap.putParamToJson("orgEmployeeDomain", orgEmployeeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveEmployee
     * @param orgEmployeeDomain orgEmployeeDomain
     * @return 结果
     */
    public HtmlJsonReBean saveEmployee(OrgEmployeeDomain orgEmployeeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.saveEmployee");
        pmap.putParamToJson("orgEmployeeDomain", orgEmployeeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getEmployeeByCode
     * @param tenantCode 租户ID
     * @param employeeCode 员工代码
     * @return 结果
     */
    public OrgEmployeeReDomain getEmployeeByCode(String tenantCode, String employeeCode) {
        // Lookup by code needs both the tenant code and the employee code. Unlike getEmployee, it
        // does not use the numeric id.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.getEmployeeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("employeeCode", employeeCode);
        return htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
    }

    /**
     * deleteEmployee
     * @param employeeId employeeId
     * @return 结果
     */
    public HtmlJsonReBean deleteEmployee(Integer employeeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.deleteEmployee");
        // Only the id is sent. There is no existence check or confirmation before the delete
        // request.
        pmap.putParam("employeeId", employeeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getEmployee
     * @param employeeId employeeId
     * @return 结果
     */
    public OrgEmployeeReDomain getEmployee(Integer employeeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.getEmployee");
        pmap.putParam("employeeId", employeeId);
        // Lookup by id decodes into the same OrgEmployeeReDomain type as getEmployeeByCode, so
        // callers get one type from either path.
        return htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
    }

    /**
     * updateEmployeeState
     * @param employeeId employeeId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateEmployeeState(Integer employeeId, Integer dataState, Integer oldDataState) {
        // The new and old states are passed through as given. This method neither compares them
        // nor rejects nulls.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgEmployee.updateEmployeeState");
        pmap.putParam("employeeId", employeeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
