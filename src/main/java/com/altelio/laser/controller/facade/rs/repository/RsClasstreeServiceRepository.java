/*
 * Forwards each category-tree operation to a remote service through the htmlIBaseService inherited
 * from SupperFacade. Every method follows the same order: construct a new PostParamMap with an
 * operation code starting "rs.rsClasstree.", add the arguments, then send it. Nothing is kept
 * between calls, so the only shared piece is that inherited service. The send method chosen
 * decides what the caller gets back: an HtmlJsonReBean message, a paged SupQueryResult, a single
 * RsClasstreeReDomain obtained by a cast, or a typed list.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeDomain;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品分类目录表 资源中心
 *
 */
@Repository
public class RsClasstreeServiceRepository extends SupperFacade {

    /**
     * 商品分类目录表
     * @param rsClasstreeDomain
     * @return
     */
    public HtmlJsonReBean saveClasstree(RsClasstreeDomain rsClasstreeDomain){
        // The constructor string names the remote operation, and a misspelt code is not caught by
        // the compiler. The keys added afterwards travel under exactly the names written here, so
        // renaming a key changes what the service receives even though the class still compiles.
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.saveClasstree");
        // Whole objects and maps go in through putParamToJson, as every object or map argument in
        // this class does. Plain ids and codes use putParam instead.
        pmap.putParamToJson("rsClasstreeDomain",rsClasstreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改商品分类目录表状态
     * @param classtreeId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateClasstreeState(Integer classtreeId,Integer dataState,Integer oldDataState){
        // The id, the new dataState and the oldDataState are sent as three separate parameters.
        // None of them is checked here before sending.
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.updateClasstreeState");
        pmap.putParam("classtreeId",classtreeId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类目录表
     * @param rsClasstreeDomain
     * @return
     */
    public HtmlJsonReBean updateClasstree(RsClasstreeDomain rsClasstreeDomain){
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.updateClasstree");
        pmap.putParamToJson("rsClasstreeDomain",rsClasstreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类目录表
     *
     * @param classtreeId
     * @return
     */
    public HtmlJsonReBean deleteClasstree(Integer classtreeId) {
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.deleteClasstree");
        pmap.putParam("classtreeId",classtreeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类目录表
     * @param map
     * @return
     */
    public SupQueryResult<RsClasstreeReDomain> queryClasstreePage(Map<String, Object> map){
        // The query map is not inspected here. It is serialised whole under the single key map, so
        // any paging and filter keys are whatever the caller put in.
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.queryClasstreePage");
        pmap.putParamToJson("map",map);
        // Passing RsClasstreeReDomain.class is what types the rows of the returned SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap,RsClasstreeReDomain.class);
    }

    /**
     * 商品分类目录表
     *
     * @param map
     * @return
     */
    public RsClasstreeReDomain getClasstreeByCode(Map<String, Object> map) {
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.getClasstreeByCode");
        pmap.putParamToJson("map",map);
        // The result of senReObject is cast to RsClasstreeReDomain. A null result passes through
        // the cast unchanged, while an object of another type would throw ClassCastException at
        // this line.
        return (RsClasstreeReDomain) htmlIBaseService.senReObject(pmap,RsClasstreeReDomain.class);
    }

    /**
     * 商品分类目录表
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean delClasstreeByCode(Map<String, Object> map) {
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.delClasstreeByCode");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类目录表
     *
     * @param classtreeId
     * @return
     */
    public RsClasstreeReDomain getClasstree(Integer classtreeId) {
        PostParamMap pmap=new PostParamMap("rs.rsClasstree.getClasstree");
        pmap.putParam("classtreeId",classtreeId);
        return (RsClasstreeReDomain) htmlIBaseService.senReObject(pmap,RsClasstreeReDomain.class);
    }

    /**
     * 根据属主查询分类
     * @param memberCode
     * @param tenantCode
     * @return
     */
    public List<RsClasstreeReDomain> queryClasstree(String memberCode, String tenantCode) {
        // Unlike the map-based lookups, memberCode and tenantCode are sent as two plain
        // parameters. senReList returns an already typed list, so no cast is needed.
        PostParamMap pmap = new PostParamMap("rs.rsClasstree.queryClasstree");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return  htmlIBaseService.senReList(pmap,RsClasstreeReDomain.class);
    }

    /**
     * 检查分类名称是否存在
     * @param classtreeName
     * @param tenantCode
     * @return
     */
    public RsClasstreeReDomain checkClasstreeName(String classtreeName, String tenantCode) {
        // Here the map is typed PostParamMap<String, Object>, while the other methods use the raw
        // type. The call sequence is the same either way.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.rsClasstree.checkClasstreeName");
        pmap.putParam("classtreeName", classtreeName);
        pmap.putParam("tenantCode", tenantCode);
        // The answer comes back as a single RsClasstreeReDomain rather than a boolean, so callers
        // judge from the returned object whether the name is taken.
        return (RsClasstreeReDomain) htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }
}
