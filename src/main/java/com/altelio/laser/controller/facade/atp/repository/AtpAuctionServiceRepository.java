/*
 * Wraps remote calls for auctions and for the auction-level collections tied to them: member
 * pages, Ginfo records, goods pages and flag settings. Each method builds a PostParamMap for one
 * route, adds scalar arguments with putParam and maps, objects and lists with putParamToJson, then
 * calls the inherited htmlIBaseService. sendMesReBean returns an HtmlJsonReBean, senReObject a
 * single typed object, sendReSupObject a SupQueryResult page, and getForList an unpaged List. Most
 * routes sit under at.atAuction. The flag-setting query is the exception: it goes to a
 * dd.falgSetting route, so it depends on a different remote service.
 */
package com.altelio.laser.controller.facade.atp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.at.domain.AuctionGinfoBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.domain.DdFalgSettingReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 竞价信息（规则、公告）服务接口
 */
@Repository
public class AtpAuctionServiceRepository extends SupperFacade {

    /**
     * 根据编码获取竞价信息
     */
    public AtAuctionReDomain getatAuctionByCode(String tenantCode, String auctionCode) {
        // An auction is addressed here by tenantCode and auctionCode together; getatAuction and
        // getatAuctionById instead take only the numeric id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getatAuctionByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        return htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
    }

    /**
     * 分页查询竞价指定会员
     */
    public SupQueryResult<AtAuctionMemReDomain> queryatAuctionMemPage(Map<String, Object> map) {
        // Member rows come back paged as AtAuctionMemReDomain, with all filtering left to the
        // map's contents.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryatAuctionMemPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionMemReDomain.class);
    }

    /**
     * 分页查询竞价拼盘
     */
    public SupQueryResult<AtAuctionGinfoReDomain> queryatAuctionGinfoPage(Map<String, Object> map) {
        // Same map-in, page-out shape as queryAuctionGinfoByCodePageNew below; only the route
        // differs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryatAuctionGinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
    }

    /**
     * 查询竞价拼盘（queryAuctionGinfoByCodePageNew）
     */
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCodePageNew(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryAuctionGinfoByCodePageNew");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
    }

    /**
     * 保存竞价信息
     */
    public HtmlJsonReBean saveatAuction(AtAuctionDomain atAuctionDomain) {
        // The whole AtAuctionDomain is sent as one JSON parameter; the reply is the
        // HtmlJsonReBean, not the stored auction.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.saveatAuction");
        pmap.putParamToJson("atAuctionDomain", atAuctionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存竞价信息
     */
    public HtmlJsonReBean saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) {
        // The full list is sent in one request, so the batch gets a single HtmlJsonReBean reply.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.saveatAuctionBatch");
        pmap.putParamToJson("atAuctionDomainList", atAuctionDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价信息
     */
    public AtAuctionReDomain getatAuction(Integer auctionId) {
        // getatAuctionById further down sends the same single auctionId parameter to a different
        // route. Both return AtAuctionReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getatAuction");
        pmap.putParam("auctionId", auctionId);
        return htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
    }

    /**
     * 修改竞价信息
     */
    public HtmlJsonReBean updateatAuction(AtAuctionDomain atAuctionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.updateatAuction");
        pmap.putParamToJson("atAuctionDomain", atAuctionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价信息
     */
    public HtmlJsonReBean deleteatAuction(Integer auctionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.deleteatAuction");
        // Deletes by numeric id only; deleteatAuctionByCode is the tenant-plus-code alternative.
        pmap.putParam("auctionId", auctionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改竞价信息状态
     */
    public HtmlJsonReBean updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Sends the target dataState and the oldDataState as separate values with the id, then the
        // extra map as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.updateatAuctionState");
        pmap.putParam("auctionId", auctionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除竞价信息
     */
    public HtmlJsonReBean deleteatAuctionByCode(String tenantCode, String auctionCode) {
        // Sends tenantCode and auctionCode as scalars, so both must identify the same auction that
        // getatAuctionByCode would return.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.deleteatAuctionByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询竞价信息
     */
    public SupQueryResult<AtAuctionReDomain> queryatAuctionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryatAuctionPage");
        // Page size, page number and filters all travel inside this one JSON map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionReDomain.class);
    }

    /**
     * 获取竞价信息（getatAuctionById）
     */
    public AtAuctionReDomain getatAuctionById(Integer auctionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getatAuctionById");
        // Parameters are identical to getatAuction; only the route name tells the two apart.
        pmap.putParam("auctionId", auctionId);
        return htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
    }

    /**
     * 批量保存竞价拼盘
     */
    public HtmlJsonReBean saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.saveatAuctionGinfoBatch");
        // All Ginfo records go in one JSON list parameter, answered by one HtmlJsonReBean.
        pmap.putParamToJson("atAuctionGinfoDomainList", atAuctionGinfoDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取竞价拼盘
     */
    public AtAuctionGinfoReDomain getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getatAuctionGinfoByCode");
        // Ginfo lookup by code also needs the tenantCode, matching the by-code auction lookup.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionGinfoCode", auctionGinfoCode);
        return htmlIBaseService.senReObject(pmap, AtAuctionGinfoReDomain.class);
    }

    /**
     * 修改竞价拼盘
     */
    public HtmlJsonReBean updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.updateatAuctionGinfo");
        // The Ginfo object is sent whole as JSON; no separate id argument is passed.
        pmap.putParamToJson("atAuctionGinfoDomain", atAuctionGinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价拼盘
     */
    public AtAuctionGinfoReDomain getatAuctionGinfo(Integer auctionGinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getatAuctionGinfo");
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        return htmlIBaseService.senReObject(pmap, AtAuctionGinfoReDomain.class);
    }

    /**
     * 删除竞价拼盘
     */
    public HtmlJsonReBean deleteatAuctionGinfo(Integer auctionGinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.deleteatAuctionGinfo");
        // Ginfo deletion is keyed by numeric id alone.
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询竞价商品
     */
    public SupQueryResult<AtAuctionGoodsReDomain> queryatAuctionGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryatAuctionGoodsPage");
        // Goods rows are paged as AtAuctionGoodsReDomain and use the same map parameter
        // convention.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGoodsReDomain.class);
    }

    /**
     * 修改竞价信息（updateAuctionAuctionAudit）
     */
    public HtmlJsonReBean updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.updateAuctionAuctionAudit");
        // Unlike the dataState methods, this sends auctionAudit and oldauctionAudit. The second
        // name is spelled with a lower-case a, and the remote side reads it under that exact key.
        pmap.putParam("auctionId", auctionId);
        pmap.putParam("auctionAudit", auctionAudit);
        pmap.putParam("oldauctionAudit", oldauctionAudit);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询竞价拼盘（queryAuctionGinfoBean）
     */
    public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map, Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryAuctionGinfoBean");
        // Two maps are sent as two distinct JSON parameters, map and param, so swapping the
        // arguments changes what the service reads.
        pmap.putParamToJson("map", map);
        pmap.putParamToJson("param", param);
        // Returns an unpaged List of AuctionGinfoBean, a type imported from the at.domain package
        // rather than atp.
        return htmlIBaseService.getForList(pmap, AuctionGinfoBean.class);
    }

    /**
     * 获取竞价信息（getatAuctionByCodeNew）
     */
    public AtAuctionReDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getatAuctionByCodeNew");
        // Same two scalar parameters as getatAuctionByCode, sent to the New route.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        return htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
    }

    /**
     * 分页查询标志设置
     */
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
        // Unlike the rest of this class, the route prefix here is dd.falgSetting rather than
        // at.atAuction. Pages are typed as DdFalgSettingReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
    }

    /**
     * getSysDate
     */
    public HtmlJsonReBean getSysDate() {
        // No parameters are added; the route name alone drives the request, and the result comes
        // back inside an HtmlJsonReBean rather than as a Date.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.getSysDate");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询竞价拼盘（queryAuctionGinfoByCodeNew）
     */
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode, String auctionEnrollType) {
        // Takes four scalar strings instead of a map, yet still returns a SupQueryResult page.
        // Paging criteria can only be whatever the remote side derives from these four values.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuction.queryAuctionGinfoByCodeNew");
        pmap.putParam("auctionCode", auctionCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("auctionEnrollType", auctionEnrollType);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
    }

}
