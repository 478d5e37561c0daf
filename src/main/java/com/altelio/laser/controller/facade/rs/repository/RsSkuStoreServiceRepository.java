/*
 * Wraps remote create, read, update, delete, state-change and paged-query calls for stock detail
 * records, sending each through the htmlIBaseService inherited from SupperFacade. Every method
 * builds a PostParamMap from an operation key in the rs.skuStore group and adds its arguments. Ids
 * and states go in as plain values; domain objects and maps go in through putParamToJson. Writes
 * return the HtmlJsonReBean from sendMesReBean, getSkuStore returns a mapped RsSkuStoreReDomain,
 * and the paged query returns a SupQueryResult.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSkuStoreDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuStoreReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品明细流水服务接口
 */
@Repository
public class RsSkuStoreServiceRepository extends SupperFacade {

    /**
     * 保存商品明细流水
     * @param rsSkuStoreDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveSkuStore(RsSkuStoreDomain rsSkuStoreDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.saveSkuStore");
        // saveSkuStore and updateSkuStore send the same key, rsSkuStoreDomain. Only the operation
        // key decides whether the record is created or changed.
        pmap.putParamToJson("rsSkuStoreDomain", rsSkuStoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品明细流水
     * @param skuStoreId 物理id
     * @return 结果
     */
    public RsSkuStoreReDomain getSkuStore(Integer skuStoreId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.getSkuStore");
        // The id is sent as a plain value and the reply is mapped into RsSkuStoreReDomain.
        pmap.putParam("skuStoreId", skuStoreId);
        return (RsSkuStoreReDomain) htmlIBaseService.senReObject(pmap, RsSkuStoreReDomain.class);
    }

    /**
     * 修改商品明细流水
     * @param rsSkuStoreDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateSkuStore(RsSkuStoreDomain rsSkuStoreDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.updateSkuStore");
        pmap.putParamToJson("rsSkuStoreDomain", rsSkuStoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品明细流水
     * @param skuStoreId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteSkuStore(Integer skuStoreId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.deleteSkuStore");
        // Deletion takes only the id; no state or domain object is sent with it.
        pmap.putParam("skuStoreId", skuStoreId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品明细流水
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsSkuStoreReDomain> querySkuStorePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.querySkuStorePage");
        pmap.putParamToJson("map", map);
        // Paging and filter values have to be entries in map, because the method has no other
        // query arguments.
        return htmlIBaseService.sendReSupObject(pmap, RsSkuStoreReDomain.class);
    }

    /**
     * 根据物理id修改商品明细流水状态
     * @param skuStoreId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 结果
     */
    public HtmlJsonReBean updateSkuStoreState(Integer skuStoreId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.updateSkuStoreState");
        // The id and both state values go in as plain parameters. The method does not compare
        // dataState with oldDataState itself.
        pmap.putParam("skuStoreId", skuStoreId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is sent as one parameter alongside the id and states, so any further
        // conditions the caller needs go in there.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
