/*
 * Turns each client error log operation into one remote call. A method builds a PostParamMap named
 * by a dotted route, adds its arguments, and passes the map to the inherited htmlIBaseService. Ids
 * and states go in through putParam, while domain objects and query maps go through
 * putParamToJson. The send method picked fixes the result type: sendMesReBean for writes,
 * senReObject for one record and sendReSupObject for a page. No field is declared here, so the
 * methods share only the inherited service and may be called in any order.
 */
package com.altelio.laser.controller.facade.log.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.log.domain.LogErrorLogDomain;
import com.altelio.laser.controller.facade.log.domain.LogErrorLogReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 客户端异常日志服务接口
 */
@Repository
public class LogErrorLogServiceRepository extends SupperFacade {

    /**
     * 保存客户端异常日志
     */
    public HtmlJsonReBean saveErrorLog(LogErrorLogDomain logErrorLogDomain) {
        // The route string has to match the name the remote side answers to. A typo still compiles
        // and only fails when the call is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.errorLog.saveErrorLog");
        pmap.putParamToJson("logErrorLogDomain", logErrorLogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取客户端异常日志
     */
    public LogErrorLogReDomain getErrorLog(Integer errorLogId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.errorLog.getErrorLog");
        pmap.putParam("errorLogId", errorLogId);
        // LogErrorLogReDomain.class tells senReObject which type to read the reply into, so the
        // caller gets a typed record rather than raw data.
        return htmlIBaseService.senReObject(pmap, LogErrorLogReDomain.class);
    }

    /**
     * 修改客户端异常日志
     */
    public HtmlJsonReBean updateErrorLog(LogErrorLogDomain logErrorLogDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.errorLog.updateErrorLog");
        pmap.putParamToJson("logErrorLogDomain", logErrorLogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除客户端异常日志
     */
    public HtmlJsonReBean deleteErrorLog(Integer errorLogId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.errorLog.deleteErrorLog");
        pmap.putParam("errorLogId", errorLogId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询客户端异常日志
     */
    public SupQueryResult<LogErrorLogReDomain> queryErrorLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.errorLog.queryErrorLogPage");
        pmap.putParamToJson("map", map);
        // The whole filter map is sent under the key "map". No paging or filter keys are added or
        // checked here, so the caller supplies them all.
        return htmlIBaseService.sendReSupObject(pmap, LogErrorLogReDomain.class);
    }

    /**
     * 修改客户端异常日志状态
     */
    public HtmlJsonReBean updateErrorLogState(Integer errorLogId, Integer dataState, Integer oldDataState) {
        // The new dataState and the oldDataState are both sent as given. Nothing here checks or
        // defaults them, so null arguments go straight to putParam.
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.errorLog.updateErrorLogState");
        pmap.putParam("errorLogId", errorLogId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
