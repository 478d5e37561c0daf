package com.altelio.laser.controller.facade.oc;

/**
 * 订单常量
 */
public class ContractConstant {

    /** 同步价格：启用状态 */
    public static final Integer PRICE_SUB_STATE_1 = 1;
}
