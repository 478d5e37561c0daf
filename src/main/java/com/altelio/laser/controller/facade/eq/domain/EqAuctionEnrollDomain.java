/*
 * Holds one enrollment record as a plain data object: every instance field has a matching getter
 * and setter and no other logic. Only tenantCode, memberCname, memberCcode, memberName and
 * memberCode carry @ColumnName labels. Two list fields nest EqAuctionEnrollfileDomain and
 * EqAuctionGoodsDomain records. EqAuctionEnrollReDomain extends this class with creation and
 * modification times, a memo and a dataState.
 */
package com.altelio.laser.controller.facade.eq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 询价报价用户
 */
public class EqAuctionEnrollDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version. Changing it makes objects written by Java serialization under
     * the old value fail to read back into this class.
     */
    private static final long serialVersionUID = 399374308524652218L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 卖家名称 */
    @ColumnName("卖家名称")
    private String memberCname;

    /** 卖家code */
    @ColumnName("卖家code")
    private String memberCcode;

    private BigDecimal auctionPriceAmount;

    private String auctionEnrollCode;

    /**
     * No initializer, so the list is null until a setter is called.
     */
    private List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList;

    /**
     * Also starts as null; a caller reading it before setting must handle that.
     */
    private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;

    /**
     * Stored separately from the dataState field that EqAuctionEnrollReDomain adds; setting one
     * leaves the other untouched.
     */
    private Integer auctionDataState;

    private String auctionCode;

    /**
     * Boxed Integer, so a new object holds null here rather than zero.
     */
    private Integer auctionEnrollId;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    private String auctionSupplierCode;

    private String auctionSupplierName;

    private String auctionPriceType;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller change this
     * amount.
     */
    public BigDecimal getAuctionPriceAmount() {
        return auctionPriceAmount;
    }

    public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
        this.auctionPriceAmount = auctionPriceAmount;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    /**
     * Returns the stored list itself, not a copy; additions or removals made through it change
     * this object.
     */
    public List<EqAuctionEnrollfileDomain> getEqAuctionEnrollfileDomainList() {
        return eqAuctionEnrollfileDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setEqAuctionEnrollfileDomainList(List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList) {
        this.eqAuctionEnrollfileDomainList = eqAuctionEnrollfileDomainList;
    }

    /**
     * Same sharing as the attachment list: the stored list is returned without copying.
     */
    public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
        return eqAuctionGoodsDomainList;
    }

    /**
     * Stores the reference as given; passing null clears the list.
     */
    public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
    }

    public Integer getAuctionDataState() {
        return auctionDataState;
    }

    public void setAuctionDataState(Integer auctionDataState) {
        this.auctionDataState = auctionDataState;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public Integer getAuctionEnrollId() {
        return auctionEnrollId;
    }

    public void setAuctionEnrollId(Integer auctionEnrollId) {
        this.auctionEnrollId = auctionEnrollId;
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

    public String getAuctionSupplierCode() {
        return auctionSupplierCode;
    }

    public void setAuctionSupplierCode(String auctionSupplierCode) {
        this.auctionSupplierCode = auctionSupplierCode;
    }

    public String getAuctionSupplierName() {
        return auctionSupplierName;
    }

    public void setAuctionSupplierName(String auctionSupplierName) {
        this.auctionSupplierName = auctionSupplierName;
    }

    public String getAuctionPriceType() {
        return auctionPriceType;
    }

    public void setAuctionPriceType(String auctionPriceType) {
        this.auctionPriceType = auctionPriceType;
    }

}
