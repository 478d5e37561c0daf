/*
 * Extends RsResourceGoodsDomain with returned values: timestamps, a state, channel and warehouse
 * code and name pairs, an SPU code and other codes. It also holds two nested lists, one of
 * FcTraintemEntryReDomain from another package and one of RsGoodsRelDomain. It does not redeclare
 * memo, so memo comes from the parent. The other return classes in this package declare their own
 * memo. Accessors store and return fields as given.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryReDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商品资源（返回）
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {

    /**
     * Declared apart from the parent's value; each class in the hierarchy keeps its own stream
     * identity, and both happen to be 1.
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

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** goodsOneweight */
    private BigDecimal goodsOneweight;

    /** SPU代码 */
    @ColumnName("SPU代码")
    private String spuCode;

    /** warehouseCode */
    private String warehouseCode;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /** goodsProperty5 */
    private String goodsProperty5;

    /** ginfoCode */
    private String ginfoCode;

    /** goodsCodeOld */
    private String goodsCodeOld;

    /** fcTraintemEntryReDomainList */
    private List<FcTraintemEntryReDomain> fcTraintemEntryReDomainList;

    /** 商品其它信息 */
    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    /**
     * Returns the stored Date itself; Date is mutable, so calling setTime on the result changes
     * this object.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference, so a caller that later changes that Date also changes
     * this field.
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

    /**
     * dataState is boxed, so it may be null; compare it with equals, or unbox it only after a null
     * check.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /**
     * goodsOneweight is unlabelled and independent of goodsWeight in the parent; nothing here
     * computes one from the other or from a count.
     */
    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * spuCode, ginfoCode and goodsCodeOld are plain strings with no link to goodsCode in the
     * parent.
     */
    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    /**
     * warehouseCode has no label while warehouseName does, and the two are set separately.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getGoodsCodeOld() {
        return goodsCodeOld;
    }

    public void setGoodsCodeOld(String goodsCodeOld) {
        this.goodsCodeOld = goodsCodeOld;
    }

    /**
     * Returns the held list instance. Its element type comes from another package, which this
     * class needs in order to compile.
     */
    public List<FcTraintemEntryReDomain> getFcTraintemEntryReDomainList() {
        return fcTraintemEntryReDomainList;
    }

    public void setFcTraintemEntryReDomainList(List<FcTraintemEntryReDomain> fcTraintemEntryReDomainList) {
        this.fcTraintemEntryReDomainList = fcTraintemEntryReDomainList;
    }

    /**
     * Same sharing rule as the other lists: the stored reference goes in and out without copying.
     */
    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }
}
