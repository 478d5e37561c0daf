/*
 * Represents one file attached to an inquiry enrollment, extending BaseDomain. It carries an
 * Integer id, its own code, a tenant code, the quote code of the enrollment it belongs to, a file
 * name and a file location. Every field has a ColumnName label and plain accessors.
 */
package com.altelio.laser.controller.facade.eq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 询价报名附件
 */
public class EqAuctionEnrollfileDomain extends BaseDomain implements Serializable {

    /**
     * Uses a fixed, non-default serialVersionUID. If it changes, data serialized under the old
     * value fails to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 261761806996058978L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionEnrollfileId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionEnrollfileCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 报价代码 */
    @ColumnName("报价代码")
    private String auctionEnrollCode;

    /** 附件名称 */
    @ColumnName("附件名称")
    private String auctionEnrollfileName;

    /** 附件地址 */
    @ColumnName("附件地址")
    private String auctionEnrollfileUrl;

    /**
     * The id is a boxed Integer. It stays null until set, since the class never generates one.
     */
    public Integer getAuctionEnrollfileId() {
        return auctionEnrollfileId;
    }

    public void setAuctionEnrollfileId(Integer auctionEnrollfileId) {
        this.auctionEnrollfileId = auctionEnrollfileId;
    }

    public String getAuctionEnrollfileCode() {
        return auctionEnrollfileCode;
    }

    public void setAuctionEnrollfileCode(String auctionEnrollfileCode) {
        this.auctionEnrollfileCode = auctionEnrollfileCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * auctionEnrollCode ties the file to its quote. EqAuctionGoodsDomain has a field with the same
     * name and label, so the two can be matched on this value.
     */
    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    public String getAuctionEnrollfileName() {
        return auctionEnrollfileName;
    }

    public void setAuctionEnrollfileName(String auctionEnrollfileName) {
        this.auctionEnrollfileName = auctionEnrollfileName;
    }

    /**
     * The file location is an unchecked String. No URL parsing or format validation happens here.
     */
    public String getAuctionEnrollfileUrl() {
        return auctionEnrollfileUrl;
    }

    public void setAuctionEnrollfileUrl(String auctionEnrollfileUrl) {
        this.auctionEnrollfileUrl = auctionEnrollfileUrl;
    }

}
