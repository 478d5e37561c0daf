/*
 * Describes one supplier sort entry, extending RecSupplierSortDomain with a creation time, a
 * modification time, a memo, a state and a list of child entries of this same type. Because the
 * child list holds RecSupplierSortReDomain objects, entries can nest to any depth. A null child
 * list means none was set.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 供应商分类ReDomain类
 */
public class RecSupplierSortReDomain extends RecSupplierSortDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized entries, including their nested children, stay compatible.
	 */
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

	/** 子分类列表 */
	private List<RecSupplierSortReDomain> recSupplierSortReDomainList;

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
	 * State is a boxed Integer, so null means unset.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored child list or null; code that walks the tree must handle null at the
	 * leaves.
	 */
	public List<RecSupplierSortReDomain> getRecSupplierSortReDomainList() {
		return recSupplierSortReDomainList;
	}

	/**
	 * Stores the caller's list by reference, so a list containing this same object would make a
	 * recursive walk loop forever.
	 */
	public void setRecSupplierSortReDomainList(List<RecSupplierSortReDomain> recSupplierSortReDomainList) {
		this.recSupplierSortReDomainList = recSupplierSortReDomainList;
	}
}
