package com.altelio.laser.controller.atp.controller;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionPriceServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/atp/auction",name="规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

	private static String CODE = "atp.auction.con";
	@Autowired
	private AtpAuctionServiceRepository atpAuctionServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
	@Autowired
	private AtpAuctionPriceServiceRepository atpAuctionPriceServiceRepository;
	@Autowired
	private AtpAuctionEnrollServiceRepository atpAuctionEnrollServiceRepository;
	
	/**
	 * 更新单品（ paas）
	 * @param request
	 * @param atAuctionDomain
	 * @return
	 */
	@RequestMapping(value = "updateAuctionItemsForPaas.json", name = "更新单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionItemsForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		String flag = dataCollation(request, atAuctionDomain);
		if ("error".equals(flag)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
	}
	
	
	/**
	 * 获取单品（paas）
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "getAuctionItemsForPaas.json", name = "获取单品")
	@ResponseBody
	public AtAuctionReDomain getAuctionItemsForPaas(Integer auctionId) {
		if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
			this.logger.error(CODE + ".getAuctionItemsForPaas", "auctionId is null");
			return null;
		}
		return atpAuctionServiceRepository.getatAuction(auctionId);
	}
	
	/**
	 * 删除单品（paas）
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "deleteAuctionsItemsForPaas.json", name = "删除单品")
	@ResponseBody
	public HtmlJsonReBean deleteAuctionsItemsForPaas(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			this.logger.error(CODE + ".deleteAuction", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] auctions=auctionId.split(",");
		for (String str:auctions) {
			AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(str));
			if (atAuctionReDomain.getDataState() != 2) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
			}
			atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(str));
		}
		
		
		return new HtmlJsonReBean();
	}
	
	
	/**
	 * 重新发布单品
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "updateAcutionReleasesItemsForPaas.json", name = "重新发布-单品")
	@ResponseBody
	public HtmlJsonReBean updateAcutionReleasesItemsForPaas(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionId is null");
		} 
		return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId),0,2,null);
	}
	
	
	
	/**
	 * 重新上架-单品
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "updateAcutionUpForPaas.json", name = "重新上架-单品")
	@ResponseBody
	public HtmlJsonReBean updateAcutionUpForPaas(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionId is null");
		}
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionId));
		return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId),1, atAuctionReDomain.getDataState(),null);
	}
	
	
	/**
	 * 查询竞价单品详情（paas）
	 * @param request
	 * @param auctionCode
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoItemsForPaas.json", name = "查看竞价详情--单品页面")
	@ResponseBody
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItemsForPaas(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			this.logger.error(CODE + ".queryAuctionGinfoItemsForPaas", "auctionId is null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("auctionCode", auctionCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(map);
		return atAuctionGinfoReDomainSupQueryResult;
	}
	
	
	/**
	 * 只查询单品信息列表（paas）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoPageItemsForPaas.json", name = "只查询单品信息列表")
	@ResponseBody
	public List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPaas(HttpServletRequest request) {
			return queryAuctionGinfoPageItemsCom(request);
	}



	private List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("auctionType","02");
		param.put("auctionruleScope","1");

		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains =new ArrayList<>();
		Map<String,Object> map=new HashMap<>();
		List<AtAuctionReDomain> list = atpAuctionServiceRepository.queryatAuctionPage(param).getList();
		for (AtAuctionReDomain atAuctionReDomain:list){
			map.put("auctionCode",atAuctionReDomain.getAuctionCode());
			map.put("tenantCode",atAuctionReDomain.getTenantCode());
			List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atpAuctionServiceRepository.queryatAuctionGinfoPage(map).getList();
			atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
		}
		return  atAuctionGinfoReDomains;
	}
	
	
	/**
	 * 更新单品（paas）
	 * @param atAuctionGinfoDomain
	 * @return
	 */
	@RequestMapping(value = "updateAuctionGinfoItemsForPaas.json", name = "更新单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionGinfoItemsForPaas(AtAuctionGinfoDomain atAuctionGinfoDomain) {
		if (null == atAuctionGinfoDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
		}
		/**
		 * 先删除原来的商品，在存入
		 */
		atpAuctionServiceRepository.deleteatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
		AtAuctionGoodsDomain atAuctionGoodsDomain = null;
		List<AtAuctionGoodsDomain> atAuctionGoodsList =null;
		Map<String,Object> map =null;
		String[] goodsCode=atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
		atAuctionGoodsList =new ArrayList<>();
		for (String str:goodsCode) {
			atAuctionGoodsDomain = new AtAuctionGoodsDomain();
			// 基本信息
			try {
				BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
			} catch (Exception e) {
				logger.error(CODE + ".saveAuction:2", e);
			}
			 map =new HashMap<>();
			map.put("goodsCode",str);
			map.put("tenantCode",atAuctionGinfoDomain.getTenantCode());
			map.put("unwantedRelatedData","unwantedRelatedData");
			RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
			try {
				BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
			} catch (Exception e) {
				logger.error(CODE + ".saveAuction:3", e);
			}
			atAuctionGoodsList.add(atAuctionGoodsDomain);
		}
		calculation(atAuctionGinfoDomain,atAuctionGoodsList);
		atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
		List<AtAuctionGinfoDomain> atAuctionGinfoDomainList=new ArrayList<>();
		atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
		return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
	}
	
	@RequestMapping(value = "deleteAuctionGinfoItemsForPaas.json", name = "删除单品")
	@ResponseBody
	public HtmlJsonReBean deleteAuctionGinfoItemsForPaas(String auctionGinfoId) {
		if (StringUtils.isBlank(auctionGinfoId)) {
			logger.error(CODE + ".deleteAuction", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] auctions=auctionGinfoId.split(",");
		for (String str:auctions) {
			atpAuctionServiceRepository.deleteatAuctionGinfo(Integer.valueOf(str));	
		}
		return new HtmlJsonReBean();
	}
	
	
	/**
	 * 只查询当前场次信息(paas)
	 * @param request
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "getAuctionById.json", name = "只查询当前场次信息")
	@ResponseBody
	public AtAuctionReDomain getAuctionById(HttpServletRequest request, String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			this.logger.error(CODE + ".getAuctionById", "auctionId is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("memberBcode",userSession.getUserPcode());
		map.put("tenantCode",getTenantCode(request));
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionById(Integer.valueOf(auctionId));
		SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
		if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())){
			return null;
		}
		for(AtAuctionEnrollReDomain atAuctionEnrollReDomain :atAuctionEnrollReDomainSupQueryResult.getList()){
			if(atAuctionEnrollReDomain.getAuctionCode().equals(atAuctionReDomain.getAuctionCode())) {
				if(atAuctionEnrollReDomain.getDataState()==0 || atAuctionEnrollReDomain.getDataState() == 2){
					return null;
				} 
			}
		}
		atAuctionReDomain.setUserSessionCode(userSession.getUserPcode());
		return atAuctionReDomain;
	}
	  
	
	/**
	 * 只查询当前场次信息
	 * @param request
	 * @param auctionCode
	 * @return
	 */
	@RequestMapping(value = "getAuctionByCode.json", name = "只查询当前场次信息")
	@ResponseBody
	public AtAuctionReDomain getAuctionByCode(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			this.logger.error(CODE + ".getAuctionByCode", "auctionCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("memberBcode", userSession.getUserPcode());
		map.put("tenantCode", getTenantCode(request));
		map.put("auctionCode", auctionCode);
		map.put("auctionEnrollType", "1");
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(getTenantCode(request),
				auctionCode);
		map.put("dataStateNot", "2");
		SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository
				.queryatAuctionEnrollPage(map);
		if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())){
			return null;
		}
		AtAuctionEnrollReDomain atAuctionEnrollReDomain = atAuctionEnrollReDomainSupQueryResult.getList().get(0);
			if (atAuctionEnrollReDomain.getDataState() == 2) { 
				return null;
			}
			atAuctionReDomain.setUserSessionCode(userSession.getUserPcode()); 
		atAuctionReDomain.setAuctionRemark(null);
		return atAuctionReDomain;
	}
	
	
	/**
	 * 单查询当前场次下的包裹信息
	 * @param request
	 * @param auctionCode
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoByCode.json", name = "只查询当前场次下的包裹信息")
	@ResponseBody
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCode(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			this.logger.error(CODE + ".queryAuctionGinfoByCode", "auctionCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		String memberCode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);
		Map<String, Object> param = assemMapParam(request);
		if(null != param) {
			param.put("auctionCode", auctionCode);
			param.put("memberBcode", memberCode);
			param.put("tenantCode", tenantCode);
		}
		long time1=System.currentTimeMillis();
		SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryAuctionGinfoByCodePageNew(param);
		long time2=System.currentTimeMillis();
		this.logger.error(CODE, "queryAuctionGinfoByCodePageNew--当前程序耗时："+(time2-time1)+"ms---参数："+JsonUtil.buildNonNullBinder().toJson(param));
		return atAuctionGinfoReDomainSupQueryResult;
	}
	
	
	
	/**
	 * 单查询当前包裹下的商品信息
	 * @param request
	 * @param auctionGinfoCode
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGoodsByCode.json", name = "单查询当前包裹下的商品信息")
	@ResponseBody
	public SupQueryResult<AtAuctionGoodsReDomain> queryAuctionGoodsByCode(HttpServletRequest request, String auctionGinfoCode) {
		if (StringUtils.isBlank(auctionGinfoCode)) {
			this.logger.error(CODE + ".queryAuctionGoodsByCode", "auctionGinfoCode is null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<AtAuctionGoodsReDomain> atAuctionGoodsReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGoodsPage(map);
		return atAuctionGoodsReDomainSupQueryResult;
	}
	 
	
	@RequestMapping(value = "getMyPrice.json", name = "获取我的最新出价信息")
	@ResponseBody
	public HtmlJsonReBean getMyPrice(HttpServletRequest request, String auctionGinfoCode) {
		if (StringUtils.isBlank(auctionGinfoCode)) {
			this.logger.error(CODE + ".getMyPrice", "auctionGinfoCode is null");
			return null;
		}		
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".getMyPrice", "userSession is null");
			return null;
		}
		Map<String, BigDecimal> parma = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		Map<String, List<AtAuctionPriceReDomain>> ginfoCodeVsPriceListMap =new HashMap<>();
		List<AtAuctionPriceReDomain> priceListBelongCode=null;
		String auctionGinfoCodesStr=auctionGinfoCode;
		String[] ginfoCodeArray=auctionGinfoCode.split(",");
		map.put("auctionGinfoCodesStr", auctionGinfoCodesStr);
		map.put("tenantCode", getTenantCode(request));
		map.put("memberBcode",userSession.getUserPcode());
		map.put("order", true);
		SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult = atpAuctionPriceServiceRepository.queryatAuctionPricePage(map);
		List<AtAuctionPriceReDomain> atAuctionPriceReDomainlist = atAuctionPriceReDomainSupQueryResult.getList();
		// 按包裹编码分组出价记录
		for (String ginfoCode : ginfoCodeArray) {
			 priceListBelongCode = new ArrayList<>();
			ginfoCodeVsPriceListMap.put(ginfoCode, priceListBelongCode);
			for (AtAuctionPriceReDomain auctionPriceReDomain : atAuctionPriceReDomainlist) {
				if(ginfoCode.equals(auctionPriceReDomain.getAuctionGinfoCode())) {
					priceListBelongCode.add(auctionPriceReDomain);
				}
			}
		}
		parma = getMypriceGroupByGinfoCode(ginfoCodeVsPriceListMap);
		
		return new HtmlJsonReBean(parma);
	}

}
