/*
 * Forwards service-order create, read, update, delete, paging and state changes to a remote call
 * through the inherited htmlIBaseService. Each method builds a PostParamMap named after an
 * operation string, adds ids with putParam or objects and maps with putParamToJson, then returns
 * the mapped reply. The operation strings mix the spellings Sorder and SOrder and are passed
 * exactly as written.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsSorderDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsSorderReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 服务单服务接口
 */
@Repository
public class CrmsSorderServiceRepository extends SupperFacade {

    /**
     * 新增服务单
     */
    public HtmlJsonReBean saveSorder(CrmsSorderDomain crmsSorderDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.sorder.saveSorder");
        // The whole domain goes in under the key crmsSorderDomain; updateSorder uses the same key.
        pmap.putParamToJson("crmsSorderDomain", crmsSorderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取服务单
     */
    public CrmsSorderReDomain getSorder(Integer sorderId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.sorder.getSOrder");
        pmap.putParam("sorderId", sorderId);
        // Unlike save, update and delete, the reply is mapped to CrmsSorderReDomain rather than
        // HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, CrmsSorderReDomain.class);
    }

    /**
     * 修改服务单
     */
    public HtmlJsonReBean updateSorder(CrmsSorderDomain crmsSorderDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.sorder.updateSorder");
        pmap.putParamToJson("crmsSorderDomain", crmsSorderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除服务单
     */
    public HtmlJsonReBean deleteSorder(Integer sorderId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.sorder.deleteSOrder");
        pmap.putParam("sorderId", sorderId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 服务单分页列表
     */
    public SupQueryResult<CrmsSorderReDomain> querySorderPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.sorder.querySOrderPage");
        // Paging and filter keys come only from the caller's map; this method adds none.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrmsSorderReDomain.class);
    }

    /**
     * 根据ID修改服务单状态
     */
    public HtmlJsonReBean updateSorderState(Integer sorderId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.sorder.updateSOrderState");
        pmap.putParam("sorderId", sorderId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The new and old states go as separate parameters alongside the map, and no check here
        // requires them to differ.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
