/*
 * Serializable BaseDomain subclass holding an auction attachment's integer id and code, each read
 * and written through plain accessors with no validation.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价附件
 */
public class AtAuctionFileDomain extends BaseDomain implements Serializable {

    /**
     * Keep this fixed so that copies serialized earlier stay readable.
     */
    private static final long serialVersionUID = 1068601189286103349L;

    private Integer auctionFileId;

    private String auctionFileCode;

    /**
     * May return null, because no default is assigned.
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

}
