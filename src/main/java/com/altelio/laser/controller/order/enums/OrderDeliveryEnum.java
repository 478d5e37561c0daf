/*
 * Defines the vehicle delivery stages in order, each constant holding a status code, a short
 * status label and a customer-facing message; the codes rise with each later stage, from 11600005
 * to 11600025.
 */
package com.altelio.laser.controller.order.enums;

public enum OrderDeliveryEnum {
    //1160 0005 已发起调拨
    FIRST("11600005","已发起调拨","恭喜您，爱车已锁定成功！"),
    //1160 0010 中心库已调拨出库
    SECOND("11600010","中心库已调拨出库","恭喜您，爱车已调拨！"),
    //1160 0015 中心库已调拨发运
    THIRD("11600015","中心库已调拨发运","您的爱车已在途！"),
    //1160 0017 已调拨至中转库
    FOURTH("11600017","已调拨至中转库","您的爱车已到达中转库！"),
    //1160 0018  中转库已调拨发运
    SIXTH("11600018","中转库已调拨发运","您的爱车已发往门店！"),
    //1160 0020 已调拨到车
    SEVENTH("11600020","已调拨到车","您的爱车已到达门店!"),
    //1160 0025 已交车出库
    EIGHTH("11600025","已交车出库","您的爱车已交付成功!");

    private String code;
    private String name;
    private String message;
    OrderDeliveryEnum(String code, String name, String message) {
        this.code = code;
        this.name = name;
        this.message = message;
    }
    public String getCode() {
        return code;
    }
    /**
     * Each enum constant is one shared instance, so any setter call changes that value for every
     * reader of the constant in the running program.
     */
    public void setCode(String code) {
        this.code = code;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
