/*
 * Exposes SKU lookups, paged queries and writes as thin calls through the htmlIBaseService
 * inherited from SupperFacade. Every method builds a PostParamMap from an operation key and adds
 * each argument under the argument's own name. Lists, maps and domain objects go in through
 * putParamToJson, and Integer and String values through putParam. The map then goes to one of
 * three senders chosen by the return type: senReObject for a single domain object, sendReSupObject
 * for a paged SupQueryResult, and sendMesReBean for the HtmlJsonReBean that writes return. The
 * class keeps no state of its own.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品SKU服务接口
 */
@Repository
public class RsSkuServiceRepository extends SupperFacade {

    /**
     * getSkuByCode
     * @param map map
     * @return 结果
     */
    public RsSkuReDomain getSkuByCode(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.getSkuByCode");
        // The whole filter map travels as a single parameter named map, and its keys are not
        // checked here. Whatever entries the caller puts in reach the remote lookup as given.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    /**
     * getSku
     * @param skuId skuId
     * @return 结果
     */
    public RsSkuReDomain getSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.getSku");
        // No null check is made before skuId is added, so a null id is put into the request like
        // any other value.
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    /**
     * querySkuPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.querySkuPage");
        pmap.putParamToJson("map", map);
        // The method takes no separate page arguments, so any paging values have to be entries in
        // the map.
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * getSkuMemPriceReBean
     * @param rsSkuReDomain rsSkuReDomain
     * @param userSession userSession
     * @param channelCode 分销渠道代码
     * @param tenantCode 租户ID
     * @return 结果
     */
    public RsSkuReDomain getSkuMemPriceReBean(RsSkuReDomain rsSkuReDomain, UserSession userSession, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.getSkuMemPriceReBean");
        // The SKU and the caller's UserSession are sent whole, together with the channel and
        // tenant codes. The method returns whatever senReObject maps from the reply, not the
        // rsSkuReDomain argument itself.
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    /**
     * updateSkuList
     * @param skuList 商品信息列表
     * @return 结果
     */
    public HtmlJsonReBean updateSkuList(List<RsSkuDomain> skuList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateSkuList");
        // The full list goes out in one request, so from this side all entries are updated by a
        // single call.
        pmap.putParamToJson("skuList", skuList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * querySkuOnePage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.querySkuOnePage");
        pmap.putParamToJson("map", map);
        // The request has the same shape as querySkuPage. Only the operation key differs, so that
        // string alone decides which of the two queries is named.
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * getSkuBySpec
     * @param spcList spcList
     * @param goodsCode 商品代码
     * @param tenantCode 租户ID
     * @return 结果
     */
    public RsSkuReDomain getSkuBySpec(List<String> spcList, String goodsCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.getSkuBySpec");
        // The spec values travel as one list parameter, while goodsCode and tenantCode are
        // separate plain parameters.
        pmap.putParamToJson("spcList", spcList);
        pmap.putParam("goodsCode", goodsCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    /**
     * saveSku
     * @param rsSkuDomain rsSkuDomain
     * @return 结果
     */
    public HtmlJsonReBean saveSku(RsSkuDomain rsSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.saveSku");
        // saveSku and updateSku send the same payload under the same key, rsSkuDomain. Only the
        // operation key tells a save from an update.
        pmap.putParamToJson("rsSkuDomain", rsSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateSku
     * @param rsSkuDomain rsSkuDomain
     * @return 结果
     */
    public HtmlJsonReBean updateSku(RsSkuDomain rsSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateSku");
        pmap.putParamToJson("rsSkuDomain", rsSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteSku
     * @param skuId skuId
     * @return 结果
     */
    public HtmlJsonReBean deleteSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.deleteSku");
        // Only the id is sent, so the caller does not need to load the SKU before deleting it.
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateSkuState
     * @param skuId skuId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateSkuState(Integer skuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateSkuState");
        // Both the new dataState and oldDataState are sent. This method does not compare them
        // itself.
        pmap.putParam("skuId", skuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateSkuFile
     * @param skuCode SKU编号
     * @param tenantCode 租户ID
     * @param rsGoodsFileDomainList rsGoodsFileDomainList
     * @return 结果
     */
    public HtmlJsonReBean updateSkuFile(String skuCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateSkuFile");
        // The two codes go in as plain values and the file list as one putParamToJson parameter,
        // all in the same request.
        pmap.putParam("skuCode", skuCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateCannelSkuList
     * @param skuIdList skuIdList
     * @return 结果
     */
    public HtmlJsonReBean updateCannelSkuList(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateCannelSkuList");
        // Takes only SKU ids, like updateAuditSkuPass, so callers pass ids instead of full domain
        // objects.
        pmap.putParamToJson("skuIdList", skuIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateAhSkuList
     * @param skuList 商品信息列表
     * @return 结果
     */
    public HtmlJsonReBean updateAhSkuList(List<RsSkuDomain> skuList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateAhSkuList");
        // Same payload shape and key as updateSkuList; only the operation key passed to
        // PostParamMap differs.
        pmap.putParamToJson("skuList", skuList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateAuditSkuPass
     * @param skuIdList skuIdList
     * @return 结果
     */
    public HtmlJsonReBean updateAuditSkuPass(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.updateAuditSkuPass");
        // A list of ids is the only input; no state values are sent with it.
        pmap.putParamToJson("skuIdList", skuIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getSkuDomainByCode
     * @param map map
     * @return 结果
     */
    public RsSkuDomain getSkuDomainByCode(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.getSkuDomainByCode");
        // Takes the same map input as getSkuByCode but uses a different operation key. The reply
        // is mapped to RsSkuDomain rather than RsSkuReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuDomain.class);
    }

    /**
     * getChannelSkuBySkuNo
     * @param skuNo 货号
     * @param memberCode 经营部代码
     * @param memberCcode 供应商代码
     * @param channelCode 分销渠道代码
     * @param tenantCode 租户ID
     * @return 结果
     */
    public RsSkuReDomain getChannelSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rsSku.getChannelSkuBySkuNo");
        // All five lookup values are plain strings, each under its own key. memberCode and
        // memberCcode are separate keys, so a value put under one does not fill the other.
        pmap.putParam("skuNo", skuNo);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("memberCcode", memberCcode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }
}
