/*
 * Wraps each quota-usage operation as one method that builds a PostParamMap named after that
 * operation, adds its arguments and hands it to the htmlIBaseService inherited from SupperFacade.
 * Writes and state changes take a StSalequotaListDomain or ids and return an HtmlJsonReBean, while
 * reads return StSalequotaListReDomain, singly or in a SupQueryResult page. Each call builds a
 * fresh map, so the class keeps no state between calls and needs no call order.
 */
package com.altelio.laser.controller.facade.st.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.st.domain.StSalequotaListDomain;
import com.altelio.laser.controller.facade.st.domain.StSalequotaListReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 商品限额使用明细服务接口
 */
@Repository
public class StSalequotaListServiceRepository extends SupperFacade {

    /**
     * 修改商品限额使用明细
     */
    public HtmlJsonReBean updateSalequotaList(StSalequotaListDomain stSalequotaListDomain) {
        // The operation name ends with this method's name, as in every method here; it is a fixed
        // literal, so renaming the Java method leaves the targeted operation unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.updateSalequotaList");
        // Domain objects and maps go in through putParamToJson and strings or integers through
        // putParam; keep that split when adding parameters.
        pmap.putParamToJson("stSalequotaListDomain", stSalequotaListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存商品限额使用明细
     */
    public HtmlJsonReBean saveSalequotaList(StSalequotaListDomain stSalequotaListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.saveSalequotaList");
        pmap.putParamToJson("stSalequotaListDomain", stSalequotaListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取商品限额使用明细
     */
    public StSalequotaListReDomain getSalequotaListByCode(String tenantCode, String salequotaListCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.getSalequotaListByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("salequotaListCode", salequotaListCode);
        // The class literal passed must match the declared return type StSalequotaListReDomain.
        return htmlIBaseService.senReObject(pmap, StSalequotaListReDomain.class);
    }

    /**
     * 获取商品限额使用明细
     */
    public StSalequotaListReDomain getSalequotaList(Integer salequotaListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.getSalequotaList");
        pmap.putParam("salequotaListId", salequotaListId);
        return htmlIBaseService.senReObject(pmap, StSalequotaListReDomain.class);
    }

    /**
     * 删除商品限额使用明细
     */
    public HtmlJsonReBean deleteSalequotaList(Integer salequotaListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.deleteSalequotaList");
        pmap.putParam("salequotaListId", salequotaListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品限额使用明细
     */
    public SupQueryResult<StSalequotaListReDomain> querySalequotaListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.querySalequotaListPage");
        pmap.putParamToJson("map", map);
        // Paged reads use sendReSupObject, which yields a SupQueryResult of
        // StSalequotaListReDomain rather than a bare list.
        return htmlIBaseService.sendReSupObject(pmap, StSalequotaListReDomain.class);
    }

    /**
     * 修改商品限额使用明细状态
     */
    public HtmlJsonReBean updateSalequotaListState(Integer salequotaListId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequotaList.updateSalequotaListState");
        pmap.putParam("salequotaListId", salequotaListId);
        pmap.putParam("dataState", dataState);
        // dataState and oldDataState are sent as two separate scalar keys next to the id, and the
        // extra map goes in as its own parameter.
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
