/*
 * Lists the supported financial institutions, each with a lookup code and a display remark.
 */
package com.altelio.laser.controller.order.constants;

/**
 * 金融机构
 */
public enum FinanceOrgEnum {
    /** 徽银 */
    HUIYIN("huiyin", "徽银"),
    /** 富邦 */
    FUBANG("fubang", "富邦");

    private final String code;

    private final String remark;

    FinanceOrgEnum(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 按编码取金融机构
     *
     * @param code 编码
     * @return 金融机构，不认识的编码为null
     */
    public static FinanceOrgEnum getByCode(String code) {
        // Scans values() in order; a null or unknown code returns null, and the match is
        // case-sensitive, so getByCode("fubang") gives FUBANG while getByCode("FUBANG") gives
        // null.
        for (FinanceOrgEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
