/*
 * Forwards laundry goods calls to the remote service: save, get by id, update, delete, paged
 * query, state change and price change. Each method builds a PostParamMap with a route under
 * rs.laundryGoods, attaches its arguments and sends the map through the inherited
 * htmlIBaseService. The state call and the price call also carry a free-form map beside their
 * named parameters. Writes return an HtmlJsonReBean, and reads come back as
 * RsLaundryGoodsReDomain.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsLaundryGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsLaundryGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 洗衣商品服务接口
 */
@Repository
public class RsLaundryGoodsServiceRepository extends SupperFacade {

    /**
     * 保存洗衣商品
     * @param rsLaundryGoodsDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.saveLaundryGoods");
        // The domain object goes in whole under the key rsLaundryGoodsDomain, which
        // updateLaundryGoods also uses.
        pmap.putParamToJson("rsLaundryGoodsDomain", rsLaundryGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取洗衣商品
     * @param laundryGoodsId 物理id
     * @return 结果
     */
    public RsLaundryGoodsReDomain getLaundryGoods(Integer laundryGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.getLaundryGoods");
        pmap.putParam("laundryGoodsId", laundryGoodsId);
        // The result is cast to RsLaundryGoodsReDomain. A null passes through, while any other
        // type would throw ClassCastException.
        return (RsLaundryGoodsReDomain) htmlIBaseService.senReObject(pmap, RsLaundryGoodsReDomain.class);
    }

    /**
     * 修改洗衣商品
     * @param rsLaundryGoodsDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.updateLaundryGoods");
        pmap.putParamToJson("rsLaundryGoodsDomain", rsLaundryGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除洗衣商品
     * @param laundryGoodsId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteLaundryGoods(Integer laundryGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.deleteLaundryGoods");
        // Only the id is sent, under the key laundryGoodsId, which the get and state calls also
        // use.
        pmap.putParam("laundryGoodsId", laundryGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询洗衣商品
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsLaundryGoodsReDomain> queryLaundryGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.queryLaundryGoodsPage");
        // Rows of the page are built as RsLaundryGoodsReDomain from the class passed here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsLaundryGoodsReDomain.class);
    }

    /**
     * 根据物理id修改洗衣商品状态
     * @param laundryGoodsId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 结果
     */
    public HtmlJsonReBean updateLaundryGoodsState(Integer laundryGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.updateLaundryGoodsState");
        // The id, the new state and the old state go in as plain parameters. Swapping dataState
        // and oldDataState at a call site would request the reverse transition.
        pmap.putParam("laundryGoodsId", laundryGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is attached as one value under the key map, after the three named
        // parameters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改洗衣商品价格
     * @param skuCode 代码
     * @param tenantCode 租户
     * @param provinceCode 代码
     * @param cityCode 代码
     * @param areaCode 代码
     * @param subMoney subMoney
     * @param memberCode 代码
     * @param remark remark
     * @param map 参数
     * @return 结果
     */
    public HtmlJsonReBean updateLaundryGoodsPrice(String skuCode, String tenantCode, String provinceCode, String cityCode, String areaCode, String subMoney, String memberCode, String remark, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.laundryGoods.updateLaundryGoodsPrice");
        // The signature holds eight String arguments side by side, so the compiler cannot catch
        // two that are swapped at a call site. Each one is put under a key that matches its
        // parameter name.
        pmap.putParam("skuCode", skuCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("provinceCode", provinceCode);
        pmap.putParam("cityCode", cityCode);
        pmap.putParam("areaCode", areaCode);
        // subMoney is sent as a String, not as a number, so the caller decides how the amount is
        // written.
        pmap.putParam("subMoney", subMoney);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("remark", remark);
        // As in updateLaundryGoodsState, the extra map goes in under the key map after the named
        // parameters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
