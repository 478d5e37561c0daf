/*
 * Describes a sales channel. It holds an Integer id and a code, the tenant, the merchant and
 * platform codes and names, and the channel's sort, type and name. It also holds a list of channel
 * goods. Every field has a plain getter and setter, and the list setter stores the caller's
 * reference. DisChannelReDomain extends this class with timestamps, a memo and a state.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 渠道定义
 */
public class DisChannelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 渠道ID */
    @ColumnName("渠道ID")
    private Integer channelId;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道分类 */
    @ColumnName("渠道分类")
    private String channelSort;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 商户名称 */
    @ColumnName("商户名称")
    private String memberName;

    /** 平台代码 */
    @ColumnName("平台代码")
    private String memberMcode;

    /** 平台名称 */
    @ColumnName("平台名称")
    private String memberMname;

    /** 渠道类型 */
    @ColumnName("渠道类型")
    private String channelType;

    /** 渠道商户代码 */
    @ColumnName("渠道商户代码")
    private String memberCcode;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 渠道商品数 */
    @ColumnName("渠道商品数")
    private String dgoodsBm;

    /** 渠道商品 */
    @ColumnName("渠道商品")
    private List<DisDgoodsDomain> disDgoodsDomainList;

    /** 渠道城市 */
    @ColumnName("渠道城市")
    private String channelMemname;

    /** 用户名 */
    @ColumnName("用户名")
    private String username;

    /** 应用代码 */
    @ColumnName("应用代码")
    private String proappCode;

    /**
     * channelId is a boxed Integer and may be null, while channelCode is a separate String
     * identifier.
     */
    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    /**
     * Three member code fields sit side by side: memberCode and memberName for the merchant,
     * memberMcode and memberMname for the platform, and memberCcode for the channel merchant code,
     * which has no matching name field.
     */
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * dgoodsBm is labelled as a goods count but is a String. Any arithmetic on it needs a parse
     * first, and the parse throws NumberFormatException on non-numeric text.
     */
    public String getDgoodsBm() {
        return dgoodsBm;
    }

    public void setDgoodsBm(String dgoodsBm) {
        this.dgoodsBm = dgoodsBm;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this object. The list is null until set.
     */
    public List<DisDgoodsDomain> getDisDgoodsDomainList() {
        return disDgoodsDomainList;
    }

    public void setDisDgoodsDomainList(List<DisDgoodsDomain> disDgoodsDomainList) {
        this.disDgoodsDomainList = disDgoodsDomainList;
    }

    /**
     * channelMemname carries the label 渠道城市 (channel city), so go by the label rather than the
     * field name when mapping it.
     */
    public String getChannelMemname() {
        return channelMemname;
    }

    public void setChannelMemname(String channelMemname) {
        this.channelMemname = channelMemname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * proappCode is a plain String with no check or default.
     */
    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
}
