package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crp.repository.CrpUrechargeServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDpriceSubServiceRepository;
import com.altelio.laser.controller.facade.es.repository.SearchengineServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftRelServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftUserServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcCflowReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingReDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.enumc.ContractSettlType;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmInfoBean;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionEngineServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionServiceRepository;
import com.altelio.laser.controller.facade.reb.repository.RebUpointsServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.st.repository.StSaleminnumServiceRepository;
import com.altelio.laser.controller.facade.st.repository.StSalequotaServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UmQualityQtypeSkuServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.facade.ur.repository.UrUserrightsServiceRepository;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.facade.wl.repository.WlFreightTemServiceRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import com.altelio.laser.controller.facade.oc.domain.OcInfoBean;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionInDomain;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.ur.domain.UrOrderUserDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.UUID;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.pm.domain.SkuBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftRelReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.altelio.laser.controller.facade.pm.domain.UserBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Date;
import com.altelio.laser.controller.common.bean.DisChannel;
import com.altelio.laser.controller.facade.oc.domain.WhGoodsBean;
import com.altelio.laser.controller.facade.oc.domain.GoodsBean;
import com.altelio.laser.controller.facade.oc.domain.OcNvrReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingpackgeDomain;
import java.util.Collections;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceSubReDomain;
import com.altelio.laser.controller.facade.oc.ContractConstant;
import com.altelio.laser.controller.facade.pm.domain.PmCalcBean;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;

/**
 * Spring repository bean extending OcContractEngineServiceRepository, from which it takes logger
 * and htmlIBaseService. Its fields are injected repositories, a log-key prefix, a cache map name
 * and a lock object. Request data is never kept in fields: it travels through method arguments and
 * through the domain objects that the methods change in place, so callers see those changes after
 * each call.
 */
@Repository

public class OcServiceRepository extends OcContractEngineServiceRepository {
	/**
	 * Points service. deductible is called with a contract or shopping amount, and the disamount
	 * in its answer map is compared with the points settlement in makePackageDomainList and
	 * attached as upmMap in makePm.
	 */
	@Autowired
	private UpmUpointsServiceRepository upmUpointsServiceRepository;
	/**
	 * Credit service. deductibleCrp receives the contract's inmoney after the points and rebate
	 * deductions have already been applied to it.
	 */
	@Autowired
	private CrpUrechargeServiceRepository crpUrechargeServiceRepository;
	/**
	 * Rebate service. Its deductible answer must carry a disamount equal to the REB settlement
	 * amount, or makePackageDomainList throws.
	 */
	@Autowired
	private RebUpointsServiceRepository rebUpointsServiceRepository;

	/**
	 * SKU service used for most catalog lookups: by code, by id, by channel SKU number and by
	 * page. It also performs the batch stock writes in otherOperations and UpdateSkuNumTo.
	 */
	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
	/**
	 * Freight template service. getFreightFare asks it for one fare per template, area, quantity
	 * and weight.
	 */
	@Autowired
	private WlFreightTemServiceRepository wlFreightTemServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
	@Autowired
	private DisDpriceSubServiceRepository disDpriceSubServiceRepository;
	@Autowired
	private PmPromotionEngineServiceRepository pmPromotionEngineServiceRepository;
	@Autowired
	private UrUserrightsServiceRepository urUserrightsServiceRepository;
	@Autowired
	private StSaleminnumServiceRepository stSaleminnumServiceRepository;
	@Autowired
	private StSalequotaServiceRepository stSalequotaServiceRepository;
	@Autowired
	private UmQualityQtypeSkuServiceRepository umQualityQtypeSkuServiceRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;

	/**
	 * Queried with tenantCode, bomCode and bomCode1. The two op values of the first row returned
	 * raise the component price factor in makeGoodsRatePrices.
	 */
	@Autowired
	private OcNvrServiceRepository ocNvrServiceRepository;
	@Autowired
	PmPromotionServiceRepository pmPromotionServiceRepository;
	@Autowired
	private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
	@Autowired
	private OrgDepartServiceRepository orgDepartServiceRepository;
	@Autowired
	private GtGiftRelServiceRepository gtGiftRelServiceRepository;
	@Autowired
	private GtGiftUserServiceRepository gtGiftUserServiceRepository;
	/**
	 * Search engine lookup used first by makePackageDomain. The relational getSkuByCode is tried
	 * only when the search engine finds no SKU.
	 */
	@Autowired
	private SearchengineServiceRepository searchengineServiceRepository;
	@Autowired
	private VdFaccountServiceRepository vdFaccountServiceRepository;
	
	@Autowired
	private RsResourceServiceRepository rsResourceServiceRepository;
	/**
	 * Prefix for most log keys in this class, written as CODE plus a method and detail suffix, so
	 * log entries can be traced to the method that made them.
	 */
	private static String CODE = "oc.OcServiceRepository";

	/**
	 * Builds one OcContractGoodsDomain per request bean from the catalog goods and SKU found by
	 * code, then sends the whole list to oc.contract.saveContracts. It stops at the first bean
	 * whose goods or SKU is missing, or whose processing throws, and returns an error bean that
	 * names the missing part or carries the exception message; nothing is sent in that case. An
	 * empty or null list is refused before any lookup.
	 */
	public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList,final String tenantCode){
		if(ListUtil.isEmpty(ocContractGoodsBeanList)){
			 return new HtmlJsonReBean("error", "ocContractGoodsBeanList");
		}
		// Classification codes that mark a line with goodsPro 1 for the tenant handled below; a
		// line with any other classification code gets 0 in that branch.
		List<String> classTrees = Arrays.asList(new String[] { "2020101600000033", "2020101600000101",
				"2020101600000053", "2020101600000002" });
		List<OcContractGoodsDomain>ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoodsBean ocContractGoodsBean:ocContractGoodsBeanList){
			// getQueryMapParam pairs the comma-separated keys with the values by position, so this
			// builds a map with goodsCode and tenantCode entries. A null value is left out of the
			// map.
			RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository
					.getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode",ocContractGoodsBean.getGoodsCode(),tenantCode));
			if (null == rsResourceGoodsReDomain){
				return new HtmlJsonReBean("error", "rsResourceGoodsReDomain");
			}
			RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository
					.getSkuByCode(getQueryMapParam("skuCode,tenantCode",ocContractGoodsBean.getSkuCode(),tenantCode));
			if (null == rsSkuReDomain){
				return new HtmlJsonReBean("error", "rsSkuReDomain");
			}
			OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
			try {
				// The three copies write goods, then SKU, then the request bean into the same
				// target. Where sources share a property, the later source decides the value left
				// in the line.
				BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuReDomain);
				BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, ocContractGoodsBean);
				// Without a memberContactPhone, the pricesetType is emptied. makeGoodsRatePrices
				// and makeGoodsPrices act only when memberContactPhone is set, and both read
				// pricesetType as a number.
				if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContactPhone())) {
					ocContractGoodsDomain.setPricesetType("");
				}
				// The ordered quantity defaults to the line quantity when the request gave none,
				// so later stock code always has an ordered figure to read.
				if (ocContractGoodsDomain.getGoodsOrdnum() == null) {
					ocContractGoodsDomain.setGoodsOrdnum(ocContractGoodsDomain.getGoodsNum());
				}

				if(StringUtils.isNotBlank(ocContractGoodsBean.getGoodsSpec1())){
					ocContractGoodsDomain.setGoodsSpec1(ocContractGoodsBean.getGoodsSpec1());
				}
				//有条码时以传入的合同商品价格为准
				if (StringUtils.isNotBlank(ocContractGoodsBean.getSkuBarcode())){
					ocContractGoodsDomain.setPricesetNprice(ocContractGoodsBean.getContractGoodsPrice());
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsBean.getContractGoodsPrice());
					ocContractGoodsDomain.setPricesetCurrency(ocContractGoodsBean.getPricesetCurrency());
				}else{
					// Without a barcode, both the list price and the contract price come from the
					// request's pricesetNprice, and the currency keeps whatever value the copies
					// left.
					ocContractGoodsDomain.setPricesetNprice(ocContractGoodsBean.getPricesetNprice());
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsBean.getPricesetNprice());
				}
				// Only this tenant gets goodsPro classification, nvr pricing and a stock change
				// per line. goodsPro ends up as follows: a request value of 2 keeps the copied
				// value; a request value of 3 is classified first and then forced back to 3; any
				// other value becomes 1 or 0 depending on the classification code.
				if("2020050600004084".equals(tenantCode)){
					if(StringUtils.isBlank(ocContractGoodsBean.getGoodsPro()) || !"2".equals(ocContractGoodsBean.getGoodsPro())){
						if (classTrees.contains(ocContractGoodsBean.getClasstreeCode())) {
							ocContractGoodsDomain
									.setGoodsPro("1");
						} else {
							ocContractGoodsDomain.setGoodsPro("0");
						}
					}
					if("3".equals(ocContractGoodsBean.getGoodsPro())){
						ocContractGoodsDomain.setGoodsPro("3");
					}

					// makeNvrPrice throws when no stored contract matches the line's
					// contractBillcode. The catch below then returns that message, and the save
					// stops for the whole list.
					makeNvrPrice(ocContractGoodsDomain);
					OcContractGoodsDomain ocContractGoodsDo = new OcContractGoodsDomain();
					ocContractGoodsDo = ocContractGoodsDomain;
					// Passing null as the old line makes makeGoodsNum treat the whole goodsNum as
					// new demand: goodsNum 4 against supply 10 writes supply 6. A returned bean
					// with a message stops the whole save here, after earlier lines may already
					// have changed stock.
					HtmlJsonReBean htmlJsonReBean = makeGoodsNum(ocContractGoodsDo,null);
					if (null != htmlJsonReBean && StringUtils.isNotBlank(htmlJsonReBean.getMsg())) {
						return htmlJsonReBean  ;
					}
				}
				ocContractGoodsDomainList.add(ocContractGoodsDomain);
			}catch (Exception e){
				logger.error("异常------",e);
				return new HtmlJsonReBean("error", e.getMessage());
			}
		}
		// The list is sent only when every bean has passed. The service name is the constructor
		// argument, and the list travels as JSON under the key ocContractGoodsDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContracts");
		pmap.putParamToJson("ocContractGoodsDomain",ocContractGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the shopping list and the check bean to pm.PmPromotion.checkPromotionForShoppingList
	 * and returns the list the service answers with, typed as OcShoppingReDomain. makePm keeps its
	 * own input when this answer is empty.
	 */
	public List<OcShoppingReDomain> checkPromotionForShoppingList(List<OcShoppingReDomain> ocShoppingReDomainList, PmCheckBean pmCheckBean){
		 PostParamMap<String, Object> pmap = new PostParamMap("pm.PmPromotion.checkPromotionForShoppingList");
		 pmap.putParamToJson("ocShoppingDomainList", ocShoppingReDomainList);
		 pmap.putParamToJson("pmCheckBean", pmCheckBean);
		 return htmlIBaseService.getForList(pmap, OcShoppingReDomain.class);
	 };
	 
	 /**
	  * Single-record version of the call above. It uses pm.PmPromotion.checkPromotionForShopping
	  * and returns the one record from the answer.
	  */
	 public OcShoppingReDomain checkPromotionForShopping(OcShoppingReDomain ocShoppingReDomain,PmCheckBean pmCheckBean){
		 PostParamMap<String, Object> pmap = new PostParamMap("pm.PmPromotion.checkPromotionForShopping");
		 pmap.putParamToJson("ocShoppingReDomain", ocShoppingReDomain);
		 pmap.putParamToJson("pmCheckBean", pmCheckBean);
		 return (OcShoppingReDomain) htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class) ;
	}

	/**
	 * Remote promotion check over the goods lines and their PM and COP settlements. checkBtachPm
	 * requires the answer's flag to be the string true, and then writes the per-line prices from
	 * the answer into the lines through setPmoney.
	 */
	public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("pm.pmPromotionEngine.checkPm");
		pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
		pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return  (PmInfoBean) htmlIBaseService.senReObject(pmap, PmInfoBean.class);
	}

	/**
	 * Reads the flow setting for a shopping or contract type from the ocProtCflow cache map. The
	 * key is type-tenant first, and when that entry is blank, the same type with a fixed default
	 * code instead of the tenant. The entry's memo holds TypeBean JSON. Returns null when neither
	 * entry exists, the entry does not parse, or memo is blank; every check method below has a
	 * defined answer for null. Example: type 00 and tenant T1 read key 00-T1 first.
	 */
	public TypeBean getOcSetting(String shoppingType, String tenantCode){
		TypeBean typeBean = null;
		//获取权限信息
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW,shoppingType+"-"+tenantCode);
		if (StringUtils.isBlank(json)){
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW,shoppingType+"-"+"00000000");
		}
		if (StringUtils.isNotBlank(json)){
			OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);

			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)){
					typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return typeBean;
	}
	/**
	 * Name of the cache map that getOcSetting reads the per-type flow settings from.
	 */
	String CACHE_KEY_CFLOW = "ocProtCflow";
	//运费
	public boolean checkFreight(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight());
	}
	/**
	 * This check has the opposite default to checkFreight: it is true only for a present setting
	 * whose memberGcodeVd is exactly 0. A missing setting therefore skips the company-account
	 * balance check in makePackageDomainList.
	 */
	public boolean checkGVd(TypeBean typeBean){
    	if (null == typeBean) return false;
    	return StringUtils.isNotBlank(typeBean.getMemberGcodeVd()) && "0".equals(typeBean.getMemberGcodeVd());
	}
	//优惠
	public boolean checkPm(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getPmpay()) || "0".equals(typeBean.getPmpay());
	}
	//组织
	public boolean checkOrg(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getOrg()) || "0".equals(typeBean.getOrg());
	}
	/**
	 * Same pattern as checkGVd: true only for a present setting whose giftMemberMcode is exactly
	 * 0.
	 */
	public boolean checkGiftMemberMcode(TypeBean typeBean){
		if(null == typeBean) return false;
		return StringUtils.isNotBlank(typeBean.getGiftMemberMcode()) && "0".equals(typeBean.getGiftMemberMcode());
	}
	//推广
	public boolean checkTgUserCode(TypeBean typeBean){
		if (null == typeBean) return false;
		return StringUtils.isNotBlank(typeBean.getTgUserCode()) && "0".equals(typeBean.getTgUserCode());
	}
	//起订量
	public boolean checkSaleminnum(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getSaleminnum()) || "0".equals(typeBean.getSaleminnum());
	}
	//商品资质
	public boolean checkGoodsQuality(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getQuasku()) || "0".equals(typeBean.getQuasku());
	}
	//积分
	public boolean checkIntpay(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getIntpay()) || "0".equals(typeBean.getIntpay());
	}

    /**
     * Returns an error text, or null when the contract passes. ASSE and GROUP contracts must carry
     * goodsPmbillno, which getListToMap copies from the opemo of a PM or COP settlement. Such a
     * contract without one of those settlements is therefore refused.
     */
    private String checkOrder(OcContractDomain ocContractDomain){

		if (null == ocContractDomain){
			return "no data";
		}
		if ((ContractType.ASSE.getCode().equals(ocContractDomain.getContractType()) || ContractType.GROUP.getCode().equals(ocContractDomain.getContractType())) && StringUtils.isBlank(ocContractDomain.getGoodsPmbillno())){
			return "信息异常";
		}
		return null;
	}


	 /**
	  * Flattens the lines of every package into allGoodsList and tags each line with the
	  * contract's index as contractBillcode. setPmoney matches promotion results by skuCode-index,
	  * so contract 0 with SKU S1 gives the key S1-0. pefprice is set to asprice times camount,
	  * with either null read as zero: asprice 3 and camount 4 give 12.
	  */
	 private void makeGoodsAll(List<OcPackageDomain> plist,List<OcContractGoodsDomain> allGoodsList,String no ){
		if(ListUtil.isEmpty(plist) || null == allGoodsList) return;
		for(OcPackageDomain ocPackageDomain :plist ){
			for(OcContractGoodsDomain ocContractGoodsDomain :ocPackageDomain.getContractGoodsList()){
				ocContractGoodsDomain.setContractBillcode(no);
				ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetAsprice() == null ? BigDecimal.ZERO: ocContractGoodsDomain.getPricesetAsprice().multiply(ocContractGoodsDomain.getGoodsCamount() == null ? BigDecimal.ZERO: ocContractGoodsDomain.getGoodsCamount()));
				allGoodsList.add(ocContractGoodsDomain);
			}
		}

	}

	/**
	 * Runs promotion pricing once across every contract of one submission, then recomputes each
	 * package and contract. It throws when a PM or COP settlement exists and the promotion answer
	 * is missing or its flag is not true; the exception carries the answer's message, or a fixed
	 * text when there is no answer.
	 */
	private void checkBtachPm(List<OcContractDomain> ocContractDomainList,PmCheckBean pmCheckBean) throws Exception {
		if(ListUtil.isEmpty(ocContractDomainList)) return;
		// One map shared by all contracts, so settlement amounts are summed across the whole
		// batch: PM 5 on one contract and PM 3 on another give PM 8.
		Map<String,BigDecimal> smap = new HashMap<>();
		List<OcContractSettlDomain> pmContractSettlList = new ArrayList<>();
		List<OcContractGoodsDomain> allGoodsList = new ArrayList<>();
		// Index handed to makeGoodsAll as each contract's temporary bill code. The post-increment
		// passes the current value first, so the contracts get 0, 1, 2 in list order.
		int i = 0;
		boolean flag = false;
		for (OcContractDomain ocContractDomain : ocContractDomainList) {
				getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, smap);
				for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
					if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
						// A PM settlement with opemo 0009 sets flag. flag is never reset inside
						// the loop, so once set it applies to this contract and to every later
						// contract in the list.
						if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlOpemo()) && ocContractSettlDomain.getContractSettlOpemo().equals("0009")){
							flag = true;
						}
						pmContractSettlList.add(ocContractSettlDomain);
					}else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
						pmContractSettlList.add(ocContractSettlDomain);
					}
				}

				makeGoodsAll(ocContractDomain.getPackageList(),allGoodsList, String.valueOf(i++));
				// Both totals are defaulted to zero so the add below starts from a number.
				// logisMoney builds up every contract's goodsLogmoney on top of the value the bean
				// already held when this method started.
				if(null == pmCheckBean.getLogisMoney())pmCheckBean.setLogisMoney(BigDecimal.ZERO);
				if(null == ocContractDomain.getGoodsPmoney())ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
				pmCheckBean.setLogisMoney(pmCheckBean.getLogisMoney().add(ocContractDomain.getGoodsLogmoney()));
				logger.info(CODE + ".checkBtachPm.flag", "flag" + flag + "goodsLogmoney" + ocContractDomain.getGoodsLogmoney());
				// With flag set, a contract with positive logistics money is marked free.
				// calculateContract then leaves that logistics money out of contractMoney and
				// dataBmoney.
				if(flag  && null != ocContractDomain.getGoodsLogmoney() &&ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0 ){
					ocContractDomain.setFreeFlag(true);
				}

		}
		// The promotion service is called only when some contract carries a PM or COP settlement.
		// Otherwise the line prices stay as makeGoods and calculate left them.
		if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
			PmInfoBean pmInfoBean = checkPm(allGoodsList, pmContractSettlList, pmCheckBean);
			if (null == pmInfoBean || ! "true".equals(pmInfoBean.getFlag())) {
				logger.error(CODE + ".checkBtachPm.pmCheckBeanStr", JsonUtil.buildNonDefaultBinder().toJson(pmInfoBean));
				throw new Exception(null == pmInfoBean ? "pmInfoBean is null" : pmInfoBean.getMsg());
			}
			setPmoney(allGoodsList,pmInfoBean);
		}
		// The recompute is needed because package and contract totals were built from line money
		// before setPmoney changed it. makePack sums the lines, and calculateContract sums the
		// packages.
		for (OcContractDomain ocContractDomain : ocContractDomainList) {
			 for(OcPackageDomain ocPackageDomain:ocContractDomain.getPackageList()){
				makePack(ocContractDomain,ocPackageDomain);
			 }
			calculateContract(ocContractDomain);
		}
	}

	//对起订量和限额进行控制
	private String checkSaleminnumAndSalequota(List<OcContractDomain> ocContractDomainList,UserSession userSession ) {
		// All contracts are serialised once, before the empty check, and the same JSON goes to the
		// minimum-quantity, quota and quality services. The method returns the first failing
		// message, or null when everything passes or there is nothing to check.
		String json = JsonUtil.buildNormalBinder().toJson(ocContractDomainList);
		if (ListUtil.isEmpty(ocContractDomainList) || null == userSession) return null;
		final String tenantCode = userSession.getTenantCode();
		//获取权限信息
		TypeBean typeBean = getOcSetting(ocContractDomainList.get(0).getContractType(),tenantCode);
		if (checkSaleminnum(typeBean)) {
			//默认校验起订量
			HtmlJsonReBean stSaleminnumBean = stSaleminnumServiceRepository.makeSaleminnum(json, userSession);
			// The quota check runs only after the minimum-quantity check has passed. Any null,
			// unsuccessful or error-coded answer counts as a failure, and both checks are skipped
			// together when checkSaleminnum is false.
			if (null == stSaleminnumBean || !stSaleminnumBean.isSuccess() || null != stSaleminnumBean.getErrorCode()) {
				logger.error(CODE + ".checkSaleminnumAndSalequota.起订量不足");
				return "起订量不足!";
			}
			stSaleminnumBean = stSalequotaServiceRepository.makeSalequota(json, userSession);
			if (null == stSaleminnumBean || !stSaleminnumBean.isSuccess() || null != stSaleminnumBean.getErrorCode()) {
				logger.error(CODE + ".checkSaleminnumAndSalequota.商品限额不足！", JsonUtil.buildNormalBinder().toJson(stSaleminnumBean));
				return "商品限额不足！";
			}
		}
		if (checkGoodsQuality(typeBean)) {
			// A non-blank text from the quality service is returned as it is, as the failure
			// message.
			String msg = umQualityQtypeSkuServiceRepository.checkGoodsQuality(json, userSession,tenantCode);
			if (StringUtils.isNotBlank(msg)) {
				return msg;
			}
		}
		return null;
     }



    /**
     * 促销政策处理后的商品信息
     * @param pmContractGoodsDomainList
     * @return
     */
    public OcInfoBean checkPricePm(List<OcContractGoodsDomain> pmContractGoodsDomainList,PmCheckBean pmCheckBean) {
        // checkShowShoppingDomainList calls this after swapping the current and old prices on each
        // line, so the service sees the catalog prices as pricesetNprice.
        PostParamMap<String,Object> pmap=new PostParamMap("pm.PmPromotion.checkPricePm");
        pmap.putParamToJson("pmContractGoodsDomainList",pmContractGoodsDomainList);
        pmap.putParamToJson("pmCheckBean",pmCheckBean);
        return (OcInfoBean) htmlIBaseService.senReObject(pmap,OcInfoBean.class);
    }

    /**
     * 订单检测到商品信息，商品属性等信息
     *
     * @param contractGoodsList
     * @param userSession
     * @return
     */
    private String checkShowShoppingDomainList(List<OcContractGoodsDomain> contractGoodsList, UserSession userSession, String channelCode,String tenantCode,PmCheckBean pmCheckBean) {
        // Returns an empty string when every line passes and an error text otherwise. An empty
        // list passes without any remote call.
        if (ListUtil.isEmpty(contractGoodsList)) return "";
        // Swaps the current and old prices on each line. makePackageDomain set the old fields to
        // the catalog SKU prices, so after the swap pricesetNprice holds the catalog price and
        // pricesetOldNprice holds the price the client sent. Example: client 9.9 and catalog 10
        // become Nprice 10 and OldNprice 9.9.
        for(OcContractGoodsDomain ocContractGoodsDomain:contractGoodsList){

            //当前商品价格
            BigDecimal pricesetNprice= ocContractGoodsDomain.getPricesetNprice();
            BigDecimal pricesetRefrice= ocContractGoodsDomain.getPricesetRefrice();

            //以前的商品价格
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());


            ocContractGoodsDomain.setPricesetOldNprice(pricesetNprice);
            ocContractGoodsDomain.setPricesetOldRefrice(pricesetRefrice);
        }
        //获取促销政策处理后的信息
        OcInfoBean pmInfoBean =checkPricePm(contractGoodsList, pmCheckBean);

        // A promotion answer whose flag is not success ends the check, and its message is
        // returned.
        if(null!=pmInfoBean&&!"success".equals(pmInfoBean.getFlag())){
            return pmInfoBean.getMsg();
        }

        //促销政策处理后的商品信息
        contractGoodsList=pmInfoBean.getPmContractGoodsDomainList();

        //判断会员价，获得货品会员价,前台传送过来的商品列表信息
        List<Map<String, Object>> objmapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractGoodsList), Map.class);

        List<Map<String, Object>> list = rsResourceGoodsServiceRepository.getShoppGoodMemPriceReBean(objmapList, userSession, channelCode,tenantCode);
        // Member prices are indexed by skuCode-gtype, with a blank gtype read as 0, the same way
        // the lines are keyed below: SKU S1 with no gtype becomes S1-0.
        Map<String,OcContractGoodsDomain> ocmap =new HashMap<>();
        if(!ListUtil.isEmpty(list)){
            List<OcContractGoodsDomain> rsShoppingDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list), OcContractGoodsDomain.class);
            if(ListUtil.isNotEmpty(rsShoppingDomainList)){
                for(OcContractGoodsDomain ocShoppingGoodsDomain:rsShoppingDomainList){
                    if(StringUtils.isBlank(ocShoppingGoodsDomain.getContractGoodsGtype())){
                        ocShoppingGoodsDomain.setContractGoodsGtype("0");
                    }
                    ocmap.put(ocShoppingGoodsDomain.getSkuCode()+"-"+ocShoppingGoodsDomain.getContractGoodsGtype(),ocShoppingGoodsDomain);

                }
            }

        }
        for(OcContractGoodsDomain ocContractGoodsDomain:contractGoodsList){
            if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
                ocContractGoodsDomain.setContractGoodsGtype("0");
            }
            //组合商品和组合外商品的价格处理逻辑
            if(!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                // Lines with any gtype other than 0 skip the price comparison and only get the
                // client prices put back into the current fields.
                ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
                ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
                continue;
            }

            // When a member price exists for the SKU, the client price must equal it; otherwise a
            // non-zero client price must equal the line's current pricesetNprice. In both cases, a
            // line whose ginfoCode names a cached promotion with pbCode 0022 is exempt when its
            // client price equals contractGoodsPrice.
            OcContractGoodsDomain ocContractGoodsDomain1=ocmap.get(ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractGoodsGtype());
            if(null!=ocContractGoodsDomain1){
                //检查促销是否是特价
                boolean tjCheck=true;
                if(StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())){
                    String cacheKey=ocContractGoodsDomain.getGinfoCode()+"-"+tenantCode;
                    PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
                    if(null!=pmPromotionInDomain&&pmPromotionInDomain.getPbCode().equals("0022")
                    &&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice())==0){
                        tjCheck=false;
                    }
                }
                // Example: a client price of 9.9 against a member price of 10 fails; a client
                // price of 10 passes. compareTo ignores scale, so 10 and 10.00 count as equal.
                if(tjCheck&&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain1.getPricesetNprice())!=0){
                    logger.error(CODE+".checkShowShoppingDomainList.getPricesetNprice",ocContractGoodsDomain.getSkuCode()+"="+ocContractGoodsDomain.getPricesetOldNprice()+"=="+ocContractGoodsDomain1.getPricesetNprice());
                    return "商品信息异常";
                }
            }else{
                // When no member price exists, a zero client price skips the comparison entirely.
                if(0!=BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetOldNprice())){
                    //检查促销是否是特价
                    boolean tjCheck=true;
                    if(StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())){
                        String cacheKey=ocContractGoodsDomain.getGinfoCode()+"-"+tenantCode;
                        PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
                        if(null!=pmPromotionInDomain&&pmPromotionInDomain.getPbCode().equals("0022")
                        &&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice())==0){
                            tjCheck=false;
                        }
                    }
                    if(tjCheck&&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getPricesetNprice())!=0){
                        logger.error(CODE+".checkShowShoppingDomainList.getPricesetNprice1",ocContractGoodsDomain.getSkuCode()+"="+ocContractGoodsDomain.getPricesetOldNprice()+"=="+ocContractGoodsDomain.getPricesetNprice());
                        return "商品信息异常1";
                    }
                }
            }
            // Every line that passes ends with the client price in pricesetNprice and the client
            // refrice in pricesetRefrice, which undoes the swap in the current fields.
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
        }
        return "";
    }

/*
 * 订单转换业务
 *
 */
public  HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,String proappCode,String oauthEnvCode,String contractProperty){
    // Passes a null OrgUserBean, so makeContractDomain copies only the order into the contract.
    return createOcOrder( orderDomainList,  contractType,  userSession,proappCode, oauthEnvCode, null, contractProperty);
}
    /**
     * 外部 订单转换业务
     *
     * @param orderDomainList
     * @param contractType
     * @param userSession
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,String proappCode,String oauthEnvCode,OrgUserBean orgUserBean,String contractProperty) {
        // Passes a null PmCheckBean, so the full method builds one from the first contract through
        // getPmCheckBean.
        return createOcOrder(orderDomainList,contractType, userSession, proappCode,oauthEnvCode,orgUserBean,contractProperty,null);
    }

    /**
     * 批量
     * 外部 订单转换业务
     *
     * @param orderDomainList
     * @param contractType
     * @param userSession
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,String proappCode,String oauthEnvCode,OrgUserBean orgUserBean,String contractProperty,PmCheckBean pmCheckBean) {
        // An empty order list or a missing session is refused before any work. Each order becomes
        // a checked contract, and any failure returns at once, so nothing is sent unless every
        // order passes. The dataObj of the result becomes a map holding contractBbillcode for a
        // batch or contractBillcode for a single contract.
        if (ListUtil.isEmpty(orderDomainList) || null == userSession)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        long start = System.currentTimeMillis();
        List<OcContractDomain> ocContractDomainList =new ArrayList<>();
        // Cart line ids gathered from every package of every order; they are sent together with
        // the contracts.
        List<Integer> shoppingGoodsIdList=new ArrayList<>();
        String tenantCode=userSession.getTenantCode();
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain;
            try {
                contractDomain = makeContractDomain(orderDomain, contractType, userSession,proappCode,orgUserBean);

                //生成订单错误，请留意
                if(null==contractDomain){
                    logger.error(CODE+".createOcOrder.contractDomain");
                    return new HtmlJsonReBean(CODE+".saveContract.contractDomain");
                }

                // An explicit contractProperty overrides the one from the order, and a contract
                // left without one gets 0.
                if (StringUtils.isNotBlank(contractProperty)) {
                    contractDomain.setContractProperty(contractProperty);
                }
                if (StringUtils.isBlank(contractDomain.getContractProperty())) {
                    contractDomain.setContractProperty("0");
                }
                // When the caller gave no check bean, one is built once, from the first contract,
                // and later orders reuse it. Later orders only update its pay mode and, when the
                // order names one, its channel. getPmCheckBean returns null for a blank buyer
                // code.
                if(null==pmCheckBean){
                    pmCheckBean=getPmCheckBean(contractDomain.getPmChannelCode(),proappCode,tenantCode,contractDomain.getMemberBcode(),contractDomain.getMemberBname(),contractDomain.getUserName(),contractDomain.getContractPmode());
                }else{
                    pmCheckBean.setContractPmode(contractDomain.getContractPmode());
                    if(StringUtils.isNotBlank(orderDomain.getPmChannelCode())){
                        pmCheckBean.setChannelCode(orderDomain.getPmChannelCode());
                    }
                }
                // Logistics money is overwritten for each order here. checkBtachPm later adds
                // every contract's logistics money on top of this value.
                pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());
                //订单处理
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain,shoppingGoodsIdList,orderDomain.getGiftSkuIdList(),oauthEnvCode,pmCheckBean));
                // Only packages that arrived with explicit goods lines are price-checked here.
                // Packages built from cart ids or SKU ids skip checkShowShoppingDomainList.
                for(PackageDomain packageDomain:orderDomain.getPackageList()){
                    if(ListUtil.isNotEmpty(packageDomain.getContractGoodsList())){
                        //判断商品信息
                        String pricemsg =checkShowShoppingDomainList(packageDomain.getContractGoodsList(), userSession, contractDomain.getChannelCode(),tenantCode,pmCheckBean);
                        if(StringUtils.isNotBlank(pricemsg)){
                            return new HtmlJsonReBean(CODE+".saveContract.pricemsg",pricemsg);
                        }
                    }
                }

            } catch (Exception e) {
                logger.error(CODE + ".createOcOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex",e.getMessage());
            }

            String msg = checkOrder(contractDomain);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean(CODE+".saveContract.checkOrder",msg);
            }

            // This first calculateContract fills the contract totals so the following steps have
            // them. checkBtachPm recomputes them after the promotions are applied.
            HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                // A contract without a company gets the session's company code and short name.
                if (StringUtils.isBlank(contractDomain.getCompanyCode())) {
                    contractDomain.setCompanyCode(userSession.getCompanyCode());
                    contractDomain.setCompanyShortname(userSession.getCompanyShortname());
                }
                ocContractDomainList.add(contractDomain);
            } else {
                return htmlJsonReBean;
            }
        }

        try {
            // Promotions are applied across all contracts at once, with the one check bean they
            // share.
            checkBtachPm(ocContractDomainList,pmCheckBean);
        }catch (Exception e){
            return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm",e.getMessage());
        }

        String msg = checkSaleminnumAndSalequota(ocContractDomainList,userSession);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean(CODE+".saveContract.checkSaleminnumAndSalequota",msg);
        }
        HtmlJsonReBean htmlJsonReBean =null;
        Map<String,String> result=new HashMap<>();
        // Several contracts go to oc.shopping.sendBatchContractByDel, and a single contract goes
        // to sendContractByDel; both calls also receive the cart ids.
        if(ocContractDomainList.size()>1) {
            htmlJsonReBean = sendBatchContractByDel(ocContractDomainList, shoppingGoodsIdList);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()&&null!=htmlJsonReBean.getDataObj()) {
                result.put("contractBbillcode", htmlJsonReBean.getDataObj().toString());
            }
        }else{
            htmlJsonReBean = sendContractByDel(ocContractDomainList.get(0), shoppingGoodsIdList);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()&&null!=htmlJsonReBean.getDataObj()) {
                result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
            }
        }
        long end = System.currentTimeMillis();
        logger.info("=====createOcOrder=====", end - start);
        // The service answer's dataObj is replaced by the result map, which stays empty when the
        // send failed or returned no data.
        htmlJsonReBean.setDataObj(result);
        return htmlJsonReBean;
    }

    /**
     * Publishes each contract asynchronously through the kafka.adapter.sendProducerInfo service on
     * topic paas_business. This happens only when the tenant's bigdata flag in the
     * DdFalgSetting-key cache is exactly true. The package and settlement lists are set to null on
     * the caller's own contract objects before serialising, so the message carries only contract
     * header fields and the caller afterwards sees the lists removed.
     */
    @SuppressWarnings("rawtypes")
    public void sendOrderBigData(List<OcContractDomain> ocContractDomainList, String tenantCode){
        if(null==ocContractDomainList||ocContractDomainList.size()==0)return;
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "bigdata-bigdataflag");
        if (StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)) {
            return;
        }
        for(OcContractDomain ocContractDomain:ocContractDomainList){
            ocContractDomain.setPackageList(null);
            ocContractDomain.setOcContractSettlList(null);
            // The value is a JSON object built by string concatenation: paasLabel orderPayment,
            // plus the contract's JSON under message.
            String value="{\"paasLabel\":\"orderPayment\",\"message\":"+ JsonUtil.buildNormalBinder().toJson(ocContractDomain)+"}";
            PostParamMap<String,Object> pmap=new PostParamMap("kafka.adapter.sendProducerInfo");
            pmap.putParam("topic", "paas_business");
            pmap.putParam("value", value);
            htmlIBaseService.sendMesReBeanInAsync(pmap);
        }
    }



    /**
     * Sends the contracts and the cart ids as JSON to oc.shopping.sendBatchContractByDel and
     * returns the answer unchanged.
     */
    public HtmlJsonReBean sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList){

        PostParamMap<String,Object> pmap=new PostParamMap("oc.shopping.sendBatchContractByDel");
        pmap.putParamToJson("ocContractDomainList",ocContractDomainList);
        pmap.putParamToJson("shoppingGoodsIdList",shoppingGoodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 组包裹
     *
     * @param packageList
     * @param ocContractDomain
     * @param shoppingGoodsIdList
     * @param giftSkuIdList
     * @param oauthEnvCode
     * @throws Exception
     */
    public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList, List<SkuDomain> giftSkuIdList, String oauthEnvCode, PmCheckBean pmCheckBean) throws Exception {
        // Throws when the order has no packages. Each package is built by makePackageDomain, which
        // appends its lines to allGoodsList. The settlements are then checked against remote
        // services, and the net adjustment is spread over allGoodsList by calculate before the
        // packages are returned.
        if (ListUtil.isEmpty(packageList)) {
            throw new Exception("包裹信息为空");
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
        // 循环包裹
        for (PackageDomain packageDomain : packageList) {
            // 生成包裹
            OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain, ocContractDomain, giftSkuIdList, oauthEnvCode, pmCheckBean, allGoodsList);
            packageDomainList.add(ocPackageDomain);
            // 记录购物车中成功购买的商品
            if (null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
                // Cart ids of a package are recorded only after makePackageDomain has returned for
                // that package without throwing.
                shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
            }
        }
        // A contract without a merchant code takes the one from the first package.
        if (StringUtils.isBlank(ocContractDomain.getMemberMcode())) {
            ocContractDomain.setMemberMcode(packageDomainList.get(0).getMemberMcode());
            ocContractDomain.setMemberMname(packageDomainList.get(0).getMemberMname());
        }
        // contractInMoney starts from the contract's inmoney as the order gave it. goodsPmoney
        // collects the signed adjustment from the settlements below, negative for deductions.
        BigDecimal contractInMoney = ocContractDomain.getContractInmoney();
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        //==========处理积分===============
        Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, null);

        if (null != smap && null != smap.get(ContractSettlType.INT.getCode())) {
            //处理积分，
            BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new Exception("积分数据异常;");
            }
            //商品折算积分金额*数量之和须与积分结算金额一致
            BigDecimal goodsintmoney = BigDecimal.ZERO;
            for (OcContractGoodsDomain ocContractGoodsDomain : allGoodsList) {
                if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                goodsintmoney = goodsintmoney.add(ocContractGoodsDomain.getPricesetRefrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
            if (goodsintmoney.compareTo(BigDecimal.ZERO) > 0 && goodsintmoney.compareTo(intmoney) != 0) {
                throw new Exception("积分数据异常1;");
            }
            //积分抵扣 可抵扣
            HtmlJsonReBean htmlJsonReBean = upmUpointsServiceRepository.deductible(contractInMoney, ocContractDomain.getTenantCode(), ocContractDomain.getMemberBcode(), "0", ocContractDomain.getMemberMcode());
            // The points service's disamount must equal the settlement. A missing answer or a
            // missing disamount skips the comparison and leaves goodsPmoney at zero.
            if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
                Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                BigDecimal disamount = null;
                if (null != upmMap.get("disamount")) {
                    disamount = new BigDecimal(String.valueOf(upmMap.get("disamount")));
                }
                if (null != intmoney && null != disamount) {
                    if (disamount.compareTo(intmoney) != 0) {
                        throw new Exception("积分不一致[" + disamount + "][" + intmoney + "];");
                    }
                    // When the type's setting asks for it, the buyer's company account from getVd
                    // must exist and hold at least the points amount.
                    TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
                    if (checkGVd(typeBean)) {
                        VdFaccountInfo vd = this.getVd(ocContractDomain.getMemberGcode(), ocContractDomain.getTenantCode());
                        if (null == vd) {
                            throw new Exception("企业账户信息有误！");
                        }
                        BigDecimal faccountAmount = vd.getFaccountAmount();
                        if (faccountAmount == null || faccountAmount.compareTo(disamount) < 0) {
                            throw new Exception("所在企业账户余额不足，请联系企业管理员！");
                        }
                    }
                    // Points set goodsPmoney to minus the deducted amount, so 20 points give -20.
                    goodsPmoney = BigDecimal.ZERO.subtract(disamount);
                }
            }
        }

        // Rebate requires an answer whose disamount equals the REB settlement. That amount is then
        // subtracted from goodsPmoney, so 20 points followed by a rebate of 5 give -25.
        if (null != smap && null != smap.get(ContractSettlType.REB.getCode())) {
            //处理返利，
            HtmlJsonReBean htmlJsonReBean = rebUpointsServiceRepository.deductible(contractInMoney, ocContractDomain.getTenantCode(), ocContractDomain.getMemberBcode(), "1");
            if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("返利操作失败");
            }
            Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
            if (MapUtil.isEmpty(upmMap) || null == upmMap.get("disamount")) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("返利操作失败");
            }
            BigDecimal disamount = new BigDecimal(String.valueOf(upmMap.get("disamount")));
            BigDecimal intmoney = smap.get(ContractSettlType.REB.getCode());
            if (null == intmoney || null == disamount) {
                logger.error(CODE + ".deductibleCrp.intmoney", intmoney + "---" + disamount);
                throw new Exception("返利操作失败");
            }
            if (disamount.compareTo(intmoney) != 0) {
                throw new Exception("返利不一致[" + disamount + "][" + intmoney + "];");
            }
            goodsPmoney = goodsPmoney.subtract(disamount);
        }

        if (null != smap && null != smap.get(ContractSettlType.CRP.getCode())) {
            //处理信用，
            contractInMoney = contractInMoney.add(goodsPmoney);
            HtmlJsonReBean htmlJsonReBean = crpUrechargeServiceRepository.deductibleCrp(contractInMoney, ocContractDomain.getTenantCode(), ocContractDomain.getMemberBcode());
            if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("信用支付操作失败");
            }
            Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
            if (MapUtil.isEmpty(upmMap) || null == upmMap.get("disamount")) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("信用支付操作失败");
            }
            BigDecimal disamount = new BigDecimal(String.valueOf(upmMap.get("disamount")));
            BigDecimal intmoney = smap.get(ContractSettlType.CRP.getCode());
            if (null == intmoney || null == disamount) {
                logger.error(CODE + ".deductibleCrp.intmoney", intmoney + "---" + disamount);
                throw new Exception("信用支付操作失败");
            }
            if (disamount.compareTo(intmoney) != 0) {
                throw new Exception("信用不一致[" + disamount + "][" + intmoney + "];");
            }
            goodsPmoney = goodsPmoney.subtract(disamount);
        }

        if (null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
            //处理权益，调用权益计算。
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            if (null != urMoney) {
                goodsPmoney = goodsPmoney.add(urMoney);
                UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
                urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
                urOrderUserDomain.setUserCode(ocContractDomain.getMemberBcode());
                urOrderUserDomain.setDiscountPrice(urMoney);
                List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
                RsSkuDomain rsSkuDomain = null;
                for (int i = 0; i < allGoodsList.size(); i++) {
                    OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
                    rsSkuDomain = new RsSkuDomain();
                    rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                    rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
                    rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                    rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
                    rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    rsSkuList.add(rsSkuDomain);
                }
                HtmlJsonReBean htmlJsonReBean = urUserrightsServiceRepository.commitOrder(urOrderUserDomain, rsSkuList);
                if (null != htmlJsonReBean && null != htmlJsonReBean.getSysRecode()) {
                    String sysRecode = htmlJsonReBean.getSysRecode();
                    if (null != sysRecode && "error".equals(sysRecode)) {
                        throw new Exception("权益计算不一致;");
                    }
                }
            }
        }
        // calculate spreads the final goodsPmoney over all lines of the contract, in proportion to
        // their money.
        calculate(allGoodsList, goodsPmoney, oauthEnvCode);
        return packageDomainList;
    }

    /**
     * Picks the account type from the first character of memberCode: 2 selects 201 and anything
     * else 101. The account list is indexed by type, and the account with the chosen type is
     * returned; the result is null when no such account exists or when either code is blank.
     */
    private VdFaccountInfo getVd(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".getVd", "memberCode:" + memberCode + "-----" + "tenantCode:" + tenantCode);
            return null;
        }
        String type = memberCode.substring(0, 1);
        String faccountType = "101";
        if ("2".equals(type)) {
            faccountType = "201";
        }
        List<VdFaccountInfo> vdList = vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType, tenantCode);
        Map<String, VdFaccountInfo> account = new HashMap<>();
        if (null != vdList && !vdList.isEmpty()) {
            for (VdFaccountInfo v : vdList) {
                account.put(v.getFaccountType(), v);
            }
        }
        return account.get(faccountType);
    }

    /**
     * Monitor used by createUUIDString; there is one per repository instance.
     */
    private Object UUIDLock = new Object(); //线程锁

    /**
     * Returns a random UUID with its dashes removed, 32 hex characters long. It serves as the
     * package code and as the goods line code.
     */
    protected String createUUIDString() {
        synchronized (UUIDLock) {
            String id = UUID.randomUUID().toString().replace("-", "");
            return id;
        }
    }

    /**
     * 生成包裹数据
     */
    private OcPackageDomain makePackageDomain( PackageDomain packageDomain, OcContractDomain ocContractDomain,
                                               List<SkuDomain> giftSkuIdList, String oauthEnvCode,
                                               PmCheckBean pmCheckBean, List<OcContractGoodsDomain> allGoodsList) throws Exception {
        // Returns null when a required argument is missing or the package copy fails. Otherwise
        // the package gets a fresh code, and its lines come either from cart ids or SKU ids
        // through makeContractGoodsDomainList, or from the goods lines sent with the package,
        // which are checked against the catalog one by one.
        if(null == allGoodsList || null == pmCheckBean || null==packageDomain||null==ocContractDomain){
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain,packageDomain);
        }catch (Exception e){
            this.logger.error(CODE+".makePackageDomain.ex",e);
            return null;
        }
        ocPackageDomain.setPackageCode(createUUIDString());
        // Any exception thrown inside makeContractGoodsDomainList passes straight up to the
        // caller.
        if(ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
            //按商品code下单
            List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(),
                    packageDomain.getSkuIdList(), ocContractDomain, giftSkuIdList);
            ocPackageDomain.setContractGoodsList(goodsList);
            // The package's merchant comes from the contract when the contract has one, otherwise
            // from the first line built.
            if(StringUtils.isBlank(ocContractDomain.getMemberMcode())) {
                ocPackageDomain.setMemberMcode(goodsList.get(0).getMemberMcode());
                ocPackageDomain.setMemberMname(goodsList.get(0).getMemberMname());
            }else {
                ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
            }
            // The first line's customer code is copied to both the package and the contract when
            // the contract has none; otherwise the contract's code is copied down to the package.
            if(ListUtil.isNotEmpty(goodsList)&& StringUtils.isBlank(ocContractDomain.getMemberCcode())) {
                ocPackageDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocPackageDomain.setMemberBname(goodsList.get(0).getMemberCname());
                ocContractDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocContractDomain.setMemberBname(goodsList.get(0).getMemberCname());
            }else if(StringUtils.isNotBlank(ocContractDomain.getMemberCcode())){
                ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocPackageDomain.setMemberBname(ocContractDomain.getMemberCname());
            }
            allGoodsList.addAll(goodsList);
        }else{
            //按商品详情下单
            ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
            // Component lines made by makeGoodsAdd are collected here and appended after the loop.
            // Adding them to the list being iterated would make the for-each loop throw
            // ConcurrentModificationException.
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
            // One map reused for every fallback SKU lookup in this loop; both of its keys are
            // overwritten each time.
            Map<String, Object> skumap= new HashMap<>();
            for(OcContractGoodsDomain ocContractGoodsDomain :ocPackageDomain.getContractGoodsList()){
                // Client-sent spec 3 to 5 and goodsProperty are cleared on every line before any
                // lookup.
                ocContractGoodsDomain.setGoodsSpec3(null);
                ocContractGoodsDomain.setGoodsSpec4(null);
                ocContractGoodsDomain.setGoodsSpec5(null);
                ocContractGoodsDomain.setGoodsProperty(null);
                // When a quantity is present it must be positive; a quantity of 0 or -1 throws.
                if(null!=ocContractGoodsDomain.getGoodsCamount()&&ocContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)<=0){
                    this.logger.error(CODE + ".makePackageDomain.getGoodsCamount", "小于零 ");
                    throw new Exception("商品小于零");
                }
                // Fractional quantities are refused except for one tenant. isIntegerValue accepts
                // 2.00 and refuses 2.5.
                if(null!=ocContractGoodsDomain.getGoodsCamount()&&!isIntegerValue(ocContractGoodsDomain.getGoodsCamount())) {
                    //特殊租户允许小数数量
                    if(!ocContractDomain.getTenantCode().equals("2019103100000001")) {
                        this.logger.error(CODE + ".makePackageDomain.getGoodsCamount", "数量不能为小数 ");
                        throw new Exception("数量不能为小数");
                    }
                }

                RsSkuReDomain rsSkuReDomain = null;
                // A line with gtype 1, or with no SKU code, is looked up by channel SKU number and
                // becomes gtype 1 with zero prices. The SKU copy keeps the client quantity, and
                // the gtype and prices are set again after the copy so that values brought in by
                // the copy do not remain.
                if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())|| StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {//支持 无skucode
                    //特殊处理 按渠道sku查询，价格置零
                    ocContractGoodsDomain.setContractGoodsGtype("1");
                    ocContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                    rsSkuReDomain = rsSkuServiceRepository.getChannelSkuBySkuNo(ocContractGoodsDomain.getSkuNo()
                            , ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode()
                            , ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
                    if(null!=rsSkuReDomain) {
                        BigDecimal goodsCamount = ocContractGoodsDomain.getGoodsCamount();
                        BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuReDomain);
                        ocContractGoodsDomain.setGoodsCamount(goodsCamount);//数量从packageDomain
                    }else {
                        this.logger.error(CODE + ".makePackageDomain.test", ocContractGoodsDomain.getSkuNo()+"="+ocContractGoodsDomain.getMemberCode()
                        +"="+ocContractGoodsDomain.getMemberCcode()+"="+ocContractGoodsDomain.getChannelCode());
                    }
                    //特殊处理
                    ocContractGoodsDomain.setContractGoodsGtype("1");
                    ocContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }else {
                     // Other lines look the SKU up in the search engine under tenantCode followed
                     // by skuCode, and fall back to getSkuByCode. When both find nothing, the
                     // method throws.
                     rsSkuReDomain = searchengineServiceRepository.findByCodeReSku(ocContractGoodsDomain.getTenantCode()+ocContractGoodsDomain.getSkuCode(), "sku", ocContractGoodsDomain.getTenantCode());
                    if(null== rsSkuReDomain) {
                        skumap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                        skumap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skumap);

                        if (null == rsSkuReDomain) {
                            this.logger.error(CODE + ".makePackageDomain.skuCode", "商品不存在  " + ocContractGoodsDomain.getSkuCode());
                            throw new Exception("商品不存在");
                        }
                    }
                }

                    // Only a gtype 1 line whose channel SKU was not found reaches here without a
                    // SKU; it skips every catalog check below and is built from client data alone.
                    if(null!=rsSkuReDomain){

                        // dataOpbillstate must be 1 for the SKU to be ordered; any other value
                        // throws.
                        if(1!=rsSkuReDomain.getDataOpbillstate()){
                            this.logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                            throw new Exception("商品已下架！");
                        }

                        BigDecimal goodsSunum = null;
                        BigDecimal goodsCamount = null;
                        // For this tenant and warehouse hangzhou, short stock is replaced by
                        // supply 100 and quantity 50 only while makeGiftRel runs. The recorded
                        // originals are restored right after, so later code sees the client
                        // quantity.
                        if("2020050600004084".equals(rsSkuReDomain.getTenantCode())
                                &&"hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
                             goodsSunum = rsSkuReDomain.getGoodsSupplynum();
                             goodsCamount = ocContractGoodsDomain.getGoodsCamount();
                            if (null == rsSkuReDomain.getGoodsSupplynum()||rsSkuReDomain.getGoodsSupplynum().intValue()<0
                                    ||rsSkuReDomain.getGoodsSupplynum().subtract(ocContractGoodsDomain.getGoodsCamount()).intValue()<0) {
                                //特殊处理
                                rsSkuReDomain.setGoodsSupplynum(new BigDecimal("100"));
                                ocContractGoodsDomain.setGoodsCamount(new BigDecimal("50"));
                                this.logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "hangzhou is num");

                            }
                        }

                        //解析赠品关系
                        makeGiftRel(ocContractDomain.getContractType(), ocContractDomain, rsSkuReDomain, ocContractGoodsDomain);

                        if("2020050600004084".equals(rsSkuReDomain.getTenantCode())
                                &&"hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
                            //还原库存和数量
                            rsSkuReDomain.setGoodsSupplynum(goodsSunum);
                            ocContractGoodsDomain.setGoodsCamount(goodsCamount);
                        }

                        // For this tenant and contract types 31 or 34, the line's brand name
                        // becomes the department name from the first department record of the
                        // ordering user's first employee record.
                        if("2020050600004084".equals(ocContractDomain.getTenantCode())&&("31".equals(ocContractDomain.getContractType())||"34".equals(ocContractDomain.getContractType()))){
                            // 取下单员工所在部门名称作为品牌名
                            List<OrgEmployeeReDomain> empList=orgEmployeeServiceRepository.queryEmployeePage(getQueryMapParam("tenantCode,userCode", ocContractDomain.getTenantCode(),ocContractDomain.getUserCode())).getList();
                            if(ListUtil.isNotEmpty(empList)){
                                OrgEmployeeReDomain orgEmployeeReDomain=empList.get(0);
                                List<OrgDepartempReDomain> tempList=orgDepartServiceRepository.queryDepartempPage(getQueryMapParam("tenantCode,employeeCode", orgEmployeeReDomain.getTenantCode(),orgEmployeeReDomain.getEmployeeCode())).getList();
                                if(ListUtil.isNotEmpty(tempList)){
                                    OrgDepartempReDomain orgDepartempReDomain=tempList.get(0);
                                    ocContractGoodsDomain.setBrandName(orgDepartempReDomain.getDepartName());
                                }
                                logger.error("tempList+++"+JsonUtil.buildNormalBinder().toJson(tempList));
                            }
                            logger.error("empList+++"+JsonUtil.buildNormalBinder().toJson(empList));
                        }

                        // Blank channel codes are turned into empty strings so that the equality
                        // test below compares strings and never calls equals on null.
                        if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                            ocContractDomain.setChannelCode("");
                        }
                        if(StringUtils.isBlank(rsSkuReDomain.getChannelCode())) {
                            rsSkuReDomain.setChannelCode("");
                        }

                        //商品和订单的渠道范围校验
                        if(0!= BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetNprice())||!"1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                            if (!rsSkuReDomain.getTenantCode().equals("2020072700000001") ) {
                                if (!ocContractDomain.getChannelCode().equals(rsSkuReDomain.getChannelCode())&&!rsSkuReDomain.getTenantCode().equals("2019103100000001")
                                        &&!rsSkuReDomain.getTenantCode().equals("2021011200000001")&&!rsSkuReDomain.getTenantCode().equals("2020082700000075")
                                        &&!rsSkuReDomain.getTenantCode().equals("2020060600000001")&&!rsSkuReDomain.getTenantCode().equals("2021020200000001")
                                        &&!ocContractDomain.getContractType().equals("31")&&!ocContractDomain.getContractType().equals("34")
                                        ) {
                                    this.logger.error(CODE + ".makePackageDomain.ocContractDomain", "channelCode is null" + ocContractDomain.getChannelCode() + "||" + rsSkuReDomain.getChannelCode());
                                    throw new Exception("商品范围异常");
                                }
                            }
                        }
                        //赋值
                        ocContractGoodsDomain.setMemberCode(rsSkuReDomain.getMemberCode());
                        ocContractGoodsDomain.setMemberName(rsSkuReDomain.getMemberName());

                        ocContractGoodsDomain.setMemberMcode(rsSkuReDomain.getMemberMcode());
                        ocContractGoodsDomain.setMemberMname(rsSkuReDomain.getMemberMname());

                        ocContractGoodsDomain.setMemberCcode(rsSkuReDomain.getMemberCcode());
                        ocContractGoodsDomain.setMemberCname(rsSkuReDomain.getMemberCname());
                        ocContractGoodsDomain.setChannelCode(rsSkuReDomain.getChannelCode());
                        ocContractGoodsDomain.setChannelName(rsSkuReDomain.getChannelName());
                        ocContractGoodsDomain.setMschannelCode(rsSkuReDomain.getMschannelCode());
                        ocContractGoodsDomain.setMschannelName(rsSkuReDomain.getMschannelName());
                        if(null==rsSkuReDomain.getPricesetRefrice()){
                            //价格没初始化
                            rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                        }
                        if(null==ocContractGoodsDomain.getPricesetRefrice()){
                            //价格没初始化
                            ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                        }
                        // After both are defaulted to zero, the client refrice must equal the
                        // catalog refrice: 0 against null passes, 1 against 0 fails.
                        if(ocContractGoodsDomain.getPricesetRefrice().compareTo(rsSkuReDomain.getPricesetRefrice())!=0){
                            this.logger.error(CODE + ".makePackageDomain.getPricesetRefrice",ocContractGoodsDomain.getPricesetRefrice()+"="+rsSkuReDomain.getPricesetRefrice());
                            throw new Exception("商品信息异常");
                        }
                        // The catalog prices are kept in the old-price fields;
                        // checkShowShoppingDomainList later swaps them with the client prices.
                        ocContractGoodsDomain.setPricesetOldNprice(rsSkuReDomain.getPricesetNprice());
                        ocContractGoodsDomain.setPricesetOldRefrice(rsSkuReDomain.getPricesetRefrice());
                        ocContractGoodsDomain.setMemberMcode(rsSkuReDomain.getMemberMcode());
                    }
                    //生成商品数据
                    ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
                    // Lines are tied to their package by packageCode. The new contractGoodsCode
                    // becomes the parent code of any component lines that makeGoodsAdd builds.
                    ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                    //下单数量
                    ocContractGoodsDomain.setGoodsOrdnum(ocContractGoodsDomain.getGoodsCamount());
                    ocContractGoodsDomain.setGoodsOrdweight(ocContractGoodsDomain.getGoodsCweight());
                    //发货数量
                    ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
                    // A blank promotion code is filled from shoppingGoodsPm.
                    if(StringUtils.isBlank(ocContractGoodsDomain.getGinfoCode())&&StringUtils.isNotBlank(ocContractGoodsDomain.getShoppingGoodsPm())) {
                        ocContractGoodsDomain.setGinfoCode(ocContractGoodsDomain.getShoppingGoodsPm());
                    }
                    // pefprice is set to the unit refrice here; makeGoods then derives the
                    // reference money from refrice times goodsNum.
                    ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
                    //特殊处理
                    if(ocContractGoodsDomain.getTenantCode().equals("2019103100000001")) {
                        // For this tenant, the old price is set to the client price instead of the
                        // catalog price, so the swap in checkShowShoppingDomainList leaves the
                        // client price in both fields.
                        ocContractGoodsDomain.setPricesetOldNprice(ocContractGoodsDomain.getPricesetNprice());
                    }
                    // makeGoods computes inmoney, reference money and the contract price from the
                    // quantity and price as they stand at this point.
                    makeGoods(ocContractGoodsDomain, ocContractDomain);
                    if("0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                        //校验会员价和企业价
                        SkuBean skuBean = new SkuBean();
                        skuBean.setTenantCode(ocContractDomain.getTenantCode());
                        skuBean.setPmCheckBean(pmCheckBean);
                        skuBean.setSkuCode(ocContractGoodsDomain.getSkuCode());
                        skuBean.setSkuNo(ocContractGoodsDomain.getSkuNo());
                        skuBean.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
                        skuBean.setBrandCode(ocContractGoodsDomain.getBrandCode());
                        skuBean.setPntreeCode(ocContractGoodsDomain.getPntreeCode());
                        skuBean.setMemberCode(ocContractGoodsDomain.getMemberCode());
                        // Only the first promotion returned for the SKU is inspected; pbCode 0022
                        // on it exempts the line from matching the catalog price.
                        List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionServiceRepository.queryPromotionPmBySku(skuBean);
                        boolean tjCheck = true;
                        if(ListUtil.isNotEmpty(pmPromotionInDomains)
                                && pmPromotionInDomains.get(0).getPbCode().equals("0022")
                        ){
                            //0022 会员升级（按级差）不校验价格
                            tjCheck = false;
                        }
                        // A gtype 0 line must carry exactly the catalog pricesetNprice; for
                        // example 9.9 against 10 throws.
                        if(tjCheck && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())&&ocContractGoodsDomain.getPricesetNprice().compareTo(rsSkuReDomain.getPricesetNprice()) != 0){
                            this.logger.error(CODE + ".makePackageDomain.getPricesetNprice",ocContractGoodsDomain.getPricesetNprice()+"="+rsSkuReDomain.getPricesetNprice());
                            throw new Exception("商品信息异常");
                        }
                    }
                    //处理特殊的逻辑 有些数据不是同个供应商的
                    if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
                        ocPackageDomain.setMemberMcode(ocContractGoodsDomain.getMemberMcode());
                        ocPackageDomain.setMemberMname(ocContractGoodsDomain.getMemberMname());
                    }else {
                        ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                        ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
                    }
                    if(StringUtils.isBlank(ocContractDomain.getMemberCcode())){
                        ocContractDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                        ocContractDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                        ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                        ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                    }else{
                        ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                        ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
                    }
                    // Channel fields are copied from each line in turn, so the contract ends up
                    // with the last line's channel.
                    ocContractDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
                    ocContractDomain.setChannelName(ocContractGoodsDomain.getChannelName());
                    ocContractDomain.setMschannelCode(ocContractGoodsDomain.getMschannelCode());
                    ocContractDomain.setMschannelName(ocContractGoodsDomain.getMschannelName());
                    if(StringUtils.isEmpty(ocContractDomain.getMemberBname())) {
                        ocContractDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
                    }

                    if(StringUtils.isBlank(ocContractDomain.getGoodsClass())){
                        ocContractDomain.setGoodsClass(ocContractGoodsDomain.getGoodsClass());
                    }
                    // Component lines of this line are built and collected into contractGoodsList.
                    makeGoodsAdd(ocContractGoodsDomain,contractGoodsList);

            }
            if (ListUtil.isNotEmpty(contractGoodsList)){
                ocPackageDomain.getContractGoodsList().addAll(contractGoodsList);
            }
            // The package's final lines, components included, are added to the list shared with
            // makePackageDomainList.
            allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        return  ocPackageDomain;
    }

    /**
     * Only gift exchange contracts whose line has a goodsContract value change the SKU here. The
     * line's goodsContract is used as the gift user code for finding the gift and its prices.
     */
    private void makeGiftRel(String contractType, OcContractDomain ocContractDomain, RsSkuReDomain rsSkuReDomain, OcContractGoodsDomain ocContractGoodsDomain) throws Exception {
        if(StringUtils.isBlank(contractType)) return;
        if(ContractType.GIFTEX.getCode().equals(contractType)
                && null!=ocContractGoodsDomain
                && null!=rsSkuReDomain
                && !StringUtils.isBlank(rsSkuReDomain.getTenantCode())
                && !StringUtils.isBlank(rsSkuReDomain.getSkuCode())
                && !StringUtils.isBlank(ocContractGoodsDomain.getGoodsContract())) {
            //读取赠品关系
            makeSkuByGt(rsSkuReDomain,null,ocContractGoodsDomain.getGoodsContract(),contractType);
        }else {
            return;
        }
    }

    /**
     * 礼包处理SKU信息
     * @throws Exception
     */
    private void makeSkuByGt(RsSkuReDomain rsSkuReDomain, String giftCode, String giftUserCode, String contractType) throws Exception {
        // Applies to gift exchange types with a SKU that has tenant and SKU codes. When no gift
        // code is given, it is read from the gift user code; the gift user must exist with a gift
        // code, have validState 0 and be inside its date window. The first gift relation for that
        // gift, tenant and SKU supplies the prices; when none is found, the method throws.
        if (ContractType.GIFTEX.getCode().equals(contractType) && null != rsSkuReDomain
                && !StringUtils.isBlank(rsSkuReDomain.getTenantCode()) && !StringUtils.isBlank(rsSkuReDomain.getSkuCode())) {
            if (StringUtils.isBlank(giftCode) && StringUtils.isNotBlank(giftUserCode)) {
                GtGiftUserReDomain giftUserByCode = gtGiftUserServiceRepository.getGiftUserByCode(rsSkuReDomain.getTenantCode(), giftUserCode);
                if (null == giftUserByCode || StringUtils.isBlank(giftUserByCode.getGiftCode())) {
                    throw new Exception("礼包信息异常");
                }
                if (0 != giftUserByCode.getValidState() || !checkGiftUser(giftUserByCode)) {
                    throw new Exception("礼包已过期");
                }
                giftCode = giftUserByCode.getGiftCode();
            }
            SupQueryResult<GtGiftRelReDomain> giftRel = gtGiftRelServiceRepository.queryGiftRelPage(getQueryMapParam("giftCode,tenantCode,skuCode", giftCode, rsSkuReDomain.getTenantCode(), rsSkuReDomain.getSkuCode()));
            if (null == giftRel || ListUtil.isEmpty(giftRel.getList())) {
                throw new Exception("商品信息异常");
            }
            GtGiftRelReDomain gtGiftRelReDomain = giftRel.getList().get(0);
            // The relation's base price becomes the SKU's current price, and the relation's
            // current price becomes the SKU's base price; the make price is copied across
            // unchanged.
            rsSkuReDomain.setPricesetNprice(gtGiftRelReDomain.getPricesetBaseprice());
            rsSkuReDomain.setPricesetMakeprice(gtGiftRelReDomain.getPricesetMakeprice());
            rsSkuReDomain.setPricesetBaseprice(gtGiftRelReDomain.getPricesetNprice());
        }

    }

    /**
     * True when the current time lies inside the start and end instants, both ends inclusive. A
     * missing bound leaves that side open.
     */
    private boolean checkGiftUser(GtGiftUserReDomain giftUserByCode) {
        if (null == giftUserByCode) {
            return false;
        }
        long time = new Date().getTime();
        if (null != giftUserByCode.getGiftUserStart() && time < giftUserByCode.getGiftUserStart().getTime()) {
            return false;
        }
        if (null != giftUserByCode.getGiftUserEnd() && time > giftUserByCode.getGiftUserEnd().getTime()) {
            return false;
        }
        return true;
    }

    /**
     * Maps each settlement code to its opno; when codes repeat, the later settlement wins. Returns
     * null for a missing contract or an empty settlement list.
     */
    private Map<String, String> getListToMap(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
            map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlOpno());
        }
        return map;
    }

    /**
     * toBigIntegerExact throws ArithmeticException when the value has a non-zero fractional part,
     * so 3.00 counts as an integer and 3.5 does not.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch (ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }



    /**
     * Builds a gtype 3 component line for each child in the parent's goods-goods list. Each
     * child's SKU is found by the child's skuNo together with the parent's merchant, customer,
     * channel and tenant. Children whose SKU or goods cannot be found are logged and skipped
     * rather than failing the order.
     */
    private void makeGoodsAdd(OcContractGoodsDomain ocContractGoodsDomain, List<OcContractGoodsDomain> contractGoodsList) {
        if (null == ocContractGoodsDomain || null == contractGoodsList || ListUtil.isEmpty(ocContractGoodsDomain.getOcContractGoodsGoodsList())) {
            return;
        }
        for (OcContractGoodsGoodsDomain ocContractGoodsGoodsDomain : ocContractGoodsDomain.getOcContractGoodsGoodsList()) {
            OcContractGoodsDomain tcOcContractGoodsDomain = new OcContractGoodsDomain();
            RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getChannelSkuBySkuNo(
                    ocContractGoodsGoodsDomain.getSkuNo(), ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode(),
                    ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
            if (null == rsSkuReDomain) {
                super.logger.error(CODE + ".makeGoodsAdd.rsSkuReDomain.null", ocContractGoodsGoodsDomain.getSkuNo() + ocContractGoodsGoodsDomain.getChannelCode());
                continue;
            }
            RsResourceGoodsReDomain resourceGoodsByCodeStr = rsResourceGoodsServiceRepository.getResourceGoodsByCodeStr(rsSkuReDomain.getGoodsCode(), rsSkuReDomain.getTenantCode());
            if (null == resourceGoodsByCodeStr) {
                super.logger.error(CODE + ".makeGoodsAdd.resourceGoodsByCodeStr.null", rsSkuReDomain.getGoodsCode() + rsSkuReDomain.getTenantCode());
                continue;
            }
            // A failed copy is only logged; the line is still built from the fields set below.
            try {
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, resourceGoodsByCodeStr);
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, rsSkuReDomain);
            } catch (Exception e) {
                super.logger.error(CODE + ".makeGoodsAdd.copyAllPropertys.e", e);
            }
            tcOcContractGoodsDomain.setMemberBcode(ocContractGoodsDomain.getMemberBcode());
            tcOcContractGoodsDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
            // Component lines get type 3 and point at their parent through contractGoodsOldcode.
            // Their quantities and prices come from the child record, not from the catalog.
            tcOcContractGoodsDomain.setContractGoodsType(3);
            tcOcContractGoodsDomain.setContractGoodsGtype("3");
            tcOcContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
            tcOcContractGoodsDomain.setGoodsMinnum(ocContractGoodsGoodsDomain.getGoodsMinnum());
            tcOcContractGoodsDomain.setGoodsHangnum(ocContractGoodsGoodsDomain.getGoodsHangnum());
            tcOcContractGoodsDomain.setGoodsAhnum(ocContractGoodsGoodsDomain.getGoodsAhnum());
            tcOcContractGoodsDomain.setGoodsNum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setPricesetNprice(ocContractGoodsGoodsDomain.getPricesetNprice());
            tcOcContractGoodsDomain.setPricesetMakeprice(ocContractGoodsGoodsDomain.getPricesetMakeprice());
            tcOcContractGoodsDomain.setGoodsOrdnum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsOrdweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            tcOcContractGoodsDomain.setGoodsCamount(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsCweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            if (null == tcOcContractGoodsDomain.getPricesetRefrice()) {
                tcOcContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (StringUtils.isBlank(tcOcContractGoodsDomain.getGinfoCode()) && StringUtils.isNotBlank(tcOcContractGoodsDomain.getShoppingGoodsPm())) {
                tcOcContractGoodsDomain.setGinfoCode(tcOcContractGoodsDomain.getShoppingGoodsPm());
            }
            tcOcContractGoodsDomain.setContractGoodsPefprice(tcOcContractGoodsDomain.getPricesetRefrice());
            // makeGoods without a contract skips all tenant-specific pricing and computes the
            // money by the gtype 3 rules.
            makeGoods(tcOcContractGoodsDomain);
            contractGoodsList.add(tcOcContractGoodsDomain);
        }

    }

    /**
     * Copies the promotion price and money onto lines matched by skuCode-contractBillcode, the key
     * that makeGoodsAll built from the contract index, and then clears the bill code. Two lines
     * with the same SKU in one contract share a key and both take the entry put last. Unmatched
     * lines keep their money and their bill code.
     */
    private void setPmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
        if (ListUtil.isEmpty(goodsList) || null == pmInfoBean || ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())) {
            super.logger.error(CODE + ".setPmoney.null");
            return;
        }
        Map<String, PmContractGoodsDomain> pmmap = new HashMap<>();
        for (PmContractGoodsDomain pmContractGoodsDomain : pmInfoBean.getPmContractGoodsDomainList()) {
            pmmap.put(pmContractGoodsDomain.getSkuCode() + "-" + pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            PmContractGoodsDomain pmContractGoodsDomain = pmmap.get(ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
            if (null == pmContractGoodsDomain) {
                continue;
            }
            ocContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsPrice());
            ocContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney());
            ocContractGoodsDomain.setContractBillcode(null);
            if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
            }
        }
    }

    /**
     * Spreads goodsPmoney over the lines in proportion to each line's contractGoodsMoney. Each
     * share is rounded to 2 places half-up (rounding mode 4), and the last line gets the rounding
     * remainder. Nothing changes when goodsPmoney is null or zero.
     */
    private void calculate(List<OcContractGoodsDomain> goodsList, BigDecimal goodsPmoney, String oauthEnvCode) {
        if (ListUtil.isEmpty(goodsList)) {
            return;
        }
        BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
        BigDecimal onegoodsPmoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal sumgoodsMoney = BigDecimal.ZERO;
        // First pass: totals the line money, with null read as zero.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
            if (null == goodsInmoney) {
                goodsInmoney = BigDecimal.ZERO;
            }
            goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
            if (null == goodsMoney) {
                goodsMoney = BigDecimal.ZERO;
            }
            sumgoodsMoney = sumgoodsMoney.add(goodsMoney);
            PmContractGoodsDomain pmContractGoodsDomain = new PmContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(pmContractGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                continue;
            }
        }
        // Example: goodsPmoney -10 over three lines of 10 each. Each share is 10 x -10 / 30, which
        // rounds to -3.33; the shares sum to -9.99, so the last line gets a further -0.01 and ends
        // at 6.66 while the other two end at 6.67.
        if (null != goodsPmoney && BigDecimal.ZERO.compareTo(goodsPmoney) != 0) {
            int len = goodsList.size();
            int i = 0;
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                i++;
                goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
                if (null == goodsInmoney) {
                    goodsInmoney = BigDecimal.ZERO;
                }
                goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                if (null == goodsMoney) {
                    goodsMoney = BigDecimal.ZERO;
                }
                // When the total line money is zero, no share is computed and each share stays
                // zero, so the last line takes the whole amount.
                if (BigDecimal.ZERO.compareTo(sumgoodsMoney) != 0) {
                    onegoodsPmoney = goodsMoney.multiply(goodsPmoney).divide(sumgoodsMoney, 2, 4);
                }
                sumgoodsPmoney = sumgoodsPmoney.add(onegoodsPmoney);
                ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.add(onegoodsPmoney));
                // the last goods takes the remainder of the discount
                if (i == len) {
                    goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if (null == goodsMoney) {
                        goodsMoney = BigDecimal.ZERO;
                    }
                    ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.add(goodsPmoney.subtract(sumgoodsPmoney)));
                }
            }
        }

    }

    /**
     * Returns null when no buyer member code is given, so the member check inside can only ever be
     * true.
     */
    public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberBcode, String memberBname, String userName, String contractPmode) {
        if (StringUtils.isBlank(memberBcode)) {
            return null;
        }
        // The bean carries the channel, pay mode, app and tenant, plus a UserBean holding the
        // buyer's code, name and user name together with the same app and tenant.
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setContractPmode(contractPmode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        if (StringUtils.isNotBlank(memberBcode)) {
            userBean.setMemberCode(memberBcode);
            userBean.setMemberName(memberBname);
            userBean.setUserName(userName);
        }
        userBean.setProappCode(pmCheckBean.getProappCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;
    }

    /**
     * Fetches one cart line by id from oc.shopping.getShoppingGoods. makeContractGoodsDomainList
     * treats a null answer as a missing cart line.
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.getShoppingGoods");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        return (OcShoppingGoodsReDomain) htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
    }


	/**
	 * Builds lines from cart ids when any are given, otherwise from SKU ids or codes, and then
	 * appends the gift lines. It throws when both id lists are empty, when any referenced item is
	 * missing or not listed, or when nothing was built. Each line is tied to packageCode, and the
	 * contract's channel fields are overwritten for each line, so the last line's goods channel
	 * stays.
	 */
	public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode,
			List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception {

		if (ListUtil.isEmpty(shoppingGoodsIdList) && ListUtil.isEmpty(skuIdList)) {
			logger.info(CODE+".makeContractGoodsDomainList.shoppingGoodsIdList.empty",
					"购物车参数为空");
			throw new Exception("购物车数据为空");
		}

		boolean shop = true;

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
				// A cart line must belong to the contract's buyer; a line owned by another buyer
				// throws.
				if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
					logger.error(CODE,
							String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s",
									id, ocShoppingGoodsReDomain.getMemberBcode(),ocContractDomain.getMemberBcode()));
					throw new Exception("购物车数据有误，请重新选择");
				}

				// The first cart line's merchant becomes the contract's merchant when the contract
				// has none.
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
				// The cart line is copied over the goods record, so cart values win where both
				// have a property.
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				if (StringUtils.isBlank(contractGoodsDomain.getMemberMcode())){
					contractGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
				}
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				// When a cart quantity is present it must be positive. It becomes both camount and
				// goodsNum, and the cart weight becomes both weight fields.
				if (null!= ocShoppingGoodsReDomain.getGoodsCamount() &&
						ocShoppingGoodsReDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) <= 0) {
					logger.error(CODE+".rsResourceGoodsReDomain.getGoodsCamount",
							"小于零 ");
					throw new Exception("购物车商品小于零");
				}
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setPackageCode(packageCode);
				if(null == ocShoppingGoodsReDomain.getPricesetRefrice())
					ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
				// pefprice is the cart line's refrice, defaulted to zero.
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
				// SKU mode: a present goodsNum must be positive. The SKU is looked up by id first,
				// then by code under the contract's tenant.
				if (null != skuDomain.getGoodsNum() && skuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
					logger.error(CODE+".skuDomain.getGoodsNum",
							"小于零 ");
					throw new Exception("商品小于零");
				}
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				contractGoodsDomain.setPackageCode(packageCode);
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
				// The SKU is copied over the goods record, and then the goods name is set back
				// from the goods record.
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				// 商品名称sku名称覆盖
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				// The quantity comes from the request; the weight is whatever cweight the copies
				// left.
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsNum(contractGoodsDomain.getGoodsCamount());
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
			// Gift lines need an existing, listed SKU and its goods record. Their money and price
			// fields are all zeroed and their weight defaults to zero, so they add quantity but no
			// money.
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
		// Sends one contract and the cart ids as JSON to oc.shopping.sendContractByDel and returns
		// the answer unchanged.
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.sendContractByDel");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
    /**
     * 计算金额
     * @param ocContractDomain
     * @return
     */
    public HtmlJsonReBean calculateContract(OcContractDomain ocContractDomain){
        // Rebuilds the contract totals from its packages, which makePack has filled, and returns a
        // new HtmlJsonReBean that callers test with isSuccess. It sums quantity, weight, goods
        // money as inmoney, package pmoney as contract money, fare as logistics, refrice as the
        // estimate, and packing-material money.
        BigDecimal goodsNum = BigDecimal.ZERO;//商品数量
        BigDecimal goodsWeight = BigDecimal.ZERO;//商品重量
        BigDecimal contractInmoney = BigDecimal.ZERO;//商品售价
        BigDecimal contractMoney = BigDecimal.ZERO;//结算金额
        BigDecimal dataBnum= BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal goodsLogmoney= BigDecimal.ZERO;
        BigDecimal pefMoney= BigDecimal.ZERO;//暂估金额
        BigDecimal pacgeMoney= BigDecimal.ZERO;//包材金额
        String memberCode="";
        boolean teflag=false;
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()){
            //1.父订单数据  商家编号，商家名称
            if(StringUtils.isBlank(memberCode)){
                memberCode=ocPackageDomain.getMemberCode();
            }else if(!memberCode.equals(ocPackageDomain.getMemberCode())){
                teflag=true;
            }
            // Without teflag, the contract keeps the last package's merchant.
            ocContractDomain.setMemberCode(ocPackageDomain.getMemberCode());
            ocContractDomain.setMemberName(ocPackageDomain.getMemberName());
            //2.计算包裹的商品数量
            if(null==ocPackageDomain.getGoodsNum()){
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(ocPackageDomain.getGoodsNum());
            //3.计算包裹的商品重量
            if(null==ocPackageDomain.getGoodsWeight()){
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(ocPackageDomain.getGoodsWeight());

            //4. 包裹的商品售价（contract_inmoney）+订单的商品售价
            if(null==ocPackageDomain.getGoodsMoney()){
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            // The fare is stored on the package as a string and parsed here; a null fare is first
            // set to the string 0.
            if(null==ocPackageDomain.getPackageFare()){
                ocPackageDomain.setPackageFare(BigDecimal.ZERO.toString());
            }
            contractInmoney = contractInmoney.add(ocPackageDomain.getGoodsMoney());
            goodsLogmoney=goodsLogmoney.add(new BigDecimal(ocPackageDomain.getPackageFare()));
            //5.包裹的结算金额（pmoney）+整个订单的结算金额
            if(null==ocPackageDomain.getGoodsPmoney()){
                ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            contractMoney = contractMoney.add(ocPackageDomain.getGoodsPmoney());

            //6.暂估金额
            if(null==ocPackageDomain.getPricesetRefrice()){
                ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            pefMoney=pefMoney.add(ocPackageDomain.getPricesetRefrice());
            //7.包材金额
            if(null==ocPackageDomain.getGoodsPacgemoney()){
                ocPackageDomain.setGoodsPacgemoney(BigDecimal.ZERO);
            }
            pacgeMoney=pacgeMoney.add(ocPackageDomain.getGoodsPacgemoney());
        }
        // A contract with a single package and no remark takes the package's remark.
        if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())&&ocContractDomain.getPackageList().size()==1&&StringUtils.isBlank(ocContractDomain.getContractRemark())){
            ocContractDomain.setContractRemark(ocContractDomain.getPackageList().get(0).getPackageRemark());
        }
        dataBnum=goodsNum;
        dataBweight=goodsWeight;
        List<OcContractSettlDomain> ocContractSettlDomainList= ocContractDomain.getOcContractSettlList();
        if(null==ocContractSettlDomainList){
            ocContractSettlDomainList=new ArrayList<>();
        }
        //单据金额
        if(null==ocContractDomain.getContractPaymoney()){
            ocContractDomain.setContractPaymoney(BigDecimal.ZERO);
        }
        // Packing-material money is added to the pay money, and dataBmoney below includes it.
        ocContractDomain.setContractPaymoney(ocContractDomain.getContractPaymoney().add(pacgeMoney));
        ocContractDomain.setOcContractSettlList(ocContractSettlDomainList);

        //暂估金额
        ocContractDomain.setPricesetRefrice(pefMoney);
        //商品数量
        ocContractDomain.setGoodsNum(goodsNum);
        ocContractDomain.setGoodsWeight(goodsWeight);
        ocContractDomain.setContractInmoney(contractInmoney);
        ocContractDomain.setGoodsMoney(contractMoney);
        // A contract marked free by checkBtachPm leaves its logistics money out of contractMoney,
        // dataBmoney and goodsLogmoney.
        if (ocContractDomain.isFreeFlag()) {
            goodsLogmoney=BigDecimal.ZERO;
        }
        ocContractDomain.setContractMoney(contractMoney.add(goodsLogmoney));
        ocContractDomain.setDataBnum(dataBnum);
        ocContractDomain.setDataBweight(dataBweight);
        // Example: contract money 100, logistics 10, estimate 5 and pay money 2 give dataBmoney
        // 117. Types 06 and 28 leave out the estimate and give 112.
        if(!"06".equals(ocContractDomain.getContractType()) && !"28".equals(ocContractDomain.getContractType())) {
            ocContractDomain.setDataBmoney(contractMoney.add(goodsLogmoney).add(pefMoney).add(ocContractDomain.getContractPaymoney()));
        }else {
            ocContractDomain.setDataBmoney(contractMoney.add(goodsLogmoney).add(ocContractDomain.getContractPaymoney()));
        }
        ocContractDomain.setGoodsLogmoney(goodsLogmoney);
        // goodsPmoney holds the difference between inmoney and contract money: inmoney 120 and
        // contract money 100 give 20.
        ocContractDomain.setGoodsPmoney(contractInmoney.subtract(contractMoney));
        // A typepro of 10 is reset to 0, and set to 10 again only when dataBmoney is zero and a
        // COP, INT or CRP settlement exists. Recalculation therefore never keeps a 10 whose
        // condition no longer holds.
        if(StringUtils.isNotBlank(ocContractDomain.getContractTypepro())&&ocContractDomain.getContractTypepro().equals("10")){
            ocContractDomain.setContractTypepro("0");
        }
        if(BigDecimal.ZERO.compareTo(ocContractDomain.getDataBmoney())==0
                && ListUtil.isNotEmpty(ocContractSettlDomainList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList){
                if(ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.COP.getCode())
                        ||ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.INT.getCode())
                        ||ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.CRP.getCode())){
                    ocContractDomain.setContractTypepro("10");
                    break;
                }
            }
        }
        // With mixed merchants, the merchant comes from the DisChannel cache entry for
        // channel-tenant. When the channel or that entry is missing, the tenant's code from
        // tmtenant-user-code is used instead, and it fills both the code and the name.
        if(teflag){
            if(StringUtils.isNotBlank(ocContractDomain.getChannelCode())){
                DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode",ocContractDomain.getChannelCode() + "-" + ocContractDomain.getTenantCode(),DisChannel.class);
                if(null!=disChannel){
                    ocContractDomain.setMemberCode(disChannel.getMemberCode());
                    ocContractDomain.setMemberName(disChannel.getMemberName());
                }else {
                    ocContractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
                    ocContractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
                }
            }else {
                ocContractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
                ocContractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
            }

        }

        return new HtmlJsonReBean();

    }

    /**
     * 分组统计
     * @param ocContractSettlDomainList
     * @param ocContractDomain
     * @param smap
     * @return
     */
    private Map<String,BigDecimal>  getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList,OcContractDomain ocContractDomain,Map<String,BigDecimal>  smap){
        // Sums settlement money per settlement code into smap, creating the map when null is
        // passed; an empty list returns null and leaves a passed map untouched. Example: INT 10
        // and INT 5 give INT 15. It also sets each settlement's type from ContractSettlType, turns
        // a null amount into zero, and copies the opemo of each PM or COP settlement to
        // goodsPmbillno, where the last one wins.
        if(ListUtil.isEmpty(ocContractSettlDomainList)){
            return null;
        }
        Map<String,String> smapType=new HashMap<>();
        for (ContractSettlType contractSettlType :ContractSettlType.values()){
            smapType.put(contractSettlType.getCode(),contractSettlType.getType());
        }
        if(null==smap){
            smap=new HashMap<>();
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            ocContractSettlDomain.setContractSettlType(smapType.get(ocContractSettlDomain.getContractSettlBlance()));
            if(null==ocContractSettlDomain.getContractSettlPmoney()){
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            if((ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())
                    ||ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance()))
                    && null!=ocContractDomain){
                ocContractDomain.setGoodsPmbillno(ocContractSettlDomain.getContractSettlOpemo());
            }
            BigDecimal sum=smap.get(ocContractSettlDomain.getContractSettlBlance());
            if(null==sum){
                smap.put(ocContractSettlDomain.getContractSettlBlance(),ocContractSettlDomain.getContractSettlPmoney());
            }else {
                smap.put(ocContractSettlDomain.getContractSettlBlance(),sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }

        }
        return  smap;
    }




    /**
     * 计算包裹数据
     * @param ocContractDomain
     * @param ocPackageDomain
     */
    public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception{
        // Totals one package from its lines, defaulting each null line figure to zero, and
        // computes the package's freight. The package's goods money is the sum of line inmoney,
        // while goodsPmoney and goodsInmoney both take the sum of line money. Customer fields end
        // up as the last line's; merchant fields are filled only when empty.
        if(null==ocPackageDomain||null==ocContractDomain){
            return;
        }

        BigDecimal goodsMoney= BigDecimal.ZERO;//包裹的商品结算金额
        BigDecimal goodsInmoney= BigDecimal.ZERO;//包裹的商品售价
        BigDecimal goodsPef= BigDecimal.ZERO;//包裹的暂估金额
        BigDecimal packageGoodsWeight = BigDecimal.ZERO; //包裹的商品重量
        BigDecimal packageGoodsNum = BigDecimal.ZERO;  //包裹的商品数量
        BigDecimal  packagemoney = BigDecimal.ZERO;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
            //包材金额
            if(null==ocContractGoodsDomain.getContractGoodsBoxamt()){
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            }
            packagemoney=packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
            //1.计算包裹的商品数量
            if(null==ocContractGoodsDomain.getGoodsNum()){
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            //2.商品售价
            if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney= goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            //3.包裹的商品结算金额
            if(null==ocContractGoodsDomain.getContractGoodsMoney()){
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            //4.包裹的暂估金额

            if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef= goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            //5.计算包裹的商品重量
            if(null==ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
            //6，商户信息

            ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
            ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
            if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            if(StringUtils.isBlank(ocPackageDomain.getMemberCode())){
                ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

        }

        //计算包裹的商品重量
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        // 包裹的商品数量
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        //仓库信息
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        //物流费用 计算
        BigDecimal freightFare = BigDecimal.ZERO;
        TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(),ocContractDomain.getTenantCode());
        // Freight comes from the configured API when freightapi is set, from the templates when
        // there is no setting or checkFreight allows it, and is zero otherwise.
        if (null!=typeBean && StringUtils.isNotBlank(typeBean.getFreightapi())){
            //物流费用 计算
            freightFare = getFreightFareApi(typeBean.getFreightapi(),ocPackageDomain.getContractGoodsList(),ocContractDomain.getGoodsReceiptArrdess());
        }else if (null==typeBean  ||  checkFreight(typeBean)){
            //物流费用 计算
            freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(), ocContractDomain.getAreaCode());
        }
        //包材金额
        ocPackageDomain.setGoodsPacgemoney(packagemoney);
        //物流费用
        if(null==freightFare){
            freightFare=BigDecimal.ZERO;
        }
        // The fare is stored as a string; calculateContract parses it back into a number.
        ocPackageDomain.setPackageFare(freightFare.toString());
        //商品售价
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        //暂估金额
        ocPackageDomain.setPricesetRefrice(goodsPef);
        //商品结算金额
        ocPackageDomain.setGoodsPmoney(goodsMoney);
        ocPackageDomain.setGoodsInmoney(goodsMoney);


    }


    /**
     * 获得运费（根据订单商品对象的商品，省上上级，查询物流工作台上商品、省 的运费模板，然后计算运费）
     * @param ocContractGoodsDomainList 订单商品对象
     * @param areaCode 省的上级的编号
     * @return
     * @throws Exception
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode) throws Exception {
        // Groups the non-gift lines by their SKU's freight template, sums quantity and weight per
        // template, and adds up each template's fare for areaCode. It throws for an empty list or
        // a missing SKU. A blank areaCode returns zero before any lookup, and lines without a
        // template and null fares add nothing.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        if(StringUtils.isBlank(areaCode)){
            return BigDecimal.ZERO;
        }


        Map<String, Object> skuParamMap = new HashMap<String, Object>();
        Map<String, Object> expParamMap = new HashMap<String, Object>();
        Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
        Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();

        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            //赠品不算运费
            if ("3".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
            	continue;
            }
            //根据skuCode获取运费模板编号
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            }
            RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skuParamMap);
            if(rsSkuReDomain == null){
            	throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            String freightExpCode = rsSkuReDomain.getFreightTemCode(); //运费模板表达式
            if(StringUtils.isBlank(freightExpCode)){
            	continue;
            }

            //根据表达式分类
            //数量
            BigDecimal cquantity = quantityMap.get(freightExpCode);
            if(cquantity == null){
            	cquantity = BigDecimal.ZERO;
            }
            if(null == ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            // Example: two lines under template T1 with camount 2 and 3 send quantity 5 for T1.
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode, cquantity);
            
            //重量
            BigDecimal cweight = weightMap.get(freightExpCode);
            if(cweight == null){
            	cweight = BigDecimal.ZERO;
            }
            // Weight takes the first usable source: the line's own weight if it is positive,
            // otherwise quantity times unit weight, otherwise goodsWeight. Each item's weight is
            // added to the weight gathered so far for the template. Example: items of 2kg and
            // then 3kg under one template store 5.
            BigDecimal lineWeight = BigDecimal.ZERO;
            if (ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0){
                lineWeight = ocContractGoodsDomain.getGoodsCweight();
            }else if (ocContractGoodsDomain.getGoodsOneweight() != null) {
				lineWeight = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
			}
            if(lineWeight.compareTo(BigDecimal.ZERO) == 0) {
            	if (ocContractGoodsDomain.getGoodsWeight() != null) {
                	lineWeight = lineWeight.add(ocContractGoodsDomain.getGoodsWeight());
                }
            }
            weightMap.put(freightExpCode, cweight.add(lineWeight));
        }
        
        BigDecimal freightFare = BigDecimal.ZERO;
        // Iterates over the quantity map. Every template in it also has a weight entry, because
        // both maps are written for the same lines.
        for (Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()) {
        	String freightExpCode = entry.getKey();
            
            //获取运费
            expParamMap.clear();
            expParamMap.put("freightExpCode", freightExpCode);
            expParamMap.put("areaCode", areaCode);
            expParamMap.put("quantity", entry.getValue());
            expParamMap.put("weight", weightMap.get(freightExpCode));
            BigDecimal fare = wlFreightTemServiceRepository.getFreightFare(expParamMap);
            if(fare != null){
            	freightFare = freightFare.add(fare);
            }
        }
        return freightFare;
    }



    /**
     * 通过运费接口获得运费
     * @param ocContractGoodsDomainList 订单商品对象
     * @return
     * @throws Exception
     */
    public BigDecimal getFreightFareApi(String apiCode,List<OcContractGoodsDomain> ocContractGoodsDomainList,String areaStr) throws Exception {
        // Posts the non-gift lines, as SKU numbers with integer quantities, to the service named
        // by apiCode. intValue drops any fraction, so 2.7 becomes 2. Merchant, channel and tenant
        // are taken from the last non-gift line. A successful answer must contain totalFreight,
        // otherwise its text is thrown; an unsuccessful or empty answer gives zero.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        if(StringUtils.isBlank(areaStr)){
            return BigDecimal.ZERO;
        }
        List<WhGoodsBean> whGoodsBeanList = new ArrayList<>();
        String memberCode="", channelCode="", tenantCode="";
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList){
            if ("3".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            memberCode = ocContractGoodsDomain.getMemberCcode();
            channelCode = ocContractGoodsDomain.getMschannelCode();
            tenantCode = ocContractGoodsDomain.getTenantCode();
            WhGoodsBean whGoodsBean = new WhGoodsBean();
            whGoodsBean.setSkuEocode(ocContractGoodsDomain.getSkuNo());
            whGoodsBean.setGoodsNum(ocContractGoodsDomain.getGoodsCamount().intValue());
            whGoodsBeanList.add(whGoodsBean);
        }
        HtmlJsonReBean htmlJsonReBean = sendChannelFare(whGoodsBeanList,apiCode, areaStr, memberCode, channelCode, tenantCode);
        if ( null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            String freightFareStr=htmlJsonReBean.getDataObj().toString();

            Map<String, Object> remap=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(freightFareStr, String.class, Object.class);
            if(null!=remap && null!=remap.get("totalFreight")){
                return new BigDecimal(remap.get("totalFreight").toString());
            }else {
                logger.error("OcServiceRepository.getFreightFareApi.e",apiCode+"="+areaStr+"="+ memberCode+"="+ channelCode+ "="+ tenantCode);
                throw new Exception(freightFareStr);
            }
        } else {
            logger.error("OcServiceRepository.getFreightFareApi",apiCode+"="+areaStr+"="+ memberCode+"="+ channelCode+ "="+ tenantCode);
            return BigDecimal.ZERO;
        }

    }
	
	
	//查询渠道渠道运费配置
	public HtmlJsonReBean sendChannelFare(List<WhGoodsBean> whGoodsBeanList,final String apiCode,String areaStr,String memberCode,String channelCode,String tenantCode){
		// The API code is used directly as the service name. The goods go as JSON, and the other
		// values as plain parameters.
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
		// Called without a contract, makeGoods skips every tenant-specific pricing step.
		makeGoods(contractGoodsDomain,null);
	}
	
	/**
	 * 市场价-组件中折
	 * @param contractGoodsDomain
	 * @param ocContractDomain
	 */
	public void makeGoodsRatePrices(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
		// Acts only when memberContactPhone is set; its value is the skuNo looked up in the line's
		// channel and tenant. When the line's ref weight and the found SKU's price are both
		// positive and that price differs from pricesetType by less than one, the line price
		// rises. With an nvr row the increase is price x (1 + op + op1) x ref weight, otherwise
		// ref weight x price. Example: price 100, op 0.1, op1 0.05 and ref weight 2 add 230.
		if(StringUtils.isNotBlank(contractGoodsDomain.getMemberContactPhone())) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
			paramMap.put("skuNo", contractGoodsDomain.getMemberContactPhone());
			paramMap.put("channelCode", contractGoodsDomain.getChannelCode());
			SupQueryResult<RsSkuReDomain> skuPage = rsSkuServiceRepository.querySkuPage(paramMap);
			if(null == skuPage || ListUtil.isEmpty(skuPage.getList())) {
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
			
			if(contractGoodsDomain.getContractGoodsRefweight().intValue() > 0 && (skuReDomain.getPricesetNprice().intValue() > 0)){
				if(skuReDomain.getPricesetNprice().subtract(new BigDecimal(contractGoodsDomain.getPricesetType())).intValue()==0) {
					BigDecimal price = null;
					if(ListUtil.isNotEmpty(list)) {
						OcNvrReDomain domain = list.get(0);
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
			// The ref weight is then multiplied by goodsNum whenever memberContactPhone is set: a
			// ref weight of 2 on 3 units becomes 6.
			contractGoodsDomain.setContractGoodsRefweight(contractGoodsDomain.getContractGoodsRefweight().multiply(contractGoodsDomain.getGoodsNum()));
		}
	}
	
	/**
	 * 运营中折
	 * @param contractGoodsDomain
	 */
	public void makeGoodsPrices(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
		// When memberContactPhone is set and the ref weight is positive after intValue, this adds
		// ref weight times pricesetType, read as a number, to the price: ref weight 3 and
		// pricesetType 12.5 add 37.5.
		if(StringUtils.isNotBlank(contractGoodsDomain.getMemberContactPhone())) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
			paramMap.put("skuNo", contractGoodsDomain.getMemberContactPhone());
			paramMap.put("channelCode", contractGoodsDomain.getChannelCode());
			SupQueryResult<RsSkuReDomain> skuPage = rsSkuServiceRepository.querySkuPage(paramMap);
			if(null == skuPage || ListUtil.isEmpty(skuPage.getList())) {
				try {
					throw new Exception("nvr商品信息有误！");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			RsSkuReDomain skuReDomain = skuPage.getList().get(0);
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
	
	public void makeGoods(OcContractGoodsDomain contractGoodsDomain,OcContractDomain ocContractDomain) {
		// Computes a line's inmoney, reference money and contract price from goodsNum and
		// pricesetNprice, defaulting both to zero. With a contract and this tenant, a line with
		// areaCode bom first goes through makeGoodsRatePrices when the pay mode is 2, and through
		// makeGoodsPrices for any other pay mode.
		if (null == contractGoodsDomain) {
			return;
		}
		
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
		// Gtype 3 component lines. When goodsAhnum is positive and goodsNum exceeds it, inmoney =
		// (goodsNum - goodsAhnum) x price + make price; with 5, 2, price 10 and make price 7 that
		// gives 37. Otherwise inmoney is just the make price.
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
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
				BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
				inmoney = contractGoodsDomain.getPricesetNprice().multiply(subtract);
			}
		} else { 
			// All other lines: price times goodsNum, so 10 x 3 gives 30.
			inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		}

		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		// 处理权益积分冻结金额
		if (null == contractGoodsDomain.getPricesetRefrice()) {
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		
		// The reference money is refrice times goodsNum for every gtype, and it fills both
		// pefinmoney and pefmoney.
		BigDecimal refmoney = BigDecimal.ZERO;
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
			// Line money equals inmoney because the discount is zero. The contract price is money
			// over goodsNum at 2 places half-up, so 37 over 5 gives 7.40; it stays unset when
			// goodsNum is zero.
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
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
	
	/**
	 * Returns null for a missing session or order, or when a copy fails. Otherwise it copies the
	 * order and then the org user bean onto a new contract, fills type, balance and pay mode when
	 * blank, makes sure the order has a package, and sets buyer, tenant, app and user fields from
	 * the session.
	 */
	public OcContractDomain makeContractDomain(OrderDomain orderDomain, String contractType, UserSession userSession,
			String proappCode, OrgUserBean orgUserBean) throws Exception {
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
		// The order's own type wins, then the contractType argument, then ContractType.CON.
		if (StringUtils.isBlank(contractDomain.getContractType())) {
			if (StringUtils.isBlank(contractType)) {
				contractType = ContractType.CON.getCode();
			}
			contractDomain.setContractType(contractType);
		}
		// Balance and pay mode come from the type's setting only when the order left them blank.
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
		// The buyer defaults to the session's parent user code and company name.
		if(StringUtils.isBlank(contractDomain.getMemberBcode())) {
			contractDomain.setMemberBcode(userSession.getUserPcode());
			contractDomain.setMemberBname(userSession.getMerberCompname());
		}
		// The tenant comes from the session and overrides any tenant copied from the order.
		contractDomain.setTenantCode(userSession.getTenantCode());
		contractDomain.setAppmanageIcode(proappCode);
		contractDomain.setContractUserurl(userSession.getUserImgurl());
		contractDomain.setUserCode(userSession.getUserCode());
		contractDomain.setUserName(userSession.getUserName());
		// For this tenant, the real name replaces the user name, and the warehouse and the user
		// image come from the order.
		if("2020050600004084".equals(userSession.getTenantCode())) {
			contractDomain.setUserName(userSession.getUserRelname());
			contractDomain.setWarehouseCode(orderDomain.getWarehouseCode());
			contractDomain.setWarehouseName(orderDomain.getWarehouseName());
			contractDomain.setContractUserurl(orderDomain.getContractUserurl());
		}
		// A value from RandomUtils.generateRandom(6, 2) is stored as contractDelcode.
		String randomCode = RandomUtils.generateRandom(6, 2);
		contractDomain.setContractDelcode(randomCode);

		return contractDomain;
	}
	
	/**
	 * Acts only when the order has no package list at all. It then attaches one new package
	 * carrying the order's package mode (0 when blank) and the order's cart ids and SKU ids. An
	 * existing list, even an empty one, is returned unchanged.
	 */
	private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
		 List<PackageDomain> packageDomainList = orderDomain.getPackageList();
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
	
	/**
	 * Wraps one goods request in a list and returns the first shopping record built from it, or
	 * null when none was built.
	 */
	public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean)
			throws Exception {
		List<GoodsBean> skuCodeList = new ArrayList<GoodsBean>();
		skuCodeList.add(goodsBean);
		List<OcShoppingDomain> list = makeOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}


    /**
     * 按分组字段生成购物包
     *
     * @param goodsBean             过程请求商品信息
     * @param userSession           用户信息
     * @param groupKeys             分组字段对应的key
     * @param ocShopping            购物单
     * @param ocShoppingGoodsDomain 过程商品信息体
     * @param shoppingpackgeMap     多个购物包
     */
    private void createShoppingpackgeGroupby(GoodsBean goodsBean, UserSession userSession, String groupKeys, OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain,
                                       Map<String,OcShoppingpackgeDomain> shoppingpackgeMap) {
        // Puts a goods line into the package for its group key, making the package the first time
        // the key appears. The key joins with dashes the configured fields read from the line (its
        // merchant code when none are configured), then the shopping code, buyer, channel and
        // tenant, for example M1-S1-B1-C1-T1. Configured fields that are null are left out of the
        // key.
        if (null == goodsBean || null == userSession || null == ocShoppingGoodsDomain || null == shoppingpackgeMap
                || null == ocShopping) {
            return;
        }
        //1-按创建条件key分组,目的通过某几个值的组合唯一,生成一个购物包
        //1.1-获取购物包多条商品分配的依据key            eg:memberCode|memberBcode
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupKeys)) {
            String[] param = groupKeys.split("\\|");
            Object obj = null;
            for (String s : param) {
                obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;
                }
            }
        } else {
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShopping.getShoppingCode();
        parammap.put("shoppingCode", ocShopping.getShoppingCode());


        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        OcShoppingpackgeDomain ocShoppingpackge = null;
        ocShoppingpackge = shoppingpackgeMap.get(mapKey);
        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        // A new package starts from this line's totals, gets a check bean built from the request
        // and the shopping record, and is added to the shopping record's package list; the line
        // records the package code.
        if (null == ocShoppingpackge) {
            ocShoppingpackge = createShoppingpackgeByGoods(ocShopping, ocShoppingGoodsDomain);
            ocShoppingpackge.setPmCheckBean(getPmCheckBean(goodsBean.getChannelCode(),goodsBean.getProappCode(),ocShoppingGoodsDomain.getTenantCode(),ocShopping.getMemberBcode(), ocShopping.getMemberBname(), ocShopping.getUserName(), ocShopping.getContractPmode()));
            // 添加到购物单的购物包集合中
            List<OcShoppingpackgeDomain> ocShoppingpackgeList = ocShopping.getShoppingpackageList();
            if(null == ocShoppingpackgeList){
                ocShoppingpackgeList = new ArrayList<OcShoppingpackgeDomain>();
            }
            ocShoppingpackgeList.add(ocShoppingpackge);
            ocShopping.setShoppingpackageList(ocShoppingpackgeList);
            ocShoppingGoodsDomain.setShoppingpackgeCode(ocShoppingpackge.getShoppingpackgeCode());
            shoppingpackgeMap.put(mapKey, ocShoppingpackge);
            List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
            ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            shoppingGoodsList.add(ocShoppingGoodsDomain);
        }else{
            // An existing package adds this line's quantity and weight, its money as camount x
            // price, and its reference money as camount x refrice.
            List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackge.getShoppingGoodsList();
            if(null == shoppingGoodsList){
                shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
                ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            }
            shoppingGoodsList.add(ocShoppingGoodsDomain);

            //累计数量、金额、重量
            if (null == ocShoppingpackge.getGoodsNum()) {
                ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackge.getGoodsWeight()) {
                ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);
            }
            ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingpackge.setGoodsWeight(ocShoppingpackge.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            //价格变动，计算订单总价格变更
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
    }

    /**
     * Copies the line and then the shopping record onto a new package, so shopping values win
     * where both have a property; copy failures are ignored. Totals start from the line: quantity,
     * weight, money as camount x price and refrice as camount x refrice.
     */
    private OcShoppingpackgeDomain createShoppingpackgeByGoods(OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (ocShoppingGoodsDomain == null || null == ocShopping) {
            return null;
        }
        OcShoppingpackgeDomain ocShoppingpackge = new OcShoppingpackgeDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingGoodsDomain);
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShopping);
        } catch (Exception e) {}
        ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
        ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));

        return ocShoppingpackge;
    }

    /**
     * 按分组字段生成购物单
     *
     * @param groupKeys             分组字段对应的key
     * @param ocShoppingGoodsDomain 过程商品信息体
     * @param shoppingMap           多个购物单
     * @param ocShoppingList        购物单集合
     */
    private OcShoppingDomain getShoppingGroupby( String groupKeys, OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String,OcShoppingDomain> shoppingMap, List<OcShoppingDomain> ocShoppingList) {
        // Finds or makes the shopping record for a line. The key joins with dashes the configured
        // fields (or the merchant code), buyer, channel, tenant and shopping type, where the type
        // falls back to goodsType; for example M1-B1-C1-T1-00. New records go into both the map
        // and the returned list; existing ones add the line's quantity, weight, money and
        // reference money.
        if (null == ocShoppingGoodsDomain || null == shoppingMap || null == ocShoppingList) {
            return null;
        }
        //1-按创建条件key分组,目的通过某几个值的组合唯一,生成一个购物单
        //1.1-获取购物单多条商品分配的依据key            eg:memberCode|memberBcode
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupKeys)) {
            String[] param = groupKeys.split("\\|");
            Object obj = null;
            for (String s : param) {
                obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;
                }
            }
        } else {
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
        String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()) ? ocShoppingGoodsDomain.getGoodsType() : ocShoppingGoodsDomain.getShoppingType();
        parammap.put("shoppingType", shoppingType);
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += parammap.get("shoppingType");

        OcShoppingDomain ocShoppingDomain = null;
        ocShoppingDomain = shoppingMap.get(mapKey);
        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if (null == ocShoppingDomain) {
            ocShoppingDomain = createShoppingByGoods(ocShoppingGoodsDomain);
            ocShoppingDomain.setShoppingType(shoppingType);
            ocShoppingGoodsDomain.setShoppingCode(ocShoppingDomain.getShoppingCode());
            // 添加到购物单集合中
            shoppingMap.put(mapKey, ocShoppingDomain);
            ocShoppingList.add(ocShoppingDomain);
        }else{
            //累计数量、金额、重量
            if (null == ocShoppingDomain.getShoppingCamount()) {
                ocShoppingDomain.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShoppingDomain.getShoppingCweight()) {
                ocShoppingDomain.setShoppingCweight(BigDecimal.ZERO);
            }
            ocShoppingDomain.setShoppingCamount(ocShoppingDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingDomain.setShoppingCweight(ocShoppingDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingDomain.setGoodsMoney(ocShoppingDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            //价格变动，计算订单总价格变更
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingDomain.setPricesetRefrice(ocShoppingDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));

        }
        return ocShoppingDomain;
    }

    /**
     * Copies the line onto a new shopping record, ignoring copy failures. It fills the shopping
     * type from the line when the copy left it empty, and starts the totals from the line's
     * quantity and prices.
     */
    private OcShoppingDomain createShoppingByGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (ocShoppingGoodsDomain == null) {
            return null;
        }
        OcShoppingDomain ocShopping = new OcShoppingDomain();
        try {
            BeanUtils.copyAllPropertys(ocShopping, ocShoppingGoodsDomain);
        } catch (Exception e) {
        }
        if(StringUtils.isEmpty(ocShopping.getShoppingType())) {
            String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()) ? ocShoppingGoodsDomain.getGoodsType() : ocShoppingGoodsDomain.getShoppingType();
            ocShopping.setShoppingType(shoppingType);
        }
        ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
        ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        return ocShopping;
    }
    /**
     * Reads the sub-map that starts at index start. The part after the colon in keys[start] names
     * its first entry, and the keys that follow without a colon add entries until the next colon
     * key. Example: keys a,b:x,y with values 1,2,3 and start 1 give {x=2, y=3}. Null values are
     * stored here as they are.
     */
    private <P> Map<String, P> getSubMap(String[] keys, Object[] values, Integer start) {
        Map<String, P> result = new HashMap<>();
        result.put(keys[start].split(":")[1], (P) values[start]);
        for (int i = start + 1; i < keys.length; i++) {
            String key = keys[i];
            if (key.contains(":")) {
                return result;
            } else {
                result.put(key, (P) values[i]);
            }
        }
        return result;
    }

    /**
     * True for the value types getQueryMapParam stores directly instead of turning them into JSON.
     */
    private boolean isBaseType(Object obj) {
        return obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character;
    }

    /**
     * Pairs comma-separated keys with values by position. Plain keys store strings, numbers,
     * booleans and characters as they are, turn other objects into JSON, and drop null values. A
     * key written name:first starts a sub-map stored as JSON under name, and after the first such
     * key no plain key reaches the top level. Example: a,b:x,y with 1,2,3 gives a=1 and b holding
     * the JSON of {x=2, y=3}. A blank key string returns an immutable empty map.
     */
    protected <P> Map<String, P> getQueryMapParam(String keyStr, Object... values) {
        if (StringUtils.isBlank(keyStr)) {
            return Collections.emptyMap();
        }
        Map<String, P> result = new HashMap<>();
        String[] keys = keyStr.split(",");
        boolean isSubMap = false;
        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];
            if (k.contains(":")) {
                isSubMap = true;
                result.put(k.split(":")[0], (P) JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
            } else if (!isSubMap) {
                if (values[i] != null) {
                    if (isBaseType(values[i])) {
                        result.put(k, (P) values[i]);
                    } else {
                        result.put(k, (P) JsonUtil.buildNormalBinder().toJson(values[i]));
                    }
                }
            }
        }
        return result;
    }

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
		// The SKU is looked up by skuId when one is given, else by skuCode under the session
		// tenant, else as the first page row for skuNo with the request's customer and channel.
		// The goodsType key is dropped from that query because its value is null. When nothing is
		// found, the method throws.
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

		// Null supply and quantity default to zero so that the subtraction below works on numbers.
		if (null == rsSkuReDomain.getGoodsSupplynum()) {
			rsSkuReDomain.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if (null == goodsBean.getGoodsNum()) {
			goodsBean.setGoodsNum(BigDecimal.ZERO);
		}

		// The listing state is enforced only when a shopping type is given.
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
		// The values replaced above are put back here before any other use, so the integer test
		// and all later code see the original supply and quantity.
		if ("2020050600004084".equals(rsSkuReDomain.getTenantCode())
				&& ("hangzhou".equals(goodsBean.getWarehouseCode()))) {
			rsSkuReDomain.setGoodsSupplynum(supplyNum);
			goodsBean.setGoodsNum(goodsNum);
		}
		// Supply minus quantity must be a whole number except for one tenant: supply 10 and
		// quantity 2.5 leave 7.5, which throws.
		if (!isIntegerValue(rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum())) && StringUtils.isNotBlank(rsSkuReDomain.getTenantCode()) && !rsSkuReDomain.getTenantCode().equals("2019103100000001")) {
			logger.error(CODE + ".insertBatchShoppingGoods.rsSkuReDomain", "有小数");
			throw new Exception("有小数！");
		}

		// 在这里判断 渠道是否相等
		if (StringUtils.isBlank(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}
		// A literal string null counts as no channel.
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
			// A channel mismatch outside the listed tenants returns null instead of throwing;
			// makeOcShoppingDomainList then gives up the whole list.
			logger.error(CODE + ".insertBatchShoppingGoods.channelCode1", "channelCode is null" + goodsBean.getChannelCode() + "|" + rsSkuReDomain.getChannelCode());
			return null;
		}
		map.put("goodsCode", rsSkuReDomain.getGoodsCode());
		map.put("tenantCode", rsSkuReDomain.getTenantCode());
		map.put("unwantedRelatedData", "unwantedRelatedData");
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
		// A missing goods record also returns null rather than throwing.
		if (null == rsResourceGoodsReDomain) {
			logger.error(CODE + ".createShoppingGoodsDomain.rsResourceGoodsReDomain", map.toString());
			return null;
		}

		// For order grouping, the requested quantity and weight are put on the SKU, and the SKU is
		// then repriced for the session user through getSkuMemPriceReBean with the SKU's own
		// channel and tenant.
		if ("order".equals(shoppingGroupby)) {
			rsSkuReDomain.setGoodsCamount(goodsBean.getGoodsNum());
			rsSkuReDomain.setGoodsCweight(goodsBean.getGoodsWeght());

			// 返回计算价格的结果  channelCode 要根据 SKU 所对应的渠道  即不能要求拿购物车的 渠道
			rsSkuReDomain = rsSkuServiceRepository.getSkuMemPriceReBean(rsSkuReDomain, userSession, rsSkuReDomain.getChannelCode(), rsSkuReDomain.getTenantCode());
		}

		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			// The copies run goods, then the repriced SKU, then the org user, so the later sources
			// win on shared properties.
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
			// A positive request price overrides the catalog price; a zero or missing request
			// price keeps it.
			if (null != goodsBean.getPricesetNprice()
					&& goodsBean.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingGoodsDomain.setPricesetNprice(goodsBean.getPricesetNprice());
			}
			// The buyer defaults to the session's parent code and company. Types 31 and 34 instead
			// take the buyer, merchant and channel from the session user and clear the merchant
			// code.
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
				// Without a shopping type, goodsType left-padded with 0 to two characters is used,
				// so 1 becomes 01.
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
			// When goodsProperty and spec 4 are both set, a synced price row for the request
			// channel and session tenant must match skuShowno, spec 4 and goodsProperty. That
			// row's price, property 2, spec 1 and currency rate then replace the line's values. No
			// rows, or no matching row, throws.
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
			// Any failure inside the block, including the price-sync errors, is rethrown as the
			// generic 商品信息有误！, so their specific messages reach only the log.
			logger.error(CODE + ".insertBatchShoppingGoods.e1", e);
			throw new Exception("商品信息有误！");
		}
		return ocShoppingGoodsDomain;
	}


	// 查询同步价格
	@SuppressWarnings("unchecked")
	public List<DisDpriceSubReDomain> queryPriceSub(String channelCode, String tenantCode) {
		// Reads the synced price rows in state PRICE_SUB_STATE_1 for the channel and tenant. When
		// none exist it returns an empty list, never null.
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
		// Reads the shopping and package group-key settings for the tenant, falling back to a
		// fixed default code. Then, for each request, it builds the goods line, finds or makes its
		// shopping record and files it into a package. If any goods line or shopping record cannot
		// be built, the whole call returns null.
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
			// createShoppingGoodsDomain returns null for a channel mismatch or missing goods, and
			// throws for other failures.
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
		// Finds the shopping record through getShoppingGroupby and overwrites its type, price
		// type, customer, company, buyer, tenant, origin, bill code and property from the latest
		// request, so a shared record ends up with the last request's values. The price type
		// defaults to goodsPro padded to two digits, a blank goodsPro giving 00.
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

    //pm计算
    public List<OcShoppingReDomain> makePm(List<OcShoppingReDomain> ocShoppingReDomainList, String userOcode, PmCheckBean pmCheckBean) {
        // Runs the shopping list through the promotion service, keeping the input when the answer
        // is empty. For each record, createPackgeSum merges the packages, goods money is
        // recomputed from the lines as price x quantity, and the record's quantity and weight gain
        // the lines' figures. When checkIntpay allows it, the points service's answer map is
        // attached as upmMap.
        if (ListUtil.isEmpty(ocShoppingReDomainList)) {
            return null;
        }
        List<OcShoppingReDomain> reOcShoppingReDomainList = checkPromotionForShoppingList(ocShoppingReDomainList, pmCheckBean);
        if (ListUtil.isEmpty(reOcShoppingReDomainList)) {
            reOcShoppingReDomainList = ocShoppingReDomainList;
        }
        TypeBean typeBean = null;
        for (OcShoppingReDomain ocShoppingReDomain : reOcShoppingReDomainList) {
            ocShoppingReDomain.setShoppingpackageList(createPackgeSum(ocShoppingReDomain.getShoppingpackageList()));
            BigDecimal contractMoney = BigDecimal.ZERO;
            String tenantCode = ocShoppingReDomain.getTenantCode();
            if (null == ocShoppingReDomain.getShoppingCamount()) {
                ocShoppingReDomain.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShoppingReDomain.getShoppingCweight()) {
                ocShoppingReDomain.setShoppingCweight(BigDecimal.ZERO);
            }
            if (null == ocShoppingReDomain.getGoodsMoney()) {
                ocShoppingReDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingReDomain.getGoodsPmoney()) {
                ocShoppingReDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            typeBean = getOcSetting(ocShoppingReDomain.getShoppingType(), tenantCode);

            //算商品总金额合计商品数量
            List<OcShoppingGoodsDomain> goodslist = new ArrayList<OcShoppingGoodsDomain>();
            if (ListUtil.isNotEmpty(ocShoppingReDomain.getShoppingpackageList())) {
                for (OcShoppingpackgeDomain ocPackageDomain : ocShoppingReDomain.getShoppingpackageList()) {
                    goodslist.addAll(ocPackageDomain.getShoppingGoodsList());
                }

                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : goodslist) {
                    if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                        ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    }
                    if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
                        ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                    }
                    if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
                        ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
                    }
                    // Example: lines of 10 x 2 and 5 x 1 give goods money 25.
                    contractMoney = contractMoney.add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount()));
                    ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
                    ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
                }
                ocShoppingReDomain.setGoodsMoney(contractMoney);
            }

            if (checkIntpay(typeBean)) {
                HtmlJsonReBean htmlJsonReBean = upmUpointsServiceRepository
                        .deductible(contractMoney, tenantCode, ocShoppingReDomain.getMemberBcode(), "0", ocShoppingReDomain.getMemberMcode());
                if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
                    Map<String, Object> upmMap = JsonUtil.buildNormalBinder()
                            .getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                    ocShoppingReDomain.setUpmMap(upmMap);
                }
            }
        }
        return reOcShoppingReDomainList;
    }

    /**
     * Merges packages that share a shoppingpackgeCode into the first one seen, keeping the order
     * of first appearance. Before merging, each package's lines get its promotionCode as
     * shoppingGoodsPm. Amounts, weight and count are added; the discount texts keep the first
     * non-blank value; warehouse and buyer take the later package's; lines and gifts are appended;
     * each package with a promotion code adds a PmCalcBean copy of itself.
     */
    public List<OcShoppingpackgeDomain> createPackgeSum(List<OcShoppingpackgeDomain> oldShoppingpackageList) {
        if (ListUtil.isEmpty(oldShoppingpackageList)) {
            return null;
        }
        List<OcShoppingpackgeDomain> shoppingpackageList = new ArrayList<OcShoppingpackgeDomain>();
        Map<String, OcShoppingpackgeDomain> packgeMap = new HashMap<String, OcShoppingpackgeDomain>();
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : oldShoppingpackageList) {
            //冗余促销信息到商品
            if (null != ocShoppingpackgeDomain.getShoppingGoodsList()) {
                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    ocShoppingGoodsDomain.setShoppingGoodsPm(ocShoppingpackgeDomain.getPromotionCode());
                }

            }
            if (null == ocShoppingpackgeDomain.getDisMoney()) {
                ocShoppingpackgeDomain.setDisMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsWeight()) {
                ocShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsNum()) {
                ocShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsMoney()) {
                ocShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getPricesetRefrice()) {
                ocShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsPmoney()) {
                ocShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            OcShoppingpackgeDomain oldOcShoppingpackgeDomain = packgeMap.get(ocShoppingpackgeDomain.getShoppingpackgeCode());
            if (null == oldOcShoppingpackgeDomain) {
                packgeMap.put(ocShoppingpackgeDomain.getShoppingpackgeCode(), ocShoppingpackgeDomain);

                //将促销信息组装为list，返回提示前端
                if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                    List<PmCalcBean> pmCalcBeanList = new ArrayList<PmCalcBean>();
                    PmCalcBean pmCalcBean = new PmCalcBean();
                    try {
                        BeanUtils.copyAllPropertys(pmCalcBean, ocShoppingpackgeDomain);
                    } catch (Exception e) {
                    }
                    pmCalcBeanList.add(pmCalcBean);
                    ocShoppingpackgeDomain.setPmCalcBeanList(pmCalcBeanList);
                }

                shoppingpackageList.add(ocShoppingpackgeDomain);
                continue;
            }
            //已有此包
            if (StringUtils.isBlank(oldOcShoppingpackgeDomain.getDiscType())) {
                oldOcShoppingpackgeDomain.setDiscType(ocShoppingpackgeDomain.getDiscType());
            }
            if (StringUtils.isBlank(oldOcShoppingpackgeDomain.getDisMsg())) {
                oldOcShoppingpackgeDomain.setDisMsg(ocShoppingpackgeDomain.getDisMsg());
            }
            if (StringUtils.isBlank(oldOcShoppingpackgeDomain.getDisNextMsg())) {
                oldOcShoppingpackgeDomain.setDisNextMsg(ocShoppingpackgeDomain.getDisNextMsg());
            }
            // 优惠金额
            oldOcShoppingpackgeDomain.setDisMoney(oldOcShoppingpackgeDomain.getDisMoney().add(ocShoppingpackgeDomain.getDisMoney()));
            // 重量
            oldOcShoppingpackgeDomain.setGoodsWeight(oldOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingpackgeDomain.getGoodsWeight()));
            // 数量
            oldOcShoppingpackgeDomain.setGoodsNum(oldOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingpackgeDomain.getGoodsNum()));
            //仓库名称
            oldOcShoppingpackgeDomain.setWarehouseName(ocShoppingpackgeDomain.getWarehouseName());
            //会员内码
            oldOcShoppingpackgeDomain.setMemberBcode(ocShoppingpackgeDomain.getMemberBcode());
            //会员名称
            oldOcShoppingpackgeDomain.setMemberBname(ocShoppingpackgeDomain.getMemberBname());
            //商品总金额
            oldOcShoppingpackgeDomain.setGoodsMoney(oldOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingpackgeDomain.getGoodsMoney()));
            //原售价总金额
            oldOcShoppingpackgeDomain.setPricesetRefrice(oldOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingpackgeDomain.getPricesetRefrice()));
            //商品优惠金额
            oldOcShoppingpackgeDomain.setGoodsPmoney(oldOcShoppingpackgeDomain.getGoodsPmoney().add(ocShoppingpackgeDomain.getGoodsPmoney()));
            //商品合并
            if (null == oldOcShoppingpackgeDomain.getShoppingGoodsList()) {
                oldOcShoppingpackgeDomain.setShoppingGoodsList(ocShoppingpackgeDomain.getShoppingGoodsList());
            } else {
                oldOcShoppingpackgeDomain.getShoppingGoodsList().addAll(ocShoppingpackgeDomain.getShoppingGoodsList());
            }
            //赠品合并
            if (null != ocShoppingpackgeDomain.getGiftList()) {
                if (null == oldOcShoppingpackgeDomain.getGiftList()) {
                    oldOcShoppingpackgeDomain.setGiftList(ocShoppingpackgeDomain.getGiftList());
                } else {
                    oldOcShoppingpackgeDomain.getGiftList().addAll(ocShoppingpackgeDomain.getGiftList());
                }
            }
            //计算的促销
            if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                List<PmCalcBean> pmCalcBeanList = oldOcShoppingpackgeDomain.getPmCalcBeanList();
                if (null == pmCalcBeanList) {
                    pmCalcBeanList = new ArrayList<PmCalcBean>();
                    oldOcShoppingpackgeDomain.setPmCalcBeanList(pmCalcBeanList);
                }
                PmCalcBean pmCalcBean = new PmCalcBean();
                try {
                    BeanUtils.copyAllPropertys(pmCalcBean, ocShoppingpackgeDomain);
                } catch (Exception e) {
                }
                pmCalcBeanList.add(pmCalcBean);
            }
        }

        return shoppingpackageList;
    }

    /**
     * Passes the lines and the check bean straight to the promotion engine's queryUserCon.
     */
    public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        return pmPromotionEngineServiceRepository.queryUserCon(pmContractGoodsDomainList, pmCheckBean);
    }

    /**
     * Wraps one shopping record as a one-element list and runs makePm on it; a failed copy returns
     * null.
     */
    public List<OcShoppingReDomain> queryToContractDomain(OcShoppingDomain ocShoppingDomain, String userOcode, PmCheckBean pmCheckBean) {
        if (null == ocShoppingDomain) {
            return null;
        }
        List<OcShoppingReDomain> list = new ArrayList<OcShoppingReDomain>();
        OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
        } catch (Exception e) {
            return null;
        }
        list.add(ocShoppingReDomain);
        list = makePm(list, userOcode, pmCheckBean);
        return list;
    }

    /**
     * List version of the call above; a single failed copy returns null for the whole list.
     */
    public List<OcShoppingReDomain> queryToContractDomainList(List<OcShoppingDomain> ocShoppingDomainList, String userOcode, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(ocShoppingDomainList)) {
            return null;
        }
        List<OcShoppingReDomain> list = new ArrayList<OcShoppingReDomain>();

        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
            OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
            try {
                BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
            } catch (Exception e) {
                return null;
            }
            list.add(ocShoppingReDomain);
        }
        list = makePm(list, userOcode, pmCheckBean);
        return list;
    }

    //创建订单
    public HtmlJsonReBean createOcOrderRule(List<OrderDomain> orderDomainList, String contractType, UserSession userSession
            , String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, String memberBcode) {
        // Works like createOcOrder, but builds a new check bean for every order, using the first
        // order's promotion channel, so checkBtachPm receives the bean built for the last order.
        // After the send, otherOperations runs on the same contracts.
        if (!ListUtil.isEmpty(orderDomainList) && null != userSession) {
            List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
            List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
            String tenantCode = userSession.getTenantCode();
            String mschannelName="";
            PmCheckBean pmCheckBean = null;
            for (OrderDomain orderDomain : orderDomainList) {
                OcContractDomain contractDomain;
                // mschannelName is overwritten for each order, so after the loop it holds the last
                // order's value. Types 31 and 34 get it after calculation and again before
                // sending.
                mschannelName=orderDomain.getMschannelName();
                try {
                    //赋值
                    logger.error(CODE + ".orderDomain.orderDomain.getMschannelName==============",orderDomain.getMschannelName());
                    contractDomain = makeContractDomain(orderDomain, contractType, userSession, proappCode, orgUserBean);
                    logger.error(CODE + ".orderDomain.contractDomain.getMschannelName1==============",contractDomain.getMschannelName());
                    if (null == contractDomain) {
                        logger.error(CODE + ".createOcOrder.contractDomain");
                        return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
                    }

//                    合同自定义属性
                    if (StringUtils.isNotBlank(contractProperty)){
                        contractDomain.setContractProperty(contractProperty);
                    }
                    if (StringUtils.isBlank(contractDomain.getContractProperty())) {
                        contractDomain.setContractProperty("0");
                    }

                    //促销
                    pmCheckBean = getPmCheckBean(orderDomainList.get(0).getPmChannelCode(), proappCode, tenantCode,
                            contractDomain.getMemberBcode(), contractDomain.getMemberBname(),
                            contractDomain.getUserName(), contractDomain.getContractPmode());
                    pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());
                    contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain,
                            shoppingGoodsIdList, orderDomain.getGiftSkuIdList(), oauthEnvCode, pmCheckBean));
                } catch (Exception e) {
                    logger.error(CODE + ".createOcOrder.ex", e);
                    return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
                }
                logger.error(CODE + ".orderDomain.contractDomain.getMschannelName2==============",contractDomain.getMschannelName());

                logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName2==============","发货时间:"+contractDomain.getContractPaydate());

                //校验订单
                String msg = checkOrder(contractDomain);
                logger.error(CODE + ".orderDomain.contractDomain.getMschannelName3==============",contractDomain.getMschannelName());
                logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName3==============","发货时间:"+contractDomain.getContractPaydate());
                if (StringUtils.isNotBlank(msg)) {
                    return new HtmlJsonReBean(CODE + ".saveContract.checkOrder", msg);
                }
                HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
                logger.error(CODE + ".orderDomain.contractDomain.getMschannelName4==============",contractDomain.getMschannelName());
                logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName4==============","发货时间:"+contractDomain.getContractPaydate());
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                    // A blank area name takes the merchant name.
                    if (StringUtils.isBlank(contractDomain.getAreaName())) {
                        contractDomain.setAreaName(contractDomain.getMemberMname());
                    }
                    //31、34类型合同沿用订单渠道名称
                    if ("31".equals(contractDomain.getContractType()) || "34".equals(contractDomain.getContractType())) {
                        contractDomain.setMschannelName(mschannelName);
                    }
                    logger.error(CODE + ".orderDomain.contractDomain.getMschannelName5==============",contractDomain.getMschannelName());
                    ocContractDomainList.add(contractDomain);
                    continue;
                }
                return htmlJsonReBean;
            }

            try {
                for (OcContractDomain ocContractDomain:ocContractDomainList){
                    if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
                        logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName1==============",ocContractDomain.getMschannelName());
                    }
                }
                checkBtachPm(ocContractDomainList, pmCheckBean);
            } catch (Exception e) {
                return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
            }
            //校验限购
            String msg = checkSaleminnumAndSalequota(ocContractDomainList, userSession);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean(CODE + ".saveContract.checkSaleminnumAndSalequota", msg);
            }
            HtmlJsonReBean htmlJsonReBean = null;
            for (OcContractDomain ocContractDomain : ocContractDomainList) {
                //31、34类型合同沿用订单渠道名称
                if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
                    logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName2==============",ocContractDomain.getMschannelName());
                    logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName2==============","发货时间:"+ocContractDomain.getContractPaydate());
                    ocContractDomain.setMschannelName(mschannelName);
                }
            }
            // Label text on the lines is adjusted before sending, so the saved contracts carry the
            // adjusted text.
            handelGoodsLabel(ocContractDomainList);
            Map<String, String> result = new HashMap<String, String>();
            // Same send choice as createOcOrder: the batch service for several contracts and the
            // single service for one, with the result map keyed to match.
            if (ocContractDomainList.size() > 1) {
                htmlJsonReBean = sendBatchContractByDel(ocContractDomainList, shoppingGoodsIdList);
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                    result.put("contractBbillcode", htmlJsonReBean.getDataObj().toString());
                }
            } else {
                htmlJsonReBean = sendContractByDel(ocContractDomainList.get(0), shoppingGoodsIdList);
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                    result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
                }
            }
            try {
                // Stock is changed only for contracts that were saved; a failure to change it is
                // reported, though the contracts are already sent.
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                    otherOperations(ocContractDomainList);
                }
            } catch (Exception e) {
                logger.error(CODE + ".otherOperations", e);
                return new HtmlJsonReBean(CODE + ".saveContract.otherOperations", e.getMessage());
            }
            htmlJsonReBean.setDataObj(result);
            return htmlJsonReBean;
        } else {
            logger.error(CODE + ".createOcOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

    }

    /**
     * 处理订单商品标签
     */
    private void handelGoodsLabel(List<OcContractDomain> ocContractDomainList) {
        // For lines that have both a shop class code and a shop class name, inserts one of two
        // fixed prefixes after the label-name marker in classtreeShopname. The prefix is chosen by
        // whether the first five characters of skuNo are 0250C. The contains test stops a second
        // call from inserting the prefix twice.
        logger.error(CODE + ".handelGoodsLabel.desc ===订单商品标签处理====");
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                    if (StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeShopcode()) && StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeShopname())) {
                        String labelValue = ocContractGoodsDomain.getClasstreeShopname();
                        String skuBom = ocContractGoodsDomain.getSkuNo().substring(0, 5);
                        if ("0250C".equals(skuBom)){
                            if (!labelValue.contains("标签模板名称:2902A04X-海外一次发货标签KIT-")){
                                labelValue = labelValue.replace("标签模板名称:", "标签模板名称:2902A04X-海外一次发货标签KIT-");
                            }
                        }else{
                            if (!labelValue.contains("标签模板名称:2902C04L-海外一次发货标签-")){
                                labelValue = labelValue.replace("标签模板名称:", "标签模板名称:2902C04L-海外一次发货标签-");
                            }
                        }
                        ocContractGoodsDomain.setClasstreeShopname(labelValue);
                    }
                }
            }
        }
    }

    /**
     * 除了生成订单功能以外其余操作
     */
    public void otherOperations(List<OcContractDomain> ocContractDomainList) throws Exception {
        // 更改库存
        List<RsSkuDomain> skuList = new ArrayList<>();
        // Only contracts of type 31 or 34 change stock, and lines in warehouse hangzhou are
        // skipped. Each line's SKU supply must cover its camount, or the method throws before any
        // update. SKUs are written in one batch, and then the goods listing is refreshed. A null
        // line ends the method without any update.
        List<RsResourceGoodsDomain> rsResourceGoodsList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        Map<Integer, BigDecimal> supplyMap = new HashMap<>();

        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
                for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        RsResourceGoodsDomain rsResourceGoods =  new RsResourceGoodsDomain();
                        if (null == ocContractGoodsDomain) {
                            logger.error(CODE + ".otherOperations", "ocContractGoodsDomain is null");
                            return;
                        }
                        if ("hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
                            continue;
                        }
                        Map<String, Object> sendMap = new HashMap<>();
                        sendMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                        sendMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(sendMap);
                        sendMap.clear();
                        sendMap.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
                        sendMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(sendMap);
                        // supplyMap holds the supply already reduced by earlier lines of this
                        // call: supply 10 with lines of 3, 4 and 5 checks 10, then 7, then 3, and
                        // the third line fails.
                        BigDecimal goodsSupplynum = supplyMap.containsKey(rsSkuReDomain.getSkuId()) ? supplyMap.get(rsSkuReDomain.getSkuId()) : rsSkuReDomain.getGoodsSupplynum();
                        if (goodsSupplynum.subtract(ocContractGoodsDomain.getGoodsCamount()).intValue() < 0) {
                            logger.error(CODE + ".makePackageDomain.otherOperations", "商品库存不足");
                            // 库存不足
                            throw new Exception("商品库存不足！");
                        }
                        RsSkuDomain rsSkuDomain = new RsSkuDomain();
                        rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
                        // The new supply is computed from the running supply for this SKU. Two
                        // goods lines with the same skuCode each produce their own entry in the
                        // batch, and the later entry carries both reductions.
                        rsSkuDomain.setGoodsSupplynum(goodsSupplynum.subtract(ocContractGoodsDomain.getGoodsCamount()));
                        supplyMap.put(rsSkuReDomain.getSkuId(), rsSkuDomain.getGoodsSupplynum());
                        rsSkuDomain.setDataOpbillstate(rsSkuReDomain.getDataOpbillstate());
                        skuList.add(rsSkuDomain);

                        try {
                            BeanUtils.copyAllPropertys(rsResourceGoods,rsResourceGoodsReDomain);
                        }catch (Exception e){
                            logger.error(CODE + ".makePackageDomain.otherOperations");
                        }
                        rsResourceGoodsList.add(rsResourceGoods);
                        idList.add(rsResourceGoodsReDomain.getGoodsId());
                    }
                }
            }
        }
        if (ListUtil.isNotEmpty(skuList)) {
            // The batch write must answer with sysRecode success; anything else throws, and the
            // listing calls are skipped.
            HtmlJsonReBean htmlJsonReBean = rsSkuServiceRepository.updateSkuList(skuList); //更改库存
            if (!"success".equals(htmlJsonReBean.getSysRecode())){
                logger.error(CODE + ".otherOperations", "修改库存失败");
                throw new Exception("修改库存失败！");
            }
            // Goods whose listing state is 1 go to sendUpdateSoldOutGoods first, and then every
            // collected goods id goes to sendUpdateShelveGoods. A null or error answer from either
            // call throws.
            List<Integer> idShelList = new ArrayList<>();
            for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsList) {
                if ("1".equals(String.valueOf(rsResourceGoodsDomain.getDataOpbillstate()))) {
                    idShelList.add(rsResourceGoodsDomain.getGoodsId());
                }
            }
            //上下架商品
            HtmlJsonReBean htmlJson = rsResourceServiceRepository.sendUpdateSoldOutGoods(idShelList);  //商品下架
            if (null == htmlJson || "error".equals(htmlJson.getSysRecode())){
                logger.error(CODE + ".otherOperations", "商品下架失败");
                throw new Exception("商品下架失败！");
            }
            htmlJson = rsResourceServiceRepository.sendUpdateShelveGoods(idList); //商品上架
            if (null == htmlJson || "error".equals(htmlJson.getSysRecode())){
                logger.error(CODE + ".otherOperations", "商品上架失败");
                throw new Exception("商品上架失败！");
            }
        }

    }

    /**
     * 根据合同信息处理商品价格
     */
    public void makeNvrPrice(OcContractGoodsDomain contractGoodsDomain) throws Exception {
        // Loads the contract by the line's tenant and bill code through
        // oc.contract.queryContractPage and throws when none matches. For this tenant it then
        // adjusts the price by pay mode and areaCode bom in the same way as makeGoods: pay mode 2
        // uses makeGoodsRatePrices, and any other pay mode uses makeGoodsPrices.
        OcContractReDomain ocContractDomain = null;
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", contractGoodsDomain.getTenantCode());
        param.put("contractBillcode", contractGoodsDomain.getContractBillcode());
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPage");
        pmap.putParamToJson("map", param);
        SupQueryResult<OcContractReDomain> ocContractDomainSup = htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
        if (null != ocContractDomainSup && !ListUtil.isEmpty(ocContractDomainSup.getList())) {
            ocContractDomain = ocContractDomainSup.getList().get(0);
        } else {
            throw new Exception("订单信息有误！");
        }
        if (ocContractDomain!=null&&"2020050600004084".equals(contractGoodsDomain.getTenantCode())&&"2".equals(ocContractDomain.getContractPmode())) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
            paramMap.put("bomCode", ocContractDomain.getMemberMname());
            paramMap.put("bomCode1", contractGoodsDomain.getGoodsSpec());
            List<OcNvrReDomain> list = this.ocNvrServiceRepository.querynvrPage(paramMap).getList();
            if (ListUtil.isNotEmpty(list)) {
                OcNvrReDomain domain = list.get(0);
                BigDecimal calculate = BigDecimal.ONE;
                if (StringUtils.isNotBlank(domain.getOcBatchlistOp())) {
                    calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp()));
                }
                if (StringUtils.isNotBlank(domain.getOcBatchlistOp1())) {
                    calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp1()));
                }
            }
            if ("bom".equals(contractGoodsDomain.getAreaCode())){
                makeGoodsRatePrices(contractGoodsDomain,ocContractDomain);
            }
        }else if (ocContractDomain!=null&&"2020050600004084".equals(contractGoodsDomain.getTenantCode())&&!"2".equals(ocContractDomain.getContractPmode())) {

            logger.error("contractGoodsDomain====+" + JsonUtil.buildNormalBinder().toJson(contractGoodsDomain));
            if ("bom".equals(contractGoodsDomain.getAreaCode())){
                makeGoodsPrices(contractGoodsDomain,ocContractDomain);
            }
        }

        if (ocContractDomain!=null&&"2020050600004084".equals(contractGoodsDomain.getTenantCode())&&"00".equals(ocContractDomain.getContractType())) {
            domesticPrice(contractGoodsDomain,ocContractDomain);
        }
    }

    /**
     * 重新处理商品信息
     */
    public HtmlJsonReBean makeGoodsNum(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoodsReDomain ocContractGoodsReDomain) {
        // Adjusts the SKU's supply by the line's quantity and returns a bean only when the update
        // fails; lines in warehouse hangzhou change nothing. The change is goodsNum, minus the old
        // line's goodsNum when an old line is given.
        if ("hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
            logger.error("warehouseCode"+ocContractGoodsDomain.getWarehouseCode());
            return null;
        }
        BigDecimal goodsNum = new BigDecimal("0");
        goodsNum= ocContractGoodsDomain.getGoodsNum();
        if (null != ocContractGoodsReDomain) {
            goodsNum = ocContractGoodsDomain.getGoodsNum().subtract(ocContractGoodsReDomain.getGoodsNum());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", ocContractGoodsDomain.getSkuCode());
        map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        // The SKU is looked up by code, with a fallback lookup by skuNo, channel and tenant.
        RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
        if (rsSkuReDomain == null){
            Map<String, Object> mapNew = new HashMap<>();
            mapNew.put("skuNo", ocContractGoodsDomain.getSkuNo());
            mapNew.put("channelCode", ocContractGoodsDomain.getChannelCode());
            mapNew.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(mapNew);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // A positive change lowers supply: new 5 against old 3 takes 2, so supply 10 becomes 8. A
        // negative change raises supply by its absolute value: new 3 against old 5 gives 12. A
        // change whose intValue is zero adds the full goodsNum instead, so 5 on supply 10 gives
        // 15.
        if (goodsNum.intValue()>0){
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
            rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().subtract(goodsNum));
            logger.error("rsSkuDomain.getGoodsSupplynum()"+rsSkuDomain.getGoodsSupplynum());

            htmlJsonReBean=UpdateSkuNumTo(rsSkuDomain);
            if (null !=htmlJsonReBean&&StringUtils.isNotBlank(htmlJsonReBean.getMsg())){
                return htmlJsonReBean;
            }
        }else {
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
            rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().add(goodsNum.abs()));
            if (goodsNum.intValue()==0){
                rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().add(ocContractGoodsDomain.getGoodsNum()));
            }
            logger.error("rsSkuDomain.getGoodsSupplynum()--"+rsSkuDomain.getGoodsSupplynum());
            htmlJsonReBean=UpdateSkuNumTo(rsSkuDomain);
            if (null !=htmlJsonReBean&&StringUtils.isNotBlank(htmlJsonReBean.getMsg())){
                return htmlJsonReBean;
            }
        }
        logger.error("over---");
        return null;
    }

    /**
     * 更新SKU库存
     */
    public HtmlJsonReBean UpdateSkuNumTo(RsSkuDomain rsSkuDomain){
        // Writes one SKU's supply through updateSkuList. Returns an error bean when sysRecode is
        // not success, and null otherwise.
        List<RsSkuDomain> list=new ArrayList<>();
        List<Integer> idList=new ArrayList<>();
        list.add(rsSkuDomain);
        idList.add(rsSkuDomain.getSkuId());
        if (ListUtil.isNotEmpty(list)) {
            HtmlJsonReBean htmlJsonReBean = rsSkuServiceRepository.updateSkuList(list); //更改库存
            if (!"success".equals(htmlJsonReBean.getSysRecode())){
                logger.error(CODE + "makeGoodsNum", "修改库存失败");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"修改库存失败");
            }
        }
        return null;
    }
}
