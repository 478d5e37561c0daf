/*
 * Holds one delivery time slot: its id, code and name, a time value kept as a String, the member
 * it belongs to by code and name, and the tenant code. WlExptimeReDomain extends it with record
 * fields.
 */
package com.altelio.laser.controller.facade.wl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 配送时间段信息
 */
public class WlExptimeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer exptimeId;
    @ColumnName("代码")
    private String exptimeCode;
    @ColumnName("名称")
    private String exptimeName;
    private String exptimeTime;
    /**
     * Member code and member name are independent fields, and nothing here checks that they refer
     * to the same member.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getExptimeId() {
        return exptimeId;
    }

    public void setExptimeId(Integer exptimeId) {
        this.exptimeId = exptimeId;
    }

    public String getExptimeCode() {
        return exptimeCode;
    }

    public void setExptimeCode(String exptimeCode) {
        this.exptimeCode = exptimeCode;
    }

    public String getExptimeName() {
        return exptimeName;
    }

    public void setExptimeName(String exptimeName) {
        this.exptimeName = exptimeName;
    }

    public String getExptimeTime() {
        return exptimeTime;
    }

    public void setExptimeTime(String exptimeTime) {
        this.exptimeTime = exptimeTime;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
