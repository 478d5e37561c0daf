/*
 * Client-side facade for points increase and decrease records in the upm area. Every method builds
 * a PostParamMap labelled with a fixed route under upm.upointsOp, fills it from its arguments, and
 * hands it to the htmlIBaseService field inherited from SupperFacade. The class keeps no instance
 * state of its own. Writes (save, update, state change, delete) return the HtmlJsonReBean from
 * sendMesReBean, the single read returns an UpmUpointsOpReDomain through senReObject, and the
 * paged read returns a SupQueryResult through sendReSupObject.
 */
package com.altelio.laser.controller.facade.upm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsOpDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsOpReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 积分增减服务接口
 */
@Repository
public class UpmUpointsOpServiceRepository extends SupperFacade {

    /**
     * 保存积分增减
     * @param upmUpointsOpDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsOp.saveUpointsOp");
        // The whole domain object goes in under one key through putParamToJson. The ID-only
        // methods below instead use putParam for plain values.
        pmap.putParamToJson("upmUpointsOpDomain", upmUpointsOpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改积分增减
     * @param upmUpointsOpDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsOp.updateUpointsOp");
        pmap.putParamToJson("upmUpointsOpDomain", upmUpointsOpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改积分增减状态
     * @param upointsOpId 积分增减ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsOp.updateUpointsOpState");
        // The three keys go in as separate plain values. dataState carries the new state and
        // oldDataState the old one, so swapping the two arguments at a call site sends reversed
        // values.
        pmap.putParam("upointsOpId", upointsOpId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除积分增减
     * @param upointsOpId 积分增减ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteUpointsOp(Integer upointsOpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsOp.deleteUpointsOp");
        pmap.putParam("upointsOpId", upointsOpId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取积分增减
     * @param upointsOpId 积分增减ID
     * @return 查询结果
     */
    public UpmUpointsOpReDomain getUpointsOp(Integer upointsOpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsOp.getUpointsOp");
        pmap.putParam("upointsOpId", upointsOpId);
        // The class argument tells senReObject which type to build the reply as, and it matches
        // the declared return type.
        return htmlIBaseService.senReObject(pmap, UpmUpointsOpReDomain.class);
    }

    /**
     * 分页查询积分增减
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UpmUpointsOpReDomain> queryUpointsOpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsOp.queryUpointsOpPage");
        // The query map is passed whole under the key map, so paging and filter entries are
        // whatever the caller put in it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpmUpointsOpReDomain.class);
    }
}
