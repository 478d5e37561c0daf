package com.altelio.laser.controller.facade.inv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 开票流水服务接口
 */
@Repository
public class InvInvlistServiceRepository extends SupperFacade {

    /**
     * getInvlistByCode
     * @param tenantCode tenantCode
     * @param invlistCode invlistCode
     * @return 结果
     */
    public InvInvlistReDomain getInvlistByCode(String tenantCode, String invlistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.getInvlistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("invlistCode", invlistCode);
        return (InvInvlistReDomain) htmlIBaseService.senReObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * saveInvlist
     * @param invInvlistDomain invInvlistDomain
     * @return 结果
     */
    public HtmlJsonReBean saveInvlist(InvInvlistDomain invInvlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.saveInvlist");
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateInvlistBatch
     * @param invInvlistDomains invInvlistDomains
     * @param integer integer
     * @param integer2 integer2
     * @return 结果
     */
    public HtmlJsonReBean updateInvlistBatch(List<InvInvlistDomain> invInvlistDomains, Integer integer, Integer integer2) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlistBatch");
        pmap.putParamToJson("invInvlistDomains", invInvlistDomains);
        pmap.putParam("integer", integer);
        pmap.putParam("integer2", integer2);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getInvlist
     * @param invlistId invlistId
     * @return 结果
     */
    public InvInvlistReDomain getInvlist(Integer invlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.getInvlist");
        pmap.putParam("invlistId", invlistId);
        return (InvInvlistReDomain) htmlIBaseService.senReObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * updateInvlist
     * @param invInvlistDomain invInvlistDomain
     * @return 结果
     */
    public HtmlJsonReBean updateInvlist(InvInvlistDomain invInvlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlist");
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateInvlistRatecode
     * @param invInvlistDomain invInvlistDomain
     * @param dataState dataState
     * @param gmtModified gmtModified
     * @return 结果
     */
    public HtmlJsonReBean updateInvlistRatecode(InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlistRatecode");
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        pmap.putParam("dataState", dataState);
        pmap.putParam("gmtModified", gmtModified);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteInvlist
     * @param invlistId invlistId
     * @return 结果
     */
    public HtmlJsonReBean deleteInvlist(Integer invlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.deleteInvlist");
        pmap.putParam("invlistId", invlistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryInvlistPage
     * @param param param
     * @return 结果
     */
    public SupQueryResult<InvInvlistReDomain> queryInvlistPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.queryInvlistPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * updateInvlistState
     * @param invlistId invlistId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlistState");
        pmap.putParam("invlistId", invlistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
