/*
 * Serializable data carrier extending BaseDomain that gathers auction fields, nested auction,
 * goods-info, file and member objects, and rule settings for deposit, buyer commission, delay and
 * repetition into one object. Each private field has a getter and setter that store and return the
 * value as given, with no validation, copying or defaults, so every reference and boxed field
 * starts as null. Several nested lists sit beside a String field with a matching name ending in
 * Str, and no code here keeps a list and its String in step. Coded values appear in the Javadoc of
 * ColumnName-labelled fields only.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 竞价信息（规则、公告）
 */
public class AtAuctionDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialVersionUID; changing it stops earlier serialized forms from deserializing.
     */
    private static final long serialVersionUID = 169268351421284448L;

    private String userSessionCode;

    private String auctionRemark;

    /**
     * Holds a separate AtAuctionReDomain object; setting it does not update this object's own
     * auction fields, nor the reverse.
     */
    private AtAuctionReDomain atAuctionReDomainNew;

    /**
     * Stored by reference; the getter returns this same list, so adding to it changes this
     * object's contents.
     */
    private List<AtAuctionGinfoReDomain> auctionGinfoReDomainList;

    private Integer auctionId;

    private String auctionCode;

    /**
     * An Integer here, while AtAuctionEnrollDomain declares a field of the same name as a Date, so
     * values cannot be copied between the two directly.
     */
    private Integer auctionAudit;

    /**
     * Kept independently of atAuctionFileStr and of the single atAuctionFileDomain below; updating
     * one leaves the others as they were.
     */
    private List<AtAuctionFileDomain> atAuctionFileDomainList;

    /**
     * Kept independently of atAuctionMemStr; setting the list does not rewrite that String, nor
     * the reverse.
     */
    private List<AtAuctionMemDomain> atAuctionMemDomainList;

    /**
     * A Boolean, distinct from the Integer auctionruleDelayflag; nothing links the two, so each
     * must be set on its own.
     */
    private Boolean delayedFlag;

    /**
     * Kept as a String, unlike the Date-typed fields, so its text format is whatever the caller
     * writes; no parsing happens here.
     */
    private String delayedDate;

    /**
     * Boxed Integer that stays null until set, so it cannot be read as 0 by default.
     */
    private Integer total;

    /** 使用范围0公告1单品 */
    @ColumnName("使用范围0公告1单品")
    private String auctionruleScope;

    /** 卖家code */
    @ColumnName("卖家code")
    private String memberCcode;

    /** 卖家名称 */
    @ColumnName("卖家名称")
    private String memberCname;

    /**
     * A single file object kept apart from atAuctionFileDomainList; it is not added to that list.
     */
    private AtAuctionFileDomain atAuctionFileDomain;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 应用代码 */
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**
     * Independent of auctionGinfoReDomainList; writing one does not change the other.
     */
    private String auctionGinfoStr;

    private Date auctionAdate;

    private Date auctionAgdate;

    private String auctionQutinfo;

    /** 竞价类型：J01-竞价；G02-挂牌；D03-单品竞价 */
    @ColumnName("竞价类型：J01-竞价；G02-挂牌；D03-单品竞价")
    private String auctionType;

    /** 保证金方式0场次1拼盘 */
    @ColumnName("保证金方式0场次1拼盘")
    private Integer auctionruleDptype;

    /** 保证金数值 */
    @ColumnName("保证金数值")
    private Integer auctionruleDpnum;

    private Date auctionSdate;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    private String auctionName;

    private Date auctionEdate;

    /** 类型（0：自由出价1：公开降价2：） */
    @ColumnName("类型（0：自由出价1：公开降价2：）")
    private String auctionruleType;

    /** 0不需要1按比例2固定额度 */
    @ColumnName("0不需要1按比例2固定额度")
    private Integer auctionruleBuydp;

    /** 买家佣金金数值 */
    @ColumnName("买家佣金金数值")
    private BigDecimal auctionruleBuydpnum;

    private String memberContact;

    private String memberContactPhone;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /**
     * Stored independently of warehouseName; nothing here keeps code and name consistent.
     */
    private String warehouseCode;

    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    private String atAuctionFileStr;

    private String atAuctionMemStr;

    /** 总共延长时间 */
    @ColumnName("总共延长时间")
    private Integer auctionruleDelaysum;

    /** 是否演示0不1延时 */
    @ColumnName("是否演示0不1延时")
    private Integer auctionruleDelayflag;

    /** 单词延长时间 */
    @ColumnName("单词延长时间")
    private Integer auctionruleDelay;

    private Date auctionSgdate;

    /**
     * Boxed Integer with no ColumnName label; null until set.
     */
    private Integer shopdepId;

    private Date atauctionDate;

    private String auctionGcode;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** 重复周期0不可以1按天2按月3按年 */
    @ColumnName("重复周期0不可以1按天2按月3按年")
    private Integer auctionruleReply;

    /** 重复数值 */
    @ColumnName("重复数值")
    private Integer auctionruleReplynum;

    public String getUserSessionCode() {
        return userSessionCode;
    }

    public void setUserSessionCode(String userSessionCode) {
        this.userSessionCode = userSessionCode;
    }

    public String getAuctionRemark() {
        return auctionRemark;
    }

    public void setAuctionRemark(String auctionRemark) {
        this.auctionRemark = auctionRemark;
    }

    public AtAuctionReDomain getAtAuctionReDomainNew() {
        return atAuctionReDomainNew;
    }

    public void setAtAuctionReDomainNew(AtAuctionReDomain atAuctionReDomainNew) {
        this.atAuctionReDomainNew = atAuctionReDomainNew;
    }

    public List<AtAuctionGinfoReDomain> getAuctionGinfoReDomainList() {
        return auctionGinfoReDomainList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through here.
     */
    public void setAuctionGinfoReDomainList(List<AtAuctionGinfoReDomain> auctionGinfoReDomainList) {
        this.auctionGinfoReDomainList = auctionGinfoReDomainList;
    }

    public Integer getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(Integer auctionId) {
        this.auctionId = auctionId;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public Integer getAuctionAudit() {
        return auctionAudit;
    }

    public void setAuctionAudit(Integer auctionAudit) {
        this.auctionAudit = auctionAudit;
    }

    public List<AtAuctionFileDomain> getAtAuctionFileDomainList() {
        return atAuctionFileDomainList;
    }

    public void setAtAuctionFileDomainList(List<AtAuctionFileDomain> atAuctionFileDomainList) {
        this.atAuctionFileDomainList = atAuctionFileDomainList;
    }

    public List<AtAuctionMemDomain> getAtAuctionMemDomainList() {
        return atAuctionMemDomainList;
    }

    public void setAtAuctionMemDomainList(List<AtAuctionMemDomain> atAuctionMemDomainList) {
        this.atAuctionMemDomainList = atAuctionMemDomainList;
    }

    /**
     * May return null, so Boolean.TRUE.equals(getDelayedFlag()) tests it without risking a
     * NullPointerException from unboxing.
     */
    public Boolean getDelayedFlag() {
        return delayedFlag;
    }

    public void setDelayedFlag(Boolean delayedFlag) {
        this.delayedFlag = delayedFlag;
    }

    public String getDelayedDate() {
        return delayedDate;
    }

    public void setDelayedDate(String delayedDate) {
        this.delayedDate = delayedDate;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Returns a String, so the codes 0 and 1 in its Javadoc come back as "0" and "1" and must be
     * compared with equals, not ==.
     */
    public String getAuctionruleScope() {
        return auctionruleScope;
    }

    public void setAuctionruleScope(String auctionruleScope) {
        this.auctionruleScope = auctionruleScope;
    }

    /**
     * memberCcode and memberCode are separate fields with no link between them; setting one leaves
     * the other unchanged.
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public AtAuctionFileDomain getAtAuctionFileDomain() {
        return atAuctionFileDomain;
    }

    public void setAtAuctionFileDomain(AtAuctionFileDomain atAuctionFileDomain) {
        this.atAuctionFileDomain = atAuctionFileDomain;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    /**
     * Compare weights with compareTo, since BigDecimal.equals also checks scale: 1.0 and 1.00 are
     * unequal under equals but compareTo returns 0.
     */
    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Returns the stored String, not built from auctionGinfoReDomainList.
     */
    public String getAuctionGinfoStr() {
        return auctionGinfoStr;
    }

    public void setAuctionGinfoStr(String auctionGinfoStr) {
        this.auctionGinfoStr = auctionGinfoStr;
    }

    /**
     * Date getters here return the stored object itself, so a caller that mutates the result
     * changes this object.
     */
    public Date getAuctionAdate() {
        return auctionAdate;
    }

    public void setAuctionAdate(Date auctionAdate) {
        this.auctionAdate = auctionAdate;
    }

    public Date getAuctionAgdate() {
        return auctionAgdate;
    }

    public void setAuctionAgdate(Date auctionAgdate) {
        this.auctionAgdate = auctionAgdate;
    }

    public String getAuctionQutinfo() {
        return auctionQutinfo;
    }

    public void setAuctionQutinfo(String auctionQutinfo) {
        this.auctionQutinfo = auctionQutinfo;
    }

    /**
     * Returns the coded String unchecked; any value the setter received, including one outside the
     * listed codes, comes back as is.
     */
    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    /**
     * Integer code per the field's Javadoc; it is null when unset, so switching on it without a
     * null check throws NullPointerException.
     */
    public Integer getAuctionruleDptype() {
        return auctionruleDptype;
    }

    public void setAuctionruleDptype(Integer auctionruleDptype) {
        this.auctionruleDptype = auctionruleDptype;
    }

    /**
     * The deposit number is an Integer, so it holds no fraction, unlike the BigDecimal
     * auctionruleBuydpnum; converting 12.5 to it with intValue() gives 12.
     */
    public Integer getAuctionruleDpnum() {
        return auctionruleDpnum;
    }

    public void setAuctionruleDpnum(Integer auctionruleDpnum) {
        this.auctionruleDpnum = auctionruleDpnum;
    }

    public Date getAuctionSdate() {
        return auctionSdate;
    }

    public void setAuctionSdate(Date auctionSdate) {
        this.auctionSdate = auctionSdate;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public Date getAuctionEdate() {
        return auctionEdate;
    }

    public void setAuctionEdate(Date auctionEdate) {
        this.auctionEdate = auctionEdate;
    }

    /**
     * Returns a String code, so comparisons must use equals with text such as "1", not an int.
     */
    public String getAuctionruleType() {
        return auctionruleType;
    }

    public void setAuctionruleType(String auctionruleType) {
        this.auctionruleType = auctionruleType;
    }

    /**
     * Integer code 0, 1 or 2 per its Javadoc; nothing here ties the code to auctionruleBuydpnum or
     * checks the range.
     */
    public Integer getAuctionruleBuydp() {
        return auctionruleBuydp;
    }

    public void setAuctionruleBuydp(Integer auctionruleBuydp) {
        this.auctionruleBuydp = auctionruleBuydp;
    }

    /**
     * BigDecimal value, so the compareTo rule noted for goodsWeight applies here as well.
     */
    public BigDecimal getAuctionruleBuydpnum() {
        return auctionruleBuydpnum;
    }

    public void setAuctionruleBuydpnum(BigDecimal auctionruleBuydpnum) {
        this.auctionruleBuydpnum = auctionruleBuydpnum;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Returns the raw String as set; it is not derived from atAuctionFileDomainList.
     */
    public String getAtAuctionFileStr() {
        return atAuctionFileStr;
    }

    public void setAtAuctionFileStr(String atAuctionFileStr) {
        this.atAuctionFileStr = atAuctionFileStr;
    }

    /**
     * Returns the raw String as set; it is not derived from atAuctionMemDomainList.
     */
    public String getAtAuctionMemStr() {
        return atAuctionMemStr;
    }

    public void setAtAuctionMemStr(String atAuctionMemStr) {
        this.atAuctionMemStr = atAuctionMemStr;
    }

    /**
     * The delay total and single delay are separate boxed Integers, each null until set; no
     * relation between them is enforced here.
     */
    public Integer getAuctionruleDelaysum() {
        return auctionruleDelaysum;
    }

    public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
        this.auctionruleDelaysum = auctionruleDelaysum;
    }

    public Integer getAuctionruleDelayflag() {
        return auctionruleDelayflag;
    }

    public void setAuctionruleDelayflag(Integer auctionruleDelayflag) {
        this.auctionruleDelayflag = auctionruleDelayflag;
    }

    public Integer getAuctionruleDelay() {
        return auctionruleDelay;
    }

    public void setAuctionruleDelay(Integer auctionruleDelay) {
        this.auctionruleDelay = auctionruleDelay;
    }

    public Date getAuctionSgdate() {
        return auctionSgdate;
    }

    public void setAuctionSgdate(Date auctionSgdate) {
        this.auctionSgdate = auctionSgdate;
    }

    public Integer getShopdepId() {
        return shopdepId;
    }

    public void setShopdepId(Integer shopdepId) {
        this.shopdepId = shopdepId;
    }

    public Date getAtauctionDate() {
        return atauctionDate;
    }

    public void setAtauctionDate(Date atauctionDate) {
        this.atauctionDate = atauctionDate;
    }

    public String getAuctionGcode() {
        return auctionGcode;
    }

    public void setAuctionGcode(String auctionGcode) {
        this.auctionGcode = auctionGcode;
    }

    /**
     * mschannelCode and mschannelName are set separately; nothing here keeps them matching.
     */
    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /**
     * Integer code 0 to 3 per its Javadoc; it and auctionruleReplynum are separate fields, both
     * null until set.
     */
    public Integer getAuctionruleReply() {
        return auctionruleReply;
    }

    public void setAuctionruleReply(Integer auctionruleReply) {
        this.auctionruleReply = auctionruleReply;
    }

    public Integer getAuctionruleReplynum() {
        return auctionruleReplynum;
    }

    public void setAuctionruleReplynum(Integer auctionruleReplynum) {
        this.auctionruleReplynum = auctionruleReplynum;
    }

}
