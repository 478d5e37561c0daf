/*
 * Forwards goods type calls to the remote service: save, update, get by id or by code, delete,
 * paged query, tree query, child query and state change. Each method builds a PostParamMap with a
 * route under rs.pntree, fills it and sends it through the inherited htmlIBaseService. The shape
 * of the response follows the call. Writes return an HtmlJsonReBean, single reads return a cast
 * RsPntreeReDomain, the page returns a SupQueryResult, and the tree and child queries return a
 * plain List.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsPntreeDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPntreeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品类型服务接口
 */
@Repository
public class RsPntreeServiceRepository extends SupperFacade {

    /**
     * 保存商品类型
     * @param rsPntreeDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean savePntree(RsPntreeDomain rsPntreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.savePntree");
        // The domain object goes in whole under the key rsPntreeDomain, the same key updatePntree
        // uses.
        pmap.putParamToJson("rsPntreeDomain", rsPntreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改商品类型
     * @param rsPntreeDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updatePntree(RsPntreeDomain rsPntreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.updatePntree");
        pmap.putParamToJson("rsPntreeDomain", rsPntreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品类型
     * @param pntreeId 物理id
     * @return 信息
     */
    public RsPntreeReDomain getPntree(Integer pntreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.getPntree");
        pmap.putParam("pntreeId", pntreeId);
        // The result is cast to RsPntreeReDomain. A null passes through, while any other type
        // would throw ClassCastException.
        return (RsPntreeReDomain) htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }

    /**
     * 根据代码获取商品类型
     * @param map 参数
     * @return 信息
     */
    public RsPntreeReDomain getPntreeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.getPntreeByCode");
        // Unlike getPntree, this lookup takes its criteria in a map rather than a single id. The
        // result is still one cast RsPntreeReDomain, not a list.
        pmap.putParamToJson("map", map);
        return (RsPntreeReDomain) htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }

    /**
     * 删除商品类型
     * @param pntreeId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deletePntree(Integer pntreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.deletePntree");
        // Only the id goes in, under the key pntreeId, which getPntree and updatePntreeState also
        // use.
        pmap.putParam("pntreeId", pntreeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品类型
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<RsPntreeReDomain> queryPntreePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.queryPntreePage");
        pmap.putParamToJson("map", map);
        // Rows of the page are built as RsPntreeReDomain, the same type the single-record calls
        // return.
        return htmlIBaseService.sendReSupObject(pmap, RsPntreeReDomain.class);
    }

    /**
     * 查询商品类型树
     * @param map 参数
     * @return 查询结果
     */
    public List<RsPntreeReDomain> queryPntreeTree(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.queryPntreeTree");
        pmap.putParamToJson("map", map);
        // senReList returns the rows as a List of RsPntreeReDomain, with no page wrapper as in
        // queryPntreePage.
        return htmlIBaseService.senReList(pmap, RsPntreeReDomain.class);
    }

    /**
     * 查询下级商品类型
     * @param map 参数
     * @return 查询结果
     */
    public List<RsPntreeReDomain> getChildByPntree(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.getChildByPntree");
        // This uses the same list-returning send as queryPntreeTree, and only the route string
        // differs.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, RsPntreeReDomain.class);
    }

    /**
     * 根据物理id修改商品类型状态
     * @param pntreeId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.updatePntreeState");
        // The id, the new state and the old state go in under separate keys. Swapping dataState
        // and oldDataState at a call site would request the reverse transition.
        pmap.putParam("pntreeId", pntreeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
