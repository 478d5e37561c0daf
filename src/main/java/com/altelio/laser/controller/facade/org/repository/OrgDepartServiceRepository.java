/*
 * Forwards department and department-employee operations to a remote service under routes prefixed
 * org.orgDepart. Each method builds a fresh PostParamMap, adds its arguments, and sends it through
 * the inherited htmlIBaseService. It uses sendMesReBean for writes and deletes, senReObject for
 * single records, and sendReSupObject for paged queries. The class keeps no fields of its own, so
 * calls share no state here. Department records and department-employee records travel as separate
 * domain types, and the latter have both single and batch saves.
 */
package com.altelio.laser.controller.facade.org.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgDepartDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 部门服务接口
 */
@Repository
public class OrgDepartServiceRepository extends SupperFacade {

    /**
     * queryDepartempPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OrgDepartempReDomain> queryDepartempPage(Map<String,Object> map) {
        // Route names here use the org.orgDepart prefix, not org.company as in the company
        // repository. A method copied between these classes therefore needs its route changed too.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.queryDepartempPage");
        pmap.putParamToJson("map", map);
        // Each page entry is decoded as OrgDepartempReDomain, the class passed as the second
        // argument.
        return htmlIBaseService.sendReSupObject(pmap, OrgDepartempReDomain.class);
    }

    /**
     * queryDepartPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OrgDepartReDomain> queryDepartPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.queryDepartPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgDepartReDomain.class);
    }

    /**
     * saveDepartempBatch
     * @param orgdepartList orgdepartList
     * @return 结果
     */
    public HtmlJsonReBean saveDepartempBatch(List<OrgDepartempDomain> orgdepartList) {
        // The whole list goes out as one JSON parameter in a single call, not one request per
        // element. There is no size check, so an empty list is still sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.saveDepartempBatch");
        pmap.putParamToJson("orgdepartList", orgdepartList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateDepartemp
     * @param orgDepartempDomain orgDepartempDomain
     * @return 结果
     */
    public HtmlJsonReBean updateDepartemp(OrgDepartempDomain orgDepartempDomain) {
        // The whole domain object is sent. This method builds no partial update from it.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.updateDepartemp");
        pmap.putParamToJson("orgDepartempDomain", orgDepartempDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateDepart
     * @param orgDepartDomain orgDepartDomain
     * @return 结果
     */
    public HtmlJsonReBean updateDepart(OrgDepartDomain orgDepartDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.updateDepart");
        pmap.putParamToJson("orgDepartDomain", orgDepartDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateDepartState
     * @param departId departId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateDepartState(Integer departId, Integer dataState, Integer oldDataState) {
        // The department id goes out with the new and old state values. The company, employee,
        // group and position repositories use the same three-parameter shape.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.updateDepartState");
        pmap.putParam("departId", departId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveDepart
     * @param orgDepartDomain orgDepartDomain
     * @return 结果
     */
    public HtmlJsonReBean saveDepart(OrgDepartDomain orgDepartDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.saveDepart");
        pmap.putParamToJson("orgDepartDomain", orgDepartDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getDepart
     * @param departId departId
     * @return 结果
     */
    public OrgDepartReDomain getDepart(Integer departId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.getDepart");
        pmap.putParam("departId", departId);
        return htmlIBaseService.senReObject(pmap, OrgDepartReDomain.class);
    }

    /**
     * deleteDepart
     * @param departId departId
     * @return 结果
     */
    public HtmlJsonReBean deleteDepart(Integer departId) {
        // Delete sends only the id. No existence check is made here before sending.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.deleteDepart");
        pmap.putParam("departId", departId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveDepartemp
     * @param orgDepartempDomain orgDepartempDomain
     * @return 结果
     */
    public HtmlJsonReBean saveDepartemp(OrgDepartempDomain orgDepartempDomain) {
        // Saves a single department-employee record, alongside the list form saveDepartempBatch.
        // The two send JSON under different parameter names.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.saveDepartemp");
        pmap.putParamToJson("orgDepartempDomain", orgDepartempDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getDepartByCode
     * @param tenantCode 租户ID
     * @param companyCode 公司代码
     * @return 结果
     */
    public OrgDepartDomain getDepartByCode(String tenantCode, String companyCode) {
        // The department is looked up by tenant code and a parameter named companyCode, both sent
        // as plain parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.getDepartByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("companyCode", companyCode);
        // This lookup decodes into OrgDepartDomain, whereas getDepart decodes into
        // OrgDepartReDomain, so the two lookups return different types.
        return htmlIBaseService.senReObject(pmap, OrgDepartDomain.class);
    }

    /**
     * deleteDepartempByCode
     * @param tenantCode 租户ID
     * @param departempCode departempCode
     * @return 结果
     */
    public HtmlJsonReBean deleteDepartempByCode(String tenantCode, String departempCode) {
        // Department-employee entries are deleted by tenant code and departemp code, not by
        // numeric id as deleteDepart does.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.orgDepart.deleteDepartempByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("departempCode", departempCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
