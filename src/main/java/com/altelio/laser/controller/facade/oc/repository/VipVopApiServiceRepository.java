/*
 * Wraps a set of remote lookups (sellable areas, stock, goods state, order detail, logistics,
 * member addresses, areas and roads) in one Spring bean. Every method follows the same pattern. It
 * builds a PostParamMap named by a dotted service key, puts each argument under a string parameter
 * name, and sends it through the htmlIBaseService inherited from SupperFacade. The class declares
 * no fields of its own, so its methods depend on no call order among themselves.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.BsAreaReDomain;
import com.altelio.laser.controller.facade.oc.domain.BsRoadReDomain;
import com.altelio.laser.controller.facade.um.domain.UmAddressReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VipVopApiServiceRepository extends SupperFacade {
	/**
	 * 获取商品可售区域信息
	 * @param spuIdStr
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean getMerItemArea(String spuIdStr, String tenantCode) {
		// The constructor argument is the dotted service key that selects the remote operation.
		// The reply is returned as an HtmlJsonReBean with no further conversion.
		PostParamMap<String, Object> pmap=new PostParamMap<>("data.dataVipVopOrderApiService.getMerItemArea");
		pmap.putParam("spuIdStr",spuIdStr);
		pmap.putParam("tenantCode",tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 获取会员收货地址信息
	 * @param addressId
	 * @return
	 */
	public UmAddressReDomain getAddress(Integer addressId) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("um.address.getAddress");
		pmap.putParam("addressId",addressId);
		// senReObject is given the target class and its result is cast to that class, so the class
		// passed must match the declared return type.
		return (UmAddressReDomain) htmlIBaseService.senReObject(pmap,UmAddressReDomain.class);
	}
	
	/**
	 * 获取行政区域信息（根据区域代码）
	 * @param map
	 * @return
	 */
	public BsAreaReDomain getAreaByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("bs.area.getAreaByCode");
		// Unlike the other methods, the whole map goes in through putParamToJson under the single
		// name "map" rather than one parameter per value.
		pmap.putParamToJson("map",map);
		return (BsAreaReDomain) htmlIBaseService.senReObject(pmap,BsAreaReDomain.class);
	}
	
	public BsRoadReDomain getRoadByCode(String tenantCode,String roadCode) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("bs.road.getRoadByCode");
		pmap.putParam("tenantCode",tenantCode);
		// The remote parameter name is "RoadCode" with a capital R, while tenantCode keeps a
		// lower-case start, so each key must be kept exactly as written.
		pmap.putParam("RoadCode",roadCode);
		return (BsRoadReDomain) htmlIBaseService.senReObject(pmap,BsRoadReDomain.class);
	}
	
	/**
	 * 获取订单详情
	 * @param contractNbillcode
	 * @param tenantCode
	 * @return
	 */
	public String getOrderDetail(String contractNbillcode, String tenantCode) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("data.dataVipVopOrderApiService.getOrderDetail");
		pmap.putParam("contractNbillcode",contractNbillcode);
		pmap.putParam("tenantCode",tenantCode);
		// The detail comes back as a raw String rather than a domain object, leaving any parsing
		// to the caller.
		return (String) htmlIBaseService.senReObject(pmap,String.class);
	}
	
	/**
	 * 订单物流信息查询--获取物流信息
	 * @param contractNbillcode
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean queryLogistics(String contractNbillcode, String tenantCode) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("data.dataVipVopOrderApiService.queryLogistics");
		pmap.putParam("contractNbillcode",contractNbillcode);
		pmap.putParam("tenantCode",tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 获取商品可售库存（批量）
	 * @param skuIdListStr
	 * @param areaCode
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean getSkuStock(String skuIdListStr, String areaCode, String tenantCode) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("data.dataVipVopApiService.getSkuStock");
		pmap.putParam("skuIdListStr",skuIdListStr);
		// areaCode is sent under the key "vipLastAareaId", the name the remote operation reads it
		// by, not under "areaCode".
		pmap.putParam("vipLastAareaId",areaCode);
		pmap.putParam("tenantCode",tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 检查商品状态
	 * @param spuId
	 * @param skuId
	 * @param tenantCode
	 * @return
	 */
	public String checkGoodsState(String spuId, String skuId, String tenantCode) {
		PostParamMap<String, Object> pmap=new PostParamMap<>("data.dataVipVopApiService.checkGoodsState");
		pmap.putParam("spuId",spuId);
		pmap.putParam("skuId",skuId);
		pmap.putParam("tenantCode",tenantCode);
		// As with getOrderDetail, the goods state is returned as a plain String cast from
		// senReObject.
		return (String) htmlIBaseService.senReObject(pmap,String.class);
	}
	
}
