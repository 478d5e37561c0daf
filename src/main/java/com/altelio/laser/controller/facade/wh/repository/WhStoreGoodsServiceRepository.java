/*
 * Sends stock goods operations to the remote service through the inherited htmlIBaseService.
 * queryStoreSkuPage passes a filter map and gets back a SupQueryResult of WhStoreSkuReDomain rows.
 * saveGoodsToStoreGoods passes one WhStoreGoodsDomain, SKU list included, and gets back an
 * HtmlJsonReBean. Both methods build a PostParamMap named by an operation code and add a single
 * parameter through putParamToJson.
 */
package com.altelio.laser.controller.facade.wh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wh.domain.WhStoreGoodsDomain;
import com.altelio.laser.controller.facade.wh.domain.WhStoreSkuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 库存商品服务接口
 */
@Repository
public class WhStoreGoodsServiceRepository extends SupperFacade {

    /**
     * 查询库存商品（queryStoreSkuPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.queryStoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
    }

    /**
     * 保存库存商品（saveGoodsToStoreGoods）
     * @param whStoreGoodsDomain whStoreGoodsDomain
     * @return 结果
     */
    public HtmlJsonReBean saveGoodsToStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.saveGoodsToStoreGoods");
        // Only this one parameter is added, so everything the save needs must already be set on
        // whStoreGoodsDomain before the call.
        pmap.putParamToJson("whStoreGoodsDomain", whStoreGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
