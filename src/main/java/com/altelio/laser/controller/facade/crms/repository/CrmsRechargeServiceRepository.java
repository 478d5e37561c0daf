/*
 * Each method wraps one remote call for recharge records: it builds a PostParamMap addressed by a
 * "crms.recharge." route name, adds its arguments under fixed keys, and hands it to
 * htmlIBaseService, which comes from SupperFacade. Writes return the HtmlJsonReBean from
 * sendMesReBean, single reads cast the object from senReObject, and the page query returns a typed
 * SupQueryResult. The methods share no state and may be called in any order.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsRechargeDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsRechargeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

 /**
 * 充值单表
 *  服务类
 *
 */
@Repository
public class CrmsRechargeServiceRepository extends SupperFacade{
	// 添加充值单表
	public HtmlJsonReBean saveRecharge(CrmsRechargeDomain crmsRechargeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.saveRecharge");
		// Whole domain objects, lists and filter maps go through putParamToJson, while ids, codes
		// and states go through putParam.
		pmap.putParamToJson("crmsRechargeDomain", crmsRechargeDomain);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 修改充值单表
	public HtmlJsonReBean  updateRecharge(CrmsRechargeDomain crmsRechargeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.updateRecharge");
		pmap.putParamToJson("crmsRechargeDomain", crmsRechargeDomain);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 充值单表默认查询
	public CrmsRechargeReDomain getRecharge(Integer RechargeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.getRecharge");
		// The key "RechargeId" starts with a capital R, unlike "sorderGoodsId" and "stockId" in
		// the sibling classes; the Java parameter may be renamed freely, but the key string is
		// what the request carries.
		pmap.putParam("RechargeId", RechargeId);
       // The cast assumes senReObject built an instance of the class passed in; any other runtime
       // type would raise ClassCastException here.
       return   (CrmsRechargeReDomain) htmlIBaseService.senReObject(pmap,CrmsRechargeReDomain.class);
    }

    // 删除充值单表
	public HtmlJsonReBean  deleteRecharge(Integer RechargeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.deleteRecharge");
		pmap.putParam("RechargeId", RechargeId);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 批量添加充值单表
    public HtmlJsonReBean  saveRechargeBatch(List<CrmsRechargeDomain> crmsRechargeDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.saveRechargeBatch");
		pmap.putParamToJson("crmsRechargeDomainList", crmsRechargeDomainList);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 修改充值单表状态
    public HtmlJsonReBean  updateRechargeState(Integer RechargeId,Integer dataState,Integer oldDataState,Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.updateRechargeState");
		// Both the target state and the prior state are sent, together with an extra map of
		// fields, so the caller must know the record's current state as well as the new one.
		pmap.putParam("RechargeId", RechargeId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 查询充值单表分页
    public SupQueryResult<CrmsRechargeReDomain> queryRechargePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.queryRechargePage");
		pmap.putParamToJson("map", map);
       // Results are typed as CrmsRechargeReDomain rather than raw maps, unlike the stock-on-hand
       // query.
       return   htmlIBaseService.sendReSupObject(pmap, CrmsRechargeReDomain.class);
    }

    // 根据编码获取充值单表
	public CrmsRechargeReDomain getRechargeByCode(String tenantCode,String RechargeCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.getRechargeByCode");
		// Code lookups always send the tenant code beside the record code.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("RechargeCode", RechargeCode);
       return   (CrmsRechargeReDomain) htmlIBaseService.senReObject(pmap,CrmsRechargeReDomain.class);
    }

    // 根据编码删除充值单表
	public HtmlJsonReBean  deleteRechargeByCode(String tenantCode,String RechargeCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.deleteRechargeByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("RechargeCode", RechargeCode);
       return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码修改充值单表状态
	public HtmlJsonReBean  updateRechargeStateByCode(String tenantCode,String RechargeCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.recharge.updateRechargeStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("RechargeCode", RechargeCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
       return   htmlIBaseService.sendMesReBean(pmap);
    }
}
