/*
 * Pairs a card-list code and a card code with the card name, a validity window, member and user
 * codes and names, and a tenant code. Each data field is a private String or Date with a
 * @ColumnName label, and its getter and setter pass values through unchanged. Unlike
 * CdCardpDomain, it declares no numeric id and no status field.
 */
package com.altelio.laser.controller.facade.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 卡密用户
 */
public class CdCardpUserDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * cardplistCode and cardpCode are separate strings; nothing here checks that the list entry
     * belongs to that card code.
     */
    @ColumnName("卡密列表代码")
    private String cardplistCode;
    @ColumnName("卡密代码")
    private String cardpCode;
    @ColumnName("卡密名称")
    private String cardpName;
    /**
     * The window is held in this record's own Date fields, and nothing keeps it in step with
     * cardpStart and cardpEnd on CdCardpDomain.
     */
    @ColumnName("开始时间")
    private Date cardpStart;
    @ColumnName("结束时间")
    private Date cardpEnd;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getCardplistCode() {
        return cardplistCode;
    }

    public void setCardplistCode(String cardplistCode) {
        this.cardplistCode = cardplistCode;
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

    public Date getCardpStart() {
        return cardpStart;
    }

    /**
     * Keeps the caller's Date reference, so later mutation of that Date changes this record too.
     */
    public void setCardpStart(Date cardpStart) {
        this.cardpStart = cardpStart;
    }

    public Date getCardpEnd() {
        return cardpEnd;
    }

    public void setCardpEnd(Date cardpEnd) {
        this.cardpEnd = cardpEnd;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
