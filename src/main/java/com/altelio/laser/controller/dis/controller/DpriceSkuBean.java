/*
 * Reports the sync outcome for one channel price definition: counts of synced and unsynced goods,
 * plus the unsynced entries themselves.
 */
package com.altelio.laser.controller.dis.controller;

import java.io.Serializable;
import java.util.List;

/**
 * 渠道价格定义对应的商品同步情况
 */
public class DpriceSkuBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 已同步商品数 */
    private long sucRow;

    /** 未同步商品数 */
    private int errorRow;

    /** 未同步商品 */
    private List<DpriceSkuListBean> dpriceSkuListBeanList;

    /**
     * sucRow is a long while errorRow is an int, so the two counts have different ranges.
     */
    public long getSucRow() {
        return sucRow;
    }

    public void setSucRow(long sucRow) {
        this.sucRow = sucRow;
    }

    public int getErrorRow() {
        return errorRow;
    }

    public void setErrorRow(int errorRow) {
        this.errorRow = errorRow;
    }

    /**
     * Returns the stored list itself, which is null until set; errorRow is stored on its own and
     * is not derived from this list's size.
     */
    public List<DpriceSkuListBean> getDpriceSkuListBeanList() {
        return dpriceSkuListBeanList;
    }

    public void setDpriceSkuListBeanList(List<DpriceSkuListBean> dpriceSkuListBeanList) {
        this.dpriceSkuListBeanList = dpriceSkuListBeanList;
    }
}
