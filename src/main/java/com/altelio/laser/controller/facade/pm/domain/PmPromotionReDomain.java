/*
 * Extends PmPromotionDomain with the fields used when promotions are read back: name, image,
 * pbCode, the range rows, create and modify times, memo and a data state.
 * PmPromotionServiceRepository returns it from getPromotion, getPromotionByCode,
 * queryPromotionPage and checkPromotionListByGoodsCode, so a field added here is available on the
 * results of all four calls.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 营销活动
 */
public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("营销名称")
    private String promotionName;
    @ColumnName("营销图片")
    private String promotionUrl;
    @ColumnName("营销类型代码")
    private String pbCode;
    private List<PmPromotionRangelistDomain> pmPromotionRangeList;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * Boxed Integer that starts null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
        return pmPromotionRangeList;
    }

    public void setPmPromotionRangeList(List<PmPromotionRangelistDomain> pmPromotionRangeList) {
        this.pmPromotionRangeList = pmPromotionRangeList;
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
}
