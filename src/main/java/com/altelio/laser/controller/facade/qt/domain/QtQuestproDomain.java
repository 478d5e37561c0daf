/*
 * Carries one tag definition between the controller and a remote service: an id, a code, a tenant
 * code and its list of options. Fields carry ColumnName labels, the class extends BaseDomain and
 * is Serializable, and each accessor just reads or writes one field.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 标签定义
 */
public class QtQuestproDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned at 1 so that copies serialized earlier can still be read; changing it breaks their
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer questproId;

	/** 代码 */
	@ColumnName("代码")
	private String questproCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 标签选项列表 */
	@ColumnName("标签选项列表")
	private List<QtQuestproOptionDomain> questproOptionList;

	public Integer getQuestproId() {
		return questproId;
	}

	public void setQuestproId(Integer questproId) {
		this.questproId = questproId;
	}

	public String getQuestproCode() {
		return questproCode;
	}

	public void setQuestproCode(String questproCode) {
		this.questproCode = questproCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<QtQuestproOptionDomain> getQuestproOptionList() {
		return questproOptionList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show up here.
	 */
	public void setQuestproOptionList(List<QtQuestproOptionDomain> questproOptionList) {
		this.questproOptionList = questproOptionList;
	}
}
