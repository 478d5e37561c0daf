/*
 * Links a rights code to a goods object, and shares the userrightsCode and tenantCode fields with
 * UrUserrightsDomain. The goods code, type and object code are plain strings set by the caller.
 * The repository saves these records in batches through saveUserrightsGoodsBatch and deletes them
 * one at a time by userrightsGoodsId, and it returns them in pages in their read-side subclass.
 */
package com.altelio.laser.controller.facade.ur.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户权益商品
 */
public class UrUserrightsGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialVersionUID. Changing it makes instances serialized with the current value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**权益商品ID*/
    @ColumnName("权益商品ID")
    private Integer userrightsGoodsId;

    /**权益代码*/
    @ColumnName("权益代码")
    private String userrightsCode;

    /**权益商品代码*/
    @ColumnName("权益商品代码")
    private String userrightsGoodsCode;

    /**权益商品类型*/
    @ColumnName("权益商品类型")
    private String userrightsGoodsType;

    /**权益商品对象代码*/
    @ColumnName("权益商品对象代码")
    private String userrightsGoodsOpcode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * The ID is the value that deleteUserrightsGoods takes to remove a single goods row.
     */
    public Integer getUserrightsGoodsId() {
        return userrightsGoodsId;
    }

    public void setUserrightsGoodsId(Integer userrightsGoodsId) {
        this.userrightsGoodsId = userrightsGoodsId;
    }

    public String getUserrightsCode() {
        return userrightsCode;
    }

    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }

    public String getUserrightsGoodsCode() {
        return userrightsGoodsCode;
    }

    public void setUserrightsGoodsCode(String userrightsGoodsCode) {
        this.userrightsGoodsCode = userrightsGoodsCode;
    }

    /**
     * userrightsGoodsType and userrightsGoodsOpcode are plain strings, and this class enforces no
     * set of allowed values.
     */
    public String getUserrightsGoodsType() {
        return userrightsGoodsType;
    }

    public void setUserrightsGoodsType(String userrightsGoodsType) {
        this.userrightsGoodsType = userrightsGoodsType;
    }

    public String getUserrightsGoodsOpcode() {
        return userrightsGoodsOpcode;
    }

    public void setUserrightsGoodsOpcode(String userrightsGoodsOpcode) {
        this.userrightsGoodsOpcode = userrightsGoodsOpcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
