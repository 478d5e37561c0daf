/*
 * Relays channel goods dictionary operations to a remote service under "dis.disDictionary." API
 * codes. Each method puts ids and state values in as plain parameters, or a DisDictionaryDomain or
 * filter map as JSON, into a PostParamMap and sends it through the htmlIBaseService inherited from
 * SupperFacade. Page and single lookups come back as DisDictionaryReDomain, and every write, the
 * cache load call included, returns the HtmlJsonReBean status.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisDictionaryDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDictionaryReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道商品数据字典服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisDictionaryServiceRepository extends SupperFacade {

    /**
     * 分页查询渠道商品数据字典
     * @param map
     */
    public SupQueryResult<DisDictionaryReDomain> queryDictionaryPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.queryDictionaryPage");
        // Filter criteria travel as one JSON value under "map".
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDictionaryReDomain.class);
    }

    /**
     * 保存渠道商品数据字典
     * @param disDictionaryDomain
     */
    public HtmlJsonReBean saveDictionary(DisDictionaryDomain disDictionaryDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.saveDictionary");
        // Save and updateDictionary post the same key and class and differ only in the API code.
        pmap.putParamToJson("disDictionaryDomain", disDictionaryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载渠道商品数据字典缓存
     */
    public HtmlJsonReBean queryDictionaryLoadCache() {
        // No parameters are added; the API code alone forms the request.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.queryDictionaryLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道商品数据字典
     * @param dictionaryId
     */
    public DisDictionaryReDomain getDictionary(Integer dictionaryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.getDictionary");
        // Read by dictionaryId and returned as the ReDomain view, not the DisDictionaryDomain used
        // for writes.
        pmap.putParam("dictionaryId", dictionaryId);
        return htmlIBaseService.senReObject(pmap, DisDictionaryReDomain.class);
    }

    /**
     * 更新渠道商品数据字典
     * @param disDictionaryDomain
     */
    public HtmlJsonReBean updateDictionary(DisDictionaryDomain disDictionaryDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.updateDictionary");
        pmap.putParamToJson("disDictionaryDomain", disDictionaryDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道商品数据字典
     * @param dictionaryId
     */
    public HtmlJsonReBean deleteDictionary(Integer dictionaryId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.deleteDictionary");
        // Deletes by id only; this class has no code-based delete.
        pmap.putParam("dictionaryId", dictionaryId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新渠道商品数据字典状态
     * @param dictionaryId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateDictionaryState(Integer dictionaryId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDictionary.updateDictionaryState");
        pmap.putParam("dictionaryId", dictionaryId);
        pmap.putParam("dataState", dataState);
        // Both states are forwarded as given; this method makes no comparison between them.
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
