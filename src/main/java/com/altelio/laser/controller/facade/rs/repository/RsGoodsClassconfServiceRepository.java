/*
 * Wraps three remote calls for virtual category configuration: delete by tenant and category code,
 * batch save, and paged query. Each method builds a PostParamMap with a route under
 * rs.goodsClassconf, adds its arguments and hands the map to the inherited htmlIBaseService. The
 * delete and save calls return the service's HtmlJsonReBean unchanged. The paged query has the
 * service build its rows as RsGoodsClassconfReDomain. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassconfDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassconfReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品虚拟分类配置服务接口
 */
@Repository
public class RsGoodsClassconfServiceRepository extends SupperFacade {

    /**
     * 根据虚拟分类代码删除商品虚拟分类配置
     * @param tenantCode 租户
     * @param goodsClassCode 代码
     * @return 结果
     */
    public HtmlJsonReBean deleteByGoodsClassCode(String tenantCode, String goodsClassCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClassconf.deleteByGoodsClassCode");
        // The request carries the tenant code and the category code as two separate plain
        // parameters.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("goodsClassCode", goodsClassCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存商品虚拟分类配置
     * @param rsGoodsClassconfDomainList 信息列表
     * @return 结果
     */
    public HtmlJsonReBean saveGoodsClassconfBatch(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClassconf.saveGoodsClassconfBatch");
        // The whole list is added under one key through putParamToJson, so every element travels
        // in a single request rather than in one call each.
        pmap.putParamToJson("rsGoodsClassconfDomainList", rsGoodsClassconfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品虚拟分类配置
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsGoodsClassconfReDomain> queryGoodsClassconfPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClassconf.queryGoodsClassconfPage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and the class argument tells
        // sendReSupObject what type to build for each row of the page.
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassconfReDomain.class);
    }
}
