/*
 * Carries one template entry, which ties a template to a tag definition. It names the template by
 * questtempCode and names the tag both by questproCode and by an embedded QtQuestproDomain. These
 * are independent fields, so setting one never updates the other, and the two tag references can
 * disagree.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 模板列表
 */
public class QtQuesttempListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer questtempListId;

	/** 代码 */
	@ColumnName("代码")
	private String questtempListCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 标签定义 */
	@ColumnName("标签定义")
	private QtQuestproDomain qtQuestpro;

	/** 标签代码 */
	@ColumnName("标签代码")
	private String questproCode;

	/** 模板代码 */
	@ColumnName("模板代码")
	private String questtempCode;

	public Integer getQuesttempListId() {
		return questtempListId;
	}

	public void setQuesttempListId(Integer questtempListId) {
		this.questtempListId = questtempListId;
	}

	public String getQuesttempListCode() {
		return questtempListCode;
	}

	public void setQuesttempListCode(String questtempListCode) {
		this.questtempListCode = questtempListCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public QtQuestproDomain getQtQuestpro() {
		return qtQuestpro;
	}

	/**
	 * Stores the object as given; its code is not copied into questproCode.
	 */
	public void setQtQuestpro(QtQuestproDomain qtQuestpro) {
		this.qtQuestpro = qtQuestpro;
	}

	public String getQuestproCode() {
		return questproCode;
	}

	/**
	 * Setting the tag code leaves the embedded qtQuestpro object as it was.
	 */
	public void setQuestproCode(String questproCode) {
		this.questproCode = questproCode;
	}

	public String getQuesttempCode() {
		return questtempCode;
	}

	public void setQuesttempCode(String questtempCode) {
		this.questtempCode = questtempCode;
	}
}
