/*
 * Serves JSON endpoints under /web/up/role that handle role records through RoleServiceRepository,
 * and uses UserServiceRepository to check whether users still reference a role before it is
 * deleted. Saving stamps the application code from the request and refuses a role whose name
 * already exists for the same application code and tenant code. Deleting first loads the role
 * through this class's own getRole handler to obtain its roleCode, then queries users by that code
 * and the request's tenant; any user row found blocks the deletion. Paged queries switch on the
 * order and fuzzy flags, and handlers that take an id reject blank ids.
 */
package com.altelio.laser.controller.userpermission.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.up.domain.UpRoleDomainBean;
import com.altelio.laser.controller.facade.up.domain.UpRoleReDomainBean;
import com.altelio.laser.controller.facade.up.repository.RoleServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/up/role",name = "产品角色管理")
public class RoleCon extends SpringmvcController{
    /**
     * Logging prefix; each handler appends its method name.
     */
    private static String CODE = "up.role.con";

    @Autowired
    private RoleServiceRepository roleServiceRepository;

    /**
     * Only deleteRole uses this, to look up the users that hold a role.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        return "role";
    }


    /**
     * 增加产品角色管理
     * @param request
     * @param upRoleDomainBean
     * @return
     */
    @RequestMapping(value = "saveRole.json",name = "增加产品角色管理")
    @ResponseBody
    public HtmlJsonReBean saveRole(HttpServletRequest request,UpRoleDomainBean upRoleDomainBean) {
        if (null == upRoleDomainBean) {
            logger.error(CODE+".saveRole", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The application code has to be set first, because the next lines read it back as part of
        // the duplicate-name key.
        upRoleDomainBean.setAppmanageIcode(getProappCode(request));
        String roleName = upRoleDomainBean.getRoleName();
        String appmanageIcode = upRoleDomainBean.getAppmanageIcode();
        String tenantCode = upRoleDomainBean.getTenantCode();
        // The duplicate key is the triple roleName, appmanageIcode and tenantCode. Here tenantCode
        // comes from the bound bean, not from the request, and null values are still put into the
        // map.
        Map<String,Object> param = new HashMap();
        param.put("roleName", roleName);
        param.put("appmanageIcode", appmanageIcode);
        param.put("tenantCode", tenantCode);
        SupQueryResult<UpRoleReDomainBean> upRoleReDomainBeanSupQueryResult = roleServiceRepository.queryUpRoleList(param);
        // Any matching row, for example an existing role with the same name under the same
        // application and tenant, returns an error bean with the message 角色名重复, and nothing is
        // saved.
        if(!upRoleReDomainBeanSupQueryResult.getList().isEmpty()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"角色名重复");
        }
        return roleServiceRepository.saveRole(upRoleDomainBean);
    }

    /**
     * 获取产品角色管理信息
     * @param roleId
     * @return
     */
    @RequestMapping(value = "getRole.json",name = "获取产品角色管理信息")
    @ResponseBody
    public UpRoleReDomainBean getRole(String roleId) {
        // A blank id returns null. deleteRole also calls this method directly, but it checks for
        // blank ids itself before doing so.
        if (StringUtils.isBlank(roleId)) {
            logger.error(CODE+".getRole", "param is null");
        return null;
    }
        return roleServiceRepository.getRole(Integer.valueOf(roleId));
    }
    
    /**
     * 更新产品角色管理
     * @param upRoleDomainBean
     * @return
     */
	@RequestMapping(value = "updateRole.json",name = "更新产品角色管理")
	@ResponseBody
    public HtmlJsonReBean updateRole(UpRoleDomainBean upRoleDomainBean) {
        // Updates skip both the duplicate-name check and the application-code stamping that
        // saveRole performs.
        if (null == upRoleDomainBean) {
            logger.error(CODE+".updateRole", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return roleServiceRepository.updateRole(upRoleDomainBean);
    }

    /**
     * 删除产品角色
     * @param request
     * @param roleId
     * @return
     */
    @RequestMapping(value = "deleteRole.json",name = "删除产品角色管理")
    @ResponseBody
    public HtmlJsonReBean deleteRole(HttpServletRequest request, String roleId){
		if (StringUtils.isBlank(roleId)) {
			logger.error(CODE+".deleteRole", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 根据角色判断，看是否有用户关联，有则不可删除
        UpRoleReDomainBean upRoleReDomainBean = getRole(roleId);
        // A null role from getRole stops the request with an error instead of a delete.
        if(null == upRoleReDomainBean){
            logger.error(CODE+".deleteRole", "角色为空，无法删除");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"角色为空，无法删除");
        }
        // The user lookup is keyed by this roleCode together with the tenant returned by
        // getTenantCode(request).
        String roleCode = upRoleReDomainBean.getRoleCode();
        Map<String,Object> param = new HashMap();
        param.put("roleCode",roleCode);
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userServiceRepository.queryUserPage(param);
        // Deletion is allowed when the rows list is null or empty. One or more users returns an
        // error, and the role is not deleted.
        if(null != umUserReDomainBeanSupQueryResult.getRows() && umUserReDomainBeanSupQueryResult.getRows().size() > 0 ){
            logger.error(CODE+".deleteRole", "角色已被关联，无法删除");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"角色已被关联，无法删除");
        }
		// The id goes through Integer.valueOf here and again inside getRole; a non-numeric id
		// already throws in getRole, before this line is reached.
		return roleServiceRepository.deleteRole(Integer.valueOf(roleId));
	}
    
	/**
	  * 查询产品角色管理分页列表
	 * @param request
	 * @return
	 */
    @RequestMapping(value = "queryRolePage.json",name = "查询产品角色管理分页列表")
    @ResponseBody
    public SupQueryResult<UpRoleReDomainBean> queryRolePage(HttpServletRequest request){

        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return roleServiceRepository.queryUpRoleList(param);
    }

    /**
     * 更新产品角色管理状态
     * @param roleId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRoleState.json",name = "更新产品角色管理状态")
    @ResponseBody
	public HtmlJsonReBean updateRoleState(String roleId, Integer dataState, Integer oldDataState) {
		// Only roleId is validated; the two state values pass through and may be null.
		if (StringUtils.isBlank(roleId)) {
			logger.error(CODE+".updateRoleState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return roleServiceRepository.updateRoleState(Integer.valueOf(roleId), dataState, oldDataState);
	}

	/***
     * 根据租户查询产品角色列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRoleByTenantCode.json",name = "根据租户查询产品角色列表")
    @ResponseBody
    public SupQueryResult<UpRoleReDomainBean> queryRoleByTenantCode(HttpServletRequest request){
        // Uses the inherited assemMapParam instead of the raw parameter map, then applies the same
        // flags and the same query as queryRolePage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return roleServiceRepository.queryUpRoleList(param);
    }

}
