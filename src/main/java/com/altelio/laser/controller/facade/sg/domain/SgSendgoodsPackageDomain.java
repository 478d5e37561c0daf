/*
 * Describes one shipment package as a mutable bean. Its fields are its ID and code, the shipment
 * code, tenant, contract bill code, express code and name, and a package bill number. Accessors
 * store and return values unchanged, with null for unset fields. SgSendgoodsPackageReDomain
 * extends it with audit fields.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发货包裹信息
 */
public class SgSendgoodsPackageDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer sendgoodsPackageId;
    /**
     * This field, sendgoodsCode and expressCode all carry the same label, so the label alone does
     * not say which code is meant.
     */
    @ColumnName("代码")
    private String sendgoodsPackageCode;
    @ColumnName("代码")
    private String sendgoodsCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Bill code is stored as text with no format check.
     */
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("代码")
    private String expressCode;
    @ColumnName("名称")
    private String expressName;
    /**
     * Shares its name with a field of SgSendgoodsDomain, but the two objects are not linked; each
     * holds its own value.
     */
    private String packageBillno;

    public Integer getSendgoodsPackageId() {
        return sendgoodsPackageId;
    }

    public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
        this.sendgoodsPackageId = sendgoodsPackageId;
    }

    public String getSendgoodsPackageCode() {
        return sendgoodsPackageCode;
    }

    public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
        this.sendgoodsPackageCode = sendgoodsPackageCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }
}
