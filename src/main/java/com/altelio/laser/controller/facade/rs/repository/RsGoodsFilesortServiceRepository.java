/*
 * Forwards create, read, update, delete, paged-query and state-change calls for goods image
 * categories to the remote service. Every method builds a PostParamMap with a route under
 * rs.goodsFilesort, attaches its arguments and sends the map through the inherited
 * htmlIBaseService. Domain objects and query maps go in through putParamToJson, and ids and states
 * go in through putParam. Writes return an HtmlJsonReBean, the page query returns a typed
 * SupQueryResult, and the single read returns a cast RsGoodsFilesortReDomain.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFilesortDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFilesortReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品图片分类服务接口
 */
@Repository
public class RsGoodsFilesortServiceRepository extends SupperFacade {

    /**
     * 分页查询商品图片分类
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.queryGoodsFilesortPage");
        // Rows of the page are built as RsGoodsFilesortReDomain, the same type that
        // getGoodsFilesort returns.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFilesortReDomain.class);
    }

    /**
     * 保存商品图片分类
     * @param rsGoodsFilesortDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.saveGoodsFilesort");
        pmap.putParamToJson("rsGoodsFilesortDomain", rsGoodsFilesortDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品图片分类
     * @param goodsFilesortId 物理id
     * @return 结果
     */
    public RsGoodsFilesortReDomain getGoodsFilesort(Integer goodsFilesortId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.getGoodsFilesort");
        pmap.putParam("goodsFilesortId", goodsFilesortId);
        // The result is cast to RsGoodsFilesortReDomain. A null passes through the cast, while a
        // non-null value of any other type would throw ClassCastException.
        return (RsGoodsFilesortReDomain) htmlIBaseService.senReObject(pmap, RsGoodsFilesortReDomain.class);
    }

    /**
     * 修改商品图片分类
     * @param rsGoodsFilesortDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.updateGoodsFilesort");
        pmap.putParamToJson("rsGoodsFilesortDomain", rsGoodsFilesortDomain);
        // The key is the same one saveGoodsFilesort uses, so only the route string tells the two
        // calls apart.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品图片分类
     * @param goodsFilesortId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteGoodsFilesort(Integer goodsFilesortId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.deleteGoodsFilesort");
        pmap.putParam("goodsFilesortId", goodsFilesortId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改商品图片分类状态
     * @param goodsFilesortId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateGoodsFilesortState(Integer goodsFilesortId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.updateGoodsFilesortState");
        // The new state and the old state go into the request as separate parameters beside the
        // id. Swapping dataState and oldDataState at a call site would request the reverse
        // transition.
        pmap.putParam("goodsFilesortId", goodsFilesortId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
