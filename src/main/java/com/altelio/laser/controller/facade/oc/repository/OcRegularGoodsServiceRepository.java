/*
 * Wraps each regular-goods operation as a remote call: every method builds a PostParamMap keyed by
 * a route string, fills it with its arguments, and hands it to the inherited htmlIBaseService, so
 * no logic runs here beyond packaging. Scalar arguments go in through putParam, while maps, lists
 * and domain objects go through putParamToJson. The send method chosen sets the result shape:
 * sendMesReBean yields an HtmlJsonReBean for writes, sendReSupObject a typed SupQueryResult, and
 * senReObject a single object that is then cast. The class declares no fields of its own, so its
 * methods need no particular call order.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRegularGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcRegularGoodsServiceRepository extends SupperFacade {


    /**
     * 描述：分页查询商品关系表
     *
     * @param map 分页查询商品关系表参数，转map
     * @return SupQueryResult<OcRegularGoodsReDomain>
     */
    public SupQueryResult<OcRegularGoodsReDomain> queryregularGoodsPage(Map<String, Object> map) {
        // The string given to PostParamMap alone selects the remote operation, so changing it
        // changes which operation runs while the code still compiles.
        PostParamMap<String, Object> pmap = new PostParamMap<>("re.regular.queryregularGoodsPage");
        // The whole filter map goes as one parameter named map, so whatever paging and filter keys
        // the caller put in travel inside that single value.
        pmap.putParamToJson("map", map);
        // Passing OcRegularGoodsReDomain.class lets sendReSupObject return a SupQueryResult typed
        // for that element, so no cast is needed here, unlike the single-object getters.
        return htmlIBaseService.sendReSupObject(pmap, OcRegularGoodsReDomain.class);
    }


    /**
     * 批量保存
     *
     * @param ocRegularGoodsDomainList
     */
    public HtmlJsonReBean saveregularGoodsBatch(List<OcRegularGoodsDomain> ocRegularGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("re.regular.saveregularGoodsBatch");
        // The list is sent as one parameter rather than one call per item, so saving three domains
        // makes a single remote call.
        pmap.putParamToJson("ocRegularGoodsDomainList", ocRegularGoodsDomainList);
        // Returns the HtmlJsonReBean from sendMesReBean, not the saved domains, so callers needing
        // the stored rows must query again.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述： 根据主键id更新常购商品状态状态
     *
     * @param regularGoodsId 常购商品id
     * @param dataState      常购商品状态
     * @param oldDataState   常购商品原状态
     * @param map            更新用户参
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.updateregularGoodsState");
        pmap.putParam("regularGoodsId", regularGoodsId);
        pmap.putParam("dataState", dataState);
        // Both the target and the prior state are sent, e.g. dataState 1 with oldDataState 0, so
        // the receiver gets the transition rather than only its target.
        pmap.putParam("oldDataState", oldDataState);
        // The update-user map is sent through putParamToJson, apart from the id and the two
        // states, which go as plain values.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述： 根据code更新常购商品状态状态
     *
     * @param tenantCode   租户代码
     * @param regularCode  常购商品code
     * @param dataState    常购商品状态
     * @param oldDataState 常购商品原状态
     * @param map          更新用户参
     */
    public HtmlJsonReBean updateregularGoodsStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.updateregularGoodsStateByCode");
        // Records are addressed by tenantCode together with regularCode instead of the numeric id,
        // so both must be supplied.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("regularCode", regularCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新商品关系
     *
     * @param ocRegularGoodsDomain
     */
    public HtmlJsonReBean updateregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.updateregularGoods");
        // The whole domain object is sent as one parameter, so only what that object carries
        // reaches the remote update.
        pmap.putParamToJson("ocRegularGoodsDomain", ocRegularGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 描述：删除商品关系
     *
     * @param regularGoodsId
     */
    public HtmlJsonReBean deleteregularGoods(Integer regularGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.deleteregularGoods");
        pmap.putParam("regularGoodsId", regularGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 根据code获得商品关系
     *
     * @param tenantCode
     * @param regularCode
     */
    public OcRegularGoodsReDomain getregularGoodsByCode(String tenantCode, String regularCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.getregularGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("regularCode", regularCode);
        // senReObject does not return this type directly, so the result is cast; keep the class
        // argument and the cast naming the same type.
        return (OcRegularGoodsReDomain) htmlIBaseService.senReObject(pmap, OcRegularGoodsReDomain.class);
    }


    /**
     * 描述： 根据code删除商品关系
     *
     * @param tenantCode  租户代码
     * @param regularCode 常购商品code
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteregularGoodsByCode(String tenantCode, String regularCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.deleteregularGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("regularCode", regularCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * @return com.altelio.laser.controller.core.bean.HtmlJsonReBean
     * @Description : 根据memberCode和sku删除常购记录
     * @Param [memberCode, skuCode]
     **/
    public HtmlJsonReBean deleteRegularByMemberCodeAndSkuCode(String memberCode, String skuCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.deleteRegularByMemberCodeAndSkuCode");
        // This delete keys on memberCode and skuCode, not on regularGoodsId or regularCode, so it
        // addresses records by member and SKU.
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("skuCode", skuCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 根据id 获得商品关系
     *
     * @param regularGoodsId
     */
    public OcRegularGoodsReDomain getregularGoods(Integer regularGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.getregularGoods");
        pmap.putParam("regularGoodsId", regularGoodsId);
        return (OcRegularGoodsReDomain) htmlIBaseService.senReObject(pmap, OcRegularGoodsReDomain.class);
    }


    /**
     * @return com.talvibex.laser.service.suppercore.transformer.SupQueryResult
     * @Description :规则获取常购
     * @Param [memberCode, rule, page, num]
     **/
    public SupQueryResult getRegularByRule(String memberCode, String rule, Integer page, Integer num) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.getRegularByRule");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("rule", rule);
        // page and num are sent as plain integers beside memberCode and rule; for example page 2
        // with num 10 arrives as those two values, and no paging arithmetic happens here.
        pmap.putParam("page", page);
        pmap.putParam("num", num);
        // Unlike queryregularGoodsPage, this returns a raw SupQueryResult, so callers get no
        // element type and must cast the rows themselves.
        return (SupQueryResult) htmlIBaseService.senReObject(pmap, SupQueryResult.class);
    }

    /**
     * 保存商品关系
     *
     * @param ocRegularGoodsDomain
     */
    public HtmlJsonReBean saveregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.saveregularGoods");
        pmap.putParamToJson("ocRegularGoodsDomain", ocRegularGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);

    }

    /**
     * @Description :修改 常购商品次数
     **/
    public HtmlJsonReBean saveCountNum(OcContractReDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.saveCountNum");
        // Takes an OcContractReDomain rather than a regular-goods domain and sends it under the
        // key ocContractDomain.
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * @Description :修改 商品
     **/
    public HtmlJsonReBean updateGoodsBySkuCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.updateGoodsBySkuCode");
        // Only a free-form map is sent, so which SKU and which fields change depends entirely on
        // the keys the caller puts in it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
