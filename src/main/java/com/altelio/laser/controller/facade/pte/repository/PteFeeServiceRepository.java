/*
 * Exposes save, read, update, delete, paged query and state change for fee settings, plus a call
 * that loads the fee setting cache, all through the inherited htmlIBaseService. Each method names
 * a pte.pteFee string in a PostParamMap, adds its arguments and returns an HtmlJsonReBean, a
 * PteFeeReDomain or a SupQueryResult of it. The state call here takes no extra map, unlike the
 * matching calls of the other repositories.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteFeeDomain;
import com.altelio.laser.controller.facade.pte.domain.PteFeeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 费用设置服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteFeeServiceRepository extends SupperFacade {

    /**
     * 保存费用设置
     * @param pteFeeDomain
     */
    public HtmlJsonReBean saveFee(PteFeeDomain pteFeeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.saveFee");
        pmap.putParamToJson("pteFeeDomain", pteFeeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取费用设置
     * @param feeId
     */
    public PteFeeReDomain getFee(Integer feeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.getFee");
        pmap.putParam("feeId", feeId);
        return htmlIBaseService.senReObject(pmap, PteFeeReDomain.class);
    }

    /**
     * 更新费用设置
     * @param pteFeeDomain
     */
    public HtmlJsonReBean updateFee(PteFeeDomain pteFeeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.updateFee");
        pmap.putParamToJson("pteFeeDomain", pteFeeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除费用设置
     * @param feeId
     */
    public HtmlJsonReBean deleteFee(Integer feeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.deleteFee");
        pmap.putParam("feeId", feeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询费用设置
     * @param map
     */
    public SupQueryResult<PteFeeReDomain> queryFeePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.queryFeePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteFeeReDomain.class);
    }

    /**
     * 更新费用设置状态
     * @param feeId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateFeeState(Integer feeId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.updateFeeState");
        // Only the id and the two states are sent; there is no map parameter to pass extra values.
        pmap.putParam("feeId", feeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载费用设置缓存
     */
    public HtmlJsonReBean queryFeeSettingCache() {
        // Takes no arguments: the request holds just the name string, and the HtmlJsonReBean reply
        // is returned as received.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteFee.queryFeeSettingCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
