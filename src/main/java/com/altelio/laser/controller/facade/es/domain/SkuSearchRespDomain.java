/*
 * Carries one page of SKU search results with its paging figures; Lombok @Data generates the
 * accessors.
 */
package com.altelio.laser.controller.facade.es.domain;

import java.util.List;

import lombok.Data;

@Data
public class SkuSearchRespDomain {
    /**
     * 分页
     */
    int count;
    /**
     * 当前页
     */
    int page;
    /**
     * 每页多少条
     */
    int row;

    List<SkuSearchResultDomain> sourcelist;
}
