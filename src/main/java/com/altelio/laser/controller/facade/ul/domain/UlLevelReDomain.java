/*
 * A response bean for a user level, the top of the level tree. It holds the level id and code, the
 * tenant code, and a list of level entries, each entry carrying its own rate configuration and
 * entry configs. Creation time, modification time, memo and data state complete it, each field
 * labelled by @ColumnName.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户等级
 */
public class UlLevelReDomain extends BaseDomain implements Serializable {

    /**
     * Serial version constant; serializing this bean also serializes the nested entries in its
     * list.
     */
    private static final long serialVersionUID = 1L;

    /**等级ID*/
    @ColumnName("等级ID")
    private Integer levelId;

    /**等级代码*/
    @ColumnName("等级代码")
    private String levelCode;

    /**等级明细列表*/
    @ColumnName("等级明细列表")
    private List<UlLevelListReDomain> ulLevelListReDomainList;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;

    /**备注*/
    @ColumnName("备注")
    private String memo;

    /**数据状态*/
    @ColumnName("数据状态")
    private Integer dataState;

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    /**
     * The stored list is returned as is, not copied, so callers that change it change this bean;
     * it is null until set.
     */
    public List<UlLevelListReDomain> getUlLevelListReDomainList() {
        return ulLevelListReDomainList;
    }

    /**
     * The given list is kept by reference, with no copy and no null check.
     */
    public void setUlLevelListReDomainList(List<UlLevelListReDomain> ulLevelListReDomainList) {
        this.ulLevelListReDomainList = ulLevelListReDomainList;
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
