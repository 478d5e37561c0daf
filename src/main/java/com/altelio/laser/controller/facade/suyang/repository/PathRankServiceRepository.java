/*
 * Exposes traffic-path ranking settings to the controller layer by turning each method call into
 * one request on the inherited htmlIBaseService. A request is a PostParamMap named
 * suyang.pathRank.<operation> that holds the method's arguments. Writes return HtmlJsonReBean,
 * single reads return PathRankReDomain and page queries return a SupQueryResult of
 * PathRankReDomain. The methods share nothing but that inherited service, so they can be called in
 * any order.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.PathRankDomain;
import com.altelio.laser.controller.facade.suyang.domain.PathRankReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量路径设置服务接口
 */
@Repository
public class PathRankServiceRepository extends SupperFacade {

    /**
     * 增加流量路径设置
     * @param pathRankDomain 流量路径设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean savePathRank(PathRankDomain pathRankDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.pathRank.savePathRank");
        // pathRankDomain is added with putParamToJson, not putParam, as every whole object and map
        // in this class is.
        pmap.putParamToJson("pathRankDomain", pathRankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取流量路径设置信息
     * @param pathRankId 主键id
     * @return 流量路径设置
     */
    public PathRankReDomain getPathRank(Integer pathRankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.pathRank.getPathRank");
        pmap.putParam("pathRankId", pathRankId);
        // Whatever senReObject returns for PathRankReDomain.class is cast before it is returned; a
        // null passes the cast unchanged.
        return (PathRankReDomain) htmlIBaseService.senReObject(pmap, PathRankReDomain.class);
    }

    /**
     * 更新流量路径设置
     * @param pathRankDomain 流量路径设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updatePathRank(PathRankDomain pathRankDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.pathRank.updatePathRank");
        pmap.putParamToJson("pathRankDomain", pathRankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除流量路径设置
     * @param pathRankId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deletePathRank(Integer pathRankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.pathRank.deletePathRank");
        // Delete sends only the id, under the same key "pathRankId" that getPathRank and
        // updatePathRankState use.
        pmap.putParam("pathRankId", pathRankId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询流量路径设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<PathRankReDomain> queryPathRankPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.pathRank.queryPathRankPage");
        pmap.putParamToJson("map", map);
        // One call yields a whole page, and the caller reads its rows from the returned
        // SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap, PathRankReDomain.class);
    }

    /**
     * 更新流量路径设置状态
     * @param pathRankId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updatePathRankState(Integer pathRankId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.pathRank.updatePathRankState");
        pmap.putParam("pathRankId", pathRankId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The map is added last and through putParamToJson, while the id and both states are plain
        // putParam values.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
