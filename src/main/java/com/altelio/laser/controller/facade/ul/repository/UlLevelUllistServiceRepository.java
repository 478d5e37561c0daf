/*
 * Wraps two record families in remote calls: growth detail entries on ul.levelUllist routes and
 * member growth value records on ul.levelUpoints routes, plus one cache load on a ul.levelListconf
 * route. Each method builds a PostParamMap for its route and adds arguments, using putParamToJson
 * for objects and maps or putParam for IDs, codes and states. It sends the map through the
 * inherited htmlIBaseService. Writes come back as HtmlJsonReBean, single reads are converted to
 * the Re domain types by senReObject, and page queries return a SupQueryResult.
 */
package com.altelio.laser.controller.facade.ul.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUllistDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUllistReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUpointsDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUpointsReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 等级规则明细服务接口
 */
@Repository
public class UlLevelUllistServiceRepository extends SupperFacade {

    /**
     * 保存等级规则明细
     * @param ulLevelUllistDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUllist.saveUlLevelUllist");
        // The detail entry, including its BigDecimal growth amount and tenantCode, is serialized
        // whole into one JSON parameter.
        pmap.putParamToJson("ulLevelUllistDomain", ulLevelUllistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改等级规则明细
     * @param ulLevelUllistDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUllist.updateUlLevelUllist");
        // Packed the same way as save; only the route marks this as an update.
        pmap.putParamToJson("ulLevelUllistDomain", ulLevelUllistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改等级规则明细状态
     * @param ulLevelUllistId ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 查询参数
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelUllistState(Integer ulLevelUllistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUllist.updateUlLevelUllistState");
        // The ID, new state and old state go as plain parameters; only the optional map becomes
        // JSON.
        pmap.putParam("ulLevelUllistId", ulLevelUllistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除等级规则明细
     * @param ulLevelUllistId ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteUlLevelUllist(Integer ulLevelUllistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUllist.deleteUlLevelUllist");
        // Deletes by integer ID only; nothing else about the entry is sent.
        pmap.putParam("ulLevelUllistId", ulLevelUllistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取等级规则明细
     * @param ulLevelUllistId ID
     * @return 查询结果
     */
    public UlLevelUllistReDomain getUlLevelUllist(Integer ulLevelUllistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUllist.getUlLevelUllist");
        pmap.putParam("ulLevelUllistId", ulLevelUllistId);
        // The reply is converted into UlLevelUllistReDomain, whose fields include a nested user
        // bean.
        return htmlIBaseService.senReObject(pmap, UlLevelUllistReDomain.class);
    }

    /**
     * 分页查询等级规则明细
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelUllistReDomain> queryUlLevelUllistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUllist.queryUlLevelUllistPage");
        pmap.putParamToJson("map", map);
        // The filter map goes as JSON, and rows come back as UlLevelUllistReDomain inside a
        // SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap, UlLevelUllistReDomain.class);
    }

    /**
     * 保存用户成长值
     * @param ulLevelUpointsDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.saveUlLevelUpoints");
        // From here on the routes switch to ul.levelUpoints, and the payload is a
        // UlLevelUpointsDomain with its cumulative and current amounts.
        pmap.putParamToJson("ulLevelUpointsDomain", ulLevelUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改用户成长值
     * @param ulLevelUpointsDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.updateUlLevelUpoints");
        // Packed the same way as saveUlLevelUpoints, with the update route.
        pmap.putParamToJson("ulLevelUpointsDomain", ulLevelUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改用户成长值状态
     * @param ulLevelUpointsId ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 查询参数
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelUpointsState(Integer ulLevelUpointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.updateUlLevelUpointsState");
        // Changes state by ID with the same parameter layout as the detail entry form above.
        pmap.putParam("ulLevelUpointsId", ulLevelUpointsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除用户成长值
     * @param ulLevelUpointsId ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteUlLevelUpoints(Integer ulLevelUpointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.deleteUlLevelUpoints");
        // Only the integer ID is sent.
        pmap.putParam("ulLevelUpointsId", ulLevelUpointsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取用户成长值
     * @param ulLevelUpointsId ID
     * @return 查询结果
     */
    public UlLevelUpointsReDomain getUlLevelUpoints(Integer ulLevelUpointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.getUlLevelUpoints");
        pmap.putParam("ulLevelUpointsId", ulLevelUpointsId);
        // Reads one growth value record by ID into UlLevelUpointsReDomain.
        return htmlIBaseService.senReObject(pmap, UlLevelUpointsReDomain.class);
    }

    /**
     * 根据code获取用户成长值
     * @param tenantCode 租户代码
     * @param levelUpointsCode 成长值代码
     * @return 查询结果
     */
    public UlLevelUpointsReDomain getUlLevelUpointsByCode(String tenantCode, String levelUpointsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.getUlLevelUpointsByCode");
        // The code lookup sends tenantCode and levelUpointsCode as two plain parameters, so the
        // record is found by that pair instead of by its integer ID.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("levelUpointsCode", levelUpointsCode);
        return htmlIBaseService.senReObject(pmap, UlLevelUpointsReDomain.class);
    }

    /**
     * 分页查询用户成长值
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelUpointsReDomain> queryUlLevelUpointsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelUpoints.queryUlLevelUpointsPage");
        // Rows come back as UlLevelUpointsReDomain in a SupQueryResult.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UlLevelUpointsReDomain.class);
    }

    /**
     * 加载等级规则明细缓存
     * @return 处理结果
     */
    public HtmlJsonReBean queryLevelListconfCache() {
        // Posts, with no parameters, to the same ul.levelListconf route that
        // UlLevelUllistconfServiceRepository.queryLevelListconfCache uses.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelListconf.queryLevelListconfCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
