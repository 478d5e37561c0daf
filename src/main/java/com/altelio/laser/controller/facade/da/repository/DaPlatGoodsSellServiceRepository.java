/*
 * Forwards platform goods-sell operations to a back-end service through the inherited
 * htmlIBaseService. Each method names a job string, packs plain arguments with putParam and
 * objects, lists or maps with putParamToJson, then casts the reply. Writes return an
 * HtmlJsonReBean, single reads a DaPlatGoodsSellReDomain, and the page query a SupQueryResult of
 * that type. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.da.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaPlatGoodsSellDomain;
import com.altelio.laser.controller.facade.da.domain.DaPlatGoodsSellReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DaPlatGoodsSellServiceRepository extends SupperFacade
{


    /**
     * The whole domain goes as one JSON parameter, and the reply is returned as the service gives
     * it.
     */
    public HtmlJsonReBean updatePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain) {
    	String job = "da.daplatgoodssell.updatePlatGoodsSell";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("daPlatGoodsSellDomain", daPlatGoodsSellDomain);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

    /**
     * The filter map is serialized under "map". The element class lets sendReSupObject build typed
     * rows, but the generic cast is unchecked.
     */
    public SupQueryResult<DaPlatGoodsSellReDomain> queryPlatGoodsSellPage(Map<String, Object> map){
    	String job = "da.daplatgoodssell.queryPlatGoodsSellPage";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("map", map);
		return (SupQueryResult<DaPlatGoodsSellReDomain>)this.htmlIBaseService.sendReSupObject(pmap, DaPlatGoodsSellReDomain.class);
	}

	/**
	 * The code goes under the key "PlatGoodsSellCode", with a capital P, in this method and in the
	 * other code-based methods of this class.
	 */
	public DaPlatGoodsSellReDomain getPlatGoodsSellByCode(String tenantCode,String PlatGoodsSellCode){
		String job = "da.daplatgoodssell.getPlatGoodsSellByCode";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("tenantCode", tenantCode);
    	pmap.putParam("PlatGoodsSellCode", PlatGoodsSellCode);
		return (DaPlatGoodsSellReDomain)this.htmlIBaseService.senReObject(pmap,DaPlatGoodsSellReDomain.class);
	}

	/**
	 * Deletes by tenant and code without fetching the record first.
	 */
	public HtmlJsonReBean deletePlatGoodsSellByCode(String tenantCode,String PlatGoodsSellCode){
		String job = "da.daplatgoodssell.deletePlatGoodsSellByCode";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("tenantCode", tenantCode);
    	pmap.putParam("PlatGoodsSellCode", PlatGoodsSellCode);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean savePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain){
		String job = "da.daplatgoodssell.savePlatGoodsSell";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("daPlatGoodsSellDomain", daPlatGoodsSellDomain);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

    /**
     * The id-based read. Its key, "platGoodsSellId", starts with a lower-case letter, unlike the
     * code key.
     */
    public DaPlatGoodsSellReDomain getPlatGoodsSell(Integer platGoodsSellId){
    	String job = "da.daplatgoodssell.getPlatGoodsSell";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("platGoodsSellId", platGoodsSellId);
		return (DaPlatGoodsSellReDomain)this.htmlIBaseService.senReObject(pmap,DaPlatGoodsSellReDomain.class);
	}

	/**
	 * The list is serialized whole. A null or empty list is not checked here.
	 */
	public HtmlJsonReBean savePlatGoodsSellBatch(List<DaPlatGoodsSellDomain> daPlatGoodsSellDomainList){
		String job = "da.daplatgoodssell.savePlatGoodsSellBatch";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("daPlatGoodsSellDomainList", daPlatGoodsSellDomainList);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

    /**
     * Sends the new and old data states side by side, with the map as extra JSON fields.
     */
    public HtmlJsonReBean updatePlatGoodsSellState(Integer platGoodsSellId,Integer dataState,Integer oldDataState,Map<String, Object> map){
    	String job = "da.daplatgoodssell.updatePlatGoodsSellState";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("platGoodsSellId", platGoodsSellId);
    	pmap.putParam("dataState", dataState);
    	pmap.putParam("oldDataState", oldDataState);
    	pmap.putParamToJson("map", map);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

    public HtmlJsonReBean deletePlatGoodsSell(Integer platGoodsSellId){
    	String job = "da.daplatgoodssell.deletePlatGoodsSell";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("platGoodsSellId", platGoodsSellId);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Same as updatePlatGoodsSellState, but the record is found by tenant and code instead of by
	 * id.
	 */
	public HtmlJsonReBean updatePlatGoodsSellStateByCode(String tenantCode,String PlatGoodsSellCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		String job = "da.daplatgoodssell.updatePlatGoodsSellStateByCode";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("tenantCode", tenantCode);
    	pmap.putParam("PlatGoodsSellCode", PlatGoodsSellCode);
    	pmap.putParam("dataState", dataState);
    	pmap.putParam("oldDataState", oldDataState);
    	pmap.putParamToJson("map", map);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

}
