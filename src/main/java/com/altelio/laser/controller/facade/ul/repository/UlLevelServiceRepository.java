/*
 * Runs read-only page queries for levels, level details, level detail configuration and settlement
 * rate configuration. Each method puts the caller's map as one JSON parameter into a PostParamMap
 * for its ul.level route. It then calls sendReSupObject with the class the rows are converted to.
 * None of these methods writes data.
 */
package com.altelio.laser.controller.facade.ul.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.ul.domain.ShShsettlUrateconReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelListReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelListconfReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户等级服务接口
 */
@Repository
public class UlLevelServiceRepository extends SupperFacade {

    /**
     * 分页查询等级
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelReDomain> queryUlLevelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.level.queryUlLevelPage");
        pmap.putParamToJson("map", map);
        // The class argument sets the row type of the SupQueryResult; passing a different class
        // here changes how the reply is converted.
        return htmlIBaseService.sendReSupObject(pmap, UlLevelReDomain.class);
    }

    /**
     * 分页查询等级明细
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelListReDomain> queryUlLevelListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.level.queryUlLevelListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UlLevelListReDomain.class);
    }

    /**
     * 分页查询等级明细配置
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelListconfReDomain> queryUlLevelListconfPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.level.queryUlLevelListconfPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UlLevelListconfReDomain.class);
    }

    /**
     * 分页查询结算费率配置
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<ShShsettlUrateconReDomain> queryShsettlUrateconPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.level.queryShsettlUrateconPage");
        pmap.putParamToJson("map", map);
        // Uses a ul.level route but converts the rows to ShShsettlUrateconReDomain, a settlement
        // rate configuration type.
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlUrateconReDomain.class);
    }
}
