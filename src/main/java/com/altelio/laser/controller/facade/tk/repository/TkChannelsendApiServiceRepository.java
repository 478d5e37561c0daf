/*
 * Relays create, read, update, delete, state-change and paged-query requests for channel send API
 * records to a remote service, with no logic beyond packing arguments. Each method builds a fresh
 * PostParamMap whose route string, task.channelsendApi plus the operation, names the call. It puts
 * its arguments in and passes the map to the htmlIBaseService field inherited from SupperFacade.
 * Writes return the HtmlJsonReBean from sendMesReBean, single reads cast what senReObject returns,
 * and the paged query returns the SupQueryResult from sendReSupObject. The class declares no
 * fields, and no method relies on another having run first.
 */
package com.altelio.laser.controller.facade.tk.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

	/**
      * 类描述：
            数据服务：tsg.tk,TkChannelsendApiService
      *  本类可以写对：TkChannelsendApi（渠道接口服务表）数据表的服务方法
      */
    @Repository
    public class TkChannelsendApiServiceRepository extends SupperFacade {
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendApiService
		 * 删除：TkChannelsendApi（渠道接口服务表）
		 * 		 *
		 * @param channelsendApiId：主键id
		 * @return 操作结果
		 */
	public HtmlJsonReBean deleteChannelsendApi(Integer channelsendApiId){
			// The map is local to this call, so parameters from one request never carry into the
			// next; the route string alone selects which remote operation runs.
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.deleteChannelsendApi");
		   // The id is added unchecked, so a null id is handed to putParam as is.
		   pmap.putParam("channelsendApiId",channelsendApiId);
     // The reply bean is returned untouched; the caller, not this class, must read it to learn
     // whether the delete took effect.
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiService
	 * 修改状态：TkChannelsendApi（渠道接口服务表）
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendApiCode：编号
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码
	 *            auditerName：审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
			// This variant names the record by tenant code and record code together instead of by
			// numeric id.
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.updateChannelsendApiStateByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendApiCode",channelsendApiCode);
		   pmap.putParam("dataState",dataState);
		   // The prior state travels next to the new one; this method neither compares them nor
		   // reads the current record, so nothing here confirms the record is still in
		   // oldDataState.
		   pmap.putParam("oldDataState",oldDataState);
		   // The modifier and auditor fields go through putParamToJson rather than putParam,
		   // unlike the scalar keys above; a null or empty map is passed on without a check.
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendApiService
		 * 修改信息：TkChannelsendApi（渠道接口服务表）
		 * 		 *
		 * @param tkChannelsendApiDomain：实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean updateChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.updateChannelsendApi");
		   // The whole entity is sent under a single key, so the request carries whatever the
		   // caller set; nothing is merged from the stored record here first.
		   pmap.putParamToJson("tkChannelsendApiDomain",tkChannelsendApiDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiService
	 * 删除：TkChannelsendApi（渠道接口服务表）
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendApiCode：编号
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.deleteChannelsendApiByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendApiCode",channelsendApiCode);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiService
	 * 获取实体：TkChannelsendApi（渠道接口服务表）
	 * 获取信息：可根据主键类获取信息
	 * 		 *
	 * @param channelsendApiId：主键id：
	 * @return 操作结果
	 */
	public TkChannelsendApiReDomain getChannelsendApi(Integer channelsendApiId){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.getChannelsendApi");
		   pmap.putParam("channelsendApiId",channelsendApiId);
     // The cast narrows senReObject's result to the reply domain type; a null result passes the
     // cast and reaches the caller as null, while an object of another class would throw
     // ClassCastException.
     return (TkChannelsendApiReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendApiReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiService
	 * 修改状态：TkChannelsendApi（渠道接口服务表）
	 * 		 *
	 * @param channelsendApiId：主键id
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回 10：自定义
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码 auditerName：
	 *            审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendApiState(Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.updateChannelsendApiState");
		   pmap.putParam("channelsendApiId",channelsendApiId);
		   pmap.putParam("dataState",dataState);
		   pmap.putParam("oldDataState",oldDataState);
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiService
	 * 查询：TkChannelsendApi（渠道接口服务表） 分页
	 * 		 *
	 * @return SupQueryResult<TkChannelsendApiReDomain>    获取数据实体：TkChannelsendApi（渠道接口服务表）
	 */
	public  SupQueryResult<TkChannelsendApiReDomain> queryChannelsendApiPage(Map<String, Object> map){
		    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.queryChannelsendApiPage");
		    // The caller's map is sent whole under the key map; this class adds no defaults, so
		    // any paging or filter settings come only from the caller.
		    pmap.putParamToJson("map",map);
     return htmlIBaseService.sendReSupObject(pmap, TkChannelsendApiReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendApiService
	 * 获取实体：TkChannelsendApi（渠道接口服务表）
	 * 获取信息：可根据编码类获取信息
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendApiCode：编号
	 * @return 操作结果
	 */
	public TkChannelsendApiReDomain getChannelsendApiByCode(String tenantCode,String channelsendApiCode){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.getChannelsendApiByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendApiCode",channelsendApiCode);
     return (TkChannelsendApiReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendApiReDomain.class);
	}
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendApiService
		 * 增加：TkChannelsendApi（渠道接口服务表）
		 * 可根据TkChannelsendApi实体信息增加
		 * 		 *
		 * @param tkChannelsendApiDomain:实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean saveChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.saveChannelsendApi");
		   // The new entity goes out packed with putParamToJson under tkChannelsendApiDomain; this
		   // method generates no id or code itself.
		   pmap.putParamToJson("tkChannelsendApiDomain",tkChannelsendApiDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
         /**
         * 类描述：
                     数据服务：tsg.tk,TkChannelsendApiService
	        * 批量保存：TkChannelsendApi（渠道接口服务表）
	        * 可根据TkChannelsendApi实体信息批量保存，数组
	        * 		 *
         * @param  tkChannelsendApiDomainList:实体类
         * @return 操作结果
         */
    public HtmlJsonReBean saveChannelsendApiBatch(List<TkChannelsendApiDomain> tkChannelsendApiDomainList){
    		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsendApi.saveChannelsendApiBatch");
    		// The whole list is one parameter, so the batch leaves as a single request rather than
    		// one per element; an empty or null list is still sent.
    		pmap.putParamToJson("tkChannelsendApiDomainList", tkChannelsendApiDomainList);
     return htmlIBaseService.sendMesReBean(pmap);
    }
    }
