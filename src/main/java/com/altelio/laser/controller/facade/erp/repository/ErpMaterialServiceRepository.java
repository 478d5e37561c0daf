/*
 * Client-side gateway for material records, built the same way as the inventory one. Each method
 * names an operation under erp.erpMaterial in a PostParamMap, adds its arguments and sends the map
 * through the inherited htmlIBaseService. Writes return the service's HtmlJsonReBean. Reads map
 * the reply onto ErpMaterialReDomain, as one record, a SupQueryResult page or a plain List. Unlike
 * the inventory and sales-available gateways, the state update here takes no extra map argument.
 */
package com.altelio.laser.controller.facade.erp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.erp.domain.ErpMaterialDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpMaterialReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * erp物料服务接口
 */
@Repository
public class ErpMaterialServiceRepository extends SupperFacade {

    /**
     * 保存erp物料
     * @param erpMaterialDomain erp物料
     * @return 保存结果
     */
    public HtmlJsonReBean saveErpMaterial(ErpMaterialDomain erpMaterialDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.saveErpMaterial");
        pmap.putParamToJson("erpMaterialDomain", erpMaterialDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存erp物料
     * @param erpMaterialDomainList 集合
     * @return 保存结果
     */
    public HtmlJsonReBean saveErpMaterialBatch(List<ErpMaterialDomain> erpMaterialDomainList) {
        // The list is serialized as one JSON value, so the batch goes out as a single request.
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.saveErpMaterialBatch");
        pmap.putParamToJson("erpMaterialDomainList", erpMaterialDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取erp物料
     * @param erpMaterialId 物理id
     * @return erp物料
     */
    public ErpMaterialReDomain getErpMaterial(Integer erpMaterialId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.getErpMaterial");
        pmap.putParam("erpMaterialId", erpMaterialId);
        return htmlIBaseService.senReObject(pmap, ErpMaterialReDomain.class);
    }

    /**
     * 修改erp物料
     * @param erpMaterialDomain erp物料
     * @return 修改结果
     */
    public HtmlJsonReBean updateErpMaterial(ErpMaterialDomain erpMaterialDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.updateErpMaterial");
        pmap.putParamToJson("erpMaterialDomain", erpMaterialDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除erp物料
     * @param erpMaterialId 物理id
     * @return 删除结果
     */
    public HtmlJsonReBean deleteErpMaterial(Integer erpMaterialId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.deleteErpMaterial");
        pmap.putParam("erpMaterialId", erpMaterialId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询erp物料
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ErpMaterialReDomain> queryErpMaterialPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.queryErpMaterialPage");
        pmap.putParamToJson("map", map);
        // sendReSupObject wraps the results in a SupQueryResult page. queryExistMaterialList below
        // instead uses getForList on a separate operation and returns a bare List.
        return htmlIBaseService.sendReSupObject(pmap, ErpMaterialReDomain.class);
    }

    /**
     * 根据物理id修改erp物料状态
     * @param erpMaterialId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 修改结果
     */
    public HtmlJsonReBean updateErpMaterialStatus(Integer erpMaterialId, Integer dataState, Integer oldDataState) {
        // The Java method name ends in Status but the operation it calls ends in State, so a
        // search for either name alone finds only one side of the call.
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.updateErpMaterialState");
        pmap.putParam("erpMaterialId", erpMaterialId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询平台已有的erp物料
     * @param map 参数
     * @return erp物料列表
     */
    public List<ErpMaterialReDomain> queryExistMaterialList(Map<String, Object> map) {
        // The operation sent is queryErpMaterialList, a name not built from
        // queryExistMaterialList. The filter map is sent as JSON, and its keys are not read here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpMaterial.queryErpMaterialList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, ErpMaterialReDomain.class);
    }
}
