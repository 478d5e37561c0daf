/*
 * Holds one channel configuration entry as a key/value pair, together with the channel code, API
 * code, config code, scope, display value, type, tenant and channel name the entry belongs to. All
 * ten fields are Strings, and each has a plain getter, a setter and a ColumnName label. The class
 * extends BaseDomain and is the base of DisChannelConfigReDomain, which adds timestamps, a memo
 * and a state.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道配置
 */
public class DisChannelConfigDomain extends BaseDomain implements Serializable {

    /**
     * The serialVersionUID is set to 1L by hand, so the serialized form stays readable only while
     * fields are changed in compatible ways.
     */
    private static final long serialVersionUID = 1L;

    /** 配置键 */
    @ColumnName("配置键")
    private String channelConfigKey;

    /** 配置值 */
    @ColumnName("配置值")
    private String channelConfigValue;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道API代码 */
    @ColumnName("渠道API代码")
    private String channelApiCode;

    /** 配置代码 */
    @ColumnName("配置代码")
    private String channelConfigCode;

    /** 配置范围 */
    @ColumnName("配置范围")
    private String channelConfigScope;

    /** 配置显示 */
    @ColumnName("配置显示")
    private String channelConfigShow;

    /** 配置类型 */
    @ColumnName("配置类型")
    private String channelConfigType;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * The key and the value are both free Strings, and nothing in this class checks that a key is
     * present or unique within a channel.
     */
    public String getChannelConfigKey() {
        return channelConfigKey;
    }

    public void setChannelConfigKey(String channelConfigKey) {
        this.channelConfigKey = channelConfigKey;
    }

    public String getChannelConfigValue() {
        return channelConfigValue;
    }

    public void setChannelConfigValue(String channelConfigValue) {
        this.channelConfigValue = channelConfigValue;
    }

    /**
     * channelCode links the entry to a channel, and the same field name appears on
     * DisChannelDomain, DisChannelsendDomain and DisContractDomain.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelApiCode() {
        return channelApiCode;
    }

    public void setChannelApiCode(String channelApiCode) {
        this.channelApiCode = channelApiCode;
    }

    public String getChannelConfigCode() {
        return channelConfigCode;
    }

    public void setChannelConfigCode(String channelConfigCode) {
        this.channelConfigCode = channelConfigCode;
    }

    /**
     * Scope, display and type are all plain Strings, so this class accepts any value for them and
     * leaves their meaning to callers.
     */
    public String getChannelConfigScope() {
        return channelConfigScope;
    }

    public void setChannelConfigScope(String channelConfigScope) {
        this.channelConfigScope = channelConfigScope;
    }

    public String getChannelConfigShow() {
        return channelConfigShow;
    }

    public void setChannelConfigShow(String channelConfigShow) {
        this.channelConfigShow = channelConfigShow;
    }

    public String getChannelConfigType() {
        return channelConfigType;
    }

    public void setChannelConfigType(String channelConfigType) {
        this.channelConfigType = channelConfigType;
    }

    /**
     * The field is labelled 租户ID but typed as a String code, which matches tenantCode on the other
     * domains here.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
