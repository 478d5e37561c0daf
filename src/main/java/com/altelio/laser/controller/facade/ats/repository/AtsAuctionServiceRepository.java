/*
 * Forwards auction operations to a remote service by name. Each public method builds a fresh
 * PostParamMap, whose constructor string picks the remote operation, and attaches its arguments
 * under fixed string keys. It then hands the map to htmlIBaseService, which is inherited from
 * SupperFacade rather than declared here. Scalar ids, codes and states go in through putParam,
 * while domain objects, lists and query maps go in through putParamToJson. The service call used
 * decides the result: sendMesReBean for writes and the date lookup, senReObject plus a cast for
 * single records, sendReSupObject for paged queries and getForList for one plain list. No method
 * keeps state between calls, so they have no required order.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionFileDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionFileReDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionMemDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.at.domain.AuctionGinfoBean;
import com.altelio.laser.controller.facade.ats.domain.DdFalgSettingReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 竞价服务接口
 * 
 */
@Repository
public class AtsAuctionServiceRepository extends SupperFacade  {
     
     	/**
	 * 获取服务日期
	 * 
	 * @return
	 */
	public HtmlJsonReBean getSysDate() {
		// The operation key here, and in every method below, is "ats.atAuction." followed by the
		// method's own name. The one exception is queryFalgSettingPage. Renaming the Java method
		// leaves the request unchanged; editing this string retargets it.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getSysDate");
		// No parameters are added, so the request carries only the operation key, and the
		// HtmlJsonReBean from sendMesReBean is returned to the caller as is.
		return htmlIBaseService.sendMesReBean(pmap);
	}
     			/** 根据分类查询竞价信息 */
	public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map, Map<String, Object> param){
		// This is the only method that returns a plain java.util.List rather than a SupQueryResult
		// or a single record.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryAuctionGinfoBean");
		// The two maps travel under separate keys, "map" and "param". A caller that merges them
		// into one argument sends a different request.
		pmap.putParamToJson("map", map);
		pmap.putParamToJson("param", param);
		// getForList is given AuctionGinfoBean as the element class. That type is imported from
		// the at.domain package, not from ats.domain like the other result types here.
		return htmlIBaseService.getForList(pmap, AuctionGinfoBean.class);
	}
	
		/**根据Id获取竞价信息*/
	public AtAuctionReDomain getatAuctionById(Integer auctionId){
		// The single id is sent under the key "auctionId", the same key getatAuction uses. The two
		// methods differ only in the operation key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionById");
		pmap.putParam("auctionId", auctionId);
		// The cast must name the same class that is passed to senReObject. If the two were changed
		// independently, the cast would throw ClassCastException for a returned object of the
		// other type.
		return (AtAuctionReDomain) htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
		}
	/** 根据竞价编号查询商品信息 */
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCode(
			String auctionCode,String tenantCode,String memberCode) {
		// Parameter order here is auctionCode, tenantCode, memberCode, whereas the by-code getters
		// below take tenantCode first. All three are Strings, so the compiler does not catch a
		// caller that swaps them.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryAuctionGinfoByCode");
		pmap.putParam("auctionCode", auctionCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("memberCode", memberCode);
		// Although the lookup is by auction code, the result is a SupQueryResult of
		// AtAuctionGinfoReDomain, the same element type as the paged Ginfo query.
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
	}
	/**
	 * 【新】查询竞拍商品信息<br/>
	 */
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCodePageNew(Map<String, Object> map) {
		// All filters, including any paging values the caller wants, must be placed inside the
		// single map. This method adds no separate keys of its own.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryAuctionGinfoByCodePageNew");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
	}
	/**
	 * 审核竞价
	 * @param auctionId
	 * @param auctionAudit
	 * @param oldauctionAudit
	 * @param map
	 */
	public HtmlJsonReBean updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit,
			Map<String, Object> map ){
		// Sends the auction id together with the audit value to set and the audit value the caller
		// believes is current.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateAuctionAuctionAudit");
		pmap.putParam("auctionId", auctionId);
		pmap.putParam("auctionAudit", auctionAudit);
		// The key is spelled "oldauctionAudit", all lower case after "old", unlike "oldDataState"
		// in the state methods. The string is sent verbatim, so that spelling must be kept.
		pmap.putParam("oldauctionAudit", oldauctionAudit);
		// The free-form map goes through putParamToJson under "map", beside the scalar values
		// added with putParam. Each of the state-change methods below follows this pattern.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 根据状态修改竞拍
	 * 
	 * @param auctionId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		// The state-change methods in this class share one request shape: a record id or a
		// tenantCode/code pair, then "dataState", then "oldDataState", then "map".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionState");
		pmap.putParam("auctionId", auctionId);
		// The new state and the previous state are both Integers and sit next to each other in the
		// signature. A caller that swaps them compiles fine but sends the values under the
		// opposite keys.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
  
 
	/**
	 * 修改竞价信息
	 * 
	 * @param atAuctionDomain
	 * @return
	 */
	public HtmlJsonReBean updateatAuction(AtAuctionDomain atAuctionDomain) {
		// The whole AtAuctionDomain is sent under one key. Nothing is read from it here, so
		// field-level checks are left to the receiving operation.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuction");
		pmap.putParamToJson("atAuctionDomain", atAuctionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 获取竞价附件信息
	 * 
	 * @param auctionFileId
	 * @return
	 */
	public AtAuctionFileReDomain getatAuctionFile(Integer auctionFileId) {
		// Looks up one attachment record by its numeric id and casts the senReObject result to
		// AtAuctionFileReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionFile");
		pmap.putParam("auctionFileId", auctionFileId);
		return (AtAuctionFileReDomain) htmlIBaseService.senReObject(pmap, AtAuctionFileReDomain.class);
	}
 
 
	/**
	 * 保存竞拍商品滞纳金信息
	 * 
	 * @param atAuctionGinfoDomain
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
		// The write methods take a domain class and read methods return the matching ReDomain
		// class. For example, AtAuctionGinfoDomain is sent here, while AtAuctionGinfoReDomain
		// comes back from getatAuctionGinfo.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionGinfo");
		pmap.putParamToJson("atAuctionGinfoDomain", atAuctionGinfoDomain);
		// Only an HtmlJsonReBean is returned for the save, with no typed record. A caller needing
		// the stored data must fetch it again through a getter.
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 删除竞价附件信息
	 * 
	 * @param auctionFileId
	 */
	public HtmlJsonReBean deleteatAuctionFile(Integer auctionFileId) {
		// This removes by numeric id. deleteatAuctionFileByCode does the same job keyed by tenant
		// and file code.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionFile");
		pmap.putParam("auctionFileId", auctionFileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据状态修改竞价附件信息
	 * 
	 * @param auctionFileId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		// The attachment state update uses the same four-part request as updateatAuctionState,
		// keyed by "auctionFileId" instead of "auctionId".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionFileState");
		pmap.putParam("auctionFileId", auctionFileId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 批量保存竞拍商品附件表
	 * 
	 * @param atAuctionFileDomainList
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) {
		// Batch saves send the entire list as one putParamToJson entry, so one request covers
		// every element. An empty list is still sent as a request.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionFileBatch");
		pmap.putParamToJson("atAuctionFileDomainList", atAuctionFileDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 批量保存竞拍商品滞纳金信息表
	 * 
	 * @param atAuctionGinfoDomainList
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) {
		// Same batch pattern as saveatAuctionFileBatch: the whole Ginfo list goes out under a
		// single key in one request.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionGinfoBatch");
		pmap.putParamToJson("atAuctionGinfoDomainList", atAuctionGinfoDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 查询竞价信息分页列表
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<AtAuctionReDomain> queryatAuctionPage(Map<String, Object> map) {
		// Paged auction query: the caller's map is the only input, and sendReSupObject turns the
		// reply into a SupQueryResult of AtAuctionReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryatAuctionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionReDomain.class);
	}
 
	/**
	 * 保存竞拍商品附件表
	 * 
	 * @param atAuctionFileDomain
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
		// Single-record counterpart of saveatAuctionFileBatch. It uses the singular key
		// "atAuctionFileDomain" rather than the list key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionFile");
		pmap.putParamToJson("atAuctionFileDomain", atAuctionFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 删除竞价信息
	 * 
	 * @param auctionId
	 */
	public HtmlJsonReBean deleteatAuction(Integer auctionId) {
		// Deletes an auction by numeric id. deleteatAuctionByCode covers the tenant-and-code form.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuction");
		pmap.putParam("auctionId", auctionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 修改竞拍商品滞纳金信息
	 * 
	 * @param atAuctionGinfoDomain
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
		// The update is sent under the same key, "atAuctionGinfoDomain", that saveatAuctionGinfo
		// uses. Only the operation key tells the two requests apart.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionGinfo");
		pmap.putParamToJson("atAuctionGinfoDomain", atAuctionGinfoDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据Id获取竞拍商品滞纳金信息
	 * 
	 * @param auctionGinfoId
	 * @return
	 */
	public AtAuctionGinfoReDomain getatAuctionGinfo(Integer auctionGinfoId) {
		// Fetches one Ginfo record by numeric id. The cast must agree with
		// AtAuctionGinfoReDomain.class.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionGinfo");
		pmap.putParam("auctionGinfoId", auctionGinfoId);
		return (AtAuctionGinfoReDomain) htmlIBaseService.senReObject(pmap, AtAuctionGinfoReDomain.class);
	}
 
	/**
	 * 修改竞价附件信息
	 * 
	 * @param atAuctionFileDomain
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
		// Sends the full attachment domain object for update, under the same key that
		// saveatAuctionFile uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionFile");
		pmap.putParamToJson("atAuctionFileDomain", atAuctionFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码删除竞价附件信息
	 * 
	 * @param tenantCode
	 * @param auctionFileCode
	 */
	public HtmlJsonReBean deleteatAuctionFileByCode(String tenantCode, String auctionFileCode) {
		// Code-based methods send "tenantCode" beside the record code, so a code alone is never
		// sent. Two tenants may reuse the same code and still address different records.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionFileByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionFileCode", auctionFileCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据状态修改竞价滞纳金信息
	 * 
	 * @param auctionGinfoId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		// State update for Ginfo records, keyed by "auctionGinfoId" and otherwise identical in
		// shape to updateatAuctionState.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionGinfoState");
		pmap.putParam("auctionGinfoId", auctionGinfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码获取竞价信息
	 * 
	 * @param tenantCode
	 * @param auctionCode
	 * @return
	 */
	public AtAuctionReDomain getatAuctionByCode(String tenantCode, String auctionCode) {
		// Takes tenantCode first and auctionCode second, the reverse of queryAuctionGinfoByCode,
		// and both are Strings.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionCode", auctionCode);
		return (AtAuctionReDomain) htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
	}
 
	/**
	 * 查询竞价信息
	 * 
	 * @param tenantCode
	 * @param auctionCode
	 * @return
	 */
	public AtAuctionReDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) {
		// Sends exactly the same keys and values as getatAuctionByCode and casts to the same type.
		// Only the operation key, ending in "New", differs, so switching between them changes
		// which remote operation answers.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionByCodeNew");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionCode", auctionCode);
		return (AtAuctionReDomain) htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
	}

 
	/**
	 * 根据编码删除竞价信息
	 * 
	 * @param tenantCode
	 * @param auctionCode
	 */
	public HtmlJsonReBean deleteatAuctionByCode(String tenantCode, String auctionCode) {
		// Deletes an auction addressed by tenant and code rather than numeric id. The reply is the
		// raw HtmlJsonReBean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionCode", auctionCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 批量保存竞价信息表
	 * 
	 * @param atAuctionDomainList
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) {
		// Batch version of saveatAuction. The key "atAuctionDomainList" is distinct from the
		// single-record key "atAuctionDomain".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionBatch");
		pmap.putParamToJson("atAuctionDomainList", atAuctionDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 查询竞价附件信息分页列表
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<AtAuctionFileReDomain> queryatAuctionFilePage(Map<String, Object> map) {
		// Paged attachment query. Every filter travels inside the caller's map, and results are
		// typed as AtAuctionFileReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryatAuctionFilePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionFileReDomain.class);
	}

 
	/**
	 * 根据编码修改竞价信息
	 * 
	 * @param tenantCode
	 * @param auctionCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		// Code-addressed state update. tenantCode and auctionCode replace the numeric id, followed
		// by the usual dataState, oldDataState and map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionCode", auctionCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码获取竞拍商品附件信息
	 * 
	 * @param tenantCode
	 * @param auctionFileCode
	 * @return
	 */
	public AtAuctionFileReDomain getatAuctionFileByCode(String tenantCode, String auctionFileCode) {
		// Looks up an attachment by tenant and file code and casts the single result to
		// AtAuctionFileReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionFileByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionFileCode", auctionFileCode);
		return (AtAuctionFileReDomain) htmlIBaseService.senReObject(pmap, AtAuctionFileReDomain.class);
	}
 
	/**
	 * 根据编码获取竞拍商品信息
	 * 
	 * @param tenantCode
	 * @param auctionGoodsCode
	 * @return
	 */
	public AtAuctionGoodsReDomain getatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) {
		// Looks up one goods record by tenant and goods code. The matching numeric-id lookup is
		// getatAuctionGoods.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionGoodsCode", auctionGoodsCode);
		return (AtAuctionGoodsReDomain) htmlIBaseService.senReObject(pmap, AtAuctionGoodsReDomain.class);
	}
 
	/**
	 * 根据状态修改竞拍商品信息
	 * 
	 * @param auctionGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		// Goods state update keyed by "auctionGoodsId", in the same four-part shape as the other
		// state updates.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionGoodsState");
		pmap.putParam("auctionGoodsId", auctionGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 修改竞拍商品信息
	 * 
	 * @param atAuctionGoodsDomain
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
		// Sends the goods domain object under "atAuctionGoodsDomain", the key that
		// saveatAuctionGoods also uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionGoods");
		pmap.putParamToJson("atAuctionGoodsDomain", atAuctionGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 批量保存竞拍商品信息表
	 * 
	 * @param atAuctionGoodsDomainList
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) {
		// Batch goods save: one request carries the whole list under "atAuctionGoodsDomainList".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionGoodsBatch");
		pmap.putParamToJson("atAuctionGoodsDomainList", atAuctionGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码修改竞拍商品应缴纳的滞纳金
	 * 
	 * @param tenantCode
	 * @param auctionMemCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateatAuctionMemStateByCode(String tenantCode, String auctionMemCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		// Whatever the method's javadoc says, the request built here is a state change. It carries
		// tenantCode, auctionMemCode, dataState, oldDataState and map, and no amount field.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionMemStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionMemCode", auctionMemCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 批量保存拍卖商品用户应缴纳的滞纳金表
	 * 
	 * @param atAuctionMemDomainList
	 * @return
	 */
	public HtmlJsonReBean saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) {
		// Batch save of member records, sending the whole list in one request under
		// "atAuctionMemDomainList".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionMemBatch");
		pmap.putParamToJson("atAuctionMemDomainList", atAuctionMemDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 删除竞拍商品用户应缴纳的滞纳金信息
	 * 
	 * @param auctionMemId
	 */
	public HtmlJsonReBean deleteatAuctionMem(Integer auctionMemId) {
		// Removes a member record by numeric id. deleteatAuctionMemByCode is the tenant-and-code
		// form.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionMem");
		pmap.putParam("auctionMemId", auctionMemId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码获取竞拍商品用户应缴纳的滞纳金信息
	 * 
	 * @param tenantCode
	 * @param auctionMemCode
	 * @return
	 */
	public AtAuctionMemReDomain getatAuctionMemByCode(String tenantCode, String auctionMemCode) {
		// Fetches one member record by tenant and member code. The cast must stay in step with
		// AtAuctionMemReDomain.class.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionMemByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionMemCode", auctionMemCode);
		return (AtAuctionMemReDomain) htmlIBaseService.senReObject(pmap, AtAuctionMemReDomain.class);
	}
 
	/**
	 * 根据编码删除竞拍商品用户应缴纳的滞纳金信息
	 * 
	 * @param tenantCode
	 * @param auctionMemCode
	 */
	public HtmlJsonReBean deleteatAuctionMemByCode(String tenantCode, String auctionMemCode) {
		// Code-based delete for member records, sending "tenantCode" and "auctionMemCode".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionMemByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionMemCode", auctionMemCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 查询标识设置分页列表
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
		// This is the only operation key outside the "ats.atAuction." prefix. It addresses
		// "dd.falgSetting.queryFalgSettingPage", and the odd spelling "Falg" must be kept because
		// the string is sent verbatim.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"dd.falgSetting.queryFalgSettingPage");
		pmap.putParamToJson("map", map);
		// The reply is typed as DdFalgSettingReDomain, not as an auction type, even though the
		// call lives in this repository.
		return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
	}
 
	/**
	 * 查询竞拍商品滞纳金信息分页列表
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<AtAuctionGinfoReDomain> queryatAuctionGinfoPage(Map<String, Object> map) {
		// Paged Ginfo query. The caller's map holds all filters, and results are typed as
		// AtAuctionGinfoReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryatAuctionGinfoPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
	}
 
	/**
	 * 删除竞拍商品滞纳金信息
	 * 
	 * @param auctionGinfoId
	 */
	public HtmlJsonReBean deleteatAuctionGinfo(Integer auctionGinfoId) {
		// Deletes one Ginfo record by numeric id under the key "auctionGinfoId".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionGinfo");
		pmap.putParam("auctionGinfoId", auctionGinfoId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 查询竞拍商品信息分页列表
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<AtAuctionGoodsReDomain> queryatAuctionGoodsPage(Map<String, Object> map) {
		// Paged goods query. The caller's map is the only input, and results are typed as
		// AtAuctionGoodsReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryatAuctionGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionGoodsReDomain.class);
	}
 
	/**
	 * 保存竞拍商品用户应缴纳的滞纳金信息 第一个参数：竞拍商品用户应缴纳的滞纳金信息域对象<br>
	 * 
	 */
	public HtmlJsonReBean saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
		// Single member save, under the key "atAuctionMemDomain"; the batch form uses
		// "atAuctionMemDomainList" instead.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionMem");
		pmap.putParamToJson("atAuctionMemDomain", atAuctionMemDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 查询竞拍商品用户应缴纳的滞纳金信息分页列表<br>
	 * 
	 */
	public SupQueryResult<AtAuctionMemReDomain> queryatAuctionMemPage(Map<String, Object> map) {
		// Paged member query, sending only the caller's map and typing results as
		// AtAuctionMemReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryatAuctionMemPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionMemReDomain.class);
	}
 
	/**
	 * 删除竞拍商品信息<br>
	 * 
	 */
	public HtmlJsonReBean deleteatAuctionGoods(Integer auctionGoodsId) {
		// Deletes one goods record by numeric id.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionGoods");
		pmap.putParam("auctionGoodsId", auctionGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码获取竞价滞纳金信息<br>
	 * 
	 */
	public AtAuctionGinfoReDomain getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) {
		// Gets a Ginfo record by tenant and Ginfo code. The id-based form is getatAuctionGinfo.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionGinfoByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionGinfoCode", auctionGinfoCode);
		return (AtAuctionGinfoReDomain) htmlIBaseService.senReObject(pmap, AtAuctionGinfoReDomain.class);
	}
 
	/**
	 * 根据编码删除竞拍商品信息<br>
	 * 
	 */
	public HtmlJsonReBean deleteatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) {
		// Code-based goods delete, sending "tenantCode" and "auctionGoodsCode".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionGoodsCode", auctionGoodsCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 获取竞拍商品用户应缴纳的滞纳金信息<br>
	 * 
	 */
	public AtAuctionMemReDomain getatAuctionMem(Integer auctionMemId) {
		// Fetches one member record by numeric id and casts the result to AtAuctionMemReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionMem");
		pmap.putParam("auctionMemId", auctionMemId);
		return (AtAuctionMemReDomain) htmlIBaseService.senReObject(pmap, AtAuctionMemReDomain.class);
	}
 
	/**
	 * 保存竞拍商品信息<br>
	 * 
	 */
	public HtmlJsonReBean saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
		// Single goods save. It shares the key "atAuctionGoodsDomain" with updateatAuctionGoods,
		// so only the operation key separates insert from update.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuctionGoods");
		pmap.putParamToJson("atAuctionGoodsDomain", atAuctionGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据状态修改竞拍商品用户应缴纳的滞纳金信息<br>
	 * 
	 */
	public HtmlJsonReBean updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		// Member state update by numeric id, with the usual dataState, oldDataState and map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionMemState");
		pmap.putParam("auctionMemId", auctionMemId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据Id获取竞价商品信息<br>
	 * 
	 */
	public AtAuctionGoodsReDomain getatAuctionGoods(Integer auctionGoodsId) {
		// Fetches one goods record by numeric id and casts the result to AtAuctionGoodsReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuctionGoods");
		pmap.putParam("auctionGoodsId", auctionGoodsId);
		return (AtAuctionGoodsReDomain) htmlIBaseService.senReObject(pmap, AtAuctionGoodsReDomain.class);
	}
 
	/**
	 * 根据编码删除竞价滞纳金信息表<br>
	 * 
	 */
	public HtmlJsonReBean deleteatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) {
		// Code-based Ginfo delete, sending "tenantCode" and "auctionGinfoCode".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.deleteatAuctionGinfoByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionGinfoCode", auctionGinfoCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 修改竞拍商品用户应缴纳的滞纳金信息<br>
	 * 
	 */
	public HtmlJsonReBean updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
		// Sends the member domain object for update under the same key that saveatAuctionMem uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionMem");
		pmap.putParamToJson("atAuctionMemDomain", atAuctionMemDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 获取竞价信息<br>
	 * 
	 */
	public AtAuctionReDomain getatAuction(Integer auctionId) {
		// Sends the same "auctionId" key as getatAuctionById but names the operation
		// "getatAuction". Callers reach different remote operations depending on which of the two
		// they pick.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.getatAuction");
		pmap.putParam("auctionId", auctionId);
		return (AtAuctionReDomain) htmlIBaseService.senReObject(pmap, AtAuctionReDomain.class);
	}
 
	/**
	 * 保存竞价信息<br>
	 * 
	 */
	public HtmlJsonReBean saveatAuction(AtAuctionDomain atAuctionDomain) {
		// Single auction save. The full domain object goes under "atAuctionDomain", the same key
		// that updateatAuction uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.saveatAuction");
		pmap.putParamToJson("atAuctionDomain", atAuctionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码修改竞价附件信息<br>
	 * 
	 */
	public HtmlJsonReBean updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		// Code-addressed attachment state change, with tenantCode and auctionFileCode in place of
		// the numeric id.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionFileStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionFileCode", auctionFileCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码修改竞拍商品信息表<br>
	 * 
	 */
	public HtmlJsonReBean updateatAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		// Code-addressed goods state change, with tenantCode and auctionGoodsCode in place of the
		// numeric id.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionGoodsStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionGoodsCode", auctionGoodsCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
 
	/**
	 * 根据编码更新竞拍商品信息表<br>
	 * 
	 */
	public HtmlJsonReBean updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		// Despite its javadoc, this request targets Ginfo records. It sends "auctionGinfoCode"
		// together with the state pair and map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.updateatAuctionGinfoStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("auctionGinfoCode", auctionGinfoCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	   /**
     * 【新】查询竞拍商品信息<br/>
     */
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode, String auctionEnrollType ){
		// Extends queryAuctionGinfoByCode with a fourth String, "auctionEnrollType", and keeps the
		// same auctionCode, tenantCode, memberCode order.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ats.atAuction.queryAuctionGinfoByCodeNew");
		pmap.putParam("auctionCode", auctionCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("memberCode", memberCode);
		// auctionEnrollType is the only input in this class passed as a String to putParam that is
		// neither a code nor a tenant. Leaving it out means calling queryAuctionGinfoByCode
		// instead, which goes to a different operation.
		pmap.putParam("auctionEnrollType", auctionEnrollType);
		return htmlIBaseService.sendReSupObject(pmap, AtAuctionGinfoReDomain.class);
	}

}
