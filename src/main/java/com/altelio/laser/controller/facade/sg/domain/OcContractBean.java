/*
 * Mutable holder pairing a contract bill code with a tenant code; each field has a plain getter
 * and setter with no validation or defaults, so an unset field reads back as null.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

public class OcContractBean {


    @ColumnName("订单单据号")
    private String contractBillcode;

    @ColumnName("租户ID")
    private String tenantCode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
