/*
 * Represents one file attached to an inquiry demand, extending BaseDomain. It holds an Integer id,
 * its own code, a tenant code, the inquiry sheet code it belongs to, a file name and a location
 * string. Every field has a ColumnName label and a plain getter and setter.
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
     * The fixed serialVersionUID must stay the same for previously serialized instances of this
     * class to keep deserializing.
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

    /** 询价单代码 */
    @ColumnName("询价单代码")
    private String auctionCode;

    /** 附件名称 */
    @ColumnName("附件名称")
    private String auctionFileName;

    /** 附件地址 */
    @ColumnName("附件地址")
    private String auctionFileUrl;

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

    /**
     * auctionCode links the file to its inquiry sheet. EqAuctionGinfoDomain and
     * EqAuctionGoodsDomain carry a field with the same name and label, so all three can share one
     * key.
     */
    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getAuctionFileName() {
        return auctionFileName;
    }

    public void setAuctionFileName(String auctionFileName) {
        this.auctionFileName = auctionFileName;
    }

    /**
     * The file name and location are independent Strings. Neither is derived from the other or
     * checked.
     */
    public String getAuctionFileUrl() {
        return auctionFileUrl;
    }

    public void setAuctionFileUrl(String auctionFileUrl) {
        this.auctionFileUrl = auctionFileUrl;
    }

}
