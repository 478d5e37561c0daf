/*
 * Holds a goods record's id, code and tenant code as a plain labelled data object with getters and
 * setters only. EqAuctionEnrollDomain nests lists of it, and EqAuctionGoodsReDomain extends it.
 */
package com.altelio.laser.controller.facade.eq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 询价生产资源进度
 */
public class EqAuctionGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; a new value breaks reading objects serialized with the old one.
     */
    private static final long serialVersionUID = 803640334378944312L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionGoodsId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionGoodsCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Boxed Integer, so an unassigned id comes back as null.
     */
    public Integer getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public void setAuctionGoodsId(Integer auctionGoodsId) {
        this.auctionGoodsId = auctionGoodsId;
    }

    public String getAuctionGoodsCode() {
        return auctionGoodsCode;
    }

    public void setAuctionGoodsCode(String auctionGoodsCode) {
        this.auctionGoodsCode = auctionGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
