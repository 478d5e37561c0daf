/*
 * Serializable data holder extending BaseDomain with an integer id, a code and a tenant code. Each
 * getter returns its field and each setter overwrites it, with no checks or defaults. The code and
 * tenant code have @ColumnName labels; the id has none.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 流量-关键词-字符云设置
 */
public class KeywordsCloudDomain extends BaseDomain implements Serializable {

    /**
     * Fixed for serialization compatibility; a changed value causes earlier serialized copies to
     * fail deserialization.
     */
    private static final long serialVersionUID = 1088969994288421978L;

    /** 主键id */
    private Integer keywordsCloudId;

    /** 编码 */
    @ColumnName("流量-关键词-字符云编码")
    private String keywordsCloudCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getKeywordsCloudId() {
        return keywordsCloudId;
    }

    /**
     * Null is accepted; nothing here enforces a positive or unique id.
     */
    public void setKeywordsCloudId(Integer keywordsCloudId) {
        this.keywordsCloudId = keywordsCloudId;
    }

    public String getKeywordsCloudCode() {
        return keywordsCloudCode;
    }

    public void setKeywordsCloudCode(String keywordsCloudCode) {
        this.keywordsCloudCode = keywordsCloudCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
