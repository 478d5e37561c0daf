/*
 * Extends the recruitment bean with two counts, dates and a memo, plus three child lists of
 * enrollments, attachments and other-info rows. RecRecruitServiceRepository accepts it for save
 * and returns it from get and page queries, so the nested lists travel inside one object.
 */
package com.altelio.laser.controller.facade.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 招募ReDomain类
 */
public class RecRecruitReDomain extends RecRecruitDomain implements Serializable {

	/**
	 * Held at 1L, so serialized copies still load after fields are added, with the new fields
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/** 报名数量 */
	@ColumnName("报名数量")
	private Integer recruitEnrollCount;

	/** 审核通过数量 */
	@ColumnName("审核通过数量")
	private Integer recruitEnrollQstate;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;

	/** 报名列表 */
	private List<RecRecruitEnrollDomain> recRecruitEnrollList;

	/** 招募附件列表 */
	private List<RecRecruitFileDomain> recRecruitFileDomainList;

	/** 招募其他信息列表 */
	private List<RecRecruitOtherDomain> recRecruitOtherDomainList;

	/**
	 * Boxed Integer, so a count that was never filled reads as null, not 0.
	 */
	public Integer getRecruitEnrollCount() {
		return recruitEnrollCount;
	}

	public void setRecruitEnrollCount(Integer recruitEnrollCount) {
		this.recruitEnrollCount = recruitEnrollCount;
	}

	/**
	 * Here the property holds a count of approved enrollments, unlike the per-enrollment state of
	 * the same name in RecRecruitEnrollDomain.
	 */
	public Integer getRecruitEnrollQstate() {
		return recruitEnrollQstate;
	}

	public void setRecruitEnrollQstate(Integer recruitEnrollQstate) {
		this.recruitEnrollQstate = recruitEnrollQstate;
	}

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
	 * Returns the stored list itself, so edits made through it change this bean's contents.
	 */
	public List<RecRecruitEnrollDomain> getRecRecruitEnrollList() {
		return recRecruitEnrollList;
	}

	/**
	 * Stores the caller's list reference without copying it. A null list stays null.
	 */
	public void setRecRecruitEnrollList(List<RecRecruitEnrollDomain> recRecruitEnrollList) {
		this.recRecruitEnrollList = recRecruitEnrollList;
	}

	public List<RecRecruitFileDomain> getRecRecruitFileDomainList() {
		return recRecruitFileDomainList;
	}

	/**
	 * Keeps the reference as passed, the same as the other list setters.
	 */
	public void setRecRecruitFileDomainList(List<RecRecruitFileDomain> recRecruitFileDomainList) {
		this.recRecruitFileDomainList = recRecruitFileDomainList;
	}

	public List<RecRecruitOtherDomain> getRecRecruitOtherDomainList() {
		return recRecruitOtherDomainList;
	}

	public void setRecRecruitOtherDomainList(List<RecRecruitOtherDomain> recRecruitOtherDomainList) {
		this.recRecruitOtherDomainList = recRecruitOtherDomainList;
	}
}
