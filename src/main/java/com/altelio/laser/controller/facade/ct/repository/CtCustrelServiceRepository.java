/*
 * Builds remote requests for customer-relation records and their employee records, and returns the
 * replies; the class declares no fields of its own. Each method creates a PostParamMap named by an
 * operation string of the form "ct.custrel.<operation>", adds its arguments under fixed key names,
 * and hands the map to the htmlIBaseService inherited from SupperFacade. Scalar arguments go in
 * through putParam, while domain objects, lists and query maps go through putParamToJson. The
 * service call chosen fixes the return shape: senReObject yields one typed domain, sendMesReBean
 * an HtmlJsonReBean, and sendReSupObject a SupQueryResult page. No method calls another, so they
 * may be called in any order.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CtCustrelServiceRepository extends SupperFacade {
    /**
     * Looks up one relation by numeric id; passing CtCustrelReDomain.class to senReObject is what
     * gives the reply its type.
     */
    public CtCustrelReDomain getCustrel(Integer custrelId){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.getCustrel");
        postParamMap.putParam("custrelId", custrelId);
        return htmlIBaseService.senReObject(postParamMap,CtCustrelReDomain.class);
    }
    /**
     * The whole domain object goes through putParamToJson under the single key "ctCustrelDomain";
     * the outcome comes back as an HtmlJsonReBean rather than as the saved record.
     */
    public HtmlJsonReBean saveCustrel(CtCustrelDomain ctCustrelDomain){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.saveCustrel");
        postParamMap.putParamToJson("ctCustrelDomain", ctCustrelDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
        }
    /**
     * The list is added as one parameter, so the whole batch travels in a single request rather
     * than one request per element.
     */
    public HtmlJsonReBean saveCustrelEmpBatch(List<CtCustrelEmpDomain> ctCustrelEmpDomainList){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.saveCustrelEmpBatch");
        postParamMap.putParamToJson("ctCustrelEmpDomainList", ctCustrelEmpDomainList);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Sends the target state and the previous state under separate keys; both are Integer, so
     * swapping dataState and oldDataState at a call site still compiles but sends each value under
     * the other key.
     */
    public HtmlJsonReBean updateCustrelState(Integer custrelId,Integer dataState,Integer oldDataState){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.updateCustrelState");
        postParamMap.putParam("custrelId", custrelId);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * Same three-key pattern as updateCustrelState, but the record is chosen by custrelEmpId and
     * the operation name is updateCustrelEmpState.
     */
    public HtmlJsonReBean updateCustrelEmpState(Integer custrelEmpId,Integer dataState,Integer oldDataState){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.updateCustrelEmpState");
        postParamMap.putParam("custrelEmpId", custrelEmpId);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Selects the employee record by tenantCode plus custrelEmpCode instead of the numeric id; the
     * two String codes are just as easy to swap without a compile error.
     */
    public HtmlJsonReBean updateCustrelEmpStateByCode(String tenantCode,String custrelEmpCode, Integer dataState, Integer oldDataState){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.updateCustrelEmpStateByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("custrelEmpCode", custrelEmpCode);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Code-based counterpart of updateCustrelState, identifying the relation by tenantCode and
     * custrelCode instead of custrelId.
     */
    public HtmlJsonReBean updateCustrelStateByCode(String tenantCode,String custrelCode, Integer dataState, Integer oldDataState){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.updateCustrelStateByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("custrelCode", custrelCode);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Only the id is sent; the returned bean is the only signal of the outcome.
     */
    public HtmlJsonReBean deleteCustrel(Integer custrelId){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.deleteCustrel");
        postParamMap.putParam("custrelId", custrelId);
        return htmlIBaseService.sendMesReBean(postParamMap);
        }
    /**
     * Batch counterpart of saveCustrel; the list is sent under the key "ctCustrelDomainList".
     */
    public HtmlJsonReBean saveCustrelBatch(List<CtCustrelDomain> ctCustrelDomainList){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.saveCustrelBatch");
        postParamMap.putParamToJson("ctCustrelDomainList", ctCustrelDomainList);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Both tenantCode and custrelCode are sent, so the request identifies the relation by the pair
     * rather than by the code alone.
     */
    public CtCustrelReDomain getCustrelByCode(String tenantCode, String custrelCode){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.getCustrelByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("custrelCode", custrelCode);
        return htmlIBaseService.senReObject(postParamMap,CtCustrelReDomain.class);
    }
    public HtmlJsonReBean updateCustrel(CtCustrelDomain ctCustrelDomain){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.updateCustrel");
        postParamMap.putParamToJson("ctCustrelDomain", ctCustrelDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
        }
    /**
     * Unlike the other save methods, this one returns a CtCustrelReDomain rather than an
     * HtmlJsonReBean. The caller therefore gets a typed record back from a request that carries
     * the user, member and tenant codes.
     */
    public CtCustrelReDomain saveCustrelByUserinfoCode(String userinfoCode,String memberCode,String tenantCode){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.saveCustrelByUserinfoCode");
        postParamMap.putParam("userinfoCode", userinfoCode);
        postParamMap.putParam("memberCode", memberCode);
        postParamMap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(postParamMap,CtCustrelReDomain.class);
    }
    /**
     * Filter and paging values are whatever the caller puts in the map. The map is sent whole
     * under the key "map", and sendReSupObject returns a SupQueryResult whose elements are typed
     * as CtCustrelReDomain.
     */
    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.queryCustrelPage");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(postParamMap,CtCustrelReDomain.class);
    }

    /**
     * Code-based delete that sends tenantCode and custrelCode in place of the numeric custrelId.
     */
    public HtmlJsonReBean deleteCustrelByCode(String tenantCode,String custrelCode){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.deleteCustrelByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("custrelCode", custrelCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    //客户员工开始
    public HtmlJsonReBean saveCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain){
        // Employee save mirrors saveCustrel, with the domain object sent under
        // "ctCustrelEmpDomain".
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.saveCustrelEmp");
        postParamMap.putParamToJson("ctCustrelEmpDomain", ctCustrelEmpDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Employee counterpart of getCustrelByCode; the reply is typed as CtCustrelEmpReDomain.
     */
    public CtCustrelEmpReDomain getCustrelEmpByCode(String tenantCode,String custrelEmpCode){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.getCustrelEmpByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("custrelEmpCode", custrelEmpCode);
        return htmlIBaseService.senReObject(postParamMap,CtCustrelEmpReDomain.class);
    }
    /**
     * Sends the full employee domain under the same key that saveCustrelEmp uses; only the
     * operation name tells the two requests apart.
     */
    public HtmlJsonReBean updateCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.updateCustrelEmp");
        postParamMap.putParamToJson("ctCustrelEmpDomain", ctCustrelEmpDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Id-based employee delete; only custrelEmpId is sent.
     */
    public HtmlJsonReBean deleteCustrelEmp(Integer custrelEmpId){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.deleteCustrelEmp");
        postParamMap.putParam("custrelEmpId", custrelEmpId);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }


    /**
     * Code-based employee delete, keyed by tenant code and employee code.
     */
    public HtmlJsonReBean deleteCustrelEmpByCode(String tenantCode,String custrelEmpCode){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.deleteCustrelEmpByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("custrelEmpCode", custrelEmpCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
    /**
     * Employee page query with the same map handling as queryCustrelPage; results are typed as
     * CtCustrelEmpReDomain.
     */
    public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.queryCustrelEmpPage");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(postParamMap,CtCustrelEmpReDomain.class);
    }
    /**
     * Single employee lookup by numeric id, typed through senReObject in the same way as
     * getCustrel.
     */
    public CtCustrelEmpReDomain getCustrelEmp(Integer custrelEmpId){
        PostParamMap<String, Object> postParamMap=new PostParamMap<String, Object>("ct.custrel.getCustrelEmp");
        postParamMap.putParam("custrelEmpId", custrelEmpId);
        return htmlIBaseService.senReObject(postParamMap,CtCustrelEmpReDomain.class);
    }
}
