/*
 * Wraps each franchise node operation as a request to a remote service. Every method names the
 * operation with a dotted code in a new PostParamMap, adds its arguments and hands the map to
 * htmlIBaseService, which is inherited through SupperFacade. Domains and query maps are added with
 * putParamToJson, and ids and states with putParam. The htmlIBaseService method that is called
 * fixes the result type: HtmlJsonReBean for writes, a cast object for one record, SupQueryResult
 * for a page.
 */
package com.altelio.laser.controller.facade.fc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiNodeDomain;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiNodeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 加盟节点服务接口
 */
@Repository
public class FcFranchiNodeServiceRepository extends SupperFacade {

    /**
     * 保存加盟节点
     * @param fcFranchiNodeDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) {
        // Only the code string separates this request from updateFranchiNode, which sends the same
        // key and domain type.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchiNode.saveFranchiNode");
        pmap.putParamToJson("fcFranchiNodeDomain", fcFranchiNodeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取加盟节点
     * @param franchiNodeId 物理id
     * @return 信息
     */
    public FcFranchiNodeReDomain getFranchiNode(Integer franchiNodeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchiNode.getFranchiNode");
        pmap.putParam("franchiNodeId", franchiNodeId);
        // The class argument tells senReObject what to build, and the cast narrows its return to
        // that type.
        return (FcFranchiNodeReDomain) htmlIBaseService.senReObject(pmap, FcFranchiNodeReDomain.class);
    }

    /**
     * 修改加盟节点
     * @param fcFranchiNodeDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchiNode.updateFranchiNode");
        pmap.putParamToJson("fcFranchiNodeDomain", fcFranchiNodeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除加盟节点
     * @param franchiNodeId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteFranchiNode(Integer franchiNodeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchiNode.deleteFranchiNode");
        pmap.putParam("franchiNodeId", franchiNodeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询加盟节点
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcFranchiNodeReDomain> queryFranchiNodePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchiNode.queryFranchiNodePage");
        // Every filter or paging key the caller puts in the map travels under the single key map;
        // no defaults are added here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcFranchiNodeReDomain.class);
    }

    /**
     * 根据物理id修改加盟节点状态
     * @param franchiNodeId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateFranchiNodeState(Integer franchiNodeId, Integer dataState, Integer oldDataState) {
        // Both the new state and oldDataState are sent, so the caller passes the state it expects
        // the node to have now as well as its target; nothing here compares them.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchiNode.updateFranchiNodeState");
        pmap.putParam("franchiNodeId", franchiNodeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
