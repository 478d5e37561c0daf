/*
 * Holds one user's followed-auction record as a serializable bean: an Integer ID, a record code, a
 * tenant code and the link codes auctionGinfoCode, memberBcode, auctionCode and auctionEnrollCode.
 * Each field is read and written only through plain getters and setters that do no checks, so any
 * value, null included, is stored as given.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 用户关注拼盘
 */
public class AtAuctionUserginfoDomain extends BaseDomain implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable across compatible changes, so
     * it must be changed by hand when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 424172899424867901L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionUserginfoId;

    /** 代码 */
    @ColumnName("代码")
    private String auctionUserginfoCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * These four link codes carry no ColumnName label, unlike the ID, code and tenant fields
     * above.
     */
    private String auctionGinfoCode;

    private String memberBcode;

    private String auctionCode;

    private String auctionEnrollCode;

    /**
     * The ID is a boxed Integer, so it is null until set, and unboxing it to int then throws.
     */
    public Integer getAuctionUserginfoId() {
        return auctionUserginfoId;
    }

    public void setAuctionUserginfoId(Integer auctionUserginfoId) {
        this.auctionUserginfoId = auctionUserginfoId;
    }

    public String getAuctionUserginfoCode() {
        return auctionUserginfoCode;
    }

    public void setAuctionUserginfoCode(String auctionUserginfoCode) {
        this.auctionUserginfoCode = auctionUserginfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAuctionGinfoCode() {
        return auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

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
