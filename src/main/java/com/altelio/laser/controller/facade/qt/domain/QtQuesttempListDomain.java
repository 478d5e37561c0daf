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

}
