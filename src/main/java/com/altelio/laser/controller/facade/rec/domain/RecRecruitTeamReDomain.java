/*
 * Extends the team bean with a creation time, a modification time, a memo and a list of personnel
 * as RecRecruitPersonnelReDomain. This list is a separate field from the inherited
 * RecRecruitPersonnelDomain list, and setting one leaves the other untouched.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 班组ReDomain类
 */
public class RecRecruitTeamReDomain extends RecRecruitTeamDomain implements Serializable {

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

	/** 班组人员列表 */
	private List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList;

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
	 * Returns the stored list or null; it is separate from getRecRecruitPersonnelDomainList, so
	 * reading here does not see entries set there.
	 */
	public List<RecRecruitPersonnelReDomain> getRecRecruitPersonnelReDomainList() {
		return recRecruitPersonnelReDomainList;
	}

	/**
	 * Stores the caller's list by reference without copying it.
	 */
	public void setRecRecruitPersonnelReDomainList(List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList) {
		this.recRecruitPersonnelReDomainList = recRecruitPersonnelReDomainList;
	}
}
