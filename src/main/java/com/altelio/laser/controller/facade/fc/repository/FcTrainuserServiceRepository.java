/*
 * Sends user training record operations to a remote service: save, read by id, update, delete,
 * page query, state change and updating the user's course selection. Every method builds a
 * PostParamMap with a fc.trainuser code, adds its arguments with putParam or putParamToJson, and
 * returns what a single htmlIBaseService call yields.
 */
package com.altelio.laser.controller.facade.fc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserDomain;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户培训记录服务接口
 */
@Repository
public class FcTrainuserServiceRepository extends SupperFacade {

    /**
     * 保存用户培训记录
     * @param fcTrainuserDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveTrainuser(FcTrainuserDomain fcTrainuserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.saveTrainuser");
        // Save and update send the same key and domain type; only the operation code separates
        // them.
        pmap.putParamToJson("fcTrainuserDomain", fcTrainuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取用户培训记录
     * @param trainuserId 物理id
     * @return 信息
     */
    public FcTrainuserReDomain getTrainuser(Integer trainuserId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.getTrainuser");
        pmap.putParam("trainuserId", trainuserId);
        // The record comes back as FcTrainuserReDomain, so its creation time, modification time,
        // remark and state can be read.
        return (FcTrainuserReDomain) htmlIBaseService.senReObject(pmap, FcTrainuserReDomain.class);
    }

    /**
     * 修改用户培训记录
     * @param fcTrainuserDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateTrainuser(FcTrainuserDomain fcTrainuserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.updateTrainuser");
        pmap.putParamToJson("fcTrainuserDomain", fcTrainuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除用户培训记录
     * @param trainuserId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteTrainuser(Integer trainuserId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.deleteTrainuser");
        pmap.putParam("trainuserId", trainuserId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户培训记录
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcTrainuserReDomain> queryTrainuserPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.queryTrainuserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcTrainuserReDomain.class);
    }

    /**
     * 根据物理id修改用户培训记录状态
     * @param trainuserId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateTrainuserState(Integer trainuserId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.updateTrainuserState");
        pmap.putParam("trainuserId", trainuserId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is sent as its own parameter beside the id, target state and expected old
        // state.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新用户选课信息
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateUserCourseSelect(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuser.updateUserCourseSelect");
        // Which user and which selection are given only by the keys inside the map; no typed
        // argument constrains them.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
