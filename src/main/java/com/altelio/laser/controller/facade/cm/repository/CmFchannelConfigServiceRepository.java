/*
 * Sends channel configuration requests for a state change, a fetch by id, an update and a paged
 * query. Each method builds a PostParamMap named by one route string, adds its arguments and
 * passes it to the htmlIBaseService that SupperFacade provides. Ids and state codes go in through
 * putParam, while the domain object and the criteria map go in through putParamToJson. The two
 * update methods return an HtmlJsonReBean from sendMesReBean, the fetch uses senReObject with a
 * cast, and the page query uses sendReSupObject with the element class. The class declares no
 * fields of its own.
 */
package com.altelio.laser.controller.facade.cm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cm.domain.CmFchannelConfigDomain;
import com.altelio.laser.controller.facade.cm.domain.CmFchannelConfigReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 渠道配置服务接口
 */
@Repository
public class CmFchannelConfigServiceRepository extends SupperFacade {

    /**
     * 根据物理id修改渠道配置状态
     * @param fchannelConfigId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateFchannelConfigState(Integer fchannelConfigId, Integer dataState, Integer oldDataState) {
        // Both the new state and the previous state are sent with the id. This method neither
        // compares them nor checks any of the three values for null.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.updateFchannelConfigState");
        pmap.putParam("fchannelConfigId", fchannelConfigId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取渠道配置
     * @param fchannelConfigId 物理id
     * @return 结果
     */
    public CmFchannelConfigReDomain getFchannelConfig(Integer fchannelConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.getFchannelConfig");
        pmap.putParam("fchannelConfigId", fchannelConfigId);
        // senReObject is given the target class, but its result is still cast. A returned object
        // of any other type throws ClassCastException here.
        return (CmFchannelConfigReDomain) htmlIBaseService.senReObject(pmap, CmFchannelConfigReDomain.class);
    }

    /**
     * 修改渠道配置
     * @param cmFchannelConfigDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.updateFchannelConfig");
        // The whole domain object, tenant code included, goes in under one key instead of as
        // separate fields.
        pmap.putParamToJson("cmFchannelConfigDomain", cmFchannelConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道配置
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<CmFchannelConfigReDomain> queryFchannelConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.queryFchannelConfigPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmFchannelConfigReDomain.class);
    }
}
