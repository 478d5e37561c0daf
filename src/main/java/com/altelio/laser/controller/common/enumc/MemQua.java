/*
 * Lists the two member qualifications, each with a lowercase code and a display name, both fixed
 * at construction with no setters.
 */
package com.altelio.laser.controller.common.enumc;

/**
 * 会员资质
 */
public enum MemQua {
    PLAT("plat", "平台"),
    MERCHANT("merchant", "商家");

    private String code;
    private String name;

    private MemQua(String code, String name) {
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
