/*
 * Holds one API condition record: an id, its own code, an API configuration code, a tenant code
 * and a state. Each field is labelled through @ColumnName and read or written through plain
 * getters and setters.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * API条件Domain类
 */
public class RecChannelSendApiConfDomain extends BaseDomain implements Serializable {

	/**
	 * The fixed serialVersionUID lets Java serialization treat separately compiled copies of this
	 * class as compatible; change it only when the serialized form must break.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer channelsendApiconfId;

	/** 代码 */
	@ColumnName("代码")
	private String channelsendApiconfCode;

	/** API配置代码 */
	@ColumnName("API配置代码")
	private String channelsendApiCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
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

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * The state is a nullable Integer, so an unset value stays null rather than becoming zero.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
