/*
 * Tracks production-resource progress for an inquiry, extending BaseDomain. It holds an Integer
 * id, its own code, a tenant code, the inquiry sheet code and a quote code, so a record points
 * both to an inquiry and to one of its quotes.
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
     * The serialVersionUID is a fixed constant that must match for serialized instances to
     * deserialize.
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

    /** 询价单代码 */
    @ColumnName("询价单代码")
    private String auctionCode;

    /** 报价代码 */
    @ColumnName("报价代码")
    private String auctionEnrollCode;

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

    /**
     * auctionCode and auctionEnrollCode are stored independently. This class does not check that
     * the quote belongs to the named inquiry.
     */
    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

}
