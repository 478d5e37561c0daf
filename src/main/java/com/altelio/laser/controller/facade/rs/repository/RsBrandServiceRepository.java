/*
 * Spring repository for brand operations, built the same way as the other facades here. Each
 * method fills a PostParamMap named rs.brand.<method>, passes it to the inherited
 * htmlIBaseService, and returns the result as received. Besides get, save, update, delete, state
 * change and paged query, it offers a lookup by name that also takes a tenant code. No fields are
 * declared, so calls share no state here.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsBrandDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品品牌服务接口
 */
@Repository
public class RsBrandServiceRepository extends SupperFacade {

    /**
     * 根据名称获取商品品牌
     * @param brandName brandName
     * @param tenantCode 租户
     * @return 结果
     */
    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.getBrandByName");
        pmap.putParam("brandName", brandName);
        // The tenant code is sent together with the name, so the lookup is scoped by both values.
        // A null for either is passed to putParam as is.
        pmap.putParam("tenantCode", tenantCode);
        return (RsBrandReDomain) htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 分页查询商品品牌
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.queryBrandPage");
        pmap.putParamToJson("map", map);
        // Page results come back as a SupQueryResult typed by RsBrandReDomain, the class passed as
        // the second argument.
        return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 保存商品品牌
     * @param rsBrandDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.saveBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品品牌
     * @param brandId 物理id
     * @return 结果
     */
    public RsBrandReDomain getBrand(Integer brandId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.getBrand");
        pmap.putParam("brandId", brandId);
        // A null result passes the cast and is returned, so callers must handle null.
        return (RsBrandReDomain) htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 修改商品品牌
     * @param rsBrandDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.updateBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品品牌
     * @param brandId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteBrand(Integer brandId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.deleteBrand");
        pmap.putParam("brandId", brandId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改商品品牌状态
     * @param brandId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) {
        // Sends the id, the target state and the expected old state as three separate parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.updateBrandState");
        pmap.putParam("brandId", brandId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
