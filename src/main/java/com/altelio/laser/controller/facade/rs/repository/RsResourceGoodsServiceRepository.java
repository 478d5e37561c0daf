/*
 * Calls the remote resource-goods service for products and their SKUs. This covers single and
 * batched saves, state, shelf, channel and audit changes, paged and list queries, sorting, member
 * pricing and stock updates. Every method takes the same three steps: construct a PostParamMap
 * with an "rs.resourceGoods." operation code, add arguments, then hand it to the htmlIBaseService
 * inherited from SupperFacade; nothing is kept between calls. Objects, lists and maps are added
 * with putParamToJson, and single values such as ids, codes, state numbers and the BigDecimal
 * quantity with putParam. The send method sets the return: HtmlJsonReBean for commands,
 * SupQueryResult for pages, and otherwise a cast object or a typed list.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsRtagReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 平台商品资源表 资源中心
 *
 */
@Repository
public class RsResourceGoodsServiceRepository extends SupperFacade {

    /**
     * 批量更改资源树编码
     * 
     * @param pntreeCodeFor
     * @param pntreeCodeTo
     * @param pntreeNameTo
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean updateResourceGoodsListByPntree(String pntreeCodeFor, String pntreeCodeTo, String pntreeNameTo, String tenantCode) {
        // pntreeCodeFor is the tree code goods move from, and pntreeCodeTo together with
        // pntreeNameTo is the target. All four values, tenantCode included, are sent as plain
        // string parameters.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateResourceGoodsListByPntree");
        pmap.putParam("pntreeCodeFor", pntreeCodeFor);
        pmap.putParam("pntreeCodeTo", pntreeCodeTo);
        pmap.putParam("pntreeNameTo", pntreeNameTo);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存新的资源
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    public HtmlJsonReBean saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.saveResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存新的资源
     * 
     * @param goodsList
     * @return
     */
    public HtmlJsonReBean saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.saveResourceGoodsBatch");
        // The whole list is serialised under the one key goodsList, so the batch goes out in a
        // single request rather than one call per item.
        pmap.putParamToJson("goodsList", goodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品资源表
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateResourceGoodsState(Integer goodsId, Integer dataState, Integer oldDataState) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateResourceGoodsState");
        // goodsId, the new dataState and the oldDataState are sent as separate plain parameters.
        // No check or comparison happens before sending.
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品资源表
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    public HtmlJsonReBean updateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品资源表
     * 
     * @param goodsId
     * @return
     */
    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.getResourceGoods");
        pmap.putParam("goodsId", goodsId);
        // The senReObject result is cast to RsResourceGoodsReDomain. A null result passes through
        // unchanged, and another type would throw ClassCastException here.
        return (RsResourceGoodsReDomain) htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 商品资源表
     * 
     * @param goodsId
     * @return
     */
    public HtmlJsonReBean deleteResourceGoods(Integer goodsId) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.deleteResourceGoods");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品资源表
     * 
     * @param map
     * @return
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * A paged query whose rows are typed RsResourceGoodsRtagReDomain instead of the plain goods
     * type. The caller's criteria map is sent whole under the key map.
     */
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.queryResourcesGoodsRtagPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    /**
     * Returns the same Rtag page type as the query above. Here, though, the criteria are built
     * from goodsClassCode and tenantCode as plain parameters rather than taken from a caller map.
     */
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(String goodsClassCode, String tenantCode) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.queryResourcesGoodsRtagByGoodsClass");
        pmap.putParam("goodsClassCode", goodsClassCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    /**
     * 商品资源表
     * 
     * @param map
     * @return
     */
    public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.getResourceGoodsByCode");
        pmap.putParamToJson("map", map);
        // Same cast as getResourceGoods, but the lookup criteria come from the caller's map
        // instead of an id.
        return (RsResourceGoodsReDomain) htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 商品资源表
     * 
     * @param map
     * @return
     */
    public HtmlJsonReBean delResourceGoodsByCode(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.delResourceGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新增商品或sku
     * 
     * @param goodsList
     * @return
     */
    public String saveResourceGoodsList(List<RsResourceGoodsDomain> goodsList) {
        // Sends the same kind of list as saveResourceGoodsBatch. Instead of an HtmlJsonReBean,
        // this variant asks senReObject for a String and casts it, so one string comes back for
        // the whole list.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.saveResourceGoodsList");
        pmap.putParamToJson("goodsList", goodsList);
        return (String) htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * 批量上下架
     * 
     * @param goodsList
     * @return
     */
    public HtmlJsonReBean updateAhResourceList(List<RsResourceGoodsDomain> goodsList) {
        // The batch shelf change sends a list of domains under goodsList, while updateAhResource
        // below sends a single domain. Both return only the message bean.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateAhResourceList");
        pmap.putParamToJson("goodsList", goodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 单个上下架
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    public HtmlJsonReBean updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateAhResource");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品渠道开关
     * 
     * @param rsResourceGoodsDomain
     * @return
     */
    public HtmlJsonReBean updateCannelResource(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateCannelResource");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量更新商品渠道
     * 
     * @param goodsIds
     * @return
     */
    public HtmlJsonReBean updateCannelResourceList(List<Integer> goodsIds) {
        // Id lists are serialised with putParamToJson under the key goodsIds. The audit-pass,
        // audit-no-pass, batch delete and sendUpdateSoldOutGoods methods use the same key.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateCannelResourceList");
        pmap.putParamToJson("goodsIds", goodsIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 审核通过
     * 
     * @param goodsIds
     * @return
     */
    public HtmlJsonReBean updateAuditResourcePass(List<Integer> goodsIds) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateAuditResourcePass");
        pmap.putParamToJson("goodsIds", goodsIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 审核不通过
     * 
     * @param goodsIds
     * @return
     */
    public HtmlJsonReBean updateAuditResourceNoPass(List<Integer> goodsIds) {
        // Audit pass and audit no-pass build identical payloads and differ only in the operation
        // code.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateAuditResourceNoPass");
        pmap.putParamToJson("goodsIds", goodsIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量删除商品
     * 
     * @param goodsIds
     * @return
     */
    public HtmlJsonReBean deleteResourceGoodsList(List<Integer> goodsIds) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.deleteResourceGoodsList");
        pmap.putParamToJson("goodsIds", goodsIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询商品sku详情
     * 
     * @param map
     * @return
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryRsGoodsSkuPage(Map<String, Object> map) {
        // Returns the same row type as queryResourceGoodsPage. The operation code is the only
        // thing telling the two queries apart.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.queryRsGoodsSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 批量保存新的资源
     * @param goodsList
     * @return
     */
    public List<String> saveResourceGoodsListReCode(List<RsResourceGoodsDomain> goodsList) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.saveResourceGoodsListReCode");
        pmap.putParamToJson("goodsList", goodsList);
        // getForList already returns List<String>, so no cast is needed. Compare
        // saveResourceGoodsList, which sends the same kind of list but gets back one String.
        return htmlIBaseService.getForList(pmap, String.class);
    }

    /**
     * 商品更新
     * @param goodsList
     * @return
     */
    public HtmlJsonReBean updateResourceGoodsList(List<RsResourceGoodsDomain> goodsList) {
        // The operation code ends in New, so it does not match the method name. Calls to
        // updateResourceGoodsList reach rs.resourceGoods.updateResourceGoodsListNew.
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateResourceGoodsListNew");
        pmap.putParamToJson("goodsList", goodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sku更新
     * @param map
     * @return
     */
    public HtmlJsonReBean saveSkuManager(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.saveSkuManager");
        // The SKU payload is an untyped map sent under the key map. Its keys are not checked at
        // compile time, unlike the RsSkuDomain object that updateSku sends.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品排序-更新序号
     * @param goodsId
     * @param sortNo
     * @return
     */
    public HtmlJsonReBean updateGoodsSortNo(Integer goodsId, Integer sortNo) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.updateGoodsSortNo");
        // Both values go out as plain Integers. For example, goodsId 15 with sortNo 3 is sent as
        // goodsId=15 and sortNo=3, and no range check happens here.
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("sortNo", sortNo);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据分类查询在售商品
     * @param map
     * @return
     */
    public List<RsResourceGoodsReDomain> queryPntreeBySaleList(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.queryPntreeBySaleList");
        pmap.putParamToJson("map", map);
        // The result is a plain list from getForList, with no SupQueryResult paging wrapper around
        // it.
        return htmlIBaseService.getForList(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 根据分配编码保存门店商品
     * @param rsAllocationCode
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean saveStoreByCode(String rsAllocationCode, String tenantCode) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.saveStoreByCode");
        // Only the allocation code and the tenant code are sent, with no goods data. Which goods
        // get saved therefore has to be worked out from the code by the receiving service.
        pmap.putParam("rsAllocationCode", rsAllocationCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按租户删除商品索引
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean deleteGoodsIndexByTenantCode(String tenantCode) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.deleteGoodsIndexByTenantCode");
        // tenantCode is the only parameter, and no goods ids are sent.
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询分销商品sku详情
     * 
     * @param map
     * @return
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryDisSkuPage(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.queryDisSkuPage");
        pmap.putParamToJson("map", map);
        // Has the same shape as queryRsGoodsSkuPage, including the caller map under key map and
        // the RsResourceGoodsReDomain rows, but uses its own operation code.
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 按商品编码取商品资源
     * 
     * @param goodsCode
     * @param tenantCode
     * @return
     */
    public RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.getResourceGoodsByCodeStr");
        // Unlike getResourceGoodsByCode, which takes a caller map, this method builds the lookup
        // itself from goodsCode and tenantCode as plain parameters.
        pmap.putParam("goodsCode", goodsCode);
        pmap.putParam("tenantCode", tenantCode);
        return (RsResourceGoodsReDomain) htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 购物车商品的会员价
     * 
     * @param goodsList
     * @param userSession
     * @param channelCode
     * @param tenantCode
     * @return
     */
    public List<Map<String, Object>> getShoppGoodMemPriceReBean(List<Map<String, Object>> goodsList, UserSession userSession, String channelCode, String tenantCode) {
        PostParamMap pmap = new PostParamMap("rs.resourceGoods.getShoppGoodMemPriceReBean");
        pmap.putParamToJson("goodsList", goodsList);
        // The userSession object is serialised whole with putParamToJson, so every field it
        // carries becomes part of the request next to the goods list.
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        // senReList is asked for Map elements, and the raw List cast then lets the result be
        // returned as List<Map<String, Object>>. Key and value types are never checked, so a wrong
        // type only surfaces where an entry is read.
        return (List) htmlIBaseService.senReList(pmap, Map.class);
    }

    /**
     * 保存商品资源（异步）
     * @param rsResourceGoodsDomain
     * @return
     */
    public HtmlJsonReBean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSaveResourceGoods");
        // Each send-prefixed method sends the same key and payload as its counterpart without the
        // prefix (saveResourceGoods, updateResourceGoods, savePassResourceGoodsBatch) and returns
        // the same HtmlJsonReBean. Only the operation code differs.
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改商品资源（异步）
     * @param rsResourceGoodsDomain
     * @return
     */
    public HtmlJsonReBean sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存已审核商品资源（异步）
     * @param goodsList
     * @return
     */
    public HtmlJsonReBean sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSavePassResourceGoodsBatch");
        pmap.putParamToJson("goodsList", goodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品下架（异步）
     * @param goodsIds
     * @return
     */
    public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> goodsIds) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSoldOutGoods");
        // The goods ids travel under goodsIds, the same key the non-send id-list methods use.
        pmap.putParamToJson("goodsIds", goodsIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存已审核商品资源
     * @param goodsList
     * @return
     */
    public HtmlJsonReBean savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.savePassResourceGoodsBatch");
        pmap.putParamToJson("goodsList", goodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 编辑商品SKU
     * @param rsSkuDomain
     * @return
     */
    public HtmlJsonReBean updateSku(RsSkuDomain rsSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateSku");
        // The RsSkuDomain is serialised under rsSkuDomain. updateSkuGoodsNumAndPrice sends the
        // same object under the same key and differs only in its operation code.
        pmap.putParamToJson("rsSkuDomain", rsSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU下架
     * @param skuIds
     * @return
     */
    public HtmlJsonReBean updateCannelSku(List<Integer> skuIds) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateCannelSku");
        // SKU id lists go under the key skuIds, while the goods-level methods use goodsIds. Both
        // are List<Integer>, so the compiler cannot tell the two kinds of ids apart.
        pmap.putParamToJson("skuIds", skuIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU审核通过
     * @param skuIds
     * @return
     */
    public HtmlJsonReBean updateAuditSkuPass(List<Integer> skuIds) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateAuditSkuPass");
        // Builds the same payload as updateCannelSku, with skuIds as the only parameter and only
        // the operation code changed.
        pmap.putParamToJson("skuIds", skuIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改SKU库存与价格
     * @param rsSkuDomain
     * @return
     */
    public HtmlJsonReBean updateSkuGoodsNumAndPrice(RsSkuDomain rsSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateSkuGoodsNumAndPrice");
        pmap.putParamToJson("rsSkuDomain", rsSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按货号修改商品库存
     * @param goodsNum
     * @param goodsNo
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean updateRsResourceGoodsBygoodsNo(BigDecimal goodsNum, String goodsNo, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateRsResourceGoodsBygoodsNo");
        // goodsNum is a BigDecimal, so a quantity such as 2.5 is accepted and nothing in this
        // method rounds it. It is sent with putParam alongside the goods number and tenant code.
        pmap.putParam("goodsNum", goodsNum);
        pmap.putParam("goodsNo", goodsNo);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
