/*
 * Wraps each create, read, update, delete and state-change operation on recruitment service-area
 * records as one remote call. Every method builds a PostParamMap named by a "rec.recruit." route
 * and hands it to the inherited htmlIBaseService, with no state of its own. Scalar ids, codes and
 * states go in through putParam, while maps, domain objects and lists go through putParamToJson.
 * Records can be addressed by numeric id or by tenant code plus area code. The methods are
 * independent and can be called in any order.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitServiceAreaReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招聘业务区域表 服务Repository接口
 */
@Repository
public class RecRecruitServiceAreaServiceRepository extends SupperFacade {


    /**
    * 描述：查询分页列表
    * @param map
    * @return RecRecruitServiceAreaReDomain
    */
    public SupQueryResult<RecRecruitServiceAreaReDomain> queryRecRecruitServiceAreaPage(Map<String,Object> map){
        // The caller's filter map is sent whole under the key "map", and no paging keys are added
        // here, so any page number or size must already be in it. The reply is read as a
        // SupQueryResult whose rows are RecRecruitServiceAreaReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.queryRecRecruitServiceAreaPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RecRecruitServiceAreaReDomain.class);
    }

    /**
    * 描述：新增：招聘业务区域表
    * @param recRecruitServiceAreaReDomain
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean saveRecRecruitServiceArea(RecRecruitServiceAreaReDomain recRecruitServiceAreaReDomain){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.saveRecRecruitServiceArea");
        // The key is "recRecruitServiceAreaDomain" even though the argument is a ReDomain. Update
        // uses the same key.
        pmap.putParamToJson("recRecruitServiceAreaDomain",recRecruitServiceAreaReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
     }

    /**
    * 描述：根据<招聘业务区域表>ID查询信息
    * @param recruitServiceAreaId
    * @return RecRecruitServiceAreaReDomain
    */
    public RecRecruitServiceAreaReDomain getRecRecruitServiceArea(Integer recruitServiceAreaId){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.getRecRecruitServiceArea");
        // This key starts with a capital R, while the delete call uses a lowercase one. Keys are
        // sent exactly as written.
        pmap.putParam("RecruitServiceAreaId",recruitServiceAreaId);
        // senReObject is given the target class, and its result is cast to that same class, so the
        // class argument and the cast must name one type.
        return (RecRecruitServiceAreaReDomain) htmlIBaseService.senReObject(pmap,RecRecruitServiceAreaReDomain.class);
    }

    /**
    * 描述：根据<招聘业务区域表>ID删除招聘业务区域表
    * @param recruitServiceAreaId
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean deleteRecRecruitServiceArea(Integer recruitServiceAreaId){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.deleteRecRecruitServiceArea");
        pmap.putParam("recruitServiceAreaId",recruitServiceAreaId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
    * 描述：根据<招聘业务区域表>ID修改招聘业务区域表
    * @param recRecruitServiceAreaReDomain
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean updateRecRecruitServiceArea(RecRecruitServiceAreaReDomain recRecruitServiceAreaReDomain){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.updateRecRecruitServiceArea");
        pmap.putParamToJson("recRecruitServiceAreaDomain",recRecruitServiceAreaReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
    * 描述：根据<招聘业务区域表>ID修改状态
    * @param recruitServiceAreaId
    * @param dataState
    * @param oldDataState
    * @param upState
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean updateRecRecruitServiceAreaState(Integer recruitServiceAreaId,Integer dataState,Integer oldDataState,Map<String,Object> upState){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.updateRecRecruitServiceAreaState");
        // The new state and the old state go as two separate scalars, and the extra upState map is
        // serialized under "map" beside them.
        pmap.putParam("recruitServiceAreaId",recruitServiceAreaId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",upState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
    * 描述：新增：招聘业务区域表 批量
    * @param recRecruitServiceAreaDomainList
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean saveRecRecruitServiceAreaBatch(List<RecRecruitServiceAreaReDomain> recRecruitServiceAreaDomainList){
        // The whole list travels in one request under a single key rather than one call per
        // record.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.saveRecRecruitServiceAreaBatch");
        pmap.putParamToJson("recRecruitServiceAreaDomainList",recRecruitServiceAreaDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
     }

    /**
    * 描述：根据招聘业务区域表编号和租户获取数据
    * @param tenantCode
    * @param recruitServiceAreaCode
    * @return RecRecruitServiceAreaReDomain
    */
    public RecRecruitServiceAreaReDomain getRecRecruitServiceAreaByCode(String tenantCode,String recruitServiceAreaCode){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.getRecRecruitServiceAreaByCode");
        // A record is found by the pair of tenant code and area code, so both values are sent.
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("recruitServiceAreaCode",recruitServiceAreaCode);
        return (RecRecruitServiceAreaReDomain) htmlIBaseService.senReObject(pmap,RecRecruitServiceAreaReDomain.class);
    }

    /**
    * 描述：根据招聘业务区域表编号和租户删除
    * @param tenantCode
    * @param recruitServiceAreaCode
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean deleteRecRecruitServiceAreaByCode(String tenantCode,String recruitServiceAreaCode){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.deleteRecRecruitServiceAreaByCode");
        // This deletes by the same tenant and code pair that getRecRecruitServiceAreaByCode reads
        // by.
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("recruitServiceAreaCode",recruitServiceAreaCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
    * 描述：根据<招聘业务区域表>编号和租户编号修改状态
    * @param tenantCode
    * @param recruitServiceAreaCode
    * @param dataState
    * @param oldDataState
    * @param upState
    * @return HtmlJsonReBean
    */
    public HtmlJsonReBean updateRecRecruitServiceAreaStateByCode(String tenantCode,String recruitServiceAreaCode,Integer dataState,Integer oldDataState,Map<String,Object> upState){
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.updateRecRecruitServiceAreaStateByCode");
        // Same payload as the id-based state change, except that the tenant and code pair replaces
        // the numeric id.
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("recruitServiceAreaCode",recruitServiceAreaCode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",upState);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
