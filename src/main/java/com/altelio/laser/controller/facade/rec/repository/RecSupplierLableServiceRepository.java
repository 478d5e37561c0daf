/*
 * Forwards operations on supplier label records as remote calls on "rec.supplierLable." routes
 * through the inherited htmlIBaseService. Each method packs its arguments into a new PostParamMap
 * and returns the service's reply. Scalar keys use the spelling "supplierlableCode" and
 * "supplierlableId". No fields are held, so the methods share no state and need no call order.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierLableDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierLableReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 需求标签库-供方标签服务Repository接口
 */
@Repository
public class RecSupplierLableServiceRepository extends SupperFacade {

    /**
     * 根据需求标签库-供方标签编号和租户编号修改状态
     */
    public HtmlJsonReBean updateSupplierLableStateByCode(String tenantCode, String supplierlableCode, Integer dataState, Integer oldDataState, Map<String, Object> upState) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.updateSupplierLableStateByCode");
        // Tenant code and label code identify the record, and the state pair and upState map go
        // with them.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("supplierlableCode", supplierlableCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", upState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据<需求标签库-供方标签>ID修改需求标签库-供方标签
     */
    public HtmlJsonReBean updateSupplierLable(RecSupplierLableDomain recSupplierLableDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.updateSupplierLable");
        // Update and save send the same RecSupplierLableDomain type under the same key, and only
        // the route tells them apart.
        pmap.putParamToJson("recSupplierLableDomain", recSupplierLableDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新增：需求标签库-供方标签
     */
    public HtmlJsonReBean saveSupplierLable(RecSupplierLableDomain recSupplierLableDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.saveSupplierLable");
        pmap.putParamToJson("recSupplierLableDomain", recSupplierLableDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述：查询分页列表
     */
    public SupQueryResult<RecSupplierLableReDomain> querySupplierLablePage(Map<String, Object> map) {
        // The query map is passed through under "map", and the reply is read as a paged result of
        // RecSupplierLableReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.querySupplierLablePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RecSupplierLableReDomain.class);
    }

    /**
     * 根据需求标签库-供方标签编号和租户删除
     */
    public HtmlJsonReBean deleteSupplierLableByCode(String tenantCode, String supplierlableCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.deleteSupplierLableByCode");
        // Delete by code uses the same tenant and code pair as getSupplierLableByCode.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("supplierlableCode", supplierlableCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据<需求标签库-供方标签>ID修改状态
     */
    public HtmlJsonReBean updateSupplierLableState(Integer supplierlableId, Integer dataState, Integer oldDataState, Map<String, Object> upState) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.updateSupplierLableState");
        // The numeric id replaces the tenant and code pair, and the rest of the payload matches
        // the by-code state change.
        pmap.putParam("supplierlableId", supplierlableId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", upState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据需求标签库-供方标签编号和租户获取数据
     */
    public RecSupplierLableReDomain getSupplierLableByCode(String tenantCode, String supplierlableCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.getSupplierLableByCode");
        // The reply is cast to RecSupplierLableReDomain, the same class passed to senReObject.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("supplierlableCode", supplierlableCode);
        return (RecSupplierLableReDomain) htmlIBaseService.senReObject(pmap, RecSupplierLableReDomain.class);
    }

    /**
     * 根据<需求标签库-供方标签>ID删除需求标签库-供方标签
     */
    public HtmlJsonReBean deleteSupplierLable(Integer supplierlableId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.deleteSupplierLable");
        // Only the id is sent, and the outcome returns in an HtmlJsonReBean.
        pmap.putParam("supplierlableId", supplierlableId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据<需求标签库-供方标签>ID查询信息
     */
    public RecSupplierLableReDomain getSupplierLable(Integer supplierlableId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.getSupplierLable");
        pmap.putParam("supplierlableId", supplierlableId);
        return (RecSupplierLableReDomain) htmlIBaseService.senReObject(pmap, RecSupplierLableReDomain.class);
    }

    /**
     * 新增：需求标签库-供方标签 批量
     */
    public HtmlJsonReBean saveSupplierLableBatch(List<RecSupplierLableDomain> recSupplierLableDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.supplierLable.saveSupplierLableBatch");
        // All labels in the list go out in one request under "recSupplierLableDomainList".
        pmap.putParamToJson("recSupplierLableDomainList", recSupplierLableDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
