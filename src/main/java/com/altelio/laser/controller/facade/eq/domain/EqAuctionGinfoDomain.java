/*
 * Identifies a delivery-information record for an inquiry, extending BaseDomain. It carries only
 * an Integer id, its own code, a tenant code and the owning inquiry sheet code. Nothing beyond
 * what BaseDomain supplies describes the delivery itself.
 */
package com.altelio.laser.controller.facade.eq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 询价交付信息
 */
public class EqAuctionGinfoDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this serialVersionUID constant lets serialized instances keep deserializing after
     * changes to the class.
     */
    private static final long serialVersionUID = 582403777794159085L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionGinfoId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionGinfoCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 询价单代码 */
    @ColumnName("询价单代码")
    private String auctionCode;

    public Integer getAuctionGinfoId() {
        return auctionGinfoId;
    }

    public void setAuctionGinfoId(Integer auctionGinfoId) {
        this.auctionGinfoId = auctionGinfoId;
    }

    public String getAuctionGinfoCode() {
        return auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The inquiry sheet code is the only field that relates this record to others. It matches the
     * auctionCode field used in the other inquiry classes.
     */
    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

}
