/*
 * Spring repository for brand-application operations: paged query, save, get, update, delete and
 * state change. Each builds a PostParamMap named rs.brandau.<method> and sends it through the
 * htmlIBaseService inherited from SupperFacade. Every result is returned unchanged, except that
 * the single read is cast to RsBrandauReDomain. Unlike the brand and brand-relation facades, the
 * state change here also carries a memo and a brandDataDesc string.
 */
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
     * 分页查询品牌申请
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsBrandauReDomain> queryBrandauPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.queryBrandauPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandauReDomain.class);
    }

    /**
     * 保存品牌申请
     * @param rsBrandauDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveBrandau(RsBrandauDomain rsBrandauDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.saveBrandau");
        // The domain object is serialized through putParamToJson under the key rsBrandauDomain.
        // That key, not the Java parameter name, is what the request carries.
        pmap.putParamToJson("rsBrandauDomain", rsBrandauDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取品牌申请
     * @param brandauId 物理id
     * @return 结果
     */
    public RsBrandauReDomain getBrandau(Integer brandauId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.getBrandau");
        pmap.putParam("brandauId", brandauId);
        // A null result is returned unchanged, while a non-null result of another class fails the
        // cast.
        return (RsBrandauReDomain) htmlIBaseService.senReObject(pmap, RsBrandauReDomain.class);
    }

    /**
     * 修改品牌申请
     * @param rsBrandauDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateBrandau(RsBrandauDomain rsBrandauDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.updateBrandau");
        pmap.putParamToJson("rsBrandauDomain", rsBrandauDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除品牌申请
     * @param brandauId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteBrandau(Integer brandauId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.deleteBrandau");
        // Deletion is keyed only by the integer id, and no tenant code is sent.
        pmap.putParam("brandauId", brandauId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改品牌申请状态
     * @param brandauId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param memo memo
     * @param brandDataDesc brandDataDesc
     * @return 结果
     */
    public HtmlJsonReBean updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo, String brandDataDesc) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.updateBrandauState");
        pmap.putParam("brandauId", brandauId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The memo and brandDataDesc are sent as plain parameters next to the state values, with
        // null values passed through as given.
        pmap.putParam("memo", memo);
        pmap.putParam("brandDataDesc", brandDataDesc);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
