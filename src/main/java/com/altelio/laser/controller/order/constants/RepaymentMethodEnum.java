/*
 * Lists the two repayment methods; each code string equals the constant's own name, and the remark
 * is a display label.
 */
package com.altelio.laser.controller.order.constants;

/**
 * 还款方式
 */
public enum RepaymentMethodEnum {
    /** 标准贷款 */
    BZDK("BZDK", "标准贷款"),
    /** 贴息贷款 */
    TXDK("TXDK", "贴息贷款");

    private final String code;

    private final String remark;

    RepaymentMethodEnum(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }
}
