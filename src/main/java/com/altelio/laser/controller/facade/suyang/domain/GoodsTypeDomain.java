/*
 * Serializable settings holder on BaseDomain with an integer id, a code and a tenant code. Each
 * accessor reads or writes its field directly with no checks. The code and tenant code carry
 * @ColumnName labels; the id does not.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品类目分析设置
 */
public class GoodsTypeDomain extends BaseDomain implements Serializable {

    /**
     * Fixed so serialized forms stay readable; a new value makes earlier serialized objects fail
     * to load.
     */
    private static final long serialVersionUID = -1420436768984913929L;

    /** 主键id */
    private Integer goodsTypeId;

    /** 编码 */
    @ColumnName("商品类目分析编码")
    private String goodsTypeCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsTypeId() {
        return goodsTypeId;
    }

    /**
     * Null and any integer are accepted; no sign or uniqueness check happens here.
     */
    public void setGoodsTypeId(Integer goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
