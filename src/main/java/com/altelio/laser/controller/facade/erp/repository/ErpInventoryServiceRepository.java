/*
 * Client-side gateway for inventory records that declares no fields of its own. Each method builds
 * a PostParamMap named after a remote operation under erp.erpInventory, adds its arguments and
 * hands the map to the inherited htmlIBaseService. Domain objects, lists and filter maps are added
 * with putParamToJson, while ids and state values go in with putParam. Writes return the service's
 * HtmlJsonReBean as it comes back. Reads pass ErpInventoryReDomain so the reply is mapped onto
 * that type, either as one record or as a SupQueryResult page.
 */
package com.altelio.laser.controller.facade.erp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.erp.domain.ErpInventoryDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpInventoryReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * erp即时库存服务接口
 */
@Repository
public class ErpInventoryServiceRepository extends SupperFacade {

    /**
     * 保存erp即时库存
     * @param erpInventoryDomain erp即时库存
     * @return 保存结果
     */
    public HtmlJsonReBean saveErpInventory(ErpInventoryDomain erpInventoryDomain) {
        // The string passed here selects the remote action, and a mistyped name is not caught at
        // compile time. The save and batch-save methods differ only in this name and in the
        // parameter key.
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.saveErpInventory");
        pmap.putParamToJson("erpInventoryDomain", erpInventoryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存erp即时库存
     * @param erpInventoryDomainList 集合
     * @return 保存结果
     */
    public HtmlJsonReBean saveErpInventoryBatch(List<ErpInventoryDomain> erpInventoryDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.saveErpInventoryBatch");
        // The whole list is serialized as one JSON value under a single key, so the batch travels
        // in one request rather than one call per item.
        pmap.putParamToJson("erpInventoryDomainList", erpInventoryDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取erp即时库存
     * @param erpInventoryId 物理id
     * @return erp即时库存
     */
    public ErpInventoryReDomain getErpInventory(Integer erpInventoryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.getErpInventory");
        pmap.putParam("erpInventoryId", erpInventoryId);
        // Passing the class lets the service map the reply onto ErpInventoryReDomain instead of
        // returning a generic HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, ErpInventoryReDomain.class);
    }

    /**
     * 修改erp即时库存
     * @param erpInventoryDomain erp即时库存
     * @return 修改结果
     */
    public HtmlJsonReBean updateErpInventory(ErpInventoryDomain erpInventoryDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.updateErpInventory");
        pmap.putParamToJson("erpInventoryDomain", erpInventoryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除erp即时库存
     * @param erpInventoryId 物理id
     * @return 删除结果
     */
    public HtmlJsonReBean deleteErpInventory(Integer erpInventoryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.deleteErpInventory");
        pmap.putParam("erpInventoryId", erpInventoryId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询erp即时库存
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ErpInventoryReDomain> queryErpInventoryPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.queryErpInventoryPage");
        pmap.putParamToJson("map", map);
        // The keys inside map are not read here; they travel as one JSON value, and the reply
        // comes back wrapped in a SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap, ErpInventoryReDomain.class);
    }

    /**
     * 根据物理id修改erp即时库存状态
     * @param erpInventoryId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 修改结果
     */
    public HtmlJsonReBean updateErpInventoryState(Integer erpInventoryId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpInventory.updateErpInventoryState");
        // The new and the old state are both sent as plain parameters and the extra map as JSON.
        // This method does not compare or validate the two states itself.
        pmap.putParam("erpInventoryId", erpInventoryId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
