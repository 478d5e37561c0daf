/*
 * Sends requests for Ratecon records, for the Rateconu records linked to them and for one
 * UlLevelUpoints lookup to a remote service. Every method builds a PostParamMap with a route
 * string, adds its arguments under fixed keys and passes it to the inherited htmlIBaseService.
 * sendMesReBean serves writes, sendReSupObject serves page queries, and senReObject serves single
 * reads whose result is cast to the expected type. Most routes start with "sh.shsettlRatecon.",
 * but the two Rateconu methods use "sh.shsettlRateconu.", so the prefix cannot be inferred from
 * the class. Nothing is kept between calls.
 */
package com.altelio.laser.controller.facade.sh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlRateconDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlRateconReDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlRateconuReDomain;
import com.altelio.laser.controller.facade.sh.domain.UlLevelUpoints;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * sh的远程调用接口
 *
 */
@Repository
public class ShShsettlRateconServiceRepository extends SupperFacade {
    public UlLevelUpoints getUlLevelUpointsByMember(Map<String,Object> map){
        // The member filter map is sent whole under the single key "map", and the reply is cast to
        // UlLevelUpoints. A null reply stays null after the cast, while a reply of another type
        // throws ClassCastException.
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.getUlLevelUpointsByMember");
        pmap.putParamToJson("map", map);
        return (UlLevelUpoints) htmlIBaseService.senReObject(pmap,UlLevelUpoints.class);
    }
    /**
     * 抽成规则方案批量保存接口
     */
    public HtmlJsonReBean saveShsettlRateconBatch(List<ShShsettlRateconDomain> shShsettlRateconDomainList){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.saveShsettlRateconBatch");
        // The list goes in through putParamToJson as one entry, so the whole batch is one request
        // rather than one request per element.
        pmap.putParamToJson("shShsettlRateconDomainList", shShsettlRateconDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 抽成规则修改状态接口
     */
    public HtmlJsonReBean updateShsettlRateconState(Integer shsettlRatecontId,Integer dataState,Integer oldDataState,Map<String,Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.updateShsettlRateconState");
        // The id key is spelled "shsettlRatecontId". The same spelling appears in
        // getShsettlRatecon and deleteShsettlRatecon, so these keys have to change together if
        // they change at all.
        pmap.putParam("shsettlRatecontId", shsettlRatecontId);
        pmap.putParam("dataState", dataState);
        // The target state and the old state are both passed as given, next to the extra map. This
        // method neither compares them nor checks them for null.
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成规则方案修改接口
     */
    public HtmlJsonReBean updateShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.updateShsettlRatecon");
        pmap.putParamToJson("shShsettlRateconDomain", shShsettlRateconDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成规则方案查询单个对象接口
     */
    public ShShsettlRateconReDomain getShsettlRatecon(Integer shsettlRatecontId){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.getShsettlRatecon");
        pmap.putParam("shsettlRatecontId", shsettlRatecontId);
        return (ShShsettlRateconReDomain) htmlIBaseService.senReObject(pmap,ShShsettlRateconReDomain.class);
    }

    /**
     * 抽成规则方案查询接口
     */
    public SupQueryResult<ShShsettlRateconReDomain> queryShsettlRateconPage(Map<String, Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.queryShsettlRateconPage");
        pmap.putParamToJson("map", map);
        // The element class given here types the rows of the returned page result.
        return htmlIBaseService.sendReSupObject(pmap,ShShsettlRateconReDomain.class);
    }
    /**
     * 抽成规则选定用户查询接口
     */
    public SupQueryResult<ShShsettlRateconuReDomain> queryShsettlRateconuPage(Map<String, Object> map){
        // This route uses the "sh.shsettlRateconu." prefix, unlike the Ratecon methods around it,
        // and its rows come back typed as ShShsettlRateconuReDomain.
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRateconu.queryShsettlRateconuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap,ShShsettlRateconuReDomain.class);
    }

    /**
     * 抽成规则选定用户删除接口
     */
    public HtmlJsonReBean deleteShsettlRateconu(Integer shsettlRateconuId){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRateconu.deleteShsettlRateconu");
        // Rateconu records are deleted one id at a time; this class has no batch delete for them.
        pmap.putParam("shsettlRateconuId", shsettlRateconuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 抽成规则方案根据编码查询单个对象接口
     */
    public ShShsettlRateconReDomain getShsettlRateconByCode(String tenantCode,String shsettlRateconCode){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.getShsettlRateconByCode");
        // A lookup by code sends the tenant code together with the record code, so the same code
        // under a different tenant makes a different request.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlRateconCode", shsettlRateconCode);
        return (ShShsettlRateconReDomain) htmlIBaseService.senReObject(pmap,ShShsettlRateconReDomain.class);
    }

    /**
     * 抽成规则方案保存接口
     */
    public HtmlJsonReBean saveShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.saveShsettlRatecon");
        // saveShsettlRatecon and updateShsettlRatecon send the domain object under the same key
        // "shShsettlRateconDomain", so only the route string separates save from update.
        pmap.putParamToJson("shShsettlRateconDomain", shShsettlRateconDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成规则方案删除接口
     */
    public HtmlJsonReBean deleteShsettlRatecon(Integer shsettlRatecontId){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.deleteShsettlRatecon");
        pmap.putParam("shsettlRatecontId", shsettlRatecontId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成规则方案多个删除接口
     */
    public HtmlJsonReBean deleteShsettlRateconByIds(List<Integer> shsettlRatecontIds){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.deleteShsettlRateconByIds");
        // Unlike the batch save, the id list is added with putParam rather than putParamToJson.
        // The key uses the plural "shsettlRatecontIds".
        pmap.putParam("shsettlRatecontIds", shsettlRatecontIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成规则方案根据编码删除接口
     */
    public HtmlJsonReBean deleteShsettlRateconByCode(String tenantCode,String shsettlRateconCode){
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.deleteShsettlRateconByCode");
        // This is the code-based counterpart of deleteShsettlRatecon: the tenant code and record
        // code replace the numeric id.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlRateconCode", shsettlRateconCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抽成规则方案根据编码修改状态接口
     */
    public HtmlJsonReBean updateShsettlRateconStateByCode(String tenantCode,String shsettlRateconCode,Integer dataState,Integer oldDataState,Map<String,Object> map){
        // This is the code-based variant of updateShsettlRateconState. The tenant code and record
        // code take the place of the numeric id, and the two states and the map are sent the same
        // way.
        PostParamMap<String,Object> pmap = new PostParamMap<>("sh.shsettlRatecon.updateShsettlRateconStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlRateconCode", shsettlRateconCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
