/*
 * Holds one auction record as a plain data object: every instance field has a getter and a setter
 * and nothing more. Unlike the other ReDomain classes here, it extends BaseDomain directly and
 * declares its own audit fields, namely creation and modification time, memo and dataState, beside
 * the id, codes, member names and invoice data. Only some fields carry @ColumnName labels;
 * auctionEdate, memberCappoint, auctionCode and the invoice and brand fields have none.
 */
package com.altelio.laser.controller.facade.eq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 询价需求
 */
public class EqAuctionReDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; changing it makes objects serialized with the earlier value
     * unreadable.
     */
    private static final long serialVersionUID = 751026460937016030L;

    /** ID */
    @ColumnName("ID")
    private Integer auctionId;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 数据状态 */
    @ColumnName("数据状态")
    private Integer dataState;

    private Date auctionEdate;

    /**
     * Used as it stands: a plain string with no label and no check in this class.
     */
    private String memberCappoint;

    /**
     * Plain string with no label; this class does nothing to keep it consistent with auctionId.
     */
    private String auctionCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    /**
     * Kept as free text; this class does not restrict which values may be stored.
     */
    private String invoiceType;

    /**
     * Stored as a String, so the rate is neither parsed nor range-checked here and cannot be used
     * in arithmetic without conversion.
     */
    private String invoiceTaxRate;

    private String auctionBrand;

    /**
     * Boxed Integer, so a record whose id was never set returns null.
     */
    public Integer getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(Integer auctionId) {
        this.auctionId = auctionId;
    }

    /**
     * Returns the stored mutable Date itself; changes made by a caller reach this object.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Same sharing as the other Dates: the stored reference is returned, not a copy.
     */
    public Date getAuctionEdate() {
        return auctionEdate;
    }

    /**
     * Keeps the caller's Date reference, so later changes by the caller show up here.
     */
    public void setAuctionEdate(Date auctionEdate) {
        this.auctionEdate = auctionEdate;
    }

    public String getMemberCappoint() {
        return memberCappoint;
    }

    public void setMemberCappoint(String memberCappoint) {
        this.memberCappoint = memberCappoint;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTaxRate() {
        return invoiceTaxRate;
    }

    public void setInvoiceTaxRate(String invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
    }

    public String getAuctionBrand() {
        return auctionBrand;
    }

    public void setAuctionBrand(String auctionBrand) {
        this.auctionBrand = auctionBrand;
    }

}
