/*
 * Holds one menu node over BaseDomain: an id, a code, a tenant code, a Boolean enUsed, an Integer
 * proappMenuOrder, a proappMenuPcode and a list of children. The children are typed as the
 * subclass TmProappMenuReDomain, so nodes can nest into a tree of any depth. Accessors store and
 * return references as given.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.util.List;
import java.io.Serializable;

/**
 * 产品菜单
 */
public class TmProappMenuDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization stamp; changing it breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = 938972042441832659L;

    private Integer proappMenuId;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean enUsed;
    private String proappMenuCode;
    /**
     * Null until set. setChildren keeps the caller's list itself, so later adds or removes on that
     * list change this node's children.
     */
    private List<TmProappMenuReDomain> children;
    private Integer proappMenuOrder;
    private String proappMenuPcode;

    public Integer getProappMenuId() {
        return proappMenuId;
    }

    public void setProappMenuId(Integer proappMenuId) {
        this.proappMenuId = proappMenuId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Boolean getEnUsed() {
        return enUsed;
    }

    public void setEnUsed(Boolean enUsed) {
        this.enUsed = enUsed;
    }

    public String getProappMenuCode() {
        return proappMenuCode;
    }

    public void setProappMenuCode(String proappMenuCode) {
        this.proappMenuCode = proappMenuCode;
    }

    public List<TmProappMenuReDomain> getChildren() {
        return children;
    }

    public void setChildren(List<TmProappMenuReDomain> children) {
        this.children = children;
    }

    public Integer getProappMenuOrder() {
        return proappMenuOrder;
    }

    public void setProappMenuOrder(Integer proappMenuOrder) {
        this.proappMenuOrder = proappMenuOrder;
    }

    public String getProappMenuPcode() {
        return proappMenuPcode;
    }

    public void setProappMenuPcode(String proappMenuPcode) {
        this.proappMenuPcode = proappMenuPcode;
    }
}
