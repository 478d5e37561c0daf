/*
 * Carries one quota-usage record as a serializable bean: id and code, three Upro fields
 * (salequotaUpro, salequotaUproname, salequotaUprovalue), the same salequotaSpro, salequotaName,
 * salequotaValue and salequotaType fields StSalequotaDomain has, and a tenant code.
 * StSalequotaListServiceRepository sends it on save and update and returns its subclass
 * StSalequotaListReDomain from reads; there is no logic beyond getters and setters.
 */
package com.altelio.laser.controller.facade.st.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品限额使用明细
 */
public class StSalequotaListDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserializing earlier streams.
     */
    private static final long serialVersionUID = 1L;

    private Integer salequotaListId;
    private String salequotaListCode;
    /**
     * Every string field is stored unchecked; an empty string and null are both accepted and kept
     * distinct.
     */
    private String salequotaUpro;
    private String salequotaUproname;
    private String salequotaUprovalue;
    private String salequotaSpro;
    private String salequotaName;
    private String salequotaValue;
    /**
     * tenantCode is the only field in this class with a ColumnName label.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    private String salequotaType;

    /**
     * Returns null until setSalequotaListId is called, since the field is a boxed Integer.
     */
    public Integer getSalequotaListId() {
        return salequotaListId;
    }

    public void setSalequotaListId(Integer salequotaListId) {
        this.salequotaListId = salequotaListId;
    }

    public String getSalequotaListCode() {
        return salequotaListCode;
    }

    public void setSalequotaListCode(String salequotaListCode) {
        this.salequotaListCode = salequotaListCode;
    }

    public String getSalequotaUpro() {
        return salequotaUpro;
    }

    public void setSalequotaUpro(String salequotaUpro) {
        this.salequotaUpro = salequotaUpro;
    }

    public String getSalequotaUproname() {
        return salequotaUproname;
    }

    public void setSalequotaUproname(String salequotaUproname) {
        this.salequotaUproname = salequotaUproname;
    }

    public String getSalequotaUprovalue() {
        return salequotaUprovalue;
    }

    public void setSalequotaUprovalue(String salequotaUprovalue) {
        this.salequotaUprovalue = salequotaUprovalue;
    }

    public String getSalequotaSpro() {
        return salequotaSpro;
    }

    public void setSalequotaSpro(String salequotaSpro) {
        this.salequotaSpro = salequotaSpro;
    }

    public String getSalequotaName() {
        return salequotaName;
    }

    public void setSalequotaName(String salequotaName) {
        this.salequotaName = salequotaName;
    }

    public String getSalequotaValue() {
        return salequotaValue;
    }

    public void setSalequotaValue(String salequotaValue) {
        this.salequotaValue = salequotaValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSalequotaType() {
        return salequotaType;
    }

    public void setSalequotaType(String salequotaType) {
        this.salequotaType = salequotaType;
    }
}
