/*
 * Serializable holder of one product environment record: four string codes for environment,
 * product, channel and tenant, each set and read through a plain getter and setter with no checks,
 * defaults or derived values.
 */
package com.altelio.laser.controller.springmvc.bean;

import java.io.Serializable;

/**
 * 产品环境缓存信息（缓存 TmProappEnv-tenant-ProappCode 中的产品环境）
 */
public class TmProappEnv implements Serializable {

    /**
     * A fixed serial id lets instances serialized earlier still be read after recompiling;
     * changing it makes those stored instances fail to deserialize.
     */
    private static final long serialVersionUID = -7329161745206823317L;

    /** 产品环境代码 */
    private String proappEnvCode;
    /** 产品代码 */
    private String proappCode;
    /** 渠道代码 */
    private String channelCode;
    /** 租户ID */
    private String tenantCode;

    public String getProappEnvCode() {
        return proappEnvCode;
    }

    public void setProappEnvCode(String proappEnvCode) {
        this.proappEnvCode = proappEnvCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
