/*
 * Turns Java calls into remote API requests for shipping records and their goods, packages, data
 * and databak entries, plus a few contract, refund, order and process APIs. Each request method
 * builds a PostParamMap named by an API code string. It adds arguments with putParam for scalars
 * and strings, or with putParamToJson for domain objects, lists and maps. It then passes the map
 * to the inherited htmlIBaseService, whose send variant sets the return shape: HtmlJsonReBean, a
 * cast domain object, a SupQueryResult page, or raw JSON text. The class holds no per-call state.
 * Only two flows chain several requests: the logistics subscription writes a push log when the
 * subscription is not successful, and the pickup-code check reloads the shipping record after the
 * order lookup finds entries.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.AmPushLoglistDomain;
import com.altelio.laser.controller.facade.sg.domain.SgCflowPprocessReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDataDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDataReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDatabakDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDatabakReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this class as a repository bean. htmlIBaseService and logger are not declared
 * here, so both come from SupperFacade or one of its ancestors, and every remote call in the class
 * depends on that inherited service being set.
 */
@Repository
public class SgSendgoodsServiceRepository extends SupperFacade {
     /**
      * Log prefix, read only in queryDisOrder. It is concatenated directly with the method label,
      * so the logged text becomes SgSendgoodsServiceRepositoryqueryDisOrder. with no separator
      * between the two parts.
      */
     private static String CODE = "SgSendgoodsServiceRepository";


    /**
     * 自动发货 sg.sendgoods.autoSend
     * 
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean autoSend() {
        // No arguments are added, so the request carries the API code and nothing else.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.autoSend");
        // The response is returned as received, with no success check here; callers inspect the
        // HtmlJsonReBean themselves. The same holds for most methods below.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存 发货服务 sg.sendgoods.saveSendgoods
     * 
     * @param sgSendgoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoods");
        // The whole domain object is serialized under the key sgSendgoodsDomain.
        // sendSaveSendgoods, sendsaveSgSendgoods, updateSendgoods, updateSendgoodsDate and
        // updateContractgoodsInfo use the same key with the same type, so one instance fits any of
        // these requests.
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }   
    
    /**
     * 更新合同 oc.contractEngine.sendUpdateSgContract
     * 
     * @param sgSendGoodsJsonStr
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean paysgsendgoods(String sgSendGoodsJsonStr) {
        // This method sits in the sg repository but targets an API code under the
        // oc.contractEngine prefix. Its payload is a single string rather than a domain object.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendUpdateSgContract");
        // The argument goes in through putParam rather than putParamToJson, so the string is
        // forwarded as given and the caller is responsible for its format.
        pmap.putParam("sgSendGoodsJsonStr", sgSendGoodsJsonStr);
        return htmlIBaseService.sendMesReBean(pmap);
    }   

    /**
     * 保存 发货服务 sg.sendgoods.sendSaveSendgoods
     * 
     * @param sgSendgoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Differs from saveSendgoods only in the API code; the argument type and its key
        // sgSendgoodsDomain are identical, so choosing between the two methods is choosing which
        // service operation runs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSaveSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 保存 发货服务 sg.sendgoodsEngine.sendsaveSgSendgoods
     * 
     * @param sgSendgoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // A third save variant, this one under the sg.sendgoodsEngine prefix that
        // sendSendgoodsNext also uses. The request body has the same shape as saveSendgoods and
        // sendSaveSendgoods.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsEngine.sendsaveSgSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);

        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    
    /**
     * 物流订阅
     * @param expressCode
     * @param traceCode
     * @param tenantCode
     * @param phone
     * @return
     */
    public HtmlJsonReBean subscriptionlogisticsInfo(String expressCode,String traceCode,String tenantCode,String phone) {
        // Four plain string parameters are sent under their own names. None is checked for null or
        // blank values before the request goes out.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.exporg.subscriptionlogisticsInfo");
        pmap.putParam("expressCode", expressCode);
        pmap.putParam("traceCode", traceCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("phone", phone);
        // The response is kept in a local because it is read twice. The private overload reads it
        // first; that overload takes HtmlJsonReBean as its first argument, so overload resolution
        // picks it. The same response is then this method's return value.
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        //订阅未成功时记录推送日志
        subscriptionlogisticsInfo(htmlJsonReBean, expressCode, traceCode, tenantCode, phone);
        // The caller gets the subscription response, not the push-log result, so a failed log save
        // is not reported back through this method.
        return htmlJsonReBean;
    }
    
    /**
     * Standalone entry point that builds the same request as subscriptionlogisticsInfo, with each
     * parameter set to its own name. It prints the serialized map and never sends anything.
     */
    public static void main(String[] args) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.exporg.subscriptionlogisticsInfo");
        pmap.putParam("expressCode", "expressCode");
        pmap.putParam("traceCode", "traceCode");
        pmap.putParam("tenantCode", "tenantCode");
        pmap.putParam("phone", "phone");
        
        // Uses the same JsonUtil binder as the push-log code, so the printed text shows how that
        // binder renders a PostParamMap with four plain parameters.
        System.out.println(JsonUtil.buildNormalBinder().toJson(pmap));
    }
    
    /**
     * 订阅未成功时保存推送日志
     * @param htmlJsonReBean
     */
    private void subscriptionlogisticsInfo(HtmlJsonReBean htmlJsonReBean,String expressCode,String traceCode,String tenantCode,String phone) {
        // The early return happens when the call succeeded and dataObj is non-null, including a
        // dataObj equal to the string "success"; a failed call or a null dataObj falls through and
        // writes a push log.
        if (htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            return;
        }
        // The four subscription inputs are collected into a fresh map so the log stores the values
        // that were sent. HashMap does not fix key order, so the field order in the stored JSON is
        // not guaranteed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expressCode", expressCode);
        map.put("traceCode", traceCode);
        map.put("tenantCode", tenantCode);
        map.put("phone", phone);
        AmPushLoglistDomain amPushLoglistDomain = new AmPushLoglistDomain();
        // Records the API code of the subscription call that did not succeed, so the log entry
        // names the operation it belongs to.
        amPushLoglistDomain.setAppapiCode("wl.exporg.subscriptionlogisticsInfo");
        // Serialized to text here because dataParam is a field of the log domain, and
        // savePushLoglist later serializes that whole domain again under its own key.
        amPushLoglistDomain.setDataParam(JsonUtil.buildNormalBinder().toJson(map));
        amPushLoglistDomain.setTenantCode(tenantCode);
        // A fixed push type string for entries written from this path; nothing else in this class
        // sets a push type.
        amPushLoglistDomain.setPushType("Wl");
        // Composite key of three inputs joined by underscores. With expressCode EX, traceCode T1
        // and phone P1 it is EX_T1_P1. tenantCode is not part of it, and Java string concatenation
        // turns a null input into the text null, giving null_T1_P1 when expressCode is null.
        amPushLoglistDomain.setPushLogOcode(expressCode + "_" + traceCode + "_" + phone);
        // The HtmlJsonReBean from savePushLoglist is discarded, so a failure to store the log does
        // not surface to the subscription caller.
        savePushLoglist(amPushLoglistDomain);
    }
    
    /**
     * 保存请求
     * @param amPushLoglistDomain
     * @return
     */
    public HtmlJsonReBean savePushLoglist(AmPushLoglistDomain amPushLoglistDomain) {
        // This is the only request in the class built under the am prefix. It is public, so code
        // outside the subscription flow can also write push logs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.amPushRule.savePushLoglist");
        // The domain, including its pre-serialized dataParam text, is serialized under
        // amPushLoglistDomain.
        pmap.putParamToJson("amPushLoglistDomain", amPushLoglistDomain);
        // Held in a local before returning; the behaviour is the same as returning the call result
        // directly, as the other save methods do.
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return htmlJsonReBean;
    }

    /**
     * 
     * 获取 发货服务 sg.sendgoods.getSendgoods
     * 
     * @param sendgoodsId
     * @return SgSendgoodsReDomain
     *
     */
    public  SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
        // Looks up one shipping record by numeric id. queryDisOrder also calls this method, to
        // reload a record after a matching order is found.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        // senReObject returns an untyped result that is cast here. The cast holds only if the
        // service produces an instance of the class passed as its second argument.
        return (SgSendgoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 批量保存 sg.sendgoods.saveSendgoodsBatch
     * 
     * @param sgSendgoodsDomainList
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsBatch");
        // The list is serialized once under sgSendgoodsDomainList, so one request carries every
        // item. The batch is sent as a single payload rather than one request per element.
        pmap.putParamToJson("sgSendgoodsDomainList", sgSendgoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    

    /**
     * 批量修改 发货服务 sg.sendgoods.updateSgSendgoodsBatch 
     * 
     * @param sgSendgoodsDomainList
     * @return HtmlJsonReBean
     *
     */
    
    public HtmlJsonReBean  updateSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList){
        // The API code is updateSgSendgoodsBatch while the method is named updateSendgoodsBatch;
        // trace by the API code string, not by the method name.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSgSendgoodsBatch");
        // The list travels under sgSendgoodsList, not sgSendgoodsDomainList as in
        // saveSendgoodsBatch. The receiving API sees the key, so renaming either key changes the
        // request it gets.
        pmap.putParamToJson("sgSendgoodsList", sgSendgoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    } 




    /**
     * 通过code，修改状态  发货服务 sg.sendgoods.updateSendgoodsStateByCode 
     * 
     * @param tenantCode
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    
    public HtmlJsonReBean  updateSendgoodsStateByCode(String tenantCode,String sendgoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsStateByCode");
        // The record is addressed by tenant plus code instead of a numeric id, as in the other
        // code-based methods here. Both strings are needed to identify it.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        // The new and prior state values are sent as two separate integers; this class does not
        // compare or check them, and any rule between them lives in the service.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Extra values are serialized as JSON under the key map, the same key the page queries and
        // count methods use for their filters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

    /**
     * 修改 发货服务 sg.sendgoods.updateSendgoods
     * 
     * @param sgSendgoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoods");
        // Sends the full domain; only the API code separates this from the create and date-change
        // requests built from the same type and key.
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

    /**
     * 修改 发货时间 sg.sendgoods.updateSendgoodsDate
     * 
     * @param sgSendgoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDate");
        // Carries the entire domain object, not only a date field. The API code alone tells the
        // service to treat the request as a date change.
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * 
     * 删除 发货服务 sg.sendgoods.deleteSendgoods
     * 
     * @param sendgoodsId
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
        // Id-based delete. Code-based deletes of the same record use deleteSendgoodsByCode with
        // tenant and code instead.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    
    /**
     * 修改 状态 发货服务 sg.sendgoods.updateSendgoodsState
     * 
     * @param sendgoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Id-based counterpart of updateSendgoodsStateByCode, with the same dataState,
        // oldDataState and map parameters but a numeric id in place of tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsState");
        pmap.putParam("sendgoodsId", sendgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 
     
    


    /**
     * sg.sendgoods.auditSendGoods
     * 审核设置状态
     * 
     * @param sendgoodsId  编号
     * @param type 类型
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean auditSendGoods(Integer sendgoodsId, Integer type) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.auditSendGoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        // type is forwarded as an integer without interpretation; what each value means is decided
        // by the service receiving the request.
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }



    /**
     * 查询满足条件的 sgSendgoods 翻页查询 sg.sendgoods.querySgSendgoodsPageReDomain
     * 
     * @param map
     * @return SupQueryResult
     *
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String, Object> map) {
        // Sends the same API code and the same map key as querySendgoodsReDomainPage, so the two
        // methods produce identical requests.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsPageReDomain");
        pmap.putParamToJson("map", map);

        // The element class passed here matches the generic type in the return signature,
        // SupQueryResult of SgSendgoodsReDomain.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 修改 sg.sendgoods.updateSendgoodsDatabakState
     * 
     * @param sendgoodsDatabakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDatabakState");
        // Databak records are addressed by their own numeric id; the parameter set mirrors the
        // other id-based state updates in this class.
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 修改 sg.sendgoods.updateSendgoodsDatabak
     * 
     * @param sgSendgoodsDatabakDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDatabak");
        // The databak domain is serialized under sgSendgoodsDatabakDomain, the same key
        // saveSendgoodsDatabak uses, so both requests accept the same object.
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 删除 sg.sendgoods.deleteSendgoodsGoods
     * 
     * @param sendgoodsGoodsId
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsGoods(Integer sendgoodsGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsGoods");
        // Id-based delete of one goods line; deleteSendgoodsGoodsByCode removes the same kind of
        // record by tenant and code.
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 保存 商品入库记录 sg.sendgoods.saveSendgoodsData
     * 
     * @param sgSendgoodsDataDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsData");
        // The key sgSendgoodsDataDomain is shared with updateSendgoodsData, but
        // saveSendSendgoodsData uses sgSendgoodsData for the same type.
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 修改 商品入库记录 sg.sendgoods.updateSendgoodsDataState
     * 
     * @param sendgoodsDataId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsDataState(Integer sendgoodsDataId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDataState");
        // Same four-part parameter shape as the other state updates, here keyed by the data
        // record's numeric id.
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

    /**
     * 
     * 获取 商品入库记录 sg.sendgoods.getSendgoodsData
     * 
     * @param sendgoodsDataId
     * @return SgSendgoodsDataReDomain
     *
     */
    public  SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        // Cast from the untyped senReObject result; it succeeds only if the service returns an
        // SgSendgoodsDataReDomain.
        return (SgSendgoodsDataReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }



    /**
     * 批量保存 商品入库记录 sg.sendgoods.saveSendgoodsDataBatch
     * 
     * @param sgSendgoodsDataDomainList
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsDataBatch");
        // One serialized list under sgSendgoodsDataDomainList; the whole batch goes in a single
        // request.
        pmap.putParamToJson("sgSendgoodsDataDomainList", sgSendgoodsDataDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    

    /**
     * 查询满足条件的 sgSendgoodsData 翻页查询 sg.sendgoods.querySendgoodsDataPage
     * 
     * @param map
     * @return SupQueryResult
     *
     */
    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsDataPage");
        pmap.putParamToJson("map", map);

        // Paged query for data records; page and filter settings travel inside the map argument,
        // which this class passes through without reading.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 批量保存 sendgoodsGoods 根据发货单保存发货商品 sg.sendgoods.saveSendgoodsGoodsBatch
     * 
     * @param sgSendgoodsGoodsDomainList
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsGoodsBatch(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsGoodsBatch");
        // The same key, sgSendgoodsGoodsDomainList, is used by saveExSendgoodsGoods, so one list
        // fits either request and only the API code differs.
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    
    /**
     * 
     * 获取 发货商品 sg.sendgoods.getSendgoodsGoods
     * 
     * @param sendgoodsGoodsId
     * @return SgSendgoodsGoodsReDomain
     *
     */
    public  SgSendgoodsGoodsReDomain getSendgoodsGoods(Integer sendgoodsGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsGoods");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        // Single goods line by id, cast to SgSendgoodsGoodsReDomain from the untyped service
        // result.
        return (SgSendgoodsGoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    } 


    /**
     * 通过code，删除 商品入库记录 sg.sendgoods.deleteSendgoodsDataByCode
     * 
     * @param tenantCode
     * @param sendgoodsDataCode
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsDataByCode");
        // tenantCode is passed first and then the record code, matching the method's parameter
        // order.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 保存 sg.sendgoods.saveSendgoodsPackage
     * 
     * @param sgSendgoodsPackageDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsPackage");
        // The key sgSendgoodsPackageDomain is shared by saveSendgoodsPackage,
        // updateSendgoodsPackage and sendSaveSendgoodsPackage.
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 
    


    /**
     * 批量保存 sg.sendgoods.saveSendgoodsPackageBatch
     * 
     * @param sgSendgoodsPackageDomainList
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsPackageBatch(List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsPackageBatch");
        // The whole package list is serialized once under sgSendgoodsPackageDomainList and sent as
        // one request.
        pmap.putParamToJson("sgSendgoodsPackageDomainList", sgSendgoodsPackageDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 删除 sg.sendgoods.deleteSendgoodsPackage
     * 
     * @param sendgoodsPackageId
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsPackage(Integer sendgoodsPackageId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsPackage");
        // Id-based delete for a package; deleteSendgoodsPackageByCode does the same by tenant and
        // code.
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * 
     * 通过code，获取 sg.sendgoods.getSendgoodsPackageByCode
     * 
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @return SgSendgoodsPackageReDomain
     *
     */
    public  SgSendgoodsPackageReDomain getSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsPackageByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        // Code-based package lookup; the result is cast to SgSendgoodsPackageReDomain like the
        // id-based getSendgoodsPackage.
        return (SgSendgoodsPackageReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    } 


    /**
     * 删除 sg.sendgoods.deleteSendgoodsData
     * 
     * @param sendgoodsDataId
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsData");
        // Id-based delete of a data record; deleteSendgoodsDataByCode does the same by tenant and
        // code.
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

    /**
     * 
     * 通过code，删除 sg.sendgoods.deleteSendgoodsGoodsByCode
     * 
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsGoodsByCode");
        // Both strings are required to address the goods line; they are added under tenantCode and
        // sendgoodsGoodsCode.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * 
     * 删除 sg.sendgoods.deleteSendgoodsDatabak
     * 
     * @param sendgoodsDatabakId
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsDatabak(Integer sendgoodsDatabakId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsDatabak");
        // Id-based delete of a databak record; deleteSendgoodsDatabakByCode is the code-based
        // form.
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return htmlIBaseService.sendMesReBean(pmap);
    } 




    /**
     *
     * 通过code来审批  发货服务 sg.sendgoods.sendSendgoodsAuByCode
     * 
     * @param tenantCode
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean  sendSendgoodsAuByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Builds exactly the parameter set of updateSendgoodsStateByCode; only the API code
        // differs, and that code selects the approval operation on the service side.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSendgoodsAuByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

    


    /**
     * 
     * 通过code，删除 sg.sendgoods.deleteSendgoodsPackageByCode
     * 
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsPackageByCode");
        // Tenant and package code identify the package to delete.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * 
     * 修改 sg.sendgoods.updateSendgoodsGoods
     * 
     * @param sgSendgoodsGoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsGoods");
        // The full goods domain is serialized under sgSendgoodsGoodsDomain, the same key
        // saveSendgoodsGoods uses.
        pmap.putParamToJson("sgSendgoodsGoodsDomain", sgSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

    

    /**
     * 
     * 通过code，获取 sg.sendgoods.getSendgoodsDataByCode
     * 
     * @param tenantCode
     * @param sendgoodsDataCode
     * @return SgSendgoodsDataReDomain
     *
     */
    public  SgSendgoodsDataReDomain getSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsDataByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        // The data record is looked up by tenant and code, and the untyped result is cast to
        // SgSendgoodsDataReDomain.
        return (SgSendgoodsDataReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }


    /**
     * 
     * 保存 sg.sendgoods.saveSendgoodsDatabak
     * 
     * @param sgSendgoodsDatabakDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsDatabak");
        // Single databak save. The batch form below takes a list under a separate key.
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * Batch save for databak records: the list is serialized once under
     * sgSendgoodsDatabakDomainList and sent in one request, following the pattern of the other
     * batch saves.
     */
    public HtmlJsonReBean saveSendgoodsDatabakBatch(List<SgSendgoodsDatabakDomain> sgSendgoodsDatabakDomainList){
        
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsDatabakBatch");
        pmap.putParamToJson("sgSendgoodsDatabakDomainList", sgSendgoodsDatabakDomainList);
        return htmlIBaseService.sendMesReBean(pmap);

    } 


    /**
     * 
     * 修改 sg.sendgoods.updateSendgoodsData
     * 
     * @param sgSendgoodsDataDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsData");
        // Sends the whole data domain under sgSendgoodsDataDomain, matching saveSendgoodsData's
        // key.
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 




    /**
     * 
     * 修改 sg.sendgoods.updateSendgoodsPackageState
     * 
     * @param sendgoodsPackageId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsPackageState(Integer sendgoodsPackageId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPackageState");
        // Package state change by numeric id, with the same four-parameter shape as the other
        // state updates.
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



   /**
     * 
     * 通过code，获取 sg.sendgoods.getSendgoodsByCode
     * 
     * @param tenantCode
     * @param sendgoodsCode
     * @return SgSendgoodsReDomain
     *
     */
    public   SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        // Code-based lookup of a shipping record, cast to SgSendgoodsReDomain like getSendgoods.
        return (SgSendgoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    } 



    /**
     * 
     * 通过code，删除 sg.sendgoods.deleteSendgoodsByCode
     * 
     * @param tenantCode
     * @param sendgoodsCode
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsByCode(String tenantCode, String sendgoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsByCode");
        // Code-based delete; the id-based form is deleteSendgoods.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    } 




    /**
     * 
     * 修改状态 sg.sendgoods.updateSendgoodsGoodsState
     * 
     * @param sendgoodsGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsGoodsState");
        // State change for a goods line addressed by id; updateSendgoodsGoodsStateByCode addresses
        // it by tenant and code.
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * 
     * 通过code，删除 sg.sendgoods.deleteSendgoodsDatabakByCode
     * 
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean deleteSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsDatabakByCode");
        // Tenant and databak code identify the record to delete.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        return htmlIBaseService.sendMesReBean(pmap);
    } 



    /**
     * 
     * 通过code，获取 sg.sendgoods.getSendgoodsDatabakByCode
     * 
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @return SgSendgoodsDatabakReDomain
     *
     */
    public  SgSendgoodsDatabakReDomain getSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsDatabakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        // The cast to SgSendgoodsDatabakReDomain relies on the service returning that class for
        // this API code.
        return (SgSendgoodsDatabakReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    } 


    /**
     * 
     * 修改 sg.sendgoods.updateSendgoodsPackage
     * 
     * @param sgSendgoodsPackageDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPackage");
        // Package update; the request body has the same key and type as saveSendgoodsPackage.
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 
     * 获取 包裹信息 sg.sendgoods.getSendgoodsPackage
     * 
     * @param sendgoodsPackageId
     * @return SgSendgoodsPackageReDomain
     *
     */
    public  SgSendgoodsPackageReDomain getSendgoodsPackage(Integer sendgoodsPackageId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsPackage");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        // Package lookup by id, cast from the untyped result to SgSendgoodsPackageReDomain.
        return (SgSendgoodsPackageReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    } 




    /**
     * 
     * 查询满足条件的 sgSendgoodsPackage 翻页查询 sg.sendgoods.querySendgoodsPackagePage
     * 
     * @param map
     * @return SupQueryResult
     *
     */
    public SupQueryResult<SgSendgoodsPackageReDomain> querySendgoodsPackagePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsPackagePage");
        pmap.putParamToJson("map", map);

        // Paged package query; the filter map is serialized as-is, so its keys must match what the
        // service expects.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsPackageReDomain.class);
    }


    /**
     *
     * 发货服务   sg.sendgoods.saveSendSendgoodsData
     *
     * @param sgSendgoodsData
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendSendgoodsData(SgSendgoodsDataDomain sgSendgoodsData) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendSendgoodsData");
        // Uses the key sgSendgoodsData, unlike saveSendgoodsData and updateSendgoodsData, which
        // send the same domain type under sgSendgoodsDataDomain.
        pmap.putParamToJson("sgSendgoodsData", sgSendgoodsData);
        return htmlIBaseService.sendMesReBean(pmap);
    }



    /**
     * 
     * 查询满足条件的 sgSendgoodsDatabak 翻页查询 sg.sendgoods.querySendgoodsDatabakPage
     * 
     * @param map
     * @return SupQueryResult
     *
     */
    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDatabakPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsDatabakPage");
        pmap.putParamToJson("map", map);

        // Paged databak query, typed by passing SgSendgoodsDatabakReDomain as the element class.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDatabakReDomain.class);
    }


    /**
     * 
     * 保存 发货商品 sg.sendgoods.saveSendgoodsGoods
     * 
     * @param sgSendgoodsGoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsGoods");
        // Single goods save; saveSendgoodsGoodsBatch and saveExSendgoodsGoods take lists instead.
        pmap.putParamToJson("sgSendgoodsGoodsDomain", sgSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }



    /**
     * 
     * 获取 sg.sendgoods.getSendgoodsDatabak
     * 
     * @param sendgoodsDatabakId
     * @return SgSendgoodsDatabakReDomain
     *
     */
    public SgSendgoodsDatabakReDomain getSendgoodsDatabak(Integer sendgoodsDatabakId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        // Databak lookup by id, cast to SgSendgoodsDatabakReDomain.
        return (SgSendgoodsDatabakReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    } 



    /**
     * 
     * 查询满足条件的 sgSendgoodsGoods 翻页查询 sg.sendgoods.querySendgoodsGoodsPage
     * 
     * @param map
     * @return SupQueryResult
     *
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsGoodsPage");
        pmap.putParamToJson("map", map);

        // Paged goods query, typed by the SgSendgoodsGoodsReDomain element class.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }


    
    /**
     * 
     * 通过code，获取 sg.sendgoods.getSendgoodsGoodsByCode
     * 
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @return SgSendgoodsGoodsReDomain
     *
     */
    public  SgSendgoodsGoodsReDomain getSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        // Goods line lookup by tenant and code, cast from the untyped service result.
        return (SgSendgoodsGoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    } 


    /**
     *  sg.sendgoods.updateSendgoodsGoodsStateByCode
     * 
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsGoodsStateByCode(String tenantCode,String sendgoodsGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        // Same parameter set as the id-based goods state update, with tenant and code in place of
        // the id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsGoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     * 
     *通过code，修改 商品入库记录 状态 sg.sendgoods.updateSendgoodsDataStateByCode
     * 
     * @param tenantCode
     * @param sendgoodsDataCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public  HtmlJsonReBean updateSendgoodsDataStateByCode(String tenantCode,String sendgoodsDataCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Data record state change by tenant and code; the map is forwarded untouched as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDataStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 
     * 通过code，修改状态 sg.sendgoods.updateSendgoodsDatabakStateByCode
     * 
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateSendgoodsDatabakStateByCode(String tenantCode,String sendgoodsDatabakCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        // Databak state change by tenant and code; it has the same shape as the other code-based
        // state updates.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDatabakStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    } 

        

    /**
     *
     * 设置包裹信息状态   sg.sendgoods.updateSendgoodsPackageStateByCode
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return HtmlJsonReBean
     *
     */

    public HtmlJsonReBean updateSendgoodsPackageStateByCode(String tenantCode,String sendgoodsPackageCode,Integer dataState,
            Integer oldDataState,Map<String, Object> map){
        // Package state change by tenant and code. The signature is split over two lines, but the
        // parameters follow the usual order.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPackageStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);

    }



    /**
     *
     *   sg.sendgoods.sendSaveSendgoodsPackage
     *保存包裹信息 
     * @param sgSendgoodsPackageDomain
     * @return HtmlJsonReBean
     *
     */
    
    public HtmlJsonReBean sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // The request body matches saveSendgoodsPackage and updateSendgoodsPackage; only the API
        // code differs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSaveSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    } 


    /**
     *
     * 保存发货单商品信息    sg.sendgoods.saveExSendgoodsGoods
     *  
     * @param sgSendgoodsGoodsDomainList
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // The list key is the one saveSendgoodsGoodsBatch uses, so the same list can be sent to
        // either API.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveExSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap); 
    }

    /**
     * sg.sendgoods.updateContractgoodsInfo
     * 保存更新合同明细信息 
     * @param sgSendgoodsDomain
     * @return HtmlJsonReBean
     *
     */
    public HtmlJsonReBean updateContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain){
        // Sends a shipping-record domain, although the API code names contract goods; the service
        // decides which fields it reads.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sendgoods.updateContractgoodsInfo");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }



    /**
     * 查询满足条件的 sgSendgoods 翻页查询 sg.sendgoods.querySgSendgoodsPageReDomain
     * 
     * @param map
     * @return SupQueryResult
     *
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReDomainPage(Map<String, Object> map) {
        // Builds exactly the same request as querySendgoodsPage: same API code, same key, same
        // element class.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }
    
    
    /**
     * 修改打印数量
     * sg.sendgoods.updateSendgoodsPrintNumByCode
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(Map<String, Object> map){
        // Unlike the other code-based methods, no tenantCode or record code is added separately;
        // everything the service needs must already be in the map.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sendgoods.updateSendgoodsPrintNumByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * sg.sendgoods.querySgSendgoodsCount
     * 查询统计信息
     * @param map
     * @return
     */
    public String querySgSendgoodsCount(Map<String, Object> map) {
        // sendMesReJson returns the response as a raw JSON string, so callers parse the count
        // themselves instead of receiving an HtmlJsonReBean.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sendgoods.querySgSendgoodsCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * sg.sgOccontract.querySgContractCount
     * 统计合同信息
     * @param map
     * @return
     */
    public String querySgContractCount(Map<String, Object> map) {
        // Same raw-JSON shape as querySgSendgoodsCount, but under the sg.sgOccontract API prefix.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sgOccontract.querySgContractCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Count request under the oc.refund prefix; it returns unparsed JSON text like the other count
     * methods.
     */
    public String queryOcRefundCount(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.queryOcRefundCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Count request under the dis.contract prefix; the filter map is passed through and the JSON
     * reply is returned as text.
     */
    public String queryDisContractCount(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("dis.contract.queryDisContractCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Checks a pickup code against the order service and, on a match, returns a freshly loaded
     * shipping record. The argument must be non-null, because its channel, member and tenant codes
     * are read before any request is sent. The passed record supplies only those codes and its
     * sendgoodsId.
     */
    public HtmlJsonReBean queryDisOrder(SgSendgoodsReDomain sgSendgoodsReDomain, String contractDelCode) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cmc.disOrder.queryOrder");
        Map<String, Object> map=new HashMap<String, Object>();
        // The code to check goes into a filter map under orderTakeSelfCode, next to flagDel set to
        // the string true rather than a boolean.
        map.put("orderTakeSelfCode", contractDelCode);
        map.put("flagDel", "true");
        // The filter is serialized by hand and added with putParam under param. Channel, member
        // and tenant codes go in as separate top-level parameters.
        pmap.putParam("param", JsonUtil.buildNormalBinder().toJson(map));
        pmap.putParam("channelCode", sgSendgoodsReDomain.getChannelCode());
        pmap.putParam("memberCode", sgSendgoodsReDomain.getMemberCode());
        pmap.putParam("tenantCode", sgSendgoodsReDomain.getTenantCode());
        // Declared before the try so the result stays in scope for the emptiness check that
        // follows it.
        SupQueryResult<?> supQueryResult = null;
        try {
            // The list elements are never read, so the raw SupQueryResult class is enough here;
            // only whether the list has entries matters.
            supQueryResult = htmlIBaseService.sendReSupObject(pmap, SupQueryResult.class);
        } catch (Exception e) {
            // Any exception from the call is logged with the CODE prefix and turned into an error
            // bean, so the caller gets an HtmlJsonReBean instead of a thrown exception.
            this.logger.error(CODE + "queryDisOrder.", "error",e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道异常");
        }
        // A null result and an empty list are treated alike: both fall through to the wrong-code
        // error at the end.
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            // The parameter is reassigned with the record reloaded by id through getSendgoods, so
            // the returned bean carries the stored version rather than the caller's copy.
            sgSendgoodsReDomain = getSendgoods(sgSendgoodsReDomain.getSendgoodsId());
            return new HtmlJsonReBean(sgSendgoodsReDomain);
        }
        // Reached when the lookup completed but returned no orders for the given pickup code.
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码错误");
    }

    /**
     * Both leading parameters are strings and the code comes before tenantCode, the reverse of the
     * ByCode methods, so the compiler does not catch swapped arguments.
     */
    public HtmlJsonReBean sendSendgoodsNext(String sendgoodsCode, String tenantCode,Map<String,Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sendgoodsEngine.sendSendgoodsNext");
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);

    }

    public HtmlJsonReBean updateCflowPprocessStateByCode(String tenantCode, String cflowPprocessCode, Integer dataState,
        Integer oldDataState, Map<String, Object> map) {
        // Process-flow state change under the sg.sgCflowPprocess prefix. Tenant and code come
        // first, as in the other code-based state updates.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sgCflowPprocess.updateCflowPprocessStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cflowPprocessCode", cflowPprocessCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    public SupQueryResult<SgCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sg.sgCflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        // Paged process-flow query, typed by the SgCflowPprocessReDomain element class; the filter
        // map is forwarded as JSON.
        return htmlIBaseService.sendReSupObject(pmap, SgCflowPprocessReDomain.class);
    }
}
