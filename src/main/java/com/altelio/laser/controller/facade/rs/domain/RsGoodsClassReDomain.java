/*
 * Extends the goods group with creation and modification times, a memo, a data state and a list of
 * child groups, so a group and its descendants can be nested into a tree of RsGoodsClassReDomain
 * objects.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 商品分组（返回）
 */
public class RsGoodsClassReDomain extends RsGoodsClassDomain implements Serializable {

    /**
     * Fixed at 1L; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** childList */
    private List<RsGoodsClassReDomain> childList;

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

    public List<RsGoodsClassReDomain> getChildList() {
        return childList;
    }

    /**
     * Stores the list by reference; the inherited hasChild flag is kept separately and is not
     * changed by this setter.
     */
    public void setChildList(List<RsGoodsClassReDomain> childList) {
        this.childList = childList;
    }
}
