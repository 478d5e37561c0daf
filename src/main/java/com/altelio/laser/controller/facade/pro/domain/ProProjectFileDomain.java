/*
 * Describes one file of a project by type and URL strings, linked to its project only through
 * projectCode. ProProjectDomain holds a list of these.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 项目文件
 */
public class ProProjectFileDomain extends BaseDomain implements Serializable {

    /**
     * Keep at 1L unless older serialized copies should stop loading.
     */
    private static final long serialVersionUID = 1L;

    /** 项目代码 */
    @ColumnName("项目代码")
    private String projectCode;

    /** 文件类型 */
    @ColumnName("文件类型")
    private String goodsFileType;

    /** 文件地址 */
    @ColumnName("文件地址")
    private String goodsFileUrl;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The project code is the only link back to the owning project; this class declares no id.
     */
    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getGoodsFileType() {
        return goodsFileType;
    }

    public void setGoodsFileType(String goodsFileType) {
        this.goodsFileType = goodsFileType;
    }

    /**
     * The URL is stored as given; no format or reachability check happens here.
     */
    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
