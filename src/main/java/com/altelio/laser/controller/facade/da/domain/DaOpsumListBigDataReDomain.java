/*
 * Slim detail row returned by the simple page query: it keeps the indicator name and type, the
 * summary date, the first dimension pair, the numeric value and the tenant, and drops the ids, the
 * summary code and dimensions 1 and 2. It extends BaseDomain directly, not DaOpsumListDomain, so
 * it cannot be passed where that type is expected.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 汇总数据明细（简表）
 */
public class DaOpsumListBigDataReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("指标名称")
    private String opsetName;
    @ColumnName("指标类型")
    private String opsetType;
    /**
     * Same String-typed date as the full row; no parsing happens here.
     */
    @ColumnName("汇总日期")
    private String opsumDate;
    @ColumnName("维度代码")
    private String opsumDimcode;
    @ColumnName("维度名称")
    private String opsumDimname;
    /**
     * The value is a BigDecimal, so summed or fractional figures stay exact, just as in the full
     * detail row.
     */
    @ColumnName("数值")
    private BigDecimal opsumListNum;
    @ColumnName("租户ID")
    private String tenantCode;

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
