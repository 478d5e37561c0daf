/*
 * Spring MVC controller serving JSON endpoints for pending-settlement flow records (待结算流水): save,
 * get, update, delete, paged query, a paged query thinned to one row per member code, and state
 * change. Each endpoint first guards its input, logging and returning an error bean or a null body
 * when it is missing. Save and update stamp the tenant code from the request before handing the
 * domain to the injected service repository, which does the real work.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteBalanceopServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 待结算流水接口定义
 */
@Controller
@RequestMapping(value = "/web/pte/balanceop", name = "待结算流水")
public class PteBalanceopCon extends SpringmvcController {
	/**
	 * Prefix for log tags; each guard appends its method name, for example
	 * "pte.balanceop.con.saveBalanceop".
	 */
	private static String CODE = "pte.balanceop.con";

	
	/**
	 * Injected by Spring; every endpoint below ends in a call to this repository.
	 */
	@Autowired
	private PteBalanceopServiceRepository pteBalanceopServiceRepository;

	@Override
	protected String getContext() {
		return "balanceop";
	}
	/**
	 * 保存待结算流水信息
	 * @param pteBalanceopDomain
	 */
	@RequestMapping(value = "saveBalanceop.json", name = "增加待结算流水")
	@ResponseBody
	public HtmlJsonReBean saveBalanceop(HttpServletRequest request, PteBalanceopDomain pteBalanceopDomain) {
		// A null domain never reaches the repository; the caller gets an error bean whose message
		// is "null".
		if(null == pteBalanceopDomain){
			logger.error(CODE+".saveBalanceop", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The tenant code always comes from the request, overwriting whatever tenant value was
		// bound from the form.
		pteBalanceopDomain.setTenantCode(getTenantCode(request));
		return pteBalanceopServiceRepository.saveBalanceop(pteBalanceopDomain);
	}
	
	
	/**
	 * 根据Id获取待结算流水信息
	 * @param pteBalanceopId
	 */
	@RequestMapping(value = "getBalanceop.json", name = "获取待结算流水信息")
	@ResponseBody
	public PteBalanceopReDomain getBalanceop(Integer pteBalanceopId) {
		// A blank id returns a null body, not an error bean as the delete and state endpoints do.
		if(StringUtils.isBlank(pteBalanceopId)){
			logger.error(CODE+".getBalanceop", "param is null");
			return null;
		}
		return pteBalanceopServiceRepository.getBalanceop(pteBalanceopId);
	}
	
	
	/**
	 * 更新待结算流水信息
	 * @param pteBalanceopDomain
	 */
	@RequestMapping(value = "updateBalanceop.json", name = "更新待结算流水")
	@ResponseBody
	public HtmlJsonReBean updateBalanceop(HttpServletRequest request, PteBalanceopDomain pteBalanceopDomain) {
		if(null == pteBalanceopDomain){
			logger.error(CODE+".updateBalanceop", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		pteBalanceopDomain.setTenantCode(getTenantCode(request));
		 return pteBalanceopServiceRepository.updateBalanceop(pteBalanceopDomain);
	}
	
	
	/**
	 * 根据Id删除待结算流水信息
	 * @param pteBalanceopId
	 */
	@RequestMapping(value = "deleteBalanceop.json", name = "删除待结算流水")
	@ResponseBody
	public HtmlJsonReBean deleteBalanceop(Integer pteBalanceopId) {
		if(StringUtils.isBlank(pteBalanceopId)){
			logger.error(CODE+".deleteBalanceop", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return pteBalanceopServiceRepository.deleteBalanceop(pteBalanceopId);
	}
	
	
	/**
	 * 分页查询待结算流水
	 * @param request
	 */
	@RequestMapping(value = "queryBalanceopPage.json", name = "查询待结算流水分页列表")
	@ResponseBody
	public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(HttpServletRequest request){
		// When assemMapParam yields null, the flags are skipped and null goes straight to the
		// repository.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return pteBalanceopServiceRepository.queryBalanceopPage(param);
	}
	/**
	 * 分页查询待结算流水已抽佣商家，按memberCode去重
	 * @param request
	 */
	@RequestMapping(value = "queryBalanceopPagebyMemberCode.json", name = "查询已抽佣商家")
	@ResponseBody
	public SupQueryResult<PteBalanceopReDomain> queryBalanceopPagebyMemberCode(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Member codes already seen on this page; only the first row for each code is kept. A null
		// code is tracked too, so rows without a code also collapse to one.
		Set<String> Set1=new HashSet<>();
		SupQueryResult<PteBalanceopReDomain> supQueryResult =pteBalanceopServiceRepository.queryBalanceopPage(param);
		if(null!=supQueryResult&&null!=supQueryResult.getList()&&supQueryResult.getList().size()>0){
			List<PteBalanceopReDomain> list2=supQueryResult.getList();
			//本页即全部流水时，总数为去重后的商家数
			boolean whole=supQueryResult.getTotal()==list2.size();
			Iterator<PteBalanceopReDomain> iterator=list2.iterator();
			while(iterator.hasNext()){
				PteBalanceopReDomain item=iterator.next();
				String memberCode=item.getMemberCode();
				if(!Set1.contains(memberCode)){
					Set1.add(memberCode);
				}else {
					// Removing through the iterator avoids a ConcurrentModificationException;
					// duplicates are only dropped within this page, not across pages.
					iterator.remove();
				}
			}
			if(whole){
				supQueryResult.setTotal(list2.size());
			}
			return supQueryResult;
		}else{
			// A null result, null list or empty page all yield a fresh empty result instead of
			// null.
			return new  SupQueryResult<PteBalanceopReDomain>();
		}
	}
	
	
	
	/**
	 * 更新待结算流水状态
	 * @param pteBalanceopId
	 */
	@RequestMapping(value = "updateBalanceopState.json", name = "更新待结算流水状态")
	@ResponseBody
	public HtmlJsonReBean updateBalanceopState(String pteBalanceopId,Integer dataState,Integer oldDataState) {
		// The id arrives as text; Integer.valueOf below throws NumberFormatException for
		// non-numeric input, which is not caught here.
		if(StringUtils.isBlank(pteBalanceopId)){
			logger.error(CODE+".updateBalanceopState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return pteBalanceopServiceRepository.updateBalanceopState(Integer.valueOf(pteBalanceopId),dataState,oldDataState,null);
	}
	
}
