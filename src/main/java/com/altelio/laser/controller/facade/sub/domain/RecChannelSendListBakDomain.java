/*
 * Holds one row of the second channel push detail records as a flat bean with an integer id, a
 * string code, the tenant code and an integer state, each with a plain getter and setter.
 * RecChannelSendListBakReDomain extends it with dates and a memo.
 * RecChannelSendListBakServiceRepository takes this base type for save and update.
 */
package com.altelio.laser.controller.facade.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道信息推送流水明细2 Domain类
 */
public class RecChannelSendListBakDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L, so serialized copies made before a field is added still deserialize, with the
	 * new field left null.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer channelsendlistbakId;

	/** 代码 */
	@ColumnName("代码")
	private String channelsendlistbakCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getChannelsendlistbakId() {
		return channelsendlistbakId;
	}

	public void setChannelsendlistbakId(Integer channelsendlistbakId) {
		this.channelsendlistbakId = channelsendlistbakId;
	}

	public String getChannelsendlistbakCode() {
		return channelsendlistbakCode;
	}

	public void setChannelsendlistbakCode(String channelsendlistbakCode) {
		this.channelsendlistbakCode = channelsendlistbakCode;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
