package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品类型返回信息
 */
public class RsPntreeReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 3710624496225368092L;

    @ColumnName("主键")
    private Integer pntreeId;
    @ColumnName("代码")
    private String pntreeCode;
    @ColumnName("名称")
    private String pntreeName;
    @ColumnName("类型")
    private String pntreeType;
    @ColumnName("品牌代码串")
    private String brandCodeStr;
    @ColumnName("规格组代码串")
    private String specGroupCodeStr;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPntreeId() {
        return pntreeId;
    }

    public void setPntreeId(Integer pntreeId) {
        this.pntreeId = pntreeId;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getPntreeType() {
        return pntreeType;
    }

    public void setPntreeType(String pntreeType) {
        this.pntreeType = pntreeType;
    }

    public String getBrandCodeStr() {
        return brandCodeStr;
    }

    public void setBrandCodeStr(String brandCodeStr) {
        this.brandCodeStr = brandCodeStr;
    }

    public String getSpecGroupCodeStr() {
        return specGroupCodeStr;
    }

    public void setSpecGroupCodeStr(String specGroupCodeStr) {
        this.specGroupCodeStr = specGroupCodeStr;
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
