/*
 * String pieces for a service endpoint host: a product prefix, a VPC marker, region ids, a domain
 * suffix and a full default host.
 */
package com.altelio.laser.controller.facade.oc.alirisk.entity;

public enum DomainStrEnum {
    PRODUCT("saf"),
    VPC("-vpc"),
    SHANG_HAI("cn-shanghai"),
    HANG_ZHOU("cn-hangzhou"),
    SHEN_ZHEN("cn-shenzhen"),
    ZHANG_JIA_KOU("cn-zhangjiakou"),
    BEI_JING("cn-beijing"),
    /**
     * Unlike the other suffix-like pieces, SUFFIX already contains a region, cn-beijing.
     */
    SUFFIX(".cn-beijing.aliyuncs.com"),
    DEFAULT("saf.cn-shanghai.aliyuncs.com");

    private String str;

    DomainStrEnum(String str) {
        this.str = str;
    }

    public String getStr() {
        return this.str;
    }
}
