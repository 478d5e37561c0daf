/*
 * Carries one row of a recruitment report: an id, a code and a tenant code. It also holds the
 * channel, the merchant (memberBcode and memberBname), the member, the application (proappCode)
 * and the promotion (tginfoCode) the row relates to. Each code or name is a separate String with
 * its own accessor pair, and no field is derived from another. A code and its matching name
 * therefore only agree if the caller sets both.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 招聘报表
 */
public class QtRecruitDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer recruitId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 商家代码 */
	@ColumnName("商家代码")
	private String memberBcode;

	/** 商家名称 */
	@ColumnName("商家名称")
	private String memberBname;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 应用代码 */
	@ColumnName("应用代码")
	private String proappCode;

	/** 推广代码 */
	@ColumnName("推广代码")
	private String tginfoCode;

	public Integer getRecruitId() {
		return recruitId;
	}

	public void setRecruitId(Integer recruitId) {
		this.recruitId = recruitId;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Sets only the channel code; channelName is left as it was.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	/**
	 * Sets only the merchant code; memberBname is not changed with it.
	 */
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * memberCode is a separate field from memberBcode: one holds the member and the other the
	 * merchant.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}
}
