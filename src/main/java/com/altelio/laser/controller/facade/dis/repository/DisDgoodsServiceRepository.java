/*
 * Forwards channel goods definition and goods scope list operations to a remote service under
 * "dis.disDgoods." API codes. Each method fills a PostParamMap with plain ids and codes or with
 * JSON-serialized domains, lists and filter maps, then sends it through the htmlIBaseService
 * inherited from SupperFacade. Reads name their result class, ranging over DisDgoodsReDomain,
 * DisDgoodsScopelistReDomain, DisDgoodsDomain, RsResourceGoodsReDomain and String, while writes
 * return the HtmlJsonReBean status. Scope list rows can be removed one at a time by id, by tenant
 * and scope code, or by a filter map.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistReDomain;
import com.altelio.laser.controller.facade.dis.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道商品定义服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisDgoodsServiceRepository extends SupperFacade {

    /**
     * 分页查询渠道商品定义
     * @param map
     */
    public SupQueryResult<DisDgoodsReDomain> queryDgoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.queryDgoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsReDomain.class);
    }

    /**
     * 分页查询渠道商品定义
     * @param map
     */
    public SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.queryDgoodsScopelistPage");
        // Scope list rows are paged through this same service, typed as
        // DisDgoodsScopelistReDomain, with the filter map sent as JSON under "map".
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    /**
     * 更新渠道商品定义
     * @param disDgoodsDomain
     */
    public HtmlJsonReBean updateDgoods(DisDgoodsDomain disDgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.updateDgoods");
        // Update and saveDgoods below send the same key and class and differ only in the API code.
        pmap.putParamToJson("disDgoodsDomain", disDgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道商品定义
     * @param disDgoodsDomain
     */
    public HtmlJsonReBean saveDgoods(DisDgoodsDomain disDgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.saveDgoods");
        pmap.putParamToJson("disDgoodsDomain", disDgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道商品定义
     * @param disDgoodsScopelistDomainList
     */
    public HtmlJsonReBean saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.saveDgoodsScopelistBatch");
        // The whole list is one JSON parameter in one request; an empty list is not filtered out
        // here.
        pmap.putParamToJson("disDgoodsScopelistDomainList", disDgoodsScopelistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道商品定义
     * @param dgoodsScopelistId
     */
    public HtmlJsonReBean deleteDgoodsScopelist(Integer dgoodsScopelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.deleteDgoodsScopelist");
        // Removes one scope row by id; deleteDgoodsScopelistByScopeCode and
        // deleteDgoodsScopelistAll select rows by code or by map instead.
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道商品定义
     * @param dgoodsId
     */
    public DisDgoodsReDomain getDgoods(Integer dgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.getDgoods");
        pmap.putParam("dgoodsId", dgoodsId);
        // Returns one DisDgoodsReDomain via senReObject.
        return htmlIBaseService.senReObject(pmap, DisDgoodsReDomain.class);
    }

    /**
     * 删除渠道商品定义
     * @param dgoodsId
     */
    public HtmlJsonReBean deleteDgoods(Integer dgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.deleteDgoods");
        // Uses the dgoodsId key, distinct from the dgoodsScopelistId key used by the scope row
        // calls.
        pmap.putParam("dgoodsId", dgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新渠道商品定义状态
     * @param dgoodsId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateDgoodsState(Integer dgoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.updateDgoodsState");
        pmap.putParam("dgoodsId", dgoodsId);
        pmap.putParam("dataState", dataState);
        // Both states are forwarded as given; no comparison between them is made here.
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道商品定义
     * @param tenantCode
     * @param dgoodsScopeCode
     */
    public HtmlJsonReBean deleteDgoodsScopelistByScopeCode(String tenantCode, String dgoodsScopeCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.deleteDgoodsScopelistByScopeCode");
        // Selects by tenant and dgoodsScopeCode rather than by a row id.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopeCode", dgoodsScopeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道商品定义
     * @param dgoodsScopelistId
     */
    public DisDgoodsScopelistReDomain getDgoodsScopelist(Integer dgoodsScopelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.getDgoodsScopelist");
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        // A single scope row is read by id as DisDgoodsScopelistReDomain.
        return htmlIBaseService.senReObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    /**
     * 更新渠道商品定义
     * @param disDgoodsScopelistDomain
     */
    public HtmlJsonReBean updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.updateDgoodsScopelist");
        // Sends one scope row as JSON; the save counterpart, saveDgoodsScopelistBatch, takes a
        // list instead.
        pmap.putParamToJson("disDgoodsScopelistDomain", disDgoodsScopelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道商品定义
     * @param map
     */
    public HtmlJsonReBean deleteDgoodsScopelistAll(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.deleteDgoodsScopelistAll");
        // The criteria map is the only parameter, sent as JSON under "map"; no id or code is added
        // beside it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询渠道商品定义
     * @param map
     * @param memberCode
     * @param tenantCode
     */
    public String queryExportImageZip(Map<String, Object> map, String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.queryExportImageZip");
        pmap.putParamToJson("map", map);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        // The filter map goes as JSON while the member and tenant codes go as plain values; the
        // reply is read back as a String.
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * 加载渠道商品定义缓存
     */
    public HtmlJsonReBean queryDgoodLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.queryDgoodLoadCache");
        // No parameters; the request is the API code alone.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道商品定义
     * @param map
     */
    public SupQueryResult<DisDgoodsDomain> queryDgoodsPageNew(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.queryDgoodsPageNew");
        pmap.putParamToJson("map", map);
        // Unlike queryDgoodsPage, rows come back as DisDgoodsDomain, the same class taken by
        // saveDgoods and updateDgoods.
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsDomain.class);
    }

    /**
     * 分页查询渠道商品定义
     * @param map
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        // Rows are typed as RsResourceGoodsReDomain although the call goes through a disDgoods API
        // code.
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }
}
