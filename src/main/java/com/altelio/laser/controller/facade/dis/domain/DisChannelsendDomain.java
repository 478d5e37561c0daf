/*
 * Records one push of channel information. It holds an Integer id, a String code, the tenant, the
 * pushed text, the push direction and type, and the channel code the push concerns. Each field has
 * a getter, a setter and a ColumnName label. DisChannelsendReDomain extends this class with
 * timestamps, a memo and a state, and DisChannelsendAndListDomain extends that class in turn.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道信息推送流水
 */
public class DisChannelsendDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 推送流水ID */
    @ColumnName("推送流水ID")
    private Integer channelsendId;

    /** 推送流水代码 */
    @ColumnName("推送流水代码")
    private String channelsendCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 推送内容 */
    @ColumnName("推送内容")
    private String channelsendTxt;

    /** 推送方向 */
    @ColumnName("推送方向")
    private String channelsendDir;

    /** 推送类型 */
    @ColumnName("推送类型")
    private String channelsendType;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    public Integer getChannelsendId() {
        return channelsendId;
    }

    public void setChannelsendId(Integer channelsendId) {
        this.channelsendId = channelsendId;
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * channelsendTxt holds the pushed content as one String, and this class sets no format for it.
     */
    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt;
    }

    /**
     * Direction and type are free-form Strings, so the class accepts any value and leaves their
     * meaning to callers.
     */
    public String getChannelsendDir() {
        return channelsendDir;
    }

    public void setChannelsendDir(String channelsendDir) {
        this.channelsendDir = channelsendDir;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType;
    }

    /**
     * channelCode ties the record to a channel through the same code field that DisChannelDomain
     * uses.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
