/*
 * Forwards create, read, update, delete and state-change calls for parameter records to a remote
 * service. Each method builds a PostParamMap named by a route string of the form
 * "sh.ShShparam.<method>", adds its arguments under fixed keys and hands the map to the inherited
 * htmlIBaseService. Writes return an HtmlJsonReBean, the page query returns a SupQueryResult of
 * ShShparamReDomain, and single lookups cast the returned object to ShShparamReDomain. The class
 * keeps no state between calls, so the methods can be called in any order.
 */
package com.altelio.laser.controller.facade.sh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShparamDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShparamReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * sh的远程调用接口
 *
 */
@Repository
public class ShShparamServiceRepository extends SupperFacade {

    /**
     * 参数修改状态接口-根据编码
     */
    public HtmlJsonReBean updateShparamStateByCode(String tenantCode,String shparamCode,Integer dataState,Integer oldDataState,Map<String,Object> map){
        // Scalar arguments go in through putParam, while the free-form map goes through
        // putParamToJson. The key strings, not the Java parameter names, label each value in the
        // request.
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.updateShparamStateByCode");
        // The tenant code and parameter code together pick the record, taking the place of the
        // numeric id used by updateShparamState.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shparamCode", shparamCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数修改状态接口
     */
    public HtmlJsonReBean updateShparamState(Integer shparamId,Integer dataState,Integer oldDataState,Map<String,Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.updateShparamState");
        pmap.putParam("shparamId", shparamId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数根据编码删除接口
     */
    public HtmlJsonReBean deleteShparamByCode(String tenantCode,String shparamCode){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.deleteShparamByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shparamCode", shparamCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数修改接口
     */
    public HtmlJsonReBean updateShparam(ShShparamDomain shShparamDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.updateShparam");
        // The whole domain object is added as one entry under "shShparamDomain" rather than field
        // by field. saveShparam uses the same key, so only the route string tells update from
        // save.
        pmap.putParamToJson("shShparamDomain", shShparamDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数查询接口
     */
    public SupQueryResult<ShShparamReDomain> queryShparamPage(Map<String, Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.queryShparamPage");
        pmap.putParamToJson("map", map);
        // The element class passed here types the rows of the returned page result.
        return htmlIBaseService.sendReSupObject(pmap,ShShparamReDomain.class);
    }

    /**
     * 参数根据编码查询接口
     */
    public ShShparamReDomain getShparamByCode(String tenantCode,String shparamCode){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.getShparamByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shparamCode", shparamCode);
        // The raw result is cast. A null reply passes through the cast as null, and an object of
        // any other type throws ClassCastException here.
        return (ShShparamReDomain) htmlIBaseService.senReObject(pmap,ShShparamReDomain.class);
    }

    /**
     * 参数保存接口
     */
    public HtmlJsonReBean saveShparam(ShShparamDomain shShparamDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.saveShparam");
        pmap.putParamToJson("shShparamDomain", shShparamDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数删除接口
     */
    public HtmlJsonReBean deleteShparam(Integer shparamId){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.deleteShparam");
        pmap.putParam("shparamId", shparamId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数批量保存接口
     */
    public HtmlJsonReBean saveShparamBatch(List<ShShparamDomain> shShparamDomainList){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.saveShparamBatch");
        // The list goes in as a single entry, so a batch of any size is one request, and an empty
        // list is sent as it is.
        pmap.putParamToJson("shShparamDomainList", shShparamDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 参数查询接口
     */
    public ShShparamReDomain getShparam(Integer shparamId){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.ShShparam.getShparam");
        pmap.putParam("shparamId", shparamId);
        return (ShShparamReDomain) htmlIBaseService.senReObject(pmap,ShShparamReDomain.class);
    }



}
