package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceSubReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisDpriceSubServiceRepository;
import com.altelio.laser.controller.facade.oc.ContractConstant;
import com.altelio.laser.controller.facade.oc.domain.GoodsBean;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingpackgeDomain;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * oc服务模型
 *
 */
@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {

	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;

	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

	@Autowired
	private DisDpriceSubServiceRepository disDpriceSubServiceRepository;

	private static String CODE = "oc.OcServiceRepository";

	/**
	 * 构建 购物车商品实体
	 * 统一在这里返回购物车商品实体 到 提交订单组 和 加入购物车组
	 *
	 * @param userSession     - 当前登录用户信息
	 * @param goodsBean       - SKU信息
	 * @param orgUserBean     - 经营企业 信息，不为空时复制到购物车商品
	 * @param shoppingGroupby - 为 "order" 时计算会员价格
	 * @return 构建好的购物车商品实体
	 * @throws Exception
	 */
	public OcShoppingGoodsDomain createShoppingGoodsDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean, String shoppingGroupby) throws Exception {
		if (null == goodsBean) {
			throw new Exception("商品信息有误！");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		String shoppingType = goodsBean.getShoppingType();
		String channelCode = goodsBean.getChannelCode();
		RsSkuReDomain rsSkuReDomain = null;
		if (null == goodsBean.getSkuId()) {
			if (StringUtils.isNotBlank(goodsBean.getSkuCode())) {
				map.put("skuCode", goodsBean.getSkuCode());
				map.put("tenantCode", userSession.getTenantCode());
				rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
			} else if (StringUtils.isNotBlank(goodsBean.getSkuNo())) {
				SupQueryResult<RsSkuReDomain> qrs = rsSkuServiceRepository.querySkuOnePage(getQueryMapParam(
						"skuNo,goodsType,memberCcode,channelCode,tenantCode",
						goodsBean.getSkuNo() ,
						null ,
						goodsBean.getMemberCcode() ,
						goodsBean.getChannelCode() ,
						userSession.getTenantCode()
				));
				if (null == qrs || ListUtil.isEmpty(qrs.getList())) {
					logger.error(CODE + ".createShoppingGoodsDomain.qrs", goodsBean.toString());
					throw new Exception("组合编码对应下层" + goodsBean.getSkuNo() + ",请确保已审批通过价格！");
				}
				rsSkuReDomain = qrs.getList().get(0);
			}
		} else {
			rsSkuReDomain = rsSkuServiceRepository.getSku(goodsBean.getSkuId());
		}
		if (null == rsSkuReDomain) {
			logger.error(CODE + ".createShoppingGoodsDomain.rsSkuReDomain", goodsBean.toString());
			throw new Exception("商品信息有误！");
		}

		if (null == rsSkuReDomain.getGoodsSupplynum()) {
			rsSkuReDomain.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if (null == goodsBean.getGoodsNum()) {
			goodsBean.setGoodsNum(BigDecimal.ZERO);
		}

		if (StringUtils.isNotBlank(shoppingType)) {
			if (1 != rsSkuReDomain.getDataOpbillstate().intValue()) {
				throw new Exception("商品已下架！");
			}
		}

		// 组合 商品处理
		makeSkuByGt(rsSkuReDomain, goodsBean.getGiftCode(), null, goodsBean.getShoppingType());

		BigDecimal supplyNum = null;
		BigDecimal goodsNum = null;
		// 杭州仓库存不足时临时替换库存和数量，随后恢复原值
		if ("2020050600004084".equals(rsSkuReDomain.getTenantCode())
				&& "hangzhou".equals(goodsBean.getWarehouseCode())) {
			supplyNum = rsSkuReDomain.getGoodsSupplynum();
			goodsNum = goodsBean.getGoodsNum();
			if (rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum()).compareTo(BigDecimal.ZERO) < 0) {
				rsSkuReDomain.setGoodsSupplynum(new BigDecimal("100"));
				goodsBean.setGoodsNum(new BigDecimal("50"));
			}
		}
		if ("2020050600004084".equals(rsSkuReDomain.getTenantCode())
				&& ("hangzhou".equals(goodsBean.getWarehouseCode()))) {
			rsSkuReDomain.setGoodsSupplynum(supplyNum);
			goodsBean.setGoodsNum(goodsNum);
		}
		if (!isIntegerValue(rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum())) && StringUtils.isNotBlank(rsSkuReDomain.getTenantCode()) && !rsSkuReDomain.getTenantCode().equals("2019103100000001")) {
			logger.error(CODE + ".insertBatchShoppingGoods.rsSkuReDomain", "有小数");
			throw new Exception("有小数！");
		}

		// 在这里判断 渠道是否相等
		if (StringUtils.isBlank(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}
		if ("null".equals(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}
		if (StringUtils.isBlank(rsSkuReDomain.getChannelCode())) {
			rsSkuReDomain.setChannelCode("");
		}

		// 最简单的 判断 SKU 与页面渠道是否相等
		if (!goodsBean.getChannelCode().equals(rsSkuReDomain.getChannelCode())
				&& !"2020050600004084".equals(rsSkuReDomain.getTenantCode())
				&& !"2021020200000001".equals(rsSkuReDomain.getTenantCode())
				&& !"2020060600000001".equals(rsSkuReDomain.getTenantCode())
				&& !"2020072700000001".equals(rsSkuReDomain.getTenantCode())
				&& !"2021011200000001".equals(rsSkuReDomain.getTenantCode())

		) {
			logger.error(CODE + ".insertBatchShoppingGoods.channelCode1", "channelCode is null" + goodsBean.getChannelCode() + "|" + rsSkuReDomain.getChannelCode());
			return null;
		}
		map.put("goodsCode", rsSkuReDomain.getGoodsCode());
		map.put("tenantCode", rsSkuReDomain.getTenantCode());
		map.put("unwantedRelatedData", "unwantedRelatedData");
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
		if (null == rsResourceGoodsReDomain) {
			logger.error(CODE + ".createShoppingGoodsDomain.rsResourceGoodsReDomain", map.toString());
			return null;
		}

		if ("order".equals(shoppingGroupby)) {
			rsSkuReDomain.setGoodsCamount(goodsBean.getGoodsNum());
			rsSkuReDomain.setGoodsCweight(goodsBean.getGoodsWeght());

			// 返回计算价格的结果  channelCode 要根据 SKU 所对应的渠道  即不能要求拿购物车的 渠道
			rsSkuReDomain = rsSkuServiceRepository.getSkuMemPriceReBean(rsSkuReDomain, userSession, rsSkuReDomain.getChannelCode(), rsSkuReDomain.getTenantCode());
		}

		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoodsReDomain);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSkuReDomain);
			if (null != orgUserBean) {
				BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, orgUserBean);
			}
			if (StringUtils.isNotBlank(goodsBean.getSkuBarcode())) {
				ocShoppingGoodsDomain.setSkuBarcode(goodsBean.getSkuBarcode());
			}
			ocShoppingGoodsDomain.setUserCode(userSession.getUserCode());
			ocShoppingGoodsDomain.setUserName(userSession.getUserName());
			ocShoppingGoodsDomain.setDataState(0);
			ocShoppingGoodsDomain.setShoppingGoodsAmount(rsSkuReDomain.getGoodsSupplynum());
			ocShoppingGoodsDomain.setShoppingGoodsWeight(rsSkuReDomain.getGoodsSupplyweight());
			ocShoppingGoodsDomain.setGoodsCamount(goodsBean.getGoodsNum());
			ocShoppingGoodsDomain.setGoodsCweight(goodsBean.getGoodsWeght());
			if (null != goodsBean.getPricesetNprice()
					&& goodsBean.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingGoodsDomain.setPricesetNprice(goodsBean.getPricesetNprice());
			}
			ocShoppingGoodsDomain.setMemberBcode(userSession.getUserPcode());
			ocShoppingGoodsDomain.setMemberBname(userSession.getMerberCompname());

			if ("31".equals(goodsBean.getShoppingType()) || "34".equals(goodsBean.getShoppingType())) {
				ocShoppingGoodsDomain.setMemberBcode(userSession.getUserCode());
				ocShoppingGoodsDomain.setMemberBname(userSession.getUserRelname());
				ocShoppingGoodsDomain.setMemberCode(userSession.getUserCode());
				ocShoppingGoodsDomain.setMemberName(userSession.getUserEmial());
				ocShoppingGoodsDomain.setChannelCode(userSession.getUserPcode());
				ocShoppingGoodsDomain.setChannelName(userSession.getMerberCompname());
				ocShoppingGoodsDomain.setMemberMcode(null);
				ocShoppingGoodsDomain.setMemberMname(null);
				ocShoppingGoodsDomain.setGoodsRemark(rsSkuReDomain.getSkuRemark());// SKU的备注带到订单商品中来
				ocShoppingGoodsDomain.setProductareaName(rsSkuReDomain.getMemo());
			}

			ocShoppingGoodsDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			ocShoppingGoodsDomain.setShoppingGoodsPm(goodsBean.getShoppingGoodsPm());
			if (StringUtils.isNotBlank(goodsBean.getGoodsContract())) {
				ocShoppingGoodsDomain.setGoodsContract(goodsBean.getGoodsContract());
			}
			if (StringUtils.isNotBlank(goodsBean.getWarehouseCode())) {
				ocShoppingGoodsDomain.setWarehouseCode(goodsBean.getWarehouseCode());
				ocShoppingGoodsDomain.setWarehouseName(goodsBean.getWarehouseName());
			}

			if (StringUtils.isNotBlank(goodsBean.getGoodsPro())) {
				ocShoppingGoodsDomain.setGoodsPro(goodsBean.getGoodsPro());
			}

			// 如果是特惠商品
			if (StringUtils.isNotBlank(shoppingType) && shoppingType.equals("2") && rsSkuReDomain.getGoodsAhweight() != null && rsSkuReDomain.getGoodsAhweight().compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingGoodsDomain.setPricesetNprice(rsSkuReDomain.getGoodsAhweight());
			}

			if (StringUtils.isNotBlank(shoppingType)) {
				ocShoppingGoodsDomain.setShoppingType(shoppingType);
			} else {
				ocShoppingGoodsDomain.setShoppingType(StringUtils.fillLeft(ocShoppingGoodsDomain.getGoodsType(), '0', 2));
			}
			ocShoppingGoodsDomain.setGoodsSpec3(goodsBean.getGoodsSpec3());
			ocShoppingGoodsDomain.setGoodsSpec4(goodsBean.getGoodsSpec4());
			ocShoppingGoodsDomain.setGoodsSpec5(goodsBean.getGoodsSpec5());
			ocShoppingGoodsDomain.setGoodsProperty(goodsBean.getGoodsProperty());
			if (StringUtils.isNotBlank(goodsBean.getGoodsProperty2())) {
				ocShoppingGoodsDomain.setGoodsProperty2(goodsBean.getGoodsProperty2());
			}
			if (StringUtils.isNotBlank(goodsBean.getGoodsProperty3())) {
				ocShoppingGoodsDomain.setGoodsProperty3(goodsBean.getGoodsProperty3());
			}
			if (StringUtils.isNotBlank(goodsBean.getGoodsSpec1())) {
				ocShoppingGoodsDomain.setGoodsSpec1(goodsBean.getGoodsSpec1());
			}
			if (StringUtils.isNotBlank(ocShoppingGoodsDomain.getGoodsProperty()) && StringUtils.isNotBlank(ocShoppingGoodsDomain.getGoodsSpec4())) {
				List<DisDpriceSubReDomain> dpriceSubReDomainList = queryPriceSub(channelCode, userSession.getTenantCode());
				if (dpriceSubReDomainList == null || dpriceSubReDomainList.isEmpty()) {
					throw new Exception("价格未提审 is null！ 下单BOM:" + ocShoppingGoodsDomain.getSkuShowno());
				}
				boolean flag = false;
				for (DisDpriceSubReDomain disDpriceSubReDomain : dpriceSubReDomainList) {
					if (ocShoppingGoodsDomain.getSkuShowno().equals(disDpriceSubReDomain.getSkuName())
							&& ocShoppingGoodsDomain.getGoodsSpec4().equals(disDpriceSubReDomain.getTradeName())
							&& ocShoppingGoodsDomain.getGoodsProperty().equals(disDpriceSubReDomain.getCurrencyName())) {
						BigDecimal currencyRateFinal = BigDecimal.ONE;
						ocShoppingGoodsDomain.setPricesetNprice(disDpriceSubReDomain.getPricesetNprice());
						ocShoppingGoodsDomain.setGoodsProperty2(disDpriceSubReDomain.getTempFieild2());
						// 汇率取价格配置描述的第7段，为0时按1处理
						BigDecimal currencyRate = new BigDecimal(disDpriceSubReDomain.getDpriceConfDes().split(",")[6]);
						ocShoppingGoodsDomain.setGoodsSpec1(disDpriceSubReDomain.getMemberBcode());//客供料
						if (currencyRate.compareTo(BigDecimal.ZERO) != 0) {
							currencyRateFinal = currencyRate;
						}
						ocShoppingGoodsDomain.setGoodsProperty3(currencyRateFinal.toString());
						flag = true;
						break;
					}
				}
				if (!flag) {
					throw new Exception("价格未提审！ 下单BOM:" + ocShoppingGoodsDomain.getSkuShowno());
				}
			}

		} catch (Exception e) {
			logger.error(CODE + ".insertBatchShoppingGoods.e1", e);
			throw new Exception("商品信息有误！");
		}
		return ocShoppingGoodsDomain;
	}


	// 查询同步价格
	@SuppressWarnings("unchecked")
	public List<DisDpriceSubReDomain> queryPriceSub(String channelCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", ContractConstant.PRICE_SUB_STATE_1);
		SupQueryResult<DisDpriceSubReDomain> result = disDpriceSubServiceRepository.queryDpriceSubPage(map);
		if (result != null && result.getList() != null && !result.getList().isEmpty()) {
			return result.getList();
		} else {
			logger.error(CODE + ".queryPriceSub.disDpriceSubDomainList is null", "channelCode:" + channelCode);
			return new ArrayList<DisDpriceSubReDomain>();
		}

	}

	public static void main1(String[] args) {
	}

    /**
     * 构建购物车 购物车商品 组装 将构建好的商品放入购物车中 多维度构建 购物车和购物车商品 购物车包裹
     *
     * @param userSession 当前登录用户信息
     * @param skuCodeList 购物车商品信息
     * @param orgUserBean 经营企业 信息
     * @return 购物实体 以及 购物车商品
     * @throws Exception 异常
     */
	@SuppressWarnings("unchecked")
    public List<OcShoppingDomain> makeOcShoppingDomainList(UserSession userSession, List<GoodsBean> skuCodeList, OrgUserBean orgUserBean) throws Exception {
		if (ListUtil.isEmpty(skuCodeList) || null == userSession) {
			logger.error(CODE + ".makeOcShoppingDomainList.param", "param is null");
			return null;
		}
		Map<String, OcShoppingDomain> shoppingMap = new HashMap<>();
		Map<String, OcShoppingpackgeDomain> shoppingpackgeMap = new HashMap<>();
		OcShoppingDomain ocShoppingDomain = null;
		String tenantCode = userSession.getTenantCode();
        // -----------获取购物车组的配置
		String shoppingStr = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-shopping-shoppingkey");
		if (StringUtils.isBlank(shoppingStr)) {
			shoppingStr = SupDisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingkey");
		}
		// -----------获取购物车包裹组的配置
		String shoppingpackgeStr = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-shopping-shoppingpackgekey");
		if (StringUtils.isBlank(shoppingpackgeStr)) {
			shoppingpackgeStr = SupDisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingpackgekey");
		}
		List<OcShoppingDomain> ocShoppingList = new ArrayList<>();
		//--------------- 循环 购物车商品信息 构建 购物车商品
		for (GoodsBean goodsBean : skuCodeList) {
            // 构建  购物车商品bean 但并未保存
			OcShoppingGoodsDomain ocShoppingGoodsDomain = createShoppingGoodsDomain(userSession, goodsBean, orgUserBean, "order");
			if (null == ocShoppingGoodsDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsBean));
				return null;
			}
            // 将刚构建的购物车商品 放入购物实体中 多维度构建
            ocShoppingDomain = this.createShoppingDomain(userSession, shoppingMap, shoppingStr, ocShoppingGoodsDomain, goodsBean,ocShoppingList);
			if (null == ocShoppingDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain");
				return null;
			}
			// 放入多维度包裹组
			this.createShoppingpackgeGroupby(goodsBean, userSession, shoppingpackgeStr, ocShoppingDomain, ocShoppingGoodsDomain, shoppingpackgeMap);
		}
		return ocShoppingList;
	}

    /**
     * 将构建好的购物车商品 放入购物实体中 多维度构建
     *
     * @param userSession         当前用户信息
     * @param shoppingMap         多维度分组购物车
     * @param shoppingStr         多维度分组配置
     * @param ocShoppingGoodsDomain 需要加入购物车的SKU商品实体
     * @param goodsBean           页面上传的购物车原始数据
     * @param ocShoppingList      需要返回的购物车列表
     * @return 最后构建好的 购物实体
     */
    private OcShoppingDomain createShoppingDomain(UserSession userSession, Map<String, OcShoppingDomain> shoppingMap, String shoppingStr, OcShoppingGoodsDomain ocShoppingGoodsDomain, GoodsBean goodsBean, List<OcShoppingDomain> ocShoppingList) {
		if (null == goodsBean || null == shoppingMap || null == userSession || null == ocShoppingGoodsDomain || null == ocShoppingList) {
			return null;
		}
		OcShoppingDomain ocShoppingDomain = getShoppingGroupby(shoppingStr, ocShoppingGoodsDomain, shoppingMap, ocShoppingList);
		if (null == ocShoppingDomain) {
			logger.error(CODE + ".insertBatchShoppingGoods.ocShoppingDomain");
			return null;
		}
		String shoppingType = goodsBean.getShoppingType();
		if (StringUtils.isNotBlank(shoppingType)) {
			ocShoppingDomain.setShoppingType(shoppingType);
		} else {
			ocShoppingDomain.setShoppingType(StringUtils.fillLeft(ocShoppingGoodsDomain.getGoodsType(), '0', 2));
		}
		String pricesetType = goodsBean.getPricesetType();
		if (StringUtils.isNotBlank(pricesetType)) {
			ocShoppingDomain.setPricesetType(pricesetType);
		} else {
			ocShoppingDomain.setPricesetType(StringUtils.fillLeft(StringUtils.isBlank(ocShoppingGoodsDomain.getGoodsPro()) ? "0" : ocShoppingGoodsDomain.getGoodsPro(), '0', 2));
		}
		ocShoppingDomain.setMemberCcode(goodsBean.getMemberCcode());
		ocShoppingDomain.setMemberCname(goodsBean.getMemberCname());
		ocShoppingDomain.setMemberGcode(goodsBean.getMemberGcode());
		ocShoppingDomain.setMemberGname(goodsBean.getMemberGname());
		ocShoppingDomain.setMemberBcode(userSession.getUserPcode());
		ocShoppingDomain.setMemberBname(userSession.getMerberCompname());
		ocShoppingDomain.setTenantCode(ocShoppingGoodsDomain.getTenantCode());
		ocShoppingDomain.setGoodsOrigin(ocShoppingGoodsDomain.getGoodsOrigin());
		ocShoppingDomain.setContractNbillcode(goodsBean.getContractNbillcode());
		ocShoppingDomain.setContractProperty(goodsBean.getContractProperty());
		return ocShoppingDomain;
	}

}
