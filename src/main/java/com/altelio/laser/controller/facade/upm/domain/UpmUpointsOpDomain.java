/*
 * Describes one points adjustment as a Serializable bean that extends BaseDomain. It names who is
 * affected through user, member and memberMcode codes and their names, and gives a goods class and
 * a points type. The change itself is held as a BigDecimal, alongside an id, the adjustment's own
 * code and a tenant code. Every field has a ColumnName label and a plain getter and setter.
 * UpmUpointsOpReDomain extends it with a user info list, record state and timestamps.
 */
package com.altelio.laser.controller.facade.upm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 积分增减
 */
public class UpmUpointsOpDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field change still deserializes, leaving any field
     * it lacks at null.
     */
    private static final long serialVersionUID = 1L;

    /**积分增减ID*/
    @ColumnName("积分增减ID")
    private Integer upointsOpId;

    /**用户代码*/
    @ColumnName("用户代码")
    private String userCode;

    /**积分增减代码*/
    @ColumnName("积分增减代码")
    private String upointsOpCode;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**商品类型*/
    @ColumnName("商品类型")
    private String goodsClass;

    /**商户代码*/
    @ColumnName("商户代码")
    private String memberMcode;

    /**商户名称*/
    @ColumnName("商户名称")
    private String memberMname;

    /**积分增减值*/
    @ColumnName("积分增减值")
    private BigDecimal upointsOpNum;

    /**积分类型*/
    @ColumnName("积分类型")
    private String upointsType;

    /**会员名称*/
    @ColumnName("会员名称")
    private String memberName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getUpointsOpId() {
        return upointsOpId;
    }

    public void setUpointsOpId(Integer upointsOpId) {
        this.upointsOpId = upointsOpId;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * userCode and memberCode are independent fields, and this bean does not derive one from the
     * other.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUpointsOpCode() {
        return upointsOpCode;
    }

    public void setUpointsOpCode(String upointsOpCode) {
        this.upointsOpCode = upointsOpCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * goodsClass is a free String, and no set of allowed values is checked here.
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public BigDecimal getUpointsOpNum() {
        return upointsOpNum;
    }

    /**
     * The value is stored exactly as given. BigDecimal treats 12.50 and 12.5 as unequal under
     * equals, so compare amounts with compareTo.
     */
    public void setUpointsOpNum(BigDecimal upointsOpNum) {
        this.upointsOpNum = upointsOpNum;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
