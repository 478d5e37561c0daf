/*
 * Client-side facade for recharge list records. Each method packs its arguments into a
 * PostParamMap labelled with a crms.urechargelist route name and hands it to the inherited
 * htmlIBaseService, so nothing is kept between calls. Writes (save, update, state change, delete)
 * return the HtmlJsonReBean from sendMesReBean. Single reads cast the result of senReObject to
 * CrmsURechargeListReDomain, and the paged query returns a typed SupQueryResult. Records can be
 * addressed either by numeric id or by the pair of tenant code and record code.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeListDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeListReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this as a repository bean; the htmlIBaseService used by every method is
 * inherited from SupperFacade and is not declared here.
 */
@Repository
public class CrmsURechargeListServiceRepository extends SupperFacade {

    /**
     * The whole list goes out as one JSON parameter under a single route, so a batch of any size
     * is one sendMesReBean call rather than one call per element.
     */
    public HtmlJsonReBean saveURechargeListBatch(List<CrmsURechargeListDomain> crmsURechargeListDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.saveURechargeListBatch");
        pmap.putParamToJson("crmsURechargeListDomainList", crmsURechargeListDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Filter and paging values travel inside the caller's map, sent as the single parameter "map";
     * the class argument tells sendReSupObject to build CrmsURechargeListReDomain rows.
     */
    public SupQueryResult<CrmsURechargeListReDomain> queryURechargeListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.queryURechargeListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrmsURechargeListReDomain.class);
    }


    /**
     * Tenant code and record code are added as plain parameters; the cast needs senReObject to
     * return a CrmsURechargeListReDomain, otherwise a ClassCastException is thrown here.
     */
    public CrmsURechargeListReDomain getURechargeListByCode(String tenantCode, String urechargelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.getURechargeListByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("urechargelistCode", urechargelistCode);
        return (CrmsURechargeListReDomain) htmlIBaseService.senReObject(pmap, CrmsURechargeListReDomain.class);
    }


    /**
     * The domain object is sent whole as JSON under the key crmsURechargeListDomain; this and
     * saveURechargeList differ only in the route name.
     */
    public HtmlJsonReBean updateURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.updateURechargeList");
        pmap.putParamToJson("crmsURechargeListDomain", crmsURechargeListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Sends the new dataState together with oldDataState and an extra map, so the route receives
     * both the target state and the prior state for the record with this id.
     */
    public HtmlJsonReBean updateURechargeListState(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.updateURechargeListState");
        pmap.putParam("urechargelistId", urechargelistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Only the numeric id is sent; deleteURechargeListByCode is the variant keyed by tenant code
     * and record code.
     */
    public HtmlJsonReBean deleteURechargeList(Integer urechargelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.deleteURechargeList");
        pmap.putParam("urechargelistId", urechargelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    public HtmlJsonReBean saveURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.saveURechargeList");
        pmap.putParamToJson("crmsURechargeListDomain", crmsURechargeListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Same state change as updateURechargeListState, but the record is picked by tenant code plus
     * record code instead of by id.
     */
    public HtmlJsonReBean updateURechargeListStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.updateURechargeListStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("urechargelistCode", urechargelistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    public HtmlJsonReBean deleteURechargeListByCode(String tenantCode, String urechargelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.deleteURechargeListByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("urechargelistCode", urechargelistCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Lookup by numeric id alone, with no tenant code, unlike getURechargeListByCode.
     */
    public CrmsURechargeListReDomain getURechargeList(Integer urechargelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.urechargelist.getURechargeList");
        pmap.putParam("urechargelistId", urechargelistId);
        return (CrmsURechargeListReDomain) htmlIBaseService.senReObject(pmap, CrmsURechargeListReDomain.class);
    }


}
