/*
 * Base franchise record holding an Integer id, a code, a name and a tenant code, each labeled
 * through ColumnName. FcFranchiReDomain adds audit fields on top. FcFranchiNodeDomain refers back
 * to a franchise through its own franchiCode field.
 */
package com.altelio.laser.controller.facade.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 加盟信息
 */
public class FcFranchiDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 4816603278011359520L;

    /**
     * The id is an Integer wrapper, so it is null until set, unlike a primitive, which would
     * default to zero.
     */
    @ColumnName("主键")
    private Integer franchiId;
    @ColumnName("代码")
    private String franchiCode;
    @ColumnName("名称")
    private String franchiName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getFranchiId() {
        return franchiId;
    }

    public void setFranchiId(Integer franchiId) {
        this.franchiId = franchiId;
    }

    public String getFranchiCode() {
        return franchiCode;
    }

    public void setFranchiCode(String franchiCode) {
        this.franchiCode = franchiCode;
    }

    public String getFranchiName() {
        return franchiName;
    }

    public void setFranchiName(String franchiName) {
        this.franchiName = franchiName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
