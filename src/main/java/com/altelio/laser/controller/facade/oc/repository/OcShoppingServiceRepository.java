/*
 * Builds request maps for shopping-cart and cart-goods operations and passes them to the inherited
 * htmlIBaseService, and assembles promotion-check and cart objects locally. Each request method
 * follows one pattern: a PostParamMap is created with an operation code, arguments are added under
 * fixed keys, and the map goes to the htmlIBaseService call that yields the wanted return type.
 * Those calls are sendMesReBean for an HtmlJsonReBean, senReObject for one domain, sendReSupObject
 * for a SupQueryResult page, and getForList for a List. Domain objects, maps, lists and BigDecimal
 * values are added with putParamToJson, while Integer and String values go in with putParam. The
 * class declares no fields of its own; makeOcShoppingDomain and queryToContractDomain rely on the
 * inherited makeOcShoppingDomainList and makePm.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.GoodsBean;
import com.altelio.laser.controller.facade.oc.domain.GoodsNumDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.UserBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring repository bean whose request methods all use htmlIBaseService inherited from
 * OcServiceRepository.
 */
@Repository
public class OcShoppingServiceRepository extends OcServiceRepository{

	public HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain){
		// The whole cart domain goes in as JSON under the key ocShoppingDomain, and the
		// HtmlJsonReBean from sendMesReBean is returned unchanged.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.saveShopping");
		pmap.putParamToJson("ocShoppingDomain",ocShoppingDomain );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public OcShoppingReDomain getShopping(Integer shoppingId){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.getShopping");
		pmap.putParam("shoppingId",shoppingId );
		// The class argument tells senReObject to hand back an OcShoppingReDomain rather than a
		// generic bean.
		return htmlIBaseService.senReObject(pmap,OcShoppingReDomain.class) ;
	}
	public HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) {
		// Both the new dataState and oldDataState are sent, so the receiving operation gets the
		// expected current state alongside the target one.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingState");
		pmap.putParam("shoppingId",shoppingId );
		pmap.putParam("dataState",dataState );
		pmap.putParam("oldDataState",oldDataState );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateShopping(OcShoppingDomain ocShoppingDomain){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShopping");
		pmap.putParamToJson("ocShoppingDomain",ocShoppingDomain );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean deleteShopping( Integer shoppingId){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.deleteShopping");
		pmap.putParam("shoppingId",shoppingId );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map){
		// The filter map is sent whole as JSON, and the result is a SupQueryResult page of
		// OcShoppingReDomain.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.queryShoppingPage");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingReDomain.class);
	}
	public SupQueryResult<OcShoppingReDomain> queryNewShoppingPage(Map<String, Object> map){
		// The operation code reads queryShoppingNewPage, with its words in a different order from
		// the method name, so trace it by the code string.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.queryShoppingNewPage");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingReDomain.class);
	}
	public OcShoppingReDomain getShoppingByCode(Map<String, Object> map){
		// The lookup criteria travel as a JSON map instead of a typed code argument, so the map
		// keys must match what the operation reads.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.getShoppingByCode");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.senReObject(pmap,OcShoppingReDomain.class);
	}
	public HtmlJsonReBean delShoppingByCode(Map<String, Object> map){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.delShoppingByCode");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	//购物车下单
	public HtmlJsonReBean saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain) {
		// Same key and call as saveShopping; only the operation code saveShoppingCartOrder
		// differs.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.saveShoppingCartOrder");
		pmap.putParamToJson("ocShoppingDomain",ocShoppingDomain );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	public HtmlJsonReBean insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.insertShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain",ocShoppingGoodsDomain );
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean insertNewShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain, String type) {
		// The operation code is insertShoppingGoodsNew, and type travels as a plain parameter
		// beside the JSON goods domain.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.insertShoppingGoodsNew");
		pmap.putParamToJson("ocShoppingGoodsDomain",ocShoppingGoodsDomain );
		pmap.putParam("type",type );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.saveShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain",ocShoppingGoodsDomain );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) {
		// Mirrors updateShoppingState for a single cart-goods row: the new and old states are sent
		// together with the row id.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsState");
		pmap.putParam("shoppingGoodsId",shoppingGoodsId );
		pmap.putParam("dataState",dataState );
		pmap.putParam("oldDataState",oldDataState );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain",ocShoppingGoodsDomain );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean deleteShoppingGoods( Integer shoppingGoodsId){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoods");
		pmap.putParam("shoppingGoodsId",shoppingGoodsId );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean deleteShoppingGoodsBatch( List<Integer> idList){
		// The whole id list is sent as one JSON value under idList, so all rows go in a single
		// request.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoodsBatch");
		pmap.putParamToJson("idList",idList );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal goodsNum,
			BigDecimal goodWeight) {
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNum");
		pmap.putParam("shoppingGoodsId",shoppingGoodsId );
		// The BigDecimal quantity and weight are added with putParamToJson, like the domain
		// arguments, and not with putParam.
		pmap.putParamToJson("goodsNum", goodsNum);
		pmap.putParamToJson("goodWeight", goodWeight);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	//新模式
	public HtmlJsonReBean updateNewShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal goodsNum,
													BigDecimal goodWeight) {
		// Same keys as updateShoppingGoodsNum; only the operation code updateShoppingGoodsNumNew
		// differs.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNumNew");
		pmap.putParam("shoppingGoodsId",shoppingGoodsId );
		pmap.putParamToJson("goodsNum", goodsNum);
		pmap.putParamToJson("goodWeight", goodWeight);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) {
		// Each GoodsNumDomain in the list is sent in one JSON value, the batch form of
		// updateShoppingGoodsNum.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNumBatch");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map){
		// Returns a SupQueryResult page of OcShoppingGoodsReDomain rows, the goods-level
		// counterpart of queryShoppingPage.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.queryShoppingGoodsPage");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
	}
	public OcShoppingGoodsReDomain getShoppingGoodsByCode(Map<String, Object> map){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.getShoppingGoodsByCode");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.senReObject(pmap,OcShoppingGoodsReDomain.class);
	}
	public HtmlJsonReBean delShoppingGoodsByCode(Map<String, Object> map){
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.delShoppingGoodsByCode");
		pmap.putParamToJson("map",map );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean saveContractByOcShopping(OcShoppingDomain ocShoppingDomain, String contractTypepro) {
		// The cart domain goes as JSON while contractTypepro goes as a plain string.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.saveContractByOcShopping");
		pmap.putParamToJson("ocShoppingDomain",ocShoppingDomain );
		pmap.putParam("contractTypepro",contractTypepro );
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList, String terminalType) {
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.queryShoppingToContract");
		pmap.putParamToJson("shoppingGoodsIdList",shoppingGoodsIdList );
		pmap.putParam("terminalType",terminalType );
		// Unlike the paging queries, getForList returns a plain List of OcShoppingReDomain with no
		// page wrapper.
		return htmlIBaseService.getForList(pmap,OcShoppingReDomain.class);
	}
	public HtmlJsonReBean saveContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
		// The contract domain and the cart-goods id list are both added as JSON in the same
		// request.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.saveContractByDel");
		pmap.putParamToJson("ocContractDomain",ocContractDomain );
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新商品参与的促销信息和价格信息
	 * @param shoppingGoodsId
	 * @param promotionCode
	 * @return
	 */
	public HtmlJsonReBean updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode) {
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsPmInfo");
		// Only the row id and the promotion code are sent; no price value is passed from here.
		pmap.putParam("shoppingGoodsId",shoppingGoodsId );
		pmap.putParam("promotionCode",promotionCode );
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 *
	 * @param memberCode
	 * @param shoppingCode
	 * @param shoppingGoodsId
	 * @param checkState（0 未选中 1 选中）
	 * @return
	 */
	public HtmlJsonReBean updateShoppingGoodsCheckState(String memberCode,String shoppingCode,Integer shoppingGoodsId, Integer checkState){
		// All four values go in as plain parameters with putParam.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsCheckState");
		pmap.putParam("memberCode",memberCode );
		pmap.putParam("shoppingCode",shoppingCode );
		pmap.putParam("shoppingGoodsId",shoppingGoodsId );
		pmap.putParam("checkState",checkState );
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 检查优惠价格 返回购物清单对象
	 * @param ocShoppingReDomainList
	 * @param pmCheckBean
	 * @return
	 */
	@Override
	public List<OcShoppingReDomain> checkPromotionForShoppingList(List<OcShoppingReDomain> ocShoppingReDomainList, PmCheckBean pmCheckBean) {
		// Unlike the other requests, this operation code starts with pm.PmPromotion instead of
		// oc.shopping, and the list is sent under the key ocShoppingDomainList even though its
		// elements are OcShoppingReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.PmPromotion.checkPromotionForShoppingList");
		pmap.putParamToJson("ocShoppingDomainList", ocShoppingReDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.getForList(pmap, OcShoppingReDomain.class);
	}

	/**
	 * Builds a promotion-check bean from the three codes and, when a session is given, a UserBean
	 * filled from that session.
	 */
	public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, UserSession userSession) {
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(channelCode);
		pmCheckBean.setProappCode(proappCode);
		pmCheckBean.setTenantCode(tenantCode);
		// With a null session the bean carries only the channel, proapp and tenant codes, and no
		// UserBean is set on it.
		if (null == userSession) {
			return pmCheckBean;
		}
		UserBean userBean = new UserBean();
		// The UserBean is attached before its fields are filled, and because pmCheckBean holds
		// that same object, the setters below still apply to it.
		pmCheckBean.setUserBean(userBean);
		userBean.setMemberCode(userSession.getUserPcode());
		userBean.setMemberName(userSession.getMerberCompname());
		// proappCode and tenantCode are read back from pmCheckBean, so they equal the arguments
		// passed in.
		userBean.setProappCode(pmCheckBean.getProappCode());
		userBean.setTenantCode(pmCheckBean.getTenantCode());
		userBean.setUserName(userSession.getUserName());
		return pmCheckBean;
	}

	/**
	 * 通过会员信息和商品信息组织购物车对象
	 * @param userSession
	 * @param goodsBean
	 * @return
	 */
	public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean) {
		// The single GoodsBean is wrapped in a one-element list so makeOcShoppingDomainList can be
		// reused, and null is passed as its third argument.
		List<GoodsBean> skuCodeList = new ArrayList<>();
		skuCodeList.add(goodsBean);
		List<OcShoppingDomain> list;
		try {
			list = makeOcShoppingDomainList(userSession, skuCodeList, null);
		} catch (Exception e) {
			// Any exception from the list builder is dropped and shows up only as a null result.
			return null;
		}
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		// Only the first domain is returned; any further entries in the list are ignored.
		return list.get(0);
	}

	/**
	 * 将ocShoppingDomain 组织为购物清单OcShoppingReDomain
	 * @param ocShoppingDomain
	 * @param platMemberCode
	 * @param pmCheckBean
	 * @return
	 */
	public List<OcShoppingReDomain> queryToContractDomain(OcShoppingDomain ocShoppingDomain, String platMemberCode, PmCheckBean pmCheckBean) {
		// A null cart domain yields null rather than an empty list, so callers must check for
		// null.
		if (null == ocShoppingDomain) {
			return null;
		}
		List<OcShoppingReDomain> list = new ArrayList<>();
		OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
		try {
			// Copies the matching properties from the cart domain into a new return domain, giving
			// a one-element list for makePm.
			BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
		} catch (Exception e) {
			// A failed property copy also yields null instead of throwing.
			return null;
		}
		list.add(ocShoppingReDomain);
		// The list is replaced by the result of makePm, so what is returned is that result, not
		// the list built above.
		list = makePm(list, platMemberCode, pmCheckBean);
		return list;
	}

	//批量添加购物车接口
	public HtmlJsonReBean insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList, String type) {
		// The operation code is insertBatchNewShoppingGoods; the whole list goes as one JSON value
		// and type as a plain parameter.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.insertBatchNewShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomainList",ocShoppingGoodsDomainList );
		pmap.putParam("type",type );
		return htmlIBaseService.sendMesReBean(pmap);
	}

	//更新新模式 选中状态
	public HtmlJsonReBean updateShoppingGoodsListCheckState(String memberCode, String shoppingCode, String shoppingGoodsIdStr, Integer checkState) {
		// The ids travel as one String, shoppingGoodsIdStr, added with putParam, unlike
		// deleteShoppingGoodsBatch, which sends an Integer list as JSON; the operation code is
		// updateNewShoppingGoodsListCheckState.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("oc.shopping.updateNewShoppingGoodsListCheckState");
		pmap.putParam("memberCode",memberCode );
		pmap.putParam("shoppingCode",shoppingCode );
		pmap.putParam("shoppingGoodsIdStr",shoppingGoodsIdStr );
		pmap.putParam("checkState",checkState );
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
