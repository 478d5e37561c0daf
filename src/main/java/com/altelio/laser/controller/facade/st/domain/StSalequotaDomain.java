/*
 * Holds one sales quota record: an id and code, the user and tenant it applies to, several
 * descriptive strings, a limit flag, a total amount, and start and end dates. The accessors only
 * read and assign, so the class does not enforce the quota or the date window itself. Code that
 * uses it must compare salequotaNuma and the dates on its own.
 */
package com.altelio.laser.controller.facade.st.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商品限额
 */
public class StSalequotaDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer salequotaId;
    private String salequotaCode;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * salequotaSpro, salequotaName, salequotaValue and salequotaType are unlabelled Strings.
     * salequotaValue stays text even when it holds a number.
     */
    private String salequotaSpro;
    private String salequotaName;
    private String salequotaValue;
    private String salequotaType;
    /**
     * The limit flag is a String, so test it with "1".equals(getSalequotaNumtype()). An Integer 1
     * never equals the String "1", and for a null flag this call simply returns false.
     */
    @ColumnName("是否限购 0 不限购 1 限购")
    private String salequotaNumtype;
    /**
     * salequotaNuma is a BigDecimal, so compare it with compareTo; equals treats 100 and 100.00 as
     * different.
     */
    @ColumnName("总量")
    private BigDecimal salequotaNuma;
    /**
     * Both dates are mutable Date instances kept as passed. Neither setter compares start with
     * end, so any ordering rule is left to the code that fills them.
     */
    @ColumnName("开始时间")
    private Date salequotaStart;
    @ColumnName("结束时间")
    private Date salequotaEnd;

    public Integer getSalequotaId() {
        return salequotaId;
    }

    public void setSalequotaId(Integer salequotaId) {
        this.salequotaId = salequotaId;
    }

    public String getSalequotaCode() {
        return salequotaCode;
    }

    public void setSalequotaCode(String salequotaCode) {
        this.salequotaCode = salequotaCode;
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

    public String getSalequotaSpro() {
        return salequotaSpro;
    }

    public void setSalequotaSpro(String salequotaSpro) {
        this.salequotaSpro = salequotaSpro;
    }

    public String getSalequotaName() {
        return salequotaName;
    }

    public void setSalequotaName(String salequotaName) {
        this.salequotaName = salequotaName;
    }

    public String getSalequotaValue() {
        return salequotaValue;
    }

    public void setSalequotaValue(String salequotaValue) {
        this.salequotaValue = salequotaValue;
    }

    public String getSalequotaType() {
        return salequotaType;
    }

    public void setSalequotaType(String salequotaType) {
        this.salequotaType = salequotaType;
    }

    public String getSalequotaNumtype() {
        return salequotaNumtype;
    }

    public void setSalequotaNumtype(String salequotaNumtype) {
        this.salequotaNumtype = salequotaNumtype;
    }

    public BigDecimal getSalequotaNuma() {
        return salequotaNuma;
    }

    public void setSalequotaNuma(BigDecimal salequotaNuma) {
        this.salequotaNuma = salequotaNuma;
    }

    public Date getSalequotaStart() {
        return salequotaStart;
    }

    public void setSalequotaStart(Date salequotaStart) {
        this.salequotaStart = salequotaStart;
    }

    public Date getSalequotaEnd() {
        return salequotaEnd;
    }

    public void setSalequotaEnd(Date salequotaEnd) {
        this.salequotaEnd = salequotaEnd;
    }
}
