/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.transformer.SupQueryResult): one
 * page of a query, its rows and the whole count.
 */
package com.talvibex.laser.service.suppercore.transformer;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

public class SupQueryResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list;
    private long total;
    private SupPageTools pageTools;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /** The same rows as getList. */
    @JsonIgnore
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public List<T> getRows() {
        return list;
    }

    public void setRows(List<T> rows) {
        this.list = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public SupPageTools getPageTools() {
        return pageTools;
    }

    public void setPageTools(SupPageTools pageTools) {
        this.pageTools = pageTools;
    }
}
