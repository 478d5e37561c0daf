/*
 * Wraps the remote calls for the goods records of an auction, using one PostParamMap per call
 * named eq.eqAuctionGoods plus the method. Arguments are added either as plain values or as JSON,
 * and the map is sent through the inherited htmlIBaseService. getAuctionGoods decodes an
 * EqAuctionGoodsReDomain, the page query returns EqAuctionGoodsDomain rows, and writes return an
 * HtmlJsonReBean. No state is shared between methods.
 */
package com.altelio.laser.controller.facade.eq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGoodsDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 询价生产资源进度服务接口
 */
@Repository
public class EqAuctionGoodsServiceRepository extends SupperFacade {

    /**
     * 保存竞价商品
     */
    public HtmlJsonReBean saveAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGoods.saveAuctionGoods");
        // The goods record is added as one JSON parameter; update sends the same type under the
        // same key.
        pmap.putParamToJson("eqAuctionGoodsDomain", eqAuctionGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价商品
     */
    public EqAuctionGoodsReDomain getAuctionGoods(Integer auctionGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGoods.getAuctionGoods");
        // Get, delete and the state update all send the id under auctionGoodsId.
        pmap.putParam("auctionGoodsId", auctionGoodsId);
        return htmlIBaseService.senReObject(pmap, EqAuctionGoodsReDomain.class);
    }

    /**
     * 修改竞价商品
     */
    public HtmlJsonReBean updateAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGoods.updateAuctionGoods");
        pmap.putParamToJson("eqAuctionGoodsDomain", eqAuctionGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价商品
     */
    public HtmlJsonReBean deleteAuctionGoods(Integer auctionGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGoods.deleteAuctionGoods");
        pmap.putParam("auctionGoodsId", auctionGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询竞价商品
     */
    public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGoods.queryAuctionGoodsPage");
        pmap.putParamToJson("map", map);
        // Each row of the page is decoded as EqAuctionGoodsDomain, not as the Re type.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionGoodsDomain.class);
    }

    /**
     * 修改竞价商品状态
     */
    public HtmlJsonReBean updateAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGoods.updateAuctionGoodsState");
        pmap.putParam("auctionGoodsId", auctionGoodsId);
        // Both the intended dataState and the oldDataState are sent, and any extra fields go in
        // map as JSON.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
