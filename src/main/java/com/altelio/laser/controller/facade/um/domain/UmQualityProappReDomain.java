/*
 * Holds a quality-product record: an Integer id and its own code, a tenant code, creation and
 * modification times, memo, Integer state and a product code. It extends BaseDomain directly, and
 * each accessor reads or writes its field with no checks or defaults.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.util.Date;
import java.io.Serializable;

/**
 * 资质产品返回信息
 */
public class UmQualityProappReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 225556484463240338L;

    private Integer qualityProappId;
    private String qualityProappCode;
    /**
     * Labeled as a tenant ID but typed and named as a String code; the accessors use the
     * tenantCode name.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * A wrapper Integer, so an unset state is null rather than 0; compare with equals or check for
     * null before unboxing.
     */
    @ColumnName("状态")
    private Integer dataState;
    @ColumnName("产品代码")
    private String proappCode;

    public Integer getQualityProappId() {
        return qualityProappId;
    }

    public void setQualityProappId(Integer qualityProappId) {
        this.qualityProappId = qualityProappId;
    }

    public String getQualityProappCode() {
        return qualityProappCode;
    }

    public void setQualityProappCode(String qualityProappCode) {
        this.qualityProappCode = qualityProappCode;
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

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
}
