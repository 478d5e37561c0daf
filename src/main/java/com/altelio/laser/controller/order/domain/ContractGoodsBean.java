/*
 * Lombok-generated accessors over an order number and an auto-increment row id, each labelled
 * through ColumnName.
 */
package com.altelio.laser.controller.order.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import lombok.Getter;
import lombok.Setter;

/**
 * @description:商品的类
 *
 */
@Getter
@Setter
public class ContractGoodsBean {
    @ColumnName("订单号")
    private String contractBillcode ;
    @ColumnName("自增列")
    private Integer contractGoodsId ;

}
