/*
 * Forwards auction price operations to a remote service through the htmlIBaseService inherited
 * from SupperFacade. Every method builds a PostParamMap named by a dotted API code, adds ids and
 * codes with putParam and adds domain objects, lists or query maps with putParamToJson, so those
 * reach the remote side as JSON text. Writes return the HtmlJsonReBean from sendMesReBean, single
 * values come from senReObject and are cast, pages come from sendReSupObject as a SupQueryResult,
 * and the list query casts what senReList returns. The class declares no fields of its own.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionPriceDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.ats.domain.PriceBigDataReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AtsAuctionPriceServiceRepository extends SupperFacade {

    /**
     * Identifies the record by the pair tenantCode and auctionPriceCode rather than by the numeric
     * id that deleteatAuctionPrice sends.
     */
    public HtmlJsonReBean deleteatAuctionPriceByCode(String tenantCode, String auctionPriceCode) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.deleteatAuctionPriceByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("auctionPriceCode", auctionPriceCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * The whole list is serialized into one JSON parameter, so the batch goes out in a single
     * request rather than one call per element.
     */
    public HtmlJsonReBean saveatAuctionPriceBatch(List<AtAuctionPriceDomain> atAuctionPriceDomainList) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.saveatAuctionPriceBatch");
        postParamMap.putParamToJson("atAuctionPriceDomainList", atAuctionPriceDomainList);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    public HtmlJsonReBean updateatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.updateatAuctionPrice");
        postParamMap.putParamToJson("atAuctionPriceDomain", atAuctionPriceDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * The caller's map is forwarded as JSON without changes, so any filter and paging keys must
     * already be in it. Passing AtAuctionPriceReDomain.class gives the page its element type.
     */
    public SupQueryResult<AtAuctionPriceReDomain> queryatAuctionPricePage(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.queryatAuctionPricePage");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(postParamMap, AtAuctionPriceReDomain.class);
    }

    public HtmlJsonReBean saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctiondtBase.saveatAuctionPrice");
        postParamMap.putParamToJson("atAuctionPriceDomain", atAuctionPriceDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    public AtAuctionPriceReDomain getatAuctionPrice(Integer auctionPriceId) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.getatAuctionPrice");
        postParamMap.putParam("auctionPriceId", auctionPriceId);
        // The class argument tells senReObject what to build, and the cast must name that same
        // type. A null result passes through the cast as null.
        return (AtAuctionPriceReDomain) htmlIBaseService.senReObject(postParamMap, AtAuctionPriceReDomain.class);
    }

    public AtAuctionPriceReDomain getatAuctionPriceByCode(String tenantCode, String auctionPriceCode) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.getatAuctionPriceByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("auctionPriceCode", auctionPriceCode);
        return (AtAuctionPriceReDomain) htmlIBaseService.senReObject(postParamMap, AtAuctionPriceReDomain.class);
    }

    public HtmlJsonReBean deleteatAuctionPrice(Integer auctionPriceId) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.deleteatAuctionPrice");
        postParamMap.putParam("auctionPriceId", auctionPriceId);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * The new dataState and oldDataState go as plain values. The extra map travels as JSON in the
     * same request, and the numeric id names the record.
     */
    public HtmlJsonReBean updateatAuctionPriceState(Integer auctionPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.updateatAuctionPriceState");
        postParamMap.putParam("auctionPriceId", auctionPriceId);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * Same request as updateatAuctionPriceState, except that the record is named by tenantCode and
     * auctionPriceCode instead of the numeric id.
     */
    public HtmlJsonReBean updateatAuctionPriceStateByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.updateatAuctionPriceStateByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("auctionPriceCode", auctionPriceCode);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 查询竞价空间大数据
     */
    public List<PriceBigDataReDomain> queryJJPriceBigData(Map<String, Object> map) {
    	  // The cast to List<PriceBigDataReDomain> is unchecked, so element types are only checked
    	  // when elements are read.
    	  PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.queryJJPriceBigData");
          postParamMap.putParamToJson("map", map);
          return (List<PriceBigDataReDomain>) htmlIBaseService.senReList(postParamMap, PriceBigDataReDomain.class);
    }
    /**
     * 查询当前最小的竞价价格
     */
    public BigDecimal getMinPriceNow( String tenantCode, String auctionCode, String auctionGinfoCode) {
    	// Scopes the value to one tenant, auction and auctionGinfoCode. A null from senReObject
    	// comes back as a null BigDecimal.
    	PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.getMinPriceNow");
    	postParamMap.putParam("tenantCode", tenantCode);
    	postParamMap.putParam("auctionCode", auctionCode);
    	postParamMap.putParam("auctionGinfoCode", auctionGinfoCode);
    	return (BigDecimal) htmlIBaseService.senReObject(postParamMap,BigDecimal.class);
    }
    /**
     * 查询当前最大的竞价价格
     */
    public BigDecimal getMaxPriceNow( String tenantCode, String auctionCode, String auctionGinfoCode) {
    	// Takes the same three keys as getMinPriceNow and differs from it only in the API code.
    	PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.getMaxPriceNow");
    	postParamMap.putParam("tenantCode", tenantCode);
    	postParamMap.putParam("auctionCode", auctionCode);
    	postParamMap.putParam("auctionGinfoCode", auctionGinfoCode);
    	return (BigDecimal) htmlIBaseService.senReObject(postParamMap,BigDecimal.class);
    }
    /**
     * Unlike the other queries, this one does not send the map as JSON. It reads three entries and
     * sends them as strings, so tenantCode, auctionCode and auctionGinfoCode must each be present
     * and non-null, or toString throws NullPointerException. Any other entries in the map are
     * dropped.
     */
    public Integer queryatAuctionPriceCount(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("ats.atAuctionPrice.queryatAuctionPriceCount");
        postParamMap.putParam("tenantCode", map.get("tenantCode").toString());
        postParamMap.putParam("auctionCode", map.get("auctionCode").toString());
        postParamMap.putParam("auctionGinfoCode", map.get("auctionGinfoCode").toString());
        return (Integer) htmlIBaseService.senReObject(postParamMap,Integer.class);
    }
}
