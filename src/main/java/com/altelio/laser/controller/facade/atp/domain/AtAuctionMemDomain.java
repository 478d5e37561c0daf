/*
 * Holds one member entry attached to an auction as a serializable BaseDomain subclass. It has a
 * nullable integer id and the strings auctionMemCode, auctionMemType and auctionMemOpcode, each
 * read and written through plain accessors with no checks.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价指定会员
 */
public class AtAuctionMemDomain extends BaseDomain implements Serializable {

    /**
     * Keep this fixed so that member entries serialized earlier stay readable.
     */
    private static final long serialVersionUID = 907442187665223153L;

    private String auctionMemCode;

    /**
     * Integer identifier that is null until set.
     */
    private Integer auctionMemId;

    /**
     * A String type code, so any text or null is accepted, with no set of allowed values enforced
     * here.
     */
    private String auctionMemType;

    /**
     * Plain String that is stored as given.
     */
    private String auctionMemOpcode;

    public String getAuctionMemCode() {
        return auctionMemCode;
    }

    public void setAuctionMemCode(String auctionMemCode) {
        this.auctionMemCode = auctionMemCode;
    }

    public Integer getAuctionMemId() {
        return auctionMemId;
    }

    public void setAuctionMemId(Integer auctionMemId) {
        this.auctionMemId = auctionMemId;
    }

    public String getAuctionMemType() {
        return auctionMemType;
    }

    public void setAuctionMemType(String auctionMemType) {
        this.auctionMemType = auctionMemType;
    }

    public String getAuctionMemOpcode() {
        return auctionMemOpcode;
    }

    public void setAuctionMemOpcode(String auctionMemOpcode) {
        this.auctionMemOpcode = auctionMemOpcode;
    }

}
