/*
 * Gives the controller layer remote access to training item entries, including binding them to
 * courses and counting a course's valid videos. Every method creates a PostParamMap with a
 * fc.traintemEntry code, fills it and makes a single htmlIBaseService call. The call chosen
 * decides what comes back: a HtmlJsonReBean, one entry, a page, or a raw Map. Lists, domains and
 * maps go through putParamToJson, and ids, codes and states through putParam.
 */
package com.altelio.laser.controller.facade.fc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryDomain;
import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 培训条目服务接口
 */
@Repository
public class FcTraintemEntryServiceRepository extends SupperFacade {

    /**
     * 批量保存培训条目
     * @param fcTraintemEntryDomainList 集合
     * @return 是否成功
     */
    public HtmlJsonReBean saveTraintemEntryReBatch(List<FcTraintemEntryReDomain> fcTraintemEntryDomainList) {
        // The method is called ReBatch and takes FcTraintemEntryReDomain items, but the code sent
        // is saveTraintemEntryBatch, so that is the name to look for on the receiving side.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.saveTraintemEntryBatch");
        pmap.putParamToJson("fcTraintemEntryDomainList", fcTraintemEntryDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取培训条目
     * @param traintemEntryId 物理id
     * @return 信息
     */
    public FcTraintemEntryReDomain getTraintemEntry(Integer traintemEntryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.getTraintemEntry");
        pmap.putParam("traintemEntryId", traintemEntryId);
        return (FcTraintemEntryReDomain) htmlIBaseService.senReObject(pmap, FcTraintemEntryReDomain.class);
    }

    /**
     * 根据代码获取培训条目
     * @param tenantCode 租户
     * @param traintemEntryCode 代码
     * @return 信息
     */
    public FcTraintemEntryReDomain getTraintemEntryByCode(String tenantCode, String traintemEntryCode) {
        // The tenant goes alongside the entry code, so the lookup is scoped by both values
        // together.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.getTraintemEntryByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("traintemEntryCode", traintemEntryCode);
        return (FcTraintemEntryReDomain) htmlIBaseService.senReObject(pmap, FcTraintemEntryReDomain.class);
    }

    /**
     * 修改培训条目
     * @param fcTraintemEntryDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.updateTraintemEntry");
        pmap.putParamToJson("fcTraintemEntryDomain", fcTraintemEntryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除培训条目
     * @param traintemEntryId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteTraintemEntry(Integer traintemEntryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.deleteTraintemEntry");
        pmap.putParam("traintemEntryId", traintemEntryId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询培训条目
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcTraintemEntryReDomain> queryTraintemEntryPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.queryTraintemEntryPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcTraintemEntryReDomain.class);
    }

    /**
     * 按课程编号分页查询培训条目
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcTraintemEntryReDomain> queryTraintemEntryPageByNo(Map<String, Object> map) {
        // Same parameters and result type as queryTraintemEntryPage; only the operation code
        // differs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.queryTraintemEntryPageByNo");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcTraintemEntryReDomain.class);
    }

    /**
     * 根据物理id修改培训条目状态
     * @param traintemEntryId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateTraintemEntryState(Integer traintemEntryId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.updateTraintemEntryState");
        pmap.putParam("traintemEntryId", traintemEntryId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Unlike the franchise and investigation state updates, this one also sends a caller map
        // next to the id and both states.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 课程批量绑定视频，返回绑定失败的视频
     * @param fcTraintemEntryDomainList 集合
     * @return 信息
     */
    public Map<String, Object> bindingCourseVideoBatch(List<FcTraintemEntryDomain> fcTraintemEntryDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.bindingCourseVideoBatch");
        pmap.putParamToJson("fcTraintemEntryDomainList", fcTraintemEntryDomainList);
        // senReObject gets the raw Map class, so the returned map is untyped and callers must cast
        // its values; unlike the single-entry lookups, no cast is applied here.
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    /**
     * 根据课程编号解除视频绑定
     * @param traintemNo 编号
     * @return 是否成功
     */
    public HtmlJsonReBean deleteBindingCourseByNo(String traintemNo) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.deleteBindingCourseByNo");
        // The binding is named by traintemNo, a course number string, rather than by an entry id.
        pmap.putParam("traintemNo", traintemNo);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 统计课程下的有效视频数
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean containsCourseCount(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.traintemEntry.containsCourseCount");
        // No numeric type is returned: sendMesReBean yields a HtmlJsonReBean, so any count has to
        // be read from that bean.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
