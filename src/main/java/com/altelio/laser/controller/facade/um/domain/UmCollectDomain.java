/*
 * Holds one user favourite as plain coded fields: who owns it, what kind it is and which object it
 * points at, plus the user name and tenant. Each accessor reads or writes its field directly, so
 * nothing here ties the type to the object code or fills in defaults. UmCollectReDomain adds
 * record timestamps, memo and state.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户收藏
 */
public class UmCollectDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**收藏ID*/
    @ColumnName("收藏ID")
    private Integer collectId;

    /**用户代码*/
    @ColumnName("用户代码")
    private String userCode;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**收藏代码*/
    @ColumnName("收藏代码")
    private String collectCode;

    /**收藏分类：0商品，1店铺*/
    @ColumnName("收藏分类")
    private String collectType;

    /**收藏对象代码*/
    @ColumnName("收藏对象代码")
    private String collectOpcode;

    /**用户名称*/
    @ColumnName("用户名称")
    private String userName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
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

    public String getCollectCode() {
        return collectCode;
    }

    public void setCollectCode(String collectCode) {
        this.collectCode = collectCode;
    }

    /**
     * The type is a String, so the 0 and 1 values named on the field are compared as text:
     * "0".equals(getCollectType()) matches a stored "0", while an Integer 0 never equals it.
     */
    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getCollectOpcode() {
        return collectOpcode;
    }

    /**
     * Accepts any code without checking it against collectType; a shop code stored under type "0"
     * passes through unchanged.
     */
    public void setCollectOpcode(String collectOpcode) {
        this.collectOpcode = collectOpcode;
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
