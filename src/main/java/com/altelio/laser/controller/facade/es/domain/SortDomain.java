/*
 * Describes one sort for a search: the field to sort by and an order string. Both are free-form
 * Strings that nothing here validates, so null or unexpected values pass through unchanged.
 */
package com.altelio.laser.controller.facade.es.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 排序
 */
public class SortDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** sortField */
    private String sortField;

    /** order */
    private String order;

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
