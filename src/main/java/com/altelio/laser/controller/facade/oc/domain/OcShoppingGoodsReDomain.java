/*
 * Extends the cart goods line with record metadata for returned data: creation and modification
 * times, a memo, SKU and goods codes, and an available quantity. It adds no logic of its own, and
 * every inherited and new field is read and written through plain accessors.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 购物车商品（返回）
 */
public class OcShoppingGoodsReDomain extends OcShoppingGoodsDomain implements Serializable {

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

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /** 商品代码 */
    @ColumnName("商品代码")
    private String goodsCode;

    /** 可供数量 */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /**
     * Returns the same Date instance that was set. Date is mutable, so changing it through either
     * reference changes this bean's value too.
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * Available quantity as a BigDecimal. It is never compared here with the inherited
     * goodsCamount, so a requested amount above supply is not detected by this class.
     */
    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }
}
