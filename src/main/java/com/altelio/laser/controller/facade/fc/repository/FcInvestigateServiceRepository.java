/*
 * Turns each investigation operation into one remote request: save, read by id, update, delete,
 * page query and state change. Each method creates a PostParamMap with a fc.investigate code,
 * fills it and makes one htmlIBaseService call. The class keeps no state of its own between calls.
 */
package com.altelio.laser.controller.facade.fc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcInvestigateDomain;
import com.altelio.laser.controller.facade.fc.domain.FcInvestigateReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 考察服务接口
 */
@Repository
public class FcInvestigateServiceRepository extends SupperFacade {

    /**
     * 保存考察信息
     * @param fcInvestigateDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveInvestigate(FcInvestigateDomain fcInvestigateDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.investigate.saveInvestigate");
        // Save and update send the same key and domain type, so only the operation code tells them
        // apart.
        pmap.putParamToJson("fcInvestigateDomain", fcInvestigateDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取考察信息
     * @param investigateId 物理id
     * @return 信息
     */
    public FcInvestigateReDomain getInvestigate(Integer investigateId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.investigate.getInvestigate");
        pmap.putParam("investigateId", investigateId);
        // The result is cast to FcInvestigateReDomain, matching the class handed to senReObject.
        return (FcInvestigateReDomain) htmlIBaseService.senReObject(pmap, FcInvestigateReDomain.class);
    }

    /**
     * 修改考察信息
     * @param fcInvestigateDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateInvestigate(FcInvestigateDomain fcInvestigateDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.investigate.updateInvestigate");
        pmap.putParamToJson("fcInvestigateDomain", fcInvestigateDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除考察信息
     * @param investigateId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteInvestigate(Integer investigateId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.investigate.deleteInvestigate");
        // Deletion goes by the physical id alone; no state or tenant is sent with it.
        pmap.putParam("investigateId", investigateId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询考察信息
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcInvestigateReDomain> queryInvestigatePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.investigate.queryInvestigatePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcInvestigateReDomain.class);
    }

    /**
     * 根据物理id修改考察状态
     * @param investigateId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateInvestigateState(Integer investigateId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.investigate.updateInvestigateState");
        // Unlike the training state updates, this one sends no extra map, only the id, the target
        // state and the expected old state.
        pmap.putParam("investigateId", investigateId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
