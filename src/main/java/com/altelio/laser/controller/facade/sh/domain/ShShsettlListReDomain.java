/*
 * Adds creation and modification dates, a memo and a state value to the id, code, tenant and
 * store-code fields inherited from ShShsettlOplistDomain. Each field has a plain getter and
 * setter.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 分销结算列表
 */
public class ShShsettlListReDomain extends ShShsettlOplistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * The stored Date is the caller's own mutable instance, so changing that object later changes
	 * the value this getter returns.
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

	/**
	 * dataState is a boxed Integer that is null until set; check it before unboxing.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
