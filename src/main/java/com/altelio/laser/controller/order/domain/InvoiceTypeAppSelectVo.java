/*
 * Holds an invoice type choice as two strings, a display name and a type code. The no-argument
 * constructor leaves both null until the setters run, and the two-argument constructor sets both
 * at once.
 */
package com.altelio.laser.controller.order.domain;

import java.io.Serializable;

public class InvoiceTypeAppSelectVo implements Serializable {

    private String typeName;//发票类型名称
    private String invoiceType;//发票大类编码 （用户小程序下单前选择发票）

    public InvoiceTypeAppSelectVo() {
    }

    public InvoiceTypeAppSelectVo(String typeName, String invoiceType) {
        this.typeName = typeName;
        this.invoiceType = invoiceType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
