/*
 * Sends each router log operation to a remote service. A PostParamMap is built for a
 * "log.routerlog." route, filled with the arguments and handed to the inherited htmlIBaseService.
 * Single ids travel through putParam, and domain objects and maps travel through putParamToJson.
 * Writes return an HtmlJsonReBean, and reads return a LogRouterlogReDomain or a SupQueryResult
 * page of them. Unlike updateErrorLogState and updateLogState, updateRouterlogState also forwards
 * a free-form map.
 */
package com.altelio.laser.controller.facade.log.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.log.domain.LogRouterlogDomain;
import com.altelio.laser.controller.facade.log.domain.LogRouterlogReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 路由日志服务接口
 */
@Repository
public class LogRouterlogServiceRepository extends SupperFacade {

    /**
     * 保存路由日志
     */
    public HtmlJsonReBean saveRouterlog(LogRouterlogDomain logRouterlogDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.routerlog.saveRouterlog");
        // The key "logRouterlogDomain" is sent with the object, so it must stay in step with the
        // name the remote method reads. Changing either side alone breaks the save.
        pmap.putParamToJson("logRouterlogDomain", logRouterlogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取路由日志
     */
    public LogRouterlogReDomain getRouterlog(Integer routerlogId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.routerlog.getRouterlog");
        pmap.putParam("routerlogId", routerlogId);
        // Whatever senReObject yields is returned directly, with no null check, so callers of
        // getRouterlog must handle a missing record themselves.
        return htmlIBaseService.senReObject(pmap, LogRouterlogReDomain.class);
    }

    /**
     * 修改路由日志
     */
    public HtmlJsonReBean updateRouterlog(LogRouterlogDomain logRouterlogDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.routerlog.updateRouterlog");
        pmap.putParamToJson("logRouterlogDomain", logRouterlogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除路由日志
     */
    public HtmlJsonReBean deleteRouterlog(Integer routerlogId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.routerlog.deleteRouterlog");
        // Delete is addressed by routerlogId alone. The returned HtmlJsonReBean is passed back
        // without being inspected here.
        pmap.putParam("routerlogId", routerlogId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询路由日志
     */
    public SupQueryResult<LogRouterlogReDomain> queryRouterlogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.routerlog.queryRouterlogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, LogRouterlogReDomain.class);
    }

    /**
     * 修改路由日志状态
     */
    public HtmlJsonReBean updateRouterlogState(Integer routerlogId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.routerlog.updateRouterlogState");
        pmap.putParam("routerlogId", routerlogId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is added after the three plain values and goes through putParamToJson
        // under the key "map". No null check is made on it first.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
