/*
 * Extends the template with a name and a short name, as well as creation and modification times, a
 * memo and a data state. The other ReDomain types here add only the audit fields, memo and state.
 * Only the read side therefore carries the name: getQuesttemp, getQuesttempByCode and
 * queryQuesttempPage. The QtQuesttempDomain sent on save and update has no name field.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 模板ReDomain类
 */
public class QtQuesttempReDomain extends QtQuesttempDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 模板名称 */
	@ColumnName("模板名称")
	private String questtempName;

	/** 模板简称 */
	@ColumnName("模板简称")
	private String questtempShort;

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

	public String getQuesttempName() {
		return questtempName;
	}

	/**
	 * Plain assignment; no length or blank check is made here.
	 */
	public void setQuesttempName(String questtempName) {
		this.questtempName = questtempName;
	}

	public String getQuesttempShort() {
		return questtempShort;
	}

	public void setQuesttempShort(String questtempShort) {
		this.questtempShort = questtempShort;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
