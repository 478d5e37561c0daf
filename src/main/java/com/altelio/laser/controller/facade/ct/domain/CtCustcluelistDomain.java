/*
 * Holds one customer-clue extension record as a mutable bean, with a plain getter and setter for
 * each String or Integer field. Every instance field except custcluelistId carries a @ColumnName
 * display label. Setters store whatever they receive, null included, and check nothing, so any
 * rules on codes or types must be enforced by the caller. Groups of fields describe the linked
 * clue, the owning customer and company hierarchy, the operator, and the follower. The follower's
 * type label lists the same five levels as CtCustcluelistMtypeEnum.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain and implements Serializable, so every instance field declared here has to
 * stay serializable; they are all String or Integer, which are.
 */
public class CtCustcluelistDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID lets serialized instances still deserialize after compatible edits
	 * to the class; changing the value breaks that.
	 */
	private static final long serialVersionUID = -8152158772683638191L;
    private Integer custcluelistId;

    /** 客户线索扩展代码 */
    @ColumnName("客户线索扩展代码")
    private String custcluelistCode;

    /** 客户线索代码 */
    @ColumnName("客户线索代码")
    private String custclueCode;

    /** 类型 */
    @ColumnName("类型")
    private String custcluelistType;

    /** 说明 */
    @ColumnName("说明")
    private String custcluelistInfo;

    /** URL */
    @ColumnName("URL")
    private String custcluelistUrl;

    /** URL */
    @ColumnName("URL")
    private String custcluelistUrl2;

    /** URL */
    @ColumnName("URL")
    private String custcluelistUrl1;

    /** 相关业务分类 */
    @ColumnName("相关业务分类")
    private String custcluelistOpcode;

    /** 相关业务分类 */
    @ColumnName("相关业务分类")
    private String custcluelistOpcode1;

    /** 相关业务分类 */
    @ColumnName("相关业务分类")
    private String custcluelistOpcode2;

    /** 客户对应用户代码 */
    @ColumnName("客户对应用户代码")
    private String userinfoCode;

    /** 客户对应用户名称 */
    @ColumnName("客户对应用户名称")
    private String userinfoCompname;

    /** 物权用户代码 */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /** 物权用户名称 */
    @ColumnName("物权用户名称")
    private String memberMname;

    /** 公司代码 */
    @ColumnName("公司代码")
    private String companyCode;

    /** 公司简称 */
    @ColumnName("公司简称")
    private String companyShortname;

    /** 部门代码/或群组 */
    @ColumnName("部门代码/或群组")
    private String departCode;

    /** 部门名称 */
    @ColumnName("部门名称")
    private String departName;

    /** 员工代码 */
    @ColumnName("员工代码")
    private String employeeCode;

    /** 员工名称 */
    @ColumnName("员工名称")
    private String employeeName;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 操作员名称 */
    @ColumnName("操作员名称")
    private String userName;

    /** 跟进者用户类型，大区小区经销商店长员工 */
    @ColumnName("跟进者用户类型，大区小区经销商店长员工")
    private String custcluelistMtype;

    /** 跟进者用户代码 */
    @ColumnName("跟进者用户代码")
    private String custcluelistMpcode;

    /** 跟进者用户名称 */
    @ColumnName("跟进者用户名称")
    private String custcluelistMpname;

    /** 跟进者用户操作员代码 */
    @ColumnName("跟进者用户操作员代码")
    private String custcluelistMucode;

    /** 跟进者用户操作员名称 */
    @ColumnName("跟进者用户操作员名称")
    private String custcluelistMuname;

    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    /** 备注 */
    @ColumnName("备注")
    private String memo;


		/**
		 * memo is declared last and labelled as a remark; its accessors come before the others but
		 * behave the same way.
		 */
		public String getMemo() {
			return memo;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}

	/**
	 * Returns null for a record whose id was never assigned.
	 */
	public Integer getCustcluelistId() {
        return custcluelistId;
    }

    public void setCustcluelistId(Integer custcluelistId) {
        this.custcluelistId = custcluelistId;
    }

    public String getCustcluelistCode() {
        return custcluelistCode;
    }

    public void setCustcluelistCode(String custcluelistCode) {
        this.custcluelistCode = custcluelistCode;
    }

    public String getCustclueCode() {
        return custclueCode;
    }

    public void setCustclueCode(String custclueCode) {
        this.custclueCode = custclueCode;
    }

    public String getCustcluelistType() {
        return custcluelistType;
    }

    public void setCustcluelistType(String custcluelistType) {
        this.custcluelistType = custcluelistType;
    }

    public String getCustcluelistInfo() {
        return custcluelistInfo;
    }

    public void setCustcluelistInfo(String custcluelistInfo) {
        this.custcluelistInfo = custcluelistInfo;
    }

    /**
     * custcluelistUrl, custcluelistUrl1 and custcluelistUrl2 all share the same "URL" label, so
     * code that reads by label alone cannot tell them apart and must also use the field name.
     */
    public String getCustcluelistUrl() {
        return custcluelistUrl;
    }

    public void setCustcluelistUrl(String custcluelistUrl) {
        this.custcluelistUrl = custcluelistUrl;
    }

    public String getCustcluelistUrl2() {
        return custcluelistUrl2;
    }

    public void setCustcluelistUrl2(String custcluelistUrl2) {
        this.custcluelistUrl2 = custcluelistUrl2;
    }

    public String getCustcluelistUrl1() {
        return custcluelistUrl1;
    }

    public void setCustcluelistUrl1(String custcluelistUrl1) {
        this.custcluelistUrl1 = custcluelistUrl1;
    }

    /**
     * The three Opcode fields likewise share one label, the related business category; each
     * accessor reads or writes only its own field.
     */
    public String getCustcluelistOpcode() {
        return custcluelistOpcode;
    }

    public void setCustcluelistOpcode(String custcluelistOpcode) {
        this.custcluelistOpcode = custcluelistOpcode;
    }

    public String getCustcluelistOpcode1() {
        return custcluelistOpcode1;
    }

    public void setCustcluelistOpcode1(String custcluelistOpcode1) {
        this.custcluelistOpcode1 = custcluelistOpcode1;
    }

    public String getCustcluelistOpcode2() {
        return custcluelistOpcode2;
    }

    public void setCustcluelistOpcode2(String custcluelistOpcode2) {
        this.custcluelistOpcode2 = custcluelistOpcode2;
    }

    /**
     * userinfoCode and userinfoCompname name the customer's corresponding user; they are stored
     * independently, so setting the code does not update the name.
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    /**
     * memberMcode and memberMname are the property-right user's code and name, a pair kept
     * separate from the userinfo pair.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * companyCode/companyShortname and departCode/departName follow the same code-plus-name
     * pattern; the department label allows a group code in place of a department.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * employeeCode/employeeName and userCode/userName are the employee and the operator; these are
     * separate fields and nothing here keeps them in step.
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    /**
     * custcluelistMtype holds the follower's user type as free text. Its label lists region,
     * sub-region, dealer, store manager and staff, the same five levels as
     * CtCustcluelistMtypeEnum, whose codes are the Integers 0 to 4.
     */
    public String getCustcluelistMtype() {
        return custcluelistMtype;
    }

    /**
     * Accepts any string, since no check ties the value to an enum constant. A caller storing a
     * level such as DEALER has to choose and apply the String form itself.
     */
    public void setCustcluelistMtype(String custcluelistMtype) {
        this.custcluelistMtype = custcluelistMtype;
    }

    /**
     * custcluelistMpcode/Mpname identify the follower user, and custcluelistMucode/Muname below
     * identify the operator acting for that follower.
     */
    public String getCustcluelistMpcode() {
        return custcluelistMpcode;
    }

    public void setCustcluelistMpcode(String custcluelistMpcode) {
        this.custcluelistMpcode = custcluelistMpcode;
    }

    public String getCustcluelistMpname() {
        return custcluelistMpname;
    }

    public void setCustcluelistMpname(String custcluelistMpname) {
        this.custcluelistMpname = custcluelistMpname;
    }

    public String getCustcluelistMucode() {
        return custcluelistMucode;
    }

    public void setCustcluelistMucode(String custcluelistMucode) {
        this.custcluelistMucode = custcluelistMucode;
    }

    public String getCustcluelistMuname() {
        return custcluelistMuname;
    }

    public void setCustcluelistMuname(String custcluelistMuname) {
        this.custcluelistMuname = custcluelistMuname;
    }

    /**
     * The field is named appmanageIcode but its annotation labels it appcode.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * tenantCode carries the tenant ID label. Like every field here it is set only through its
     * setter, so a record built without calling it holds null.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
	
}
