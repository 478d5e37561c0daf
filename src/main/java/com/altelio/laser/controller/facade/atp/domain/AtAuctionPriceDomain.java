/*
 * Records one bid entry as a serializable bean. It holds the bidder's store code and name, the
 * handling user, the tenant and an IP string, plus the bid amounts, the previous price as text,
 * and the auction and group codes the bid is filed under. Every accessor stores or returns its
 * value unchanged, with no validation and no derived fields.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 竞价出价流水
 */
public class AtAuctionPriceDomain extends BaseDomain implements Serializable {

    /**
     * Changing this makes bid records serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 710660684482559571L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionPriceId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionPriceCode;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 门店名称 */
    @ColumnName("门店名称")
    private String memberBname;

    /** 处理人CODE */
    @ColumnName("处理人CODE")
    private String userCode;

    /** 处理人姓名 */
    @ColumnName("处理人姓名")
    private String userName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Stored as plain text, with no format check on the address.
     */
    private String userIp;

    /**
     * A BigDecimal, so compare bids with compareTo rather than equals, because equals also checks
     * scale.
     */
    private BigDecimal auctionPriceNow;

    /**
     * Set directly, and nothing here computes it from auctionPriceNow or any weight.
     */
    private BigDecimal auctionPriceAmount;

    /**
     * Stored as a String while auctionPriceNow is a BigDecimal. Turning it back into a number with
     * new BigDecimal(s) throws NumberFormatException for non-numeric text and NullPointerException
     * for null.
     */
    private String auctionPriceOld;

    /**
     * The same field name appears on AtAuctionGinfoDomain and AtAuctionGoodsDomain. Matching a bid
     * to a group relies on these strings being equal.
     */
    private String auctionGinfoCode;

    /**
     * Auction code held as text only, with no object reference.
     */
    private String auctionCode;

    public Integer getAuctionPriceId() {
        return auctionPriceId;
    }

    public void setAuctionPriceId(Integer auctionPriceId) {
        this.auctionPriceId = auctionPriceId;
    }

    public String getAuctionPriceCode() {
        return auctionPriceCode;
    }

    public void setAuctionPriceCode(String auctionPriceCode) {
        this.auctionPriceCode = auctionPriceCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    /**
     * May return null, so subtracting or comparing it in a caller needs a null check first.
     */
    public BigDecimal getAuctionPriceNow() {
        return auctionPriceNow;
    }

    public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
        this.auctionPriceNow = auctionPriceNow;
    }

    public BigDecimal getAuctionPriceAmount() {
        return auctionPriceAmount;
    }

    public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
        this.auctionPriceAmount = auctionPriceAmount;
    }

    public String getAuctionPriceOld() {
        return auctionPriceOld;
    }

    public void setAuctionPriceOld(String auctionPriceOld) {
        this.auctionPriceOld = auctionPriceOld;
    }

    public String getAuctionGinfoCode() {
        return auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

}
