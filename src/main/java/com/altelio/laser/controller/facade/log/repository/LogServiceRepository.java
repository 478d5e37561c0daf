/*
 * Maps operation log calls onto remote routes under "log.log.". Each method packs its arguments
 * into a PostParamMap, hands it to the inherited htmlIBaseService and returns whatever that
 * service yields. Lookups and deletes send the Integer logId, saves and updates send a
 * LogLogDomainBean, and the page query sends the caller's map. The class keeps no state, so the
 * calls are independent of each other.
 */
package com.altelio.laser.controller.facade.log.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.log.domain.LogLogDomainBean;
import com.altelio.laser.controller.facade.log.domain.LogLogReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 操作日志服务接口
 */
@Repository
public class LogServiceRepository extends SupperFacade {

    /**
     * 保存操作日志
     */
    public HtmlJsonReBean saveLog(LogLogDomainBean logLogDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.saveLog");
        // saveLog and updateLog send the same bean type under the same key and differ only in
        // route. The remote side, not this class, decides between insert and update.
        pmap.putParamToJson("logLogDomainBean", logLogDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取操作日志
     */
    public LogLogReDomainBean getLog(Integer logId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.getLog");
        pmap.putParam("logId", logId);
        // The result of senReObject is returned with no null check or conversion, so getLog
        // callers must handle a missing record themselves.
        return htmlIBaseService.senReObject(pmap, LogLogReDomainBean.class);
    }

    /**
     * 修改操作日志
     */
    public HtmlJsonReBean updateLog(LogLogDomainBean logLogDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.updateLog");
        pmap.putParamToJson("logLogDomainBean", logLogDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除操作日志
     */
    public HtmlJsonReBean deleteLog(Integer logId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.deleteLog");
        pmap.putParam("logId", logId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询操作日志
     */
    public SupQueryResult<LogLogReDomainBean> queryLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.queryLogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, LogLogReDomainBean.class);
    }

    /**
     * 修改操作日志状态
     */
    public HtmlJsonReBean updateLogState(Integer logId, Integer dataState, Integer oldDataState) {
        // Unlike the router log and lt state calls, no extra map is sent here, only the id and the
        // two state values.
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.updateLogState");
        pmap.putParam("logId", logId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
