/*
 * Wraps remote calls for auction price records. Each method fills a PostParamMap for one route and
 * passes it to the inherited htmlIBaseService. Three reply shapes are used: a scalar BigDecimal
 * for the current min and max price, a SupQueryResult page or single AtAuctionPriceReDomain for
 * stored records, and a plain List of PriceBigDataReDomain from getForList. Saving goes to a route
 * under at.atAuctiondtBase, while the other methods use at.atAuctionPrice.
 */
package com.altelio.laser.controller.facade.atp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.at.domain.PriceBigDataReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 竞价出价流水服务接口
 */
@Repository
public class AtpAuctionPriceServiceRepository extends SupperFacade {

    /**
     * 分页查询竞价出价
     */
    public SupQueryResult<AtAuctionPriceReDomain> queryatAuctionPricePage(Map<String, Object> map) {
        // The query map is sent whole as the JSON parameter map. The reply is paged as
        // AtAuctionPriceReDomain rows.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.queryatAuctionPricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionPriceReDomain.class);
    }

    /**
     * getMinPriceNow
     */
    public BigDecimal getMinPriceNow(String tenantCode, String auctionCode, String auctionGinfoCode) {
        // The three codes are sent as separate scalar parameters, and senReObject maps the reply
        // straight onto a BigDecimal. The caller gets the number itself rather than a wrapper
        // bean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.getMinPriceNow");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        pmap.putParam("auctionGinfoCode", auctionGinfoCode);
        return htmlIBaseService.senReObject(pmap, BigDecimal.class);
    }

    /**
     * getMaxPriceNow
     */
    public BigDecimal getMaxPriceNow(String tenantCode, String auctionCode, String auctionGinfoCode) {
        // Takes the same three codes as getMinPriceNow but sends them to the getMaxPriceNow route.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.getMaxPriceNow");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        pmap.putParam("auctionGinfoCode", auctionGinfoCode);
        return htmlIBaseService.senReObject(pmap, BigDecimal.class);
    }

    /**
     * 保存竞价出价
     */
    public HtmlJsonReBean saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) {
        // This route sits under at.atAuctiondtBase, unlike every other method in this class, which
        // uses at.atAuctionPrice. Any change to the save handler must be made on that service.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctiondtBase.saveatAuctionPrice");
        pmap.putParamToJson("atAuctionPriceDomain", atAuctionPriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价出价
     */
    public AtAuctionPriceReDomain getatAuctionPrice(Integer auctionPriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.getatAuctionPrice");
        // Fetches by the numeric id alone, with no tenant code sent.
        pmap.putParam("auctionPriceId", auctionPriceId);
        return htmlIBaseService.senReObject(pmap, AtAuctionPriceReDomain.class);
    }

    /**
     * 修改竞价出价
     */
    public HtmlJsonReBean updateatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.updateatAuctionPrice");
        pmap.putParamToJson("atAuctionPriceDomain", atAuctionPriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价出价
     */
    public HtmlJsonReBean deleteatAuctionPrice(Integer auctionPriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.deleteatAuctionPrice");
        pmap.putParam("auctionPriceId", auctionPriceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改竞价出价状态
     */
    public HtmlJsonReBean updateatAuctionPriceState(Integer auctionPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Sends the new and old dataState as distinct parameters next to the id, with the extra
        // map serialised as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.updateatAuctionPriceState");
        pmap.putParam("auctionPriceId", auctionPriceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryJJPriceBigData
     */
    public List<PriceBigDataReDomain> queryJJPriceBigData(Map<String, Object> map) {
        // Filters travel as one JSON map parameter.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionPrice.queryJJPriceBigData");
        pmap.putParamToJson("map", map);
        // getForList returns a plain List without the paging wrapper used by
        // queryatAuctionPricePage.
        return htmlIBaseService.getForList(pmap, PriceBigDataReDomain.class);
    }

}
