/*
 * Carries one stock in/out entry at goods level: a total quantity and a total weight, plus a list
 * of per-SKU WhOpstoreSkuDomain rows that each have their own quantity, weight and price. The
 * class only holds values, and nothing here checks that the SKU rows add up to the goods totals.
 */
package com.altelio.laser.controller.facade.wh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 出入库商品信息
 */
public class WhOpstoreGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<WhOpstoreSkuDomain> whOpstoreSkuDomainList;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    public List<WhOpstoreSkuDomain> getWhOpstoreSkuDomainList() {
        return whOpstoreSkuDomainList;
    }

    public void setWhOpstoreSkuDomainList(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) {
        this.whOpstoreSkuDomainList = whOpstoreSkuDomainList;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
}
