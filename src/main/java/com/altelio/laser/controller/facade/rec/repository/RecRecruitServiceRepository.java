/*
 * Turns operations on recruitment records into remote calls on "rec.recruit." routes through the
 * inherited htmlIBaseService. Each method fills a fresh PostParamMap, sends it and returns the
 * reply as a message bean, a single record or a paged result. The class adds no fields, so calls
 * share nothing and need no order. Besides create, read, update, delete and state change by id or
 * by tenant and code, it offers counts by state and a paged user query.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitReDomain;
import com.altelio.laser.controller.facade.rec.domain.UmUserInfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RecRecruitServiceRepository extends SupperFacade {


    /**
     * 获取信息
     */
    public RecRecruitReDomain getRecruit(Integer recruitId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.getRecruit");
        pmap.putParam("recruitId", recruitId);
        return (RecRecruitReDomain) htmlIBaseService.senReObject(pmap, RecRecruitReDomain.class);
    }

    /**
     * 批量新增
     */
    public HtmlJsonReBean saveRecruitBatch(List<RecRecruitDomain> recRecruitDomainList) {
        // The batch save takes RecRecruitDomain items, while the single save takes a
        // RecRecruitReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.saveRecruitBatch");
        pmap.putParamToJson("recRecruitDomainList", recRecruitDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新增
     */
    public HtmlJsonReBean saveRecruit(RecRecruitReDomain recRecruitReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.saveRecruit");
        // Save sends its argument under "recRecruitDomain", the same key that updateRecruit uses
        // for its RecRecruitDomain.
        pmap.putParamToJson("recRecruitDomain", recRecruitReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除数据
     */
    public HtmlJsonReBean deleteRecruit(Integer recruitId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.deleteRecruit");
        // Only the numeric id is sent, and the reply carries the outcome as an HtmlJsonReBean.
        pmap.putParam("recruitId", recruitId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新数据
     */
    public HtmlJsonReBean updateRecruit(RecRecruitDomain recRecruitDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.updateRecruit");
        pmap.putParamToJson("recRecruitDomain", recRecruitDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 通过编码获取数据
     */
    public RecRecruitReDomain getRecruitByCode(String tenantCode, String recruitCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.getRecruitByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("recruitCode", recruitCode);
        // The result is cast to RecRecruitReDomain, which matches the class passed to senReObject.
        return (RecRecruitReDomain) htmlIBaseService.senReObject(pmap, RecRecruitReDomain.class);
    }

    /**
     * 查询数据并分页
     */
    public SupQueryResult<RecRecruitReDomain> queryRecruitPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.queryRecruitPage");
        // Filters and any paging values must already be in the map, because it is passed through
        // unchanged under "map".
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RecRecruitReDomain.class);

    }

    /**
     * 更新状态
     */
    public HtmlJsonReBean updateRecruitState(Integer recruitId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.updateRecruitState");
        // The old state is sent alongside the new one, and the map is serialized under "map".
        pmap.putParam("recruitId", recruitId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新状态
     */
    public HtmlJsonReBean updateRecruitStateByCode(String tenantCode, String recruitCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.updateRecruitStateByCode");
        // The tenant code and recruit code together stand in for the numeric id of
        // updateRecruitState.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("recruitCode", recruitCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 通过编码删除
     */
    public HtmlJsonReBean deleteRecruitByCode(String tenantCode, String recruitCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.deleteRecruitByCode");
        // The pair of tenant code and recruit code picks the record to delete.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("recruitCode", recruitCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按状态查询数量
     */
    public HtmlJsonReBean queryCountByState(String tenantCode, int dataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.queryCountByState");
        // dataState is an int here, so it cannot be null. The count comes back inside an
        // HtmlJsonReBean rather than as a number.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按状态、招聘类型和会员编码查询数量
     */
    public HtmlJsonReBean queryCountByState1(String tenantCode, int dataState, String recruitType, String userPcode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.queryCountByState1");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("recruitType", recruitType);
        // The userPcode argument goes out under the key "memberCode".
        pmap.putParam("memberCode", userPcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按状态、招聘类型和会员编码查询数量
     */
    public HtmlJsonReBean queryCountByState2(String tenantCode, int dataState, String recruitType, String userPcode) {
        // The parameters match queryCountByState1 exactly, and only the route name differs.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.queryCountByState2");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("recruitType", recruitType);
        pmap.putParam("memberCode", userPcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户活动
     */
    public SupQueryResult<UmUserInfoReDomain> userAcitivyPage(Map<String, Object> map) {
    // The route sits under "rec.recruit." but the rows are read as UmUserInfoReDomain. The filter
    // map is passed through under "map".
    PostParamMap<String, Object> pmap = new PostParamMap("rec.recruit.userAcitivyPage");
    pmap.putParamToJson("map", map);
    return htmlIBaseService.sendReSupObject(pmap, UmUserInfoReDomain.class);

    }
}
