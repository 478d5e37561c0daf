/*
 * Forwards customer-clue operations to a remote service, one method per operation, across four
 * record kinds (clue, clue file, clue list, clue pro) plus several statistics queries. Every
 * method follows the same path: it builds a PostParamMap named by an operation code that starts
 * with "ct.custclue.", fills it, and passes it to the inherited htmlIBaseService. Which send call
 * is used depends on the result type: sendMesReBean for an HtmlJsonReBean, senReObject plus a cast
 * for a single record, sendReSupObject for a paged SupQueryResult, and getForList for a plain
 * list. The class declares no fields, so calls share no state here beyond what the superclass
 * provides.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueMonth;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueStatistics;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluefileDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluefileReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueproDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueproReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean. It has no fields of its own, so one instance can serve
 * every caller; htmlIBaseService and logger come from SupperFacade, which this class extends.
 */
@Repository
public class CtCustclueServiceRepository extends SupperFacade {

    /**
     * 客户线索表增加
     * 
     * @param ctCustclueDomain
     * @return
     */
    public HtmlJsonReBean saveCustclue(CtCustclueDomain ctCustclueDomain) {
        // The constructor argument is the operation code that routes the request. Each method's
        // code matches its own name, so renaming a method does not change the code that is sent,
        // and the reverse also holds.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustclue");
        // A domain object goes through putParamToJson rather than putParam. The same split holds
        // throughout: object, list and map arguments are sent as JSON, while Integer and String
        // arguments go in as plain values.
        pmap.putParamToJson("ctCustclueDomain", ctCustclueDomain);
        // The map must be filled before this send. A parameter added after the call would not be
        // part of the request.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 客户线索表获取
     * 
     * @param custclueId
     * @return
     */
    public CtCustclueReDomain getCustclue(Integer custclueId) {
        // Lookup by numeric id. It sends a single key, custclueId; the ByCode variant further down
        // sends tenantCode and custclueCode instead.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustclue");
        pmap.putParam("custclueId", custclueId);
        // senReObject takes the expected class so it can build the result. The cast is needed
        // because its declared return type is wider; if the result is of another type, the cast
        // throws ClassCastException at runtime.
        return (CtCustclueReDomain) htmlIBaseService.senReObject(pmap, CtCustclueReDomain.class);
    }

    /**
     * 客户线索表删除
     * 
     * @param custclueId
     * @return
     */
    public HtmlJsonReBean deleteCustclue(Integer custclueId) {
        // Delete by id uses the same key name, custclueId, as getCustclue. Both methods must keep
        // that spelling for the remote handler to match it.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustclue");
        pmap.putParam("custclueId", custclueId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes one clue file by id, the file-record counterpart of deleteCustclue, and returns the
     * service's HtmlJsonReBean reply.
     */
    public HtmlJsonReBean deleteCustcluefile(Integer custcluefileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustcluefile");
        pmap.putParam("custcluefileId", custcluefileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A code lookup needs both tenantCode and custcluefileCode in the request. The same
     * custcluefileCode may therefore appear under different tenants, and both values are sent.
     */
    public CtCustcluefileReDomain getCustcluefileByCode(String tenantCode, String custcluefileCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustcluefileByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custcluefileCode", custcluefileCode);
        return (CtCustcluefileReDomain) htmlIBaseService.senReObject(pmap, CtCustcluefileReDomain.class);
    }

    /**
     * State change for a clue-list record. The new state (dataState) and the previous state
     * (oldDataState) travel under separate keys. Both are Integers, so swapping the two arguments
     * compiles without error and sends the values reversed.
     */
    public HtmlJsonReBean updateCustcluelistState(Integer custcluelistId, Integer dataState, Integer oldDataState,
                                                  Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustcluelistState");
        pmap.putParam("custcluelistId", custcluelistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The optional extra map goes in as JSON under the key "map", next to the scalar keys. It
        // is the same key name the page queries use for their criteria.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A full update of a clue list. The whole CtCustcluelistDomain is serialized, so every field
     * it carries is sent.
     */
    public HtmlJsonReBean updateCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustcluelist");
        pmap.putParamToJson("ctCustcluelistDomain", ctCustcluelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same four-key shape as updateCustcluelistState, but it addresses a clue file through
     * custcluefileId.
     */
    public HtmlJsonReBean updateCustcluefileState(Integer custcluefileId, Integer dataState, Integer oldDataState,
                                                  Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustcluefileState");
        pmap.putParam("custcluefileId", custcluefileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The by-code state update replaces the id with the pair tenantCode plus custcluefileCode. Two
     * string arguments sit next to each other here, so their order matters.
     */
    public HtmlJsonReBean updateCustcluefileStateByCode(String tenantCode, String custcluefileCode, Integer dataState,
                                                        Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap =
            new PostParamMap<String, Object>("ct.custclue.updateCustcluefileStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custcluefileCode", custcluefileCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes a clue by tenantCode and custclueCode and returns the HtmlJsonReBean reply. It does
     * not return the removed record.
     */
    public HtmlJsonReBean deleteCustclueByCode(String tenantCode, String custclueCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustclueByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custclueCode", custclueCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Creates a clue file. The domain is sent as JSON under ctCustcluefileDomain, the same key
     * updateCustcluefile uses.
     */
    public HtmlJsonReBean saveCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustcluefile");
        pmap.putParamToJson("ctCustcluefileDomain", ctCustcluefileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The batch save sends the whole list as one JSON value in a single request, so the caller
     * gets one HtmlJsonReBean for the batch rather than one per element.
     */
    public HtmlJsonReBean saveCustclueBatch(List<CtCustclueDomain> ctCustclueDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustclueBatch");
        pmap.putParamToJson("ctCustclueDomainList", ctCustclueDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The clue-list form of the by-code state update. It differs from the clue-file and clue forms
     * only in the code key and the operation code.
     */
    public HtmlJsonReBean updateCustcluelistStateByCode(String tenantCode, String custcluelistCode, Integer dataState,
                                                        Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap =
            new PostParamMap<String, Object>("ct.custclue.updateCustcluelistStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custcluelistCode", custcluelistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Gets a clue file by id. Its result type is the same as getCustcluefileByCode, so callers can
     * handle both lookups alike.
     */
    public CtCustcluefileReDomain getCustcluefile(Integer custcluefileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustcluefile");
        pmap.putParam("custcluefileId", custcluefileId);
        return (CtCustcluefileReDomain) htmlIBaseService.senReObject(pmap, CtCustcluefileReDomain.class);
    }

    /**
     * Deletes a clue file by tenant and code. The key names mirror getCustcluefileByCode.
     */
    public HtmlJsonReBean deleteCustcluefileByCode(String tenantCode, String custcluefileCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustcluefileByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custcluefileCode", custcluefileCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes a clue list by id, keyed by custcluelistId.
     */
    public HtmlJsonReBean deleteCustcluelist(Integer custcluelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustcluelist");
        pmap.putParam("custcluelistId", custcluelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The by-code state update for the base clue record. It uses the keys tenantCode,
     * custclueCode, dataState, oldDataState and map.
     */
    public HtmlJsonReBean updateCustclueStateByCode(String tenantCode, String custclueCode, Integer dataState,
                                                    Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustclueStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custclueCode", custclueCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Creates a clue list. The key ctCustcluelistDomain is shared with updateCustcluelist.
     */
    public HtmlJsonReBean saveCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustcluelist");
        pmap.putParamToJson("ctCustcluelistDomain", ctCustcluelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A paged query. Filter and paging criteria all travel inside the single map argument, and
     * sendReSupObject builds a SupQueryResult typed with CtCustcluelistReDomain.
     */
    public SupQueryResult<CtCustcluelistReDomain>  queryCustcluelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCustcluelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustcluelistReDomain.class);
    }

    /**
     * For example, getCustcluelistByCode("t1", "L9") sends operation
     * ct.custclue.getCustcluelistByCode with tenantCode=t1 and custcluelistCode=L9, then casts the
     * reply to CtCustcluelistReDomain.
     */
    public CtCustcluelistReDomain getCustcluelistByCode(String tenantCode, String custcluelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustcluelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custcluelistCode", custcluelistCode);
        return (CtCustcluelistReDomain) htmlIBaseService.senReObject(pmap, CtCustcluelistReDomain.class);
    }

    /**
     * Gets a clue list by id. This is the id-based twin of getCustcluelistByCode.
     */
    public CtCustcluelistReDomain getCustcluelist(Integer custcluelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustcluelist");
        pmap.putParam("custcluelistId", custcluelistId);
        return (CtCustcluelistReDomain) htmlIBaseService.senReObject(pmap, CtCustcluelistReDomain.class);
    }

    /**
     * Deletes a clue list by tenant and list code.
     */
    public HtmlJsonReBean deleteCustcluelistByCode(String tenantCode, String custcluelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustcluelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custcluelistCode", custcluelistCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Creates a clue pro record, sent as JSON under ctCustclueproDomain.
     */
    public HtmlJsonReBean saveCustcluepro(CtCustclueproDomain ctCustclueproDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustcluepro");
        pmap.putParamToJson("ctCustclueproDomain", ctCustclueproDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Updates a base clue. It sends the whole CtCustclueDomain under the same key that
     * saveCustclue uses.
     */
    public HtmlJsonReBean updateCustclue(CtCustclueDomain ctCustclueDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustclue");
        pmap.putParamToJson("ctCustclueDomain", ctCustclueDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A batch save of clue files, sent as one JSON list in a single request.
     */
    public HtmlJsonReBean saveCustcluefileBatch(List<CtCustcluefileDomain> ctCustcluefileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustcluefileBatch");
        pmap.putParamToJson("ctCustcluefileDomainList", ctCustcluefileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A paged query for base clues. It takes the same single-map criteria as the other page
     * queries in this class.
     */
    public SupQueryResult<CtCustclueReDomain>  queryCustcluePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCustcluePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustclueReDomain.class);
    }

    /**
     * Gets a base clue by tenant and clue code, cast to CtCustclueReDomain.
     */
    public CtCustclueReDomain getCustclueByCode(String tenantCode, String custclueCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustclueByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custclueCode", custclueCode);
        return (CtCustclueReDomain) htmlIBaseService.senReObject(pmap, CtCustclueReDomain.class);
    }

    /**
     * A paged query for clue files, returned as SupQueryResult of CtCustcluefileReDomain.
     */
    public SupQueryResult<CtCustcluefileReDomain>  queryCustcluefilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCustcluefilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustcluefileReDomain.class);
    }

    /**
     * A batch save of clue lists, one request for the whole list.
     */
    public HtmlJsonReBean saveCustcluelistBatch(List<CtCustcluelistDomain> ctCustcluelistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustcluelistBatch");
        pmap.putParamToJson("ctCustcluelistDomainList", ctCustcluelistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Updates a clue file by sending the whole domain as JSON.
     */
    public HtmlJsonReBean updateCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustcluefile");
        pmap.putParamToJson("ctCustcluefileDomain", ctCustcluefileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id-based state update for a base clue. The arguments are ordered id, new state, old
     * state, then the extra map.
     */
    public HtmlJsonReBean updateCustclueState(Integer custclueId, Integer dataState, Integer oldDataState,
                                              Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustclueState");
        pmap.putParam("custclueId", custclueId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes a clue pro by tenant and custclueproCode.
     */
    public HtmlJsonReBean deleteCustclueproByCode(String tenantCode, String custclueproCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustclueproByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custclueproCode", custclueproCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Updates a clue pro. The key ctCustclueproDomain is shared with saveCustcluepro.
     */
    public HtmlJsonReBean updateCustcluepro(CtCustclueproDomain ctCustclueproDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustcluepro");
        pmap.putParamToJson("ctCustclueproDomain", ctCustclueproDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The by-code state update for clue pro records, with the same key layout as the other three
     * kinds.
     */
    public HtmlJsonReBean updateCustclueproStateByCode(String tenantCode, String custclueproCode, Integer dataState,
                                                       Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustclueproStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custclueproCode", custclueproCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A paged query for clue pro records, typed with CtCustclueproReDomain.
     */
    public  SupQueryResult<CtCustclueproReDomain>  queryCustclueproPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCustclueproPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustclueproReDomain.class);
    }

    /**
     * Gets a clue pro by id, keyed by custclueproId.
     */
    public CtCustclueproReDomain getCustcluepro(Integer custclueproId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustcluepro");
        pmap.putParam("custclueproId", custclueproId);
        return (CtCustclueproReDomain) htmlIBaseService.senReObject(pmap, CtCustclueproReDomain.class);
    }

    /**
     * The id-based state update for clue pro records.
     */
    public HtmlJsonReBean updateCustclueproState(Integer custclueproId, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.updateCustclueproState");
        pmap.putParam("custclueproId", custclueproId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * A batch save of clue pro records, sent as one JSON list.
     */
    public HtmlJsonReBean saveCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.saveCustclueproBatch");
        pmap.putParamToJson("ctCustclueproDomainList", ctCustclueproDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Gets a clue pro by tenant and code.
     */
    public CtCustclueproReDomain getCustclueproByCode(String tenantCode, String custclueproCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.getCustclueproByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("custclueproCode", custclueproCode);
        return (CtCustclueproReDomain) htmlIBaseService.senReObject(pmap, CtCustclueproReDomain.class);
    }

    /**
     * Deletes a clue pro by id.
     */
    public HtmlJsonReBean deleteCustcluepro(Integer custclueproId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.deleteCustcluepro");
        pmap.putParam("custclueproId", custclueproId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * The only method that sends no parameters at all. The request carries just the operation code
     * ct.custclue.loadContractCtrl.
     */
    public HtmlJsonReBean loadContractCtrl(){
    	PostParamMap<String, Object> pmap = new PostParamMap("ct.custclue.loadContractCtrl");
		return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns a plain list instead of a paged result. getForList builds the elements as
     * CtCustclueStatistics from the single criteria map.
     */
    public List<CtCustclueStatistics> queryCtcustStatistics(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCtcustStatistics");
        pmap.putParamToJson("map", map);
        // Passes the criteria map and the request map to the inherited logger at error level
        // before the send. The two logging lines do not change the request.
        logger.error("CtCustclueServiceRepository.queryCustclueStatisticsPage----",map);
        logger.error("CtCustclueServiceRepository.queryCustclueStatisticsPage----",pmap);
        return htmlIBaseService.getForList(pmap, CtCustclueStatistics.class);
    }

    /**
     * Uses the same shape as queryCtcustStatistics and the same element type, with a different
     * operation code.
     */
    public List<CtCustclueStatistics> queryCtcustHouseType(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCtcustHouseType");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, CtCustclueStatistics.class);
    }

    /**
     * Another statistics list query with CtCustclueStatistics elements, differing only in its
     * operation code.
     */
    public List<CtCustclueStatistics> queryCtcustSource(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCtcustSource");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, CtCustclueStatistics.class);
    }

    /**
     * Returns CtCustclueMonth elements rather than CtCustclueStatistics. The criteria map goes in
     * under the key "map".
     */
    public List<CtCustclueMonth> queryCtctutclueByYear(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCtctutclueByYear");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, CtCustclueMonth.class);
    }



    /**
     * A second query with CtCustclueMonth elements. Only its operation code differs from
     * queryCtctutclueByYear.
     */
    public List<CtCustclueMonth> queryCtctutclueByYearStatistics(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryCtctutclueByYearStatistics");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, CtCustclueMonth.class);
    }

    /**
     * A statistics list query with the same request and result shape as queryCtcustStatistics, but
     * without the logging lines.
     */
    public List<CtCustclueStatistics> queryAllCtcustStatistics(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custclue.queryAllCtcustStatistics");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, CtCustclueStatistics.class);
    }

}
