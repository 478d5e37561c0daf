/*
 * Detail row of a summary: each instance holds one numeric value for one indicator at one date and
 * one combination of up to three dimension code/name pairs, and carries opsumCode under the same
 * label the header type uses. It is the type the repository sends when saving or updating rows,
 * and DaOpsumListReDomain extends it for replies.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 汇总数据明细
 */
public class DaOpsumListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer opsumListId;
    /**
     * Summary code, labelled the same way as opsumCode on DaOpsumDomain; this class stores it
     * without checking that such a header exists.
     */
    @ColumnName("汇总代码")
    private String opsumCode;
    /**
     * Indicator name and type; the slim row type keeps these two fields but not opsumCode.
     */
    @ColumnName("指标名称")
    private String opsetName;
    @ColumnName("指标类型")
    private String opsetType;
    @ColumnName("汇总日期")
    private String opsumDate;
    @ColumnName("维度代码")
    private String opsumDimcode;
    @ColumnName("维度名称")
    private String opsumDimname;
    /**
     * Second and third dimension pairs, which the slim row type lacks, so callers that need them
     * must use the full page query.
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
     * The measured value as a BigDecimal; a value built with new BigDecimal("1.10") keeps scale 2,
     * so equals against 1.1 is false while compareTo gives 0.
     */
    @ColumnName("数值")
    private BigDecimal opsumListNum;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getOpsumListId() {
        return opsumListId;
    }

    public void setOpsumListId(Integer opsumListId) {
        this.opsumListId = opsumListId;
    }

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsetName() {
        return opsetName;
    }

    public void setOpsetName(String opsetName) {
        this.opsetName = opsetName;
    }

    public String getOpsetType() {
        return opsetType;
    }

    public void setOpsetType(String opsetType) {
        this.opsetType = opsetType;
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

    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
