/*
 * A mutable holder for an mnschannel record's id, code and tenant code. It extends BaseDomain and
 * implements Serializable, and MnschannelServiceRepository sends it as JSON on save and update.
 * Each field has an unchecked getter and setter, so null is accepted anywhere.
 */
package com.altelio.laser.controller.facade.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 消息通道管理
 */
public class MnsMnschannelDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed version id for Java serialization, kept unchanged across compatible edits.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mnschannelId;

	/** 代码 */
	@ColumnName("代码")
	private String mnschannelCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMnschannelId() {
		return mnschannelId;
	}

	/**
	 * Stores whatever Integer is given, null included.
	 */
	public void setMnschannelId(Integer mnschannelId) {
		this.mnschannelId = mnschannelId;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
