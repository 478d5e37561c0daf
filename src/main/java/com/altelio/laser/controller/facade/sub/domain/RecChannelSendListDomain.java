/*
 * Holds one channel push detail row as a flat bean with id, code, tenant code and state. It
 * matches RecChannelSendListBakDomain field for field and differs only in the id and code property
 * names, which the two repositories send under different parameter keys.
 */
package com.altelio.laser.controller.facade.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道信息推送流水明细Domain类
 */
public class RecChannelSendListDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L like the sibling beans, so serialized copies outlive added fields, which come
	 * back null.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer channelsendlistId;

	/** 代码 */
	@ColumnName("代码")
	private String channelsendlistCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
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
