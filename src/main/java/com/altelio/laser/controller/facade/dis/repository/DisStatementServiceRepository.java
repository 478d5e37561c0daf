/*
 * Forwards statement operations, namely save, read, update, delete, state change and two paged
 * queries, to a remote service through the htmlIBaseService inherited from SupperFacade. Every
 * method fills a PostParamMap named by a route string ending in the method name and sends it.
 * Objects and maps travel through putParamToJson, ids and state values through putParam. Replies
 * come back as HtmlJsonReBean for writes, DisStatementReDomain for a single read, and
 * SupQueryResult pages for the queries. The class declares no fields.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisStatementContractReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisStatementDomain;
import com.altelio.laser.controller.facade.dis.domain.DisStatementReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 对账服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisStatementServiceRepository extends SupperFacade {

    /**
     * 保存对账
     * @param disStatementDomain
     */
    public HtmlJsonReBean saveStatement(DisStatementDomain disStatementDomain) {
        // The whole statement object goes under disStatementDomain; updateStatement reuses that
        // key, so the route alone separates save from update.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.saveStatement");
        pmap.putParamToJson("disStatementDomain", disStatementDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取对账
     * @param statementId
     */
    public DisStatementReDomain getStatement(Integer statementId) {
        // Single statement by id, converted by senReObject into a DisStatementReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.getStatement");
        pmap.putParam("statementId", statementId);
        return htmlIBaseService.senReObject(pmap, DisStatementReDomain.class);
    }

    /**
     * 更新对账
     * @param disStatementDomain
     */
    public HtmlJsonReBean updateStatement(DisStatementDomain disStatementDomain) {
        // Sends the complete object, not a set of changed fields.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.updateStatement");
        pmap.putParamToJson("disStatementDomain", disStatementDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除对账
     * @param statementId
     */
    public HtmlJsonReBean deleteStatement(Integer statementId) {
        // Delete by id only; the reply is whatever HtmlJsonReBean sendMesReBean returns.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.deleteStatement");
        pmap.putParam("statementId", statementId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询对账
     * @param map
     */
    public SupQueryResult<DisStatementReDomain> queryStatementPage(Map<String, Object> map) {
        // The filter map travels whole as one parameter named map, and the page elements are typed
        // DisStatementReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.queryStatementPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisStatementReDomain.class);
    }

    /**
     * 更新对账状态
     * @param statementId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateStatementState(Integer statementId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The only method here that mixes both styles: the id and the two state values go through
        // putParam, while the extra map goes through putParamToJson. The old and new states are
        // not compared here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.updateStatementState");
        pmap.putParam("statementId", statementId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询对账
     * @param map
     */
    public SupQueryResult<DisStatementContractReDomain> queryStatementContractPage(Map<String, Object> map) {
        // Takes the same filter argument as queryStatementPage but uses a different route and maps
        // each row to DisStatementContractReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disStatement.queryStatementContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisStatementContractReDomain.class);
    }
}
