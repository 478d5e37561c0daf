package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesOptionDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品属性服务接口
 */
@Repository
public class RsPropertiesServiceRepository extends SupperFacade {

    /**
     * saveProperties
     * @param rsPropertiesDomain rsPropertiesDomain
     * @return 结果
     */
    public HtmlJsonReBean saveProperties(RsPropertiesDomain rsPropertiesDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.saveProperties");
        pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getProperties
     * @param propertiesId propertiesId
     * @return 结果
     */
    public RsPropertiesReDomain getProperties(Integer propertiesId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.getProperties");
        pmap.putParam("propertiesId", propertiesId);
        return (RsPropertiesReDomain) htmlIBaseService.senReObject(pmap, RsPropertiesReDomain.class);
    }

    /**
     * updateProperties
     * @param rsPropertiesDomain rsPropertiesDomain
     * @return 结果
     */
    public HtmlJsonReBean updateProperties(RsPropertiesDomain rsPropertiesDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.updateProperties");
        pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteProperties
     * @param propertiesId propertiesId
     * @return 结果
     */
    public HtmlJsonReBean deleteProperties(Integer propertiesId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.deleteProperties");
        pmap.putParam("propertiesId", propertiesId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryPropertiesPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.queryPropertiesPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesReDomain.class);
    }

    /**
     * savePropertiesOption
     * @param rsPropertiesOptionDomain rsPropertiesOptionDomain
     * @return 结果
     */
    public HtmlJsonReBean savePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.savePropertiesOption");
        pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getPropertiesOption
     * @param propertiesOptionId propertiesOptionId
     * @return 结果
     */
    public RsPropertiesOptionReDomain getPropertiesOption(Integer propertiesOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.getPropertiesOption");
        pmap.putParam("propertiesOptionId", propertiesOptionId);
        return (RsPropertiesOptionReDomain) htmlIBaseService.senReObject(pmap, RsPropertiesOptionReDomain.class);
    }

    /**
     * updatePropertiesOption
     * @param rsPropertiesOptionDomain rsPropertiesOptionDomain
     * @return 结果
     */
    public HtmlJsonReBean updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.updatePropertiesOption");
        pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deletePropertiesOption
     * @param propertiesOptionId propertiesOptionId
     * @return 结果
     */
    public HtmlJsonReBean deletePropertiesOption(Integer propertiesOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.deletePropertiesOption");
        pmap.putParam("propertiesOptionId", propertiesOptionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryPropertiesOptionPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsPropertiesOptionReDomain> queryPropertiesOptionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.queryPropertiesOptionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesOptionReDomain.class);
    }

    /**
     * updatePropertiesOptionState
     * @param propertiesOptionId propertiesOptionId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updatePropertiesOptionState(Integer propertiesOptionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.updatePropertiesOptionState");
        pmap.putParam("propertiesOptionId", propertiesOptionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
