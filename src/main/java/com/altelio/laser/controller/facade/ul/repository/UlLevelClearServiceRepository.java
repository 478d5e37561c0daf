/*
 * Turns each growth settlement operation into a remote call. Every method builds a PostParamMap
 * keyed by a ul.levelClear route, adds its arguments and sends it through the inherited
 * htmlIBaseService. Objects and maps go in through putParamToJson, and plain IDs and states
 * through putParam. Writes return an HtmlJsonReBean, a single read is converted into
 * UlLevelClearReDomain by senReObject, and page queries return a SupQueryResult.
 */
package com.altelio.laser.controller.facade.ul.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.domain.UlLevelClearDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelClearReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户成长待结算服务接口
 */
@Repository
public class UlLevelClearServiceRepository extends SupperFacade {

    /**
     * 保存用户成长待结算
     * @param ulLevelClearDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUlLevelClear(UlLevelClearDomain ulLevelClearDomain) {
        // The whole domain object is serialized into one JSON parameter rather than one parameter
        // per field.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.saveUlLevelClear");
        pmap.putParamToJson("ulLevelClearDomain", ulLevelClearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发送用户成长待结算
     * @param ulLevelClearDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean sendLevelClear(UlLevelClearDomain ulLevelClearDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.saveUlLevelClear");
        pmap.putParamToJson("ulLevelClearDomain", ulLevelClearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改用户成长待结算
     * @param ulLevelClearDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelClear(UlLevelClearDomain ulLevelClearDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.updateUlLevelClear");
        pmap.putParamToJson("ulLevelClearDomain", ulLevelClearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改用户成长待结算状态
     * @param ulLevelClearId ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 查询参数
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelClearState(Integer ulLevelClearId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.updateUlLevelClearState");
        // The ID, target state and old state go as separate plain parameters; only the extra map
        // is serialized to JSON.
        pmap.putParam("ulLevelClearId", ulLevelClearId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除用户成长待结算
     * @param ulLevelClearId ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteUlLevelClear(Integer ulLevelClearId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.deleteUlLevelClear");
        // Only the ID is sent, and the reply bean reports the outcome.
        pmap.putParam("ulLevelClearId", ulLevelClearId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取用户成长待结算
     * @param ulLevelClearId ID
     * @return 查询结果
     */
    public UlLevelClearReDomain getUlLevelClear(Integer ulLevelClearId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.getUlLevelClear");
        pmap.putParam("ulLevelClearId", ulLevelClearId);
        // senReObject maps the reply onto UlLevelClearReDomain, which is given as the target
        // class.
        return htmlIBaseService.senReObject(pmap, UlLevelClearReDomain.class);
    }

    /**
     * 分页查询用户成长待结算
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelClearReDomain> queryUlLevelClearPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.queryUlLevelClearPage");
        // The caller's filter map goes over as one JSON parameter, and sendReSupObject wraps the
        // reply as a SupQueryResult typed to UlLevelClearReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UlLevelClearReDomain.class);
    }

    /**
     * 成长值结算启动
     * @return 处理结果
     */
    public HtmlJsonReBean loadLevelClearProcess() {
        // Takes no arguments: the request holds nothing but the route name.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelClear.loadLevelClearProcess");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
