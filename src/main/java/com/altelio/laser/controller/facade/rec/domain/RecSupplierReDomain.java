/*
 * Extends RecSupplierDomain with a creation time, a modification time, a memo and three lists:
 * supplier labels, sort entries and user information records. None of the lists carries a
 * ColumnName label, and each stays null until its setter is called. The getters return the stored
 * lists themselves, so callers share and can mutate them.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 供应商档案ReDomain类
 */
public class RecSupplierReDomain extends RecSupplierDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized suppliers, with their nested lists, stay compatible after
	 * compatible changes.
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

	/** 供应商标签列表 */
	private List<RecSupplierLableReDomain> recSupplierLableReDomainList;

	/** 子分类列表 */
	private List<RecSupplierSortReDomain> recSupplierSortReDomainList;

	/** 供应商信息列表 */
	private List<UmUserInfoReDomain> umUserInfoReDomainList;

	/**
	 * Returns the stored Date reference, not a copy.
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
	 * Returns the stored label list or null; adding to it changes this supplier's labels.
	 */
	public List<RecSupplierLableReDomain> getRecSupplierLableReDomainList() {
		return recSupplierLableReDomainList;
	}

	public void setRecSupplierLableReDomainList(List<RecSupplierLableReDomain> recSupplierLableReDomainList) {
		this.recSupplierLableReDomainList = recSupplierLableReDomainList;
	}

	/**
	 * Each entry is a RecSupplierSortReDomain, which can hold its own child list, so the result
	 * may be a tree.
	 */
	public List<RecSupplierSortReDomain> getRecSupplierSortReDomainList() {
		return recSupplierSortReDomainList;
	}

	public void setRecSupplierSortReDomainList(List<RecSupplierSortReDomain> recSupplierSortReDomainList) {
		this.recSupplierSortReDomainList = recSupplierSortReDomainList;
	}

	/**
	 * Entries are UmUserInfoReDomain beans; the list is returned as stored, or null if never set.
	 */
	public List<UmUserInfoReDomain> getUmUserInfoReDomainList() {
		return umUserInfoReDomainList;
	}

	public void setUmUserInfoReDomainList(List<UmUserInfoReDomain> umUserInfoReDomainList) {
		this.umUserInfoReDomainList = umUserInfoReDomainList;
	}
}
