/*
 * A mutable, Serializable BaseDomain bean carrying an mnsconfig id, code and tenant code, each
 * behind a plain getter and setter. MnsconfigServiceRepository serializes it to JSON for its save
 * and update requests. No field is validated or defaulted.
 */
package com.altelio.laser.controller.facade.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 消息配置管理
 */
public class MnsMnsconfigDomainBean extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so compatible additions do not invalidate earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mnsconfigId;

	/** 代码 */
	@ColumnName("代码")
	private String mnsconfigCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMnsconfigId() {
		return mnsconfigId;
	}

	/**
	 * Accepts any Integer, null included, with no check.
	 */
	public void setMnsconfigId(Integer mnsconfigId) {
		this.mnsconfigId = mnsconfigId;
	}

	public String getMnsconfigCode() {
		return mnsconfigCode;
	}

	public void setMnsconfigCode(String mnsconfigCode) {
		this.mnsconfigCode = mnsconfigCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
