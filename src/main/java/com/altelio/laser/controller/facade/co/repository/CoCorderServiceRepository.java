/*
 * Forwards each corder operation to a remote service as a named request instead of touching
 * storage itself. Every method builds a PostParamMap keyed by a "co.corder." route string and adds
 * its arguments. It then hands the map to htmlIBaseService, a member inherited from SupperFacade,
 * which performs the call. Lookups return a CoCorderReDomain and the page query returns a
 * SupQueryResult of them. Every other method returns the HtmlJsonReBean that the send produces.
 * The class declares no fields of its own, so its methods share no state here and need no call
 * order.
 */
package com.altelio.laser.controller.facade.co.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.co.domain.CoCorderDomain;
import com.altelio.laser.controller.facade.co.domain.CoCorderReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单明细 服务
 *
 */
@Repository
public class CoCorderServiceRepository extends SupperFacade {
	
	/**
	*
	* 根据订单明细编码 获取订单明细
	*/
	public CoCorderReDomain getCorderByCode(String tenantCode, String corderCode) {
		// The route string picks the remote operation, and the parameter names added below must
		// match the ones that operation reads. Here tenantCode and corderCode together select the
		// record.
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.getCorderByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("corderCode", corderCode);
		// senReObject is given CoCorderReDomain.class and its result is cast. If the returned
		// object were of another type, the cast would throw ClassCastException.
		return (CoCorderReDomain) htmlIBaseService.senReObject(postParamMap, CoCorderReDomain.class);
	}
	/**
	*
	* 批量保存订单明细
	*/
	public HtmlJsonReBean saveCorderBatch(List<CoCorderDomain> coCorderDomainList) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.saveCorderBatch");
		// The whole list goes in as one parameter through putParamToJson, so the batch is a single
		// request rather than one per element. Every list, map and domain argument in this class
		// takes this path, while plain strings and integers use putParam.
		postParamMap.putParamToJson("coCorderDomainList", coCorderDomainList);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	*
	* 根据订单明细编码 更新订单明细的状态
	*/
	public HtmlJsonReBean updateCorderStateByCode(String tenantCode, String corderCode,
		Integer dataState, Integer oldDataState, Map<String,Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateCorderStateByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("corderCode", corderCode);
		// Both dataState and oldDataState are sent side by side. This method compares nothing
		// itself, so any check between the two belongs to the remote operation.
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		// The extra map travels as one parameter named "map" via putParamToJson. The other state
		// and contract updates below repeat this pattern.
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	*
	* 根据订单明细编码 删除订单明细
	*/
	public HtmlJsonReBean deleteCorderByCode(String tenantCode, String corderCode) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.deleteCorderByCode");
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("corderCode", corderCode);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	*
	* 根据corderId 更新订单明细的状态
	*/
	public HtmlJsonReBean updateCorderState(Integer corderId, Integer dataState,
		Integer oldDataState, Map<String,Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateCorderState");
		// Unlike updateCorderStateByCode, this variant addresses the record by its numeric
		// corderId and sends no tenantCode.
		postParamMap.putParam("corderId", corderId);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	 * 对象分页查询
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<CoCorderReDomain> queryCorderPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.queryCorderPage");
		// The paging criteria are whatever the caller placed in the map; nothing here adds
		// defaults or limits.
		postParamMap.putParamToJson("map", map);
		// The element class is passed so the returned SupQueryResult is typed as holding
		// CoCorderReDomain entries.
		return htmlIBaseService.sendReSupObject(postParamMap, CoCorderReDomain.class);
	}
	/**
	 * 获得对象
	 * 
	 * @param corderId
	 * @return
	 */
	public CoCorderReDomain getCorder(Integer corderId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.getCorder");
		// This is the same lookup as getCorderByCode, but keyed by corderId alone without a
		// tenantCode.
		postParamMap.putParam("corderId", corderId);
		return (CoCorderReDomain) htmlIBaseService.senReObject(postParamMap, CoCorderReDomain.class);
	}
	/**
	 * 修改对象
	 * 
	 * @param coCorderDomain
	 * @return
	 */
	public HtmlJsonReBean updateCorder(CoCorderDomain coCorderDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateCorder");
		postParamMap.putParamToJson("coCorderDomain", coCorderDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	 * 保存对象
	 * 
	 * @param coCorderDomain
	 */
	public HtmlJsonReBean saveCorder(CoCorderDomain coCorderDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.saveCorder");
		// saveCorder and updateCorder send an identical "coCorderDomain" parameter and differ only
		// in the route string, so choosing the wrong method picks the wrong remote operation.
		postParamMap.putParamToJson("coCorderDomain", coCorderDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
	/**
	 * 根据corderId删除对象
	 * 
	 * @param corderId
	 */
	public HtmlJsonReBean deleteCorder(Integer corderId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.deleteCorder");
		// This is the id-keyed counterpart of deleteCorderByCode and carries no tenantCode.
		postParamMap.putParam("corderId", corderId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 修改金额
	 *
	 * @param corderId
	 * @param modifyMoney
	 * @param remark
	 * @return
	 */
	public HtmlJsonReBean updateContractSubMoney(Integer corderId,String modifyMoney,String remark) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateContractSubMoney");
		postParamMap.putParam("corderId", corderId);
		// modifyMoney is a String passed through unparsed; no number parsing or validation happens
		// in this method.
		postParamMap.putParam("modifyMoney", modifyMoney);
		postParamMap.putParam("remark", remark);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 修改物流费用
	 *
	 * @param corderId
	 * @param freight
	 * @return
	 */
	public HtmlJsonReBean updateContractFreight(Integer corderId,String freight) {
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateContractFreight");
		postParamMap.putParam("corderId", corderId);
		// freight, like modifyMoney above, is sent as the raw String the caller supplied.
		postParamMap.putParam("freight", freight);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * 根据合同号更新传票号
	 *
	 * @param contractBillcode
	 * @param voucher
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean updateContractVoucher(String contractBillcode,String voucher,String tenantCode) {
		// The route name is updateContractByContractBillcodeVoucher rather than the method name,
		// so a search for the remote operation must use this string. Records are chosen by
		// contractBillcode together with tenantCode.
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateContractByContractBillcodeVoucher");
		postParamMap.putParam("contractBillcode", contractBillcode);
		postParamMap.putParam("voucher", voucher);
		postParamMap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}


	/**
	 * 根据合同号确认发货
	 *
	 * @param contractBillcode
	 * @param tenantCode
	 * @param areaCode
	 * @param areaName
	 * @param goodsReceiptArrdess
	 * @param takeCode
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateContractConfirmShipment(String contractBillcode,String tenantCode, String areaCode
			, String areaName,String goodsReceiptArrdess,String takeCode,Map<String,Object> map) {
		// This route also differs from the method name. The area, receipt address and takeCode
		// values are sent as separate scalar parameters next to the map.
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateContractByContractBillcodeConfirmShipment");
		postParamMap.putParam("contractBillcode", contractBillcode);
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParam("areaCode", areaCode);
		postParamMap.putParam("areaName", areaName);
		// The key is spelled "goodsReceiptArrdess", matching the argument name. Changing the
		// spelling would change the parameter name the remote side receives.
		postParamMap.putParam("goodsReceiptArrdess", goodsReceiptArrdess);
		postParamMap.putParam("takeCode", takeCode);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}


	/**
	 * 根据合同号 修改状态
	 *
	 * @param contractBillcode
	 * @param dataState
	 * @param oldDataState
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateByContractBillcodeContractState(String contractBillcode, Integer dataState, Integer oldDataState,String tenantCode,Map<String, Object> map){
		// The parameters match updateCorderStateByCode except that contractBillcode replaces
		// corderCode as the selector.
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateByContractBillcodeContractState");
		postParamMap.putParam("contractBillcode", contractBillcode);
		postParamMap.putParam("dataState", dataState);
		postParamMap.putParam("oldDataState", oldDataState);
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 *通过合同号contractBillcode 修改display
	 *
	 *
	 * @param contractBillcode
	 * @param display
	 * @param tenantCode //租户编码
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateByContractBillcodeDisplay(String contractBillcode, String display, String tenantCode, Map<String, Object> map){
		PostParamMap<String, Object> postParamMap = new PostParamMap("co.corder.updateByContractBillcodeDisplay");
		postParamMap.putParam("contractBillcode", contractBillcode);
		// display is sent as a String, with tenantCode and the extra map alongside.
		postParamMap.putParam("display", display);
		postParamMap.putParam("tenantCode", tenantCode);
		postParamMap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}


}
