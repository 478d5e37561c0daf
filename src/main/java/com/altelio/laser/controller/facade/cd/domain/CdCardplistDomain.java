/*
 * Holds one card entry within a card batch: the entry's own code and an id-string field, the
 * parent card code and name, the card number and password, and the redemption and encryption
 * settings. It also holds operation and batch references, a validity window, three separate
 * integer state fields plus a general status, the verification time, gift and app codes, the
 * member and user, a memo and the tenant code. Instances are the payload of the save and update
 * calls in CdCardplistServiceRepository, and lookups there return the CdCardplistReDomain
 * subclass. The accessors store and return values without checks.
 */
package com.altelio.laser.controller.facade.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 卡密列表
 */
public class CdCardplistDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; any change makes earlier serialized forms of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Integer cardplistId;
    @ColumnName("卡密列表代码")
    private String cardplistCode;
    /**
     * cardplistIdStr is a String separate from cardplistId, and no code here derives one from the
     * other.
     */
    @ColumnName("卡密列表ID串")
    private String cardplistIdStr;
    @ColumnName("卡密代码")
    private String cardpCode;
    @ColumnName("卡密名称")
    private String cardpName;
    @ColumnName("卡号")
    private String cardpNumber;
    /**
     * The card password is held as a plain String and returned as is by getCardpPass; this class
     * applies no encoding, even though the cardpRtype field beside it carries the label for an
     * encryption method.
     */
    @ColumnName("卡密")
    private String cardpPass;
    @ColumnName("加密方式")
    private String cardpRtype;
    @ColumnName("兑换方式")
    private String cardpChange;
    @ColumnName("操作类型")
    private String cardpOptype;
    @ColumnName("关联单号")
    private String cardpOpcode;
    @ColumnName("导入批次")
    private String cardpBatch;
    /**
     * The validity window is two independent Dates with no ordering check, so an end before the
     * start is stored as given.
     */
    @ColumnName("开始时间")
    private Date cardpStart;
    @ColumnName("结束时间")
    private Date cardpEnd;
    /**
     * cancelState, validState, stateType and dataState are four separate nullable Integers;
     * setting one never updates another, and the repository sends stateType and dataState in
     * separate update calls.
     */
    @ColumnName("作废状态")
    private Integer cancelState;
    @ColumnName("过期状态")
    private Integer validState;
    @ColumnName("状态类型")
    private Integer stateType;
    @ColumnName("核销时间")
    private Date verifyDate;
    @ColumnName("礼品编号")
    private String giftNo;
    @ColumnName("应用编号")
    private String appmanageIcode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("状态")
    private Integer dataState;
    /**
     * memo is declared here in the base type, whereas CdCardpDomain has memo only in its Re
     * subclass.
     */
    @ColumnName("备注")
    private String memo;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getCardplistId() {
        return cardplistId;
    }

    public void setCardplistId(Integer cardplistId) {
        this.cardplistId = cardplistId;
    }

    public String getCardplistCode() {
        return cardplistCode;
    }

    public void setCardplistCode(String cardplistCode) {
        this.cardplistCode = cardplistCode;
    }

    public String getCardplistIdStr() {
        return cardplistIdStr;
    }

    public void setCardplistIdStr(String cardplistIdStr) {
        this.cardplistIdStr = cardplistIdStr;
    }

    public String getCardpCode() {
        return cardpCode;
    }

    public void setCardpCode(String cardpCode) {
        this.cardpCode = cardpCode;
    }

    public String getCardpName() {
        return cardpName;
    }

    public void setCardpName(String cardpName) {
        this.cardpName = cardpName;
    }

    public String getCardpNumber() {
        return cardpNumber;
    }

    public void setCardpNumber(String cardpNumber) {
        this.cardpNumber = cardpNumber;
    }

    public String getCardpPass() {
        return cardpPass;
    }

    public void setCardpPass(String cardpPass) {
        this.cardpPass = cardpPass;
    }

    public String getCardpRtype() {
        return cardpRtype;
    }

    public void setCardpRtype(String cardpRtype) {
        this.cardpRtype = cardpRtype;
    }

    public String getCardpChange() {
        return cardpChange;
    }

    public void setCardpChange(String cardpChange) {
        this.cardpChange = cardpChange;
    }

    public String getCardpOptype() {
        return cardpOptype;
    }

    public void setCardpOptype(String cardpOptype) {
        this.cardpOptype = cardpOptype;
    }

    public String getCardpOpcode() {
        return cardpOpcode;
    }

    public void setCardpOpcode(String cardpOpcode) {
        this.cardpOpcode = cardpOpcode;
    }

    public String getCardpBatch() {
        return cardpBatch;
    }

    public void setCardpBatch(String cardpBatch) {
        this.cardpBatch = cardpBatch;
    }

    public Date getCardpStart() {
        return cardpStart;
    }

    public void setCardpStart(Date cardpStart) {
        this.cardpStart = cardpStart;
    }

    public Date getCardpEnd() {
        return cardpEnd;
    }

    public void setCardpEnd(Date cardpEnd) {
        this.cardpEnd = cardpEnd;
    }

    public Integer getCancelState() {
        return cancelState;
    }

    /**
     * Accepts any Integer or null; which values are valid is not checked here.
     */
    public void setCancelState(Integer cancelState) {
        this.cancelState = cancelState;
    }

    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
    }

    public Integer getStateType() {
        return stateType;
    }

    public void setStateType(Integer stateType) {
        this.stateType = stateType;
    }

    public Date getVerifyDate() {
        return verifyDate;
    }

    /**
     * Stores the given verification Date reference without copying it.
     */
    public void setVerifyDate(Date verifyDate) {
        this.verifyDate = verifyDate;
    }

    public String getGiftNo() {
        return giftNo;
    }

    public void setGiftNo(String giftNo) {
        this.giftNo = giftNo;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    /**
     * Returns null when no state has been set, so comparing the result with == to an int literal
     * unboxes it and throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
