/*
 * Forwards ltinfo operations to routes under "lt.ltinfo.". Each method fills a PostParamMap and
 * passes it to the inherited htmlIBaseService. Besides the id-based get, update, delete and state
 * calls, getLtinfoByCode looks a record up by tenant and code. Its LtLtinfoReDomain result is the
 * input type that the two check methods of LtLtuserServiceRepository take. Writes return
 * HtmlJsonReBean, and pages come back as SupQueryResult.
 */
package com.altelio.laser.controller.facade.lt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.lt.domain.LtLtinfoDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtinfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 转盘设置服务接口
 */
@Repository
public class LtLtinfoServiceRepository extends SupperFacade {

    /**
     * 根据编码获取转盘设置
     */
    public LtLtinfoReDomain getLtinfoByCode(String tenantCode, String ltinfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.getLtinfoByCode");
        // tenantCode and ltinfoCode go in as two plain parameters, and neither is checked for null
        // or blank here.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("ltinfoCode", ltinfoCode);
        return htmlIBaseService.senReObject(pmap, LtLtinfoReDomain.class);
    }

    /**
     * 分页查询转盘设置
     */
    public SupQueryResult<LtLtinfoReDomain> queryLtinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.queryLtinfoPage");
        pmap.putParamToJson("map", map);
        // The caller's map is passed whole, so setting paging and filter keys is left to the
        // caller.
        return htmlIBaseService.sendReSupObject(pmap, LtLtinfoReDomain.class);
    }

    /**
     * 保存转盘设置
     */
    public HtmlJsonReBean saveLtinfo(LtLtinfoDomain ltLtinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.saveLtinfo");
        // The key "ltLtinfoDomain" travels with the object, so it must match what the remote
        // method reads. updateLtinfo sends the same key.
        pmap.putParamToJson("ltLtinfoDomain", ltLtinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取转盘设置
     */
    public LtLtinfoReDomain getLtinfo(Integer ltinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.getLtinfo");
        pmap.putParam("ltinfoId", ltinfoId);
        return htmlIBaseService.senReObject(pmap, LtLtinfoReDomain.class);
    }

    /**
     * 修改转盘设置
     */
    public HtmlJsonReBean updateLtinfo(LtLtinfoDomain ltLtinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.updateLtinfo");
        pmap.putParamToJson("ltLtinfoDomain", ltLtinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除转盘设置
     */
    public HtmlJsonReBean deleteLtinfo(Integer ltinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.deleteLtinfo");
        pmap.putParam("ltinfoId", ltinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改转盘设置状态
     */
    public HtmlJsonReBean updateLtinfoState(Integer ltinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltinfo.updateLtinfoState");
        // The id and both state values go in as plain parameters and the extra map goes in as
        // JSON. Nothing here compares dataState with oldDataState.
        pmap.putParam("ltinfoId", ltinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
