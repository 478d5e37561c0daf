/*
 * Serves JSON menu data for the page shell under /web/mi/mindex. Each endpoint takes the tenant
 * and app codes from the request, asks AuthService for either the top-level menus or the children
 * of one parent, and returns the result. getMenu is the shared path: it sorts top menus by menu
 * order and fills in the code placeholders. index builds on getMenu, attaching sorted children to
 * each top menu and adding the user info.
 */
package com.altelio.laser.controller.mindex.controller;

import com.altelio.laser.controller.core.auth.AuthService;
import com.altelio.laser.controller.core.auth.MenuInfoBean;
import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.mindex.bean.IndexBean;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 权限公共类，供页面输出相应的页面权限
 */
@Controller
@RequestMapping("/web/mi/mindex")
public class MindexCon extends SpringmvcController {

	/**
	 * Sole source of menu lists; the private navQuery and makeMenu only forward to it.
	 */
	@Autowired
	private AuthService authService;

	protected String getContext() {
		return "mindex";
	}

	/**
	 * 顶部导航菜单
	 * 
	 * @param request
	 * @return 排序后的顶部菜单
	 */
	@RequestMapping("getTopMenuList.json")
	@ResponseBody
	public List<MenuInfoBean> getTopMenuList(HttpServletRequest request) {
		return getMenu(request);
	}

	/**
	 * Queries the top menus, sorts them in place in ascending menu order, then substitutes the
	 * codes in each action and script path; a null or empty list is returned as it came.
	 */
	private List<MenuInfoBean> getMenu(HttpServletRequest request) {
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		List<MenuInfoBean> menuList = navQuery(proappCode, tenantCode);
		if (null != menuList && !menuList.isEmpty()) {
			order(menuList);
			// 注意，约定通配符，${tenantCode}代表租户代码 ${proappCode}代表应用代码
			for (MenuInfoBean menuInfoBean : menuList) {
				// Each placeholder is replaced everywhere it occurs, e.g. action
				// "/app/${proappCode}/list" with proappCode "crm" becomes "/app/crm/list"; blank
				// actions are left untouched.
				if (StringUtils.isNotBlank(menuInfoBean.getMenuAction())) {
					menuInfoBean.setMenuAction(menuInfoBean.getMenuAction().replace("${tenantCode}", tenantCode));
					menuInfoBean.setMenuAction(menuInfoBean.getMenuAction().replace("${proappCode}", proappCode));
				}
				// The script path gets the same two substitutions as the action.
				if (StringUtils.isNotBlank(menuInfoBean.getMenuJspath())) {
					menuInfoBean.setMenuJspath(menuInfoBean.getMenuJspath().replace("${tenantCode}", tenantCode));
					menuInfoBean.setMenuJspath(menuInfoBean.getMenuJspath().replace("${proappCode}", proappCode));
				}
			}
		}
		return menuList;
	}

	/**
	 * 封装页面默认数据，返回顶部菜单及其下属菜单和用户信息
	 * 
	 * @param request
	 * @return 页面初始化数据
	 */
	@RequestMapping("index.json")
	@ResponseBody
	public IndexBean index(HttpServletRequest request) {
		// These codes key the child queries below; getMenu reads them from the request again on
		// its own.
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		IndexBean indexBean = new IndexBean();
		List<MenuInfoBean> menuList = getMenu(request);
		indexBean.setTopMenuList(menuList);
		if (null != menuList && !menuList.isEmpty()) {
			List<MenuInfoBean> childList = null;
			for (MenuInfoBean menuBean : menuList) {
				// One makeMenu query per top menu; children are sorted but, unlike top menus, get
				// no placeholder substitution.
				childList = makeMenu(menuBean.getProappMenuCode(), proappCode, tenantCode);
				// 排序
				if (null != childList && !childList.isEmpty()) {
					order(childList);
				}
				// Set even when null or empty, so each top menu carries its query result as is.
				menuBean.setChildren(childList);
			}
		}
		UserInfo userInfo = getUserInfo(request);
		indexBean.setUserInfo(userInfo);
		return indexBean;
	}

	// 按菜单顺序升序排序
	private void order(List<MenuInfoBean> menuList) {
		// Collections.sort is stable, so menus with equal order keep the sequence the query
		// returned; Integer.compare avoids the overflow that subtracting extreme values could
		// cause.
		Collections.sort(menuList, new Comparator<MenuInfoBean>() {
			@Override
			public int compare(MenuInfoBean menuInfoBean1, MenuInfoBean menuInfoBean2) {
				int order1 = menuInfoBean1.getProappMenuOrder();
				int order2 = menuInfoBean2.getProappMenuOrder();
				return Integer.compare(order1, order2);
			}
		});
	}

	/**
	 * 顶部菜单列表
	 * 
	 * @param request
	 * @return 未排序的顶部菜单
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public List<MenuInfoBean> listQuery(HttpServletRequest request) {
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		// Unlike getTopMenuList, this returns the raw query result: unsorted, with ${tenantCode}
		// and ${proappCode} still in place.
		return navQuery(proappCode, tenantCode);
	}

	/**
	 * 下属菜单
	 * 
	 * @param request
	 * @param menuParentCode
	 *            顶部菜单代码
	 * @return 下属菜单
	 */
	@RequestMapping("menuQuery.json")
	@ResponseBody
	public List<MenuInfoBean> menuQuery(HttpServletRequest request, String menuParentCode) {
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		// Children come back unsorted and without placeholder substitution; menuParentCode is
		// passed through as given, null included.
		return makeMenu(menuParentCode, proappCode, tenantCode);
	}

	private List<MenuInfoBean> navQuery(String proappCode, String tenantCode) {
		return authService.navQuery(proappCode, tenantCode);
	}

	private List<MenuInfoBean> makeMenu(String menuParentCode, String proappCode, String tenantCode) {
		return authService.makeMenu(menuParentCode, proappCode, tenantCode);
	}

	/**
	 * 默认访问方法，返回空结果
	 * 
	 * @param request
	 * @return 空结果
	 */
	@RequestMapping(value = "defaultAccess.json", name = "默认访问")
	@ResponseBody
	public HtmlJsonReBean defaultAccess(HttpServletRequest request) {
		// A fresh bean with whatever defaults its constructor sets; nothing from the request is
		// read.
		return new HtmlJsonReBean();
	}

}
