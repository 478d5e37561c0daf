package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.GoodsBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcNvrReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.domain.WhGoodsBean;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository{
	
	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
	@Autowired
	private OcNvrServiceRepository ocNvrServiceRepository;
	
	
	//查询渠道渠道运费配置
	public HtmlJsonReBean sendChannelFare(List<WhGoodsBean> whGoodsBeanList,final String apiCode,String areaStr,String memberCode,String channelCode,String tenantCode){
		final PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("areaStr", areaStr);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("whGoodsBeanList",whGoodsBeanList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	

	/**
	 * 生成商品（含计算）
	 * @param contractGoodsDomain
	 */
	public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
		makeGoods(contractGoodsDomain,null);
	}
	
	/**
	 * 市场价-组件中折
	 * @param contractGoodsDomain
	 * @param ocContractDomain
	 */
	public void makeGoodsRatePrices(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
		if(StringUtils.isNotBlank(contractGoodsDomain.getMemberContactPhone())) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
			paramMap.put("skuNo", contractGoodsDomain.getMemberContactPhone());
			paramMap.put("channelCode", contractGoodsDomain.getChannelCode());
			SupQueryResult<RsSkuReDomain> skuPage = rsSkuServiceRepository.querySkuPage(paramMap);
			if(null == skuPage || ListUtil.isEmpty(skuPage.getList())) {
				// The exception is caught right where it is thrown, so all this does is print a
				// stack trace. The get(0) below then fails on a null or empty page, and a null
				// reDomain fails at getGoodsSpec.
				try {
					throw new Exception("nvr商品信息有误！");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			RsSkuReDomain skuReDomain = skuPage.getList().get(0);
			RsResourceGoodsReDomain reDomain =  rsResourceGoodsServiceRepository.getResourceGoodsByCodeStr(skuReDomain.getGoodsCode(), contractGoodsDomain.getTenantCode());
			if(null == reDomain) {
				try {
					throw new Exception("nvr商品信息有误!!");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", contractGoodsDomain.getTenantCode());
			param.put("bomCode", ocContractDomain.getMemberMname());
			param.put("bomCode1", reDomain.getGoodsSpec());
			List<OcNvrReDomain> list = ocNvrServiceRepository.querynvrPage(param).getList();
			
			// Surcharges are added only when both the component count and the SKU market price are
			// positive. intValue truncates, so a value such as 0.5 counts as zero and skips the
			// surcharge.
			if(contractGoodsDomain.getContractGoodsRefweight().intValue() > 0 && (skuReDomain.getPricesetNprice().intValue() > 0)){
				// The surcharge applies only when the SKU market price equals the line's
				// pricesetType read as a number. new BigDecimal throws if pricesetType is null or
				// not numeric.
				if(skuReDomain.getPricesetNprice().subtract(new BigDecimal(contractGoodsDomain.getPricesetType())).intValue()==0) {
					BigDecimal price = null;
					if(ListUtil.isNotEmpty(list)) {
						OcNvrReDomain domain = list.get(0);
						// The factor starts at 1 and each non-blank rate is added to it. For
						// example, rates "0.1" and "0.05" give 1.15, so a market price of 100 with
						// 2 components adds 230.
						BigDecimal calculate = BigDecimal.ONE;
						if(StringUtils.isNotBlank(domain.getOcBatchlistOp())) {
							calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp()));
						}
						if(StringUtils.isNotBlank(domain.getOcBatchlistOp1())) {
							calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp1()));
						}
						//（市场价*组件提点）*组件数量
						price = skuReDomain.getPricesetNprice().multiply(calculate).multiply(contractGoodsDomain.getContractGoodsRefweight());
					}else {
						//(组装费*组件数量)
						price = contractGoodsDomain.getContractGoodsRefweight().multiply(skuReDomain.getPricesetNprice());
					}
					contractGoodsDomain.setPricesetNprice(contractGoodsDomain.getPricesetNprice().add(price));
				}
			}
			// This scales the component count by goodsNum after the surcharge has been added, so
			// the surcharge above always uses the per-unit count. The count is scaled even when no
			// surcharge applied.
			contractGoodsDomain.setContractGoodsRefweight(contractGoodsDomain.getContractGoodsRefweight().multiply(contractGoodsDomain.getGoodsNum()));
		}
	}
	
	/**
	 * 运营中折
	 * @param contractGoodsDomain
	 */
	public void makeGoodsPrices(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
		if(StringUtils.isNotBlank(contractGoodsDomain.getMemberContactPhone())) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
			paramMap.put("skuNo", contractGoodsDomain.getMemberContactPhone());
			paramMap.put("channelCode", contractGoodsDomain.getChannelCode());
			SupQueryResult<RsSkuReDomain> skuPage = rsSkuServiceRepository.querySkuPage(paramMap);
			// If the SKU lookup comes back empty, the exception is thrown and caught on the spot,
			// which only prints a stack trace. Execution then reaches the get(0) below, so an
			// empty or null result still fails there with a runtime exception.
			if(null == skuPage || ListUtil.isEmpty(skuPage.getList())) {
				try {
					throw new Exception("nvr商品信息有误！");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			RsSkuReDomain skuReDomain = skuPage.getList().get(0);
			// pricesetType is parsed as the discounted unit price. For example, a count of 3 at
			// "20" adds 60 to pricesetNprice. skuReDomain is fetched but does not enter this
			// calculation.
			if(contractGoodsDomain.getContractGoodsRefweight().intValue() > 0){
				//(折扣价*订单实际组装数量)
				BigDecimal nvrPrice =new BigDecimal(contractGoodsDomain.getPricesetType());
				BigDecimal price = contractGoodsDomain.getContractGoodsRefweight().multiply(nvrPrice);
				contractGoodsDomain.setPricesetNprice(contractGoodsDomain.getPricesetNprice().add(price));
			}
		}
	}
	
	/**
	 * 国内折扣
	 * @param contractGoodsDomain
	 * @param ocContractDomain
	 */
	public void domesticPrice(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
	}
	
	/**
	 * Fills in the line's amounts in place: the purchase amount, the points amounts, the total and
	 * the unit price. The price adjustments for tenant 2020050600004084 run first because they
	 * change pricesetNprice and the component count, which the amounts below use.
	 */
	public void makeGoods(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
		if (null == contractGoodsDomain) {
			return;
		}
		
		// Null quantity and price default to zero so that the multiplications below never see
		// null.
		if (null == contractGoodsDomain.getGoodsNum()) {
			contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == contractGoodsDomain.getPricesetNprice()) {
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}
		//中折
		if(null != ocContractDomain && "2020050600004084".equals(contractGoodsDomain.getTenantCode()) && ("2".equals(ocContractDomain.getContractPmode()))) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
			paramMap.put("bomCode", ocContractDomain.getMemberMname());
			paramMap.put("bomCode1", contractGoodsDomain.getGoodsSpec());
			List<OcNvrReDomain> list = ocNvrServiceRepository.querynvrPage(paramMap).getList();

			//（市场价*组件提点）*组件数量
			if(ListUtil.isNotEmpty(list)) {
				OcNvrReDomain domain = list.get(0);
				BigDecimal calculate = BigDecimal.ONE;
				if(StringUtils.isNotBlank(domain.getOcBatchlistOp())) {
					 calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp()));
				}
				if(StringUtils.isNotBlank(domain.getOcBatchlistOp1())) {
					 calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp1()));
				}
			}
			
			//海外
			if("bom".equals(contractGoodsDomain.getAreaCode())) {
				makeGoodsRatePrices(contractGoodsDomain,ocContractDomain);
			}
			
		}else if(null != ocContractDomain && "2020050600004084".equals(contractGoodsDomain.getTenantCode()) && (!"2".equals(ocContractDomain.getContractPmode())) && "bom".equals(contractGoodsDomain.getAreaCode())) {
			/**
			 * 海外-运营中折
			 */
			makeGoodsPrices(contractGoodsDomain,ocContractDomain);
		}
		//国内
		if(null != ocContractDomain && "2020050600004084".equals(contractGoodsDomain.getTenantCode()) && "00".equals(ocContractDomain.getContractType())) {
			domesticPrice(contractGoodsDomain, ocContractDomain);
		}
		
		BigDecimal inmoney = BigDecimal.ZERO;
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
			// Takes this path when goodsAhnum is greater than 0.
			if(null != contractGoodsDomain.getGoodsAhnum() && (-1 == BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsAhnum()))) {//找货商品有挂货数量
				//- 找货商品：计算方式=生成订单实际组装数量-挂货数量 在同步调拨单时，做生成组件商品处理，所以组件商品的组装数量为实际组装数量-挂货数量；且组件商品的挂货数量为-1。
				//-  组装费=进价*若组装数量>挂货数量，订单实际组装数量-挂货数量=找货商品组装数量（生成组件）+挂货数量（生成找货配件，用于展示和采购）
				//-  组装费=MIN（订单实际组装数量-挂货数量，0）*进价+MAX(订单实际组装数量-挂货数量，0)*预估进价
				if(1 == (contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())) ) {
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
					BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
					BigDecimal add = multiply.add(contractGoodsDomain.getPricesetMakeprice());
					inmoney = add;
				}else {
					inmoney = contractGoodsDomain.getPricesetMakeprice();
				}
			}
			//当购买组装数量为-1时
			else if(0 == contractGoodsDomain.getGoodsNum().compareTo(new BigDecimal(-1))){
				inmoney = contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
			}
			else if (0 == contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())) {//购买数量等于挂货数量，找货商品：采购数量为差额
				inmoney = contractGoodsDomain.getPricesetNprice();	
			} else {
				// For example, 10 bought with goodsHangnum 3 at 5 gives 35. The result can be
				// negative if goodsHangnum exceeds the quantity.
				BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
				inmoney = contractGoodsDomain.getPricesetNprice().multiply(subtract);
			}
		} else { 
			inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		}

		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		// 处理权益积分冻结金额
		if (null == contractGoodsDomain.getPricesetRefrice()) {
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		
		BigDecimal refmoney = BigDecimal.ZERO;
		// Both branches compute refrice × quantity, and that same value is stored as both the
		// points amount and the points hold amount.
		if("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
			refmoney =contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}else {
			refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}
		//权益积分
		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		//权益挂账
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);

		// 处理商品折扣金额*********暂无实现：暂时置为0；
		BigDecimal discountAmount = BigDecimal.ZERO;
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			// The unit price is set only for a non-zero quantity, so a zero quantity keeps
			// whatever unit price the line already had. Rounding mode 4 is ROUND_HALF_UP to 2
			// places. For example, 10 / 3 gives 3.33.
			if (null != contractGoodsDomain.getGoodsNum()
					&& BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
				contractGoodsDomain
						.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
			}
			contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		} else {

			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			if (null != contractGoodsDomain.getGoodsNum()
					&& BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
				contractGoodsDomain
						.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
			}
			contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		}

		contractGoodsDomain.setContractGoodsAppraise(0);
		contractGoodsDomain.setRefundFlag(0);
	}
	
	public OcContractDomain makeContractDomain(OrderDomain orderDomain, String contractType, UserSession userSession,
			String proappCode, OrgUserBean orgUserBean) throws Exception {
		// Both arguments are required. With either one null, the method returns null and logs a
		// message that names only the session.
		if (null == userSession || null == orderDomain) {
			logger.error("OcServiceRepository.saveContract", "UserSession is null");
			return null;
		}
		OcContractDomain contractDomain = new OcContractDomain();
		try {
			// 合同组装
			BeanUtils.copyAllPropertys(contractDomain, orderDomain);
			if(null != orgUserBean) {
				BeanUtils.copyAllPropertys(contractDomain, orgUserBean);
			}
		} catch (Exception e) {
			logger.error("OcServiceRepository.makeContractDomain.ex", e);
			return null;

		}
		// The contract type is resolved in order: the value copied from the order, then the
		// argument, then ContractType.CON. The settings lookup below is keyed on this result.
		if (StringUtils.isBlank(contractDomain.getContractType())) {
			if (StringUtils.isBlank(contractType)) {
				contractType = ContractType.CON.getCode();
			}
			contractDomain.setContractType(contractType);
		}
		// Settings fill only a blank balance or payment mode and never override copied values. The
		// payment mode filled here is what makeGoods later checks against "2".
		TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
		if (null != typeBean) {
			if (StringUtils.isBlank(contractDomain.getContractBlance())) {
				contractDomain.setContractBlance(typeBean.getBlance());
			}
			if (StringUtils.isBlank(contractDomain.getContractPmode())) {
				contractDomain.setContractPmode(typeBean.getPmode());
			}
		}
		//订单生成套件（临时实现）
		createPackageDomainListOnOrder_temp(orderDomain);
		if(StringUtils.isBlank(contractDomain.getMemberBcode())) {
			contractDomain.setMemberBcode(userSession.getUserPcode());
			contractDomain.setMemberBname(userSession.getMerberCompname());
		}
		// The tenant, user and app always come from the session and replace any copied values.
		contractDomain.setTenantCode(userSession.getTenantCode());
		contractDomain.setAppmanageIcode(proappCode);
		contractDomain.setContractUserurl(userSession.getUserImgurl());
		contractDomain.setUserCode(userSession.getUserCode());
		contractDomain.setUserName(userSession.getUserName());
		// For this tenant, the user name, warehouse and user image come from the real name and the
		// order instead of the session defaults.
		if("2020050600004084".equals(userSession.getTenantCode())) {
			contractDomain.setUserName(userSession.getUserRelname());
			contractDomain.setWarehouseCode(orderDomain.getWarehouseCode());
			contractDomain.setWarehouseName(orderDomain.getWarehouseName());
			contractDomain.setContractUserurl(orderDomain.getContractUserurl());
		}
		// A fresh random code is generated on every call.
		String randomCode = RandomUtils.generateRandom(6, 2);
		contractDomain.setContractDelcode(randomCode);

		return contractDomain;
	}
	
	private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
		 List<PackageDomain> packageDomainList = orderDomain.getPackageList();
		// An existing list, even an empty one, is returned untouched. Only a null list gets a new
		// default package, so the isEmpty check below is always true.
		if(packageDomainList == null) {
			packageDomainList = new ArrayList<PackageDomain>();
		}else {
			return packageDomainList;
		}
		PackageDomain packageDomain;
		if(packageDomainList.isEmpty()) {
			//临时创建一个
			packageDomain = new PackageDomain();
			packageDomainList.add(packageDomain);
			orderDomain.setPackageList(packageDomainList);
		}else {
			packageDomain = packageDomainList.get(0);
		}
		// A blank order package mode defaults to "0".
		if(StringUtils.isNotBlank(orderDomain.getPackageMode())) {
			packageDomain.setPackageMode(orderDomain.getPackageMode());
		}else {
			//默认互斥
			packageDomain.setPackageMode("0");
		}
		packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
		packageDomain.setSkuIdList(orderDomain.getSkuIdList());
		return packageDomainList;
	}
	
	public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean)
			throws Exception {
		List<GoodsBean> skuCodeList = new ArrayList<GoodsBean>();
		skuCodeList.add(goodsBean);
		// This wraps one goods bean in a single-item list and returns the first result, or null if
		// nothing is produced.
		List<OcShoppingDomain> list = makeOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

}
