/*
 * Holds a scope backup record, as its column names say, with its own ID and code and a reduced
 * field set: channel code, name, sort and type, tenant, goods code, and scope type and value. It
 * has no value number, value name, description, merchant or platform fields, so copying from a
 * DisDgoodsScopelistDomain can carry only the shared fields and the rest are dropped. Accessors
 * are plain pass-through.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道商品范围备份
 */
public class DisDgoodsScopelistbakDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 渠道商品范围备份ID */
    @ColumnName("渠道商品范围备份ID")
    private Integer dgoodsScopelistbakId;

    /** 渠道商品范围备份代码 */
    @ColumnName("渠道商品范围备份代码")
    private String dgoodsScopelistbakCode;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道商品代码 */
    @ColumnName("渠道商品代码")
    private String dgoodsCode;

    /** 范围值 */
    @ColumnName("范围值")
    private String dgoodsScopelistValue;

    /** 范围类型 */
    @ColumnName("范围类型")
    private String dgoodsScopelistType;

    /** 渠道分类 */
    @ColumnName("渠道分类")
    private String channelSort;

    /** 渠道类型 */
    @ColumnName("渠道类型")
    private String channelType;

    /**
     * This ID is separate from the scope entry's dgoodsScopelistId, and nothing here records which
     * scope entry a backup came from.
     */
    public Integer getDgoodsScopelistbakId() {
        return dgoodsScopelistbakId;
    }

    public void setDgoodsScopelistbakId(Integer dgoodsScopelistbakId) {
        this.dgoodsScopelistbakId = dgoodsScopelistbakId;
    }

    public String getDgoodsScopelistbakCode() {
        return dgoodsScopelistbakCode;
    }

    public void setDgoodsScopelistbakCode(String dgoodsScopelistbakCode) {
        this.dgoodsScopelistbakCode = dgoodsScopelistbakCode;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The goods code is the only value-level link back to a goods definition, and it is not
     * checked.
     */
    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getDgoodsScopelistValue() {
        return dgoodsScopelistValue;
    }

    /**
     * The scope value has no value number or value name beside it in this class, so a backup keeps
     * only the raw value.
     */
    public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
        this.dgoodsScopelistValue = dgoodsScopelistValue;
    }

    /**
     * The type is stored as free text, with no check against the types used by live scope entries.
     */
    public String getDgoodsScopelistType() {
        return dgoodsScopelistType;
    }

    public void setDgoodsScopelistType(String dgoodsScopelistType) {
        this.dgoodsScopelistType = dgoodsScopelistType;
    }

    public String getChannelSort() {
        return channelSort;
    }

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
