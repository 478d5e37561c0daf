/*
 * Describes one invoice flow record as a mutable bean: ids and codes, an operation amount and
 * codes, member, user and tenant identity, names, a note, type and sort strings, two Ocode fields,
 * a nested InvUserinvDomain and a list of InvInvlistGoodsDomain lines. Every field has a plain
 * getter and setter with no checks, so values may be null, and the list and nested bean are shared
 * by reference, not copied. InvInvlistReDomain extends it and adds a second list typed to the
 * goods Re bean.
 */
package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 开票流水信息
 */
public class InvInvlistDomain extends BaseDomain implements Serializable {

    /**
     * Each class in this hierarchy declares its own serialVersionUID; changing this one makes
     * previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer labelled ID; it can be null, which an int field could not be.
     */
    @ColumnName("ID")
    private Integer invlistId;
    /**
     * Amount held as BigDecimal so decimal digits stay exact; a value such as 12.30 keeps its
     * scale of 2.
     */
    private BigDecimal invlistOpamt;
    private String invlistOpcode;
    /**
     * Nested user invoice bean carried next to the flat userinvCode, userinvSort and userinvType
     * fields; nothing here keeps the two in step.
     */
    private InvUserinvDomain invUserinvDomain;
    /**
     * This label is the same text as the one on invlistCode below, so the label alone does not
     * tell these two columns apart.
     */
    @ColumnName("代码")
    private String userinvCode;
    /**
     * Member and user codes and names carry column labels, while memberScode and memberSname below
     * do not.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Goods lines of the record; the getter returns the stored list itself, so adding to it
     * changes this bean.
     */
    private List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;
    private String invlistOptype;
    @ColumnName("代码")
    private String invlistCode;
    private String memberScode;
    private String memberSname;
    private String invlistMeno;
    @ColumnName("名称")
    private String invlistName;
    /**
     * Sort and type are free strings with no allowed set checked here.
     */
    private String userinvSort;
    private String userinvType;
    private String invlistType;
    private String invlistOcode2;
    private String invlistOcode1;

    public Integer getInvlistId() {
        return invlistId;
    }

    public void setInvlistId(Integer invlistId) {
        this.invlistId = invlistId;
    }

    public BigDecimal getInvlistOpamt() {
        return invlistOpamt;
    }

    public void setInvlistOpamt(BigDecimal invlistOpamt) {
        this.invlistOpamt = invlistOpamt;
    }

    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode;
    }

    public InvUserinvDomain getInvUserinvDomain() {
        return invUserinvDomain;
    }

    public void setInvUserinvDomain(InvUserinvDomain invUserinvDomain) {
        this.invUserinvDomain = invUserinvDomain;
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode;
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

    public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
        return invInvlistGoodsDomainList;
    }

    public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
        this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
    }

    public String getInvlistOptype() {
        return invlistOptype;
    }

    public void setInvlistOptype(String invlistOptype) {
        this.invlistOptype = invlistOptype;
    }

    public String getInvlistCode() {
        return invlistCode;
    }

    public void setInvlistCode(String invlistCode) {
        this.invlistCode = invlistCode;
    }

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode;
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname;
    }

    public String getInvlistMeno() {
        return invlistMeno;
    }

    public void setInvlistMeno(String invlistMeno) {
        this.invlistMeno = invlistMeno;
    }

    public String getInvlistName() {
        return invlistName;
    }

    public void setInvlistName(String invlistName) {
        this.invlistName = invlistName;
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

    public String getInvlistType() {
        return invlistType;
    }

    public void setInvlistType(String invlistType) {
        this.invlistType = invlistType;
    }

    public String getInvlistOcode2() {
        return invlistOcode2;
    }

    public void setInvlistOcode2(String invlistOcode2) {
        this.invlistOcode2 = invlistOcode2;
    }

    public String getInvlistOcode1() {
        return invlistOcode1;
    }

    public void setInvlistOcode1(String invlistOcode1) {
        this.invlistOcode1 = invlistOcode1;
    }
}
