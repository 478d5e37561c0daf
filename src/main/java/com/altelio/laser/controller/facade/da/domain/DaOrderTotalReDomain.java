/*
 * Reply form of DaOrderTotalDomain that adds only a memo string to what that type declares.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 汇总数据
 */
public class DaOrderTotalReDomain extends DaOrderTotalDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The memo may be null; its accessors add no default.
     */
    @ColumnName("备注")
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
