/*
 * Carries the result of a stored-value recharge lookup: two money amounts plus creation time,
 * modification time, memo and state. CrpUrechargeServiceRepository.getCrpUrechargeByUserInfoCode
 * asks its service call to fill this type.
 */
package com.altelio.laser.controller.facade.crp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 储值充值返回信息
 */
public class CrpUrechargeReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two amounts have no ColumnName label, unlike the four fields below them.
     */
    private BigDecimal rechargeAllmoney;
    private BigDecimal rechargeSmoney;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public BigDecimal getRechargeAllmoney() {
        return rechargeAllmoney;
    }

    public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
        this.rechargeAllmoney = rechargeAllmoney;
    }

    public BigDecimal getRechargeSmoney() {
        return rechargeSmoney;
    }

    public void setRechargeSmoney(BigDecimal rechargeSmoney) {
        this.rechargeSmoney = rechargeSmoney;
    }

    /**
     * Getters return the stored Date object itself, and Date is mutable, so a caller that changes
     * it changes this result too.
     */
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
