/*
 * Adds a buyer code, audit timestamps, a remark, an integer state and a payment serial number to
 * the refund record. Everything else, including the goods and proof lists, comes from the parent
 * refund record.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 退款
 */
public class OcRefundReDomain extends OcRefundDomain implements Serializable {

    /**
     * The version is fixed. Changing it prevents earlier serialized refund results from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    /**
     * The payment serial number is kept as a plain string. It is not parsed or checked here.
     */
    @ColumnName("支付流水号")
    private String orderBankseq;

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * Returns the stored Date object itself, so modifying it changes this record.
     */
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
     * This is null until set, so unbox it only after checking.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }
}
