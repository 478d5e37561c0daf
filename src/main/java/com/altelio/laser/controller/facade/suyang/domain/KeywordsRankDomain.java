/*
 * Serializable record built on BaseDomain that holds an integer id, a code and a tenant code. Each
 * accessor reads or writes its field directly without checks. The code and tenant code carry
 * @ColumnName labels; the id has none.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 流量-关键词-搜索排行设置
 */
public class KeywordsRankDomain extends BaseDomain implements Serializable {

    /**
     * Fixed so serialized copies stay readable; changing it makes earlier serialized objects fail
     * to deserialize.
     */
    private static final long serialVersionUID = -1538469297505487037L;

    /** 主键id */
    private Integer keywordsRankId;

    /** 编码 */
    @ColumnName("流量-关键词-搜索排行编码")
    private String keywordsRankCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getKeywordsRankId() {
        return keywordsRankId;
    }

    /**
     * Any Integer, including null, is accepted; sign and uniqueness are not checked here.
     */
    public void setKeywordsRankId(Integer keywordsRankId) {
        this.keywordsRankId = keywordsRankId;
    }

    public String getKeywordsRankCode() {
        return keywordsRankCode;
    }

    public void setKeywordsRankCode(String keywordsRankCode) {
        this.keywordsRankCode = keywordsRankCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
