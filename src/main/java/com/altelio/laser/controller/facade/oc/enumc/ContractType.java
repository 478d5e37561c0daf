/*
 * Lists order types, each with a two-digit code string and a display name. The codes are not
 * contiguous (00, 01, 06, 08, 16, 17), so they cannot serve as ordinal positions.
 */
package com.altelio.laser.controller.facade.oc.enumc;

/**
 * 订单类型
 */
public enum ContractType {

    CON("00", "普通订单"),
    PROJECT("01", "项目订单"),
    ASSE("06", "拼团订单"),
    GROUP("08", "团购订单"),
    GIFT("16", "礼包购买订单"),
    GIFTEX("17", "礼包兑换订单");

    private final String code;
    private final String name;

    ContractType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
