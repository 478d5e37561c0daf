/*
 * Sends two remote requests under the rs.rsGoodsRtag route prefix: a paged tag query that returns
 * typed RsGoodsRtagReDomain rows, and a stock request that returns the raw HtmlJsonReBean. Both
 * send through the inherited htmlIBaseService and keep no state of their own.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRtagReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品标签服务接口
 */
@Repository
public class RsGoodsRtagServiceRepository extends SupperFacade {

    /**
     * queryGoodsRtagPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsGoodsRtagReDomain> queryGoodsRtagPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsGoodsRtag.queryGoodsRtagPage");
        // The whole filter map goes in under the single key map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsRtagReDomain.class);
    }

    /**
     * stockGetNewStockById
     * @param tenantCode 租户ID
     * @param skuNums skuNums
     * @param area area
     * @return 结果
     */
    public HtmlJsonReBean stockGetNewStockById(String tenantCode, String skuNums, String area) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsGoodsRtag.stockGetNewStockById");
        // The three arguments go in as plain strings under their own keys. skuNums travels as one
        // String value, not as a list.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuNums", skuNums);
        pmap.putParam("area", area);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
