/*
 * Passes channel send API configuration records between callers and a remote service: save, batch
 * save, update, state change by id or code, get by id or code, delete by id or code, and a paged
 * query. Every method has one shape: it builds a new PostParamMap routed as
 * task.channelsendApiconf plus the operation, adds its arguments, and makes one call on the
 * htmlIBaseService field from SupperFacade. Replies are an HtmlJsonReBean for writes, a cast
 * TkChannelsendApiconfReDomain for single reads and a SupQueryResult for the paged query. No
 * fields are declared here, and no call depends on an earlier one.
 */
package com.altelio.laser.controller.facade.tk.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiconfDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiconfReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

	/**
 * 类描述：
             数据服务：tsg.tk,TkChannelsendApiconfService
      *  本类可以写对：TkChannelsendApiconf（渠道接口服务配置表）数据表的服务方法
      */
    @Repository
    public class TkChannelsendApiconfServiceRepository extends SupperFacade {
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendApiconfService
		 * 修改信息：TkChannelsendApiconf（渠道接口服务配置表）
		 * 		 *
		 * @param tkChannelsendApiconfDomain：实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean updateChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.updateChannelsendApiconf");
		   // The entity is packed with putParamToJson under tkChannelsendApiconfDomain; nothing is
		   // read from the stored record first, so the request holds exactly what the caller
		   // filled in.
		   pmap.putParamToJson("tkChannelsendApiconfDomain",tkChannelsendApiconfDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 获取实体：TkChannelsendApiconf（渠道接口服务配置表）
	 * 获取信息：可根据编码类获取信息
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendApiconfCode：编号
	 * @return 操作结果
	 */
	public TkChannelsendApiconfReDomain getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.getChannelsendApiconfByCode");
		   // Tenant code and config code are both sent; neither is checked for null or empty here.
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendApiconfCode",channelsendApiconfCode);
     // The explicit cast narrows senReObject's result; a null result reaches the caller as null,
     // and an object of another class would throw ClassCastException.
     return (TkChannelsendApiconfReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendApiconfReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 删除：TkChannelsendApiconf（渠道接口服务配置表）
	 * 		 *
	 * @param channelsendApiconfId：主键id
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsendApiconf(Integer channelsendApiconfId){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.deleteChannelsendApiconf");
		   // The id is added without a check, so a null id is forwarded to putParam unchanged.
		   pmap.putParam("channelsendApiconfId",channelsendApiconfId);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendApiconfService
		 * 增加：TkChannelsendApiconf（渠道接口服务配置表）
		 * 可根据TkChannelsendApiconf实体信息增加
		 * 		 *
		 * @param tkChannelsendApiconfDomain:实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean saveChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.saveChannelsendApiconf");
		   pmap.putParamToJson("tkChannelsendApiconfDomain",tkChannelsendApiconfDomain);
     // The reply bean is returned as is; the caller has to read it to learn whether the insert
     // succeeded.
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 修改状态：TkChannelsendApiconf（渠道接口服务配置表）
	 * 		 *
	 * @param channelsendApiconfId：主键id
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回 10：自定义
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码 auditerName：
	 *            审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.updateChannelsendApiconfState");
		   pmap.putParam("channelsendApiconfId",channelsendApiconfId);
		   pmap.putParam("dataState",dataState);
		   // Both the target state and the prior state are sent, but nothing here compares them or
		   // reads the current record, so the call does not itself confirm the record is in
		   // oldDataState.
		   pmap.putParam("oldDataState",oldDataState);
		   // The audit and modifier map goes through putParamToJson, unlike the scalar keys; a
		   // null or empty map is passed without a check.
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 获取实体：TkChannelsendApiconf（渠道接口服务配置表）
	 * 获取信息：可根据主键类获取信息
	 * 		 *
	 * @param channelsendApiconfId：主键id：
	 * @return 操作结果
	 */
	public TkChannelsendApiconfReDomain getChannelsendApiconf(Integer channelsendApiconfId){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.getChannelsendApiconf");
		   pmap.putParam("channelsendApiconfId",channelsendApiconfId);
     // Same cast as getChannelsendApiconfByCode: a null result passes through and a wrong type
     // throws.
     return (TkChannelsendApiconfReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendApiconfReDomain.class);
	}
         /**
         * 类描述：
                     数据服务：tsg.tk,TkChannelsendApiconfService
	        * 批量保存：TkChannelsendApiconf（渠道接口服务配置表）
	        * 可根据TkChannelsendApiconf实体信息批量保存，数组
	        * 		 *
         * @param  tkChannelsendApiconfDomainList:实体类
         * @return 操作结果
         */
    public HtmlJsonReBean saveChannelsendApiconfBatch(List<TkChannelsendApiconfDomain> tkChannelsendApiconfDomainList){
    		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.saveChannelsendApiconfBatch");
    		// The list goes as one parameter, so the batch is one request, not one per element; an
    		// empty list is still sent.
    		pmap.putParamToJson("tkChannelsendApiconfDomainList", tkChannelsendApiconfDomainList);
     return htmlIBaseService.sendMesReBean(pmap);
    }
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 查询：TkChannelsendApiconf（渠道接口服务配置表） 分页
	 * 		 *
	 * @return SupQueryResult<TkChannelsendApiconfReDomain>    获取数据实体：TkChannelsendApiconf（渠道接口服务配置表）
	 */
	public  SupQueryResult<TkChannelsendApiconfReDomain> queryChannelsendApiconfPage(Map<String, Object> map){
		    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.queryChannelsendApiconfPage");
		    // The caller's map is forwarded whole under the key map with no defaults added, so any
		    // paging or filter settings come only from the caller.
		    pmap.putParamToJson("map",map);
     // The element class is passed, and the returned SupQueryResult is typed without a written
     // cast, unlike the single-record reads.
     return htmlIBaseService.sendReSupObject(pmap, TkChannelsendApiconfReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 删除：TkChannelsendApiconf（渠道接口服务配置表）
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendApiconfCode：编号
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.deleteChannelsendApiconfByCode");
		   // As with the by-code read, the tenant code travels with the record code; neither is
		   // checked for null here.
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendApiconfCode",channelsendApiconfCode);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiconfService
	 * 修改状态：TkChannelsendApiconf（渠道接口服务配置表）
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendApiconfCode：编号
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码
	 *            auditerName：审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApiconf.updateChannelsendApiconfStateByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendApiconfCode",channelsendApiconfCode);
		   pmap.putParam("dataState",dataState);
		   // New and prior states go in as given; no range check holds dataState to the documented
		   // values.
		   pmap.putParam("oldDataState",oldDataState);
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
    }
