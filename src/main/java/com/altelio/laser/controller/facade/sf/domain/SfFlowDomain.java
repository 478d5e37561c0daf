/*
 * Holds the identifying fields of a flow record: an integer id, a string code and a tenant code,
 * each labelled with ColumnName. FlowServiceRepository sends it whole on save and update.
 */
package com.altelio.laser.controller.facade.sf.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 服务编排
 */
public class SfFlowDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer flowId;

	/** 代码 */
	@ColumnName("代码")
	private String flowCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getFlowId() {
		return flowId;
	}

	/**
	 * Integer rather than int, so the id stays null until set; getFlow, updateFlowState and
	 * deleteFlow take the same type.
	 */
	public void setFlowId(Integer flowId) {
		this.flowId = flowId;
	}

	public String getFlowCode() {
		return flowCode;
	}

	public void setFlowCode(String flowCode) {
		this.flowCode = flowCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
