/*
 * Describes one scope entry of a channel goods item: its own ID and code, the goods code it
 * belongs to, a scope type with a value, value number, value name and description, and tenant,
 * channel, merchant and platform identifiers. All fields are independent strings or an Integer ID
 * behind pass-through accessors. The class sets no defaults and checks nothing, so code that
 * builds or compares scopes must fill the identifying codes itself.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道商品范围
 */
public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is fixed, so older serialized scope entries stay readable after a field
     * is added; any absent field is restored as null.
     */
    private static final long serialVersionUID = 1L;

    /** 渠道商品范围ID */
    @ColumnName("渠道商品范围ID")
    private Integer dgoodsScopelistId;

    /** 渠道商品范围代码 */
    @ColumnName("渠道商品范围代码")
    private String dgoodsScopelistCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 渠道商品代码 */
    @ColumnName("渠道商品代码")
    private String dgoodsCode;

    /** 范围值编号 */
    @ColumnName("范围值编号")
    private String dgoodsScopelistValueno;

    /** 范围值 */
    @ColumnName("范围值")
    private String dgoodsScopelistValue;

    /** 范围类型 */
    @ColumnName("范围类型")
    private String dgoodsScopelistType;

    /** 范围值名称 */
    @ColumnName("范围值名称")
    private String dgoodsScopelistValuen;

    /** 范围说明 */
    @ColumnName("范围说明")
    private String dgoodsScopelistDes;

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

    /** 渠道分类 */
    @ColumnName("渠道分类")
    private String channelSort;

    /** 渠道类型 */
    @ColumnName("渠道类型")
    private String channelType;

    /**
     * Returns null until an ID has been set; comparing it with == against another Integer tests
     * identity, not value.
     */
    public Integer getDgoodsScopelistId() {
        return dgoodsScopelistId;
    }

    public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
        this.dgoodsScopelistId = dgoodsScopelistId;
    }

    public String getDgoodsScopelistCode() {
        return dgoodsScopelistCode;
    }

    public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
        this.dgoodsScopelistCode = dgoodsScopelistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    /**
     * This ties the entry to a goods definition only by string value; nothing here checks that
     * such a goods record exists or that its tenantCode matches.
     */
    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getDgoodsScopelistValueno() {
        return dgoodsScopelistValueno;
    }

    /**
     * The value number, value and value name are three separate strings. Setting one leaves the
     * other two as they were, so a caller changing a scope value must set every one that applies.
     */
    public void setDgoodsScopelistValueno(String dgoodsScopelistValueno) {
        this.dgoodsScopelistValueno = dgoodsScopelistValueno;
    }

    public String getDgoodsScopelistValue() {
        return dgoodsScopelistValue;
    }

    public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
        this.dgoodsScopelistValue = dgoodsScopelistValue;
    }

    public String getDgoodsScopelistType() {
        return dgoodsScopelistType;
    }

    /**
     * The type is an unchecked string, and nothing in this class decides which value fields matter
     * for a given type.
     */
    public void setDgoodsScopelistType(String dgoodsScopelistType) {
        this.dgoodsScopelistType = dgoodsScopelistType;
    }

    public String getDgoodsScopelistValuen() {
        return dgoodsScopelistValuen;
    }

    public void setDgoodsScopelistValuen(String dgoodsScopelistValuen) {
        this.dgoodsScopelistValuen = dgoodsScopelistValuen;
    }

    public String getDgoodsScopelistDes() {
        return dgoodsScopelistDes;
    }

    /**
     * The description is stored as given; null and empty are both accepted.
     */
    public void setDgoodsScopelistDes(String dgoodsScopelistDes) {
        this.dgoodsScopelistDes = dgoodsScopelistDes;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * The merchant code and name are set separately, so they can drift apart if only one of them
     * is updated.
     */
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

    public String getChannelSort() {
        return channelSort;
    }

    /**
     * The channel sort and type are held alongside channelCode and channelName with no check that
     * the four agree.
     */
    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
