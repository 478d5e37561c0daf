/*
 * Holds one invoice record: member and user codes and names, tenant code, id and code, area code,
 * a name, and a set of unlabelled text fields such as userinvUadd, userinvPhone and
 * userinvBankname. InvUserinvServiceRepository sends it as the body of saveUserinv and
 * updateUserinv, and InvUserinvReDomain extends it for records read back. No setter checks or
 * derives anything, so keeping the values consistent with one another is up to callers.
 */
package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发票信息
 */
public class InvUserinvDomain extends BaseDomain implements Serializable {

    /**
     * Declared explicitly so Java does not compute one from the class shape; compatible field
     * additions then keep earlier serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    /**
     * getUserinvByCode in the repository sends this together with userinvCode, so the code alone
     * is not the whole lookup there.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Numeric id passed by getUserinv, deleteUserinv and updateUserinvState; it is boxed, so it is
     * null until set.
     */
    @ColumnName("ID")
    private Integer userinvId;
    @ColumnName("代码")
    private String userinvCode;
    @ColumnName("地区代码")
    private String areaCode;
    private String userinvUadd;
    @ColumnName("名称")
    private String userinvName;
    private String userinvPhone;
    private String userinvBankname;
    /**
     * It is a String, so comparing values orders them as text: "10" comes before "9".
     */
    private String userinvSort;
    private String userinvType;
    private String userinvUphone;
    /**
     * userinvImgurl and userinvImgurl1 are separate fields, and setting one leaves the other
     * untouched.
     */
    private String userinvImgurl;
    private String userinvImgurl1;
    /**
     * Separate from memberCode and memberName above; this class does not link any of them.
     */
    private String userinvMember;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getUserinvId() {
        return userinvId;
    }

    public void setUserinvId(Integer userinvId) {
        this.userinvId = userinvId;
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getUserinvUadd() {
        return userinvUadd;
    }

    public void setUserinvUadd(String userinvUadd) {
        this.userinvUadd = userinvUadd;
    }

    public String getUserinvName() {
        return userinvName;
    }

    public void setUserinvName(String userinvName) {
        this.userinvName = userinvName;
    }

    public String getUserinvPhone() {
        return userinvPhone;
    }

    public void setUserinvPhone(String userinvPhone) {
        this.userinvPhone = userinvPhone;
    }

    public String getUserinvBankname() {
        return userinvBankname;
    }

    public void setUserinvBankname(String userinvBankname) {
        this.userinvBankname = userinvBankname;
    }

    public String getUserinvSort() {
        return userinvSort;
    }

    public void setUserinvSort(String userinvSort) {
        this.userinvSort = userinvSort;
    }

    public String getUserinvType() {
        return userinvType;
    }

    public void setUserinvType(String userinvType) {
        this.userinvType = userinvType;
    }

    public String getUserinvUphone() {
        return userinvUphone;
    }

    public void setUserinvUphone(String userinvUphone) {
        this.userinvUphone = userinvUphone;
    }

    public String getUserinvImgurl() {
        return userinvImgurl;
    }

    public void setUserinvImgurl(String userinvImgurl) {
        this.userinvImgurl = userinvImgurl;
    }

    public String getUserinvImgurl1() {
        return userinvImgurl1;
    }

    public void setUserinvImgurl1(String userinvImgurl1) {
        this.userinvImgurl1 = userinvImgurl1;
    }

    public String getUserinvMember() {
        return userinvMember;
    }

    public void setUserinvMember(String userinvMember) {
        this.userinvMember = userinvMember;
    }
}
