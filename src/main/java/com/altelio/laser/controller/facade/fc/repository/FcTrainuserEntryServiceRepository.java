/*
 * Forwards user training entry operations to a remote service. These cover saving and updating
 * FcTrainuserEntryDomain, reading one entry or a page of FcTrainuserEntryReDomain, and changing
 * state, plus the playback calls for recent videos, progress and closing or opening a video. Each
 * method builds a PostParamMap with a fc.trainuserEntry code, adds its arguments and makes one
 * htmlIBaseService call, and the class keeps no state between calls.
 */
package com.altelio.laser.controller.facade.fc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserEntryDomain;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserEntryReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户培训条目服务接口
 */
@Repository
public class FcTrainuserEntryServiceRepository extends SupperFacade {

    /**
     * 保存用户培训条目
     * @param fcTrainuserEntryDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.saveTrainuserEntry");
        pmap.putParamToJson("fcTrainuserEntryDomain", fcTrainuserEntryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取用户培训条目
     * @param trainuserEntryId 物理id
     * @return 信息
     */
    public FcTrainuserEntryReDomain getTrainuserEntry(Integer trainuserEntryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.getTrainuserEntry");
        // The cast matches the class passed to senReObject, so the entry comes back with its audit
        // fields.
        pmap.putParam("trainuserEntryId", trainuserEntryId);
        return (FcTrainuserEntryReDomain) htmlIBaseService.senReObject(pmap, FcTrainuserEntryReDomain.class);
    }

    /**
     * 修改用户培训条目
     * @param fcTrainuserEntryDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.updateTrainuserEntry");
        pmap.putParamToJson("fcTrainuserEntryDomain", fcTrainuserEntryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除用户培训条目
     * @param trainuserEntryId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteTrainuserEntry(Integer trainuserEntryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.deleteTrainuserEntry");
        pmap.putParam("trainuserEntryId", trainuserEntryId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户培训条目
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcTrainuserEntryReDomain> queryTrainuserEntryPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.queryTrainuserEntryPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcTrainuserEntryReDomain.class);
    }

    /**
     * 根据物理id修改用户培训条目状态
     * @param trainuserEntryId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateTrainuserEntryState(Integer trainuserEntryId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.updateTrainuserEntryState");
        pmap.putParam("trainuserEntryId", trainuserEntryId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The caller map goes as a separate JSON parameter next to the id and both states.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询最近观看的视频
     * @param map 参数
     * @return 查询结果
     */
    public List<FcTrainuserEntryReDomain> queryRecentVideos(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.queryRecentVideos");
        pmap.putParamToJson("map", map);
        // senReList returns a plain List of entries, not the SupQueryResult that
        // queryTrainuserEntryPage returns.
        return htmlIBaseService.senReList(pmap, FcTrainuserEntryReDomain.class);
    }

    /**
     * 更新视频观看进度
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateVideoProgress(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.updateVideoProgress");
        // The entry and the new progress are given only by the keys the caller puts in the map;
        // nothing here checks them.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 关闭/开启用户推广信息中的视频
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean closeUserVideo(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.trainuserEntry.closeUserVideo");
        // One call serves both closing and reopening a video; the map is the only argument, so the
        // direction has to be carried inside it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
