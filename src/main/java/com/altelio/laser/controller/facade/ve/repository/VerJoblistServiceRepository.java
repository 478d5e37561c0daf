/*
 * Relays job-list records to a remote service through the inherited htmlIBaseService, mirroring
 * the other ve repositories with the route prefix "ve.verjoblist". Each method creates a
 * PostParamMap named after its operation, fills it with putParam for scalars and putParamToJson
 * for records, lists and maps, and sends it. Single lookups return a cast VerJoblistReDomain,
 * writes return an HtmlJsonReBean, and the paged query returns a typed SupQueryResult. Records are
 * reached either by jobId or by tenantCode together with jobName. No state is shared between calls
 * apart from the inherited service.
 */
package com.altelio.laser.controller.facade.ve.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ve.domain.VerJoblistDomain;
import com.altelio.laser.controller.facade.ve.domain.VerJoblistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VerJoblistServiceRepository extends SupperFacade {
    /**
     * The Java method name and the route differ. The string "ve.verjoblist.queryJoblistPage" is
     * what is sent, so renaming this method changes nothing remotely, but editing the string does.
     * The whole filter map is passed under "map".
     */
    public SupQueryResult<VerJoblistReDomain> queryJoblistModelPage(Map<String, Object> map){
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.queryJoblistPage");
                                                paramMap.putParamToJson("map", map);
                                                                            return htmlIBaseService.sendReSupObject(paramMap,VerJoblistReDomain.class);
                                                    }    public HtmlJsonReBean updateJoblistState(Integer jobId,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Sends jobId, the target dataState and the prior oldDataState as three separate entries,
        // plus the extra map, so the receiver gets the old and new state in one request.
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.updateJoblistState");
                                                                        paramMap.putParam("jobId", jobId);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean saveJoblistBatch(List<VerJoblistDomain> verJoblistDomainList){
        // The list is packed into the single entry "verJoblistDomainList" and is not sent record
        // by record. An empty list still produces one request.
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.saveJoblistBatch");
                                                paramMap.putParamToJson("verJoblistDomainList", verJoblistDomainList);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean updateJoblistStateByCode(String tenantCode,String jobName,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // The by-code form of the state change. The second key is "jobName" rather than a code
        // field, so a record is found by tenantCode together with its name, for example "t1" and
        // "nightly".
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.updateJoblistStateByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("jobName", jobName);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean updateJoblist(VerJoblistDomain verJoblistDomain){
        // A full record update sent under "verJoblistDomain", the same key saveJoblist uses. The
        // two calls differ only in their route strings.
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.updateJoblist");
                                                paramMap.putParamToJson("verJoblistDomain", verJoblistDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean deleteJoblist(Integer jobId){
        // Deletion by id sends nothing but jobId. Whatever the service reports comes back
        // unchanged as the HtmlJsonReBean.
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.deleteJoblist");
                                                                        paramMap.putParam("jobId", jobId);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public VerJoblistReDomain getJoblist(Integer jobId){
        // The Object from senReObject is cast to VerJoblistReDomain here, so a response of another
        // type raises ClassCastException in this method.
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.getJoblist");
                                                                        paramMap.putParam("jobId", jobId);
                                                                                            return (VerJoblistReDomain)htmlIBaseService.senReObject(paramMap,VerJoblistReDomain.class);
                                                    }    public HtmlJsonReBean saveJoblist(VerJoblistDomain verJoblistDomain){
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.saveJoblist");
                                                paramMap.putParamToJson("verJoblistDomain", verJoblistDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public VerJoblistReDomain getJoblistByCode(String tenantCode,String jobName){
        // Looks up by tenantCode and jobName, the same pair used by the by-code delete and state
        // update. The cast result follows the same rule as getJoblist.
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.getJoblistByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("jobName", jobName);
                                                                                            return (VerJoblistReDomain)htmlIBaseService.senReObject(paramMap,VerJoblistReDomain.class);
                                                    }    public HtmlJsonReBean deleteJoblistByCode(String tenantCode,String jobName){
        PostParamMap paramMap=new PostParamMap("ve.verjoblist.deleteJoblistByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("jobName", jobName);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }
}
