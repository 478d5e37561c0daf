/*
 * Forwards calls for goods properties and their options to the remote service, all under the
 * rs.properties route prefix. Properties have save, get, update, delete and paged-query calls, and
 * options have the same calls plus a state change. Each method fills a PostParamMap and sends it
 * through the inherited htmlIBaseService, using putParamToJson for domain objects and query maps
 * and putParam for ids and states. The property calls and option calls share nothing but the route
 * prefix and the send service.
 */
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
     * 保存商品属性
     * @param rsPropertiesDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveProperties(RsPropertiesDomain rsPropertiesDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.saveProperties");
        // The domain object goes in whole under the key rsPropertiesDomain, which updateProperties
        // also uses.
        pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品属性
     * @param propertiesId 物理id
     * @return 结果
     */
    public RsPropertiesReDomain getProperties(Integer propertiesId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.getProperties");
        pmap.putParam("propertiesId", propertiesId);
        // The result is cast to RsPropertiesReDomain. A null passes through, while any other type
        // would throw ClassCastException.
        return (RsPropertiesReDomain) htmlIBaseService.senReObject(pmap, RsPropertiesReDomain.class);
    }

    /**
     * 修改商品属性
     * @param rsPropertiesDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateProperties(RsPropertiesDomain rsPropertiesDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.updateProperties");
        // The key is the same as in saveProperties, so only the route tells the service that this
        // is an update.
        pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品属性
     * @param propertiesId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteProperties(Integer propertiesId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.deleteProperties");
        // Only the id is sent, under the key propertiesId, which getProperties also uses.
        pmap.putParam("propertiesId", propertiesId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品属性
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.queryPropertiesPage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and each row of the page is built as
        // RsPropertiesReDomain.
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesReDomain.class);
    }

    /**
     * 保存商品属性选项
     * @param rsPropertiesOptionDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean savePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.savePropertiesOption");
        // Options use their own key, rsPropertiesOptionDomain, and their own route, apart from the
        // property save.
        pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品属性选项
     * @param propertiesOptionId 物理id
     * @return 结果
     */
    public RsPropertiesOptionReDomain getPropertiesOption(Integer propertiesOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.getPropertiesOption");
        pmap.putParam("propertiesOptionId", propertiesOptionId);
        // This is the same cast pattern as in getProperties, here against
        // RsPropertiesOptionReDomain. A null passes through, while any other type would throw
        // ClassCastException.
        return (RsPropertiesOptionReDomain) htmlIBaseService.senReObject(pmap, RsPropertiesOptionReDomain.class);
    }

    /**
     * 修改商品属性选项
     * @param rsPropertiesOptionDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.updatePropertiesOption");
        // The key is the same as in savePropertiesOption, and the two are told apart only by the
        // route.
        pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品属性选项
     * @param propertiesOptionId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deletePropertiesOption(Integer propertiesOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.deletePropertiesOption");
        // Only the option id is sent, under the key propertiesOptionId, which getPropertiesOption
        // and updatePropertiesOptionState also use.
        pmap.putParam("propertiesOptionId", propertiesOptionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品属性选项
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsPropertiesOptionReDomain> queryPropertiesOptionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.queryPropertiesOptionPage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and each row of the page is built as
        // RsPropertiesOptionReDomain.
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesOptionReDomain.class);
    }

    /**
     * 根据物理id修改商品属性选项状态
     * @param propertiesOptionId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updatePropertiesOptionState(Integer propertiesOptionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.properties.updatePropertiesOptionState");
        // The option id, the new state and the old state each go in under their own key. Swapping
        // dataState and oldDataState would request the reverse transition. Properties themselves
        // have no matching state call here.
        pmap.putParam("propertiesOptionId", propertiesOptionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
