/*
 * Forwards auction Userginfo record operations to a remote service through the htmlIBaseService
 * inherited from SupperFacade. Every method follows the same request shape: a PostParamMap named
 * by an ats.atAuctionUserginfo API code, with plain values added through putParam and objects,
 * lists or maps added as JSON through putParamToJson. Records are reached either by the numeric
 * auctionUserginfoId or by the pair tenantCode and auctionUserginfoCode. Writes return an
 * HtmlJsonReBean, single reads cast senReObject's result to AtAuctionUserginfoReDomain, and the
 * page query returns a SupQueryResult.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionUserginfoDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionUserginfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AtsAuctionUserginfoServiceRepository extends SupperFacade {

	/**
	 * Code-keyed state change. The new dataState and oldDataState go as plain values, and the map
	 * rides along as JSON in the same request.
	 */
	public HtmlJsonReBean updateatAuctionUserginfoStateByCode(String tenantCode, String auctionUserginfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.updateatAuctionUserginfoStateByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("auctionUserginfoCode", auctionUserginfoCode);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.deleteatAuctionUserginfoByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("auctionUserginfoCode", auctionUserginfoCode);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Id-keyed form of updateatAuctionUserginfoStateByCode. No tenantCode is sent, so only the
	 * numeric id names the record.
	 */
	public HtmlJsonReBean updateatAuctionUserginfoState(Integer auctionUserginfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.updateatAuctionUserginfoState");
		postParamMap.putParam("auctionUserginfoId", auctionUserginfoId);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public AtAuctionUserginfoReDomain getatAuctionUserginfo(Integer auctionUserginfoId) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.getatAuctionUserginfo");
		postParamMap.putParam("auctionUserginfoId", auctionUserginfoId);
		// The class argument tells senReObject what to build, and the cast must name that same
		// type. A null result passes through the cast as null.
		return (AtAuctionUserginfoReDomain) htmlIBaseService.senReObject(postParamMap,AtAuctionUserginfoReDomain.class);
	}

	public HtmlJsonReBean deleteatAuctionUserginfo(Integer auctionUserginfoId) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.deleteatAuctionUserginfo");
		postParamMap.putParam("auctionUserginfoId", auctionUserginfoId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * The query map is forwarded whole as JSON, so paging and filter keys are whatever the caller
	 * put into it.
	 */
	public SupQueryResult<AtAuctionUserginfoReDomain> queryatAuctionUserginfoPage(Map<String, Object> map) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.queryatAuctionUserginfoPage");
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(postParamMap,AtAuctionUserginfoReDomain.class);
	}

	public AtAuctionUserginfoReDomain getatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.getatAuctionUserginfoByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("auctionUserginfoCode", auctionUserginfoCode);
		return (AtAuctionUserginfoReDomain) htmlIBaseService.senReObject(postParamMap,AtAuctionUserginfoReDomain.class);
	}

	/**
	 * The list is serialized into one JSON parameter, so the whole batch goes out in one request.
	 */
	public HtmlJsonReBean saveatAuctionUserginfoBatch(List<AtAuctionUserginfoDomain> atAuctionUserginfoDomainList) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.saveatAuctionUserginfoBatch");
		postParamMap.putParamToJson("atAuctionUserginfoDomainList", atAuctionUserginfoDomainList);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Save and update send the same parameter name and shape and differ only in the API code they
	 * name.
	 */
	public HtmlJsonReBean saveatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.saveatAuctionUserginfo");
		postParamMap.putParamToJson("atAuctionUserginfoDomain", atAuctionUserginfoDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean updateatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionUserginfo.updateatAuctionUserginfo");
		postParamMap.putParamToJson("atAuctionUserginfoDomain", atAuctionUserginfoDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
