/*
 * Forwards operations on clue stage-process records to a remote service and returns its replies
 * without changing them. Each method fills a PostParamMap created under a "ct.custrel." key: plain
 * values go in through putParam, domain objects, lists and maps through putParamToJson. The filled
 * map then goes to one of three calls on the inherited htmlIBaseService. sendMesReBean is used for
 * writes, senReObject for single lookups and sendReSupObject for the paged list. No fields are
 * declared here, so every call stands on its own.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustCluePprocessDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustCluePprocessReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 线索阶段流程 服务
 */
@Repository
public class CtCustCluePprocessServiceRepository extends SupperFacade{
    /**
	 * 更新
	 */
    public HtmlJsonReBean updateCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        // Update and save send the same payload shape under the same name
        // "ctCustCluePprocessDomain"; only the key string passed to the constructor separates
        // them.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustCluePprocess");
        pmap.putParamToJson("ctCustCluePprocessDomain",ctCustCluePprocessDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustCluePprocessState( Integer custcluePprocessId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustCluePprocessState");
        pmap.putParam("custcluePprocessId",custcluePprocessId);
		// The new and the previous state go together as plain values, e.g. 2 and 1. Any meaning
		// given to the pair belongs to the receiving side, since nothing here compares them.
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		// Extra arguments ride along as JSON under "map" and are not merged into the top-level
		// parameters.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 批量保存
	 */
    public HtmlJsonReBean saveCtCustCluePprocessBatch(List<CtCustCluePprocessDomain> ctCustCluePprocessDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustCluePprocessBatch");
        // A list of any length is sent as one JSON value in a single request.
        pmap.putParamToJson("ctCustCluePprocessDomainList",ctCustCluePprocessDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustCluePprocessReDomain getCtCustCluePprocess(Integer custcluePprocessId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustCluePprocess");
        pmap.putParam("custcluePprocessId",custcluePprocessId);
        // The reply is converted to CtCustCluePprocessReDomain by senReObject and then cast. A
        // mismatch between the reply type and the cast target throws ClassCastException at this
        // line.
        return (CtCustCluePprocessReDomain) htmlIBaseService.senReObject(pmap, CtCustCluePprocessReDomain.class);
    }

    /**
	 * 保存
	 */
    public HtmlJsonReBean saveCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustCluePprocess");
        pmap.putParamToJson("ctCustCluePprocessDomain",ctCustCluePprocessDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustCluePprocessReDomain getCtCustCluePprocessByCode( String tenantCode,String custcluePprocessCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustCluePprocessByCode");
        pmap.putParam("tenantCode",tenantCode);
		// Lookups by code send the tenant code alongside the record code, so the same record code
		// under two tenants yields two different requests.
		pmap.putParam("custcluePprocessCode",custcluePprocessCode);
        return (CtCustCluePprocessReDomain) htmlIBaseService.senReObject(pmap, CtCustCluePprocessReDomain.class);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustCluePprocess(Integer custcluePprocessId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustCluePprocess");
        pmap.putParam("custcluePprocessId",custcluePprocessId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询线索阶段流程 分页列表
	 */
    public SupQueryResult<CtCustCluePprocessReDomain> queryCtCustCluePprocessPage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCtCustCluePprocessPage");
        pmap.putParamToJson("map",paramMap);
        // The generic result is typed by the class argument, so the rows come back as
        // CtCustCluePprocessReDomain without a cast.
        return htmlIBaseService.sendReSupObject(pmap, CtCustCluePprocessReDomain.class);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustCluePprocessStateByCode( String tenantCode,String custcluePprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustCluePprocessStateByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custcluePprocessCode",custcluePprocessCode);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		// The call matches the id-based state update except for addressing: the tenant code plus
		// record code here replace the numeric id.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustCluePprocessByCode( String tenantCode,String custcluePprocessCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustCluePprocessByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custcluePprocessCode",custcluePprocessCode);
        // Deleting by code sends only the two identifying strings and returns the service reply as
        // given.
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    
}
