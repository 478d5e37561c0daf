/*
 * Extends the user information bean with lakState, a creation time, a modification time and a
 * memo, each stored and returned exactly as given with no checks.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 简历表ReDomain类
 */
public class UmUserInfoReDomain extends UmUserInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 是否黑名单 */
	@ColumnName("是否黑名单")
	private String lakState;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;

	/**
	 * lakState is a String rather than a Boolean, so compare it as text and expect null when
	 * unset.
	 */
	public String getLakState() {
		return lakState;
	}

	public void setLakState(String lakState) {
		this.lakState = lakState;
	}

	/**
	 * Returns the stored Date reference, so mutating it changes this record's value.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
