/*
 * Groups the items of one order package: a list of order item objects, a list of integer shopping
 * item ids and a free-text remark. It only stores and returns these values, and nothing here ties
 * the two lists together or checks their sizes.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 订单包裹
 */
public class PackageDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The getter hands back this same list, so changes callers make through it
     * change this package.
     */
    private List<OcContractGoodsDomain> contractGoodsList;

    private List<Integer> shoppingGoodsIdList;

    /** 备注说明 */
    @ColumnName("备注说明")
    private String packageRemark;

    public List<OcContractGoodsDomain> getContractGoodsList() {
        return contractGoodsList;
    }

    public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
        this.contractGoodsList = contractGoodsList;
    }

    public List<Integer> getShoppingGoodsIdList() {
        return shoppingGoodsIdList;
    }

    public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
        this.shoppingGoodsIdList = shoppingGoodsIdList;
    }

    public String getPackageRemark() {
        return packageRemark;
    }

    public void setPackageRemark(String packageRemark) {
        this.packageRemark = packageRemark;
    }
}
