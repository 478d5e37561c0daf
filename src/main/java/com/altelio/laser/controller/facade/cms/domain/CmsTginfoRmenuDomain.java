/*
 * Holds one menu entry as a mutable bean extending BaseDomain, with the same field layout as
 * CmsTginfoMenuDomain under Rmenu names. Each getter returns its field and each setter stores the
 * argument with no checks. tginfoRmenuPcode is labelled as the parent code and tginfoCode as the
 * site code. The class neither resolves nor validates those links, so callers must keep them
 * consistent.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsTginfoRmenuDomain extends BaseDomain implements Serializable {
	
	/**
	 * Explicit serial version id; altering it stops older serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -3594608049935630704L;
	
	/**
	 * This is the only field without a ColumnName label; as a boxed Integer it reads null until
	 * set.
	 */
	private Integer tginfoRmenuId;
	@ColumnName("代码")
	private String tginfoRmenuCode;
	@ColumnName("父代码")
	private String tginfoRmenuPcode;
	@ColumnName("站点代码")
	private String tginfoCode;
	/**
	 * Has the same label as tginfoRmenuCode, so only the field name separates the two codes.
	 */
	@ColumnName("代码")
	private String menuCode;
	@ColumnName("应用名称")
	private String tginfoRmenuName;
	/**
	 * The order value per its label is nullable and has no range or uniqueness check, so two
	 * entries may share a position.
	 */
	@ColumnName("顺序")
	private Integer tginfoRmenuOrder;
	@ColumnName("应用描述")
	private String tginfoRmenuRemark;
	@ColumnName("首页模版CODE")
	private String menuIndexCode;
	@ColumnName("明细模版CODE")
	private String menuDetailsCode;
	@ColumnName("action")
	private String menuAction;
	@ColumnName("js路径")
	private String menuJspath;
	/**
	 * The tenant code is held as a String even though it is labelled an ID; no check here ties it
	 * to any tenant.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	public Integer getTginfoRmenuId() {
		return tginfoRmenuId;
	}
	public void setTginfoRmenuId(Integer tginfoRmenuId) {
		this.tginfoRmenuId = tginfoRmenuId;
	}
	public String getTginfoRmenuCode() {
		return tginfoRmenuCode;
	}
	public void setTginfoRmenuCode(String tginfoRmenuCode) {
		this.tginfoRmenuCode = tginfoRmenuCode;
	}
	public String getTginfoRmenuPcode() {
		return tginfoRmenuPcode;
	}
	public void setTginfoRmenuPcode(String tginfoRmenuPcode) {
		this.tginfoRmenuPcode = tginfoRmenuPcode;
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
	public String getTginfoRmenuName() {
		return tginfoRmenuName;
	}
	public void setTginfoRmenuName(String tginfoRmenuName) {
		this.tginfoRmenuName = tginfoRmenuName;
	}
	public Integer getTginfoRmenuOrder() {
		return tginfoRmenuOrder;
	}
	public void setTginfoRmenuOrder(Integer tginfoRmenuOrder) {
		this.tginfoRmenuOrder = tginfoRmenuOrder;
	}
	public String getTginfoRmenuRemark() {
		return tginfoRmenuRemark;
	}
	public void setTginfoRmenuRemark(String tginfoRmenuRemark) {
		this.tginfoRmenuRemark = tginfoRmenuRemark;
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
