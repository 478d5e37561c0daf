/*
 * Holds one footprint record of a user as plain coded fields: the owning user and userinfo codes,
 * the footprint's own code, the code of the object it points at and its type, plus the user name
 * and tenant. Each accessor reads or writes its field directly, with no validation or defaults.
 * UmFootprintReDomain adds record timestamps, memo and state.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户足迹
 */
public class UmFootprintDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**足迹ID*/
    @ColumnName("足迹ID")
    private Integer footprintId;

    /**用户代码*/
    @ColumnName("用户代码")
    private String userCode;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**足迹代码*/
    @ColumnName("足迹代码")
    private String footprintCode;

    /**足迹对象代码*/
    @ColumnName("足迹对象代码")
    private String footprintOpcode;

    /**足迹类型*/
    @ColumnName("足迹类型")
    private String footprintType;

    /**用户名称*/
    @ColumnName("用户名称")
    private String userName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getFootprintId() {
        return footprintId;
    }

    public void setFootprintId(Integer footprintId) {
        this.footprintId = footprintId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getFootprintCode() {
        return footprintCode;
    }

    public void setFootprintCode(String footprintCode) {
        this.footprintCode = footprintCode;
    }

    /**
     * Returns the object code exactly as stored; nothing here checks that it exists or matches
     * footprintType.
     */
    public String getFootprintOpcode() {
        return footprintOpcode;
    }

    public void setFootprintOpcode(String footprintOpcode) {
        this.footprintOpcode = footprintOpcode;
    }

    /**
     * footprintType is a free-form String: the setter takes any value, null included, and the
     * class defines no allowed set, so callers compare expected types as text themselves.
     */
    public String getFootprintType() {
        return footprintType;
    }

    public void setFootprintType(String footprintType) {
        this.footprintType = footprintType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
