/*
 * Spring MVC endpoints for contract orders. Simple endpoints pass create, read, update, state and
 * query requests to the order service, adding the tenant code taken from the request. The salesman
 * and new-customer flows build orders here. They parse a JSON list of orders, fill in buyer, staff
 * and tenant fields from a lookup, stamp the current channel, and hand the list to createOcOrder.
 * createOcOrder copies each order, builds goods lines from cart items or SKUs plus zero-priced
 * gifts, and totals them with promotion and member discounts. Only then does it post every order
 * to the order service.
 */
package com.altelio.laser.controller.co.controller;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.co.domain.CoCorderDomain;
import com.altelio.laser.controller.facade.co.domain.CoCorderGoodsDomain;
import com.altelio.laser.controller.facade.co.domain.CoCorderGoodsReDomain;
import com.altelio.laser.controller.facade.co.domain.CoCorderReDomain;
import com.altelio.laser.controller.facade.co.repository.CoCorderGoodsServiceRepository;
import com.altelio.laser.controller.facade.co.repository.CoCorderServiceRepository;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.OcCflowReDomain;
import com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.altelio.laser.controller.facade.pm.domain.PmGoodsBean;
import com.altelio.laser.controller.facade.pm.domain.PmInfoBean;
import com.altelio.laser.controller.facade.pm.domain.UserBean;
import com.altelio.laser.controller.facade.pm.domain.ocshop.OcShoppingDomain;
import com.altelio.laser.controller.facade.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.pm.domain.ocshop.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionEngineServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.ur.domain.UrDiscountPriceResDomain;
import com.altelio.laser.controller.facade.ur.domain.UrOrderUserDomain;
import com.altelio.laser.controller.facade.ur.repository.UrUserrightsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Extends SpringmvcController, which supplies logger, htmlIBaseService, assemMapParam,
 * getUserSession, getTenantCode and the channel, app and env code helpers used below. Every
 * mapping answers under /web/co/corder.
 */
@Controller
@RequestMapping(value = "/web/co/corder", name = "合同订单")
public class CorderCon extends SpringmvcController {
	/**
	 * Prefix for every log key and some error codes in this class; CODE + ".saveCorder" logs as
	 * co.corder.con.saveCorder.
	 */
	private static String CODE = "co.corder.con";

    /**
     * Facades for other modules. The enrichment loops below call them once or twice per result
     * row, so page size drives the number of calls.
     */
    @Autowired
    private CoCorderServiceRepository coCorderServiceRepository;
	@Autowired
	private CtCustrelServiceRepository ctCustrelServiceRepository;
	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;
	@Autowired
	private CoCorderGoodsServiceRepository coCorderGoodsServiceRepository;
	@Autowired
	private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
	@Autowired
	private UrUserrightsServiceRepository urUserrightsServiceRepository;
	@Autowired
	private PmPromotionEngineServiceRepository pmPromotionEngineServiceRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;

    /**
     * Given to the base controller as this controller's context name.
     */
    @Override
	protected String getContext() {
		return "corder";
	}

	/**
     * 增加合同订单
     */
    @RequestMapping(value = "saveCorder.json", name = "增加合同订单")
    @ResponseBody
    public HtmlJsonReBean saveCorder(HttpServletRequest request, CoCorderDomain coCorderDomain) {
        // Only null is rejected; no field of the domain is validated here, so business checks are
        // left to the order service.
        if (null == coCorderDomain) {
            logger.error(CODE + ".saveCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //设置租户编码
        coCorderDomain.setTenantCode(this.getTenantCode(request));
        // The tenant code set just above comes from the request and replaces any value the client
        // sent, before the service is called.
        return coCorderServiceRepository.saveCorder(coCorderDomain);
    }

    /**
     * 获取合同订单信息
     */
    @RequestMapping(value = "getCorder.json", name = "获取合同订单信息")
    @ResponseBody
    public CoCorderReDomain getCorder(Integer corderId) {
        // A missing id is answered with a null body rather than an error bean, so the client
        // receives an empty response.
        if (StringUtils.isBlank(corderId)) {
            logger.error(CODE + ".getCorder", "param is null");
            return null;
        }
        return coCorderServiceRepository.getCorder(corderId);
    }

    /**
     * 更新合同订单
     */
    @RequestMapping(value = "updateCorder.json", name = "更新合同订单")
    @ResponseBody
    public HtmlJsonReBean updateCorder(HttpServletRequest request, CoCorderDomain coCorderDomain) {
        // Same rule as saveCorder: only null is rejected, and the tenant code is forced from the
        // request before the update.
        if (null == coCorderDomain) {
            logger.error(CODE + ".updateCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //设置租户编码
        coCorderDomain.setTenantCode(this.getTenantCode(request));
        return coCorderServiceRepository.updateCorder(coCorderDomain);
    }

    /**
     * 删除合同订单
     */
    @RequestMapping(value = "deleteCorder.json", name = "删除合同订单")
    @ResponseBody
    public HtmlJsonReBean deleteCorder(Integer corderId) {
        // Unlike the getters, a missing id here returns an error bean rather than null.
        if (StringUtils.isBlank(corderId)) {
            logger.error(CODE + ".deleteCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return coCorderServiceRepository.deleteCorder(corderId);
    }

    /**
     * 查询合同订单分页列表
     */
    @RequestMapping(value = "queryCorderPage.json", name = "查询合同订单分页列表")
    @ResponseBody
    public SupQueryResult<CoCorderReDomain> queryCorderPage(HttpServletRequest request) {
        // Query parameters come from the request, and the order and fuzzy flags are passed through
        // to the service. userCode limits the page to the logged-in user's orders, so a session
        // must exist, since its user code is read without a check.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        String userCode = userSession.getUserCode();
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userCode", userCode);

        return coCorderServiceRepository.queryCorderPage(param);
    }
	@RequestMapping(value = "updateCorderState.json", name = "更新合同订单状态")
	@ResponseBody
	public HtmlJsonReBean updateCorderState(String corderId, Integer dataState, Integer oldDataState) {
		// corderId arrives as text and is converted with Integer.valueOf. A non-numeric value
		// therefore throws NumberFormatException instead of returning the error bean.
		if (StringUtils.isBlank(corderId)) {
			this.logger.error(this.CODE + ".updateCorderState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.coCorderServiceRepository.updateCorderState(Integer.valueOf(corderId), dataState, oldDataState,null);
	}
	/**
	 * 业务员增加合同订单
	 */
	@RequestMapping(value = "salesmanSaveCorder.json", name = "业务员增加合同订单")
	@ResponseBody
	public HtmlJsonReBean salesmanSaveCorder(HttpServletRequest request, String paramStr){
		// Flow: parse paramStr as a JSON array of orders, resolve each buyer by phone through
		// getCoCorderDomain, stamp the current channel, then build and post the orders via
		// createOcOrder.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".SalesmanSaveCorder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".SalesmanSaveCorder", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// An empty or null parse result is rejected inside getCoCorderDomain.
		List<CoCorderDomain> coCorderDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, CoCorderDomain.class);
		//业务员链接
		HtmlJsonReBean htmlJsonReBean = getCoCorderDomain(request, userSession, coCorderDomainList);
		// Stops on a null bean, a failed bean, or a successful bean without data, and returns that
		// bean to the client as it is.
		if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
			return htmlJsonReBean;
		}
		// The data object is the list getCoCorderDomain wrapped, now carrying buyer, staff and
		// tenant fields.
		List<CoCorderDomain> coCorderDomainList1 = (List<CoCorderDomain>) htmlJsonReBean.getDataObj();
		//业务员来源
		makeChannel(coCorderDomainList1, request);
		//创建订单
		return this.createOcOrder(coCorderDomainList1,null,userSession,getProappCode(request),getOauthEnvCode(request));
	}
	/**
	 * Writes the request's current channel onto every order, and does nothing for an empty list or
	 * a null request. makeContractGoodsDomainList later sets ChannelCode on each copied contract
	 * again, taking it from the goods' resource record.
	 */
	private void makeChannel(List<CoCorderDomain> orderDomainList,HttpServletRequest request){
		if (ListUtil.isEmpty(orderDomainList)||null==request){
			return;
		}
		for (CoCorderDomain orderDomain:orderDomainList){
			orderDomain.setChannelCode(this.getNowChannel(request));
		}
	}
	/**
	 * 创建合同
	 */
	public HtmlJsonReBean createOcOrder(List<CoCorderDomain> orderDomainList,String contractType,UserSession userSession,String proappCode,String oauthEnvCode) {
		// Runs in two phases. First, each order is copied and given goods lines and totals; a null
		// copy, a failed calculation or an exception returns at once, before anything is posted.
		// Second, each prepared contract is posted in list order. The first failed post is
		// returned, but contracts posted before it stay posted. On success the last post's reply
		// is returned.
		if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
			logger.error(CODE + ".createOcOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<CoCorderDomain> ocContractDomainList = new ArrayList<>();
		List<String> contractCode=new ArrayList<>();
		String tenantCode=userSession.getTenantCode();

		CoCorderDomain contractDomain;
		for (CoCorderDomain orderDomain:orderDomainList){
			try {
				//设置订单基础信息
				contractDomain = makeContractDomain(orderDomain, orderDomain.getContractType(),userSession, proappCode);
				if (null == contractDomain) {
					logger.error(CODE + ".createOcOrder.contractDomain");
					return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
				}
				//设置包裹信息
				List<CoCorderGoodsDomain> goodsList=makePackageDomain(contractDomain,contractDomain.getGiftSkuIdList(),oauthEnvCode);
				contractDomain.setGoodsList(goodsList);
				// These are set after the goods are built, so the fixed MschannelCode "0" replaces
				// whatever makeContractGoodsDomainList copied from the goods' resource records.
				contractDomain.setDdTypeCurrency("0");
				contractDomain.setMschannelCode("0");
				// calculateContract fills the contract totals in place. A failed bean, for example
				// for an unknown buyer, aborts the whole batch.
				HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
				if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
					return htmlJsonReBean;
				}
			}catch (Exception e){
				// Any exception thrown while building goods becomes an error bean that carries the
				// exception message, including the "not found" and stock messages.
				logger.error(CODE + ".createOcOrder.ex", e);
				return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
			}
			ocContractDomainList.add(contractDomain);
		}
		//请求订单交易中心回调
		HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
		// Posting starts only after every order has been prepared, so a bad order later in the
		// list prevents all posts. Failures in this loop are not undone.
		for (CoCorderDomain coCorderDomain : ocContractDomainList) {
			htmlJsonReBean=sendContractByDel(coCorderDomain);
			if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
				return htmlJsonReBean;
			}
		}
		return htmlJsonReBean;
	}

	/**
	 * Works on a property copy, so the incoming order itself is not modified here; a failed copy
	 * returns null. The contract type is resolved in this order: the order's own value, then the
	 * contractType argument, then ContractType.CON. Balance and Pmode are taken from the cached
	 * TypeBean only when they are blank on the order.
	 */
	public CoCorderDomain makeContractDomain(CoCorderDomain orderDomain,String contractType,UserSession userSession,String proappCode) throws Exception{
		if (null == userSession || null == orderDomain) {
			logger.error("OcServiceRepository.saveContract", "UserSession is null");
			return null;
		}
		CoCorderDomain contractDomain=new CoCorderDomain();
		try {
			BeanUtils.copyAllPropertys(contractDomain, orderDomain);
		} catch (Exception e) {
			logger.error("OcServiceRepository.makeContractDomain.ex", e);
			return null;
		}
		//合同类型，不传用默认的合同类型
        if (StringUtils.isBlank(contractDomain.getContractType())) {
            if (StringUtils.isBlank(contractType)) {
                contractType = ContractType.CON.getCode();
            }
            contractDomain.setContractType(contractType);
        }
        // Typepro is fixed to "09", whatever the client sent.
        contractDomain.setContractTypepro("09");
		// The setting lookup uses the tenant code copied from the order. The session tenant
		// replaces it only further down.
		TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        if (null != typeBean) {
        	//订单类型
            if (StringUtils.isBlank(contractDomain.getContractBlance())) {
                contractDomain.setContractBlance(typeBean.getBlance());
            }
            //库存凭证
            if (StringUtils.isBlank(contractDomain.getContractPmode())) {
                contractDomain.setContractPmode(typeBean.getPmode());
            }
        }
		// Tenant and app code are written last, so the session tenant and proappCode win over any
		// client value.
		contractDomain.setTenantCode(userSession.getTenantCode());
		contractDomain.setAppmanageIcode(proappCode);
		return contractDomain;
	}

	/**
	 * 设置套餐包裹信息
	 * @param ocContractDomain
	 * @param giftSkuIdList
	 * @param oauthEnvCode
	 * @return
	 */
	private List<CoCorderGoodsDomain> makePackageDomain(CoCorderDomain ocContractDomain, List<SkuDomain> giftSkuIdList,
														String oauthEnvCode)
			throws Exception {
		//包裹金额
		BigDecimal pricesetNprice= ocContractDomain.getContractInmoney();
		// Delegates to makeContractGoodsDomainList with the contract's cart ids and SKU list. The
		// gift list passed in is the contract's own GiftSkuIdList.
		List<CoCorderGoodsDomain> goodsList = makeContractGoodsDomainList(ocContractDomain.getShoppingGoodsIdList(),
				ocContractDomain.getSkuIdList(),ocContractDomain, giftSkuIdList);
		return goodsList;
	}

	/**
	 * Serialises the prepared contract as JSON under the key coCorderDomain and posts it to the
	 * co.corder.saveCorder route through the inherited htmlIBaseService. Returns the reply bean.
	 */
	public HtmlJsonReBean sendContractByDel(CoCorderDomain coCorderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.saveCorder");
		pmap.putParamToJson("coCorderDomain", coCorderDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Name of the cache map that holds contract-flow settings; its keys have the form type-tenant.
	 */
	String CACHE_KEY_CFLOW="ocProtCflow";
	/**
	 * Tries the tenant-level entry first, then the system-level key with tenant 00000000. For type
	 * "A" and tenant "T1" it reads "A-T1" and then "A-00000000". Returns null when neither key
	 * holds a value or the stored memo is blank.
	 */
	public TypeBean getOcSetting(String shoppingType, String tenantCode){
		TypeBean typeBean=null;
		// 租户级别
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+tenantCode);
		if (StringUtils.isBlank(json)) {
			//系统级别
			json =SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+"00000000");
		}
		if(StringUtils.isNotBlank(json)){
			// The cached value is an OcCflowReDomain whose memo field holds a second JSON
			// document, and that document is parsed as the TypeBean.
			OcCflowReDomain ocCflowReDomain=JsonUtil.buildNormalBinder().getJsonToObject(json,OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return typeBean;
	}

	/**
	 * 根据购物车或sku列表生成订单项
	 *
	 * @param shoppingGoodsIdList 购物车内容
	 * @param skuIdList           商品内容
	 * @param ocContractDomain    订单表单
	 * @param giftSkuIdList       套餐礼包内容
	 * @return List<CoCorderGoodsDomain>
	 * @throws Exception
	 */
	public List<CoCorderGoodsDomain> makeContractGoodsDomainList(List<Integer> shoppingGoodsIdList,
																 List<SkuDomain> skuIdList, CoCorderDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception {
		// At least one of the two lists must be non-empty. When shoppingGoodsIdList has entries
		// the SKU list is ignored. Each line becomes a CoCorderGoodsDomain priced by makeGoods,
		// and gifts are appended afterwards with zero money. A missing record, an owner mismatch
		// or an unavailable SKU throws and aborts the whole list.
		if (ListUtil.isEmpty(shoppingGoodsIdList) && ListUtil.isEmpty(skuIdList)) {
			logger.info(CODE + ".makeContractGoodsDomainList.shoppingGoodsIdList.empty", "购物车参数为空");
			throw new Exception("购物车数据为空");
		}
		boolean shop = ListUtil.isEmpty(shoppingGoodsIdList) ? false : true;
		List<CoCorderGoodsDomain> contractGoodsDomainList = new ArrayList<CoCorderGoodsDomain>();
		CoCorderGoodsDomain contractGoodsDomain;
		OcShoppingGoodsReDomain ocShoppingGoodsReDomain;
		RsSkuReDomain rsSkuReDomain;
		RsResourceGoodsReDomain rsResourceGoodsReDomain;
		//从购物车来数据准备
		if (shop) {
			for (Integer shoppingGoodsId : shoppingGoodsIdList) {
				contractGoodsDomain = new CoCorderGoodsDomain();
				// find ocShoppingGoodsReDomain
				ocShoppingGoodsReDomain = getShoppingGoods(shoppingGoodsId);
				if (ocShoppingGoodsReDomain == null) {
					logger.error(CODE + ".makeContractGoodsDomainList.shoppingGoodsId", "购物车商品不存在  " + shoppingGoodsId);
					throw new Exception("购物车商品不存在");
				}
				//判断所有者与登录账号是否一致，否则，不能购买他人购物车的商品
				if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
					logger.error(CODE, String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s",
							shoppingGoodsId, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
					throw new Exception("购物车数据有误，请重新选择");
				}
				// Member code and name are filled from the first cart item only when the contract
				// has none; later items do not change them.
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
				}
				//find SKU
				Map<String, Object> skumap = new HashMap<String, Object>();
				skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
				skumap.put("tenantCode", ocContractDomain.getTenantCode());
				// The SKU is looked up by the cart's SKU code in the contract's tenant, while the
				// resource goods below are looked up in the cart item's tenant.
				rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skumap);
				if (null == rsSkuReDomain) {
					logger.error(CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				// Only a SKU whose DataOpbillstate is 1 is accepted. Unlike gifts, no supply count
				// is checked here.
				if (1 != rsSkuReDomain.getDataOpbillstate()) {
					logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
					throw new Exception("商品不存在或库存不足");
				}
				//资源商品数据准备
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
				map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				//查询资源商品表
				rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
				if (null == rsResourceGoodsReDomain) {
					logger.error(CODE + ".rsResourceGoodsReDomain.goodsCode", "购物车商品不存在  ");
					throw new Exception("购物车商品不存在");
				}
				// Copy order matters: the resource goods are copied first and the cart item
				// second, so cart values overwrite fields with the same name.
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
				//设置ocContractDomain 渠道
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				// setting OcContractGoodsDomain goods 合同来源商品属性
				contractGoodsDomain.setContractGoodsCode(rsResourceGoodsReDomain.getGoodsCode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());//保存商户名称
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
				// GoodsNum and GoodsCamount both take the cart quantity, and makeGoods prices the
				// line from GoodsNum.
				contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				// Line weight is the unit weight times the cart quantity: 0.5 × 4 gives 2.0. A
				// null unit weight or quantity throws NullPointerException.
				contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsOneweight().multiply(ocShoppingGoodsReDomain.getGoodsCamount()));
				contractGoodsDomain.setGoodsOneweight(ocShoppingGoodsReDomain.getGoodsOneweight());
				// A missing reference price becomes zero, so the line always carries a Pefprice
				// value.
				if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
					ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());
				makeGoods(contractGoodsDomain);
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		} else {//直接购买的数据准备
			// Direct purchase: each SkuDomain is resolved by id when one is present, otherwise by
			// code in the contract tenant. With neither, the lookup stays null and throws "not
			// found".
			for (SkuDomain skuDomain : skuIdList) {
				contractGoodsDomain = new CoCorderGoodsDomain();
				rsSkuReDomain = null;
				if (null != skuDomain.getSkuId()) {
					rsSkuReDomain = rsSkuServiceRepository.getSku(skuDomain.getSkuId());
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("skuCode", skuDomain.getSkuCode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
				}
				if (null == rsSkuReDomain) {
					logger.error(CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + skuDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				if (1 != rsSkuReDomain.getDataOpbillstate()) {
					logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
					throw new Exception("商品不存在或库存不足");
				}
				//资源商品数据准备
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				//查询资源商品表
				rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
				if (null == rsResourceGoodsReDomain) {
					logger.error(CODE + ".makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
					throw new Exception("商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				// The resource goods are copied first and the SKU record second, so SKU fields
				// take precedence.
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				// setting OcContractGoodsDomain goods 合同来源商品属性
				contractGoodsDomain.setContractGoodsCode(rsResourceGoodsReDomain.getGoodsCode());
				//设置ocContractDomain 渠道
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());//保存商户账号
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());//保存商户名称
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				// Quantity comes from the request's GoodsNum. Line weight is the resource unit
				// weight times that quantity: 1.2 × 5 gives 6.0. A missing requested weight
				// becomes zero.
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsCweight(skuDomain.getGoodsWeght() == null ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
				// setting OcContractGoodsDomain goods
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				contractGoodsDomain.setMemo(skuDomain.getMemo());
				contractGoodsDomain.setGoodsWeight(rsResourceGoodsReDomain.getGoodsOneweight().multiply(contractGoodsDomain.getGoodsCamount()));
				contractGoodsDomain.setGoodsOneweight(rsResourceGoodsReDomain.getGoodsOneweight());

				// GoodsContract is replaced only when the request supplies a non-blank value;
				// otherwise the value left by the copies stays.
				if (StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
					contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
				}
				if (null == rsSkuReDomain.getPricesetRefrice()) {
					rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
				makeGoods(contractGoodsDomain);
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		}


		//赠品礼包
		if (null != giftSkuIdList && giftSkuIdList.size() > 0) {
			for (SkuDomain skuDomain : giftSkuIdList) {
				contractGoodsDomain = new CoCorderGoodsDomain();
				rsSkuReDomain = null;
				if (null != skuDomain.getSkuId()) {
					rsSkuReDomain = rsSkuServiceRepository.getSku(skuDomain.getSkuId());
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("skuCode", skuDomain.getSkuCode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
				}
				if (null == rsSkuReDomain) {
					logger.error(CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				// Passes only with state 1 and a positive supply count; a null supply count also
				// fails.
				if (1 != rsSkuReDomain.getDataOpbillstate() || null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0L) {
					logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
					throw new Exception("赠品商品不存在或库存不足");
				}
				//资源商品数据准备
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				//查询资源商品表
				rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
				if (null == rsResourceGoodsReDomain) {
					logger.error(CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());//保存商户账号
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());//保存商户名称
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsCweight(skuDomain.getGoodsWeght()==null?BigDecimal.ZERO:skuDomain.getGoodsWeght());
				// setting OcContractGoodsDomain goods
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				//商品重量
				contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
				//赠品金额全部为零
				contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);//内部金额
				contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);//基础订单金额
				contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);//计价单价
				contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);//最终供货内部金额
				contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);//最终供货金额
				contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);//参考价

				// Gift lines get the same appraise and refund markers of 0 that makeGoods sets on
				// priced lines.
				contractGoodsDomain.setContractGoodsAppraise(0);// 是否评价
				contractGoodsDomain.setRefundFlag(0);//退款标记
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		}
		if ( ListUtil.isEmpty(contractGoodsDomainList) ) {
			logger.info(CODE + ".makeContractGoodsDomainList.contractGoodsDomainList.empty", "购物车为空");
			throw new Exception("购物车为空");
		}
		return contractGoodsDomainList;
	}

	/**
	 * Derives line money from unit prices and GoodsNum: Inmoney is Nprice × GoodsNum, the
	 * reference money is Refrice × GoodsNum, and Money equals Inmoney because the discount is
	 * fixed at zero. For Nprice 12.50, Refrice 10 and GoodsNum 4 this gives Inmoney 50.00,
	 * Pefinmoney and Pefmoney 40, Money 50.00 and unit price 12.50. Missing prices default to zero
	 * first.
	 */
	public void makeGoods(CoCorderGoodsDomain contractGoodsDomain) {
		if (null == contractGoodsDomain) {
			return;
		}
		if (null == contractGoodsDomain.getPricesetNprice()) {
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}
		//订单内部金额
		BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		if (null == contractGoodsDomain.getPricesetRefrice()) {
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);
		//优惠金额
		BigDecimal discountAmount = BigDecimal.ZERO;
		//订单金额
		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);

		// The unit price is recomputed only for a non-zero quantity. It divides to two places with
		// rounding mode 4 (HALF_UP): 10.00 over 3 gives 3.33, and 10.00 over 6 gives 1.67. A zero
		// quantity leaves the copied price unchanged.
		if (null != contractGoodsDomain.getGoodsNum() && !(BigDecimal.ZERO
                .compareTo(contractGoodsDomain.getGoodsNum()) == 0)) {
			contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
		}

		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		contractGoodsDomain.setContractGoodsAppraise(0);// 是否评价
		contractGoodsDomain.setRefundFlag(0);
	}

	/**
	 * Remote call to oc.shopping.getShoppingGoods, with the reply mapped onto
	 * OcShoppingGoodsReDomain. The caller treats a null result as a missing cart item.
	 */
	public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.getShoppingGoods");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		return (OcShoppingGoodsReDomain) htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
	}

	/**
	 * Recomputes the contract totals in place from its goods lines. Promotion prices are gathered
	 * first, then each line gets its promoted price plus a member discount priced for one unit,
	 * and the totals are summed. Returns an error bean only when the buyer's user info is missing;
	 * otherwise it returns a fresh bean.
	 */
	public HtmlJsonReBean calculateContract(CoCorderDomain contractDomain) throws Exception {
		BigDecimal goodsNum = BigDecimal.ZERO;// 合计商品数量
		BigDecimal goodsWeight = BigDecimal.ZERO;// 合计商品重量
		BigDecimal contractInmoney = BigDecimal.ZERO;// 合同总金额
		BigDecimal contractMoney = BigDecimal.ZERO;// 订单实付金额
		BigDecimal dataBnum = BigDecimal.ZERO;// 结算总数量
		BigDecimal dataBweight = BigDecimal.ZERO;// 结算总重量
		//物流费用
		BigDecimal goodsLogmoney = BigDecimal.ZERO;
		//供货金额总和
		BigDecimal pefMoney = BigDecimal.ZERO;
		String goodsPmbillno = "";
		//营销信息
		List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
		RsSkuDomain rsSkuDomain = null;
		//vip会员折扣信息
		UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
		urOrderUserDomain.setTenantCode(contractDomain.getTenantCode());
		urOrderUserDomain.setUserCode(contractDomain.getMemberBcode());
		urOrderUserDomain.setDiscountPrice(contractDomain.getContractAmoney());
		//营销活动
		List<PmContractGoodsDomain> pmContractGoodsDomainList = contractDomain.getPmContractGoodsDomainList();
		List<OcContractSettlDomain> coCorderSettlDomainList = contractDomain.getCoCorderSettlDomainList();
		//pm活动商品结果
		Map<String, PmGoodsBean> stringPmGoodsBeanMap = new HashMap<String, PmGoodsBean>();
		// Promotion goods are grouped by their ShoppingGoodsPm code, so each settlement entry can
		// fetch exactly the goods under its promotion number. Each of these goods also receives
		// the contract's tenant.
		Map<String, List<PmContractGoodsDomain>> pmContractGoodsDomainMap = new HashMap<>();
		if (ListUtil.isNotEmpty(pmContractGoodsDomainList)) {
			for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
				pmContractGoodsDomain.setTenantCode(contractDomain.getTenantCode());
				List<PmContractGoodsDomain> pmContractGoodsDomainStrList =
						pmContractGoodsDomainMap.get(pmContractGoodsDomain.getShoppingGoodsPm());
				if (null == pmContractGoodsDomainStrList) {
					pmContractGoodsDomainStrList = new ArrayList<>();
					pmContractGoodsDomainMap.put(pmContractGoodsDomain.getShoppingGoodsPm(),
							pmContractGoodsDomainStrList);
				}
				pmContractGoodsDomainStrList.add(pmContractGoodsDomain);
			}
		}
		contractDomain.setCoCorderSettlDomainList(coCorderSettlDomainList);
		PmCheckBean pmCheckBean = new PmCheckBean();
		// The check bean starts as a property copy of the whole contract; the buyer's user info is
		// added to it below.
		BeanUtils.copyAllPropertys(pmCheckBean, contractDomain);
		UserBean userBean = new UserBean();

		//获取用户信息
		UmUserinfoReDomainBean userinfoByCode = userServiceRepository
				.getUserinfoByCode(contractDomain.getMemberBcode(), contractDomain.getTenantCode());
		// An unknown buyer stops the calculation with an error bean before any promotion or
		// discount call is made.
		if(userinfoByCode == null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息有误;");
		}
		userBean.setMemberCode(userinfoByCode.getUserinfoCode());
		userBean.setMemberName(userinfoByCode.getUserinfoCompname());
		userBean.setUserCode(userinfoByCode.getUserCode());

		pmCheckBean.setUserBean(userBean);
		//活动使用的优惠券和营销活动号，需要支付金额
		if (ListUtil.isNotEmpty(coCorderSettlDomainList)) {
			for (OcContractSettlDomain ocContractSettlDomain : coCorderSettlDomainList) {
				// Settlement entries with no promotion number, or with a null or zero Pmoney, are
				// skipped. Only entries that carry an amount reach the engine.
				if (StringUtils.isBlank(ocContractSettlDomain.getContractSettlOpno()) || ocContractSettlDomain
						.getContractSettlPmoney() == null || ocContractSettlDomain.getContractSettlPmoney()
						.compareTo(BigDecimal.ZERO) == 0) {
					continue;
				}
				List<OcContractSettlDomain> settlDomainList = new ArrayList<>();
				settlDomainList.add(ocContractSettlDomain);
				//查询商品，商品参与营销活动情况
				List<PmContractGoodsDomain> pmList =
						pmContractGoodsDomainMap.get(ocContractSettlDomain.getContractSettlOpno());

				// Each entry is checked on its own as a one-element list, together with the goods
				// grouped under its opno; that group is null if no goods were grouped there.
				PmInfoBean pmInfoBean = pmPromotionEngineServiceRepository
						.checkPm(pmList, settlDomainList, pmCheckBean);
				logger.error(CODE + ".makePackageDomain.pmInfoBean!!!",
						"pmInfoBean" + JsonUtil.buildNonDefaultBinder().toJson(pmInfoBean) + "contractSettlOpno" +
								ocContractSettlDomain.getContractSettlOpno() + "pmList" +
								JsonUtil.buildNonEmptyBinder().toJson(pmList) +
								"pmCheckBean" + JsonUtil.buildNonEmptyBinder().toJson(pmCheckBean));
				// Results are keyed by SKU code, and a later entry's result for the same SKU
				// replaces an earlier one. makeMap returns null for an empty result, hence the
				// guard.
				Map<String, PmGoodsBean> stringPmGoodsBeanMap1 = makeMap(pmInfoBean.getPmContractGoodsDomainList());
				if (stringPmGoodsBeanMap1 != null && !stringPmGoodsBeanMap1.isEmpty()) {
					stringPmGoodsBeanMap.putAll(stringPmGoodsBeanMap1);
				}
			}
		}
		logger.error(CODE + ".makePackageDomain.coCorderSettlDomainList!!!",
				"coCorderSettlDomainList" + JsonUtil.buildNonDefaultBinder().toJson(coCorderSettlDomainList) +
						"======" + JsonUtil.buildNonDefaultBinder().toJson(stringPmGoodsBeanMap));

		// For each line: start from Nprice, add a marketing summary used by the final commit,
		// default null quantity, weight, inmoney, money and Refrice to zero, and add them to the
		// running totals.
		for (CoCorderGoodsDomain ocPackageDomain : contractDomain.getGoodsList()) {
			ocPackageDomain.setContractGoodsPrice(ocPackageDomain.getPricesetNprice());
			// 营销信息
			rsSkuDomain = new RsSkuDomain();
			rsSkuDomain.setSkuCode(ocPackageDomain.getSkuCode());
			rsSkuDomain.setPricesetAsprice(ocPackageDomain.getPricesetAsprice());
			rsSkuDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice());
			rsSkuDomain.setPricesetNprice(ocPackageDomain.getPricesetNprice());
			rsSkuDomain.setGoodsNum(ocPackageDomain.getGoodsCamount());
			rsSkuDomain.setClasstreeCode(ocPackageDomain.getClasstreeCode());
			rsSkuList.add(rsSkuDomain);
			if (null == ocPackageDomain.getGoodsNum()) {
				ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
			}
			//合同中的商品数量
			goodsNum = goodsNum.add(ocPackageDomain.getGoodsNum());

			if (null == ocPackageDomain.getGoodsWeight()) {
				ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			//合同中的商品总重量
			goodsWeight = goodsWeight.add(ocPackageDomain.getGoodsWeight());

			if (null == ocPackageDomain.getContractGoodsInmoney()) {
				ocPackageDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			contractInmoney = contractInmoney.add(ocPackageDomain.getContractGoodsInmoney());

			if (null == ocPackageDomain.getContractGoodsMoney()) {
				ocPackageDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}

			if (null == ocPackageDomain.getPricesetRefrice()) {
				ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			//供货价
			pefMoney = pefMoney.add(ocPackageDomain.getPricesetRefrice());

			// A promoted SKU takes both its line price and line money from the engine. Lines
			// without a promotion keep Nprice and the money computed by makeGoods.
			if (stringPmGoodsBeanMap != null && !stringPmGoodsBeanMap.isEmpty()) {
				PmGoodsBean pmGoodsBean = stringPmGoodsBeanMap.get(ocPackageDomain.getSkuCode());
				if (pmGoodsBean != null) {
					ocPackageDomain.setContractGoodsPrice(pmGoodsBean.getContractGoodsPrice());
					ocPackageDomain.setContractGoodsMoney(pmGoodsBean.getContractGoodsMoney());
				}
			}
			// The discount query sends a single unit at the current line price, so the value it
			// returns applies per unit.
			List<RsSkuDomain> rsSkuList1 = new ArrayList<RsSkuDomain>();
			RsSkuDomain rsSkuDomain1 = new RsSkuDomain();
			rsSkuDomain1.setPricesetNprice(ocPackageDomain.getContractGoodsPrice());
			rsSkuDomain1.setSkuCode(ocPackageDomain.getSkuCode());
			rsSkuDomain1.setGoodsNum(BigDecimal.ONE);
			rsSkuDomain1.setClasstreeCode(ocPackageDomain.getClasstreeCode());
			rsSkuList1.add(rsSkuDomain1);

			UrDiscountPriceResDomain totalDiscountPrice = urUserrightsServiceRepository
					.getTotalDiscountPrice(urOrderUserDomain, rsSkuList1);
			//sku活动优惠信息
			ocPackageDomain.setContractGoodsPrice(ocPackageDomain.getContractGoodsPrice().add(
					totalDiscountPrice.getTotalDiscountPrice() == null ? BigDecimal.ZERO : totalDiscountPrice
							.getTotalDiscountPrice()));
			// The returned discount is added to the unit price and, multiplied by the line's
			// GoodsCamount, to the line money; null counts as zero. Price 20.00, money 60.00,
			// GoodsCamount 3 and a returned -2.00 give price 18.00 and money 54.00.
			ocPackageDomain.setContractGoodsMoney(ocPackageDomain.getContractGoodsMoney().add(
					totalDiscountPrice.getTotalDiscountPrice() == null ? BigDecimal.ZERO : totalDiscountPrice
							.getTotalDiscountPrice().multiply(rsSkuDomain.getGoodsNum())));
			//合同计算出的金额
			contractMoney = contractMoney.add(ocPackageDomain.getContractGoodsMoney());
		}
		if (StringUtils.isNotBlank(goodsPmbillno)) {
			goodsPmbillno = goodsPmbillno.substring(1);
		}
		//商品的总的结算数量
		dataBnum = goodsNum;
		//商品的总的结算重量
		dataBweight = goodsWeight;
		//物流费用
		goodsLogmoney = contractDomain.getGoodsLogmoney();
		//这个还要考虑优惠,这里本意是供货价
		contractDomain.setPricesetRefrice(pefMoney);
		//商品数量，如果优惠，这要减去
		contractDomain.setGoodsNum(goodsNum);
		//商品重量
		contractDomain.setGoodsWeight(goodsWeight);
		//内部金额，如果优惠，这要减去
		contractDomain.setContractInmoney(contractInmoney);
		//订单金额，如果优惠，这要减去
		contractDomain.setContractMoney(contractMoney.add(goodsLogmoney));
		// ContractMoney and DataBmoney both equal the summed line money plus the contract's
		// GoodsLogmoney, and GoodsPmoney is Inmoney minus line money. With Inmoney 100, line money
		// 90 and freight 8, both totals are 98 and GoodsPmoney is 10. GoodsLogmoney is read from
		// the contract and must be non-null for the add to succeed.
		contractDomain.setDataBnum(dataBnum);
		contractDomain.setDataBweight(dataBweight);
		contractDomain.setDataBmoney(contractMoney.add(goodsLogmoney));
		contractDomain.setGoodsLogmoney(goodsLogmoney);
		contractDomain.setGoodsPmoney(contractInmoney.subtract(contractMoney));
		contractDomain.setGoodsPmbillno(goodsPmbillno);

		// The member-rights commit runs only when Amoney is set and ZERO.compareTo returns 1, that
		// is, when Amoney is below zero. If the reply carries a SysRecode, Amoney on the contract
		// is cleared.
		if(contractDomain.getContractAmoney()!=null && BigDecimal.ZERO.compareTo(contractDomain.getContractAmoney()) == 1) {
			HtmlJsonReBean htmlJsonReBean = urUserrightsServiceRepository.commitOrder(urOrderUserDomain, rsSkuList);
			if(null != htmlJsonReBean && null != htmlJsonReBean.getSysRecode()) {
				String integralMessage = htmlJsonReBean.getDataObj().toString();
				contractDomain.setContractAmoney(null);
			}
		}
		return new HtmlJsonReBean();
	}
	/**
	 * Indexes promotion results by SKU code; when a SKU appears twice, the last entry is kept.
	 * Each PmContractGoodsDomain is stored as the map value. An empty input returns null, not an
	 * empty map.
	 */
	private Map<String, PmGoodsBean> makeMap(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			logger.error(CODE + ".makeMap", "pmContractGoodsDomainList is null");
			return null;
		}
		Map<String, PmGoodsBean> map = new HashMap<String, PmGoodsBean>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			((Map) map).put(pmContractGoodsDomain.getSkuCode(), pmContractGoodsDomain);
		}
		return map;
	}
	/**
	 * 员工查询合同订单分页列表
	 */
	@RequestMapping(value = "queryCorderSalesman.json", name = "业务员合同订单列表")
	@ResponseBody
	public SupQueryResult<CoCorderReDomain> queryCorderSalesman(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		// Both flags arrive as strings. Boolean.valueOf turns "true", in any letter case, into
		// Boolean true in the map; any other value leaves the original string in place. Rows are
		// then enriched with contract state and goods lines.
		String excelTemplate = null != param && null != param.get("mschannelNameStr") ? (String) param.get("mschannelNameStr") : "";
		Boolean flag = Boolean.valueOf(excelTemplate);
		String mschannelNameNew = null != param && null != param.get("mschannelNameNew") ? (String) param.get("mschannelNameNew") : "";
		Boolean flagStr = Boolean.valueOf(mschannelNameNew);
		if (flag) {
			param.put("mschannelNameStr", true);
		}
		if (flagStr) {
			param.put("mschannelNameNew", true);
		}
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<CoCorderReDomain> coCorderReDomainSupQueryResult = getCoCorderReDomainSupQueryResult(request, param);
		return coCorderReDomainSupQueryResult;
	}
	/**
	 * 活动列表页面
	 */
	@RequestMapping(value = "queryActivityListPage.json", name = "活动列表页")
	@ResponseBody
	public List<OcShoppingDomain> queryActivityList(HttpServletRequest request, String paramStr,
			String userinfoPhone) {
		// Prices a cart preview for the customer found by phone. Returns null for blank input, an
		// empty package list or an unknown phone. The total member discount is stored as
		// PricesetRefrice on the first domain returned by the engine.
		String tenantCode = this.getTenantCode(request);
		if (StringUtils.isEmpty(paramStr) || StringUtils.isEmpty(userinfoPhone)) {
			logger.error(CODE + ".queryActivityList", "param is null");
			return null;
		}
		String code = "";
		List<OcShoppingpackgeDomain> shoppingpackageList = JsonUtil.buildNormalBinder()
				.getJsonToList(paramStr, OcShoppingpackgeDomain.class);
		if (ListUtil.isEmpty(shoppingpackageList)) {
			logger.error(CODE + ".queryActivityList", "coCorderDomainList is null");
			return null;
		}
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : shoppingpackageList) {
			//设置租户编码
			try {
				ocShoppingpackgeDomain.setTenantCode(tenantCode);
			} catch (Exception e) {
				logger.error(CODE + ".queryActivityList", "数据转换异常", e);
			}
		}
		List<OcShoppingDomain> ocShoppingDomainList=new ArrayList<>();
		OcShoppingDomain ocShoppingDomainStr=new OcShoppingDomain();
		ocShoppingDomainStr.setShoppingpackageList(shoppingpackageList);
		ocShoppingDomainList.add(ocShoppingDomainStr);
		//获取用户信息
		Map<String, Object> param = this.assemMapParam(request);
		param.put("userinfoPhone",userinfoPhone);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(param);
		if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			logger.error(CODE + ".queryActivityList", "用户信息不存在");
			return null;
		}
			//pm活动商品结果
			Map<String, PmGoodsBean> stringPmGoodsBeanMap = new HashMap<String, PmGoodsBean>();
			UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult
					.getList().get(0);
			PmCheckBean pmCheckBean = new PmCheckBean();
			pmCheckBean.setTenantCode(umUserinfoReDomainBean.getTenantCode());
			code = umUserinfoReDomainBean.getUserinfoCode();
			UserBean userBean = new UserBean();
			userBean.setUserCode(umUserinfoReDomainBean.getUserCode());
			userBean.setMemberCode(umUserinfoReDomainBean.getUserinfoCode());
			userBean.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
			userBean.setTenantCode(umUserinfoReDomainBean.getTenantCode());

			pmCheckBean.setUserBean(userBean);

			// The engine reply is read at index 0 throughout, matching the single domain built
			// above, and its package list is walked by index.
			List<OcShoppingDomain> ocShoppingDomains = pmPromotionEngineServiceRepository
					.checkPromotionForShoppingList(ocShoppingDomainList,
							pmCheckBean);

		if(ListUtil.isNotEmpty(ocShoppingDomains.get(0).getShoppingpackageList())){
			int size=ocShoppingDomains.get(0).getShoppingpackageList().size();
			for (int i=0;i<size;i++){
				List<OcContractSettlDomain> ocContractSettlDomainList=new ArrayList<>();
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				//优惠券类型
				ocContractSettlDomain.setContractSettlBlance("PM");
				// Packages with no discount or no qualifying sum are only logged. The others
				// become a settlement of type PM carrying the promotion name, discount, code and
				// qualifying sum, which is then checked against that package's own goods.
				if(null==ocShoppingDomains.get(0).getShoppingpackageList().get(i).getDisMoney() ||
						ocShoppingDomains.get(0).getShoppingpackageList().get(i).getDisMoney().compareTo(new BigDecimal(0))==0 ||
						ocShoppingDomains.get(0).getShoppingpackageList().get(i).getSumMoney()==null ||
						ocShoppingDomains.get(0).getShoppingpackageList().get(i).getSumMoney().compareTo(new BigDecimal(0))==0 ){
					logger.error(CODE + ".queryActivityList", "没有活动优惠");
				}else {
					//优惠券名称
					ocContractSettlDomain.setContractSettlOpemo(ocShoppingDomains.get(0).getShoppingpackageList().get(i).getPromotionName());
					//营销优惠
					ocContractSettlDomain.setContractSettlPmoney(ocShoppingDomains.get(0).getShoppingpackageList().get(i).getDisMoney());
					//营销编码
					ocContractSettlDomain.setContractSettlOpno(ocShoppingDomains.get(0).getShoppingpackageList().get(i).getPromotionCode());
					//满足优惠金额
					ocContractSettlDomain.setContractSettlGmoney(ocShoppingDomains.get(0).getShoppingpackageList().get(i).getSumMoney());
					ocContractSettlDomainList.add(ocContractSettlDomain);
					if (ListUtil.isNotEmpty(ocShoppingDomains.get(0).getShoppingpackageList())) {
						List<OcShoppingGoodsDomain> shoppingGoodsList=ocShoppingDomains.get(0).getShoppingpackageList().get(i).getShoppingGoodsList();
						List<PmContractGoodsDomain> pmContractGoodsDomainList = new ArrayList<>();
						for (OcShoppingGoodsDomain OcShoppingGoodsDomain:shoppingGoodsList){
							PmContractGoodsDomain pmContractGoodsDomain = new PmContractGoodsDomain();
							try {
								BeanUtils.copyAllPropertys(pmContractGoodsDomain, OcShoppingGoodsDomain);
								// Each goods' money is Nprice × Camount, for example 15 × 2 gives
								// 30. If copying or pricing one goods fails, the error is logged
								// and that goods is left out of the check.
								pmContractGoodsDomain
										.setContractGoodsMoney(OcShoppingGoodsDomain.getPricesetNprice().multiply(OcShoppingGoodsDomain.getGoodsCamount()));
								pmContractGoodsDomainList.add(pmContractGoodsDomain);
							}catch (Exception e) {
								logger.error(CODE + ".queryActivityList", "数据转换异常", e);
							}
						}
						PmInfoBean pmInfoBean = pmPromotionEngineServiceRepository
								.checkPm(pmContractGoodsDomainList, ocContractSettlDomainList, pmCheckBean);
						Map<String, PmGoodsBean> stringPmGoodsBeanMap1 = makeMap(pmInfoBean.getPmContractGoodsDomainList());
						if (stringPmGoodsBeanMap1 != null && !stringPmGoodsBeanMap1.isEmpty()) {
							stringPmGoodsBeanMap.putAll(stringPmGoodsBeanMap1);
						}
					}

				}
			}
		}

		// Final prices are taken from the goods of the first submitted package, not from the
		// engine reply. Each SKU uses its promoted price when it has one and Nprice otherwise.
		List<OcShoppingGoodsDomain> shoppingGoodsList1=shoppingpackageList.get(0).getShoppingGoodsList();
		List<RsSkuDomain> rsSkuList = new ArrayList<>();
		for (OcShoppingGoodsDomain ocShoppingGoodsDomainStr:shoppingGoodsList1){
			ocShoppingGoodsDomainStr.setContractGoodsPrice(ocShoppingGoodsDomainStr.getPricesetNprice());
			if(stringPmGoodsBeanMap!=null && !stringPmGoodsBeanMap.isEmpty()){
				PmGoodsBean pmGoodsBeanStr= stringPmGoodsBeanMap.get(ocShoppingGoodsDomainStr.getSkuCode());
				if(pmGoodsBeanStr!=null){
					ocShoppingGoodsDomainStr.setContractGoodsPrice(pmGoodsBeanStr.getContractGoodsPrice());
				}
			}
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			rsSkuDomain.setTenantCode(tenantCode);
			rsSkuDomain.setSkuCode(ocShoppingGoodsDomainStr.getSkuCode());
			rsSkuDomain.setClasstreeCode(ocShoppingGoodsDomainStr.getClasstreeCode());
			rsSkuDomain.setGoodsNum(ocShoppingGoodsDomainStr.getGoodsCamount());
			rsSkuDomain.setPricesetNprice(ocShoppingGoodsDomainStr.getContractGoodsPrice());
			rsSkuList.add(rsSkuDomain);
		}
		UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
		urOrderUserDomain.setUserCode(code);
		urOrderUserDomain.setTenantCode(tenantCode);
		UrDiscountPriceResDomain totalDiscountPrice=null;
		//获取优惠价格
		try {
			totalDiscountPrice = urUserrightsServiceRepository
					.getTotalDiscountPrice(urOrderUserDomain, rsSkuList);
			if(totalDiscountPrice!=null){
				ocShoppingDomains.get(0).setPricesetRefrice(totalDiscountPrice.getTotalDiscountPrice());
			}

		} catch (Exception e) {
			logger.error(CODE + ".queryActivityList", "error", e);
		}
		return ocShoppingDomains;
	}
	/**
	 * 员工查询客户关系服务
	 */
	@RequestMapping(value = "queryCustrelEmpPageSalesman.json", name = "员工查询客户关系服务分页列表")
	@ResponseBody
	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPageSalesman(HttpServletRequest request) {
		// Only the order flag is added; no user or employee filter is applied here, so the scope
		// depends entirely on the request parameters.
		Map<String, Object> param = this.assemMapParam(request);
		if(null != param) {
			param.put("order", true);
		}
		return ctCustrelServiceRepository.queryCustrelEmpPage(param);
	}
	/**
	 * 员工:查询客户服务
	 */
	@RequestMapping(value = "queryCustrelPageSalesman.json", name = "员工客户关系查询客户服务分页列表")
	@ResponseBody
	public SupQueryResult<CtCustrelReDomain> queryCustrelPageSalesman(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if(null != param) {
			param.put("order", true);
		}
		return ctCustrelServiceRepository.queryCustrelPage(param);
	}
	/**
	 * 员工:获取合同订单详细信息
	 */
	@RequestMapping(value = "getCorderSalesman.json", name = "员工获取合同订单详细信息")
	@ResponseBody
	public CoCorderReDomain getCorderSalesman(Integer corderId) {
		// Same check as getCorder, but the returned order also carries its goods lines, loaded by
		// getCoCorderReDomain.
		if (StringUtils.isBlank(corderId)) {
			logger.error(CODE + ".getCorder", "param is null");
			return null;
		}
		CoCorderReDomain corder = getCoCorderReDomain(corderId);
		return corder;
	}
	/**
	 * 业务员:计算物流费用
	 * @param request
	 * @param shoppingGoodsIdStr
	 * @param skuIdStr
	 * @param areaCode
	 * @param contractPumode
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFareSalesman.json", name = "员工计算物流费用")
	public HtmlJsonReBean calculateFreightFareSalesman(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr,
													   String areaCode, String contractPumode) {
		// Cart ids take precedence; the SKU list is parsed only when no cart ids are sent, and it
		// must not be empty. The contract service builds the goods lines with the session's
		// UserPcode as buyer and computes freight for areaCode. Any failure, such as a missing
		// SKU, returns an error bean with the exception text.
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error(CODE + ".calculateFreightFareSalesman", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		List<Integer> shoppingGoodsIdList = null;
		List<SkuDomain> skuIdList = null;
		if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
			shoppingGoodsIdList = (List<Integer>) JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
		} else {
			skuIdList = (List<SkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
			if (null == skuIdList || skuIdList.isEmpty()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "传入参数异常");
			}
		}
		UserSession userSession = this.getUserSession(request);
		if (userSession == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setMemberBcode(userSession.getUserPcode());
		BigDecimal fare;
		try {
			fare = ocContractServiceRepository.getFreightFare(ocContractServiceRepository
					.makeContractGoodsDomainList(null, shoppingGoodsIdList, skuIdList, ocContractDomain, null), areaCode);
		} catch (Exception e) {
			logger.error(CODE + ".calculateFreightFareSalesman.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
		}
		logger.error(CODE + ".calculateFreightFareSalesman.json" + fare);
		return new HtmlJsonReBean(fare);
	}
	/**
	 * 业务员 创建合同前对物流费用进行校验
	 */
	@ResponseBody
	@RequestMapping(value = "checkCalculateFreightFare.json", name = "校验物流费用")
	public HtmlJsonReBean checkCalculateFreightFare(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr) {
		// Builds goods the same way as calculateFreightFareSalesman, then answers true only if
		// every SKU has a non-blank memo. A blank memo returns false at once. A missing SKU, an
		// empty goods list or any other exception also yields false rather than an error bean.
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error(CODE + ".checkCalculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		List<Integer> shoppingGoodsIdList = null;
		List<SkuDomain> skuIdList = null;
		if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
			shoppingGoodsIdList = (List<Integer>) JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
		} else {
			skuIdList = (List<SkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
			if (null == skuIdList || skuIdList.isEmpty()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "传入参数异常");
			}
		}
		UserSession userSession = this.getUserSession(request);
		if (userSession == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setMemberBcode(userSession.getUserPcode());
		try {
			List<OcContractGoodsDomain> ocContractGoodsDomainList = ocContractServiceRepository
					.makeContractGoodsDomainList(null, shoppingGoodsIdList, skuIdList, ocContractDomain, null);
			if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
				// One parameter map serves every goods line. skuCode is replaced each time, but
				// tenantCode is replaced only when the goods has one, so a goods without a tenant
				// is looked up under the previous goods' tenant.
				Map<String, Object> skuParamMap = new HashMap<>();
				for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
					skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
					if(StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
						skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
					}
					RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skuParamMap);
					if(rsSkuReDomain == null) {
						throw new Exception("商品sku信息有误"+ skuParamMap.toString());
					}
					if (StringUtils.isBlank(rsSkuReDomain.getMemo())) {
						return new HtmlJsonReBean(false);
					}
				}
			} else {
				throw new Exception("商品sku信息有误");
			}
		} catch (Exception e) {
			logger.error(CODE + ".checkCalculateFreightFare.ex", e);
			return new HtmlJsonReBean(false);
		}
		return new HtmlJsonReBean(true);
	}
	/**
	 * 修改用户后台合同调价
	 * @param corderId
	 * @param subMoney
	 * @param remark
	 * @return
	 */
    @RequestMapping(value = "updateContractSubMoney.json", name = "crm修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(Integer corderId, String subMoney, String remark){
		// Both subMoney and remark must be non-blank. They are passed on as text, leaving parsing
		// to the service.
		if(corderId == null || StringUtils.hasBlank(subMoney, remark)) {
			logger.error(CODE + ".updateContractSubMoney","params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateContractSubMoney(corderId, subMoney ,remark);
	}
	/**
	 * 客服上传订单付款凭证
	 * @param request
	 * @param contractBillcode
	 * @param voucher
	 * @return
	 */
	@RequestMapping(value = "updateContractVoucher.json", name = "crm上传订单付款凭证")
	@ResponseBody
	public HtmlJsonReBean updateContractVoucher(HttpServletRequest request, String contractBillcode, String voucher){
		// Billcode and voucher are required, and the tenant comes from the request.
		if(StringUtils.hasBlank(contractBillcode,voucher)) {
			logger.error(CODE + ".updateContractVoucher","params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateContractVoucher(contractBillcode, voucher, this.getTenantCode(request));
	}

	/**
	 * 确认发货
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateContractConfirmShipment.json", name = "确认发货")
	@ResponseBody
	public HtmlJsonReBean updateContractConfirmShipment(HttpServletRequest request, String contractBillcode, String takeCode,
											   String areaCode, String areaName, String goodsReceiptArrdess, String goodsReceiptPhone,
											   String goodsReceiptMem){
		// Required fields are billcode, take code, receipt address and receipt memo; phone, area
		// code and area name may be blank. Phone and memo reach the service in an extra map rather
		// than as arguments.
		if(StringUtils.hasBlank(contractBillcode,goodsReceiptArrdess,takeCode,goodsReceiptArrdess,goodsReceiptMem)) {
			logger.error(CODE + ".updateContractConfirmShipment","params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String,Object> map = new HashMap<>();
		map.put("goodsReceiptPhone",goodsReceiptPhone);
		map.put("goodsReceiptMem",goodsReceiptMem);
		return coCorderServiceRepository.updateContractConfirmShipment(contractBillcode, this.getTenantCode(request), areaCode, areaName, goodsReceiptArrdess, takeCode ,map);
	}

	/**
	 * 客服修改运费
	 * @param corderId
	 * @param freight
	 * @return
	 */
	@RequestMapping(value = "updateContractFreight.json", name = "crm修改运费")
	@ResponseBody
	public HtmlJsonReBean updateContractFreight(Integer corderId, String freight){
		// freight stays as text; only its presence is checked here.
		if(corderId == null || StringUtils.hasBlank(freight)) {
			logger.error(CODE + ".updateContractFreight","params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateContractFreight(corderId, freight);
	}
	/**
	 * 根据订单id更新订单服务状态
	 *
	 * @param corderId 输入数据订单id
	 * @return
	 */
	@RequestMapping(value = "updateContractState.json", name = "crm更新订单服务状态")
	@ResponseBody
	public HtmlJsonReBean updateContractState(String corderId, Integer dataState, Integer oldDataState) {
		// Unlike updateCorderState, dataState is required here, while oldDataState may still be
		// null. A non-numeric corderId throws NumberFormatException.
		if (StringUtils.isBlank(corderId) || dataState == null) {
			logger.error(CODE + ".updateContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateCorderState(Integer.valueOf(corderId), dataState, oldDataState, null);
	}

	/**
	 * 根据订单号更新订单服务状态
	 *
	 *@param  request  输入数据
	 * @param contractBillcode 输入数据订单号
	 * @return
	 */
	@RequestMapping(value = "updateByContractBillcodeContractState.json", name = "crm根据订单号更新订单服务状态")
	@ResponseBody
	public HtmlJsonReBean updateByContractBillcodeContractState(HttpServletRequest request,String contractBillcode, Integer dataState, Integer oldDataState) {
		// Both states are required, and the update is scoped by billcode and the request's tenant.
		if (StringUtils.isBlank(contractBillcode) || dataState == null || oldDataState == null) {
			logger.error(CODE + ".updateByContractBillcodeContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateByContractBillcodeContractState(contractBillcode, dataState, oldDataState,
                this.getTenantCode(request),null);
	}

	@RequestMapping(value = "offlinePayContractState.json", name = "crm线下支付，修改订单状态")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractState(HttpServletRequest request,String corderCode) {
		// The state values passed are fixed at 2 and 1, so the caller supplies only the order
		// code; the tenant comes from the request.
		if (StringUtils.isBlank(corderCode) ) {
			logger.error(CODE + ".offlinePayContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateCorderStateByCode(this.getTenantCode(request),corderCode, 2, 1, null);
	}
	/**
	 * 新建客户使用:查询客户服务
	 */
	@RequestMapping(value = "queryCustrelPageNew.json", name = "新建客户关系查询客户服务分页列表")
	@ResponseBody
	public SupQueryResult<CtCustrelReDomain> queryCustrelPageNew(HttpServletRequest request) {
		// Finds the logged-in user's employee record by UserPcode, UserCode and tenant, then lists
		// only that employee's customers. No employee record, or a blank employee code, yields an
		// empty result rather than an error. A session is required.
		Map<String, Object> param = this.assemMapParam(request);
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<CtCustrelReDomain> ctCustrelReDomain = new SupQueryResult<>();
		UserSession userSession = this.getUserSession(request);
		String userPcode = userSession.getUserPcode();
		String userCode = userSession.getUserCode();
		Map<String, Object> paramStr = new HashMap<>();
		paramStr.put("userPcode", userPcode);
		paramStr.put("userCode", userCode);
		paramStr.put("tenantCode", getTenantCode(request));
		SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeServiceRepository.queryEmployeePage(paramStr);
		if(ListUtil.isEmpty(orgEmployeeReDomainSupQueryResult.getList())){
			return ctCustrelReDomain;
		}
		// Only the first matching employee record is used.
		String employeeCode = orgEmployeeReDomainSupQueryResult.getList().get(0).getEmployeeCode();
		if (StringUtils.isBlank(employeeCode)){
			return ctCustrelReDomain;
		}
		param.put("employeeCode",employeeCode);
		return ctCustrelServiceRepository.queryCustrelPage(param);
	}

	/**
	 * 新建客户使用:增加合同订单
	 */
	@RequestMapping(value = "NewSaveCorder.json", name = "新建客户增加合同订单")
	@ResponseBody
	public HtmlJsonReBean NewSaveCorder(HttpServletRequest request, String paramStr){
		// Same flow as salesmanSaveCorder, except that each buyer is resolved from an existing
		// customer relation by getCoCorderDomainList instead of by phone.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".NewSaveCorder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".NewSaveCorder", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<CoCorderDomain> coCorderDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, CoCorderDomain.class);
		//新建客户信息
		HtmlJsonReBean htmlJsonReBean = getCoCorderDomainList(request, userSession, coCorderDomainList);
		if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
			return htmlJsonReBean;
		}
		List<CoCorderDomain> coCorderDomainList1 = (List<CoCorderDomain>) htmlJsonReBean.getDataObj();
		//业务员来源
		makeChannel(coCorderDomainList1, request);
		//创建订单
		return this.createOcOrder(coCorderDomainList1,null,userSession,getProappCode(request),getOauthEnvCode(request));
	}
	/**
	 * For each order, loads the customer relation by custrelCode and tenant and copies the buyer,
	 * company, department and employee onto the order. The first missing relation aborts with an
	 * error bean. Blank department or employee codes fall back to "0000", and the operator code
	 * and name come from the session. The same list is returned inside a success bean.
	 */
	private HtmlJsonReBean getCoCorderDomainList(HttpServletRequest request,UserSession userSession,List<CoCorderDomain> coCorderDomainList) {
		if (ListUtil.isEmpty(coCorderDomainList)) {
			logger.error(CODE + ".getCoCorderDomainList", "coCorderDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		for (CoCorderDomain coCorderDomain : coCorderDomainList) {
			Map<String, Object> param = new HashMap<>();
			param.put("tenantCode",getTenantCode(request));
			param.put("custrelCode",coCorderDomain.getCustrelCode());
			SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = ctCustrelServiceRepository.queryCustrelPage(param);
			if(ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())){
				logger.error(CODE + ".getCoCorderDomainList", "ctCustrelReDomainSupQueryResult is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
			CtCustrelReDomain ctCustrelReDomain = ctCustrelReDomainSupQueryResult.getList().get(0);
			if(ctCustrelReDomain == null){
				logger.error(CODE + ".getCoCorderDomainList", "ctCustrelReDomain is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
			coCorderDomain.setMemberBcode(ctCustrelReDomain.getUserinfoCode());
			coCorderDomain.setMemberBname(ctCustrelReDomain.getUserinfoCompname());
			coCorderDomain.setUserCode(userSession.getUserCode());
			coCorderDomain.setUserNickname(userSession.getUserRelname());
			if(StringUtils.isNotBlank(ctCustrelReDomain.getDepartCode())){
				coCorderDomain.setDepartCode(ctCustrelReDomain.getDepartCode());
			}else {
				coCorderDomain.setDepartCode("0000");
			}
			if(StringUtils.isNotBlank(ctCustrelReDomain.getEmployeeCode())){
				coCorderDomain.setEmployeeCode(ctCustrelReDomain.getEmployeeCode());
			}else {
				coCorderDomain.setEmployeeCode("0000");
			}
			coCorderDomain.setCompanyCode(ctCustrelReDomain.getCompanyCode());
			coCorderDomain.setCompanyShortname(ctCustrelReDomain.getCompanyShortname());
			coCorderDomain.setEmployeeName(ctCustrelReDomain.getEmployeeName());
			coCorderDomain.setCustrelCode(ctCustrelReDomain.getCustrelCode());
			coCorderDomain.setDepartShortname(ctCustrelReDomain.getDepartName());
			//设置租户编码
			coCorderDomain.setTenantCode(this.getTenantCode(request));
		}
		return new HtmlJsonReBean(coCorderDomainList);
	}
	/**
	 * Each order's custrelCode is treated as the customer's phone and looked up among user infos,
	 * together with all request parameters; the first match becomes the buyer. The first unknown
	 * phone aborts with an error bean. Department, employee and company codes are fixed to "0000".
	 */
	private HtmlJsonReBean getCoCorderDomain(HttpServletRequest request,UserSession userSession,List<CoCorderDomain> coCorderDomainList) {
		if (ListUtil.isEmpty(coCorderDomainList)) {
			logger.error(CODE + ".getCoCorderDomain", "getCoCorderDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		for (CoCorderDomain coCorderDomain : coCorderDomainList) {
			Map<String, Object> param = this.assemMapParam(request);
			param.put("userinfoPhone",coCorderDomain.getCustrelCode());
			param.put("tenantCode",getTenantCode(request));
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(param);
			if(ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, CODE + "用户信息不存在");
			}
			// ChannelName is "1" when the looked-up phone equals the receipt phone and "0"
			// otherwise. This must be decided before custrelCode is overwritten with "0000" below.
			if(coCorderDomain.getCustrelCode().equals(coCorderDomain.getGoodsReceiptPhone())){
				coCorderDomain.setChannelName("1");
			}else {
				coCorderDomain.setChannelName("0");
			}
			UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
			coCorderDomain.setMemberBcode(umUserinfoReDomainBean.getUserinfoCode());
			coCorderDomain.setMemberBname(umUserinfoReDomainBean.getUserinfoCompname());
			coCorderDomain.setUserCode(userSession.getUserCode());
			coCorderDomain.setUserNickname(userSession.getUserRelname());
			coCorderDomain.setDepartCode("0000");
			coCorderDomain.setEmployeeCode("0000");
			coCorderDomain.setCompanyCode("0000");
			// CompanyShortname takes the session's company code, and EmployeeName takes the user's
			// parent name rather than a staff record.
			coCorderDomain.setCompanyShortname(userSession.getCompanyCode());
			coCorderDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoParentName());
			coCorderDomain.setCustrelCode("0000");
			coCorderDomain.setDepartShortname(umUserinfoReDomainBean.getUserinfoCompname());
			//设置租户编码
			coCorderDomain.setTenantCode(this.getTenantCode(request));
		}
		return new HtmlJsonReBean(coCorderDomainList);
	}

	/**
	 * 新建客户使用:查询合同订单分页列表
	 */
	@RequestMapping(value = "queryCorderNew.json", name = "新建客户合同订单列表")
	@ResponseBody
	public SupQueryResult<CoCorderReDomain> queryCorderNew(HttpServletRequest request) {
		// Uses the same employee resolution as queryCustrelPageNew. The order page is filtered by
		// that employee code, and each row is enriched.
		Map<String, Object> param = this.assemMapParam(request);
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<CoCorderReDomain> coCorderReDomainSupQueryResult = new SupQueryResult<>();
		UserSession userSession = this.getUserSession(request);
		String userPcode = userSession.getUserPcode();
		String userCode = userSession.getUserCode();
		Map<String, Object> paramStr = new HashMap<>();
		paramStr.put("userPcode", userPcode);
		paramStr.put("userCode", userCode);
		paramStr.put("tenantCode", getTenantCode(request));
		SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeServiceRepository.queryEmployeePage(paramStr);
		if(ListUtil.isEmpty(orgEmployeeReDomainSupQueryResult.getList())){
			return coCorderReDomainSupQueryResult;
		}
		String employeeCode = orgEmployeeReDomainSupQueryResult.getList().get(0).getEmployeeCode();
		if (StringUtils.isBlank(employeeCode)){
			return coCorderReDomainSupQueryResult;
		}
		param.put("employeeCode",employeeCode);
		return getCoCorderReDomainSupQueryResult(request, param);
	}

	/**
	 * Enriches each row with two extra queries. The first contract matching the row's billcode
	 * (startRow 0, rows 1) supplies state, paid money and refund money; rows with no matching
	 * contract keep their own state. Goods lines come from the goods service by corder code and
	 * tenant. Both parameter maps are reused, and every key is overwritten for each row.
	 */
	private SupQueryResult<CoCorderReDomain> getCoCorderReDomainSupQueryResult(HttpServletRequest request,
			Map<String, Object> param) {
		SupQueryResult<CoCorderReDomain> coCorderReDomainSupQueryResult = coCorderServiceRepository.queryCorderPage(param);
		if(ListUtil.isNotEmpty(coCorderReDomainSupQueryResult.getList())){
			Map<String, Object> paramStr = new HashMap<>();
			Map<String, Object> paramStr1 = new HashMap<>();
			for (CoCorderReDomain coCorderReDomain:coCorderReDomainSupQueryResult.getList()){
				paramStr.put("corderCode", coCorderReDomain.getCorderCode());
				paramStr.put("tenantCode", getTenantCode(request));
				paramStr1.put("contractBillcode", coCorderReDomain.getContractBillcode());
				paramStr1.put("tenantCode", getTenantCode(request));
				paramStr1.put("startRow", 0);
				paramStr1.put("rows", 1);
				SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository.queryContractPage(paramStr1);
				if(ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
					OcContractReDomain ocContractReDomain = ocContractReDomainSupQueryResult.getList().get(0);
					coCorderReDomain.setDataState(ocContractReDomain.getDataState());
					coCorderReDomain.setContractPaygmoney(ocContractReDomain.getContractPaygmoney());
					coCorderReDomain.setRefundMoney(ocContractReDomain.getRefundMoney());
				}
				SupQueryResult<CoCorderGoodsReDomain> coCorderGoodsReDomainSupQueryResult =
						coCorderGoodsServiceRepository.queryCorderGoodsPage(paramStr);
				coCorderReDomain.setCoCorderGoodsReDomainList(coCorderGoodsReDomainSupQueryResult.getList());
			}
		}
		return coCorderReDomainSupQueryResult;
	}
	/**
	 * 新建客户使用:获取合同订单详细信息
	 */
	@RequestMapping(value = "getCorderNew.json", name = "新建客户合同订单详细信息")
	@ResponseBody
	public CoCorderReDomain getCorderNew(Integer corderId) {
		if (StringUtils.isBlank(corderId)) {
			logger.error(CODE + ".getCorderNew", "param is null");
			return null;
		}
		CoCorderReDomain corder = getCoCorderReDomain(corderId);
		return corder;
	}

	/**
	 * Loads the order and attaches its goods lines, queried by order code and the order's own
	 * tenant. Returns null when the order does not exist.
	 */
	private CoCorderReDomain getCoCorderReDomain(Integer corderId) {
		CoCorderReDomain corder = coCorderServiceRepository.getCorder(corderId);
		if (null != corder) {
			Map<String, Object> paramStr = new HashMap<>();
			paramStr.put("corderCode", corder.getCorderCode());
			paramStr.put("tenantCode", corder.getTenantCode());
			SupQueryResult<CoCorderGoodsReDomain> coCorderGoodsReDomainSupQueryResult =
					coCorderGoodsServiceRepository.queryCorderGoodsPage(paramStr);
			corder.setCoCorderGoodsReDomainList(coCorderGoodsReDomainSupQueryResult.getList());
		}
		return corder;
	}

	/**
	 * 新建客户使用：手工新建查询合同订单分页列表
	 */
	@RequestMapping(value = "queryCorderManual.json", name = "手工建客户合同订单列表")
	@ResponseBody
	public SupQueryResult<CoCorderReDomain> queryCorderManual(HttpServletRequest request,String dataStateStr) {
		// dataStateStr is a comma-separated list: "1,2,3" becomes ["1","2","3"] under the key
		// dataStateStr. Results are limited to the session user and enriched row by row.
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		if(StringUtils.isNotBlank(dataStateStr)){
			String[] codeStr=dataStateStr.split("\\,");
			param.put("dataStateStr",Arrays.asList(codeStr));
		}
		UserSession userSession = this.getUserSession(request);
		String userCode = userSession.getUserCode();
		param.put("userCode",userCode);
		SupQueryResult<CoCorderReDomain> coCorderReDomainSupQueryResult = getCoCorderReDomainSupQueryResult(request, param);
		return coCorderReDomainSupQueryResult;
	}
	/**
	 * 新建客户使用：手工新建查询合同订单详细信息
	 */
	@RequestMapping(value = "getCorderManual.json", name = "手工建客户合同订单详细信息")
	@ResponseBody
	public CoCorderReDomain getCorderManual(Integer corderId) {
		// Same lookup as getCorderNew and getCorderSalesman, with goods lines attached.
		if (StringUtils.isBlank(corderId)) {
			logger.error(CODE + ".getCorderManual", "param is null");
			return null;
		}
		CoCorderReDomain corder = getCoCorderReDomain(corderId);
		return corder;
	}
	@RequestMapping(value = "updateByContractBillcodeDisplay.json", name = "隐藏错误订单")
	@ResponseBody
	public HtmlJsonReBean updateByContractBillcodeDisplay(HttpServletRequest request,String contractBillcode,String display) {
		// Both billcode and display are required. display is passed on as text together with the
		// request's tenant.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(display) ) {
			logger.error(CODE + ".updateByContractBillcodeContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return coCorderServiceRepository.updateByContractBillcodeDisplay(contractBillcode,
                display,this.getTenantCode(request),null);
	}
}
