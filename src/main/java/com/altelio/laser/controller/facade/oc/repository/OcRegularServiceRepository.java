/*
 * Handles frequent-purchase lists and their goods through the oc.regular remote operations. It
 * covers list create, read, update, delete, paging and state change, paging over goods, and a
 * goods delete by member and SKU. Each method builds one PostParamMap and returns the reply of the
 * inherited htmlIBaseService, typed by the send method it uses. There are no fields, so each call
 * carries all its input in its arguments, and calls may come in any order.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcRegularDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRegularGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRegularReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 常购清单服务
 */
@Repository
public class OcRegularServiceRepository extends SupperFacade {

    /**
     * 增加常购清单
     * @param ocRegularDomain ocRegularDomain
     */
    public HtmlJsonReBean saveRegular(OcRegularDomain ocRegularDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.saveRegular");
        // Save and update share the key ocRegularDomain, and the operation name decides which of
        // the two happens.
        pmap.putParamToJson("ocRegularDomain", ocRegularDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 取一条常购清单
     * @param regularId regularId
     */
    public OcRegularReDomain getRegular(Integer regularId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.getRegular");
        pmap.putParam("regularId", regularId);
        // The cast and the class argument must name the same type, OcRegularReDomain.
        return (OcRegularReDomain) htmlIBaseService.senReObject(pmap, OcRegularReDomain.class);
    }

    /**
     * 更新常购清单
     * @param ocRegularDomain ocRegularDomain
     */
    public HtmlJsonReBean updateRegular(OcRegularDomain ocRegularDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.updateRegular");
        pmap.putParamToJson("ocRegularDomain", ocRegularDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除常购清单
     * @param regularId regularId
     */
    public HtmlJsonReBean deleteRegular(Integer regularId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.deleteRegular");
        pmap.putParam("regularId", regularId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询常购清单
     * @param map map
     */
    public SupQueryResult<OcRegularReDomain> queryRegularPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.queryRegularPage");
        // This returns pages of lists, not goods; goods have their own paging call,
        // queryRegularGoodsPage.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRegularReDomain.class);
    }

    /**
     * 更新常购清单状态
     * @param regularId regularId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     */
    public HtmlJsonReBean updateRegularState(Integer regularId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.updateRegularState");
        // The state change sends the id, the new state, oldDataState and an extra map, the same
        // shape as the multiple-payment state update.
        pmap.putParam("regularId", regularId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询常购商品
     * @param map map
     */
    public SupQueryResult<OcRegularGoodsReDomain> queryRegularGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.queryRegularGoodsPage");
        // The request is the same map-only form as queryRegularPage, but the elements of the
        // result are OcRegularGoodsReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRegularGoodsReDomain.class);
    }

    /**
     * 按会员和SKU删除常购商品
     * @param memberCode memberCode
     * @param skuCode skuCode
     */
    public HtmlJsonReBean deleteRegularGoodsByMemberCodeAndSkuCode(String memberCode, String skuCode) {
        // The operation sent is oc.regular.deleteRegularByMemberCodeAndSkuCode, whose name has no
        // Goods in it, unlike this method's name; the string and not the Java name selects the
        // remote call, so it stays as it is when the method is renamed.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.regular.deleteRegularByMemberCodeAndSkuCode");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("skuCode", skuCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
