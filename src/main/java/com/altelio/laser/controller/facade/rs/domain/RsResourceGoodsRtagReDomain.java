/*
 * Holds a goods tag record: its own id and code, a tenant code, timestamps, a memo, a state, an
 * rtag string and a list of RsGoodsRtagReDomain. Unlike the other return classes here, it extends
 * BaseDomain directly and declares every one of its fields itself. Accessors store and return the
 * fields as given, with no checks.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.util.Date;
import java.util.List;
import java.io.Serializable;

/**
 * 商品标签返回信息
 */
public class RsResourceGoodsRtagReDomain extends BaseDomain implements Serializable {

    /**
     * Explicit stream identity for this class; changing it breaks loading of instances serialized
     * before the change.
     */
    private static final long serialVersionUID = 568786784320222396L;

    /**
     * Boxed Integer, so it stays null until set; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer resourceGoodsRtagId;
    private String resourceGoodsRtagCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    /**
     * rtag is a single String held beside the list below, and nothing keeps it in step with the
     * list's contents.
     */
    private String rtag;
    /**
     * The list is stored and returned by reference, so adding elements through the getter changes
     * this object, and it is null until set.
     */
    private List<RsGoodsRtagReDomain> rsGoodsRtagReDomains;

    public Integer getResourceGoodsRtagId() {
        return resourceGoodsRtagId;
    }

    public void setResourceGoodsRtagId(Integer resourceGoodsRtagId) {
        this.resourceGoodsRtagId = resourceGoodsRtagId;
    }

    public String getResourceGoodsRtagCode() {
        return resourceGoodsRtagCode;
    }

    public void setResourceGoodsRtagCode(String resourceGoodsRtagCode) {
        this.resourceGoodsRtagCode = resourceGoodsRtagCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getRtag() {
        return rtag;
    }

    public void setRtag(String rtag) {
        this.rtag = rtag;
    }

    public List<RsGoodsRtagReDomain> getRsGoodsRtagReDomains() {
        return rsGoodsRtagReDomains;
    }

    public void setRsGoodsRtagReDomains(List<RsGoodsRtagReDomain> rsGoodsRtagReDomains) {
        this.rsGoodsRtagReDomains = rsGoodsRtagReDomains;
    }
}
