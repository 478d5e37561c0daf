/*
 * Serializable holder for one entry of the cms_tginfo_cache: tginfo, channel, proapp and tenant
 * codes, with plain getters and setters. SpringmvcController.getTginfoChannel reads the same cache
 * as a generic map and uses only its channelCode, not this type.
 */
package com.altelio.laser.controller.springmvc.bean;

import java.io.Serializable;

/**
 * 站点缓存信息（缓存 cms_tginfo_cache 中的站点）
 */
public class CmsTginfo implements Serializable {

    private static final long serialVersionUID = 4163870529168736451L;

    /** 站点代码 */
    private String tginfoCode;
    /** 渠道代码 */
    private String channelCode;
    /** 产品代码 */
    private String proappCode;
    /** 租户ID */
    private String tenantCode;

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
