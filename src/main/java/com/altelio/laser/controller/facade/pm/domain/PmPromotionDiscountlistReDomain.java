/*
 * Describes one discount line tied to a promotion: a promotion code, a related document number, a
 * discount quantity, a discount amount and a name. It also holds creation and modification times,
 * a memo and a data state. Its promotionCode carries the same @ColumnName label as
 * PmPromotionDomain.promotionCode.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 营销优惠明细
 */
public class PmPromotionDiscountlistReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("营销代码")
    private String promotionCode;
    /**
     * According to its label, discountCode holds the related document number.
     */
    @ColumnName("关联单据号")
    private String discountCode;
    /**
     * Go by the labels, not the names: discountAmount is labeled as the discount quantity and
     * discountAmount1 as the discount money amount. Both are BigDecimal, so swapping them still
     * compiles.
     */
    @ColumnName("优惠数量")
    private BigDecimal discountAmount;
    @ColumnName("优惠金额")
    private BigDecimal discountAmount1;
    @ColumnName("优惠名称")
    private String ppdlOpname;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * dataState is an Integer, so it reads as null rather than zero until set.
     */
    @ColumnName("状态")
    private Integer dataState;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getDiscountAmount1() {
        return discountAmount1;
    }

    public void setDiscountAmount1(BigDecimal discountAmount1) {
        this.discountAmount1 = discountAmount1;
    }

    public String getPpdlOpname() {
        return ppdlOpname;
    }

    public void setPpdlOpname(String ppdlOpname) {
        this.ppdlOpname = ppdlOpname;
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
