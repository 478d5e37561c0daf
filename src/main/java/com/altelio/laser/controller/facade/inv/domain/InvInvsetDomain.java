/*
 * Holds an invoice-setting record: id, code, name, tenant code and one BigDecimal amount.
 * InvInvsetServiceRepository sends it as the body of saveInvset and updateInvset, and
 * InvInvsetReDomain extends it for records read back.
 */
package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 开票设置信息
 */
public class InvInvsetDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so the id stays null until it is set.
     */
    @ColumnName("ID")
    private Integer invsetId;
    @ColumnName("代码")
    private String invsetCode;
    @ColumnName("名称")
    private String invsetName;
    @ColumnName("租户ID")
    private String tenantCode;
    private BigDecimal invsetOpamt;

    public Integer getInvsetId() {
        return invsetId;
    }

    public void setInvsetId(Integer invsetId) {
        this.invsetId = invsetId;
    }

    public String getInvsetCode() {
        return invsetCode;
    }

    public void setInvsetCode(String invsetCode) {
        this.invsetCode = invsetCode;
    }

    public String getInvsetName() {
        return invsetName;
    }

    public void setInvsetName(String invsetName) {
        this.invsetName = invsetName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getInvsetOpamt() {
        return invsetOpamt;
    }

    public void setInvsetOpamt(BigDecimal invsetOpamt) {
        this.invsetOpamt = invsetOpamt;
    }
}
