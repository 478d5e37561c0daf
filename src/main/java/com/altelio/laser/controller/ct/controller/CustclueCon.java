/*
 * Gives the customer-clue controllers of each end shared operations that check inputs, fill in
 * missing tenant or follower fields, and pass the call on to one of three injected repositories:
 * clues with their follow-up records, channels, and users. Null or empty input is logged under a
 * method-specific key and answered with an error bean, null, or an empty page result, without
 * reaching a repository. The query methods take a condition map built by the subclass and add no
 * conditions of their own.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.msc.repository.MscMschannelServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 客户线索公共控制器：各端（客户、门店、经销商、业务员、管理端）线索控制器的父类
 */
public abstract class CustclueCon extends SpringmvcController {

	/**
	 * Log key prefix joined with the method name, for example ct.custclue.con.saveCustclue.
	 */
	private static final String CODE = "ct.custclue.con";

	@Autowired
	private CtCustclueServiceRepository ctCustclueServiceRepository;
	@Autowired
	private MscMschannelServiceRepository mscMschannelServiceRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;

	/**
	 * 新增客户线索，租户为空时取当前登录用户的租户
	 */
	public HtmlJsonReBean saveCustclue(UserSession userSession, CtCustclueDomain ctCustclueDomain) {
		// Both arguments are required: the domain is what gets saved, and the session supplies the
		// fallback tenant.
		if (null == userSession || null == ctCustclueDomain) {
			logger.error(CODE + ".saveCustclue", "param is null");
			// Error result with the literal message "null"; the repository is not called.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A tenant already on the domain wins. Only a blank one is replaced, and the domain object
		// is changed in place.
		if (StringUtils.isBlank(ctCustclueDomain.getTenantCode())) {
			ctCustclueDomain.setTenantCode(userSession.getTenantCode());
		}
		return ctCustclueServiceRepository.saveCustclue(ctCustclueDomain);
	}

	/**
	 * 修改客户线索，租户为空时取请求的租户
	 */
	public HtmlJsonReBean updateCustclue(CtCustclueDomain ctCustclueDomain, HttpServletRequest request) {
		if (null == ctCustclueDomain) {
			logger.error(CODE + ".updateCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Unlike saveCustclue, the fallback tenant comes from the request through the inherited
		// getTenantCode, not from a session.
		if (StringUtils.isBlank(ctCustclueDomain.getTenantCode())) {
			ctCustclueDomain.setTenantCode(getTenantCode(request));
		}
		return ctCustclueServiceRepository.updateCustclue(ctCustclueDomain);
	}

	/**
	 * 线索派发：按调用方已改好的归属（大区、小区、门店、业务员）和状态保存线索
	 */
	public HtmlJsonReBean doDistributionRegion(CtCustclueReDomain ctCustclueReDomain) {
		if (null == ctCustclueReDomain) {
			logger.error(CODE + ".doDistributionRegion", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Uses the same repository update as updateCustclue but applies no tenant fallback, so the
		// caller must set the ownership fields and state before calling.
		return ctCustclueServiceRepository.updateCustclue(ctCustclueReDomain);
	}

	/**
	 * 通过ID查询客户线索
	 */
	public CtCustclueReDomain getCustclue(Integer custclueId) {
		if (null == custclueId) {
			logger.error(CODE + ".getCustclue", "param is null");
			// Returns null rather than an error bean, so callers must check for null.
			return null;
		}
		return ctCustclueServiceRepository.getCustclue(custclueId);
	}

	/**
	 * 通过ID删除客户线索
	 */
	public HtmlJsonReBean deleteCustclue(Integer custclueId) {
		if (null == custclueId) {
			logger.error(CODE + ".deleteCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ctCustclueServiceRepository.deleteCustclue(custclueId);
	}

	/**
	 * 修改客户线索状态
	 */
	public HtmlJsonReBean updateCustclueState(String custclueId, Integer dataState, Integer oldDataState) {
		// oldDataState is not checked and may reach the repository as null.
		if (StringUtils.isBlank(custclueId) || null == dataState) {
			logger.error(CODE + ".updateCustclueState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException for a non-numeric id such as "abc". The
		// last argument is always passed as null.
		return ctCustclueServiceRepository.updateCustclueState(Integer.valueOf(custclueId), dataState, oldDataState, null);
	}

	/**
	 * 客户线索分页列表，条件由各端控制器放入
	 */
	public SupQueryResult<CtCustclueReDomain> queryCustcluePage(Map<String, Object> param) {
		// Both null and empty maps give a new empty result object rather than null.
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".queryCustcluePage", "param is null");
			return new SupQueryResult<CtCustclueReDomain>();
		}
		return ctCustclueServiceRepository.queryCustcluePage(param);
	}

	/**
	 * 增加线索跟踪流水，跟进人取当前登录用户
	 */
	public HtmlJsonReBean saveCustcluelist(UserSession userSession, CtCustcluelistDomain ctCustcluelistDomain) {
		if (null == userSession || null == ctCustcluelistDomain) {
			logger.error(CODE + ".saveCustcluelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(ctCustcluelistDomain.getTenantCode())) {
			ctCustcluelistDomain.setTenantCode(userSession.getTenantCode());
		}
		// Follower code and name are always overwritten from the session, even if the domain
		// already carries them, whereas the tenant is filled only when blank.
		ctCustcluelistDomain.setUserCode(userSession.getUserCode());
		ctCustcluelistDomain.setUserName(userSession.getUserName());
		return ctCustclueServiceRepository.saveCustcluelist(ctCustcluelistDomain);
	}

	/**
	 * 线索跟踪流水分页列表
	 */
	public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".queryCustcluelistPage", "param is null");
			return new SupQueryResult<CtCustcluelistReDomain>();
		}
		return ctCustclueServiceRepository.queryCustcluelistPage(param);
	}

	/**
	 * 大区、小区（渠道）分页列表
	 */
	public SupQueryResult<MscMschannelReDomain> queryMschannelPage(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".queryMschannelPage", "param is null");
			return new SupQueryResult<MscMschannelReDomain>();
		}
		return mscMschannelServiceRepository.queryMschannelPage(param);
	}

	/**
	 * 经销商（用户信息）分页列表
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoMschannelPage(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".queryUserInfoMschannelPage", "param is null");
			return new SupQueryResult<UmUserinfoReDomainBean>();
		}
		// Same repository query as queryUserInfoParentPage; the two differ only in the conditions
		// the caller puts into param.
		return userServiceRepository.queryUserinfoPage(param);
	}

	/**
	 * 按上级（userinfoParentCode）查询用户信息分页列表，如门店
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoParentPage(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".queryUserInfoParentPage", "param is null");
			return new SupQueryResult<UmUserinfoReDomainBean>();
		}
		return userServiceRepository.queryUserinfoPage(param);
	}

	/**
	 * 员工（用户）分页列表
	 */
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".queryUserPage", "param is null");
			return new SupQueryResult<UmUserReDomainBean>();
		}
		// Queries users rather than user info, so the result elements are UmUserReDomainBean.
		return userServiceRepository.queryUserPage(param);
	}

}
