/*
 * Maps each recruitment-team operation to a remote call on a "rec.recruitTeam." route. Each method
 * builds a PostParamMap, adds scalars with putParam and objects, maps or lists with
 * putParamToJson, and sends it through the inherited htmlIBaseService. A team can be addressed by
 * numeric id or by tenant code plus team code. No state is kept, so calls are independent.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitTeamDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitTeamReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招聘团队服务Repository接口
 */
@Repository
public class RecRecruitTeamServiceRepository extends SupperFacade {

    /**
     * 删除
     */
    public HtmlJsonReBean deleteRecRecruitTeam(Integer recruitTeamId) {
        // Only the team id is sent, and the result comes back as an HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.deleteRecRecruitTeam");
        pmap.putParam("recruitTeamId", recruitTeamId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存
     */
    public HtmlJsonReBean saveRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.saveRecRecruitTeam");
        // The domain object is serialized under "recRecruitTeamDomain", the same key that update
        // uses.
        pmap.putParamToJson("recRecruitTeamDomain", recRecruitTeamDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询列表
     */
    public SupQueryResult<RecRecruitTeamReDomain> queryRecRecruitTeamPage(Map<String, Object> map) {
        // The filter map is sent as is under "map", with rows typed as RecRecruitTeamReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.queryRecRecruitTeamPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RecRecruitTeamReDomain.class);
    }

    /**
     * 分页查找
     */
    public SupQueryResult<RecRecruitTeamReDomain> findRecRecruitTeamPage(Map<String, Object> map) {
        // The payload and row type match queryRecRecruitTeamPage, and only the route name differs.
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.findRecRecruitTeamPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RecRecruitTeamReDomain.class);
    }

    /**
     * 根据团队编号和租户获取数据
     */
    public RecRecruitTeamReDomain getRecRecruitTeamByCode(String tenantCode, String recruitTeamCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.getRecRecruitTeamByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("recruitTeamCode", recruitTeamCode);
        // The cast target matches the class passed to senReObject.
        return (RecRecruitTeamReDomain) htmlIBaseService.senReObject(pmap, RecRecruitTeamReDomain.class);
    }

    /**
     * 根据<招聘团队>编号和租户编号修改状态
     */
    public HtmlJsonReBean updateRecRecruitTeamStateByCode(String tenantCode, String recruitTeamCode, Integer dataState, Integer oldDataState, Map<String, Object> upState) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.updateRecRecruitTeamStateByCode");
        // The new state, old state and extra map all travel in one request with the tenant and
        // team code pair.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("recruitTeamCode", recruitTeamCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", upState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据团队编号和租户删除
     */
    public HtmlJsonReBean deleteRecRecruitTeamByCode(String tenantCode, String recruitTeamCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.deleteRecRecruitTeamByCode");
        // The pair of tenant code and team code selects the team to delete.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("recruitTeamCode", recruitTeamCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量新增保存
     */
    public HtmlJsonReBean saveRecRecruitTeamBatch(List<RecRecruitTeamDomain> recRecruitTeamDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.saveRecRecruitTeamBatch");
        // The entire list goes out in one request under "recRecruitTeamDomainList".
        pmap.putParamToJson("recRecruitTeamDomainList", recRecruitTeamDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新状态
     */
    public HtmlJsonReBean updateRecRecruitTeamState(Integer recruitTeamId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.updateRecRecruitTeamState");
        // This is the id-based counterpart of updateRecRecruitTeamStateByCode, and it puts its map
        // under "map" the same way.
        pmap.putParam("recruitTeamId", recruitTeamId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新招聘团队表
     */
    public HtmlJsonReBean updateRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.updateRecRecruitTeam");
        // The update takes the same RecRecruitTeamDomain type and key as the save.
        pmap.putParamToJson("recRecruitTeamDomain", recRecruitTeamDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取招聘团队信息
     */
    public RecRecruitTeamReDomain getRecRecruitTeam(Integer recruitTeamId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rec.recruitTeam.getRecRecruitTeam");
        // The result is cast to RecRecruitTeamReDomain, the class given to senReObject.
        pmap.putParam("recruitTeamId", recruitTeamId);
        return (RecRecruitTeamReDomain) htmlIBaseService.senReObject(pmap, RecRecruitTeamReDomain.class);
    }


}
