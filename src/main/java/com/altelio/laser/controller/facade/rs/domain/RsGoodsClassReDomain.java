/*
 * Extends a goods group with audit values, a parent code, a channel code, a classtreeCode and a
 * childList of its own type, so returned groups can form a nested tree. Accessors store and return
 * values as given, list references included.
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
     * Own serialization version; Java checks it separately from the one in RsGoodsClassDomain.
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

    /** goodsClassParentcode */
    private String goodsClassParentcode;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** childList */
    private List<RsGoodsClassReDomain> childList;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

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

    /**
     * The parent code is only stored; nothing here links it to childList, so the two agree only if
     * callers fill them that way.
     */
    public String getGoodsClassParentcode() {
        return goodsClassParentcode;
    }

    public void setGoodsClassParentcode(String goodsClassParentcode) {
        this.goodsClassParentcode = goodsClassParentcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Null until set, so a recursive walk needs a null check at each node.
     */
    public List<RsGoodsClassReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsGoodsClassReDomain> childList) {
        this.childList = childList;
    }

    /**
     * Plain String with no lookup or check against any classification tree.
     */
    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
}
