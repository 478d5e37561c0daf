/*
 * Carries the buyer home page data: the logged-in user's UserInfo and a map of named counts, with
 * the counts held as strings.
 */
package com.altelio.laser.controller.bindex.bean;

import com.altelio.laser.controller.core.auth.UserInfo;

import java.util.Map;

/**
 * 买家首页信息：当前用户及各项统计数（商品收藏、店铺收藏、足迹）
 */
public class BIndexBean {

	private UserInfo userInfo;

	private Map<String, String> infoMap;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public Map<String, String> getInfoMap() {
		return infoMap;
	}

	public void setInfoMap(Map<String, String> infoMap) {
		this.infoMap = infoMap;
	}

}
