/*
 * Wraps each regular-purchase goods operation as one remote call: every method builds a
 * PostParamMap named by a "re.regular." route string, fills it with its arguments, and passes it
 * to the inherited htmlIBaseService. Scalar arguments go in through putParam, while maps, domain
 * objects and lists go through putParamToJson. The send method chosen fixes the result shape:
 * sendMesReBean for writes, sendReSupObject for a paged SupQueryResult, senReObject for one object
 * and getForList for a list. The class holds no fields of its own and checks no argument before
 * sending.
 */
package com.altelio.laser.controller.facade.regular.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.regular.domain.OcRegularGoodsDomain;
import com.altelio.laser.controller.facade.regular.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 功能:定期购商品类
 *
 */
@Repository
public class OcRegularGoodsServiceRepository  extends SupperFacade {

	 /**
     * 根据条件查询定期购商品
     * @param map
     * @return 定期购商品
     */
    public SupQueryResult<OcRegularGoodsReDomain> queryregularGoodsPage(Map<String, Object> map){
    	   // The route string given to the constructor names the remote operation; each method
    	   // here uses a distinct one that mirrors its own name, so a copied method needs its
    	   // route changed too.
    	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.queryregularGoodsPage");
            // The whole filter map is sent as one value under the key "map", so filter entries
            // travel inside it rather than as separate request parameters.
            pmap.putParamToJson("map",map);
            // Passing OcRegularGoodsReDomain.class types the rows of the returned SupQueryResult
            // as that domain.
            return htmlIBaseService.sendReSupObject(pmap, OcRegularGoodsReDomain.class);
    	}
    
    /**
     * 批量增加定期购商品
     * @param ocRegularGoodsDomainList 定期购商品列表
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveregularGoodsBatch(List<OcRegularGoodsDomain> ocRegularGoodsDomainList) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.saveregularGoodsBatch");
        // The list goes as one value under "ocRegularGoodsDomainList", so the batch is a single
        // request; an empty or null list is not caught here.
        pmap.putParamToJson("ocRegularGoodsDomainList",ocRegularGoodsDomainList);
        // Every write in this class ends in sendMesReBean, so the caller gets an HtmlJsonReBean,
        // not a domain object.
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 更新定期购商品状态
     * @param regularGoodsId,dataState,oldDataState,map
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.updateregularGoodsState");
        // The id and both state values are plain parameters; only the extra map is sent through
        // putParamToJson.
        pmap.putParam("regularGoodsId",regularGoodsId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 根据条件code更新数据状态
     * @param tenantCode,regularCode,dataState,oldDataState,map
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregularGoodsStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.updateregularGoodsStateByCode");
        // Addresses the row by tenantCode plus regularCode instead of by id; note the key is
        // spelled "regularCode" here, while the regular repository's code methods send
        // "regularcode".
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("regularCode",regularCode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 更新定期购商品
     * @param ocRegularGoodsDomain
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.updateregularGoods");
        // The full domain object is sent, so every field it carries is in the request; this method
        // does not pick out changed fields.
        pmap.putParamToJson("ocRegularGoodsDomain",ocRegularGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 删除定期购商品
     * @param regularGoodsId
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteregularGoods(Integer regularGoodsId) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.deleteregularGoods");
        // Deletes by id alone, with no tenant code, unlike deleteregularGoodsByCode.
        pmap.putParam("regularGoodsId",regularGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 根据条件code查询定期购商品信息
     * @param tenantCode,regularCode
     * @return 定期购商品
     */
    public OcRegularGoodsReDomain getregularGoodsByCode(String tenantCode, String regularCode) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.getregularGoodsByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("regularCode",regularCode);
        // The cast assumes the returned object is of the class passed in; the class argument and
        // the cast type must be changed together.
        return (OcRegularGoodsReDomain) htmlIBaseService.senReObject(pmap, OcRegularGoodsReDomain.class);
    }
    
    /**
     * 根据条件code删除定期购商品信息
     * @param tenantCode,regularCode
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteregularGoodsByCode(String tenantCode, String regularCode) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.deleteregularGoodsByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("regularCode",regularCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 通过会员代码、SKU代码删除定期购商品
     * @param memberCode,skuCode
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteRegularByMemberCodeAndSkuCode(String memberCode,String skuCode){
    	// Removes goods by member code and SKU code rather than by id or regular code, and sends
    	// no tenant code.
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.deleteRegularByMemberCodeAndSkuCode");
    	pmap.putParam("memberCode", memberCode);
    	pmap.putParam("skuCode", skuCode);
    	return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 根据条件id查询定期购商品信息
     * @param regularGoodsId
     * @return 定期购商品
     */
    public OcRegularGoodsReDomain getregularGoods(Integer regularGoodsId) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.getregularGoods");
        // Same single-object path as getregularGoodsByCode, keyed by id instead of the two codes.
        pmap.putParam("regularGoodsId",regularGoodsId);
        //post提交
        return (OcRegularGoodsReDomain) htmlIBaseService.senReObject(pmap, OcRegularGoodsReDomain.class);
    }

    /**
     * 根据条件查询定期购商品信息
     * @param memberCode,rule,num
     * @return 定期购商品
     */
    public List<OcRegularGoodsReDomain> getRegularByRule(String memberCode, String rule, Integer num) {
    	// Unlike the other reads, this one returns a plain List through getForList with no paging
    	// wrapper; rule and num are forwarded without being checked here.
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.getRegularByRule");
        pmap.putParam("memberCode",memberCode);
        pmap.putParam("rule",rule);
        pmap.putParam("num",num);
        //post提交
        return htmlIBaseService.getForList(pmap, OcRegularGoodsReDomain.class);
    }
    
    /**
     * 增加定期购商品
     * @param ocRegularGoodsDomain 定期购商品
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("re.regular.saveregularGoods");
        // Uses the same "ocRegularGoodsDomain" key as updateregularGoods; the route string alone
        // separates save from update.
        pmap.putParamToJson("ocRegularGoodsDomain",ocRegularGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
