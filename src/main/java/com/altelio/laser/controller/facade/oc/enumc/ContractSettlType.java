/*
 * Lists order settlement methods, each with a code equal to its constant name, a display name and
 * a one-character type.
 */
package com.altelio.laser.controller.facade.oc.enumc;

/**
 * 订单结算方式（支付余额类型）
 */
public enum ContractSettlType {

    /**
     * PM, COP and UR carry type 1, while INT, CRP and REB carry type 2. There is no lookup by code
     * or type, so a caller has to scan values().
     */
    PM("PM", "优惠券", "1"),
    COP("COP", "优惠码", "1"),
    INT("INT", "积分", "2"),
    CRP("CRP", "储值", "2"),
    UR("UR", "会员权益", "1"),
    REB("REB", "返利", "2");

    private final String code;
    private final String name;
    private final String type;

    ContractSettlType(String code, String name, String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
