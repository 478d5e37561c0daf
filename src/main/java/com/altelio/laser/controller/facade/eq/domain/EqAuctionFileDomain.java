/*
 * Holds an attachment's id, code and tenant code as a plain data object with @ColumnName labels
 * and getters and setters only. EqAuctionFileReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.eq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 询价需求附件
 */
public class EqAuctionFileDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; altering it makes earlier serialized forms of this class
     * unreadable.
     */
    private static final long serialVersionUID = 988439292260005186L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionFileId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionFileCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Boxed Integer, so an id that was never assigned comes back as null rather than zero.
     */
    public Integer getAuctionFileId() {
        return auctionFileId;
    }

    public void setAuctionFileId(Integer auctionFileId) {
        this.auctionFileId = auctionFileId;
    }

    public String getAuctionFileCode() {
        return auctionFileCode;
    }

    public void setAuctionFileCode(String auctionFileCode) {
        this.auctionFileCode = auctionFileCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
