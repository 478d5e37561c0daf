/*
 * Holds one API configuration record with an id, code, tenant code and state. Each field is
 * labelled through @ColumnName and accessed through plain getters and setters;
 * RecChannelSendApiReDomain extends it.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * API配置Domain类
 */
public class RecChannelSendApiDomain extends BaseDomain implements Serializable {

	/**
	 * Same fixed serialVersionUID as the other domain classes; Java serialization compares it when
	 * reading stored instances.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer channelsendApiId;

	/** 代码 */
	@ColumnName("代码")
	private String channelsendApiCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The state is a nullable Integer, so an unset value stays null rather than becoming zero.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
