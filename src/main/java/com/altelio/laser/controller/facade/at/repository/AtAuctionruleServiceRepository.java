/*
 * Wraps each auction-rule operation as a named call to a shared service. Every method builds a
 * PostParamMap keyed by a dotted route string, adds its arguments, and hands the map to the
 * htmlIBaseService inherited from SupperFacade. Scalar arguments go in through putParam, while
 * maps, domain objects and lists go in through putParamToJson. The service method chosen sets the
 * return shape: a paged SupQueryResult for the query, a cast single object for lookups, and an
 * HtmlJsonReBean for writes. No state is kept between calls, so they may come in any order.
 */
package com.altelio.laser.controller.facade.at.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.at.domain.AtAuctionruleDomain;
import com.altelio.laser.controller.facade.at.domain.AtAuctionruleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this class as a repository bean, so callers get it by injection rather than
 * constructing it.
 */
@Repository
public class AtAuctionruleServiceRepository extends SupperFacade {

	/**
	 *  查询 拍卖规则分页
	 * 
	**/
	public SupQueryResult<AtAuctionruleReDomain> queryatAuctionrulePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.queryatAuctionrulePage");
		// The caller's filter map, including any paging keys already in it, is sent whole as one
		// JSON parameter named map; nothing is added or checked here.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionruleReDomain.class);
	}
	
	/**
	 * 获取拍卖规则信息
	 *
	 */
	public AtAuctionruleReDomain getatAuctionruleByCode(String tenantCode, String auctionruleCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.getatAuctionruleByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionruleCode", auctionruleCode);
		// The cast relies on senReObject returning an instance of the class passed in; any other
		// type would fail here with a ClassCastException.
		return (AtAuctionruleReDomain) htmlIBaseService.senReObject(pmap, AtAuctionruleReDomain.class);
	}

	/**
	 * 拍卖规则信息状态处理
	 *
	 */
	public HtmlJsonReBean updateatAuctionruleState(Integer auctionruleId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		// The target state and the prior state travel as separate plain parameters, next to an
		// extra JSON map; no comparison between them happens in this method.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.updateatAuctionruleState");
		pmap.putParam("auctionruleId", auctionruleId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 根据拍卖规则编号删除拍卖规则数据信息
	 *
	 */
	public HtmlJsonReBean deleteatAuctionruleByCode(String tenantCode, String auctionruleCode) {
		// The rule is addressed by tenant code plus rule code, unlike deleteatAuctionrule, which
		// sends the numeric id alone.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.deleteatAuctionruleByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionruleCode", auctionruleCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 更新拍卖规则信息
	 *
	 */
	public HtmlJsonReBean updateatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.updateatAuctionrule");
		pmap.putParamToJson("atAuctionruleDomain", atAuctionruleDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 批量保存拍卖规则信息
	 *
	 */
	public HtmlJsonReBean saveatAuctionruleBatch(List<AtAuctionruleDomain> atAuctionruleDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.saveatAuctionruleBatch");
		// The whole list is serialized into one JSON parameter, so a batch of any size goes out in
		// a single call.
		pmap.putParamToJson("atAuctionruleDomainList", atAuctionruleDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 保存拍卖规则信息
	 *
	 */
	public HtmlJsonReBean saveatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.saveatAuctionrule");
		pmap.putParamToJson("atAuctionruleDomain", atAuctionruleDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 删除拍卖规则信息
	 *
	 */
	public HtmlJsonReBean deleteatAuctionrule(Integer auctionruleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.deleteatAuctionrule");
		pmap.putParam("auctionruleId", auctionruleId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 获取拍卖规则信息
	 *
	 */
	public AtAuctionruleReDomain getatAuctionrule(Integer auctionruleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.getatAuctionrule");
		pmap.putParam("auctionruleId", auctionruleId);
		return (AtAuctionruleReDomain) htmlIBaseService.senReObject(pmap, AtAuctionruleReDomain.class);
	}
	
	/**
	 * 拍卖规则信息状态处理
	 *
	 */
	public HtmlJsonReBean updateatAuctionruleStateByCode(String tenantCode, String auctionruleCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Makes the same state change as updateatAuctionruleState, but locates the rule by tenant
		// code and rule code instead of by id.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionrule.updateatAuctionruleStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionruleCode", auctionruleCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	
}
