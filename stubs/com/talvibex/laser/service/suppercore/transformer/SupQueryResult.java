/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.transformer.SupQueryResult): one
 * page of a query, its rows and the whole count.
 */
package com.talvibex.laser.service.suppercore.transformer;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SupQueryResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list = new ArrayList<T>();
    private List<T> rows = new ArrayList<T>();
    private long total;
    private SupPageTools pageTools;

    public List<T> getList() {
        return list;
    }

    /** The rows of a page read back: rows as well as list. */
    public void setList(List<T> list) {
        this.list = list;
        this.rows = list;
    }

    /** Its own list, set by setRows, else the list last set by setList. */
    @JsonIgnore
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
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
