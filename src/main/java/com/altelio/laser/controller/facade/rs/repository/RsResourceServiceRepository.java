/*
 * Forwards batch shelve and sold-out requests for resources and batch SKUs to a remote service
 * through the htmlIBaseService inherited from SupperFacade. Each method puts its id list into a
 * PostParamMap built with an operation key that repeats the method name. It sends the map with
 * sendMesReBean and returns the HtmlJsonReBean it gets back as is. No state is kept between calls,
 * so the methods can be called in any order.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import java.util.List;
import org.springframework.stereotype.Repository;

/**
 * 资源服务接口
 */
@Repository
public class RsResourceServiceRepository extends SupperFacade {

    /**
     * sendUpdateSoldOutGoods
     * @param idShelList idShelList
     * @return 结果
     */
    public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> idShelList) {
        // The list goes in under the key idShelList here, but under idList in the shelve calls.
        // These keys travel with the request, so renaming one changes what the far side receives.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsResource.sendUpdateSoldOutGoods");
        pmap.putParamToJson("idShelList", idShelList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendUpdateShelveGoods
     * @param idList idList
     * @return 结果
     */
    public HtmlJsonReBean sendUpdateShelveGoods(List<Integer> idList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsResource.sendUpdateShelveGoods");
        pmap.putParamToJson("idList", idList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendUpdateSoldOutBatchSku
     * @param idShelList idShelList
     * @return 结果
     */
    public HtmlJsonReBean sendUpdateSoldOutBatchSku(List<Integer> idShelList) {
        // The batch SKU calls reuse the same parameter names as the resource calls above; only the
        // operation key passed to PostParamMap tells them apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsResource.sendUpdateSoldOutBatchSku");
        pmap.putParamToJson("idShelList", idShelList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendUpdateShelveBatchSku
     * @param idList idList
     * @return 结果
     */
    public HtmlJsonReBean sendUpdateShelveBatchSku(List<Integer> idList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsResource.sendUpdateShelveBatchSku");
        pmap.putParamToJson("idList", idList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
