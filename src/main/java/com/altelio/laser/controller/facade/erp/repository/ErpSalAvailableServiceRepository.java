/*
 * Client-side gateway for sales-available records. Each method names an operation under
 * erp.erpSalAvailable in a PostParamMap, adds its arguments and sends the map through the
 * inherited htmlIBaseService. Saves and updates send ErpSalAvailableDomain, while the get and page
 * queries map replies onto ErpSalAvailableReDomain, which adds creation and modification times, a
 * memo and a data state. Writes return the service's HtmlJsonReBean unchanged. The class declares
 * no fields, so it sets no call order of its own.
 */
package com.altelio.laser.controller.facade.erp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.erp.domain.ErpSalAvailableDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpSalAvailableReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * erp销售可发量服务接口
 */
@Repository
public class ErpSalAvailableServiceRepository extends SupperFacade {

    /**
     * 保存erp销售可发量
     * @param erpSalAvailableDomain erp销售可发量
     * @return 保存结果
     */
    public HtmlJsonReBean saveErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.saveErpSalAvailable");
        // The domain object is serialized as JSON under the key erpSalAvailableDomain. The key and
        // the operation name together make up the request, so renaming either one changes what is
        // sent.
        pmap.putParamToJson("erpSalAvailableDomain", erpSalAvailableDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存erp销售可发量
     * @param erpSalAvailableDomainList 集合
     * @return 保存结果
     */
    public HtmlJsonReBean saveErpSalAvailableBatch(List<ErpSalAvailableDomain> erpSalAvailableDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.saveErpSalAvailableBatch");
        pmap.putParamToJson("erpSalAvailableDomainList", erpSalAvailableDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取erp销售可发量
     * @param erpSalAvailableId 物理id
     * @return erp销售可发量
     */
    public ErpSalAvailableReDomain getErpSalAvailable(Integer erpSalAvailableId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.getErpSalAvailable");
        pmap.putParam("erpSalAvailableId", erpSalAvailableId);
        // senReObject maps the reply onto ErpSalAvailableReDomain, so the returned object carries
        // audit fields that the saved base type lacks.
        return htmlIBaseService.senReObject(pmap, ErpSalAvailableReDomain.class);
    }

    /**
     * 修改erp销售可发量
     * @param erpSalAvailableDomain erp销售可发量
     * @return 修改结果
     */
    public HtmlJsonReBean updateErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.updateErpSalAvailable");
        pmap.putParamToJson("erpSalAvailableDomain", erpSalAvailableDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除erp销售可发量
     * @param erpSalAvailableId 物理id
     * @return 删除结果
     */
    public HtmlJsonReBean deleteErpSalAvailable(Integer erpSalAvailableId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.deleteErpSalAvailable");
        pmap.putParam("erpSalAvailableId", erpSalAvailableId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询erp销售可发量
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ErpSalAvailableReDomain> queryErpSalAvailablePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.queryErpSalAvailablePage");
        pmap.putParamToJson("map", map);
        // The filter and paging keys in map are not read here; they travel as one JSON value, and
        // the reply is wrapped in a SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap, ErpSalAvailableReDomain.class);
    }

    /**
     * 根据物理id修改erp销售可发量状态
     * @param erpSalAvailableId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 修改结果
     */
    public HtmlJsonReBean updateErpSalAvailableState(Integer erpSalAvailableId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("erp.erpSalAvailable.updateErpSalAvailableState");
        // The id and both state values go in as plain parameters and the extra map as JSON. This
        // method does not compare dataState with oldDataState.
        pmap.putParam("erpSalAvailableId", erpSalAvailableId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
