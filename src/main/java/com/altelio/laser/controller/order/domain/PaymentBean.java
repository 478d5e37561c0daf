/*
 * Lombok @Data bean holding a contract bill code and two payment amounts as text.
 */
package com.altelio.laser.controller.order.domain;

import lombok.Data;

import java.io.Serializable;

@Data
public class PaymentBean implements Serializable {

    private String contractBillcode;//合同oc

    private String waitPayAmount;//待付款金额

    private String totalAmount;// 支付合同金额
}
