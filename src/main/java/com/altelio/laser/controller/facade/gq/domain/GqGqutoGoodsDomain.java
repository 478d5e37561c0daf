/*
 * Bean for a goods line of a quota: Integer id, string code, tenant, user code and name, company
 * code, a raw list and skuNo, on top of BaseDomain. GqGqutoServiceRepository.saveGqutoGoods sends
 * it under key gqGqutoGoodsDomain, and GqGqutoGoodsReDomain extends it for page results.
 */
package com.altelio.laser.controller.facade.gq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 商品配额商品
 */
public class GqGqutoGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer gqutoGoodsId;
    private String gqutoGoodsCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("机构代码")
    private String companyCode;
    /**
     * Raw List with no element type, so any object can be stored in it and callers must cast what
     * they read; no caption is attached.
     */
    private List whStoreSkuReDomainList;
    /**
     * Its caption marks it as the article number.
     */
    @ColumnName("货号")
    private String skuNo;

    public Integer getGqutoGoodsId() {
        return gqutoGoodsId;
    }

    public void setGqutoGoodsId(Integer gqutoGoodsId) {
        this.gqutoGoodsId = gqutoGoodsId;
    }

    public String getGqutoGoodsCode() {
        return gqutoGoodsCode;
    }

    public void setGqutoGoodsCode(String gqutoGoodsCode) {
        this.gqutoGoodsCode = gqutoGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Returns the list reference itself, so changes a caller makes to it show in this bean.
     */
    public List getWhStoreSkuReDomainList() {
        return whStoreSkuReDomainList;
    }

    /**
     * Stores the caller's list without copying; later changes by the caller show here too.
     */
    public void setWhStoreSkuReDomainList(List whStoreSkuReDomainList) {
        this.whStoreSkuReDomainList = whStoreSkuReDomainList;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
}
