/*
 * Spring MVC controller under "/web/um/userservice" that serves JSON endpoints for user accounts:
 * save, read, update, delete, paged lists, state changes and password changes, all through
 * UserServiceRepository. Write endpoints set the request's tenant code on the bean. The "ByPcode"
 * variants also replace userPcode with getMerchantCode(request), so users are created and edited
 * under the caller's merchant. The current-user lookup reads the user id from the session, loads
 * that user, then loads its user-info record by userPcode and tenant, and returns one bean built
 * from both.
 */
package com.altelio.laser.controller.um.controller;

import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userservice", name = "用户")
public class UserserviceCon extends SpringmvcController {
	/**
	 * Prefix for logger keys, e.g. "um.userservice.con.saveUserservice".
	 */
	private static String CODE = "um.userservice.con";
	@Autowired
	private UserServiceRepository userServiceRepository;

	@Override
	protected String getContext() {
		return "userservice";
	}

	/**
	 * 新增用户
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	@RequestMapping(value = "saveUserservice.json", name = "增加用户")
	@ResponseBody
	public HtmlJsonReBean saveUserservice(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if (null == userserviceDomainBean) {
			this.logger.error(CODE + ".saveUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Unlike saveUserserviceByPcode, this path takes userPcode from the client and rejects the
		// request when it is blank.
		if(StringUtils.isBlank(userserviceDomainBean.getUserPcode())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未指定");
		}
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		// saveUmuserAll is used here, while the ByPcode variant calls saveUser.
		return this.userServiceRepository.saveUmuserAll(userserviceDomainBean);
	}

	/**
	 * @desc    获取用户信息
	 *
	 * @param userId
	 * @return
	 */
	@RequestMapping(value = "getUserservice.json", name = "获取用户信息")
	@ResponseBody
	public UmUserReDomainBean getUserservice(String userId) {
		if (StringUtils.isBlank(userId)) {
			this.logger.error(CODE + ".getUserinfoservice", "param is null");
			return null;
		}
		// A non-numeric userId makes Integer.valueOf throw NumberFormatException, which this
		// method does not catch.
		return this.userServiceRepository.getUser(Integer.valueOf(userId));
	}
	/**
	 * 获取登录用户信息
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getUserinfoservice.json", name = "获取当前用户信息")
	@ResponseBody
	public UmUserReDomainBean getUserservice(HttpServletRequest request) throws Exception {
		// Overload bound to getUserinfoservice.json; it reads the user from the session instead of
		// a parameter.
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".saveScShopde", "userSession is null");
			return null;
		}
		Integer userId = userSession.getUserId();
		if (StringUtils.isBlank(userId)) {
			this.logger.error(CODE + ".getUserinfoservice", "param is null");
			return null;
		}
		UmUserReDomainBean umUserReDomainBean = userServiceRepository.getUser(userId);
		if(null == umUserReDomainBean){
			// A missing user throws, while a missing session, user id or user-info record each
			// return a null body.
			throw new Exception("用户不存在");
		}
		// The user's userPcode serves as the user-info code, and the lookup is limited to the
		// user's own tenant.
		String userinfoCode = umUserReDomainBean.getUserPcode();
		String tenantCode = umUserReDomainBean.getTenantCode();
		UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(userinfoCode,tenantCode);
		if (null == umUserinfoReDomainBean) {
			this.logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
			return null;
		}
		try {
			// copyAllPropertys is applied to the two beans and the user bean is returned; any
			// exception from the copy gives a null body.
			BeanUtils.copyAllPropertys(umUserReDomainBean, umUserinfoReDomainBean);
			return umUserReDomainBean;
		} catch (Exception e) {
			this.logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
			return null;
		}
	}
	/**
	 * 更新用户
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	@RequestMapping(value = "updateUserservice.json", name = "更新用户")
	@ResponseBody
	public HtmlJsonReBean updateUserservice(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if (null == userserviceDomainBean) {
			this.logger.error(CODE + ".updateUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant comes from the request; userPcode is left as the client sent it, unlike
		// updateUserserviceByPcode.
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		return this.userServiceRepository.updateUser(userserviceDomainBean);
	}

	/**
	 * 删除用户
	 *
	 * @param userId
	 * @return
	 */
	@RequestMapping(value = "deleteUserservice.json", name = "删除用户")
	@ResponseBody
	public HtmlJsonReBean deleteUserservice(String userId) {
		if (StringUtils.isBlank(userId)) {
			this.logger.error(CODE + ".deleteUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same Integer.valueOf rule as getUserservice: a non-numeric id throws.
		return this.userServiceRepository.deleteUser(Integer.valueOf(userId));
	}

	/**
	 * 查询分页用户列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserservicePage.json", name = "查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserservicePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Adds the order and fuzzy flags the repository's paged user query reads.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.userServiceRepository.queryUserPage(param);
	}
	/**
	 * 查询当前用户操作员列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserAdminPage.json", name = "查询当前用户操作员列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserAdminPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The caller's merchant code is put in as userPcode, which limits the list to operators
		// under that merchant and replaces any userPcode the request carried.
		String userPcode = getMerchantCode(request);
		param.put("userPcode",userPcode);
		return this.userServiceRepository.queryUserPage(param);
	}
	/**
	 * 更新用户状态
	 * 
	 * @param userId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateUserserviceState.json", name = "更新用户状态")
	@ResponseBody
	public HtmlJsonReBean updateUserserviceState(String userId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(userId)) {
			this.logger.error(CODE + ".updateUserserviceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.userServiceRepository.updateUserState(Integer.valueOf(userId), dataState, oldDataState);
	}
	/**
	 * 新增用户
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	@RequestMapping(value = "saveUserserviceByPcode.json", name = "根据Pcode增加用户")
	@ResponseBody
	public HtmlJsonReBean  saveUserserviceByPcode(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if (null == userserviceDomainBean) {
			this.logger.error(CODE + ".saveUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		// Any client-sent userPcode is replaced by the caller's merchant code, so the new user
		// always belongs to the current merchant.
		userserviceDomainBean.setUserPcode(getMerchantCode(request));
		return this.userServiceRepository.saveUser(userserviceDomainBean);
	}
	/**
	 * 更新用户
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	@RequestMapping(value = "updateUserserviceByPcode.json", name = "根据Pcode更新用户")
	@ResponseBody
	public HtmlJsonReBean updateUserserviceByPcode(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if (null == userserviceDomainBean) {
			this.logger.error(CODE + ".updateUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		// Both the tenant and userPcode come from the request context, so an update cannot move a
		// user to another merchant through the submitted bean.
		userserviceDomainBean.setUserPcode(getMerchantCode(request));
		return this.userServiceRepository.updateUser(userserviceDomainBean);
	}
	/**
	 * 根据Pcode查询分页用户列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserservicePageByPcode.json", name = "根据Pcode查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserservicePageByPcode(HttpServletRequest request,String userinfoCode) {
		Map<String, Object> param = assemMapParam(request);
		// userinfoCode is a plain request parameter; it replaces any userPcode that assemMapParam
		// collected.
		param.put("userPcode", userinfoCode);
		param.put("order", true);
		param.put("fuzzy", true);
		return this.userServiceRepository.queryUserPage(param);
	}
	/**
	 * 根据登录Id查询用户信息
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getUserInfor.json", name = "根据登录id查询用户信息")
	@ResponseBody
	public UserInfo  getUserInfor(HttpServletRequest request) {
		// Returns whatever the base class resolves as the logged-in user for this request.
		return getUserInfo(request);
	}
	/**
	 * 修改密码
	 */
	@RequestMapping(value = "updateUserpsw.json", name = "修改密码")
	@ResponseBody
	public HtmlJsonReBean updateUserpsw(HttpServletRequest request){
		// Both passwords are read straight from request parameters.
		String oldPassword = request.getParameter("oldPassword");
		String newPassword = request.getParameter("newPassword");
		Integer userId = getUserInfo(request).getUserId();
		String userName = getUserInfo(request).getUserName();
		String tenantCode = getTenantCode(request);
		// The old password is checked against the session user's name and the request tenant. The
		// returned map's Boolean "flag" decides the branch, and its "message" becomes the error
		// text.
		Map<String, Object> map = userServiceRepository.queryUmuserCheck(userName, oldPassword, "", tenantCode, "1");
		if((Boolean) map.get("flag")){
			// The new password is written by user id only after the check passes.
			HtmlJsonReBean reBean = userServiceRepository.updateUserPwsswd(userId,newPassword);
			return reBean;
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, map.get("message").toString() );
		}
	}
	/**
	 * 管理员修改密码
	 */
	@RequestMapping(value = "updatePsw.json", name = "管理员修改密码")
	@ResponseBody
	public HtmlJsonReBean updatePsw(HttpServletRequest request){
		// No old-password check is made here; the userId and password parameters go straight to
		// updateUserPwsswd, and a missing or non-numeric userId makes Integer.valueOf throw
		// NumberFormatException.
		String userId = request.getParameter("userId");
		String password = request.getParameter("password");
		HtmlJsonReBean reBean = userServiceRepository.updateUserPwsswd(Integer.valueOf(userId),password);
		return reBean;
	}

}
