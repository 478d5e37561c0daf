/*
 * Extends a goods file category with audit values and a list of RsGoodsFileReDomain records, so
 * one returned category can carry its files. Accessors keep and return values as given.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.util.Date;
import java.util.List;
import java.io.Serializable;

/**
 * 商品图片分类返回信息
 */
public class RsGoodsFilesortReDomain extends RsGoodsFilesortDomain implements Serializable {

    /**
     * Own serialization version; serializing an instance also writes each file in the list, whose
     * class is Serializable.
     */
    private static final long serialVersionUID = 1094450553607612080L;

    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    @ColumnName("商品文件")
    private List<RsGoodsFileReDomain> rsGoodsFileReDomainList;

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

    /**
     * Null when unset; unboxing it throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the stored list itself or null; changes made through it alter this category's files,
     * and nothing here checks that each file belongs to this category.
     */
    public List<RsGoodsFileReDomain> getRsGoodsFileReDomainList() {
        return rsGoodsFileReDomainList;
    }

    public void setRsGoodsFileReDomainList(List<RsGoodsFileReDomain> rsGoodsFileReDomainList) {
        this.rsGoodsFileReDomainList = rsGoodsFileReDomainList;
    }
}
