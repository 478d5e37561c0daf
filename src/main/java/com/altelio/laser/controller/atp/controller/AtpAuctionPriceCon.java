/*
 * Serves the JSON endpoints for auction bid records: saving a bid, reading, updating, deleting and
 * paging records, changing a record's state, listing the bids on one auction item and fetching
 * price-premium data. Every endpoint hands its work to AtpAuctionPriceServiceRepository. Saving a
 * bid and listing bids also load the auction through AtpAuctionServiceRepository, because its rule
 * type and data state decide how a bid is validated or how bid rows are masked. Query endpoints
 * build their parameter map from the request with assemMapParam and then add their own flags.
 */
package com.altelio.laser.controller.atp.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.at.domain.AuctionGinfoBean;
import com.altelio.laser.controller.facade.at.domain.PriceBigDataReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionPriceServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.interceptor.service.BaseInterUtil;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/atp/auctionPrice", name = "竞价出价流水")
public class AtpAuctionPriceCon extends SpringmvcController {
	/**
	 * Prefix put in front of the method name in log entries, so each message shows which endpoint
	 * wrote it.
	 */
	private static String CODE = "atp.auctionPrice.con";

	@Autowired
	private AtpAuctionPriceServiceRepository atpAuctionPriceServiceRepository;
	@Autowired
	private AtpAuctionServiceRepository atpAuctionServiceRepository;

	/**
	 * Gives the SpringmvcController base class the context name "auctionPrice".
	 */
	@Override
	protected String getContext() {
		return "auctionPrice";
	}

	@RequestMapping(value = "saveAuctionPrice.json", name = "增加竞价出价流水")
	@ResponseBody
	public HtmlJsonReBean saveAuctionPrice(HttpServletRequest request,AtAuctionPriceDomain atAuctionPriceDomain) {
		logger.error("==========saveAuctionPrice.json====增加竞价出价流水=========", JsonUtil.buildNormalBinder().toJson(atAuctionPriceDomain));
		if (null == atAuctionPriceDomain) {
			logger.error(CODE + ".saveAuctionPrice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		String tenantCode = getTenantCode(request);
		if(null == userSession) {
			logger.error(CODE + ".saveAuctionPrice", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		String auctionCode = atAuctionPriceDomain.getAuctionCode() ;
		String auctionGinfoCode = atAuctionPriceDomain.getAuctionGinfoCode() ;
		// The item code is required because the current-best-price lookups below are keyed by it.
		// The auction code is not checked here; if it matches no auction, the lookup returns null
		// and the request is rejected just after.
		if(StringUtils.isBlank(auctionGinfoCode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionGinfoCode is null");
		}
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCodeNew(tenantCode,auctionCode);
		if(null==atAuctionReDomain){
			return new HtmlJsonReBean("error", "参数异常，无场次信息");
		}
		BigDecimal auctionPriceNow = atAuctionPriceDomain.getAuctionPriceNow() ;
		String auctionruleType = atAuctionReDomain.getAuctionruleType();
		// Negative prices are rejected only under rule type "1". Other rule types let a negative
		// price through this step.
		if(auctionPriceNow.compareTo(BigDecimal.ZERO) == -1 && "1".equals(auctionruleType) ){
			return new HtmlJsonReBean("error", "不能输入负数！");
		}
		// Rule "3": a new bid must be strictly below the lowest bid so far. For example, with a
		// lowest bid of 100, bids of 100 or 105 are rejected and 99 passes. When no bid exists yet
		// (null), any price passes.
		if("3".equals(auctionruleType)){
			BigDecimal minPriceNow = atpAuctionPriceServiceRepository.getMinPriceNow(tenantCode,auctionCode,auctionGinfoCode) ;
			if(null !=minPriceNow){
				if(auctionPriceNow.compareTo(minPriceNow) >=0){
					return new HtmlJsonReBean("error", "不能高于或等于当前出价");
				}
			}
		}else if("1".equals(auctionruleType)){
			BigDecimal maxPriceNow = atpAuctionPriceServiceRepository.getMaxPriceNow(tenantCode,auctionCode,auctionGinfoCode) ;
            if(null != maxPriceNow){
                if(auctionPriceNow.compareTo(maxPriceNow) <=0){
                    return new HtmlJsonReBean("error", "不能低于或等于当前出价");
                }
            }
		}
		// Bidder, user, tenant and IP are set from the session and the request after validation,
		// so any values the client sent for these fields are overwritten before saving.
		String ip = BaseInterUtil.getIpAddress(request);
		logger.error(CODE + ".saveAuctionPrice", "===================ip="+ip);
		atAuctionPriceDomain.setMemberBcode(userSession.getUserPcode());
		atAuctionPriceDomain.setMemberBname(userSession.getMerberCompname());
		atAuctionPriceDomain.setUserCode(userSession.getUserCode());
		atAuctionPriceDomain.setUserName(userSession.getUserName());
		atAuctionPriceDomain.setTenantCode(getTenantCode(request));
		atAuctionPriceDomain.setUserIp(ip);
		HtmlJsonReBean htmlJsonReBean =  atpAuctionPriceServiceRepository.saveatAuctionPrice(atAuctionPriceDomain);
		if("success".equals(htmlJsonReBean.getDataObj())) {
			new HtmlJsonReBean("操作成功");
		}
		return htmlJsonReBean;
	}
	/**
	 * Standalone entry point that times one sendGoods call and prints the elapsed milliseconds.
	 */
	public static void main(String[] args) {
		long a= System.currentTimeMillis();
		sendGoods();
		long b= System.currentTimeMillis();
		System.out.println("==耗时===="+(b-a));
	}
	
	/**
	 * Compares a base price plus an increment with a bid: 110 + 12 = 122, which is not below 120,
	 * so nothing is printed with these values.
	 */
	public static void sendGoods() {
		String auctionGinfoCode="11111,222";
		auctionGinfoCode.split(",");
		AtAuctionPriceDomain atAuctionPriceDomain = new AtAuctionPriceDomain();
		AuctionGinfoBean auctionGinfoBean = new AuctionGinfoBean();
		AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
		atAuctionPriceDomain.setAuctionPriceNow(new BigDecimal(120));
		atAuctionGinfoReDomain.setPricesetAsprice(new BigDecimal(110));
		auctionGinfoBean.setAtauctionprice(new BigDecimal(12));
	
		if(atAuctionGinfoReDomain.getPricesetAsprice().add(auctionGinfoBean.getAtauctionprice()).compareTo(atAuctionPriceDomain.getAuctionPriceNow()) < 0) {
			System.out.println("==耗时====");
		}
	}

	@RequestMapping(value = "getAuctionPrice.json", name = "获取竞价出价流水信息")
	@ResponseBody
	public AtAuctionPriceReDomain getAuctionPrice(Integer auctionPriceId) {
		if (StringUtils.isBlank(auctionPriceId)) {
			logger.error(CODE + ".getAuctionPrice", "param is null");
			return null;
		}
		return atpAuctionPriceServiceRepository.getatAuctionPrice(auctionPriceId);
	}

	@RequestMapping(value = "updateAuctionPrice.json", name = "更新竞价出价流水")
	@ResponseBody
	public HtmlJsonReBean updateAuctionPrice(HttpServletRequest request,AtAuctionPriceDomain atAuctionPriceDomain) {
		if (null == atAuctionPriceDomain) {
			logger.error(CODE + ".updateAuctionPrice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		atAuctionPriceDomain.setTenantCode(getTenantCode(request));
		return atpAuctionPriceServiceRepository.updateatAuctionPrice(atAuctionPriceDomain);
	}

	@RequestMapping(value = "deleteAuctionPrice.json", name = "删除竞价出价流水")
	@ResponseBody
	public HtmlJsonReBean deleteAuctionPrice(Integer auctionPriceId) {
		if (StringUtils.isBlank(auctionPriceId)) {
			logger.error(CODE + ".deleteAuctionPrice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return atpAuctionPriceServiceRepository.deleteatAuctionPrice(auctionPriceId);
	}

	@RequestMapping(value = "queryAuctionPricePage.json", name = "查询竞价出价流水分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionPriceReDomain> queryAuctionPricePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return atpAuctionPriceServiceRepository.queryatAuctionPricePage(param);
	}

	@RequestMapping(value = "updateAuctionPriceState.json", name = "更新竞价出价流水状态")
	@ResponseBody
	public HtmlJsonReBean updateAuctionPriceState(String auctionPriceId,
												  Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(auctionPriceId)) {
			logger.error(CODE + ".updateAuctionPriceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return atpAuctionPriceServiceRepository.updateatAuctionPriceState(Integer.valueOf(auctionPriceId),
				dataState, oldDataState, null);
	}

	@RequestMapping(value = "queryofferInfo.json", name = "查询出价信息")
	@ResponseBody
	public SupQueryResult<AtAuctionPriceReDomain> queryofferInfo(HttpServletRequest request, String auctionCode, String auctionGinfoCode) {
		if (StringUtils.isBlank(auctionCode) || StringUtils.isBlank(auctionGinfoCode)) {
			logger.error(CODE + ".queryofferInfo", "{auctionCode:" + auctionCode + ",auctionGinfoCode:" + auctionGinfoCode+"}");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("auctionCode",auctionCode);
		param.put("auctionGinfoCode",auctionGinfoCode);
		// The auction is loaded here for its data state and rule type, which decide the masking in
		// the loop below.
		AtAuctionReDomain atAuctionReDomain=atpAuctionServiceRepository.getatAuctionByCode(getTenantCode(request),auctionCode);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult=atpAuctionPriceServiceRepository.queryatAuctionPricePage(param);
		if(ListUtil.isEmpty(atAuctionPriceReDomainSupQueryResult.getList())){
			logger.error(CODE + ".atAuctionPriceReDomainSupQueryResult", "param is null");
			return null;
		}
		for(AtAuctionPriceReDomain atAuctionPriceReDomain:atAuctionPriceReDomainSupQueryResult.getList()){
			// mask bidder names unless the auction is in state 2
			if (atAuctionReDomain.getDataState()!=2){
				StringBuffer memberName=new StringBuffer();
				String MemberBname=atAuctionPriceReDomain.getMemberBname();
				// The loop runs from 0 to 5 inclusive, so every masked name becomes exactly six
				// asterisks, whatever the original name's length.
				int length=5;
				for(int i=0;i<=length;i++){
					memberName.append("*");
				}
				atAuctionPriceReDomain.setMemberBname(memberName.toString());
				// Under rule type "0", masked rows also lose their amount and previous price, so
				// only the current price stays visible.
				if (atAuctionReDomain.getAuctionruleType().equals("0")){
					atAuctionPriceReDomain.setAuctionPriceAmount(null);
					atAuctionPriceReDomain.setAuctionPriceOld(null);
				}
			}
		}
		return  atAuctionPriceReDomainSupQueryResult;
	}

	@RequestMapping(value = "queryPositiveJJPriceBigData.json", name = "查询正向竞价溢价数据")
	@ResponseBody
	public List<PriceBigDataReDomain> queryJJPriceBigData(HttpServletRequest request) {
		// Forward and reverse premium data use the same repository query. They differ only in
		// auctionPriceType: "1" here, "-1" in the reverse endpoint.
		Map<String, Object> param = assemMapParam(request);
		param.put("auctionPriceType","1");
		return atpAuctionPriceServiceRepository.queryJJPriceBigData(param);
	}

	@RequestMapping(value = "queryReverseJJPriceBigData.json", name = "查询反向竞价溢价数据")
	@ResponseBody
	public List<PriceBigDataReDomain> queryReverseJJPriceBigData(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("auctionPriceType","-1");
		return atpAuctionPriceServiceRepository.queryJJPriceBigData(param);
	}
}
