/*
 * Holds one supplier label record as a plain mutable bean whose getter/setter pairs read and write
 * private fields with no checks or conversion. Every field carries a @ColumnName label. The
 * display values tagFont and rtagBack are plain strings, so their format is whatever the caller
 * stores. No serialVersionUID is declared, so the Java runtime computes one from the class
 * structure and any field change alters it.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 供应商标签表Domain类
 *
 */
public class RecSupplierLableDomain  extends BaseDomain implements Serializable{

	/**  自增列*/
	@ColumnName("自增列")
	private Integer supplierlableId;

	/**  代码*/
	@ColumnName("代码")
	private String supplierlableCode;

	/**  标签名称*/
	@ColumnName("标签名称")
	private String tagName;

	/**  标签字体*/
	@ColumnName("标签字体")
	private String tagFont;

	/**  标签背景*/
	@ColumnName("标签背景")
	private String rtagBack;

	/**  租户id*/
	@ColumnName("租户id")
	private String tenantCode;

	/**  appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;

	/**  标签备注*/
	@ColumnName("标签备注")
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

	/**
	 * Boxed Integer key that is null until assigned; unboxing null throws NullPointerException.
	 */
	public Integer getSupplierlableId() {
		return supplierlableId;
	}

	public void setSupplierlableId(Integer supplierlableId) {
		this.supplierlableId = supplierlableId;
	}
	public String getSupplierlableCode() {
		return supplierlableCode;
	}

	public void setSupplierlableCode(String supplierlableCode) {
		this.supplierlableCode = supplierlableCode;
	}
	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public String getTagFont() {
		return tagFont;
	}

	public void setTagFont(String tagFont) {
		this.tagFont = tagFont;
	}
	/**
	 * Returns the background value exactly as stored, with no format check applied.
	 */
	public String getRtagBack() {
		return rtagBack;
	}

	public void setRtagBack(String rtagBack) {
		this.rtagBack = rtagBack;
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
	/**
	 * The note is free text returned as stored, and it is null when never set.
	 */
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
	 * Here memberBcode is labelled "买家code" and memberCcode "卖家code", whereas RecSupplierDomain
	 * labels memberCcode "供应商code". The same field name therefore carries different label text
	 * across these classes.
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
