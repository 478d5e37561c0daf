/*
 * Spring repository that turns brand-relation operations into requests. Each method builds a
 * PostParamMap keyed by a dotted name of the form rs.brandRelation.<method>, adds its arguments,
 * and hands the map to the htmlIBaseService inherited from SupperFacade, returning that call's
 * result unchanged. Writes return an HtmlJsonReBean, the single read returns a cast
 * RsBrandRelationReDomain, and the page query returns a SupQueryResult. The class declares no
 * fields, so its methods can be called in any order.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsBrandRelationDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandRelationReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品品牌关联服务接口
 */
@Repository
public class RsBrandRelationServiceRepository extends SupperFacade {

    /**
     * 保存商品品牌关联
     * @param rsBrandRelationDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) {
        // The dotted name mirrors this method's name, but renaming the Java method does not change
        // it. Changing the string changes which operation the request names.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.saveBrandRelation");
        // Domain objects and maps go through putParamToJson, while ids and states go through
        // putParam. The key string, not the Java parameter name, is what the request carries.
        pmap.putParamToJson("rsBrandRelationDomain", rsBrandRelationDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品品牌关联
     * @param brandRelationId 物理id
     * @return 结果
     */
    public RsBrandRelationReDomain getBrandRelation(Integer brandRelationId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.getBrandRelation");
        pmap.putParam("brandRelationId", brandRelationId);
        // The result is cast to the same class passed as the second argument. A null result passes
        // the cast, but an object of another type throws ClassCastException.
        return (RsBrandRelationReDomain) htmlIBaseService.senReObject(pmap, RsBrandRelationReDomain.class);
    }

    /**
     * 修改商品品牌关联
     * @param rsBrandRelationDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.updateBrandRelation");
        pmap.putParamToJson("rsBrandRelationDomain", rsBrandRelationDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品品牌关联
     * @param brandRelationId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteBrandRelation(Integer brandRelationId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.deleteBrandRelation");
        pmap.putParam("brandRelationId", brandRelationId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品品牌关联
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsBrandRelationReDomain> queryBrandRelationPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.queryBrandRelationPage");
        // The whole filter map is sent under the single key "map", not as separate parameters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandRelationReDomain.class);
    }

    /**
     * 根据物理id修改商品品牌关联状态
     * @param brandRelationId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateBrandRelationState(Integer brandRelationId, Integer dataState, Integer oldDataState) {
        // The old state is sent alongside the new one. This method only forwards both values and
        // applies no transition check of its own.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.updateBrandRelationState");
        pmap.putParam("brandRelationId", brandRelationId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
