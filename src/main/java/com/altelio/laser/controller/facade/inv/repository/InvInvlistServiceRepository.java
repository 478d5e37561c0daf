/*
 * Each method turns one invoice-list operation into a remote call: it builds a PostParamMap named
 * by an inv.invlist operation string, adds its arguments and hands the map to the htmlIBaseService
 * inherited from SupperFacade. Domain objects, lists and filter maps are added with
 * putParamToJson, while ids, codes and state values go in through putParam. Reads come back either
 * through senReObject, cast to InvInvlistReDomain, or through sendReSupObject as a paged
 * SupQueryResult. Writes return the HtmlJsonReBean from sendMesReBean. The class has no fields of
 * its own, so the methods can be called in any order.
 */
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
     * 获取开票流水（getInvlistByCode）
     * @param tenantCode tenantCode
     * @param invlistCode invlistCode
     * @return 结果
     */
    public InvInvlistReDomain getInvlistByCode(String tenantCode, String invlistCode) {
        // Sends the tenant code together with the record code; neither is checked for null here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.getInvlistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("invlistCode", invlistCode);
        // A null reply casts to null, and a reply of any type other than InvInvlistReDomain throws
        // ClassCastException.
        return (InvInvlistReDomain) htmlIBaseService.senReObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * 保存开票流水（saveInvlist）
     * @param invInvlistDomain invInvlistDomain
     * @return 结果
     */
    public HtmlJsonReBean saveInvlist(InvInvlistDomain invInvlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.saveInvlist");
        // The whole domain object goes under key invInvlistDomain, the same key that updateInvlist
        // and updateInvlistRatecode use.
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新开票流水（updateInvlistBatch）
     * @param invInvlistDomainList invInvlistDomainList
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateInvlistBatch(List<InvInvlistDomain> invInvlistDomainList, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlistBatch");
        // dataState and oldDataState are sent once for the whole list, not once per record.
        pmap.putParamToJson("invInvlistDomainList", invInvlistDomainList);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取开票流水（getInvlist）
     * @param invlistId invlistId
     * @return 结果
     */
    public InvInvlistReDomain getInvlist(Integer invlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.getInvlist");
        // Looks up by numeric id alone, unlike getInvlistByCode, which also sends a tenant code.
        pmap.putParam("invlistId", invlistId);
        return (InvInvlistReDomain) htmlIBaseService.senReObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * 更新开票流水（updateInvlist）
     * @param invInvlistDomain invInvlistDomain
     * @return 结果
     */
    public HtmlJsonReBean updateInvlist(InvInvlistDomain invInvlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlist");
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新开票流水（updateInvlistRatecode）
     * @param invInvlistDomain invInvlistDomain
     * @param dataState dataState
     * @param gmtModified gmtModified
     * @return 结果
     */
    public HtmlJsonReBean updateInvlistRatecode(InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlistRatecode");
        // Here dataState and gmtModified are Strings, not the Integer state used by
        // updateInvlistBatch, and they go out exactly as passed.
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        pmap.putParam("dataState", dataState);
        pmap.putParam("gmtModified", gmtModified);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除开票流水（deleteInvlist）
     * @param invlistId invlistId
     * @return 结果
     */
    public HtmlJsonReBean deleteInvlist(Integer invlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.deleteInvlist");
        // Only the id is sent; no state check happens on this side.
        pmap.putParam("invlistId", invlistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询开票流水（queryInvlistPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<InvInvlistReDomain> queryInvlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.queryInvlistPage");
        // Filters belong inside the single map parameter.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * 更新开票流水（updateInvlistState）
     * @param invlistId invlistId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlist.updateInvlistState");
        // The id, the two state values and the extra map go out as four separate parameters, with
        // the map added through putParamToJson.
        pmap.putParam("invlistId", invlistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
