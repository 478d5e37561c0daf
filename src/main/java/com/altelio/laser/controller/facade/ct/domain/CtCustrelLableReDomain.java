/*
 * Return-side customer label record that adds only a memo string to the fields it inherits from
 * CtCustrelLableDomain.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

/**
 * 客户标签（返回）
 */
public class CtCustrelLableReDomain extends CtCustrelLableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
