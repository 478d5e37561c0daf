/*
 * Forwards shopping-cart and cart-item operations to a remote service. Each method packs its
 * arguments into a PostParamMap named by an "oc.shopping.*" route and hands it to the
 * htmlIBaseService inherited from SupperFacade. Scalar arguments go in with putParam, while domain
 * objects, maps, lists and the BigDecimal amounts go in with putParamToJson. The class keeps no
 * fields of its own and checks no inputs. The return type decides the send call: sendMesReBean
 * gives a status bean, senReObject one record, sendReSupObject a page and getForList a list.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.GoodsNumDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsPmList;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean so it can be injected. Each method is a stateless
 * one-call wrapper, so a new operation follows the same pattern: a route string, the parameter
 * keys, and the send call that matches the wanted return type.
 */
@Repository
public class OcShoppingServiceRepository extends SupperFacade {

	/**
	 * 购物车主增加
	 * 
	 */
	public HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain) {
		  // The route string selects the remote operation and is not checked at compile time, so
		  // its spelling must match the receiving side exactly.
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.saveShopping");
		  // The whole domain object goes under the single key ocShoppingDomain. The key string,
		  // not the Java parameter name, is what travels in the map.
		  pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		 // The HtmlJsonReBean from sendMesReBean is returned as is, with no check of its content
		 // here.
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	

	
	/**
	 *购物车主获取
	 */
	public OcShoppingReDomain getShopping(Integer shoppingId) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.getShopping");
		  // The id is added as a plain value with putParam rather than putParamToJson. A null id
		  // is forwarded without a check.
		  pmap.putParam("shoppingId", shoppingId);
		 // The class argument and the cast must name the same type; if they differ, the cast can
		 // fail at run time.
		 return( OcShoppingReDomain)htmlIBaseService.senReObject( pmap,OcShoppingReDomain.class);
	}
	
	
	/**
	 *购物车主状态更新
	 * @param shoppingId 主键ID
	 * @param dataState 数据状态(-1删除，0临时，1正常，2历史)
	 * @param oldDataState 数据状态(-1删除，0临时，1正常，2历史)
	 */
	public HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShoppingState");
		  // Both the new and the previous state are forwarded unchanged, for example dataState 2
		  // with oldDataState 1 using the codes listed above. No range check is made on either.
		  pmap.putParam("shoppingId", shoppingId);
		  pmap.putParam("dataState", dataState);
		  pmap.putParam("oldDataState", oldDataState);
		 return htmlIBaseService.sendMesReBean( pmap);
	}

	
	
	/**
	 *购物车主修改
	 */
	public HtmlJsonReBean updateShopping(OcShoppingDomain ocShoppingDomain) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShopping");
		  // Uses the same ocShoppingDomain key as saveShopping, so save and update send the same
		  // payload shape and differ only in route.
		  pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	
	
	
	/**
	 *购物车主删除
	 * @param shoppingId 主键ID
	 */
	public HtmlJsonReBean deleteShopping(Integer shoppingId) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.deleteShopping");
		  pmap.putParam("shoppingId", shoppingId);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	
	
	/**
	 *购物车主分页查询
	 */
	public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.queryShoppingPage");
		  // The caller's filter map is sent whole under the key map, so any paging and filter
		  // entries must already be inside it; nothing is added here.
		  pmap.putParamToJson("map", map);
		 // sendReSupObject takes the element class and returns a typed SupQueryResult, so no cast
		 // is needed, unlike the single-record getters.
		 return htmlIBaseService.sendReSupObject( pmap,OcShoppingReDomain.class);
	}
	

	/**
	 *购物车主根据code获取
	 */
	public OcShoppingReDomain getShoppingByCode(Map<String, Object> map) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.getShoppingByCode");
		  // The lookup is driven entirely by the entries in map. This method neither adds nor
		  // requires a code entry itself.
		  pmap.putParamToJson("map", map);
		 return( OcShoppingReDomain)htmlIBaseService.senReObject( pmap,OcShoppingReDomain.class);
	}
	/**
	 *购物车主根据code删除
	 */
	 public HtmlJsonReBean delShoppingByCode(Map<String, Object> map) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.delShoppingByCode");
		  // As with getShoppingByCode, whatever entries the map holds are sent unchanged under the
		  // key map.
		  pmap.putParamToJson("map", map);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	/**
	 * 购物车订单保存
	 * 
	 */
	public HtmlJsonReBean saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.saveShoppingCartOrder");
		  // Same key and payload shape as saveShopping, sent to a different route.
		  pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	

	
	/**
	 *购物车产品增加
	 */
	public HtmlJsonReBean insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.insertShoppingGoods");
		  // insertShoppingGoods and saveShoppingGoods both send ocShoppingGoodsDomain under the
		  // same key and differ only in route, so the method a caller picks decides the remote
		  // operation.
		  pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	

	
	/**
	 * 购物车产品保存
	 * 
	 */
	public HtmlJsonReBean saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.saveShoppingGoods");
		  pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	

	/**
	 *购物车产品状态更新
	 * @param shoppingGoodsId 主键id
	 * @param dataState 数据状态(0未生效,1正常,2失效，-1删除)
	 * @param oldDataState 原值
	 */
	public HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsState");
		  // The item id, new state and old state are all plain parameters. Per the codes above, a
		  // soft removal would be dataState -1 with oldDataState 1.
		  pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		  pmap.putParam("dataState", dataState);
		  pmap.putParam("oldDataState", oldDataState);
		 return htmlIBaseService.sendMesReBean( pmap);
	}

	
	
	/**
	 *购物车产品修改
	 */
	public HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShoppingGoods");
		  // Same key as insertShoppingGoods and saveShoppingGoods; only the route differs.
		  pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	
	
	/**
	 *购物车产品ById获取
	 * @param shoppingGoodsId
	 */
	public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.getShoppingGoods");
		  // Mirrors getShopping: the plain id goes in with putParam, and the result is cast to the
		  // same class passed in.
		  pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		 return( OcShoppingGoodsReDomain)htmlIBaseService.senReObject( pmap,OcShoppingGoodsReDomain.class);
	}
	
	
	/**
	 *购物车产品ById删除
	 * @param shoppingGoodsId
	 */
	public HtmlJsonReBean deleteShoppingGoods(Integer shoppingGoodsId) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoods");
		  // Single-id delete uses putParam, whereas the batch delete below sends its list through
		  // putParamToJson.
		  pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		 return htmlIBaseService.sendMesReBean( pmap);
	}

	/**
	 *购物车产品批量删除
	 * @param idList
	 */
	public HtmlJsonReBean deleteShoppingGoodsBatch(List<Integer> idList) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoodsBatch");
		  // The whole id list travels as one value under idList; an empty or null list is passed
		  // on without a check.
		  pmap.putParamToJson("idList", idList);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	

	/**
	 *购物车产品changeNum修改
	 * @param shoppingGoodsId 主键id
	 * @param goodsNum 购买的产品数
	 * @param goodWeight 重量
	 */
	public HtmlJsonReBean updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal goodsNum, BigDecimal goodWeight) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNum");
		  // The id is a plain parameter, but the two BigDecimal amounts are added through
		  // putParamToJson. For example, goodsNum 3 and goodWeight 1.5 go in as values under those
		  // two keys.
		  pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		  pmap.putParamToJson("goodsNum", goodsNum);
		  pmap.putParamToJson("goodWeight", goodWeight);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	/**
	 *购物车产品changeNum批量修改
	 * @param goodsList
	 */
	public HtmlJsonReBean updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNumBatch");
		  // Each GoodsNumDomain in the list is sent inside the single goodsList entry, so the
		  // whole batch goes in one call.
		  pmap.putParamToJson("goodsList", goodsList);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
  
	
	/**
	 *购物车产品分页查询
	 * @param map
	 */
	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.queryShoppingGoodsPage");
		  // Same shape as queryShoppingPage, with a different route and element class.
		  pmap.putParamToJson("map", map);
		 return htmlIBaseService.sendReSupObject( pmap,OcShoppingGoodsReDomain.class);
	}
	

	/**
	 *购物车产品根据code获取
	 * @param map
	 */
	public OcShoppingGoodsReDomain getShoppingGoodsByCode(Map<String, Object> map) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.getShoppingGoodsByCode");
		  // The result is cast to OcShoppingGoodsReDomain, which must match the class argument.
		  pmap.putParamToJson("map", map);
		 return( OcShoppingGoodsReDomain)htmlIBaseService.senReObject( pmap,OcShoppingGoodsReDomain.class);
	}
	/**
	 *购物车产品根据code删除
	 * @param map
	 */
	 public HtmlJsonReBean delShoppingGoodsByCode(Map<String, Object> map) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.delShoppingGoodsByCode");
		  // The map is sent unchanged; this method adds no entries and performs no checks.
		  pmap.putParamToJson("map", map);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	 
	 
	 /**
	  * 购物车主信息提交生成合同
	  * 
	  * @param ocShoppingDomain
	  * @param contractTypepro
	  * @return HtmlJsonReBean
	  */
	 public HtmlJsonReBean saveContractByOcShopping(OcShoppingDomain ocShoppingDomain, String contractTypepro) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.saveContractByOcShopping");
		  // The domain object goes through putParamToJson, while contractTypepro is a plain string
		  // parameter; a null contractTypepro is forwarded as is.
		  pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		  pmap.putParam("contractTypepro", contractTypepro);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	 
	 /**
	  * 查询选中的购物车数据用于生成合同
	  * 
	  * @param shoppingGoodsIdList
	  * @return List<OcShoppingReDomain>
	  */
	 public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.queryShoppingToContract");
		  pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		 // getForList returns a typed List directly. It is the only call here that expects a list
		 // rather than a status bean, one record or a page.
		 return htmlIBaseService.getForList( pmap, OcShoppingReDomain.class);
	}
	 
	/**
	 * 优惠计算
	 * 
	 * @param memberBcode 作为memberCode传递
	 * @param tenantCode
	 * @param terminalType
	 * @param shoppingGoodsPmLists 优惠列表
	 * @return HtmlJsonReBean
	 */
	public HtmlJsonReBean calcShoppingPmToContract(String memberBcode, String tenantCode, Integer terminalType,
			List<OcShoppingGoodsPmList> shoppingGoodsPmLists) {
		PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.calcShoppingPmToContract");
		// The argument memberBcode is stored under the key memberCode, the same key
		// updateShoppingGoodsCheckState uses. Renaming the Java parameter must leave this key
		// string alone.
		pmap.putParam("memberCode", memberBcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("terminalType", terminalType);
		// The promotion list is the only structured argument here; the three identifying values
		// above are plain parameters.
		pmap.putParamToJson("shoppingGoodsPmLists", shoppingGoodsPmLists);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 购物车产品提交生成合同
	 * 
	 * @param ocContractDomain
	 * @param shoppingGoodsIdList 选中购物车id集合
	 * 
	 * @return HtmlJsonReBean
	 */
	 public HtmlJsonReBean saveContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.saveContractByDel");
		  // saveContractByDel and sendContractByDel build identical payloads, the contract domain
		  // plus the selected item ids, and differ only in route.
		  pmap.putParamToJson("ocContractDomain", ocContractDomain);
		  pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	 
	 /**
	  * 依照合同信息提交合同
	  * 
	  * @param ocContractDomain
	  * @param shoppingGoodsIdList
	  *            选中购物车id集合
	  * @return HtmlJsonReBean
	  */
	 public HtmlJsonReBean sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
		  PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.sendContractByDel");
		  // Same two keys as saveContractByDel, so a change to one payload usually needs the same
		  // change in the other.
		  pmap.putParamToJson("ocContractDomain", ocContractDomain);
		  pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		 return htmlIBaseService.sendMesReBean( pmap);
	}
	
	/**
	 * 购物车产品修改优惠信息
	 * */
	public HtmlJsonReBean updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode) {
		PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsPmInfo");
		// Both values are plain parameters; a null promotionCode is passed through unchanged.
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("promotionCode", promotionCode);
		return htmlIBaseService.sendMesReBean( pmap);
	}
	
	/**
	 * 根据产品选中状态，修改购物车产品状态
	 * */
	public HtmlJsonReBean updateShoppingGoodsCheckState(String memberCode, String shoppingCode, Integer shoppingGoodsId, Integer checkState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsCheckState");
		// Member, cart, item and new check state are four plain parameters. None is null-checked,
		// so partly filled identification reaches the remote side as given.
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("shoppingCode", shoppingCode);
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("checkState", checkState);
		return htmlIBaseService.sendMesReBean( pmap);
	}
	
	
 
}
