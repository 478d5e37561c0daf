/*
 * Carries the fields of an organization record: its id and codes, contact and address data, legal
 * and licence details, the account data of its user, a website, a short name, the tenant and a
 * list of employees. Every field is private, with a getter that returns it as stored and a setter
 * that replaces it. Each field carries a @ColumnName label. OrgCompanyReDomain extends it with
 * data a reply carries.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 机构
 */
public class OrgCompanyDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version id for Java serialization; OrgCompanyReDomain declares its own.
     */
    private static final long serialVersionUID = 1L;

    /**机构ID*/
    @ColumnName("机构ID")
    private Integer companyId;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**机构代码*/
    @ColumnName("机构代码")
    private String companyCode;

    /**机构地址*/
    @ColumnName("机构地址")
    private String companyAddress;

    /**联系人*/
    @ColumnName("联系人")
    private String companyContacts;

    /**联系人电话*/
    @ColumnName("联系人电话")
    private String companyContactsPhone;

    /**机构邮箱*/
    @ColumnName("机构邮箱")
    private String companyEmail;

    /**法人*/
    @ColumnName("法人")
    private String companyLegal;

    /**营业执照*/
    @ColumnName("营业执照")
    private String companyLicense;

    /**机构名称*/
    @ColumnName("机构名称")
    private String companyName;

    /**机构电话*/
    @ColumnName("机构电话")
    private String companyTel;

    /**用户手机*/
    @ColumnName("用户手机")
    private String userPhone;

    /**用户密码*/
    @ColumnName("用户密码")
    private String userPwsswd;

    /**真实姓名*/
    @ColumnName("真实姓名")
    private String userRelname;

    /**统一社会信用代码*/
    @ColumnName("统一社会信用代码")
    private String userinfoCoid;

    /**用户等级*/
    @ColumnName("用户等级")
    private Integer userinfoLevel;

    /**用户类型*/
    @ColumnName("用户类型")
    private Integer userinfoType;

    /**网址*/
    @ColumnName("网址")
    private String webSiteUrl;

    /**员工列表*/
    @ColumnName("员工列表")
    private List<OrgEmployeeDomain> orgEmployeeDomainList;

    /**机构简称*/
    @ColumnName("机构简称")
    private String companyShortname;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Null until set, since companyId is a boxed Integer; an int target would throw
     * NullPointerException on unboxing.
     */
    public Integer getCompanyId() {
        return companyId;
    }

    /**
     * Accepts null; nothing here checks for a positive or unique id.
     */
    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    /**
     * userinfoCode is also present on OrgDepartDomain, OrgDepartempDomain and OrgEmployeeDomain
     * under the same label.
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyContacts() {
        return companyContacts;
    }

    public void setCompanyContacts(String companyContacts) {
        this.companyContacts = companyContacts;
    }

    public String getCompanyContactsPhone() {
        return companyContactsPhone;
    }

    public void setCompanyContactsPhone(String companyContactsPhone) {
        this.companyContactsPhone = companyContactsPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyLegal() {
        return companyLegal;
    }

    public void setCompanyLegal(String companyLegal) {
        this.companyLegal = companyLegal;
    }

    public String getCompanyLicense() {
        return companyLicense;
    }

    public void setCompanyLicense(String companyLicense) {
        this.companyLicense = companyLicense;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    /**
     * userinfoCoid holds the text labelled 统一社会信用代码 and is kept as a String, so no format check
     * happens in this class.
     */
    public String getUserinfoCoid() {
        return userinfoCoid;
    }

    public void setUserinfoCoid(String userinfoCoid) {
        this.userinfoCoid = userinfoCoid;
    }

    /**
     * Level and type are plain Integers; this class puts no range on them.
     */
    public Integer getUserinfoLevel() {
        return userinfoLevel;
    }

    public void setUserinfoLevel(Integer userinfoLevel) {
        this.userinfoLevel = userinfoLevel;
    }

    public Integer getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(Integer userinfoType) {
        this.userinfoType = userinfoType;
    }

    /**
     * The website is kept as a plain String; this class does not parse or check it as a URL.
     */
    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public void setWebSiteUrl(String webSiteUrl) {
        this.webSiteUrl = webSiteUrl;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing employees through it
     * changes this company.
     */
    public List<OrgEmployeeDomain> getOrgEmployeeDomainList() {
        return orgEmployeeDomainList;
    }

    /**
     * Stores the given list reference; later changes the caller makes to that list show here. Null
     * leaves the company with no list at all, not an empty one.
     */
    public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
        this.orgEmployeeDomainList = orgEmployeeDomainList;
    }

    /**
     * OrgEmployeeReDomain also has a companyShortname field; the two are separate fields, and
     * setting one does not set the other.
     */
    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
