/*
 * Forwards create, read, update, delete and paged-query requests for channel task send list
 * records and their bak copies to a remote service, and holds no data of its own. Each method
 * builds a fresh PostParamMap whose operation key is task.channelsendlist followed by the method's
 * own name, fills it with its arguments and hands it to htmlIBaseService, which is inherited from
 * SupperFacade. Scalar ids, tenant codes, record codes and states go in through putParam, while
 * domain objects, lists and filter maps go in through putParamToJson. The return type decides the
 * send call: sendMesReBean for status replies, senReObject for a single record, sendReSupObject
 * for a page. No method calls another, and the only shared state is the inherited service
 * reference.
 */
package com.altelio.laser.controller.facade.tk.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendlistDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendlistReDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendlistbakDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendlistbakReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring repository bean that other components inject to reach these operations. Renaming a Java
 * method here leaves its request unchanged, because each operation key is a string literal and not
 * derived from the method name.
 */
@Repository
public class TkChannelsendlistServiceRepository extends SupperFacade {

	/**
	 * 批量新增渠道任务发送明细
	 *
	 * @param tkChannelsendlistDomainList
	 */
	public HtmlJsonReBean saveChannelsendlistBatch(List<TkChannelsendlistDomain> tkChannelsendlistDomainList) {
		// The whole list goes under the single key tkChannelsendlistDomainList, so a batch of 50
		// records becomes one request rather than 50.
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.saveChannelsendlistBatch");
		pmap.putParamToJson("tkChannelsendlistDomainList", tkChannelsendlistDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 渠道任务发送明细修改
	 *
	 * @param channelsendlistId 渠道任务发送清单ID
	 * @param dataState         状态
	 * @param oldDataState      旧状态
	 * @param map
	 */
	public HtmlJsonReBean updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Targets one record by its numeric id, whereas updateChannelsendlistStateByCode targets
		// the record by tenant code plus record code.
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.updateChannelsendlistState");
		pmap.putParam("channelsendlistId", channelsendlistId);
		pmap.putParam("dataState", dataState);
		// Both the new state and the old state it replaces are sent; for example, moving a record
		// from 0 to 1 passes dataState=1 and oldDataState=0.
		pmap.putParam("oldDataState", oldDataState);
		// The extra map goes in through putParamToJson, unlike the scalar parameters above, and is
		// sent under the key map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新任务发送明细，状态
	 *
	 * @param tenantCode           交互TENANTCODE
	 * @param channelsendlistCode 渠道任务发送清单CODE
	 * @param dataState            状态
	 * @param oldDataState         状态
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.updateChannelsendlistStateByCode");
		// The tenantCode and channelsendlistCode pair takes the place of the numeric id used by
		// updateChannelsendlistState; the state and map parameters are sent the same way.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelsendlistCode", channelsendlistCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 渠道任务发送明细查询
	 *
	 * @param channelsendlistId 渠道任务发送清单ID
	 */
	public TkChannelsendlistReDomain getChannelsendlist(Integer channelsendlistId) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.getChannelsendlist");
		pmap.putParam("channelsendlistId", channelsendlistId);
		// The target class is passed so that senReObject can produce a TkChannelsendlistReDomain,
		// and the cast throws ClassCastException if some other type comes back.
		return (TkChannelsendlistReDomain) htmlIBaseService.senReObject(pmap, TkChannelsendlistReDomain.class);
	}

	/**
	 * 渠道任务发送明细删除
	 *
	 * @param channelsendlistId 渠道任务发送清单ID
	 */
	public HtmlJsonReBean deleteChannelsendlist(Integer channelsendlistId) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.deleteChannelsendlist");
		// Deletes by id; deleteChannelsendlistByCode at the end of the class deletes by tenant
		// code and record code instead.
		pmap.putParam("channelsendlistId", channelsendlistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 明细列表查询
	 *
	 * @param map
	 */
	public SupQueryResult<TkChannelsendlistReDomain> queryChannelsendlistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.queryChannelsendlistPage");
		// Paging and filter criteria travel inside the map, and sendReSupObject returns a
		// SupQueryResult whose rows are read as TkChannelsendlistReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, TkChannelsendlistReDomain.class);
	}

	/**
	 * 保存明细表
	 *
	 * @param tkChannelsendlistDomain
	 */
	public HtmlJsonReBean saveChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.saveChannelsendlist");
		// Save and update send the whole domain object under the same key,
		// tkChannelsendlistDomain, and differ only in their operation key.
		pmap.putParamToJson("tkChannelsendlistDomain", tkChannelsendlistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新明细表
	 *
	 * @param tkChannelsendlistDomain
	 */
	public HtmlJsonReBean updateChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.updateChannelsendlist");
		// Same payload layout as saveChannelsendlist; only the operation key differs.
		pmap.putParamToJson("tkChannelsendlistDomain", tkChannelsendlistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 渠道任务发送明细bak表修改
	 *
	 * @param channelsendlistbakId ID
	 * @param dataState            状态
	 * @param oldDataState         旧状态
	 * @param map
	 */
	public HtmlJsonReBean updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.updateChannelsendlistbakState");
		// Bak counterpart of updateChannelsendlistState, with the same parameter layout except
		// that the id is sent under channelsendlistbakId.
		pmap.putParam("channelsendlistbakId", channelsendlistbakId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新任务发送明细bak，状态
	 *
	 * @param tenantCode           交互TENANTCODE
	 * @param channelsendlistCode 渠道任务发送清单CODE
	 * @param dataState            状态
	 * @param oldDataState         状态
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.updateChannelsendlistbakStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		// The code is sent under channelsendlistCode, the same parameter name the non-bak variant
		// uses, and not under a bak-specific name.
		pmap.putParam("channelsendlistCode", channelsendlistCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 渠道任务发送明细获取按code
	 *
	 * @param tenantCode          交互TENANTCODE
	 * @param channelsendlistCode 渠道任务发送清单CODE
	 * @return
	 */
	public TkChannelsendlistReDomain getChannelsendlistByCode(String tenantCode, String channelsendlistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.getChannelsendlistByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelsendlistCode", channelsendlistCode);
		// Reads a single record by tenant code and record code, and the cast behaves as in
		// getChannelsendlist.
		return (TkChannelsendlistReDomain) htmlIBaseService.senReObject(pmap, TkChannelsendlistReDomain.class);
	}

	/**
	 * 保存备份历史表
	 *
	 * @param tkChannelsendlistbakDomain
	 */
	public HtmlJsonReBean saveChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.saveChannelsendlistbak");
		// The bak object is sent under the key tkChannelsendlistbakDomain, which
		// updateChannelsendlistbak reuses.
		pmap.putParamToJson("tkChannelsendlistbakDomain", tkChannelsendlistbakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 批量新增渠道任务发送明细备份
	 *
	 * @param tkChannelsendlistbakDomainList
	 */
	public HtmlJsonReBean saveChannelsendlistbakBatch(List<TkChannelsendlistbakDomain> tkChannelsendlistbakDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.saveChannelsendlistbakBatch");
		// As with saveChannelsendlistBatch, the whole list goes out as one parameter in one
		// request.
		pmap.putParamToJson("tkChannelsendlistbakDomainList", tkChannelsendlistbakDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 渠道任务发送明细备份查询
	 *
	 * @param channelsendlistbakId 渠道任务发送清单ID
	 */
	public TkChannelsendlistbakReDomain getChannelsendlistbak(Integer channelsendlistbakId) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.getChannelsendlistbak");
		pmap.putParam("channelsendlistbakId", channelsendlistbakId);
		// Looks up by bak id and reads the reply as TkChannelsendlistbakReDomain.
		return (TkChannelsendlistbakReDomain) htmlIBaseService.senReObject(pmap, TkChannelsendlistbakReDomain.class);
	}

	/**
	 * 渠道任务发送明细备份删除
	 *
	 * @param channelsendlistbakId 渠道任务发送清单ID
	 */
	public HtmlJsonReBean deleteChannelsendlistbak(Integer channelsendlistbakId) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.deleteChannelsendlistbak");
		pmap.putParam("channelsendlistbakId", channelsendlistbakId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 明细列表查询
	 *
	 * @param map
	 */
	public SupQueryResult<TkChannelsendlistbakReDomain> queryChannelsendlistbakPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.queryChannelsendlistbakPage");
		pmap.putParamToJson("map", map);
		// Uses the same paging call as queryChannelsendlistPage, but the rows are read as
		// TkChannelsendlistbakReDomain.
		return htmlIBaseService.sendReSupObject(pmap, TkChannelsendlistbakReDomain.class);
	}

	/**
	 * 渠道任务发送明细备份获取按code
	 *
	 * @param tenantCode          交互TENANTCODE
	 * @param channelsendlistCode 渠道任务发送清单CODE
	 * @return
	 */
	public TkChannelsendlistbakReDomain getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.getChannelsendlistbakByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelsendlistCode", channelsendlistCode);
		// Same tenant code plus record code lookup as getChannelsendlistByCode, but against the
		// bak operation and bak result class.
		return (TkChannelsendlistbakReDomain) htmlIBaseService.senReObject(pmap, TkChannelsendlistbakReDomain.class);
	}

	/**
	 * 渠道任务发送明细备份删除,根据编码
	 *
	 * @param tenantCode          交互TENANTCODE
	 * @param channelsendlistCode 渠道任务发送清单CODE
	 * @return
	 */
	public HtmlJsonReBean deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.deleteChannelsendlistbakByCode");
		// Deletes a bak record by tenant code and record code rather than by channelsendlistbakId.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelsendlistCode", channelsendlistCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新备份历史表
	 *
	 * @param tkChannelsendlistbakDomain
	 */
	public HtmlJsonReBean updateChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.updateChannelsendlistbak");
		// Sends the same payload key as saveChannelsendlistbak; only the operation key differs.
		pmap.putParamToJson("tkChannelsendlistbakDomain", tkChannelsendlistbakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 渠道任务发送明细删除,根据编码
	 *
	 * @param tenantCode          交互TENANTCODE
	 * @param channelsendlistCode 渠道任务发送清单CODE
	 * @return
	 */
	public HtmlJsonReBean deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("task.channelsendlist.deleteChannelsendlistByCode");
		// Deletes a non-bak record by code, matching deleteChannelsendlistbakByCode in its
		// parameter names.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelsendlistCode", channelsendlistCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
