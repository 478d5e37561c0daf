/*
 * Holds the data sent to the page on start: top menus and user info, plus an extra menu list, a
 * flag and a map. It is a plain mutable holder whose getters return the stored references, not
 * copies.
 */
package com.altelio.laser.controller.mindex.bean;

import com.altelio.laser.controller.core.auth.MenuInfoBean;
import com.altelio.laser.controller.core.auth.UserInfo;

import java.util.List;
import java.util.Map;

public class IndexBean {
	/**
	 * In MindexCon.index this is the sorted top menu list, each entry carrying its own children.
	 */
	private List<MenuInfoBean> topMenuList;
	/**
	 * MindexCon.index puts child menus on each top menu rather than here, so this stays null in
	 * that response.
	 */
	private List<MenuInfoBean> childMenuList;
	private UserInfo userInfo;
	/**
	 * False until setFlag is called.
	 */
	private boolean flag;
	private Map<String, Object> dataMap;

	public List<MenuInfoBean> getTopMenuList() {
		return topMenuList;
	}

	public void setTopMenuList(List<MenuInfoBean> topMenuList) {
		this.topMenuList = topMenuList;
	}

	public List<MenuInfoBean> getChildMenuList() {
		return childMenuList;
	}

	public void setChildMenuList(List<MenuInfoBean> childMenuList) {
		this.childMenuList = childMenuList;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public Map<String, Object> getDataMap() {
		return dataMap;
	}

	public void setDataMap(Map<String, Object> dataMap) {
		this.dataMap = dataMap;
	}
}
