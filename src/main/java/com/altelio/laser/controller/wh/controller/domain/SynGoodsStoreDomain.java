/*
 * Serializable data carrier for a goods and store sync: a tenant code, a boolean sync flag and six
 * lists of SKU, warehouse and store-goods domain objects, all reached through plain getters and
 * setters with no checks. Setters store the list reference they are given and getters return that
 * same reference, so a caller that changes a list it passed in or read out also changes what this
 * object holds.
 */
package com.altelio.laser.controller.wh.controller.domain;

import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.wh.domain.WhStoreGoodsDomain;
import com.altelio.laser.controller.facade.wh.domain.WhStoreSkuReDomain;
import com.altelio.laser.controller.facade.wh.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 信息
 */
public class SynGoodsStoreDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serial id, so serialized instances stay readable after recompiling as long as it is
     * left unchanged.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Each list field starts as null and stays null until its setter is called, so readers must
     * allow for null rather than an empty list.
     */
    private List<RsSkuReDomain> goodsLIst;
    private List<WhWarehouseReDomain> whWarehouseList;
    private List<WhStoreSkuReDomain> whWarehouseSkuList;
    /**
     * A primitive boolean, so unlike the lists it starts as false and can never be null.
     */
    private boolean flgSyn;
    private List<WhStoreGoodsDomain> whStoreGoodsDomainList;
    private List<RsSkuReDomain> synGoodsListNot;
    private List<RsSkuReDomain> synGoodsList;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<RsSkuReDomain> getGoodsLIst() {
        return goodsLIst;
    }

    public void setGoodsLIst(List<RsSkuReDomain> goodsLIst) {
        this.goodsLIst = goodsLIst;
    }

    public List<WhWarehouseReDomain> getWhWarehouseList() {
        return whWarehouseList;
    }

    public void setWhWarehouseList(List<WhWarehouseReDomain> whWarehouseList) {
        this.whWarehouseList = whWarehouseList;
    }

    public List<WhStoreSkuReDomain> getWhWarehouseSkuList() {
        return whWarehouseSkuList;
    }

    public void setWhWarehouseSkuList(List<WhStoreSkuReDomain> whWarehouseSkuList) {
        this.whWarehouseSkuList = whWarehouseSkuList;
    }

    /**
     * Named with the is prefix of a boolean getter, so bean tools read it as the property flgSyn.
     */
    public boolean isFlgSyn() {
        return flgSyn;
    }

    public void setFlgSyn(boolean flgSyn) {
        this.flgSyn = flgSyn;
    }

    public List<WhStoreGoodsDomain> getWhStoreGoodsDomainList() {
        return whStoreGoodsDomainList;
    }

    public void setWhStoreGoodsDomainList(List<WhStoreGoodsDomain> whStoreGoodsDomainList) {
        this.whStoreGoodsDomainList = whStoreGoodsDomainList;
    }

    public List<RsSkuReDomain> getSynGoodsListNot() {
        return synGoodsListNot;
    }

    public void setSynGoodsListNot(List<RsSkuReDomain> synGoodsListNot) {
        this.synGoodsListNot = synGoodsListNot;
    }

    public List<RsSkuReDomain> getSynGoodsList() {
        return synGoodsList;
    }

    public void setSynGoodsList(List<RsSkuReDomain> synGoodsList) {
        this.synGoodsList = synGoodsList;
    }
}
