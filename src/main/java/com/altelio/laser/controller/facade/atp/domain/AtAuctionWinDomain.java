/*
 * Gathers one auction win result on top of BaseDomain. It holds the win's code and id, the tenant
 * and auction codes, the member, contact and warehouse details, a brokerage amount, and two nested
 * lists of AtAuctionGinfoReDomain and AtAuctionGoodsDomain records. The whole result, including
 * both lists, can travel as one object. Every accessor is a plain field read or write with no
 * copying or validation. AtAuctionWinReDomain extends this class and adds only timestamps and data
 * state, because memo is already declared here.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 竞价中标结果
 */
public class AtAuctionWinDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serial version. Changing it makes earlier serialised forms of this class unreadable.
     */
    private static final long serialVersionUID = 56884259830990974L;

    /** 代码 */
    @ColumnName("代码")
    private String auctionWinCode;

    private BigDecimal brokerage;

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through this getter. The field is null until set.
     */
    private List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList;

    /**
     * Stored by reference like the list above, so adding or removing goods on the passed list
     * after the setter call changes what this object returns.
     */
    private List<AtAuctionGoodsDomain> atAuctionGoodsDomainList;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /**
     * An Integer, so it stays null until assigned. It sits alongside auctionWinCode, which is a
     * separate String identifier.
     */
    private Integer auctionWinId;

    private String auctionWinRemark;

    private String auctionCode;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    private String memberContact;

    private String memberContactPhone;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    private String warehouseCode;

    private String auctionName;

    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    public String getAuctionWinCode() {
        return auctionWinCode;
    }

    public void setAuctionWinCode(String auctionWinCode) {
        this.auctionWinCode = auctionWinCode;
    }

    public BigDecimal getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(BigDecimal brokerage) {
        this.brokerage = brokerage;
    }

    public List<AtAuctionGinfoReDomain> getAtAuctionGinfoReDomainList() {
        return atAuctionGinfoReDomainList;
    }

    public void setAtAuctionGinfoReDomainList(List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList) {
        this.atAuctionGinfoReDomainList = atAuctionGinfoReDomainList;
    }

    public List<AtAuctionGoodsDomain> getAtAuctionGoodsDomainList() {
        return atAuctionGoodsDomainList;
    }

    public void setAtAuctionGoodsDomainList(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) {
        this.atAuctionGoodsDomainList = atAuctionGoodsDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getAuctionWinId() {
        return auctionWinId;
    }

    public void setAuctionWinId(Integer auctionWinId) {
        this.auctionWinId = auctionWinId;
    }

    public String getAuctionWinRemark() {
        return auctionWinRemark;
    }

    public void setAuctionWinRemark(String auctionWinRemark) {
        this.auctionWinRemark = auctionWinRemark;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

}
