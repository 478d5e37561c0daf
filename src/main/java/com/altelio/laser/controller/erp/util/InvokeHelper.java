/*
 * Logs in through a new K3CloudApiClient built on every call, its server URL fetched via
 * PropertiesUtil under the key "X-KDApi-ServerUrl".
 */
package com.altelio.laser.controller.erp.util;

import com.altelio.laser.controller.erp.jindeewebapi.K3CloudApiClient;

/**
 * 金蝶K3Cloud WebAPI登录，服务器地址取自kdwebapi.properties
 */
public class InvokeHelper {

	/**
	 * 登录，返回是否成功
	 */
	public static boolean Login(String dbId, String user, String pwd, int lang) throws Exception {
		K3CloudApiClient client = new K3CloudApiClient(PropertiesUtil.getEnvironmentMode("X-KDApi-ServerUrl"));
		return client.login(dbId, user, pwd, lang);
	}
}
