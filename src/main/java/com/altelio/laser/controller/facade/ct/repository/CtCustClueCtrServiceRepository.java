/*
 * Relays create, read, update, delete, state-change and paged-query requests for clue-transfer
 * records to a remote service; nothing here touches storage directly. Every method takes the same
 * path: build a PostParamMap under a "ct.custrel." key, add scalar values with putParam and
 * objects or maps with putParamToJson, then pass the map to the inherited htmlIBaseService and
 * return its reply unchanged. The class keeps no state of its own beyond that inherited service,
 * so its methods need no call order. Writes return an HtmlJsonReBean, single reads a
 * CtCustClueCtrReDomain, and the page query a SupQueryResult.
 */
package com.altelio.laser.controller.facade.ct.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustClueCtrDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustClueCtrReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 线索转记录 服务
 */
@Repository
public class CtCustClueCtrServiceRepository extends SupperFacade{
    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustClueCtrStateByCode( String tenantCode,String custclueCtrCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        // This variant addresses the record by tenant code plus record code;
        // updateCtCustClueCtrState sends the same state values but addresses the record by numeric
        // id under its own key.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustClueCtrStateByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custclueCtrCode",custclueCtrCode);
		pmap.putParam("dataState",dataState);
		// Both the new and the previous state are sent, for example dataState 1 with oldDataState
		// 0. This method does no check of its own between the two numbers.
		pmap.putParam("oldDataState",oldDataState);
		// The free-form paramMap travels as JSON under the name "map", apart from the scalar
		// values added above.
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustClueCtrReDomain getCtCustClueCtr(Integer custclueCtrId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustClueCtr");
        pmap.putParam("custclueCtrId",custclueCtrId);
        // The class argument names the type the reply is built as. The cast holds only if
        // senReObject returns that type; any other type throws ClassCastException here.
        return (CtCustClueCtrReDomain) htmlIBaseService.senReObject(pmap, CtCustClueCtrReDomain.class);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustClueCtr(Integer custclueCtrId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustClueCtr");
        pmap.putParam("custclueCtrId",custclueCtrId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 保存
	 */
    public HtmlJsonReBean saveCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustClueCtr");
        // The key strings, not the Java parameter names, are what appear in the request, so
        // renaming a key changes what is sent.
        pmap.putParamToJson("ctCustClueCtrDomain",ctCustClueCtrDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询
	 */
    public CtCustClueCtrReDomain getCtCustClueCtrByCode( String tenantCode,String custclueCtrCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.getCtCustClueCtrByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custclueCtrCode",custclueCtrCode);
        return (CtCustClueCtrReDomain) htmlIBaseService.senReObject(pmap, CtCustClueCtrReDomain.class);
    }

    /**
	 * 更新
	 */
    public HtmlJsonReBean updateCtCustClueCtr(CtCustClueCtrDomain ctCustClueCtrDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustClueCtr");
        pmap.putParamToJson("ctCustClueCtrDomain",ctCustClueCtrDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 查询线索转记录 分页列表
	 */
    public SupQueryResult<CtCustClueCtrReDomain> queryCtCustClueCtrPage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.queryCtCustClueCtrPage");
        pmap.putParamToJson("map",paramMap);
        // No cast is needed because sendReSupObject is typed by the class passed in. Filter and
        // paging values can only come from paramMap, the sole parameter.
        return htmlIBaseService.sendReSupObject(pmap, CtCustClueCtrReDomain.class);
    }

    /**
	 * 修改状态
	 */
    public HtmlJsonReBean updateCtCustClueCtrState( Integer custclueCtrId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.updateCtCustClueCtrState");
        pmap.putParam("custclueCtrId",custclueCtrId);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		pmap.putParamToJson("map",paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 删除
	 */
    public HtmlJsonReBean deleteCtCustClueCtrByCode( String tenantCode,String custclueCtrCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.deleteCtCustClueCtrByCode");
        pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("custclueCtrCode",custclueCtrCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
	 * 批量保存
	 */
    public HtmlJsonReBean saveCtCustClueCtrBatch(List<CtCustClueCtrDomain> ctCustClueCtrDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ct.custrel.saveCtCustClueCtrBatch");
        // The whole list goes out as one JSON parameter in a single request, not one request per
        // element.
        pmap.putParamToJson("ctCustClueCtrDomainList",ctCustClueCtrDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
