/*
 * Holds one push message: its id and code, subject, content, an extension string, send time,
 * sender and receiver as code and name pairs, an instant push flag, a push count and the tenant.
 * ImsgPushmsgServiceRepository sends this type to save and update, while its get and page calls
 * return ImsgPushmsgReDomain, which adds audit fields on top. Every field is nullable and changes
 * only through its own setter.
 */
package com.altelio.laser.controller.facade.imsg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 推送消息信息
 */
public class ImsgPushmsgDomain extends BaseDomain implements Serializable {

    /**
     * This UID is a fixed generated value rather than 1, and it must stay as written, since a
     * change stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = -3806116530733466140L;

    /**
     * pushmsgId is the value deletePushmsg, updatePushmsgState and getPushmsg send on their own;
     * those calls identify the message by it alone.
     */
    @ColumnName("主键")
    private Integer pushmsgId;
    @ColumnName("代码")
    private String pushmsgCode;
    @ColumnName("消息主题")
    private String pushmsgSubject;
    @ColumnName("消息内容")
    private String pushmsgContent;
    /**
     * The extension is a single String, so any structured extra data has to be encoded into text
     * before it is set.
     */
    @ColumnName("扩展信息")
    private String pushmsgExp;
    @ColumnName("发送时间")
    private Date pushmsgSenddate;
    /**
     * The Suser pair carries the sender labels and the Auser pair the receiver labels; each code
     * and name are set independently, so changing one does not update the other.
     */
    @ColumnName("发送人代码")
    private String pushmsgSuserCode;
    @ColumnName("发送人名称")
    private String pushmsgSuserName;
    @ColumnName("接收人代码")
    private String pushmsgAuserCode;
    @ColumnName("接收人名称")
    private String pushmsgAuserName;
    /**
     * hasInstantPush is an Integer rather than a boolean, so it can be null as well as hold any
     * numeric flag value.
     */
    @ColumnName("是否即时推送")
    private Integer hasInstantPush;
    /**
     * pushCount is a plain field; nothing in this class increments it, so it holds only what the
     * last setter call stored.
     */
    @ColumnName("推送次数")
    private Integer pushCount;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getPushmsgId() {
        return pushmsgId;
    }

    public void setPushmsgId(Integer pushmsgId) {
        this.pushmsgId = pushmsgId;
    }

    public String getPushmsgCode() {
        return pushmsgCode;
    }

    public void setPushmsgCode(String pushmsgCode) {
        this.pushmsgCode = pushmsgCode;
    }

    public String getPushmsgSubject() {
        return pushmsgSubject;
    }

    public void setPushmsgSubject(String pushmsgSubject) {
        this.pushmsgSubject = pushmsgSubject;
    }

    public String getPushmsgContent() {
        return pushmsgContent;
    }

    public void setPushmsgContent(String pushmsgContent) {
        this.pushmsgContent = pushmsgContent;
    }

    public String getPushmsgExp() {
        return pushmsgExp;
    }

    public void setPushmsgExp(String pushmsgExp) {
        this.pushmsgExp = pushmsgExp;
    }

    public Date getPushmsgSenddate() {
        return pushmsgSenddate;
    }

    public void setPushmsgSenddate(Date pushmsgSenddate) {
        this.pushmsgSenddate = pushmsgSenddate;
    }

    public String getPushmsgSuserCode() {
        return pushmsgSuserCode;
    }

    public void setPushmsgSuserCode(String pushmsgSuserCode) {
        this.pushmsgSuserCode = pushmsgSuserCode;
    }

    public String getPushmsgSuserName() {
        return pushmsgSuserName;
    }

    public void setPushmsgSuserName(String pushmsgSuserName) {
        this.pushmsgSuserName = pushmsgSuserName;
    }

    public String getPushmsgAuserCode() {
        return pushmsgAuserCode;
    }

    public void setPushmsgAuserCode(String pushmsgAuserCode) {
        this.pushmsgAuserCode = pushmsgAuserCode;
    }

    public String getPushmsgAuserName() {
        return pushmsgAuserName;
    }

    public void setPushmsgAuserName(String pushmsgAuserName) {
        this.pushmsgAuserName = pushmsgAuserName;
    }

    public Integer getHasInstantPush() {
        return hasInstantPush;
    }

    public void setHasInstantPush(Integer hasInstantPush) {
        this.hasInstantPush = hasInstantPush;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
