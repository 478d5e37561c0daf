/*
 * Forwards auction win operations, plus two contract page queries, to remote services through the
 * htmlIBaseService inherited from SupperFacade. Every method builds a PostParamMap named by a
 * dotted API code and adds ids and codes with putParam. Domain objects, lists and query maps are
 * added with putParamToJson. The send call depends on the result: sendMesReBean for writes,
 * senReObject plus a cast for single values, and sendReSupObject for pages. The two contract
 * queries use oc.contract codes and return OcContract types, so they reach a different API group
 * than the ats.atAuctionWin methods beside them.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionWinDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionWinReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AtsAuctionWinServiceRepository extends SupperFacade {

	/**
	 * Update and save send the same atAuctionWinDomain JSON parameter and differ only in the API
	 * code.
	 */
	public HtmlJsonReBean updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.updateatAuctionWin");
		postParamMap.putParamToJson("atAuctionWinDomain", atAuctionWinDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public AtAuctionWinReDomain getatAuctionWin(Integer auctionWinId) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.getatAuctionWin");
		postParamMap.putParam("auctionWinId", auctionWinId);
		return (AtAuctionWinReDomain) htmlIBaseService.senReObject(postParamMap,AtAuctionWinReDomain.class);
	}

	/**
	 * The list is serialized into one JSON parameter, so the whole batch goes out in a single
	 * request.
	 */
	public HtmlJsonReBean saveatAuctionWinBatch(List<AtAuctionWinDomain> atAuctionWinDomainList) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.saveatAuctionWinBatch");
		postParamMap.putParamToJson("atAuctionWinDomainList", atAuctionWinDomainList);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * State change keyed by tenantCode and auctionWinCode. The dataState and oldDataState values
	 * go as plain parameters, and the map goes as JSON.
	 */
	public HtmlJsonReBean updateatAuctionWinStateByCode(String tenantCode, String auctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.updateatAuctionWinStateByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("auctionWinCode", auctionWinCode);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteatAuctionWinByCode(String tenantCode, String auctionWinCode) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.deleteatAuctionWinByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("auctionWinCode", auctionWinCode);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.saveatAuctionWin");
		postParamMap.putParamToJson("atAuctionWinDomain", atAuctionWinDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteatAuctionWin(Integer auctionWinId) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.deleteatAuctionWin");
		postParamMap.putParam("auctionWinId", auctionWinId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public SupQueryResult<AtAuctionWinReDomain> queryatAuctionWinPage(Map<String, Object> map) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.queryatAuctionWinPage");
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(postParamMap,AtAuctionWinReDomain.class);
	}

	/**
	 * Id-keyed form of updateatAuctionWinStateByCode. Only auctionWinId names the record, and no
	 * tenantCode is sent.
	 */
	public HtmlJsonReBean updateatAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.updateatAuctionWinState");
		postParamMap.putParam("auctionWinId", auctionWinId);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	 * Code-keyed lookup. A null from senReObject passes through the cast as null.
	 */
	public AtAuctionWinReDomain getatAuctionWinByCode( String tenantCode, String auctionWinCode ){
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.getatAuctionWinByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("auctionWinCode", auctionWinCode);
		return (AtAuctionWinReDomain) htmlIBaseService.senReObject(postParamMap,AtAuctionWinReDomain.class);
	}
    /**
     * Only the API code and the result class point this at contracts. The map is forwarded whole
     * as JSON, with filters and paging chosen by the caller.
     */
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("oc.contract.queryContractPageReDomain");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(postParamMap, OcContractReDomain.class);
    }

    /**
     * Shares the oc.contract prefix with queryContractPageReDomain, but its page elements are
     * typed as OcContractGoodsReDomain.
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("oc.contract.queryContractGoodsPage");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(postParamMap, OcContractGoodsReDomain.class);
    }
    /**
     * Unlike queryatAuctionPriceCount, this count sends the whole map as JSON, so no particular
     * key has to be present before the call.
     */
    public int countAtAuctionWin(Map<String, Object> map){
		PostParamMap postParamMap=new PostParamMap("ats.atAuctionWin.countAtAuctionWin");
		postParamMap.putParamToJson("map", map);
		// The result is cast to Integer and then unboxed to int, so a null from senReObject throws
		// NullPointerException here instead of reaching the caller.
		return (Integer) htmlIBaseService.senReObject(postParamMap,int.class);
	}
}
