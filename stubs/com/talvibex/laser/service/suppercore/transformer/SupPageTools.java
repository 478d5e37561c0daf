/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.transformer.SupPageTools): the
 * paging of a query.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.io.Serializable;

public class SupPageTools implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo = 1;
    private int pageSize = 10;
    private int recordCount;
    private int startRow;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }
}
