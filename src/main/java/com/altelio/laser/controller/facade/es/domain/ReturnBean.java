/*
 * Holds one search result: a list of hits, each a map from field name to value, and an Integer
 * count. The two are set separately, so the count need not equal the list size.
 */
package com.altelio.laser.controller.facade.es.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */
public class ReturnBean implements Serializable {

    /** sourcelist */
    private List<Map<String,Object>> sourcelist;

    /** count */
    private Integer count;

    public List<Map<String,Object>> getSourcelist() {
        return sourcelist;
    }

    public void setSourcelist(List<Map<String,Object>> sourcelist) {
        this.sourcelist = sourcelist;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
