/*
 * Passes org-user records to a remote service via the inherited htmlIBaseService, using routes
 * prefixed "ve.verorguser". Every method starts a new PostParamMap named by its operation, adds
 * ids and codes with putParam, adds records, lists and filter maps with putParamToJson, and calls
 * the matching sender. Reads return a cast VerOrguserReDomain, writes return an HtmlJsonReBean,
 * and the paged query returns a typed SupQueryResult. A record is identified either by orgId or by
 * tenantCode with orgName. Calls share no state beyond the inherited service.
 */
package com.altelio.laser.controller.facade.ve.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ve.domain.VerOrguserDomain;
import com.altelio.laser.controller.facade.ve.domain.VerOrguserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VerOrguserServiceRepository extends SupperFacade {
    public HtmlJsonReBean deleteOrguserByCode(String tenantCode,String orgName){
        // Deletes by the tenant-scoped pair, where "orgName" is the second key. For example,
        // tenantCode "t1" with orgName "sales" becomes two separate entries.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.deleteOrguserByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("orgName", orgName);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public VerOrguserReDomain getOrguserByCode(String tenantCode,String orgName){
        // The same key pair as the by-code delete. The Object returned by senReObject is cast, so
        // a reply of another type fails here with ClassCastException.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.getOrguserByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("orgName", orgName);
                                                                                            return (VerOrguserReDomain)htmlIBaseService.senReObject(paramMap,VerOrguserReDomain.class);
                                                    }    public HtmlJsonReBean saveOrguserBatch(List<VerOrguserDomain> verOrguserDomainList){
        // The list travels as one entry, "verOrguserDomainList", in a single request regardless of
        // length, including an empty list.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.saveOrguserBatch");
                                                paramMap.putParamToJson("verOrguserDomainList", verOrguserDomainList);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean updateOrguserState(Integer orgId,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Sends orgId, dataState and oldDataState as individual entries and the extra map under
        // "map". Both state values reach the service together.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.updateOrguserState");
                                                                        paramMap.putParam("orgId", orgId);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean updateOrguserStateByCode(String tenantCode,String orgName,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // The by-code counterpart of updateOrguserState. It uses the same two state keys and
        // "map", but replaces orgId with tenantCode and orgName.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.updateOrguserStateByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("orgName", orgName);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public SupQueryResult<VerOrguserReDomain> queryOrguserPage(Map<String, Object> map){
        // Hands the caller's map to the service untouched under "map". The element class passed to
        // sendReSupObject lets the result come back typed without a cast.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.queryOrguserPage");
                                                paramMap.putParamToJson("map", map);
                                                                            return htmlIBaseService.sendReSupObject(paramMap,VerOrguserReDomain.class);
                                                    }    public HtmlJsonReBean saveOrguser(VerOrguserDomain verOrguserDomain){
        PostParamMap paramMap=new PostParamMap("ve.verorguser.saveOrguser");
                                                paramMap.putParamToJson("verOrguserDomain", verOrguserDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean updateOrguser(VerOrguserDomain verOrguserDomain){
        // Sends the full record under "verOrguserDomain", the same key that saveOrguser uses. The
        // route string is the only difference between the two.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.updateOrguser");
                                                paramMap.putParamToJson("verOrguserDomain", verOrguserDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public VerOrguserReDomain getOrguser(Integer orgId){
        // An id lookup that sends only orgId, with the same cast behaviour as getOrguserByCode.
        PostParamMap paramMap=new PostParamMap("ve.verorguser.getOrguser");
                                                                        paramMap.putParam("orgId", orgId);
                                                                                            return (VerOrguserReDomain)htmlIBaseService.senReObject(paramMap,VerOrguserReDomain.class);
                                                    }    public HtmlJsonReBean deleteOrguser(Integer orgId){
        PostParamMap paramMap=new PostParamMap("ve.verorguser.deleteOrguser");
                                                                        paramMap.putParam("orgId", orgId);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }
}
