package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsBrandauDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandauReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 品牌申请服务接口
 */
@Repository
public class RsBrandauServiceRepository extends SupperFacade {

    /**
     * queryBrandauPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsBrandauReDomain> queryBrandauPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.queryBrandauPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandauReDomain.class);
    }

    /**
     * saveBrandau
     * @param rsBrandauDomain rsBrandauDomain
     * @return 结果
     */
    public HtmlJsonReBean saveBrandau(RsBrandauReDomain rsBrandauDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.saveBrandau");
        pmap.putParamToJson("rsBrandauDomain", rsBrandauDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getBrandau
     * @param brandauId brandauId
     * @return 结果
     */
    public RsBrandauReDomain getBrandau(Integer brandauId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.getBrandau");
        pmap.putParam("brandauId", brandauId);
        return (RsBrandauReDomain) htmlIBaseService.senReObject(pmap, RsBrandauReDomain.class);
    }

    /**
     * updateBrandau
     * @param rsBrandauDomain rsBrandauDomain
     * @return 结果
     */
    public HtmlJsonReBean updateBrandau(RsBrandauDomain rsBrandauDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.updateBrandau");
        pmap.putParamToJson("rsBrandauDomain", rsBrandauDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteBrandau
     * @param brandauId brandauId
     * @return 结果
     */
    public HtmlJsonReBean deleteBrandau(Integer brandauId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.deleteBrandau");
        pmap.putParam("brandauId", brandauId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateBrandauState
     * @param brandauId brandauId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param memo memo
     * @param brandDataDesc brandDataDesc
     * @return 结果
     */
    public HtmlJsonReBean updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo, String brandDataDesc) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.updateBrandauState");
        pmap.putParam("brandauId", brandauId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("memo", memo);
        pmap.putParam("brandDataDesc", brandDataDesc);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
