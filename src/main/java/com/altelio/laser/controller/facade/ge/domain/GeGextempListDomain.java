/*
 * Bean for a template detail row: Integer id, string code, tenant code, a Boolean flag and
 * gextempCode, the same name as GeGextempDomain's code field. GeGextempServiceRepository sends it
 * whole under key geGextempListDomain from saveGextempList and updateGextempList.
 */
package com.altelio.laser.controller.facade.ge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 进度模板明细
 */
public class GeGextempListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer gextempListId;
    private String gextempListCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Boxed Boolean, so it has three values: true, false, and null when unset; using null directly
     * in an if throws NullPointerException.
     */
    private Boolean flag;
    private String gextempCode;

    public Integer getGextempListId() {
        return gextempListId;
    }

    public void setGextempListId(Integer gextempListId) {
        this.gextempListId = gextempListId;
    }

    public String getGextempListCode() {
        return gextempListCode;
    }

    public void setGextempListCode(String gextempListCode) {
        this.gextempListCode = gextempListCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Named getFlag rather than isFlag because bean conventions keep the is prefix for primitive
     * boolean.
     */
    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public String getGextempCode() {
        return gextempCode;
    }

    public void setGextempCode(String gextempCode) {
        this.gextempCode = gextempCode;
    }
}
