/*
 * Holds one attachment entry of an auction enrollment as a serializable BaseDomain subclass. It
 * has three nullable fields: an integer id, its own code and an auctionEnrollCode string. Each is
 * set and read through a plain accessor with no checks.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价报名附件
 */
public class AtAuctionEnrollfileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1117223543608304108L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionEnrollfileId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionEnrollfileCode;

    private String auctionEnrollCode;

    /**
     * Integer wrapper that is null until set, so unboxing it into an int in a caller throws
     * NullPointerException.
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

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

}
