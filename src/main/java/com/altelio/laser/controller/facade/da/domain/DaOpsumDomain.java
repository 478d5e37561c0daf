/*
 * Header row of a summary: it identifies the summary by code, name and type, dates it with a plain
 * string, and places it along up to three dimensions, each a code/name pair, plus a tenant code.
 * Every field carries a @ColumnName label, and every accessor only stores or returns its value.
 * DaOpsumListDomain repeats the same code, date and dimension fields for the detail rows.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 汇总数据
 */
public class DaOpsumDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("汇总代码")
    private String opsumCode;
    @ColumnName("汇总名称")
    private String opsumName;
    @ColumnName("汇总类型")
    private String opsumType;
    /**
     * The date is a String, not a Date, so its format is whatever the producer writes, and any
     * ordering of two dates is an ordering of text; nothing here parses or checks it.
     */
    @ColumnName("汇总日期")
    private String opsumDate;
    /**
     * First dimension pair; the code and the name are separate fields, and nothing ties a code to
     * its name.
     */
    @ColumnName("维度代码")
    private String opsumDimcode;
    @ColumnName("维度名称")
    private String opsumDimname;
    /**
     * The suffixes 1 and 2 mark the second and third dimension pairs, which follow the same
     * code/name layout.
     */
    @ColumnName("维度代码1")
    private String opsumDimcode1;
    @ColumnName("维度名称1")
    private String opsumDimname1;
    @ColumnName("维度代码2")
    private String opsumDimcode2;
    @ColumnName("维度名称2")
    private String opsumDimname2;
    /**
     * Tenant code, a String that has the same name and label in the detail and slim row types.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsumName() {
        return opsumName;
    }

    public void setOpsumName(String opsumName) {
        this.opsumName = opsumName;
    }

    public String getOpsumType() {
        return opsumType;
    }

    public void setOpsumType(String opsumType) {
        this.opsumType = opsumType;
    }

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    public String getOpsumDimname() {
        return opsumDimname;
    }

    public void setOpsumDimname(String opsumDimname) {
        this.opsumDimname = opsumDimname;
    }

    public String getOpsumDimcode1() {
        return opsumDimcode1;
    }

    public void setOpsumDimcode1(String opsumDimcode1) {
        this.opsumDimcode1 = opsumDimcode1;
    }

    public String getOpsumDimname1() {
        return opsumDimname1;
    }

    public void setOpsumDimname1(String opsumDimname1) {
        this.opsumDimname1 = opsumDimname1;
    }

    public String getOpsumDimcode2() {
        return opsumDimcode2;
    }

    public void setOpsumDimcode2(String opsumDimcode2) {
        this.opsumDimcode2 = opsumDimcode2;
    }

    public String getOpsumDimname2() {
        return opsumDimname2;
    }

    public void setOpsumDimname2(String opsumDimname2) {
        this.opsumDimname2 = opsumDimname2;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
