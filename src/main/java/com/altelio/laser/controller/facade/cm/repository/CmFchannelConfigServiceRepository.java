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
     * updateFchannelConfigState
     * @param fchannelConfigId fchannelConfigId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateFchannelConfigState(Integer fchannelConfigId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.updateFchannelConfigState");
        pmap.putParam("fchannelConfigId", fchannelConfigId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getFchannelConfig
     * @param fchannelConfigId fchannelConfigId
     * @return 结果
     */
    public CmFchannelConfigReDomain getFchannelConfig(Integer fchannelConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.getFchannelConfig");
        pmap.putParam("fchannelConfigId", fchannelConfigId);
        return (CmFchannelConfigReDomain) htmlIBaseService.senReObject(pmap, CmFchannelConfigReDomain.class);
    }

    /**
     * updateFchannelConfig
     * @param cmFchannelConfigDomain cmFchannelConfigDomain
     * @return 结果
     */
    public HtmlJsonReBean updateFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.updateFchannelConfig");
        pmap.putParamToJson("cmFchannelConfigDomain", cmFchannelConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryFchannelConfigPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<CmFchannelConfigReDomain> queryFchannelConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.fchannelConfig.queryFchannelConfigPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmFchannelConfigReDomain.class);
    }
}
