/*
 * Carries one template: its id, code, tenant code and the list of entries that make it up, each a
 * QtQuesttempListDomain. It is the argument to template saves and updates in
 * QtQuesttempServiceRepository; the accessors only read or write fields.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 模板
 */
public class QtQuesttempDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer questtempId;

	/** 代码 */
	@ColumnName("代码")
	private String questtempCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 模板列表 */
	@ColumnName("模板列表")
	private List<QtQuesttempListDomain> questtempList;

	public Integer getQuesttempId() {
		return questtempId;
	}

	public void setQuesttempId(Integer questtempId) {
		this.questtempId = questtempId;
	}

	public String getQuesttempCode() {
		return questtempCode;
	}

	public void setQuesttempCode(String questtempCode) {
		this.questtempCode = questtempCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<QtQuesttempListDomain> getQuesttempList() {
		return questtempList;
	}

	/**
	 * Keeps the given list reference; a null list is stored as null, and no empty list is put in
	 * its place.
	 */
	public void setQuesttempList(List<QtQuesttempListDomain> questtempList) {
		this.questtempList = questtempList;
	}
}
