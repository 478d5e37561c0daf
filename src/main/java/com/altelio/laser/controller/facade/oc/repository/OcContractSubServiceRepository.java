/*
 * Gives controller code remote create, read, update, delete, paging and state-change calls for
 * multiple-payment records, all under the oc.contractSub operation prefix. Each method fills a
 * fresh PostParamMap with its arguments and passes it to the inherited htmlIBaseService. The send
 * method follows from the result needed: sendMesReBean for writes that return an HtmlJsonReBean,
 * senReObject for a single OcContractSubReDomain, and sendReSupObject for a page of them. Records
 * are addressed either by the numeric contractSubId or by the pair tenantCode and contractSubCode.
 * No fields are kept, so the calls are independent of one another.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 多次付款服务
 */
@Repository
public class OcContractSubServiceRepository extends SupperFacade {

    /**
     * 增加多次付款
     * @param ocContractSubDomain ocContractSubDomain
     */
    public HtmlJsonReBean saveContractSub(OcContractSubDomain ocContractSubDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.saveContractSub");
        // The whole domain object travels as one entry under the key ocContractSubDomain;
        // updateContractSub uses the same key, so save and update differ only in the operation
        // name.
        pmap.putParamToJson("ocContractSubDomain", ocContractSubDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 取一条多次付款
     * @param contractSubId contractSubId
     */
    public OcContractSubReDomain getContractSub(Integer contractSubId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.getContractSub");
        pmap.putParam("contractSubId", contractSubId);
        // The cast and the class argument both name OcContractSubReDomain, so a change to one
        // needs the same change to the other.
        return (OcContractSubReDomain) htmlIBaseService.senReObject(pmap, OcContractSubReDomain.class);
    }

    /**
     * 更新多次付款
     * @param ocContractSubDomain ocContractSubDomain
     */
    public HtmlJsonReBean updateContractSub(OcContractSubDomain ocContractSubDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.updateContractSub");
        pmap.putParamToJson("ocContractSubDomain", ocContractSubDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除多次付款
     * @param contractSubId contractSubId
     */
    public HtmlJsonReBean deleteContractSub(Integer contractSubId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.deleteContractSub");
        // Deletion here is by id only; this class offers a code-based variant for state updates
        // and lookups but not for delete.
        pmap.putParam("contractSubId", contractSubId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询多次付款
     * @param map map
     */
    public SupQueryResult<OcContractSubReDomain> queryContractSubPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.queryContractSubPage");
        // Paging and filter criteria all travel inside the caller's map, and
        // OcContractSubReDomain.class gives the element type of the returned SupQueryResult.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractSubReDomain.class);
    }

    /**
     * 更新多次付款状态
     * @param contractSubId contractSubId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     */
    public HtmlJsonReBean updateContractSubState(Integer contractSubId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.updateContractSubState");
        pmap.putParam("contractSubId", contractSubId);
        // The new dataState and oldDataState are sent as two separate Integer parameters; being
        // boxed types, either one may be null.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is added through putParamToJson under the key map, next to the scalar
        // keys.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按代码取一条多次付款
     * @param tenantCode tenantCode
     * @param contractSubCode contractSubCode
     */
    public OcContractSubReDomain getContractSubByCode(String tenantCode, String contractSubCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.getContractSubByCode");
        // Unlike getContractSub, this lookup sends the tenant and the code as two plain keys in
        // place of an id; the reply is cast in the same way.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractSubCode", contractSubCode);
        return (OcContractSubReDomain) htmlIBaseService.senReObject(pmap, OcContractSubReDomain.class);
    }

    /**
     * 按代码更新多次付款状态
     * @param tenantCode tenantCode
     * @param contractSubCode contractSubCode
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     */
    public HtmlJsonReBean updateContractSubStateByCode(String tenantCode, String contractSubCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.updateContractSubStateByCode");
        // The parameters are the same as in updateContractSubState, except that the id is replaced
        // by tenantCode together with contractSubCode.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractSubCode", contractSubCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
