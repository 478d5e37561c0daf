/*
 * Sends operations on clue management staff records to a remote service and gives back whatever it
 * returns. Each method creates a PostParamMap under a "ct.custrel." key. Ids, codes and state
 * numbers are added with putParam, while domain objects, lists and the extra parameter map are
 * added as JSON with putParamToJson. The filled map is handed to the inherited htmlIBaseService:
 * sendMesReBean for writes, senReObject for single reads and sendReSupObject for the paged query.
 * The class declares no fields, so each call is independent.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuserDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 线索管理人员表 服务
 */
@Repository
public class CtCustclueRuserServiceRepository extends SupperFacade{
    /**
	 * 批量保存
	 */
    public HtmlJsonReBean saveCtCustclueRuserBatch(List<CtCustclueRuserDomain> ctCustclueRuserDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustclueRuserBatch");
        // The batch is one JSON value under "ctCustclueRuserDomainList", sent in one request
        // however many elements it holds.
        pmap.putParamToJson("ctCustclueRuserDomainList",ctCustclueRuserDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustclueRuserState( Integer custclueRuserId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustclueRuserState");
        pmap.putParam("custclueRuserId",custclueRuserId);
		// The new state and the prior state are both sent, e.g. dataState 1 and oldDataState 0.
		// This method compares neither.
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		// paramMap goes as a single JSON value under "map" next to the three plain values.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 更新
	 */
    public HtmlJsonReBean updateCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustclueRuser");
        // Update uses the same parameter name as save; the constructor key alone selects the
        // operation.
        pmap.putParamToJson("ctCustclueRuserDomain",ctCustclueRuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustclueRuser(Integer custclueRuserId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustclueRuser");
        pmap.putParam("custclueRuserId",custclueRuserId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustclueRuserReDomain getCtCustclueRuser(Integer custclueRuserId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustclueRuser");
        pmap.putParam("custclueRuserId",custclueRuserId);
        // The reply is built as CtCustclueRuserReDomain and cast. If senReObject returns another
        // type, a ClassCastException is thrown here.
        return (CtCustclueRuserReDomain) htmlIBaseService.senReObject(pmap, CtCustclueRuserReDomain.class);
    }

    /**
	 * 保存
	 */
    public HtmlJsonReBean saveCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustclueRuser");
        pmap.putParamToJson("ctCustclueRuserDomain",ctCustclueRuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustclueRuserReDomain getCtCustclueRuserByCode( String tenantCode,String custclueRuserCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustclueRuserByCode");
        pmap.putParam("tenantCode",tenantCode);
		// A code lookup sends tenant code and record code together as two plain parameters.
		pmap.putParam("custclueRuserCode",custclueRuserCode);
        return (CtCustclueRuserReDomain) htmlIBaseService.senReObject(pmap, CtCustclueRuserReDomain.class);
    }

    /**
	 * 查询线索管理人员表 分页列表
	 */
    public SupQueryResult<CtCustclueRuserReDomain> queryCtCustclueRuserPage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCtCustclueRuserPage");
        pmap.putParamToJson("map",paramMap);
        // Rows arrive typed as CtCustclueRuserReDomain through the class argument, with no cast
        // needed.
        return htmlIBaseService.sendReSupObject(pmap, CtCustclueRuserReDomain.class);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustclueRuserByCode( String tenantCode,String custclueRuserCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustclueRuserByCode");
        pmap.putParam("tenantCode",tenantCode);
		// Delete by code carries only the two identifying strings.
		pmap.putParam("custclueRuserCode",custclueRuserCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustclueRuserStateByCode( String tenantCode,String custclueRuserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustclueRuserStateByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custclueRuserCode",custclueRuserCode);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		// This is the code-addressed form of the state update. The tenant and code replace the id,
		// and the two state values and the JSON map are sent the same way.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
