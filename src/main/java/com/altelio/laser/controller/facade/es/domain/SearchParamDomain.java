/*
 * Bundles the parameters of one search request: a business type, untyped paging and keyword maps,
 * a list of exact-match criteria, a sort descriptor, a tenant code and a price range. Unlike the
 * other domain classes, it has no ColumnName labels. It validates nothing, so map keys, list
 * contents and the price bounds are all left to the code that builds and reads it.
 */
package com.altelio.laser.controller.facade.es.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 搜索参数
 */
public class SearchParamDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    private String bizType;

    /** 分页 */
    private Map<String, Object> pageMap;

    /** 关键字查询 */
    private Map<String, Object> boolMap;

    /** 精准查询实体字段列表 */
    private List<AccurateQueryDomain> accurateQueryList;

    /** 排序实体 */
    private SortDomain sortDomain;

    /** 租户代码 */
    private String tenantCode;

    /** 最小价格 */
    private Double minPrice;

    /** 最大价格 */
    private Double maxPrice;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * The paging map is typed as String to Object. Which keys are expected is not defined here,
     * and a missing key surfaces only where the map is read.
     */
    public Map<String, Object> getPageMap() {
        return pageMap;
    }

    public void setPageMap(Map<String, Object> pageMap) {
        this.pageMap = pageMap;
    }

    public Map<String, Object> getBoolMap() {
        return boolMap;
    }

    public void setBoolMap(Map<String, Object> boolMap) {
        this.boolMap = boolMap;
    }

    /**
     * The list reference is stored and returned directly. Adding to the returned list changes the
     * criteria held by this object.
     */
    public List<AccurateQueryDomain> getAccurateQueryList() {
        return accurateQueryList;
    }

    public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
        this.accurateQueryList = accurateQueryList;
    }

    public SortDomain getSortDomain() {
        return sortDomain;
    }

    public void setSortDomain(SortDomain sortDomain) {
        this.sortDomain = sortDomain;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * minPrice and maxPrice are nullable Doubles with no cross-check. Setting min 100.0 and max
     * 50.0 is accepted as is. Double also carries binary rounding, so 0.1 is not stored exactly.
     */
    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }
}
