/*
 * Holds one logistics interface setting: its id, code and name, the code and name of the express
 * company paired with it, and the tenant code. WlExporgServiceRepository sends it whole when
 * saving or updating, and WlExporgReDomain extends it for results.
 */
package com.altelio.laser.controller.facade.wl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 物流接口信息
 */
public class WlExporgDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is an Integer, so it is null until set. The repository's get, delete and state calls
     * take this id as a separate argument instead of reading it from an object.
     */
    @ColumnName("ID")
    private Integer exporgId;
    @ColumnName("代码")
    private String exporgCode;
    @ColumnName("名称")
    private String exporgName;
    /**
     * This field carries the same label text as exporgCode, and expressName shares its label with
     * exporgName, so only the field names tell the pairs apart.
     */
    @ColumnName("代码")
    private String expressCode;
    @ColumnName("名称")
    private String expressName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getExporgId() {
        return exporgId;
    }

    public void setExporgId(Integer exporgId) {
        this.exporgId = exporgId;
    }

    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgName() {
        return exporgName;
    }

    public void setExporgName(String exporgName) {
        this.exporgName = exporgName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
