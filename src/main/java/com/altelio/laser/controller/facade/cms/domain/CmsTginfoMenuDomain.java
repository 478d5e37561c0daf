/*
 * Holds one menu entry as a mutable bean extending BaseDomain, with a plain getter and setter per
 * field and no logic between them. tginfoMenuPcode is labelled as the parent code and tginfoCode
 * as the site code. The class neither resolves nor checks either link, so keeping them consistent
 * is up to callers.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsTginfoMenuDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed serial version id; changing it breaks deserialization of instances serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = 6927656709698769383L;
	
	/**
	 * This is the only field with no ColumnName label; it is boxed, so it is null until set.
	 */
	private Integer tginfoMenuId;
	@ColumnName("代码")
	private String tginfoMenuCode;
	@ColumnName("父代码")
	private String tginfoMenuPcode;
	@ColumnName("站点代码")
	private String tginfoCode;
	/**
	 * Shares the label of tginfoMenuCode, so the two are told apart only by field name.
	 */
	@ColumnName("代码")
	private String menuCode;
	@ColumnName("应用名称")
	private String tginfoMenuName;
	/**
	 * The order value is held as a nullable Integer; callers that sort must handle null, and
	 * nothing prevents equal values.
	 */
	@ColumnName("顺序")
	private Integer tginfoMenuOrder;
	@ColumnName("应用描述")
	private String tginfoMenuRemark;
	/**
	 * Per their labels, this field and menuDetailsCode hold template codes, one for the index page
	 * and one for details.
	 */
	@ColumnName("首页模版CODE")
	private String menuIndexCode;
	@ColumnName("明细模版CODE")
	private String menuDetailsCode;
	@ColumnName("action")
	private String menuAction;
	@ColumnName("js路径")
	private String menuJspath;
	@ColumnName("租户ID")
	private String tenantCode;
	public Integer getTginfoMenuId() {
		return tginfoMenuId;
	}
	public void setTginfoMenuId(Integer tginfoMenuId) {
		this.tginfoMenuId = tginfoMenuId;
	}
	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}
	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}
	public String getTginfoMenuPcode() {
		return tginfoMenuPcode;
	}
	public void setTginfoMenuPcode(String tginfoMenuPcode) {
		this.tginfoMenuPcode = tginfoMenuPcode;
	}
	public String getTginfoCode() {
		return tginfoCode;
	}
	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}
	public String getMenuCode() {
		return menuCode;
	}
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}
	public String getTginfoMenuName() {
		return tginfoMenuName;
	}
	public void setTginfoMenuName(String tginfoMenuName) {
		this.tginfoMenuName = tginfoMenuName;
	}
	public Integer getTginfoMenuOrder() {
		return tginfoMenuOrder;
	}
	public void setTginfoMenuOrder(Integer tginfoMenuOrder) {
		this.tginfoMenuOrder = tginfoMenuOrder;
	}
	public String getTginfoMenuRemark() {
		return tginfoMenuRemark;
	}
	public void setTginfoMenuRemark(String tginfoMenuRemark) {
		this.tginfoMenuRemark = tginfoMenuRemark;
	}
	public String getMenuIndexCode() {
		return menuIndexCode;
	}
	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode;
	}
	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}
	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
	}
	public String getMenuAction() {
		return menuAction;
	}
	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}
	public String getMenuJspath() {
		return menuJspath;
	}
	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
