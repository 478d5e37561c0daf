/*
 * Holds one backup row of the user information push log, with an id, code, tenant code and state.
 * Each field is labelled via @ColumnName and accessed through plain getters and setters.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户信息推送流水_BAK Domain类
 */
public class RecChannelSendBakDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialVersionUID, compared by Java serialization when stored instances are read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer channelsendBakId;

	/** 代码 */
	@ColumnName("代码")
	private String channelsendBakCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
	}

	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}

	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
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
	 * The state is a nullable Integer, so an unset value stays null rather than zero.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
