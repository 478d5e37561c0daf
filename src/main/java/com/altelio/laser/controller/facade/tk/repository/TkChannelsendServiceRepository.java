/*
 * Relays requests for two record families, channel send records and their backup copies, to a
 * remote service under the shared route prefix task.channelsend. Each method builds a new
 * PostParamMap whose route names the operation and adds its arguments. It then calls the
 * htmlIBaseService field inherited from SupperFacade: sendMesReBean for writes, senReObject with a
 * cast for single reads, and sendReSupObject for paged queries. The two families differ only in
 * route suffix and key names, such as channelsendBakId against channelsendId, so moving a method
 * from one family to the other means changing both the route and the keys. The class declares no
 * fields and imposes no call order.
 */
package com.altelio.laser.controller.facade.tk.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendBakDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendBakReDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

	/**
 * 类描述：
             数据服务：tsg.tk,TkChannelsendService
      *  本类可以写对：TkChannelsend、TkChannelsendBak 数据表的服务方法
      */
    @Repository
    public class TkChannelsendServiceRepository extends SupperFacade {
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendService
		 * 修改信息：TkChannelsendBak（渠道表服务版本备份）
		 * 		 *
		 * @param tkChannelsendBakDomain：实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean updateChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.updateChannelsendBak");
		   // The backup entity is packed with putParamToJson under tkChannelsendBakDomain, so the
		   // update carries exactly what the caller set; nothing is merged from the stored backup
		   // here.
		   pmap.putParamToJson("tkChannelsendBakDomain",tkChannelsendBakDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendService
		 * 保存：TkChannelsendBak（渠道表服务版本备份）
		 * 可根据TkChannelsendBak实体信息保存
		 * 		 *
		 * @param tkChannelsendBakDomain:实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean saveChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.saveChannelsendBak");
		   // Saving a backup uses its own route, saveChannelsendBak, under the same
		   // task.channelsend prefix as the main records; the reply bean is returned unread.
		   pmap.putParamToJson("tkChannelsendBakDomain",tkChannelsendBakDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 修改状态：TkChannelsendBak（渠道表服务版本备份）
	 * 		 *
	 * @param channelsendBakId：主键id
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回 10：自定义
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码 auditerName：
	 *            审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendBakState(Integer channelsendBakId,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.updateChannelsendBakState");
		   pmap.putParam("channelsendBakId",channelsendBakId);
		   pmap.putParam("dataState",dataState);
		   // The prior state is sent beside the new one; this method neither compares them nor
		   // reads the backup first, so it does not itself confirm the record is in oldDataState.
		   pmap.putParam("oldDataState",oldDataState);
		   // The modifier and auditor fields ride in map via putParamToJson, while the id and
		   // states use putParam; a null map is passed on unchecked.
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 查询：TkChannelsend 分页
	 * 		 *
	 * @return SupQueryResult<TkChannelsendReDomain>    获取数据实体：TkChannelsend
	 */
	public  SupQueryResult<TkChannelsendReDomain> queryChannelsendPage(Map<String, Object> map){
		    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.queryChannelsendPage");
		    // The caller's map is sent whole under the key map; this class adds no defaults, so
		    // paging and filter settings come only from the caller.
		    pmap.putParamToJson("map",map);
     // Passing the element class TkChannelsendReDomain types the result, so no cast is written
     // here, unlike the single-record reads.
     return htmlIBaseService.sendReSupObject(pmap, TkChannelsendReDomain.class);
	}
         /**
         * 类描述：
                     数据服务：tsg.tk,TkChannelsendService
	        * 批量保存：TkChannelsendBak（渠道表服务版本备份）
	        * 可根据TkChannelsendBak实体信息批量保存，数组
	        * 		 *
         * @param  tkChannelsendBakDomainList:实体类
         * @return 操作结果
         */
    public HtmlJsonReBean saveChannelsendBakBatch(List<TkChannelsendBakDomain> tkChannelsendBakDomainList){
    		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.saveChannelsendBakBatch");
    		// The whole backup list is one parameter, so the batch goes out as a single request;
    		// an empty list is still sent.
    		pmap.putParamToJson("tkChannelsendBakDomainList", tkChannelsendBakDomainList);
     return htmlIBaseService.sendMesReBean(pmap);
    }
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 删除：TkChannelsend
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendCode：编号
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsendByCode(String tenantCode,String channelsendCode){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.deleteChannelsendByCode");
		   // The main record is picked by tenant code plus channel send code; neither is checked
		   // for null or empty before sending.
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendCode",channelsendCode);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 获取实体：TkChannelsendBak（渠道表服务版本备份）
	 * 获取信息：可根据主键类获取信息
	 * 		 *
	 * @param channelsendBakId：主键id：
	 * @return 操作结果
	 */
	public TkChannelsendBakReDomain getChannelsendBak(Integer channelsendBakId){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.getChannelsendBak");
		   pmap.putParam("channelsendBakId",channelsendBakId);
     // The cast narrows senReObject's result to the backup reply type; a null result passes the
     // cast as null, and an object of another class would throw ClassCastException.
     return (TkChannelsendBakReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendBakReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 删除：TkChannelsendBak（渠道表服务版本备份）
	 * 		 *
	 * @param channelsendBakId：主键id
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsendBak(Integer channelsendBakId){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.deleteChannelsendBak");
		   // The backup key is channelsendBakId, not channelsendId; deleteChannelsend further down
		   // uses the other key and route for the main record.
		   pmap.putParam("channelsendBakId",channelsendBakId);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 获取实体：TkChannelsendBak（渠道表服务版本备份）
	 * 获取信息：可根据编码类获取信息
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendBakCode：编号
	 * @return 操作结果
	 */
	public TkChannelsendBakReDomain getChannelsendBakByCode(String tenantCode,String channelsendBakCode){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.getChannelsendBakByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   // The backup code key is channelsendBakCode, distinct from the channelsendCode used by
		   // getChannelsendByCode.
		   pmap.putParam("channelsendBakCode",channelsendBakCode);
     return (TkChannelsendBakReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendBakReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 删除：TkChannelsendBak（渠道表服务版本备份）
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendBakCode：编号
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.deleteChannelsendBakByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   // Both codes are forwarded even if one is null; nothing here checks them.
		   pmap.putParam("channelsendBakCode",channelsendBakCode);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 查询：TkChannelsendBak（渠道表服务版本备份） 分页
	 * 		 *
	 * @return SupQueryResult<TkChannelsendBakReDomain>    获取数据实体：TkChannelsendBak（渠道表服务版本备份）
	 */
	public  SupQueryResult<TkChannelsendBakReDomain> queryChannelsendBakPage(Map<String, Object> map){
		    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.queryChannelsendBakPage");
		    // Backups have their own paged route and element class; the map is forwarded whole
		    // with no defaults added.
		    pmap.putParamToJson("map",map);
     return htmlIBaseService.sendReSupObject(pmap, TkChannelsendBakReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 获取实体：TkChannelsend
	 * 获取信息：可根据编码类获取信息
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendCode：编号
	 * @return 操作结果
	 */
	public TkChannelsendReDomain getChannelsendByCode(String tenantCode,String channelsendCode){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.getChannelsendByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendCode",channelsendCode);
     // Same cast rule as the backup reads: null passes through to the caller, and a reply of
     // another class throws ClassCastException.
     return (TkChannelsendReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendReDomain.class);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 修改状态：TkChannelsendBak（渠道表服务版本备份）
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendBakCode：编号
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回 10：自定义
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码 auditerName：
	 *            审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendBakStateByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.updateChannelsendBakStateByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   pmap.putParam("channelsendBakCode",channelsendBakCode);
		   pmap.putParam("dataState",dataState);
		   // Target and prior states go in as given, with no range check against the documented
		   // values and no comparison between them.
		   pmap.putParam("oldDataState",oldDataState);
		   // The audit and modifier map goes through putParamToJson while the codes and states use
		   // putParam.
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
     	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendService
		 * 保存：TkChannelsend
		 * 可根据TkChannelsend实体信息保存
		 * 		 *
		 * @param tkChannelsendDomain:实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean saveChannelsend(TkChannelsendDomain tkChannelsendDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.saveChannelsend");
		   // The new main record goes out under tkChannelsendDomain; this method generates no id
		   // or code and returns the reply bean unread.
		   pmap.putParamToJson("tkChannelsendDomain",tkChannelsendDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 获取实体：TkChannelsend
	 * 获取信息：可根据主键类获取信息
	 * 		 *
	 * @param channelsendId：主键id：
	 * @return 操作结果
	 */
	public TkChannelsendReDomain getChannelsend(Integer channelsendId){
		 PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.getChannelsend");
		   // The id is forwarded unchecked, so a null id reaches putParam as is.
		   pmap.putParam("channelsendId",channelsendId);
     // A null reply passes the cast as null; a reply of another class throws ClassCastException.
     return (TkChannelsendReDomain)htmlIBaseService.senReObject(pmap, TkChannelsendReDomain.class);
	}
         /**
         * 类描述：
                     数据服务：tsg.tk,TkChannelsendService
	        * 批量保存：TkChannelsend
	        * 可根据TkChannelsend实体信息批量保存，数组
	        * 		 *
         * @param  tkChannelsendDomainList:实体类
         * @return 操作结果
         */
    public HtmlJsonReBean saveChannelsendBatch(List<TkChannelsendDomain> tkChannelsendDomainList){
    		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.saveChannelsendBatch");
    		// One parameter holds the whole list, so the batch is a single request, not one per
    		// element.
    		pmap.putParamToJson("tkChannelsendDomainList", tkChannelsendDomainList);
     return htmlIBaseService.sendMesReBean(pmap);
    }
    	/**
		 * 类描述：
		             数据服务：tsg.tk,TkChannelsendService
		 * 修改信息：TkChannelsend
		 * 		 *
		 * @param tkChannelsendDomain：实体类
		 * @return 操作结果
		 */
	public HtmlJsonReBean updateChannelsend(TkChannelsendDomain tkChannelsendDomain){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.updateChannelsend");
		   // The entity is sent as the caller built it; nothing is read back or merged from the
		   // stored record before the update.
		   pmap.putParamToJson("tkChannelsendDomain",tkChannelsendDomain);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 修改状态：TkChannelsend
	 * 		 *
	 * @param channelsendId：主键id
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回 10：自定义
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码 auditerName：
	 *            审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendState(Integer channelsendId,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.updateChannelsendState");
		   pmap.putParam("channelsendId",channelsendId);
		   pmap.putParam("dataState",dataState);
		   // The prior state is sent next to the new one; nothing here compares them or reads the
		   // record first.
		   pmap.putParam("oldDataState",oldDataState);
		   // The modifier and auditor map is packed with putParamToJson; a null or empty map is
		   // forwarded unchecked.
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 修改状态：TkChannelsend
	 * 		 *
	 * @param tenantCode：租户码
	 * @param channelsendCode：编号
	 * @param dataState：数据状态 1：待审核 2：已审核 3：驳回
	 * @param oldDataState：原始数据状态
	 * @param map：map中键值对含义 lastModifiTime：最后修改时间 lastModifierId：最后修改人id lastModifierCode：
	 *            最后修改人码 lastModifierName：最后修改人名称 auditerId：审核人id auditerCode：审核人码
	 *            auditerName：审核人名称 auditDate：审核时间
	 * @return 操作结果
	 */
	public HtmlJsonReBean updateChannelsendStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.updateChannelsendStateByCode");
		   pmap.putParam("tenantCode",tenantCode);
		   // This variant selects the main record by tenant code and channel send code instead of
		   // channelsendId.
		   pmap.putParam("channelsendCode",channelsendCode);
		   pmap.putParam("dataState",dataState);
		   pmap.putParam("oldDataState",oldDataState);
		   // As in the id variant, both states and the audit map are forwarded without checks or
		   // comparison.
		   pmap.putParamToJson("map",map);
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 类描述：
	             数据服务：tsg.tk,TkChannelsendService
	 * 删除：TkChannelsend
	 * 		 *
	 * @param channelsendId：主键id
	 * @return 操作结果
	 */
	public HtmlJsonReBean deleteChannelsend(Integer channelsendId){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("task.channelsend.deleteChannelsend");
		   // The main record's id key is channelsendId, while the backup delete above uses
		   // channelsendBakId and its own route, so the two cannot be swapped without changing
		   // both.
		   pmap.putParam("channelsendId",channelsendId);
     // The reply bean is returned untouched; the caller must read it to learn whether the delete
     // took effect.
     return 	htmlIBaseService.sendMesReBean(pmap);
	}
    }
