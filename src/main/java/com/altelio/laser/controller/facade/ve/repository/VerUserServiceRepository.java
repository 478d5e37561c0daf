/*
 * Sends user records to and from a remote service through the inherited htmlIBaseService, on
 * routes prefixed "ve.veruser". Every method builds a fresh PostParamMap named by its operation,
 * puts ids and codes with putParam and records, lists or maps with putParamToJson, and then uses
 * one sender. Single reads come back as a cast VerUserReDomain, writes as an HtmlJsonReBean, and
 * the paged query as a typed SupQueryResult. Users are identified either by userID or by
 * tenantCode with userName. The methods share no state of their own.
 */
package com.altelio.laser.controller.facade.ve.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ve.domain.VerUserDomain;
import com.altelio.laser.controller.facade.ve.domain.VerUserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VerUserServiceRepository extends SupperFacade {
    public HtmlJsonReBean updateUserStateByCode(String tenantCode,String userName,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Changes state by tenantCode and userName. The target dataState and the prior
        // oldDataState travel as separate entries, with the extra map under "map".
        PostParamMap paramMap=new PostParamMap("ve.veruser.updateUserStateByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("userName", userName);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean deleteUserByCode(String tenantCode,String userName){
        // Deletes by the code pair. For example, tenantCode "t1" and userName "alice" become two
        // entries in one request.
        PostParamMap paramMap=new PostParamMap("ve.veruser.deleteUserByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("userName", userName);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public HtmlJsonReBean updateUserState(Integer userID,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // The id key is spelled "userID" with capital letters, and this exact string is what the
        // map carries, so it must match the name the receiving side reads.
        PostParamMap paramMap=new PostParamMap("ve.veruser.updateUserState");
                                                                        paramMap.putParam("userID", userID);
                                                                                                                            paramMap.putParam("dataState", dataState);
                                                                                                                            paramMap.putParam("oldDataState", oldDataState);
                                                paramMap.putParamToJson("map", map);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public VerUserReDomain getUser(Integer userID){
        // Sends only "userID". The Object reply is cast to VerUserReDomain, so any other type
        // fails here with ClassCastException.
        PostParamMap paramMap=new PostParamMap("ve.veruser.getUser");
                                                                        paramMap.putParam("userID", userID);
                                                                                            return (VerUserReDomain)htmlIBaseService.senReObject(paramMap,VerUserReDomain.class);
                                                    }    public HtmlJsonReBean updateUser(VerUserDomain verUserDomain){
        // The full record travels under "verUserDomain", the same key that saveUser uses. Only the
        // route strings separate an update from a save.
        PostParamMap paramMap=new PostParamMap("ve.veruser.updateUser");
                                                paramMap.putParamToJson("verUserDomain", verUserDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean deleteUser(Integer userID){
        PostParamMap paramMap=new PostParamMap("ve.veruser.deleteUser");
                                                                        paramMap.putParam("userID", userID);
                                                                                            return htmlIBaseService.sendMesReBean(paramMap);
                                                    }    public HtmlJsonReBean saveUser(VerUserDomain verUserDomain){
        // A single-record save. For several records, saveUserBatch sends the whole list in one
        // request instead.
        PostParamMap paramMap=new PostParamMap("ve.veruser.saveUser");
                                                paramMap.putParamToJson("verUserDomain", verUserDomain);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public HtmlJsonReBean saveUserBatch(List<VerUserDomain> verUserDomainList){
        // The list is sent as the single entry "verUserDomainList", whatever its length, including
        // an empty list.
        PostParamMap paramMap=new PostParamMap("ve.veruser.saveUserBatch");
                                                paramMap.putParamToJson("verUserDomainList", verUserDomainList);
                            return htmlIBaseService.sendMesReBean(paramMap);
    }
    public VerUserReDomain getUserByCode(String tenantCode,String userName){
        // Looks up by the same tenantCode and userName pair that the by-code delete and state
        // update use, with the same cast as getUser.
        PostParamMap paramMap=new PostParamMap("ve.veruser.getUserByCode");
                                                                        paramMap.putParam("tenantCode", tenantCode);
                                                                                                                            paramMap.putParam("userName", userName);
                                                                                            return (VerUserReDomain)htmlIBaseService.senReObject(paramMap,VerUserReDomain.class);
                                                    }    public SupQueryResult<VerUserReDomain> queryUserPage(Map<String, Object> map){
        // The caller's map goes through whole under "map". The element class given to
        // sendReSupObject produces a typed page without a cast.
        PostParamMap paramMap=new PostParamMap("ve.veruser.queryUserPage");
                                                paramMap.putParamToJson("map", map);
                                                                            return htmlIBaseService.sendReSupObject(paramMap,VerUserReDomain.class);
                                                    }
}
