/*
 * Wraps one K3CloudApi SDK object per client and forwards login, bill query, audit, push, view and
 * custom-operation calls to it with their arguments unchanged. Results come back exactly as the
 * SDK returns them, and the exceptions it throws pass straight to the caller.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

import com.kingdee.bos.webapi.sdk.K3CloudApi;

import java.util.List;

/**
 * 金蝶K3Cloud WebAPI客户端：登录、单据查询、审核、下推、查看、自定义操作，经K3Cloud SDK送往服务器
 */
public class K3CloudApiClient {

	/**
	 * 服务器地址（K3Cloud SDK连接的服务器）
	 */
	private final String serverUrl;

	/**
	 * Built with the no-argument constructor as each client is created, so separate clients never
	 * share an SDK object.
	 */
	private final K3CloudApi api = new K3CloudApi();

	public K3CloudApiClient(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	/**
	 * 登录
	 */
	public Boolean login(String dbId, String userName, String password, int lcid) {
		return api.login(dbId, userName, password, lcid);
	}

	/**
	 * 单据查询，每行为FieldKeys各字段的值
	 */
	public List<List<Object>> executeBillQuery(String data) throws Exception {
		return api.executeBillQuery(data);
	}

	/**
	 * 审核
	 */
	public String audit(String formId, String data) throws Exception {
		return api.audit(formId, data);
	}

	/**
	 * 下推
	 */
	public String push(String formId, String data) throws Exception {
		return api.push(formId, data);
	}

	/**
	 * 查看
	 */
	public String view(String formId, String data) throws Exception {
		return api.view(formId, data);
	}

	/**
	 * 自定义操作
	 */
	public String excuteOperation(String formId, String opNumber, String data) throws Exception {
		return api.excuteOperation(formId, opNumber, data);
	}
}
