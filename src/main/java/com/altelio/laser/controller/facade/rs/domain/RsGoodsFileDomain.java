/*
 * Describes one goods file by id, code, tenant, type and URL, each kept as set and returned
 * unchanged by a plain accessor.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品图片
 */
public class RsGoodsFileDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version 1L; changing it rejects previously written streams.
     */
    private static final long serialVersionUID = 1L;

    /** goodsFileId */
    private Integer goodsFileId;

    /** goodsFileCode */
    private String goodsFileCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** goodsFileType */
    private String goodsFileType;

    /** goodsFileUrl */
    private String goodsFileUrl;

    /**
     * Integer wrapper, so null stands for an id not yet assigned.
     */
    public Integer getGoodsFileId() {
        return goodsFileId;
    }

    public void setGoodsFileId(Integer goodsFileId) {
        this.goodsFileId = goodsFileId;
    }

    public String getGoodsFileCode() {
        return goodsFileCode;
    }

    public void setGoodsFileCode(String goodsFileCode) {
        this.goodsFileCode = goodsFileCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * goodsFileType is a free String; this class defines no fixed set of values for it.
     */
    public String getGoodsFileType() {
        return goodsFileType;
    }

    public void setGoodsFileType(String goodsFileType) {
        this.goodsFileType = goodsFileType;
    }

    /**
     * The URL is a plain String; nothing here parses, encodes or checks it.
     */
    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
    }
}
