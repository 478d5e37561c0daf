/*
 * Serializable data holder on top of BaseDomain with an integer id, a code and a tenant code. Each
 * getter returns its field and each setter overwrites it, with no validation or defaults. The code
 * and tenant code carry @ColumnName labels, whereas the id carries none.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 类目销售统计设置
 */
public class GoodsSaleClasstreeStatDomain extends BaseDomain implements Serializable {

    /**
     * Pinned so serialized copies remain compatible; a different value causes earlier serialized
     * objects to fail deserialization.
     */
    private static final long serialVersionUID = -2525245574320140677L;

    /** 主键id */
    private Integer goodsSaleClasstreeStatId;

    /** 编码 */
    @ColumnName("类目销售统计编码")
    private String goodsSaleClasstreeStatCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsSaleClasstreeStatId() {
        return goodsSaleClasstreeStatId;
    }

    /**
     * Any Integer is accepted, including null; nothing here checks that the id is positive or
     * unique.
     */
    public void setGoodsSaleClasstreeStatId(Integer goodsSaleClasstreeStatId) {
        this.goodsSaleClasstreeStatId = goodsSaleClasstreeStatId;
    }

    public String getGoodsSaleClasstreeStatCode() {
        return goodsSaleClasstreeStatCode;
    }

    public void setGoodsSaleClasstreeStatCode(String goodsSaleClasstreeStatCode) {
        this.goodsSaleClasstreeStatCode = goodsSaleClasstreeStatCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
