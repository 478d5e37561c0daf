/*
 * Describes one detail row of a rights entry: its own ID and detail code, the rights code, the
 * code and name of the object it refers to, and the tenant. The repository saves these rows in
 * batches and updates them one at a time. It deletes them by tenant code plus detail code, so that
 * pair is what identifies a row for deletion.
 */
package com.altelio.laser.controller.facade.ur.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户权益明细
 */
public class UrUserrightsListDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialVersionUID. Keep it unchanged so instances serialized with this value still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**权益明细ID*/
    @ColumnName("权益明细ID")
    private Integer userrightsListId;

    /**权益代码*/
    @ColumnName("权益代码")
    private String userrightsCode;

    /**权益明细代码*/
    @ColumnName("权益明细代码")
    private String userrightsListCode;

    /**权益明细对象代码*/
    @ColumnName("权益明细对象代码")
    private String userrightsListOpcode;

    /**权益明细对象名称*/
    @ColumnName("权益明细对象名称")
    private String userrightsListOpname;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getUserrightsListId() {
        return userrightsListId;
    }

    public void setUserrightsListId(Integer userrightsListId) {
        this.userrightsListId = userrightsListId;
    }

    public String getUserrightsCode() {
        return userrightsCode;
    }

    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }

    /**
     * deleteUserrightsListByCode sends userrightsListCode together with tenantCode, so both must
     * be known for a row to be deleted by code.
     */
    public String getUserrightsListCode() {
        return userrightsListCode;
    }

    public void setUserrightsListCode(String userrightsListCode) {
        this.userrightsListCode = userrightsListCode;
    }

    public String getUserrightsListOpcode() {
        return userrightsListOpcode;
    }

    public void setUserrightsListOpcode(String userrightsListOpcode) {
        this.userrightsListOpcode = userrightsListOpcode;
    }

    /**
     * The object name travels next to the object code. Nothing here keeps the two consistent, so a
     * caller changing one should set the other.
     */
    public String getUserrightsListOpname() {
        return userrightsListOpname;
    }

    public void setUserrightsListOpname(String userrightsListOpname) {
        this.userrightsListOpname = userrightsListOpname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
