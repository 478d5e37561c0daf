/*
 * Stores one key and value item of an order: a key, two value strings, the order number it belongs
 * to and the item id. Each field is captioned by @ColumnName and exposed through plain accessors.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 订单项目
 */
public class OcContractproDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 项目键 */
    @ColumnName("项目键")
    private String contractproKey;

    /** 项目值 */
    @ColumnName("项目值")
    private String contractproValue;

    /** 项目值1 */
    @ColumnName("项目值1")
    private String contractproValue1;

    /** 订单号 */
    @ColumnName("订单号")
    private String contractBillcode;

    /** 订单项目ID */
    @ColumnName("订单项目ID")
    private Integer contractproId;

    public String getContractproKey() {
        return contractproKey;
    }

    public void setContractproKey(String contractproKey) {
        this.contractproKey = contractproKey;
    }

    public String getContractproValue() {
        return contractproValue;
    }

    public void setContractproValue(String contractproValue) {
        this.contractproValue = contractproValue;
    }

    /**
     * The second value is a separate field, not a list; nothing here fills it from the first value
     * or compares it with the first.
     */
    public String getContractproValue1() {
        return contractproValue1;
    }

    public void setContractproValue1(String contractproValue1) {
        this.contractproValue1 = contractproValue1;
    }

    /**
     * The order number is the only link to the order, and it is not validated.
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * The id is a boxed Integer that is null until set, so unboxing it unchecked throws
     * NullPointerException.
     */
    public Integer getContractproId() {
        return contractproId;
    }

    public void setContractproId(Integer contractproId) {
        this.contractproId = contractproId;
    }
}
