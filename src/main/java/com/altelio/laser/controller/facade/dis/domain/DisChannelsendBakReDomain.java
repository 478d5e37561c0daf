/*
 * Holds a backup of a channel push record: an Integer id and a String code plus creation and
 * modification times, a memo and an Integer state. Each field has a getter, a setter and a
 * ColumnName label. Unlike DisChannelsendReDomain, this class extends BaseDomain directly, so it
 * has none of the push content, direction, type, tenant or channel fields.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 渠道信息推送流水备份（返回）
 */
public class DisChannelsendBakReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 推送流水备份ID */
    @ColumnName("推送流水备份ID")
    private Integer channelsendBakId;

    /** 推送流水备份代码 */
    @ColumnName("推送流水备份代码")
    private String channelsendBakCode;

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

    /**
     * channelsendBakId is the backup's own id, and no field in this class holds the channelsendId
     * of the record it backs up.
     */
    public Integer getChannelsendBakId() {
        return channelsendBakId;
    }

    public void setChannelsendBakId(Integer channelsendBakId) {
        this.channelsendBakId = channelsendBakId;
    }

    public String getChannelsendBakCode() {
        return channelsendBakCode;
    }

    public void setChannelsendBakCode(String channelsendBakCode) {
        this.channelsendBakCode = channelsendBakCode;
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

    /**
     * dataState is boxed, so a missing state reads as null.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
