/*
 * Wraps the remote calls for sales-order goods lines in the same pattern as the recharge methods:
 * each builds a PostParamMap for one "crms.sorderGoods." route, attaches its arguments and returns
 * the reply of the inherited htmlIBaseService. Records are addressed either by integer id or by
 * the pair of tenant code and goods code, and get, delete and state change exist in both forms,
 * while save, batch save, update and the page query have one form each. No fields are declared, so
 * calls are independent.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderGoodsDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

 /**
 * 销货订单商品表
 *  服务类
 *
 */
@Repository
public class CrmsSOrderGoodsServiceRepository extends SupperFacade{
	// 添加销货订单商品表
	public HtmlJsonReBean saveSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.saveSOrderGoods");
		// The domain goes through putParamToJson under the key "crmsSOrderGoodsDomain"; update
		// sends the same key to its own route.
		pmap.putParamToJson("crmsSOrderGoodsDomain", crmsSOrderGoodsDomain);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 销货订单商品表默认查询
	public CrmsSOrderGoodsReDomain getSOrderGoods(Integer sorderGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.getSOrderGoods");
		pmap.putParam("sorderGoodsId", sorderGoodsId);
       // senReObject returns an Object; the cast relies on it having built a
       // CrmsSOrderGoodsReDomain from the class argument.
       return   (CrmsSOrderGoodsReDomain) htmlIBaseService.senReObject(pmap,CrmsSOrderGoodsReDomain.class);
    }

    // 修改销货订单商品表
	public HtmlJsonReBean  updateSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.updateSOrderGoods");
		pmap.putParamToJson("crmsSOrderGoodsDomain", crmsSOrderGoodsDomain);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码删除销货订单商品表
	public HtmlJsonReBean  deleteSOrderGoodsByCode(String tenantCode,String sorderGoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.deleteSOrderGoodsByCode");
		// Code-based calls send "tenantCode" beside the record code, so a goods code is always
		// paired with its tenant.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sorderGoodsCode", sorderGoodsCode);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码获取销货订单商品表
	public CrmsSOrderGoodsReDomain getSOrderGoodsByCode(String tenantCode,String sorderGoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.getSOrderGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sorderGoodsCode", sorderGoodsCode);
       return   (CrmsSOrderGoodsReDomain) htmlIBaseService.senReObject(pmap,CrmsSOrderGoodsReDomain.class);
    }

    // 批量添加销货订单商品表
    public HtmlJsonReBean  saveSOrderGoodsBatch(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.saveSOrderGoodsBatch");
		// The whole list travels as one parameter in one request, so the batch is sent as a single
		// call rather than one per element.
		pmap.putParamToJson("crmsSOrderGoodsDomainList", crmsSOrderGoodsDomainList);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 删除销货订单商品表
	public HtmlJsonReBean  deleteSOrderGoods(Integer sorderGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.deleteSOrderGoods");
		pmap.putParam("sorderGoodsId", sorderGoodsId);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 查询销货订单商品表分页
    public SupQueryResult<CrmsSOrderGoodsReDomain> querySOrderGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.querySOrderGoodsPage");
		pmap.putParamToJson("map", map);
       return   htmlIBaseService.sendReSupObject(pmap, CrmsSOrderGoodsReDomain.class);
    }

    // 修改销货订单商品表状态
	public HtmlJsonReBean  updateSOrderGoodsState(Integer sorderGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.updateSOrderGoodsState");
		// State changes carry the new dataState, the previous oldDataState and an extra map, whose
		// contents are not checked here.
		pmap.putParam("sorderGoodsId", sorderGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码修改销货订单商品表状态
	public HtmlJsonReBean  updateSOrderGoodsStateByCode(String tenantCode,String sorderGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
		// Same payload as updateSOrderGoodsState, but the record is chosen by tenant and goods
		// code instead of id.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.sorderGoods.updateSOrderGoodsStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sorderGoodsCode", sorderGoodsCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

}
