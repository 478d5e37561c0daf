/*
 * Spring MVC controller under "/web/um/userMerchant" for merchant members: it creates, reads,
 * updates, deletes, lists and changes the state of user-info records, and each call goes to
 * UserServiceRepository. Creation is the only multi-step path. It checks, in order, for a
 * duplicate company name, shop name and login phone within the request's tenant, and stops at the
 * first hit. It then opens the user and links a new shop record through ScShopdeServiceRepository
 * to the code that call returns. The other endpoints check their id or bean, set the tenant code
 * on beans they write, and pass the repository's result straight back.
 */
package com.altelio.laser.controller.um.controller;

import com.altelio.laser.controller.common.enumc.MemQua;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeDomain;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.altelio.laser.controller.facade.sc.repository.ScShopdeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userMerchant", name = "商家会员")
public class UserMerchantCon extends SpringmvcController {
	/**
	 * Prefix for logger keys, giving keys such as "um.userMerchant.con.saveUserMerchant".
	 */
	private static String CODE = "um.userMerchant.con";
	@Autowired
	private UserServiceRepository userServiceRepository;
	@Autowired
    private ScShopdeServiceRepository scShopdeServiceRepository;

	@Override
	protected String getContext() {
		// Context name this controller hands to its SpringmvcController base.
		return "userMerchant";
	}

	/**
	 * 新增商家会员
	 *
	 * @param request
	 * @param umUserDomainBean
	 * @return
	 */
	@RequestMapping(value = "saveUserMerchant.json", name = "增加商家会员")
	@ResponseBody
	public HtmlJsonReBean saveUserMerchant(HttpServletRequest request, UmUserDomainBean umUserDomainBean,String shopdeName) {
		// The shop name is required as well as the bean, because the shop record created at the
		// end needs it; a blank name is rejected before any query runs.
		if (null == umUserDomainBean || StringUtils.isBlank(shopdeName)) {
			this.logger.error(CODE + ".saveUserMerchant", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Query keys are the tenant code and the submitted company name; the repository applies
		// these when it pages user-info rows.
		Map<String, Object> param = new HashMap<String,Object>();
		param.put("tenantCode", getTenantCode(request));
		param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
		List<String> checkuserinfolist = new ArrayList<>();
		//查询商家名称是否已经存在
		SupQueryResult<UmUserinfoReDomainBean> UserinfoResult = userServiceRepository.queryUserinfoPage(param);
		List<UmUserinfoReDomainBean> userinfoList = UserinfoResult.getList();
		for(UmUserinfoReDomainBean umUserinfoReDomainBean : userinfoList){
			checkuserinfolist.add(umUserinfoReDomainBean.getUserinfoCompname());
		}
		// Only an exact match against a returned company name blocks creation; returned rows with
		// a different name are ignored.
		if(checkuserinfolist.contains(umUserDomainBean.getUserinfoCompname())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家已存在");
		}
		//查询商铺名称是否已经存在
		List<String> checkshopdelist = new ArrayList<>();
		// getQueryMapParam pairs the comma-separated keys with the array values by position:
		// tenantCode gets the request tenant and shopdeName gets the submitted shop name.
		SupQueryResult<ScShopdeReDomain> ShopdeResult = scShopdeServiceRepository.queryShopdePage(getQueryMapParam("tenantCode,shopdeName", new Object[]{getTenantCode(request), shopdeName}));
		List<ScShopdeReDomain> shopdeList = ShopdeResult.getList();
		for(ScShopdeReDomain scShopdeReDomain : shopdeList){
			checkshopdelist.add(scShopdeReDomain.getShopdeName());
		}
		if(checkshopdelist.contains(shopdeName)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商铺已存在");
		}
		//查询登陆手机号是否存在
		List<String> checkuserlist = new ArrayList<>();
		// Same pairing as the shop query, with userPhone taking the submitted login phone; only an
		// exact phone match below counts as taken.
		SupQueryResult<UmUserReDomainBean> UserResult	= userServiceRepository.queryUserPage(getQueryMapParam("tenantCode,userPhone", new Object[]{getTenantCode(request), umUserDomainBean.getUserPhone()}));
		List<UmUserReDomainBean> userList = UserResult.getList();
		for(UmUserReDomainBean userDomainBean : userList){
			checkuserlist.add(userDomainBean.getUserPhone());
		}
		if(checkuserlist.contains(umUserDomainBean.getUserPhone())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登陆手机号已经注册");
		}
		// Tenant and quality are set only after all three checks pass, so the opened user is
		// always stored with the merchant quality code, whatever the client sent.
		umUserDomainBean.setTenantCode(getTenantCode(request));
		umUserDomainBean.setUserinfoQuality(MemQua.MERCHANT.getCode());
		HtmlJsonReBean htmlJsonReBean = userServiceRepository.sendOpenUserinfo(umUserDomainBean);
		//判断是否注册成功
		if(null != htmlJsonReBean&& null != htmlJsonReBean.getDataObj()){
			//与商铺建立关联
			ScShopdeDomain scShopdeDomain = new ScShopdeDomain();
			// A non-null data object from sendOpenUserinfo is read as the new member's code. Its
			// String.valueOf fills the member code and both URL fields, so all three hold the same
			// text.
			scShopdeDomain.setShopdeName(shopdeName);
			scShopdeDomain.setMemberName(umUserDomainBean.getUserinfoCompname());
			scShopdeDomain.setMemberCode(String.valueOf(htmlJsonReBean.getDataObj()));
			scShopdeDomain.setShopdeCompanyurl(String.valueOf(htmlJsonReBean.getDataObj()));
			scShopdeDomain.setShopdeExchangeurl(String.valueOf(htmlJsonReBean.getDataObj()));
			scShopdeDomain.setTenantCode(getTenantCode(request));
			scShopdeServiceRepository.saveShopde(scShopdeDomain);
			return new HtmlJsonReBean();
		}
		// Reached when the reply or its data object is null; no shop record is written in that
		// case.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}


	/**
	 * 获取商家会员信息
	 * 
	 * @param
	 * @return
	 */
	@RequestMapping(value = "getUserMerchant.json", name = "获取商家会员信息")
	@ResponseBody
	public UmUserinfoReDomainBean getUserMerchant(Integer userinfoId) {
		// A null id gives a null response body and no repository call.
		if (StringUtils.isBlank(userinfoId)) {
			this.logger.error(CODE + ".getUserMerchant", "param is null");
			return null;
		}
		return this.userServiceRepository.getUserinfo(userinfoId);
	}
	/**
	 * 更新商家会员
	 *
	 * @param request
	 * @param umUserinfoDomainBean
	 * @return
	 */
	@RequestMapping(value = "updateUserMerchant.json", name = "更新商家会员")
	@ResponseBody
	public HtmlJsonReBean updateUserMerchant(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean) {
		if (null == umUserinfoDomainBean) {
			this.logger.error(CODE + ".updateUserMerchant", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant always comes from the request, replacing any tenant code in the submitted
		// bean.
		umUserinfoDomainBean.setTenantCode(getTenantCode(request));
		return this.userServiceRepository.updateUserinfo(umUserinfoDomainBean);
	}
	/**
	 * 删除商家会员
	 * 
	 * @param
	 * @return
	 */
	@RequestMapping(value = "deleteUserMerchant.json", name = "删除商家会员")
	@ResponseBody
	public HtmlJsonReBean deleteUserMerchant(Integer userinfoId) {
		if (StringUtils.isBlank(userinfoId)) {
			this.logger.error(CODE + ".deleteUserMerchant", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.userServiceRepository.deleteUserinfo(userinfoId);
	}
	/**
	 * 查询分页商家会员列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPage.json", name = "查询商家会员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The merchant quality code overwrites any userinfoQuality the request carried, so only
		// merchant records come back.
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if (null != param) {
			// Adds the order and fuzzy flags the repository's paged query reads.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.userServiceRepository.queryUserinfoPage(param);
	}
	/**
	 * 更新商家会员状态
	 * 
	 * @param
	 * @return
	 */
	@RequestMapping(value = "updateUserMerchantState.json", name = "更新商家会员状态")
	@ResponseBody
	public HtmlJsonReBean updateUserMerchantState(String userinfoId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(userinfoId)) {
			this.logger.error(CODE + ".updateUserMerchantState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException for a non-numeric id such as "a1"; both
		// state values go through unchanged.
		return this.userServiceRepository.updateUserinfoState(Integer.valueOf(userinfoId), dataState, oldDataState);
	}

}
