/*
 * Sends regular-purchase records to remote operations: each method builds a PostParamMap with a
 * "re.regular." route, adds its arguments, and calls the inherited htmlIBaseService. Ids, codes
 * and state values use putParam, while domain objects, lists and filter maps use putParamToJson.
 * Writes return an HtmlJsonReBean from sendMesReBean, single reads cast the result of senReObject,
 * and the paged query returns a SupQueryResult from sendReSupObject. No argument is checked before
 * sending.
 */
package com.altelio.laser.controller.facade.regular.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.regular.domain.OcRegularDomain;
import com.altelio.laser.controller.facade.regular.domain.OcRegularReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 功能:定期购类
 *
 */
@Repository
public class OcRegularServiceRepository  extends SupperFacade {

	/**
     * 更新定期购
     * @param ocRegularDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregular(OcRegularDomain ocRegularDomain) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.updateregular");
        // Sent under the key "ocRegularDomain", the same key saveregular uses; only the route
        // string tells save and update apart.
        pmap.putParamToJson("ocRegularDomain",ocRegularDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 删除定期购
     * @param regularId
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteregular(Integer regularId) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.deleteregular");
        // Deletes by id alone, without a tenant code, unlike deleteregularByCode.
        pmap.putParam("regularId",regularId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 增加定期购
     * @param ocRegularDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveregular(OcRegularDomain ocRegularDomain) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.saveregular");
        pmap.putParamToJson("ocRegularDomain",ocRegularDomain);
        // The whole domain object is sent as given, so any id or state it carries goes along
        // unchanged.
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 根据条件id查询定期购信息
     * @param regularId
     * @return 定期购信息
     */
    public OcRegularReDomain getregular(Integer regularId){
	    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.getregular");
	        // The cast after senReObject assumes the returned object is of the class passed in;
	        // change both together.
	        pmap.putParam("regularId",regularId);
	        //post提交
	        return (OcRegularReDomain) htmlIBaseService.senReObject(pmap, OcRegularReDomain.class);
    	}
    
    /**
     * 根据条件更新定期购状态
     * @param regularId,dataState,oldDataState,map
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregularState(Integer regularId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.updateregularState");
        // The id and both state values are plain parameters, and the extra map alone is sent
        // through putParamToJson; nothing here compares dataState with oldDataState.
        pmap.putParam("regularId",regularId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 根据条件code更新定期购状态
     * @param tenantCode,regularcode,dataState,oldDataState,map
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregularStateByCode(String tenantCode, String regularcode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.updateregularStateByCode");
        pmap.putParam("tenantCode",tenantCode);
        // The key is the lowercase "regularcode", unlike "regularCode" in the goods repository;
        // the key string, not the Java parameter name, is what the request carries.
        pmap.putParam("regularcode",regularcode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 根据条件查询定期购
     * @param map
     * @return 定期购
     */
    public SupQueryResult<OcRegularReDomain> queryregularPage(Map<String, Object> map){
    	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.queryregularPage");
            // The filter map travels as a single value under "map" rather than as separate
            // parameters.
            pmap.putParamToJson("map",map);
            // Passing OcRegularReDomain.class types the rows of the returned SupQueryResult.
            return htmlIBaseService.sendReSupObject(pmap, OcRegularReDomain.class);
    	}
    
    /**
     * 根据条件code查询定期购信息
     * @param tenantCode,regularcode
     * @return 定期购信息
     */
    public OcRegularReDomain getregularByCode(String tenantCode, String regularcode) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.getregularByCode");
        pmap.putParam("tenantCode",tenantCode);
        // Same lowercase "regularcode" key as the other code-based methods in this class.
        pmap.putParam("regularcode",regularcode);
        //post提交
        return (OcRegularReDomain) htmlIBaseService.senReObject(pmap, OcRegularReDomain.class);
    }
    
    /**
     * 根据条件code删除定期购
     * @param tenantCode,regularcode
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteregularByCode(String tenantCode, String regularcode) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.deleteregularByCode");
        pmap.putParam("tenantCode",tenantCode);
        // Needs both tenantCode and regularcode under the same keys as getregularByCode.
        pmap.putParam("regularcode",regularcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 批量增加定期购
     * @param ocRegularDomainList 定期购列表
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveregularBatch(List<OcRegularDomain> ocRegularDomainList) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.saveregularBatch");
        // The list goes as one value under "ocRegularDomainList", so the whole batch is a single
        // request; its size is not checked here.
        pmap.putParamToJson("ocRegularDomainList",ocRegularDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
}
