/*
 * Sends requests for Shsettl records, their ShsettlCon detail records and one user save to a
 * remote service. Each method builds a PostParamMap labelled with a route string, fills it under
 * fixed keys and passes it to the inherited htmlIBaseService. It uses sendMesReBean for writes,
 * sendReSupObject for pages, and senReObject followed by a cast for single records. Records are
 * addressed either by numeric id or by a tenant code plus record code pair, and most operations
 * exist in both forms. The route prefix is "sh.shsettl." everywhere except in saveShsettlUser,
 * which uses "sh.shsettlBase.". The class holds no state between calls.
 */
package com.altelio.laser.controller.facade.sh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlConDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlConReDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlReDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlUserBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * sh的远程调用接口
 *
 */
@Repository
public class ShShsettlServiceRepository extends SupperFacade {


    /**
     * 抽成明细根据编码删除接口
     */
    public HtmlJsonReBean deleteShsettlConByCode(String tenantCode, String shsettlConCode) {
        // The tenant code travels with the ShsettlCon code, so a delete or lookup by code is
        // scoped by both values rather than by the code alone.
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.deleteShsettlConByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlConCode", shsettlConCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成明细根据编码查询单个对象接口
     */
    public ShShsettlConReDomain getShsettlConByCode(String tenantCode, String shsettlConCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.getShsettlConByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlConCode", shsettlConCode);
        // The result is cast to ShShsettlConReDomain. A null reply stays null, and a reply of any
        // other type throws ClassCastException on this line.
        return (ShShsettlConReDomain) htmlIBaseService.senReObject(pmap, ShShsettlConReDomain.class);
    }

    /**
     * 抽成明细查询接口
     */
    public SupQueryResult<ShShsettlConReDomain> queryShsettlConPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.queryShsettlConPage");
        pmap.putParamToJson("map", map);
        // The filter map is passed whole under the key "map"; no paging or filter key inside it is
        // read or checked here.
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlConReDomain.class);
    }

    /**
     * 抽成明细根据编码修改状态接口
     */
    public HtmlJsonReBean updateShsettlConStateByCode(String tenantCode, String shsettlConCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.updateShsettlConStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlConCode", shsettlConCode);
        // The target state and the previous state are both forwarded as given, with no comparison
        // or null check in this method.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map goes through putParamToJson while the scalar values use putParam. Every
        // state-change method in this class splits its arguments the same way.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成明细修改状态接口
     */
    public HtmlJsonReBean updateShsettlConState(Integer shsettlConId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.updateShsettlConState");
        pmap.putParam("shsettlConId", shsettlConId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案保存接口
     */
    public HtmlJsonReBean saveShsettl(ShShsettlDomain shShsettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.saveShsettl");
        // The domain object is added as one entry under "shShsettlDomain". updateShsettl uses the
        // same key on a different route, so only the route string tells save from update.
        pmap.putParamToJson("shShsettlDomain", shShsettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案批量保存接口
     */
    public HtmlJsonReBean saveShsettlBatch(List<ShShsettlDomain> shShsettlDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.saveShsettlBatch");
        // The whole list is a single entry, so a batch is one request whatever its size, and an
        // empty list is sent unchanged.
        pmap.putParamToJson("shShsettlDomainList", shShsettlDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案修改接口
     */
    public HtmlJsonReBean updateShsettl(ShShsettlDomain shShsettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.updateShsettl");
        pmap.putParamToJson("shShsettlDomain", shShsettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案查询单个对象接口
     */
    public ShShsettlReDomain getShsettl(Integer shsettlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.getShsettl");
        pmap.putParam("shsettlId", shsettlId);
        // This is the numeric-id lookup, and the cast behaves as in getShsettlConByCode.
        // getShsettlByCode returns the same type when addressed by tenant code and scheme code.
        return (ShShsettlReDomain) htmlIBaseService.senReObject(pmap, ShShsettlReDomain.class);
    }

    /**
     * 抽成方案删除接口
     */
    public HtmlJsonReBean deleteShsettl(Integer shsettlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.deleteShsettl");
        pmap.putParam("shsettlId", shsettlId);
        // This delete removes a scheme by numeric id only. deleteShsettlByCode covers the tenant
        // code plus scheme code form.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案查询接口
     */
    public SupQueryResult<ShShsettlReDomain> queryShsettlPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.queryShsettlPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlReDomain.class);
    }

    /**
     * 抽成明细查询单个对象接口
     */
    public ShShsettlConReDomain getShsettlCon(Integer shsettlConId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.getShsettlCon");
        pmap.putParam("shsettlConId", shsettlConId);
        return (ShShsettlConReDomain) htmlIBaseService.senReObject(pmap, ShShsettlConReDomain.class);
    }

    /**
     * 抽成明细保存接口
     */
    public HtmlJsonReBean saveShsettlCon(ShShsettlConDomain shShsettlConDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.saveShsettlCon");
        // Detail records have their own domain type and key, "shShsettlConDomain", separate from
        // the scheme's "shShsettlDomain". Mixing up the two keys would put the object under the
        // wrong label.
        pmap.putParamToJson("shShsettlConDomain", shShsettlConDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案根据编码查询单个对象接口
     */
    public ShShsettlReDomain getShsettlByCode(String tenantCode, String shsettlCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.getShsettlByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlCode", shsettlCode);
        return (ShShsettlReDomain) htmlIBaseService.senReObject(pmap, ShShsettlReDomain.class);
    }

    /**
     * 抽成明细修改接口
     */
    public HtmlJsonReBean updateShsettlCon(ShShsettlConDomain shShsettlConDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.updateShsettlCon");
        // This uses the same key as saveShsettlCon; the route string is what separates update from
        // save for detail records.
        pmap.putParamToJson("shShsettlConDomain", shShsettlConDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成明细删除接口
     */
    public HtmlJsonReBean deleteShsettlCon(Integer shsettlConId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.deleteShsettlCon");
        pmap.putParam("shsettlConId", shsettlConId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案修改状态接口
     */
    public HtmlJsonReBean updateShsettlState(Integer shsettlId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.updateShsettlState");
        // The numeric shsettlId picks the scheme. The two states and the map follow the same
        // pattern as updateShsettlConState.
        pmap.putParam("shsettlId", shsettlId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案根据编码修改状态接口
     */
    public HtmlJsonReBean updateShsettlStateByCode(String tenantCode, String shsettlCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.updateShsettlStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        // This is the code-based counterpart of updateShsettlState: the tenant code and scheme
        // code replace shsettlId, and everything else is sent the same way.
        pmap.putParam("shsettlCode", shsettlCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成方案根据编码删除接口
     */
    public HtmlJsonReBean deleteShsettlByCode(String tenantCode, String shsettlCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.deleteShsettlByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlCode", shsettlCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成明细批量保存接口
     */
    public HtmlJsonReBean saveShsettlConBatch(List<ShShsettlConDomain> shShsettlConDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettl.saveShsettlConBatch");
        // The batch of detail records mirrors saveShsettlBatch: one entry holds the whole list, so
        // there is one request.
        pmap.putParamToJson("shShsettlConDomainList", shShsettlConDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成用户保存接口
     */
    public HtmlJsonReBean saveShsettlUser(ShShsettlUserBean shShsettlUserBean) {
        // This route uses "sh.shsettlBase." rather than "sh.shsettl.", so it cannot be derived
        // from the other methods' prefix. The ShShsettlUserBean is sent whole under
        // "shShsettlUserBean".
        PostParamMap<String, Object> pmap = new PostParamMap<>("sh.shsettlBase.saveShsettlUser");
        pmap.putParamToJson("shShsettlUserBean", shShsettlUserBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
