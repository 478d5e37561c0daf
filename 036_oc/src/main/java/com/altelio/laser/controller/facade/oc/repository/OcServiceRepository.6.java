package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {

	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

	private static String CODE = "oc.OcServiceRepository";


	public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode,
			List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception {

		if (ListUtil.isEmpty(shoppingGoodsIdList) && ListUtil.isEmpty(skuIdList)) {
			logger.info(CODE+".makeContractGoodsDomainList.shoppingGoodsIdList.empty",
					"购物车参数为空");
			throw new Exception("购物车数据为空");
		}

		boolean shop = true;

		// Cart ids take precedence: when both cart ids and SKU ids are given, only the cart branch
		// runs and skuIdList is ignored.
		shop = !ListUtil.isEmpty(shoppingGoodsIdList);

		List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<>();
		if (shop) {
			for (Integer id : shoppingGoodsIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();

				OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
				if (ocShoppingGoodsReDomain == null) {
					logger.error(CODE+".makeContractGoodsDomainList.shoppingGoodsId",
							"购物车商品不存在  " + id);
					throw new Exception("购物车商品不存在");
				}
				// A cart row may only be turned into a contract line for the member who owns it; a
				// mismatch aborts the whole list, not just this row.
				if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
					logger.error(CODE,
							String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s",
									id, ocShoppingGoodsReDomain.getMemberBcode(),ocContractDomain.getMemberBcode()));
					throw new Exception("购物车数据有误，请重新选择");
				}

				// Only the first row that finds the contract's member code blank fills it in;
				// later rows leave it as set.
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
				}

				// 判断商品添加状态
				Map<String, Object> skumap = new HashMap<>();
				skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
				skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skumap);
				if (null == rsSkuReDomain) {
					logger.error(CODE+".makeContractGoodsDomainList.skuCode",
							"商品不存在  "+ocShoppingGoodsReDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				// Only SKUs with data op-bill state 1 can be ordered; any other state rejects the
				// whole request as off shelf.
				if(1 != rsSkuReDomain.getDataOpbillstate()){
					logger.error(CODE+".makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品已下架！");
				}

				Map<String, Object> map = new HashMap<>();
				map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
				map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository
						.getResourceGoodsByCode(map);
				if (null == rsResourceGoodsReDomain) {
					logger.error(CODE+".rsResourceGoodsReDomain.goodsCode",
							"购物车商品不存在  ");
					throw new Exception("购物车商品不存在");
				}
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				// Copy order matters: goods fields go in first, then the cart row overwrites any
				// property both objects share, so cart values win over catalogue values.
				BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
				// Channel fields are overwritten on every row, so with mixed goods the contract
				// keeps the channel of the last row processed.
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				if (StringUtils.isBlank(contractGoodsDomain.getMemberMcode())){
					contractGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
				}
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				// A null quantity passes this check; only a present zero or negative amount is
				// rejected.
				if (null!= ocShoppingGoodsReDomain.getGoodsCamount() &&
						ocShoppingGoodsReDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) <= 0) {
					logger.error(CODE+".rsResourceGoodsReDomain.getGoodsCamount",
							"小于零 ");
					throw new Exception("购物车商品小于零");
				}
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
				// Number and weight are mirrored from the cart's amount and weight so both field
				// pairs on the line agree.
				contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setPackageCode(packageCode);
				// A missing reference price is stored as zero so the line's reference price is
				// never null before makeGoods runs.
				if(null == ocShoppingGoodsReDomain.getPricesetRefrice())
					ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());
				makeGoods(contractGoodsDomain);
				// 处理ocContractDomain类别
				if (StringUtils.isBlank(ocContractDomain.getGoodsClass())){
					ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
				}
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		} else {
			// 判断购物车选中商品数量
			for (SkuDomain skuDomain : skuIdList) {
				// As in the cart branch, a null quantity is allowed through and only a present
				// value of zero or less fails.
				if (null != skuDomain.getGoodsNum() && skuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
					logger.error(CODE+".skuDomain.getGoodsNum",
							"小于零 ");
					throw new Exception("商品小于零");
				}
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				contractGoodsDomain.setPackageCode(packageCode);
				// 获取商品sku
				RsSkuReDomain rsSkuReDomain = null;
				// SKU id wins over SKU code; when both are absent the lookup stays null and the
				// item fails as not found.
				if (null != skuDomain.getSkuId()) {
					rsSkuReDomain = rsSkuServiceRepository.getSku(skuDomain.getSkuId());
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<>();
					map.put("skuCode", skuDomain.getSkuCode());
					// Lookup by code uses the contract's tenant here, whereas the cart branch uses
					// the cart row's tenant.
					map.put("tenantCode", ocContractDomain.getTenantCode());
					rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
				}
				if (null == rsSkuReDomain) {
					logger.error(CODE+".makeContractGoodsDomainList.skuCode",
							"商品不存在  "+skuDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				if(1 != rsSkuReDomain.getDataOpbillstate()){
					logger.error(CODE+".makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品已下架！");
				}
				if(null == rsSkuReDomain.getPricesetRefrice())
					rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
				// 获取商品
				Map<String, Object> map = new HashMap<>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository
						.getResourceGoodsByCode(map);
				if (null == rsResourceGoodsReDomain) {
					logger.error(CODE+".makeContractGoodsDomainList.skuId",
							"商品不存在  "+skuDomain.getSkuId());
					throw new Exception("商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}

				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				// Same order as the cart branch: the SKU is copied after the goods, so SKU
				// properties such as price and weight replace the goods-level ones.
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				// 商品名称sku名称覆盖
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsNum(contractGoodsDomain.getGoodsCamount());
				// Weight is taken from the copied per-unit weight, not multiplied by the quantity.
				contractGoodsDomain.setGoodsWeight(contractGoodsDomain.getGoodsCweight());
				contractGoodsDomain.setPackageCode(packageCode);
				if (StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
					contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
				}
				// 处理ocContractDomain类别
				if (StringUtils.isBlank(ocContractDomain.getGoodsClass())){
					ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
				}
				if(null == rsSkuReDomain.getPricesetRefrice())
					rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
				makeGoods(contractGoodsDomain);
				contractGoodsDomainList.add(contractGoodsDomain);

			}
		}
		
		//赠品商品集合构建
		if (null != giftSkuIdList && giftSkuIdList.size() > 0) {
			for (SkuDomain skuDomain : giftSkuIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				// 获取商品sku
				RsSkuReDomain rsSkuReDomain = null;
				if (null != skuDomain.getSkuId()) {
					rsSkuReDomain = rsSkuServiceRepository.getSku(skuDomain.getSkuId());
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<>();
					map.put("skuCode", skuDomain.getSkuCode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
				}
				if (null == rsSkuReDomain) {
					logger.error(CODE+".makeContractGoodsDomainList.skuId",
							"赠品商品不存在  "+skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if(1 != rsSkuReDomain.getDataOpbillstate()){
					logger.error(CODE+".makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品已下架！");
				}
				// 获取赠品商品
				Map<String, Object> map = new HashMap<>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository
						.getResourceGoodsByCode(map);
				if (null == rsResourceGoodsReDomain) {
					logger.error(CODE+".makeContractGoodsDomainList.skuId",
							"赠品商品不存在  "+skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				// 商品名称sku名称覆盖
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				// Cweight falls back to zero but Weight keeps the raw value, so a gift without
				// weight has Cweight 0 and Weight null.
				contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
				//赠品相关数据参数置空
				contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsAppraise(0);
				contractGoodsDomain.setRefundFlag(0);
				contractGoodsDomain.setDataState(0);
				//把赠品加入购物车
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		}
		
		// Reached only if the input lists held no elements that produced lines; an empty result is
		// treated as an error rather than returned.
		if (ListUtil.isEmpty(contractGoodsDomainList))
			throw new Exception("购物车为空");
		return contractGoodsDomainList;
	}

	/**
	 * 删除购物车
	 *
	 * @param ocContractDomain
	 * @param shoppingGoodsIdList
	 * @return
	 */
	public HtmlJsonReBean sendContractByDel(OcContractDomain ocContractDomain,
			List<Integer> shoppingGoodsIdList) {
		// Sends the contract and cart ids to the oc.shopping.sendContractByDel service and returns
		// its reply unchanged.
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.sendContractByDel");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
