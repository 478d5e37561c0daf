/*
 * Carries one column content title record: a code, a title, an order, a menu code linking it to a
 * site menu, a tenant, a memo, a state and timestamps, all through plain accessors. It extends
 * BaseDomain directly. CmsConttitleServiceRepository uses this one class both as the argument to
 * saveConttitle and as the element type of its page query result.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 栏目内容标题返回信息
 */
public class CmsConttitleReDomain extends BaseDomain implements Serializable {

    /**
     * Fixes the serialization version. Any change makes previously serialized titles unreadable.
     */
    private static final long serialVersionUID = 5519216346011879374L;

    @ColumnName("主键")
    private Integer conttitleId;
    @ColumnName("代码")
    private String conttitleCode;
    @ColumnName("标题")
    private String conttitleName;
    /**
     * The order is an Integer, so a title saved without one has a null order, not zero.
     */
    @ColumnName("顺序")
    private Integer conttitleOrder;
    /**
     * The menu code is the only link to a site menu. This class holds no menu name, unlike
     * CmsDoclistReDomainBean, which adds tginfoMenuName.
     */
    @ColumnName("栏目代码")
    private String tginfoMenuCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * The state is kept as an Integer code; nothing in this class checks which values are allowed.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getConttitleId() {
        return conttitleId;
    }

    public void setConttitleId(Integer conttitleId) {
        this.conttitleId = conttitleId;
    }

    public String getConttitleCode() {
        return conttitleCode;
    }

    public void setConttitleCode(String conttitleCode) {
        this.conttitleCode = conttitleCode;
    }

    public String getConttitleName() {
        return conttitleName;
    }

    public void setConttitleName(String conttitleName) {
        this.conttitleName = conttitleName;
    }

    public Integer getConttitleOrder() {
        return conttitleOrder;
    }

    public void setConttitleOrder(Integer conttitleOrder) {
        this.conttitleOrder = conttitleOrder;
    }

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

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
