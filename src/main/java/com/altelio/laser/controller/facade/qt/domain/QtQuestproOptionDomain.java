/*
 * Carries one tag definition option: its id, its own code, a tenant code and the code of the tag
 * definition it belongs to. It links to its parent only through questproCode, a plain string, so
 * nothing here checks that the code names an existing definition.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 标签定义选项
 */
public class QtQuestproOptionDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version pinned at 1; changing it stops older serialized copies from loading.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer questproOptionId;

	/** 代码 */
	@ColumnName("代码")
	private String questproOptionCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 标签代码 */
	@ColumnName("标签代码")
	private String questproCode;

	public Integer getQuestproOptionId() {
		return questproOptionId;
	}

	public void setQuestproOptionId(Integer questproOptionId) {
		this.questproOptionId = questproOptionId;
	}

	public String getQuestproOptionCode() {
		return questproOptionCode;
	}

	public void setQuestproOptionCode(String questproOptionCode) {
		this.questproOptionCode = questproOptionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getQuestproCode() {
		return questproCode;
	}

	public void setQuestproCode(String questproCode) {
		this.questproCode = questproCode;
	}
}
