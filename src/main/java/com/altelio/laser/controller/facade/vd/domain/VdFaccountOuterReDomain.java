/*
 * Read-side form of VdFaccountOuterDomain that adds the usual audit fields and two amounts,
 * available and frozen. The amounts carry no ColumnName label. Nothing here computes them or links
 * them to each other; they hold what was set.
 */
package com.altelio.laser.controller.facade.vd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 外部账户
 */
public class VdFaccountOuterReDomain extends VdFaccountOuterDomain implements Serializable {

    /**
     * Explicit serialVersionUID. Changing it stops deserialization of instances serialized with
     * the current value.
     */
    private static final long serialVersionUID = 1017215487678208885L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 数据状态 */
    @ColumnName("数据状态")
    private Integer dataState;

    /**
     * availableAmount and frozenAmount are independent BigDecimal fields, and neither setter
     * checks sign or null.
     */
    private BigDecimal availableAmount;

    private BigDecimal frozenAmount;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Unboxing a dataState that was never set throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(BigDecimal availableAmount) {
        this.availableAmount = availableAmount;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }


}
