/*
 * Holds one row of the user blacklist as returned by the remote user service, and is the element
 * type of the page that UserServiceRepository.queryUserinfoblakPage reads. Each field is a plain
 * property with a getter and setter and no checks, so any of them, the Integer id and state
 * included, can be null. Each field also carries a ColumnName label, and the class extends
 * BaseDomain and is Serializable.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户黑名单
 */
public class UmUserinfoblakReDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed version id keeps serialized copies readable after a rebuild as long as the fields
	 * stay compatible. Changing it makes copies serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userinfoblakId;

	/** 代码 */
	@ColumnName("代码")
	private String userinfoblakCode;

	/** 用户信息代码 */
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getUserinfoblakId() {
		return userinfoblakId;
	}

	public void setUserinfoblakId(Integer userinfoblakId) {
		this.userinfoblakId = userinfoblakId;
	}

	public String getUserinfoblakCode() {
		return userinfoblakCode;
	}

	public void setUserinfoblakCode(String userinfoblakCode) {
		this.userinfoblakCode = userinfoblakCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
