package com.altelio.laser.controller.pay.bean;

/**
 * @Description: 支付交易常量
 */
public class PteConstants {

    /**
     * 交易状态：0
     */
    public static final Integer DATA_STATE_0 = 0;
    /**
     * 交易状态：1
     */
    public static final Integer DATA_STATE_1 = 1;
    /**
     * 交易状态：2
     */
    public static final Integer DATA_STATE_2 = 2;
}
