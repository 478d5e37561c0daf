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
     * getBrandByName
     * @param brandName brandName
     * @param tenantCode tenantCode
     * @return 结果
     */
    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.getBrandByName");
        pmap.putParam("brandName", brandName);
        pmap.putParam("tenantCode", tenantCode);
        return (RsBrandReDomain) htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * queryBrandPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.queryBrandPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }

    /**
     * saveBrand
     * @param rsBrandDomain rsBrandDomain
     * @return 结果
     */
    public HtmlJsonReBean saveBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.saveBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getBrand
     * @param brandId brandId
     * @return 结果
     */
    public RsBrandReDomain getBrand(Integer brandId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.getBrand");
        pmap.putParam("brandId", brandId);
        return (RsBrandReDomain) htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * updateBrand
     * @param rsBrandDomain rsBrandDomain
     * @return 结果
     */
    public HtmlJsonReBean updateBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.updateBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteBrand
     * @param brandId brandId
     * @return 结果
     */
    public HtmlJsonReBean deleteBrand(Integer brandId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.deleteBrand");
        pmap.putParam("brandId", brandId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateBrandState
     * @param brandId brandId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.updateBrandState");
        pmap.putParam("brandId", brandId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
