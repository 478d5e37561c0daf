/*
 * Forwards calls for two record kinds, goods files and goods relations, to the remote service.
 * Each kind has save, get, update, delete, paged-query and state-change calls, and goods files can
 * also be saved in batches. Each method builds a PostParamMap with a route under rs.goodsOther,
 * fills it and sends it through the inherited htmlIBaseService. Objects, lists and query maps are
 * attached with putParamToJson, and ids and states with putParam. The file and relation calls
 * share no data and differ only in route, keys and result class.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品文件与商品关联服务
 */
@Repository
public class RsGoodsOtherServiceRepository extends SupperFacade {

    /**
     * 增加商品文件
     * @param rsGoodsFileDomain rsGoodsFileDomain
     */
    public HtmlJsonReBean saveGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.saveGoodsFile");
        // The domain object is attached whole under the key rsGoodsFileDomain, and updateGoodsFile
        // uses the same key with a different route.
        pmap.putParamToJson("rsGoodsFileDomain", rsGoodsFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 取一条商品文件
     * @param goodsFileId goodsFileId
     */
    public RsGoodsFileReDomain getGoodsFile(Integer goodsFileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.getGoodsFile");
        pmap.putParam("goodsFileId", goodsFileId);
        // The result is cast to RsGoodsFileReDomain. A null passes through the cast, while any
        // other type would throw ClassCastException.
        return (RsGoodsFileReDomain) htmlIBaseService.senReObject(pmap, RsGoodsFileReDomain.class);
    }

    /**
     * 更新商品文件
     * @param rsGoodsFileDomain rsGoodsFileDomain
     */
    public HtmlJsonReBean updateGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.updateGoodsFile");
        pmap.putParamToJson("rsGoodsFileDomain", rsGoodsFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品文件
     * @param goodsFileId goodsFileId
     */
    public HtmlJsonReBean deleteGoodsFile(Integer goodsFileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.deleteGoodsFile");
        // Only the id goes into the request, under the key goodsFileId, which getGoodsFile and
        // updateGoodsFileState also use.
        pmap.putParam("goodsFileId", goodsFileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品文件
     * @param map map
     */
    public SupQueryResult<RsGoodsFileReDomain> queryGoodsFilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.queryGoodsFilePage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and each row of the page is built as
        // RsGoodsFileReDomain.
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFileReDomain.class);
    }

    /**
     * 更新商品文件状态
     * @param goodsFileId goodsFileId
     * @param dataState dataState
     * @param oldDataState oldDataState
     */
    public HtmlJsonReBean updateGoodsFileState(Integer goodsFileId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.updateGoodsFileState");
        // The id, the new state and the old state each go in under their own key. Swapping
        // dataState and oldDataState at a call site would request the reverse transition.
        pmap.putParam("goodsFileId", goodsFileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量增加商品文件（addGoodsFiles的商品列表）
     * @param rsGoodsFileDomainList rsGoodsFileDomainList
     */
    public HtmlJsonReBean saveGoodsFile(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        // This overload of saveGoodsFile takes a list and sends the batch route, not the
        // single-record route used by the other overload. The compile-time type of the argument
        // picks which overload runs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.saveGoodsFileBatch");
        pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量增加商品文件（addGoodsFiles的文件列表）
     * @param rsGoodsFileDomainList rsGoodsFileDomainList
     */
    public HtmlJsonReBean saveGoodsFiles(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        // Builds exactly the same request as the list overload of saveGoodsFile, with the same
        // route, key and list, so the two differ only in method name.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.saveGoodsFileBatch");
        pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 增加商品关联
     * @param rsGoodsRelDomain rsGoodsRelDomain
     */
    public HtmlJsonReBean saveGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.saveGoodsRel");
        // The relation object is attached whole under the key rsGoodsRelDomain, which
        // updateGoodsRel also uses.
        pmap.putParamToJson("rsGoodsRelDomain", rsGoodsRelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 取一条商品关联
     * @param goodsRelId goodsRelId
     */
    public RsGoodsRelReDomain getGoodsRel(Integer goodsRelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.getGoodsRel");
        pmap.putParam("goodsRelId", goodsRelId);
        // This is the same cast as in getGoodsFile, here against RsGoodsRelReDomain. A null passes
        // through, while any other type would throw ClassCastException.
        return (RsGoodsRelReDomain) htmlIBaseService.senReObject(pmap, RsGoodsRelReDomain.class);
    }

    /**
     * 更新商品关联
     * @param rsGoodsRelDomain rsGoodsRelDomain
     */
    public HtmlJsonReBean updateGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.updateGoodsRel");
        pmap.putParamToJson("rsGoodsRelDomain", rsGoodsRelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品关联
     * @param goodsRelId goodsRelId
     */
    public HtmlJsonReBean deleteGoodsRel(Integer goodsRelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.deleteGoodsRel");
        // The id goes in under the key goodsRelId, which getGoodsRel and updateGoodsRelState also
        // use.
        pmap.putParam("goodsRelId", goodsRelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品关联
     * @param map map
     */
    public SupQueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.queryGoodsRelPage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and rows come back as
        // RsGoodsRelReDomain.
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsRelReDomain.class);
    }

    /**
     * 更新商品关联状态
     * @param goodsRelId goodsRelId
     * @param dataState dataState
     * @param oldDataState oldDataState
     */
    public HtmlJsonReBean updateGoodsRelState(Integer goodsRelId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.updateGoodsRelState");
        // Mirrors updateGoodsFileState for relations, with the new state and the old state sent as
        // separate keys beside goodsRelId.
        pmap.putParam("goodsRelId", goodsRelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
