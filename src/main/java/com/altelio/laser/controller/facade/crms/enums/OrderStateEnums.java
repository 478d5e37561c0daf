/*
 * Maps each order state to a string code and a Chinese label; the codes run "0" to "5" in
 * declaration order, matching the numbered list in the comment below.
 */
package com.altelio.laser.controller.facade.crms.enums;

public enum OrderStateEnums {
    //0：审核中，1：审核失败，2：待发货，3：已发货，4：已逾期，5：订单关闭
    IN_AUDIT("0","审核中"),
    AUDIT_FAILURE("1","审核失败"),
    SEND_OUT_GOODS("2","待发货"),
    DELIVERED("3","已发货"),
    BE_OVERDUE("4","已逾期"),
    ORDER_CLOSED("5","订单关闭");

    private final String code;
    private final String value;

    OrderStateEnums(final String code, final String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * 获取状态码
     * @return 状态码
     */
    public String getCode() {
        return code;
    }

    /**
     * 获取状态值
     * @return 状态值
     */
    public String getValue() {
        return value;
    }
}
