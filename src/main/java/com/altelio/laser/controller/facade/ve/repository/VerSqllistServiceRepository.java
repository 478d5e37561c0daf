/*
 * Carries SQL-list records between callers and a remote service through the inherited
 * htmlIBaseService, on routes prefixed "ve.versqllist". Each method builds a PostParamMap named by
 * its operation, puts scalar keys with putParam and records, lists or maps with putParamToJson,
 * then calls one sender. senReObject answers single reads, sendMesReBean answers writes, and
 * sendReSupObject answers paged queries. Records are addressed either by sqlId or by tenantCode
 * together with versionName. No state is kept between calls besides the inherited service.
 */
package com.altelio.laser.controller.facade.ve.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ve.domain.VerSqllistDomain;
import com.altelio.laser.controller.facade.ve.domain.VerSqllistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VerSqllistServiceRepository extends SupperFacade {
    /**
     * The filter map is forwarded whole under "map", and the typed SupQueryResult comes back
     * without a cast.
     */
    public SupQueryResult<VerSqllistReDomain> querySqllistPage(Map<String, Object> map){
        PostParamMap paramMap=new PostParamMap("ve.versqllist.querySqllistPage");
                                                paramMap.putParamToJson("map", map);
                                                                            return htmlIBaseService.sendReSupObject(paramMap,VerSqllistReDomain.class);
                                                    }    public HtmlJsonReBean deleteSqllistByCode(String tenantCode,String versionName){
        // Deletes by the pair tenantCode and versionName. For example, "t1" and "v2" are sent as
        // two separate entries.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.deleteSqllistByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("versionName", versionName);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public VerSqllistReDomain getSqllistByCode(String tenantCode,String versionName){
        // The same pair as the by-code delete. The reply is cast to VerSqllistReDomain, so any
        // other response type causes ClassCastException here.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.getSqllistByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("versionName", versionName);
                                                                                            return (VerSqllistReDomain)htmlIBaseService.senReObject(paramMap,VerSqllistReDomain.class);
                                                    }    public HtmlJsonReBean updateSqllistStateByCode(String tenantCode,String versionName,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // A state change addressed by code. The new dataState and the prior oldDataState are sent
        // as separate entries, and the extra map goes under "map".
        PostParamMap paramMap=new PostParamMap("ve.versqllist.updateSqllistStateByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("versionName", versionName);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean saveSqllistBatch(List<VerSqllistDomain> verSqllistDomainList){
        // Packs the entire list into the single entry "verSqllistDomainList" and sends one
        // request, even when the list is empty.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.saveSqllistBatch");
                                                paramMap.putParamToJson("verSqllistDomainList", verSqllistDomainList);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean updateSqllistState(Integer sqlId,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // The id-keyed variant of the state change, using the key "sqlId". It builds its own map,
        // so parameters are not shared with the by-code version.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.updateSqllistState");
                                                                        paramMap.putParam("sqlId", sqlId);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public VerSqllistReDomain getSqllist(Integer sqlId){
        // Sends only sqlId and casts the Object reply just as getSqllistByCode does.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.getSqllist");
                                                                        paramMap.putParam("sqlId", sqlId);
                                                                                            return (VerSqllistReDomain)htmlIBaseService.senReObject(paramMap,VerSqllistReDomain.class);
                                                    }    public HtmlJsonReBean updateSqllist(VerSqllistDomain verSqllistDomain){
        // Sends the full record under "verSqllistDomain", the same key that saveSqllist uses. The
        // two operations differ only in their route strings.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.updateSqllist");
                                                paramMap.putParamToJson("verSqllistDomain", verSqllistDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean saveSqllist(VerSqllistDomain verSqllistDomain){
        PostParamMap paramMap=new PostParamMap("ve.versqllist.saveSqllist");
                                                paramMap.putParamToJson("verSqllistDomain", verSqllistDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean deleteSqllist(Integer sqlId){
        // Deletion by id returns the service's HtmlJsonReBean as it is, with no checking here.
        PostParamMap paramMap=new PostParamMap("ve.versqllist.deleteSqllist");
                                                                        paramMap.putParam("sqlId", sqlId);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }
}
