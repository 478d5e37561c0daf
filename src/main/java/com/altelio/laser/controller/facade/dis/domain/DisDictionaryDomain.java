/*
 * Holds one dictionary entry for a channel: an ID, code, type and name, the channel code and name,
 * the tenant, and four value strings (a goods value, a channel goods value, a value and a channel
 * value). Fields are stored as given. The class does no lookup or translation between the value
 * fields; it only keeps them side by side for callers to use.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道商品数据字典
 */
public class DisDictionaryDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is fixed, so adding a field does not break reading older serialized
     * entries; absent fields arrive null.
     */
    private static final long serialVersionUID = 1L;

    /** 字典ID */
    @ColumnName("字典ID")
    private Integer dictionaryId;

    /** 字典代码 */
    @ColumnName("字典代码")
    private String dictionaryCode;

    /** 字典类型 */
    @ColumnName("字典类型")
    private String dictionaryType;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 字典名称 */
    @ColumnName("字典名称")
    private String dictionaryName;

    /** 商品字典值 */
    @ColumnName("商品字典值")
    private String dictionaryGoods;

    /** 渠道商品字典值 */
    @ColumnName("渠道商品字典值")
    private String dictionaryDisgoods;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 字典值 */
    @ColumnName("字典值")
    private String dictionaryValue;

    /** 字典渠道值 */
    @ColumnName("字典渠道值")
    private String dictionaryBvalue;

    public Integer getDictionaryId() {
        return dictionaryId;
    }

    /**
     * The ID is an Integer that may be null; an int parameter passed here is autoboxed.
     */
    public void setDictionaryId(Integer dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    public String getDictionaryType() {
        return dictionaryType;
    }

    /**
     * The type is a free string; nothing here restricts it to known types or ties it to which
     * value fields are filled.
     */
    public void setDictionaryType(String dictionaryType) {
        this.dictionaryType = dictionaryType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public String getDictionaryGoods() {
        return dictionaryGoods;
    }

    /**
     * The goods value and the channel goods value are set separately, so updating one leaves the
     * other unchanged.
     */
    public void setDictionaryGoods(String dictionaryGoods) {
        this.dictionaryGoods = dictionaryGoods;
    }

    public String getDictionaryDisgoods() {
        return dictionaryDisgoods;
    }

    public void setDictionaryDisgoods(String dictionaryDisgoods) {
        this.dictionaryDisgoods = dictionaryDisgoods;
    }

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

    /**
     * The value and the channel value form a second, separate pair from the goods fields, and this
     * class keeps no rule tying the two pairs together.
     */
    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public String getDictionaryBvalue() {
        return dictionaryBvalue;
    }

    public void setDictionaryBvalue(String dictionaryBvalue) {
        this.dictionaryBvalue = dictionaryBvalue;
    }
}
