/*
 * Bundles the conditions of one search request: business type, paging and keyword maps,
 * exact-match and range lists, sort, highlight fields, tenant code and a price window.
 * SearchengineServiceRepository sends it through find and refresh. minPrice starts at 0 while
 * maxPrice starts null, so a new instance always has a lower price bound but no upper value.
 */
package com.altelio.laser.controller.facade.es.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * es搜索引擎-搜索封装
 */
@Data
@ToString
public class SearchDomain  extends BaseDomain implements Serializable {


    /**
     * Explicit version keeps serialized copies compatible as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 3388702366604729722L;

    /**
     * 业务类型
     */
    private String                  bizType;
    /**
     * 分页 pageMap.put("startPage",1); pageMap.put("pageSize",10);
     */
    private Map<String, Object>     pageMap;
    /**
     * 关键字查询
     */
    private Map<String, Object>     boolMap;
    /**
     * 精准查询实体字段列表
     */
    private List<AccurateQueryDomain> accurateQueryList;
    /**
     * 范围查询实体字段列表
     */
    private List<RangeDomain>       rangeList;


    /**
     * 排序实体
     */
    private SortDomain             sortDomain       ;
    /**
     * 高亮字段
     */
    private List<HighLightFieldDomain> highLightFieldList;

    /**
     * 租户代码
     */
    private String tenantCode;


    /**
     * 最小价格
     */
    private Double minPrice = 0d;

    /**
     * 最大价格
     */
    private Double maxPrice;

}
