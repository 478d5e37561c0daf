/*
 * Serializable data holder on top of BaseDomain with an integer id, a code and a tenant code. The
 * getters and setters copy values straight through with no checks. Only the code and tenant code
 * are annotated with @ColumnName labels, and the id has none.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品异常监控-转化率设置
 */
public class GoodsMonitorCrDomain extends BaseDomain implements Serializable {

    /**
     * Fixed so serialized forms remain readable; changing it makes earlier serialized objects fail
     * to load.
     */
    private static final long serialVersionUID = -502233890203286732L;

    /** 主键id */
    private Integer goodsMonitorCrId;

    /** 编码 */
    @ColumnName("商品异常监控-转化率编码")
    private String goodsMonitorCrCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsMonitorCrId() {
        return goodsMonitorCrId;
    }

    /**
     * Null is accepted; nothing here enforces a positive or unique id.
     */
    public void setGoodsMonitorCrId(Integer goodsMonitorCrId) {
        this.goodsMonitorCrId = goodsMonitorCrId;
    }

    public String getGoodsMonitorCrCode() {
        return goodsMonitorCrCode;
    }

    public void setGoodsMonitorCrCode(String goodsMonitorCrCode) {
        this.goodsMonitorCrCode = goodsMonitorCrCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
