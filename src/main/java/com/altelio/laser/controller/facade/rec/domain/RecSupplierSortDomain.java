/*
 * Holds one supplier category record as a plain mutable bean; each private field has one getter
 * and one setter with no checks. Categories link into a tree through suppliersortPcode, which
 * holds the parent record's code. suppliersortLast marks leaves, and supplierSort gives an
 * ordering value. This class only stores these values, so building the tree, sorting and keeping
 * codes consistent all happen outside it. No serialVersionUID is declared, so the runtime derives
 * one from the class shape.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 供应商分类表Domain类
 *
 */
public class RecSupplierSortDomain  extends BaseDomain implements Serializable{

	/**  自增列*/
	@ColumnName("自增列")
	private Integer suppliersortId;

	/**  代码*/
	@ColumnName("代码")
	private String suppliersortCode;

	/**  父代码*/
	@ColumnName("父代码")
	private String suppliersortPcode;

	/**  分类名称*/
	@ColumnName("分类名称")
	private String systematicName;

	/**  是否末级(0是1不是)*/
	@ColumnName("是否末级(0是1不是)")
	private Integer suppliersortLast;

	/**  排序*/
	@ColumnName("排序")
	private Integer supplierSort;

	/**  租户id*/
	@ColumnName("租户id")
	private String tenantCode;

	/**  appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;

	/**  分类备注*/
	@ColumnName("分类备注")
	private String note;

	/**  供应商code*/
	@ColumnName("供应商code")
	private String memberCode;

	/**  供应商名称*/
	@ColumnName("供应商名称")
	private String memberName;

	/**  买家code*/
	@ColumnName("买家code")
	private String memberBcode;

	/**  买家名称*/
	@ColumnName("买家名称")
	private String memberBname;

	/**  卖家code*/
	@ColumnName("卖家code")
	private String memberCcode;

	/**  卖家名称*/
	@ColumnName("卖家名称")
	private String memberCname;

	public Integer getSuppliersortId() {
		return suppliersortId;
	}

	public void setSuppliersortId(Integer suppliersortId) {
		this.suppliersortId = suppliersortId;
	}
	public String getSuppliersortCode() {
		return suppliersortCode;
	}

	public void setSuppliersortCode(String suppliersortCode) {
		this.suppliersortCode = suppliersortCode;
	}
	/**
	 * The parent link is by code, not by id. Nothing here checks that it names an existing
	 * category or that it differs from suppliersortCode.
	 */
	public String getSuppliersortPcode() {
		return suppliersortPcode;
	}

	public void setSuppliersortPcode(String suppliersortPcode) {
		this.suppliersortPcode = suppliersortPcode;
	}
	public String getSystematicName() {
		return systematicName;
	}

	public void setSystematicName(String systematicName) {
		this.systematicName = systematicName;
	}
	/**
	 * Inverted flag: 0 means last level (a leaf) and 1 means not last. It is an Integer, so null
	 * is possible and must be checked before unboxing.
	 */
	public Integer getSuppliersortLast() {
		return suppliersortLast;
	}

	public void setSuppliersortLast(Integer suppliersortLast) {
		this.suppliersortLast = suppliersortLast;
	}
	/**
	 * The ordering value is returned as stored; ties and nulls are left to whoever sorts.
	 */
	public Integer getSupplierSort() {
		return supplierSort;
	}

	public void setSupplierSort(Integer supplierSort) {
		this.supplierSort = supplierSort;
	}
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	/**
	 * memberBcode is labelled "买家code" and memberCcode "卖家code" here, the same label texts that
	 * RecSupplierLableDomain uses.
	 */
	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
}
