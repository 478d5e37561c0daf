/*
 * Holds three values: a contract goods code, a BigDecimal amount and a contract bill code, each
 * with a plain getter and setter. Unlike the other classes here it extends nothing, implementing
 * only Serializable, and it keeps no state beyond these fields.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货商品参数
 */
public class SgSendgoodsGoodsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("订单商品code")
    private String contractGoodsCode;
    /**
     * Unlabeled BigDecimal; it stays null until set.
     */
    private BigDecimal sendgoodsGoodsCamount;
    @ColumnName("订单号")
    private String contractBillcode;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }
}
