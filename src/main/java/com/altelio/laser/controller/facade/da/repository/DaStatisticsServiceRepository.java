/*
 * Forwards statistics-record operations to a back-end service through the inherited
 * htmlIBaseService. Every job string starts with "da.statistics.". Plain ids, codes and states are
 * added with putParam, and domains, lists and maps with putParamToJson. Reads come back as
 * DaStatisticsReDomain or a SupQueryResult page of it, and writes as HtmlJsonReBean. Calls are
 * independent and share no state.
 */
package com.altelio.laser.controller.facade.da.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaStatisticsDomain;
import com.altelio.laser.controller.facade.da.domain.DaStatisticsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DaStatisticsServiceRepository extends SupperFacade
{


    /**
     * Reads one record by id. senReObject builds the reply as the class passed in, and the cast
     * must agree with that class.
     */
    public DaStatisticsReDomain getStatistics(Integer statisticsId){
    	String job = "da.statistics.getStatistics";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("statisticsId", statisticsId);
		return (DaStatisticsReDomain)this.htmlIBaseService.senReObject(pmap,DaStatisticsReDomain.class);
	}

	/**
	 * The id, new state and old state are plain parameters, and the map adds further fields as
	 * JSON. For example, (7, 1, 0, map) sends statisticsId 7 with dataState 1 and oldDataState 0.
	 */
	public HtmlJsonReBean updateStatisticsState(Integer statisticsId,Integer dataState,Integer oldDataState,Map<String, Object> map){
		String job = "da.statistics.updateStatisticsState";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("statisticsId", statisticsId);
    	pmap.putParam("dataState", dataState);
    	pmap.putParam("oldDataState", oldDataState);
    	pmap.putParamToJson("map", map);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Identifies the record by tenant and code instead of by id, and otherwise sends the same
	 * state fields.
	 */
	public HtmlJsonReBean updateStatisticsStateByCode(String tenantCode,String statisticsCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		String job = "da.statistics.updateStatisticsStateByCode";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("tenantCode", tenantCode);
    	pmap.putParam("statisticsCode", statisticsCode);
    	pmap.putParam("dataState", dataState);
    	pmap.putParam("oldDataState", oldDataState);
    	pmap.putParamToJson("map", map);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	public DaStatisticsReDomain getStatisticsByCode(String tenantCode,String statisticsCode){
		String job = "da.statistics.getStatisticsByCode";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("tenantCode", tenantCode);
    	pmap.putParam("statisticsCode", statisticsCode);
		return (DaStatisticsReDomain)this.htmlIBaseService.senReObject(pmap,DaStatisticsReDomain.class);
	}

	/**
	 * Deletes by tenant and code. Nothing is looked up before sending.
	 */
	public HtmlJsonReBean deleteStatisticsByCode(String tenantCode,String statisticsCode){
		String job = "da.statistics.deleteStatisticsByCode";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("tenantCode", tenantCode);
    	pmap.putParam("statisticsCode", statisticsCode);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The list is serialized as one JSON parameter, and empty or null input is not checked here.
	 */
	public HtmlJsonReBean saveStatisticsBatch(List<DaStatisticsDomain> daStatisticsDomainList){
		String job = "da.statistics.saveStatisticsBatch";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("daStatisticsDomainList", daStatisticsDomainList);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateStatistics(DaStatisticsDomain daStatisticsDomain){
		String job = "da.statistics.updateStatistics";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("daStatisticsDomain", daStatisticsDomain);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The caller's map is the only query input. The unchecked cast relies on the reply matching
	 * DaStatisticsReDomain.
	 */
	public SupQueryResult<DaStatisticsReDomain> queryStatisticsPage(Map<String, Object> map){
		String job = "da.statistics.queryStatisticsPage";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("map", map);
		return (SupQueryResult<DaStatisticsReDomain>)this.htmlIBaseService.sendReSupObject(pmap, DaStatisticsReDomain.class);
	}

	public HtmlJsonReBean deleteStatistics(Integer statisticsId){
		String job = "da.statistics.deleteStatistics";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParam("statisticsId", statisticsId);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Uses the same key as updateStatistics, so only the job string tells a save from an update.
	 */
	public HtmlJsonReBean saveStatistics(DaStatisticsDomain daStatisticsDomain){
		String job = "da.statistics.saveStatistics";
    	PostParamMap<String, Object> pmap = new PostParamMap(job);
    	pmap.putParamToJson("daStatisticsDomain", daStatisticsDomain);
		return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
	}

}
