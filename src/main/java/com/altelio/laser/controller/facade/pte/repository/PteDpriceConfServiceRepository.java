/*
 * Exposes save, batch save, read, update, delete, paged query and state change for the detail
 * lines of the all-channel goods profit-sharing setting, each as one call through the inherited
 * htmlIBaseService. Every method builds a PostParamMap under a pte.pteDpriceConf name string, adds
 * its arguments and returns an HtmlJsonReBean for writes, a PteDpriceConfReDomain for the single
 * read and a SupQueryResult of that type for the page query. No state is kept and no argument is
 * checked here.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceConfDomain;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceConfReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 全渠道商品分润设置配置明细服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteDpriceConfServiceRepository extends SupperFacade {

    /**
     * 保存全渠道商品分润设置配置明细
     * @param pteDpriceConfDomain
     */
    public HtmlJsonReBean saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.saveDpriceConf");
        // A single domain object goes in through putParamToJson under the key pteDpriceConfDomain,
        // shared with updateDpriceConf.
        pmap.putParamToJson("pteDpriceConfDomain", pteDpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存全渠道商品分润设置配置明细
     * @param pteDpriceConfDomainList
     */
    public HtmlJsonReBean saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.saveDpriceConfBatch");
        // Sends the whole list under one key in one request, so a list of three lines still makes
        // one call; an empty or null list is passed on unchanged.
        pmap.putParamToJson("pteDpriceConfDomainList", pteDpriceConfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取全渠道商品分润设置配置明细
     * @param dpriceConfId
     */
    public PteDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.getDpriceConf");
        pmap.putParam("dpriceConfId", dpriceConfId);
        // The class argument makes the reply come back as a PteDpriceConfReDomain instead of an
        // HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, PteDpriceConfReDomain.class);
    }

    /**
     * 更新全渠道商品分润设置配置明细
     * @param pteDpriceConfDomain
     */
    public HtmlJsonReBean updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.updateDpriceConf");
        pmap.putParamToJson("pteDpriceConfDomain", pteDpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除全渠道商品分润设置配置明细
     * @param dpriceConfId
     */
    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.deleteDpriceConf");
        // Only the id is sent, through putParam and without a check.
        pmap.putParam("dpriceConfId", dpriceConfId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询全渠道商品分润设置配置明细
     * @param map
     */
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.queryDpriceConfPage");
        // Conditions and paging values come solely from the caller's map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteDpriceConfReDomain.class);
    }

    /**
     * 更新全渠道商品分润设置配置明细状态
     * @param dpriceConfId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDpriceConf.updateDpriceConfState");
        // The new and the old state are sent as separate keys beside the id, with the extra map
        // added last through putParamToJson.
        pmap.putParam("dpriceConfId", dpriceConfId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
