/*
 * Returns one reconciled order line. It holds the channel name and code, the statement code and
 * its contract code, the reconciliation time as a String, the channel merchant name, the tenant,
 * the channel order number and a nested OrderReportDomain, plus audit fields. Channel name,
 * statement code, contract code, statement time and merchant name also exist on OrderReportDomain.
 * The same values can therefore appear on this object and inside its nested report, and nothing
 * here keeps the two copies in step.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 对账订单（返回）
 */
public class DisStatementContractReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 对账代码 */
    @ColumnName("对账代码")
    private String statementCode;

    /** 对账订单代码 */
    @ColumnName("对账订单代码")
    private String statementContractCode;

    /** 对账时间 */
    @ColumnName("对账时间")
    private String statementCreate;

    /** 渠道商户名称 */
    @ColumnName("渠道商户名称")
    private String memberCname;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道单号 */
    @ColumnName("渠道单号")
    private String statementDiscode;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 订单报表 */
    @ColumnName("订单报表")
    private OrderReportDomain orderReportDomain;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStatementCode() {
        return statementCode;
    }

    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    public String getStatementContractCode() {
        return statementContractCode;
    }

    public void setStatementContractCode(String statementContractCode) {
        this.statementContractCode = statementContractCode;
    }

    /**
     * statementCreate is a String, not a Date like gmtCreate, so its format is whatever the sender
     * supplied. No parsing or time ordering happens here.
     */
    public String getStatementCreate() {
        return statementCreate;
    }

    public void setStatementCreate(String statementCreate) {
        this.statementCreate = statementCreate;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getStatementDiscode() {
        return statementDiscode;
    }

    public void setStatementDiscode(String statementDiscode) {
        this.statementDiscode = statementDiscode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Returns the nested report reference, or null when none was set, so callers reading fields
     * through it must check for null first.
     */
    public OrderReportDomain getOrderReportDomain() {
        return orderReportDomain;
    }

    /**
     * Stores the given report without copying, so this object and the caller share one instance.
     */
    public void setOrderReportDomain(OrderReportDomain orderReportDomain) {
        this.orderReportDomain = orderReportDomain;
    }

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
}
