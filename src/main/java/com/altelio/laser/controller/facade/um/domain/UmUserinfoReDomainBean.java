/*
 * Extends the user-information bean with the fields a lookup returns: audit timestamps, state,
 * operator, channel and role codes, a qualification list, account balances and an account map. The
 * user repository's get and query methods ask the service layer to decode replies into this class.
 * Its save and update methods still take the parent type, which this class satisfies by
 * inheritance, so a fetched bean can be passed straight back. As in the parent, fields go through
 * unchecked accessors, and only some of them carry a @ColumnName label.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 用户信息（返回）
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

    /**
     * This constant is separate from the parent's one of the same name, because each serializable
     * class has its own version id and this one governs the subclass's serialized form.
     */
    private static final long serialVersionUID = 1L;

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

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** userinfoParentName */
    private String userinfoParentName;

    /** umUserinfoQuaDomainList */
    private List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;

    /** userinfoTaun */
    private String userinfoTaun;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** userinfoCert2No */
    private String userinfoCert2No;

    /** roleCode */
    private String roleCode;

    /** vdSum */
    private BigDecimal vdSum;

    /** vdFaccountInfoMap */
    private Map<String,VdFaccountInfo> vdFaccountInfoMap;

    /** vdFrozenSum */
    private BigDecimal vdFrozenSum;

    /** vdjifenSum */
    private BigDecimal vdjifenSum;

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

    /**
     * dataState is a boxed Integer. The repository's state-change calls take the new and the old
     * state as separate arguments and do not read this field.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    /**
     * Returns the stored list reference itself, not a copy, so edits made through it change this
     * bean; it stays null until set and is not an empty list.
     */
    public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
        return umUserinfoQuaDomainList;
    }

    public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
        this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
    }

    public String getUserinfoTaun() {
        return userinfoTaun;
    }

    public void setUserinfoTaun(String userinfoTaun) {
        this.userinfoTaun = userinfoTaun;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getUserinfoCert2No() {
        return userinfoCert2No;
    }

    public void setUserinfoCert2No(String userinfoCert2No) {
        this.userinfoCert2No = userinfoCert2No;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * vdSum, vdFrozenSum and vdjifenSum are BigDecimal, so amounts keep their exact decimal scale.
     * They are null until set. Compare them with compareTo, because equals treats 1.0 and 1.00 as
     * different while compareTo returns 0 for them.
     */
    public BigDecimal getVdSum() {
        return vdSum;
    }

    public void setVdSum(BigDecimal vdSum) {
        this.vdSum = vdSum;
    }

    /**
     * Returns the stored String-keyed map itself, so lookups and edits act on this bean's own map;
     * it stays null until set.
     */
    public Map<String,VdFaccountInfo> getVdFaccountInfoMap() {
        return vdFaccountInfoMap;
    }

    public void setVdFaccountInfoMap(Map<String,VdFaccountInfo> vdFaccountInfoMap) {
        this.vdFaccountInfoMap = vdFaccountInfoMap;
    }

    public BigDecimal getVdFrozenSum() {
        return vdFrozenSum;
    }

    public void setVdFrozenSum(BigDecimal vdFrozenSum) {
        this.vdFrozenSum = vdFrozenSum;
    }

    public BigDecimal getVdjifenSum() {
        return vdjifenSum;
    }

    public void setVdjifenSum(BigDecimal vdjifenSum) {
        this.vdjifenSum = vdjifenSum;
    }

    /** 证件2地址 */
    @ColumnName("证件2地址")
    private String userinfoCert2Url;

    public String getUserinfoCert2Url() {
        return userinfoCert2Url;
    }

    public void setUserinfoCert2Url(String userinfoCert2Url) {
        this.userinfoCert2Url = userinfoCert2Url;
    }

    /** 认证状态 */
    @ColumnName("认证状态")
    private Integer verificationState;

    /**
     * Boxed, so an unset verification state is null and distinct from every numeric state.
     */
    public Integer getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(Integer verificationState) {
        this.verificationState = verificationState;
    }

    private String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    private String employeeName;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    private String userinfoChannelcode;

    public String getUserinfoChannelcode() {
        return userinfoChannelcode;
    }

    public void setUserinfoChannelcode(String userinfoChannelcode) {
        this.userinfoChannelcode = userinfoChannelcode;
    }

    private String userinfoChannelname;

    public String getUserinfoChannelname() {
        return userinfoChannelname;
    }

    public void setUserinfoChannelname(String userinfoChannelname) {
        this.userinfoChannelname = userinfoChannelname;
    }

    private String userinfoCorp;

    public String getUserinfoCorp() {
        return userinfoCorp;
    }

    public void setUserinfoCorp(String userinfoCorp) {
        this.userinfoCorp = userinfoCorp;
    }
}
