/*
 * Bundles calls to several other services: external fund accounts, deposit business records,
 * transfers and user records. Each method builds a PostParamMap from a dotted route string, adds
 * plain or JSON parameters, and passes it to the inherited htmlIBaseService. It uses
 * sendReSupObject for paged results, getForList for lists and senReObject for single values. The
 * three void methods drop whatever senReObject gives back, so callers get no result from them. No
 * state is held between calls.
 */
package com.altelio.laser.controller.facade.at.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.at.domain.AtCapitalBusinessDomain;
import com.altelio.laser.controller.facade.at.domain.AtCapitalBusinessReDomain;
import com.altelio.laser.controller.facade.at.domain.TaTransferaDomain;
import com.altelio.laser.controller.facade.at.domain.UmUserinfo;
import com.altelio.laser.controller.facade.at.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.at.domain.VdFaccountOuterCtrlDomain;
import com.altelio.laser.controller.facade.at.domain.VdFaccountOuterReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AtSystemServiceRepository extends SupperFacade {

	/**
	 * 补充外部账户
	 */
	public void replenishVdFaccountOuter(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccount.saveOpenFaccoun");
		pmap.putParamToJson("vdFaccountOuterCtrlDomain", vdFaccountOuterCtrlDomain);
		// A String reply is requested but discarded; the call is made only for its effect on the
		// receiving side.
		htmlIBaseService.senReObject(pmap,String.class);
	}

	/**
	 * 修改保证金流程
	 */
	public void updateCapitalBusiness(AtCapitalBusinessReDomain capital) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cl.AtCapitalBusiness.updateCapitalBusiness");
		// The AtCapitalBusinessReDomain argument goes out under the key atCapitalBusinessDomain,
		// the same key saveCapitalBusiness uses for an AtCapitalBusinessDomain.
		pmap.putParamToJson("atCapitalBusinessDomain", capital);
		htmlIBaseService.senReObject(pmap,String.class);

	}

	/**
	 * 转账
	 * @param transferaCode
	 * @param tenantCode
	 */
	public void sendTransferaMsg(String transferaCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.sendTransferaMsg");
		pmap.putParam("transferaCode", transferaCode);
		pmap.putParam("tenantCode", tenantCode);
		htmlIBaseService.senReObject(pmap,String.class);
	}

	/**
	 * 获取保金详情
	 * @param businessId
     */
	public AtCapitalBusinessReDomain getCapitalBusiness(Integer businessId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cl.AtCapitalBusiness.getCapitalBusiness");
		pmap.putParam("businessId", businessId);
		AtCapitalBusinessReDomain result = (AtCapitalBusinessReDomain) htmlIBaseService.senReObject(pmap,AtCapitalBusinessReDomain.class);
		return result;
	}

	/**
	 * 保存转账信息
	 * @param taTransferaDomain
	 */
	public String saveTransferaOne(TaTransferaDomain taTransferaDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.saveTransferaOne");
		pmap.putParamToJson("taTransferaDomain", taTransferaDomain);
		// The reply is cast straight to String and returned unchanged; a null reply stays null
		// through the cast.
		String result = (String) htmlIBaseService.senReObject(pmap,String.class);
		return result;
	}

	/**
	 * 分页查询用户信息
	 * @param rows
	 * @param page
     * @return
     */

	public SupQueryResult<UmUserinfoReDomainBean>  getAllUserInfo(int rows,int page) {
		// The paging values are boxed into a fresh map, so rows 20 and page 3 give {rows=20,
		// page=3}, sent as the single JSON parameter map; no other keys are added.
		Map<String,Object> map = new HashMap<>();
		map.put("rows",rows);
		map.put("page",page);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<UmUserinfoReDomainBean> resp = htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
		return resp;
	}

	/**
	 * Whatever filter and paging keys the caller puts in param are forwarded unchanged as JSON.
	 */
	public SupQueryResult<VdFaccountOuterReDomain> getVdFaccountOuters(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryListedDepositByPage");
		pmap.putParamToJson("map", param);
		SupQueryResult<VdFaccountOuterReDomain> resp = htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterReDomain.class);
		return resp;
	}

	/**
	 * Uses the same request shape as getVdFaccountOuters and the same result type, but sends to
	 * the querySingeDepositByPage route.
	 */
	public SupQueryResult<VdFaccountOuterReDomain> getVdFaccountOutersSinge(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.querySingeDepositByPage");
		pmap.putParamToJson("map", param);
		SupQueryResult<VdFaccountOuterReDomain> resp = htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterReDomain.class);
		return resp;
	}

	public UmUserinfo getUserinfoByCode(String userinfoCode,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userbase.getUserinfoByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		UmUserinfo result = (UmUserinfo) htmlIBaseService.senReObject(pmap,UmUserinfo.class);
		return result;
	}

	/**
	 * This is a paged query over deposit business records, with param sent as-is under the key
	 * map.
	 */
	public SupQueryResult<AtCapitalBusinessReDomain> queryCapitalBusinessPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cl.AtCapitalBusiness.queryCapitalBusinessPage");
		pmap.putParamToJson("map", param);
		SupQueryResult<AtCapitalBusinessReDomain> resp = htmlIBaseService.sendReSupObject(pmap, AtCapitalBusinessReDomain.class);
		return resp;
	}

	/**
	 * Unlike updateCapitalBusiness, this method returns the String reply cast from senReObject.
	 */
	public String saveCapitalBusiness(AtCapitalBusinessDomain capital) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cl.AtCapitalBusiness.saveCapitalBusiness");
		pmap.putParamToJson("atCapitalBusinessDomain", capital);
		String result = (String) htmlIBaseService.senReObject(pmap,String.class);
		return result;
	}

	public List<VdFaccountInfo> queryOuterFaccount(String memberCode, String faccountType,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryOuterFaccount");
		// The memberCode argument is sent under the key merchantCode, so the receiving route reads
		// it by that name.
		pmap.putParam("merchantCode", memberCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		 // getForList yields a typed list directly, so no cast is needed here, unlike the
		 // senReObject calls above.
		 List<VdFaccountInfo>  list = htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
		return list;
	}
}
