/*
 * A response bean for one level entry configuration. It holds an id, a code and a tenant code,
 * plus creation time, modification time, memo and data state, each with a Chinese @ColumnName
 * label. UlLevelListReDomain holds a list of these as the innermost part of the level tree. The
 * accessors pass values straight through.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 等级明细配置
 */
public class UlLevelListconfReDomain extends BaseDomain implements Serializable {

    /**
     * Serial version for Java serialization; it must stay the same for stored serialized instances
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**等级明细配置ID*/
    @ColumnName("等级明细配置ID")
    private Integer levelListconfId;

    /**等级明细配置代码*/
    @ColumnName("等级明细配置代码")
    private String levelListconfCode;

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

    /**
     * The id is a nullable Integer and is stored exactly as given.
     */
    public Integer getLevelListconfId() {
        return levelListconfId;
    }

    public void setLevelListconfId(Integer levelListconfId) {
        this.levelListconfId = levelListconfId;
    }

    public String getLevelListconfCode() {
        return levelListconfCode;
    }

    public void setLevelListconfCode(String levelListconfCode) {
        this.levelListconfCode = levelListconfCode;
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
