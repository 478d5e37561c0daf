/*
 * Holds one user enrollment in a recruitment: the enrollment's own id, code and type, and the
 * recruitment's code, name, type, template type and dates. It also holds the enrolling, publishing
 * and demand-side parties, the user, service type, address, delivery contact details, template
 * name, tenant and state. Two lists without @ColumnName attach enrollment files and recruitment
 * records to the same object. All access goes through plain getters and setters with no checks.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户报名Domain类
 */
public class RecRecruitEnrollDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialVersionUID, compared by Java serialization when stored instances are read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitEnrollId;

	/** 报名代码 */
	@ColumnName("报名代码")
	private String recruitEnrollCode;

	/** 报名类型 */
	@ColumnName("报名类型")
	private String recruitEnrollType;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String recruitCode;

	/** 招募名称 */
	@ColumnName("招募名称")
	private String recruitName;

	/** 招募类型 */
	@ColumnName("招募类型")
	private String recruitType;

	/** 招募模板类型 */
	@ColumnName("招募模板类型")
	private String recruitTypepro;

	/** 报名时间 */
	@ColumnName("报名时间")
	private Date recruitSdate;

	/** 结束时间 */
	@ColumnName("结束时间")
	private Date recruitEdate;

	/** 报名方代码 */
	@ColumnName("报名方代码")
	private String memberCode;

	/** 报名方名称 */
	@ColumnName("报名方名称")
	private String memberName;

	/** 发布方代码 */
	@ColumnName("发布方代码")
	private String memberBcode;

	/** 发布方名称 */
	@ColumnName("发布方名称")
	private String memberBname;

	/** 需求方代码 */
	@ColumnName("需求方代码")
	private String memberCcode;

	/** 需求方名称 */
	@ColumnName("需求方名称")
	private String memberCname;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String userName;

	/** 服务类型 */
	@ColumnName("服务类型")
	private String mschannelName;

	/** 地址 */
	@ColumnName("地址")
	private String address;

	/** 收货地址 */
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;

	/** 联系电话 */
	@ColumnName("联系电话")
	private String goodsReceiptPhone;

	/** 邮箱 */
	@ColumnName("邮箱")
	private String goodsReceiptEmail;

	/** 模板名称 */
	@ColumnName("模板名称")
	private String questtempName;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 报名附件列表 */
	private List<RecRecruitEnrollFileReDomain> recRecruitEnrollFileDomainList;

	/** 招募列表 */
	private List<RecRecruitReDomain> recRecruitDomainList;

	public Integer getRecruitEnrollId() {
		return recruitEnrollId;
	}

	public void setRecruitEnrollId(Integer recruitEnrollId) {
		this.recruitEnrollId = recruitEnrollId;
	}

	public String getRecruitEnrollCode() {
		return recruitEnrollCode;
	}

	public void setRecruitEnrollCode(String recruitEnrollCode) {
		this.recruitEnrollCode = recruitEnrollCode;
	}

	public String getRecruitEnrollType() {
		return recruitEnrollType;
	}

	public void setRecruitEnrollType(String recruitEnrollType) {
		this.recruitEnrollType = recruitEnrollType;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitName() {
		return recruitName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName;
	}

	public String getRecruitType() {
		return recruitType;
	}

	public void setRecruitType(String recruitType) {
		this.recruitType = recruitType;
	}

	public String getRecruitTypepro() {
		return recruitTypepro;
	}

	public void setRecruitTypepro(String recruitTypepro) {
		this.recruitTypepro = recruitTypepro;
	}

	/**
	 * recruitSdate is labelled as the enrollment time here but as the start time in
	 * RecRecruitDomain, so the same name does not mean the same moment in both classes.
	 */
	public Date getRecruitSdate() {
		return recruitSdate;
	}

	public void setRecruitSdate(Date recruitSdate) {
		this.recruitSdate = recruitSdate;
	}

	public Date getRecruitEdate() {
		return recruitEdate;
	}

	public void setRecruitEdate(Date recruitEdate) {
		this.recruitEdate = recruitEdate;
	}

	/**
	 * memberCode names the enrolling party here, whereas RecRecruitDomain uses the same name for
	 * the publisher.
	 */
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
	 * memberBcode is the publisher here, while in RecRecruitDomain it is the buyer.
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

	/**
	 * A third party, the demand side, exists only in this class, through memberCcode and
	 * memberCname.
	 */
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The bean property name derived from this getter is goodsReceiptArrdess, so any mapping by
	 * property name must use exactly that spelling.
	 */
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptEmail() {
		return goodsReceiptEmail;
	}

	public void setGoodsReceiptEmail(String goodsReceiptEmail) {
		this.goodsReceiptEmail = goodsReceiptEmail;
	}

	public String getQuesttempName() {
		return questtempName;
	}

	public void setQuesttempName(String questtempName) {
		this.questtempName = questtempName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The state is a nullable Integer, so an unset value stays null rather than zero.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<RecRecruitEnrollFileReDomain> getRecRecruitEnrollFileDomainList() {
		return recRecruitEnrollFileDomainList;
	}

	public void setRecRecruitEnrollFileDomainList(List<RecRecruitEnrollFileReDomain> recRecruitEnrollFileDomainList) {
		this.recRecruitEnrollFileDomainList = recRecruitEnrollFileDomainList;
	}

	/**
	 * The field is named recRecruitDomainList but holds RecRecruitReDomain items, so callers must
	 * supply the ReDomain type. Like the file list, it is stored and returned by reference.
	 */
	public List<RecRecruitReDomain> getRecRecruitDomainList() {
		return recRecruitDomainList;
	}

	public void setRecRecruitDomainList(List<RecRecruitReDomain> recRecruitDomainList) {
		this.recRecruitDomainList = recRecruitDomainList;
	}
}
