/*
 * Client-side facade for recharge records that follows the same pattern as the recharge list
 * facade. Each method builds a PostParamMap under a crms.urecharge route, adds its arguments and
 * passes it to the inherited htmlIBaseService, keeping no state of its own. Write routes carry a
 * "send" prefix (sendSaveURecharge, sendUpdateURechargeState and so on), while read and page
 * routes do not, so the route string must be copied exactly when adding methods. Identifier keys
 * are spelled URechargeId and URechargeCode with a capital U, and that spelling is what the
 * receiving route gets.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring manages this as a repository bean; htmlIBaseService is inherited from SupperFacade.
 */
@Repository
public class CrmsURechargeServiceRepository extends SupperFacade {


    /**
     * Targets one record by tenant code and recharge code, and sends dataState, oldDataState and
     * the extra map alongside them.
     */
    public HtmlJsonReBean updateURechargeStateByCode(String tenantCode, String URechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendUpdateURechargeStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("URechargeCode", URechargeCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    public HtmlJsonReBean deleteURecharge(Integer URechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendDeleteURecharge");
        pmap.putParam("URechargeId", URechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * The domain object is passed whole as JSON under the key crmsURechargeDomain; update and save
     * differ only in the route name.
     */
    public HtmlJsonReBean updateURecharge(CrmsURechargeDomain crmsURechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendUpdateURecharge");
        pmap.putParamToJson("crmsURechargeDomain", crmsURechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    public HtmlJsonReBean saveURecharge(CrmsURechargeDomain crmsURechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendSaveURecharge");
        pmap.putParamToJson("crmsURechargeDomain", crmsURechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Paging and filter values ride in the caller's map; CrmsURechargeReDomain.class tells
     * sendReSupObject how to type the rows.
     */
    public SupQueryResult<CrmsURechargeReDomain> queryURechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.queryURechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrmsURechargeReDomain.class);
    }


    /**
     * Looks the recharge up by tenant code and user info code rather than by its own code; the
     * cast fails with ClassCastException if senReObject returns another type.
     */
    public CrmsURechargeReDomain getURechargeByUserInfoCode(String tenantCode, String userInfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.getURechargeByUserInfoCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userInfoCode", userInfoCode);
        return (CrmsURechargeReDomain) htmlIBaseService.senReObject(pmap, CrmsURechargeReDomain.class);
    }


    public CrmsURechargeReDomain getURechargeByCode(String tenantCode, String URechargeCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.getURechargeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("URechargeCode", URechargeCode);
        return (CrmsURechargeReDomain) htmlIBaseService.senReObject(pmap, CrmsURechargeReDomain.class);
    }


    /**
     * Id-based counterpart of updateURechargeStateByCode, sending the same dataState, oldDataState
     * and map values.
     */
    public HtmlJsonReBean updateURechargeState(Integer URechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendUpdateURechargeState");
        pmap.putParam("URechargeId", URechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    public HtmlJsonReBean deleteURechargeByCode(String tenantCode, String URechargeCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendDeleteURechargeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("URechargeCode", URechargeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * The list is sent as one JSON parameter in a single call, not one call per element.
     */
    public HtmlJsonReBean saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.sendSaveURechargeBatch");
        pmap.putParamToJson("crmsURechargeDomainList", crmsURechargeDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Lookup by numeric id alone, with no tenant code, unlike the code-based getters.
     */
    public CrmsURechargeReDomain getURecharge(Integer URechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urecharge.getURecharge");
        pmap.putParam("URechargeId", URechargeId);
        return (CrmsURechargeReDomain) htmlIBaseService.senReObject(pmap, CrmsURechargeReDomain.class);
    }


}
