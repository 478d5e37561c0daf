/*
 * Shared constant codes for the pro controllers: two role codes kept as strings, then data-state
 * values kept both as strings and as integers.
 */
package com.altelio.laser.controller.pro.controller;

/**
 * 常量
 */
public class ProConstants {
    /** 销售 */
    public static final String ROLE_CODE_SALE = "1200535";

    public static final String ROLE_CODE_SELF = "1299999";

    public static final String DATA_STATE_f1 = "-1";
    public static final String DATA_STATE_1 = "1";
    public static final String DATA_STATE_2 = "2";
    public static final String DATA_STATE_3 = "3";
    public static final String DATA_STATE_4 = "4";

    /**
     * Integer twins of the string states, with f1 again holding -1.
     */
    public static final Integer DATA_STATES_f1 = -1;
    public static final Integer DATA_STATES_00 = 0;
    public static final Integer DATA_STATES_01 = 1;
    public static final Integer DATA_STATES_02 = 2;
    /**
     * Integer suffixes are ordinals, not values: after 02 the values skip 3, so 03 holds 4 and 06
     * holds 7.
     */
    public static final Integer DATA_STATES_03 = 4;
    public static final Integer DATA_STATES_04 = 5;
    public static final Integer DATA_STATES_05 = 6;
    public static final Integer DATA_STATES_06 = 7;
}
