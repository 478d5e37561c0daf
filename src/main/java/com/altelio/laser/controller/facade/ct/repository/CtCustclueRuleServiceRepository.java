/*
 * Passes requests about clue management rules to a remote service through the inherited
 * htmlIBaseService. Each method builds a PostParamMap named by a "ct.custrel." key, copies its
 * arguments in, and returns the service result. Simple values use putParam and structured ones use
 * putParamToJson. Every rule can be reached two ways, by numeric id or by tenant code plus rule
 * code, and each way has its own key. Apart from the inherited service the class holds no state,
 * so callers may use the methods in any order.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuleDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 线索管理规则 服务
 */
@Repository
public class CtCustclueRuleServiceRepository extends SupperFacade{
    /**
	 * 更新
	 */
    public HtmlJsonReBean updateCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustclueRule");
        // The rule object is serialized whole under "ctCustclueRuleDomain"; which fields count as
        // changed is not decided here.
        pmap.putParamToJson("ctCustclueRuleDomain",ctCustclueRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询线索管理规则 分页列表
	 */
    public SupQueryResult<CtCustclueRuleReDomain> queryCtCustclueRulePage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCtCustclueRulePage");
        // All search and paging input is carried inside one JSON map named "map".
        pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendReSupObject(pmap, CtCustclueRuleReDomain.class);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustclueRuleState( Integer custclueRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustclueRuleState");
        pmap.putParam("custclueRuleId",custclueRuleId);
		// Two state numbers are sent side by side, for example 0 as dataState and 1 as
		// oldDataState. This method passes both on as given.
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		// The optional extra map is serialized as JSON, not flattened into separate parameters.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustclueRule(Integer custclueRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustclueRule");
        // Delete by id sends a single parameter and returns the HtmlJsonReBean reply as is.
        pmap.putParam("custclueRuleId",custclueRuleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustclueRuleByCode( String tenantCode,String custclueRuleCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustclueRuleByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custclueRuleCode",custclueRuleCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustclueRuleReDomain getCtCustclueRule(Integer custclueRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustclueRule");
        pmap.putParam("custclueRuleId",custclueRuleId);
        // senReObject is given CtCustclueRuleReDomain.class and the result is cast to that type. A
        // reply built as any other type throws ClassCastException here.
        return (CtCustclueRuleReDomain) htmlIBaseService.senReObject(pmap, CtCustclueRuleReDomain.class);
    }

    /**
	 * 查询
	 */
    public CtCustclueRuleReDomain getCtCustclueRuleByCode( String tenantCode,String custclueRuleCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustclueRuleByCode");
        pmap.putParam("tenantCode",tenantCode);
		// The tenant code and rule code together identify the rule, and both are always put into
		// the request.
		pmap.putParam("custclueRuleCode",custclueRuleCode);
        return (CtCustclueRuleReDomain) htmlIBaseService.senReObject(pmap, CtCustclueRuleReDomain.class);
    }

    /**
	 * 保存
	 */
    public HtmlJsonReBean saveCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustclueRule");
        pmap.putParamToJson("ctCustclueRuleDomain",ctCustclueRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 批量保存
	 */
    public HtmlJsonReBean saveCtCustclueRuleBatch(List<CtCustclueRuleDomain> ctCustclueRuleDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustclueRuleBatch");
        // The entire list is one JSON parameter, so the whole batch travels in a single call.
        pmap.putParamToJson("ctCustclueRuleDomainList",ctCustclueRuleDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustclueRuleStateByCode( String tenantCode,String custclueRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustclueRuleStateByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custclueRuleCode",custclueRuleCode);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		// This mirrors updateCtCustclueRuleState but identifies the rule by tenant and code
		// instead of id, under a different key.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
