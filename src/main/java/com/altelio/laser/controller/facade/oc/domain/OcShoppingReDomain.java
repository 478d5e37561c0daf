/*
 * Extends OcShoppingDomain with metadata for returned data: timestamps, memo, status, a total
 * discount amount, a distributor code and a free-form string-keyed map. Each field is set and read
 * as given, with no derivation between them.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * 购物车（返回）
 */
public class OcShoppingReDomain extends OcShoppingDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** 总额优惠额 */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    /** 分销商代码 */
    @ColumnName("分销商代码")
    private String memberMcode;

    /** upmMap */
    private Map<String,Object> upmMap;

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
     * Boxed status that stays null until set; this class checks no allowed values.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Total discount amount, stored without any scale or sign checks.
     */
    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    /**
     * Returns the same map instance that was set, so entries a caller adds through either
     * reference appear here. The value is null until a map is set.
     */
    public Map<String,Object> getUpmMap() {
        return upmMap;
    }

    public void setUpmMap(Map<String,Object> upmMap) {
        this.upmMap = upmMap;
    }
}
