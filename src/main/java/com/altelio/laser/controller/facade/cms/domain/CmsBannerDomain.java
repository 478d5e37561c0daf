/*
 * Carries one banner record with its code, name, image and link addresses, display order, tenant,
 * state and timestamps. Every field has a ColumnName label and is reached through a plain getter
 * and setter. Unlike the channel and document types, it extends BaseDomain directly and keeps the
 * audit fields in the same class instead of in a separate return type.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * banner信息
 */
public class CmsBannerDomain extends BaseDomain implements Serializable {

    /**
     * Fixes the serialization version. Changing it makes earlier serialized banners unreadable.
     */
    private static final long serialVersionUID = 3468223705193851541L;

    @ColumnName("主键")
    private Integer bannerId;
    @ColumnName("代码")
    private String bannerCode;
    @ColumnName("名称")
    private String bannerName;
    @ColumnName("图片地址")
    private String bannerImgurl;
    @ColumnName("链接地址")
    private String bannerUrl;
    /**
     * The order is an Integer, so an unset order reads as null, not zero. Code that sorts banners
     * by it has to handle null.
     */
    @ColumnName("顺序")
    private Integer bannerOrder;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The state is a bare Integer code; this class does not limit which values it may take.
     */
    @ColumnName("状态")
    private Integer dataState;
    /**
     * The Date fields keep the reference passed to the setter. A caller who later changes that
     * Date object also changes the value seen here.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerCode() {
        return bannerCode;
    }

    public void setBannerCode(String bannerCode) {
        this.bannerCode = bannerCode;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerImgurl() {
        return bannerImgurl;
    }

    public void setBannerImgurl(String bannerImgurl) {
        this.bannerImgurl = bannerImgurl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public Integer getBannerOrder() {
        return bannerOrder;
    }

    public void setBannerOrder(Integer bannerOrder) {
        this.bannerOrder = bannerOrder;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the given Date without copying it. getGmtCreate returns that same instance.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
