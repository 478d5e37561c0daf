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
     * saveSkuStore
     * @param rsSkuStoreDomain rsSkuStoreDomain
     * @return 结果
     */
    public HtmlJsonReBean saveSkuStore(RsSkuStoreDomain rsSkuStoreDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.saveSkuStore");
        pmap.putParamToJson("rsSkuStoreDomain", rsSkuStoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getSkuStore
     * @param skuStoreId skuStoreId
     * @return 结果
     */
    public RsSkuStoreReDomain getSkuStore(Integer skuStoreId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.getSkuStore");
        pmap.putParam("skuStoreId", skuStoreId);
        return (RsSkuStoreReDomain) htmlIBaseService.senReObject(pmap, RsSkuStoreReDomain.class);
    }

    /**
     * updateSkuStore
     * @param rsSkuStoreDomain rsSkuStoreDomain
     * @return 结果
     */
    public HtmlJsonReBean updateSkuStore(RsSkuStoreDomain rsSkuStoreDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.updateSkuStore");
        pmap.putParamToJson("rsSkuStoreDomain", rsSkuStoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteSkuStore
     * @param skuStoreId skuStoreId
     * @return 结果
     */
    public HtmlJsonReBean deleteSkuStore(Integer skuStoreId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.deleteSkuStore");
        pmap.putParam("skuStoreId", skuStoreId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * querySkuStorePage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsSkuStoreReDomain> querySkuStorePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.querySkuStorePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuStoreReDomain.class);
    }

    /**
     * updateSkuStoreState
     * @param skuStoreId skuStoreId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateSkuStoreState(Integer skuStoreId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.skuStore.updateSkuStoreState");
        pmap.putParam("skuStoreId", skuStoreId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
