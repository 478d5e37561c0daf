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

@Repository

public class OcServiceRepository extends OcContractEngineServiceRepository {
	@Autowired
	private UpmUpointsServiceRepository upmUpointsServiceRepository;
	@Autowired
	private CrpUrechargeServiceRepository crpUrechargeServiceRepository;
	@Autowired
	private RebUpointsServiceRepository rebUpointsServiceRepository;

	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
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
	@Autowired
	private SearchengineServiceRepository searchengineServiceRepository;
	@Autowired
	private VdFaccountServiceRepository vdFaccountServiceRepository;
	
	@Autowired
	private RsResourceServiceRepository rsResourceServiceRepository;
	private static String CODE = "oc.OcServiceRepository";

	public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList,final String tenantCode){
		if(ListUtil.isEmpty(ocContractGoodsBeanList)){
			 return new HtmlJsonReBean("error", "ocContractGoodsBeanList");
		}
		List<String> classTrees = Arrays.asList(new String[] { "2020101600000033", "2020101600000101",
				"2020101600000053", "2020101600000002" });
		List<OcContractGoodsDomain>ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoodsBean ocContractGoodsBean:ocContractGoodsBeanList){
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
				BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuReDomain);
				BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, ocContractGoodsBean);
				if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContactPhone())) {
					ocContractGoodsDomain.setPricesetType("");
				}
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
					ocContractGoodsDomain.setPricesetNprice(ocContractGoodsBean.getPricesetNprice());
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsBean.getPricesetNprice());
				}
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

					makeNvrPrice(ocContractGoodsDomain);
					OcContractGoodsDomain ocContractGoodsDo = new OcContractGoodsDomain();
					ocContractGoodsDo = ocContractGoodsDomain;
					HtmlJsonReBean htmlJsonReBean = makeGoodsNum(ocContractGoodsDo,null);
					if (null != htmlJsonReBean && StringUtils.isNotBlank(htmlJsonReBean.getMsg())) {
						return htmlJsonReBean  ;
					}
				}
				ocContractGoodsDomainList.add(ocContractGoodsDomain);
			}catch (Exception e){
				logger.error("异常------",e);
			}
		}
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContracts");
		pmap.putParamToJson("ocContractGoodsDomain",ocContractGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public List<OcShoppingReDomain> checkPromotionForShoppingList(List<OcShoppingReDomain> ocShoppingReDomainList, PmCheckBean pmCheckBean){
		 PostParamMap<String, Object> pmap = new PostParamMap("pm.PmPromotion.checkPromotionForShoppingList");
		 pmap.putParamToJson("ocShoppingDomainList", ocShoppingReDomainList);
		 pmap.putParamToJson("pmCheckBean", pmCheckBean);
		 return htmlIBaseService.getForList(pmap, OcShoppingReDomain.class);
	 };
	 
	 public OcShoppingReDomain checkPromotionForShopping(OcShoppingReDomain ocShoppingReDomain,PmCheckBean pmCheckBean){
		 PostParamMap<String, Object> pmap = new PostParamMap("pm.PmPromotion.checkPromotionForShopping");
		 pmap.putParamToJson("ocShoppingReDomain", ocShoppingReDomain);
		 pmap.putParamToJson("pmCheckBean", pmCheckBean);
		 return (OcShoppingReDomain) htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class) ;
	}

	public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("pm.pmPromotionEngine.checkPm");
		pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
		pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return  (PmInfoBean) htmlIBaseService.senReObject(pmap, PmInfoBean.class);
	}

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
	String CACHE_KEY_CFLOW = "ocProtCflow";
	//运费
	public boolean checkFreight(TypeBean typeBean){
		if (null == typeBean) return true;
		return StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight());
	}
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

    private String checkOrder(OcContractDomain ocContractDomain){

		if (null == ocContractDomain){
			return "no data";
		}
		if ((ContractType.ASSE.getCode().equals(ocContractDomain.getContractType()) || ContractType.GROUP.getCode().equals(ocContractDomain.getContractType())) && StringUtils.isBlank(ocContractDomain.getGoodsPmbillno())){
			return "信息异常";
		}
		return null;
	}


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

	private void checkBtachPm(List<OcContractDomain> ocContractDomainList,PmCheckBean pmCheckBean) throws Exception {
		if(ListUtil.isEmpty(ocContractDomainList)) return;
		Map<String,BigDecimal> smap = new HashMap<>();
		List<OcContractSettlDomain> pmContractSettlList = new ArrayList<>();
		List<OcContractGoodsDomain> allGoodsList = new ArrayList<>();
		int i = 0;
		boolean flag = false;
		for (OcContractDomain ocContractDomain : ocContractDomainList) {
				getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, smap);
				for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
					if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
						if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlOpemo()) && ocContractSettlDomain.getContractSettlOpemo().equals("0009")){
							flag = true;
						}
						pmContractSettlList.add(ocContractSettlDomain);
					}else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
						pmContractSettlList.add(ocContractSettlDomain);
					}
				}

				makeGoodsAll(ocContractDomain.getPackageList(),allGoodsList, String.valueOf(i++));
				if(null == pmCheckBean.getLogisMoney())pmCheckBean.setLogisMoney(BigDecimal.ZERO);
				if(null == ocContractDomain.getGoodsPmoney())ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
				pmCheckBean.setLogisMoney(pmCheckBean.getLogisMoney().add(ocContractDomain.getGoodsLogmoney()));
				logger.info(CODE + ".checkBtachPm.flag", "flag" + flag + "goodsLogmoney" + ocContractDomain.getGoodsLogmoney());
				if(flag  && null != ocContractDomain.getGoodsLogmoney() &&ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0 ){
					ocContractDomain.setFreeFlag(true);
				}

		}
		if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
			PmInfoBean pmInfoBean = checkPm(allGoodsList, pmContractSettlList, pmCheckBean);
			if (null == pmInfoBean || ! "true".equals(pmInfoBean.getFlag())) {
				logger.error(CODE + ".checkBtachPm.pmCheckBeanStr", JsonUtil.buildNonDefaultBinder().toJson(pmInfoBean));
				throw new Exception(null == pmInfoBean ? "pmInfoBean is null" : pmInfoBean.getMsg());
			}
			setPmoney(allGoodsList,pmInfoBean);
		}
		for (OcContractDomain ocContractDomain : ocContractDomainList) {
			 for(OcPackageDomain ocPackageDomain:ocContractDomain.getPackageList()){
				makePack(ocContractDomain,ocPackageDomain);
			 }
			calculateContract(ocContractDomain);
		}
	}

	//对起订量和限额进行控制
	private String checkSaleminnumAndSalequota(List<OcContractDomain> ocContractDomainList,UserSession userSession ) {
		String json = JsonUtil.buildNormalBinder().toJson(ocContractDomainList);
		if (ListUtil.isEmpty(ocContractDomainList) || null == userSession) return null;
		final String tenantCode = userSession.getTenantCode();
		//获取权限信息
		TypeBean typeBean = getOcSetting(ocContractDomainList.get(0).getContractType(),tenantCode);
		if (checkSaleminnum(typeBean)) {
			//默认校验起订量
			HtmlJsonReBean stSaleminnumBean = stSaleminnumServiceRepository.makeSaleminnum(json, userSession);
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
			String msg = umQualityQtypeSkuServiceRepository.checkGoodsQuality(json, userSession,tenantCode);
			if (StringUtils.isNotBlank(msg)) {
				return msg;
			}
		}
		return null;
     }
}
