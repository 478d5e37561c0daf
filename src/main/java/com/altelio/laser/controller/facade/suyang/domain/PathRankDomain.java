/*
 * Serializable data holder extending BaseDomain with an integer id, a code and a tenant code.
 * Setters store values unchanged and getters return them, with no validation. Only the code and
 * tenant code are annotated with @ColumnName labels.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 流量路径设置
 */
public class PathRankDomain extends BaseDomain implements Serializable {

    /**
     * Pinned for serialization compatibility; a different value breaks reading earlier serialized
     * copies.
     */
    private static final long serialVersionUID = 3323317372702006315L;

    /** 主键id */
    private Integer pathRankId;

    /** 编码 */
    @ColumnName("流量路径编码")
    private String pathRankCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getPathRankId() {
        return pathRankId;
    }

    /**
     * Null and any integer are accepted; no sign or uniqueness check happens here.
     */
    public void setPathRankId(Integer pathRankId) {
        this.pathRankId = pathRankId;
    }

    public String getPathRankCode() {
        return pathRankCode;
    }

    public void setPathRankCode(String pathRankCode) {
        this.pathRankCode = pathRankCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
