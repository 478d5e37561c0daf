/*
 * Spring-managed client for summary detail rows: each method wraps its arguments in a PostParamMap
 * keyed by a da.daopsumlist route name and hands it to the htmlIBaseService inherited from
 * SupperFacade. Write calls return the generic HtmlJsonReBean reply, while reads ask the service
 * to convert the reply into DaOpsumListReDomain or, for the slim query,
 * DaOpsumListBigDataReDomain. The class keeps no state of its own, and no call depends on another
 * having run first; the route strings and parameter keys must match the receiving service exactly.
 */
package com.altelio.laser.controller.facade.da.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListBigDataReDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 汇总数据明细服务接口
 */
@Repository
public class DaOpsumListServiceRepository extends SupperFacade {

    /**
     * 新增汇总数据明细
     */
    public HtmlJsonReBean saveOpsumList(DaOpsumListDomain daOpsumListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.saveOpsumList");
        // Objects and maps in this class always go through putParamToJson, while scalar ids and
        // states use putParam.
        pmap.putParamToJson("daOpsumListDomain", daOpsumListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改汇总数据明细
     */
    public HtmlJsonReBean updateOpsumList(DaOpsumListDomain daOpsumListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.updateOpsumList");
        pmap.putParamToJson("daOpsumListDomain", daOpsumListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改汇总数据明细状态
     */
    public HtmlJsonReBean updateOpsumListState(Integer opsumListId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.updateOpsumListState");
        pmap.putParam("opsumListId", opsumListId);
        pmap.putParam("dataState", dataState);
        // The new and the prior state travel as separate parameters, and this method does no
        // comparison itself; the extra map is passed the same way as a domain object.
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID取汇总数据明细
     */
    public DaOpsumListReDomain getOpsumList(Integer opsumListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.getOpsumList");
        pmap.putParam("opsumListId", opsumListId);
        // senReObject converts the reply into a DaOpsumListReDomain, so callers also get reply
        // fields such as dataState.
        return htmlIBaseService.senReObject(pmap, DaOpsumListReDomain.class);
    }

    /**
     * 分页查询汇总数据明细
     */
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.queryOpsumListPage");
        pmap.putParamToJson("map", map);
        // Filter and paging keys travel inside the map; this layer neither reads nor checks them.
        return htmlIBaseService.sendReSupObject(pmap, DaOpsumListReDomain.class);
    }

    /**
     * 分页查询汇总数据明细的合计
     */
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistSumPage(Map<String, Object> map) {
        // This route is written with lower-case "Opsumlist"; routes are literal strings and must
        // match the receiver exactly as written.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.queryOpsumlistSumPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DaOpsumListReDomain.class);
    }

    /**
     * 分页查询汇总数据明细（简表）
     */
    public SupQueryResult<DaOpsumListBigDataReDomain> querySimpleOpsumListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.querySimpleOpsumListPage");
        pmap.putParamToJson("map", map);
        // Takes the same map parameter as the full page query, but the reply is mapped to the slim
        // row type, which has no ids and no extra dimensions.
        return htmlIBaseService.sendReSupObject(pmap, DaOpsumListBigDataReDomain.class);
    }

    /**
     * 删除汇总数据明细
     */
    public HtmlJsonReBean deleteOpsumList(Integer opsumListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsumlist.deleteOpsumList");
        // Delete needs only the row id, and the reply bean is returned as it is, without any
        // inspection here.
        pmap.putParam("opsumListId", opsumListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
