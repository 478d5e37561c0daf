/*
 * Extends the goods resource bean with creation and modification dates, a state value, an old
 * goods code and two further lists. The new accessors only read and assign their own fields. All
 * inherited fields are still reached through RsResourceGoodsDomain's getters and setters.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryReDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 商品资源（返回）
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {

    /**
     * Each class in a serializable hierarchy has its own stream descriptor, so this
     * serialVersionUID is checked separately from the one in RsResourceGoodsDomain.
     */
    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** goodsCodeOld */
    private String goodsCodeOld;

    /** fcTraintemEntryReDomainList */
    private List<FcTraintemEntryReDomain> fcTraintemEntryReDomainList;

    /** 商品其它信息 */
    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    /**
     * java.util.Date is mutable and the setter keeps the caller's instance, so calling setTime on
     * that Date after setGmtCreate changes the stored creation time.
     */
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

    /**
     * dataState is a separate field from the inherited dataOpbillstate; both are boxed and null
     * until set.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getGoodsCodeOld() {
        return goodsCodeOld;
    }

    public void setGoodsCodeOld(String goodsCodeOld) {
        this.goodsCodeOld = goodsCodeOld;
    }

    /**
     * Returns the live list rather than a copy, and returns null until
     * setFcTraintemEntryReDomainList is called.
     */
    public List<FcTraintemEntryReDomain> getFcTraintemEntryReDomainList() {
        return fcTraintemEntryReDomainList;
    }

    public void setFcTraintemEntryReDomainList(List<FcTraintemEntryReDomain> fcTraintemEntryReDomainList) {
        this.fcTraintemEntryReDomainList = fcTraintemEntryReDomainList;
    }

    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }
}
