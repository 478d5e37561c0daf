/*
 * Forwards create, read, update, delete and paged-query calls for appwar-pro records to a remote
 * service through the htmlIBaseService field inherited from SupperFacade. Each method builds a new
 * PostParamMap whose constructor string names the target operation, adds named parameters, and
 * passes the map to one of three senders. senReObject returns single records, sendMesReBean
 * handles writes and returns an HtmlJsonReBean, and sendReSupObject returns paged queries. Scalars
 * go in through putParam, while domain objects, lists and maps go through putParamToJson. Because
 * every call starts from a fresh map and keeps no state of its own, the methods can be called in
 * any order.
 */
package com.altelio.laser.controller.facade.ve.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ve.domain.VerAppwarProDomain;
import com.altelio.laser.controller.facade.ve.domain.VerAppwarProReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Marked as a Spring repository component, so it is picked up by component scanning and the
 * inherited htmlIBaseService is its only collaborator.
 */
@Repository
public class VerAppwarProServiceRepository extends SupperFacade {
    /**
     * Looks up one record by numeric id, for example appwarId 7 is sent as the entry "appwarId"=7.
     * The sender returns Object and the result is cast here, so a response of any other type fails
     * at this line with ClassCastException.
     */
    public VerAppwarProReDomain getAppwarPro(Integer appwarId){
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.getAppwarPro");
                                                                        paramMap.putParam("appwarId", appwarId);
                                                                                            return (VerAppwarProReDomain)htmlIBaseService.senReObject(paramMap,VerAppwarProReDomain.class);
                                                    }    public HtmlJsonReBean saveAppwarPro(VerAppwarProDomain verAppwarProDomain){
        // The route is the prefix "ve.VerAppwarPro" plus the operation name, and this string alone
        // selects the remote operation. The record is not split into keys; it travels as the
        // single entry verAppwarProDomain.
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.saveAppwarPro");
                                                paramMap.putParamToJson("verAppwarProDomain", verAppwarProDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    /**
     * The caller's filter and paging map is passed whole under "map". Because the element class is
     * handed to sendReSupObject, the typed SupQueryResult comes back without a cast.
     */
    public SupQueryResult<VerAppwarProReDomain> queryAppwarProPage(Map<String, Object> map){
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.queryAppwarProPage");
                                                paramMap.putParamToJson("map", map);
                                                                            return htmlIBaseService.sendReSupObject(paramMap,VerAppwarProReDomain.class);
                                                    }    public HtmlJsonReBean updateAppwarProStateByCode(String tenantCode,String appwarIcode,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Addresses the record by the pair tenantCode and appwarIcode rather than by id. Both the
        // new dataState and the oldDataState are sent, so the receiving side has both values. The
        // extra map follows under "map", just as in the paged query.
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.updateAppwarProStateByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("appwarIcode", appwarIcode);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    /**
     * Same state change as the by-code variant, but keyed by appwarId. Each variant builds its own
     * map, so a parameter added to one is not added to the other.
     */
    public HtmlJsonReBean updateAppwarProState(Integer appwarId,Integer dataState,Integer oldDataState,Map<String, Object> map){
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.updateAppwarProState");
                                                                        paramMap.putParam("appwarId", appwarId);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    /**
     * The whole list goes as one entry in one request, whatever its size. Nothing here checks for
     * an empty list before sending.
     */
    public HtmlJsonReBean saveAppwarProBatch(List<VerAppwarProDomain> verAppwarProDomainList){
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.saveAppwarProBatch");
                                                paramMap.putParamToJson("verAppwarProDomainList", verAppwarProDomainList);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean deleteAppwarPro(Integer appwarId){
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.deleteAppwarPro");
                                                                        paramMap.putParam("appwarId", appwarId);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public VerAppwarProReDomain getAppwarProByCode(String tenantCode,String appwarIcode){
        // Puts the two code keys separately, for example tenantCode "t1" and appwarIcode "A01".
        // The result is cast exactly as in getAppwarPro.
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.getAppwarProByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("appwarIcode", appwarIcode);
                                                                                            return (VerAppwarProReDomain)htmlIBaseService.senReObject(paramMap,VerAppwarProReDomain.class);
                                                    }    public HtmlJsonReBean deleteAppwarProByCode(String tenantCode,String appwarIcode){
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.deleteAppwarProByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("appwarIcode", appwarIcode);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public HtmlJsonReBean updateAppwarPro(VerAppwarProDomain verAppwarProDomain){
        // Uses the same key name as saveAppwarPro. Only the operation string tells an update apart
        // from a save.
        PostParamMap paramMap=new PostParamMap("ve.VerAppwarPro.updateAppwarPro");
                                                paramMap.putParamToJson("verAppwarProDomain", verAppwarProDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
}
