/*
 * Sends each live replay operation as a PostParamMap whose route starts with inf.infuencerRply,
 * through the htmlIBaseService inherited from SupperFacade. Save, update, delete and state change
 * return an HtmlJsonReBean, get and page return InfInfuencerRplyReDomain results, and
 * getInfuencerRplyList returns an untyped Map. No fields are kept, so each call stands alone.
 */
package com.altelio.laser.controller.facade.inf.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerRplyDomain;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerRplyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 直播回放服务接口
 */
@Repository
public class InfInfuencerRplyServiceRepository extends SupperFacade {

    /**
     * 保存直播回放
     */
    public HtmlJsonReBean saveInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.saveInfuencerRply");
        pmap.putParamToJson("infInfuencerRplyDomain", infInfuencerRplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取直播回放
     */
    public InfInfuencerRplyReDomain getInfuencerRply(Integer infuencerRplyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.getInfuencerRply");
        pmap.putParam("infuencerRplyId", infuencerRplyId);
        return htmlIBaseService.senReObject(pmap, InfInfuencerRplyReDomain.class);
    }

    /**
     * 修改直播回放
     */
    public HtmlJsonReBean updateInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.updateInfuencerRply");
        // Update, like save, takes the plain domain bean rather than the Re bean.
        pmap.putParamToJson("infInfuencerRplyDomain", infInfuencerRplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除直播回放
     */
    public HtmlJsonReBean deleteInfuencerRply(Integer infuencerRplyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.deleteInfuencerRply");
        pmap.putParam("infuencerRplyId", infuencerRplyId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询直播回放
     */
    public SupQueryResult<InfInfuencerRplyReDomain> queryInfuencerRplyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.queryInfuencerRplyPage");
        pmap.putParamToJson("map", map);
        // Page results come back as a SupQueryResult typed to the Re bean.
        return htmlIBaseService.sendReSupObject(pmap, InfInfuencerRplyReDomain.class);
    }

    /**
     * 修改直播回放状态
     */
    public HtmlJsonReBean updateInfuencerRplyState(Integer infuencerRplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.updateInfuencerRplyState");
        pmap.putParam("infuencerRplyId", infuencerRplyId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        // The extra map is added after the three scalar values and goes through putParamToJson
        // like every other map in this class.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查看直播回放视频数据
     */
    public Map<String, Object> getInfuencerRplyList(String tenantCode, String infuencerRplyEcode, String infuencerCode, String channelCode, Integer start, Integer limit) {
        // Unlike the other methods, this one sends six separate scalar parameters instead of one
        // bean or map.
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerRply.getInfuencerRplyList");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("infuencerRplyEcode", infuencerRplyEcode);
        pmap.putParam("infuencerCode", infuencerCode);
        pmap.putParam("channelCode", channelCode);
        // start and limit are passed on as given; no default or range check is applied here.
        pmap.putParam("start", start);
        pmap.putParam("limit", limit);
        // Map.class is passed, so the reply comes back as a raw Map and the caller reads its
        // entries by key with no typed bean.
        return htmlIBaseService.senReObject(pmap, Map.class);
    }
}
