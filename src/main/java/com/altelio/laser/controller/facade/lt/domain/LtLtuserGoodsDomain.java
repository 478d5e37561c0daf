/*
 * Holds the id, code and tenant of an ltuser goods record. saveLtuserGoods and updateLtuserGoods
 * send it through putParamToJson, and LtLtuserGoodsReDomain extends it for reads.
 */
package com.altelio.laser.controller.facade.lt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户抽奖奖品
 */
public class LtLtuserGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * getLtuserGoods, deleteLtuserGoods and updateLtuserGoodsState send ltuserGoodsId alone,
     * without tenantCode.
     */
    private Integer ltuserGoodsId;
    private String ltuserGoodsCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getLtuserGoodsId() {
        return ltuserGoodsId;
    }

    public void setLtuserGoodsId(Integer ltuserGoodsId) {
        this.ltuserGoodsId = ltuserGoodsId;
    }

    public String getLtuserGoodsCode() {
        return ltuserGoodsCode;
    }

    public void setLtuserGoodsCode(String ltuserGoodsCode) {
        this.ltuserGoodsCode = ltuserGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
