/*
 * Carries a product menu's id, code and tenant code through plain getters and setters that do no
 * validation. MenuServiceRepository serializes it as the payload for saving and updating a menu.
 * UpMenuReDomainBean extends it with audit fields, and that extended type is what menu lookups
 * return.
 */
package com.altelio.laser.controller.facade.up.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 产品目录
 */
public class UpMenuDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**目录ID*/
    @ColumnName("目录ID")
    private Integer menuId;

    /**目录代码*/
    @ColumnName("目录代码")
    private String menuCode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
