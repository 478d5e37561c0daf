/*
 * Serializable holder for one spec value, with all fields held as Strings: spec group code, spec
 * code, tenant code, specValueValue, spec name, specValueBillno, specValueFlag and specValueType.
 * It repeats specGroupCode and specCode from RsSpecDomain and keeps its own copy of specName.
 * Nothing here keeps that name in step with the spec's name.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品规格值
 */
public class RsSpecValueDomain extends BaseDomain implements Serializable {

    /**
     * Unlike the sibling classes, which use long arbitrary values, this class uses 1L. Any value
     * works, as long as it stays unchanged for as long as serialized instances must remain
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /** specGroupCode */
    private String specGroupCode;

    /** specCode */
    private String specCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** specValueValue */
    private String specValueValue;

    /** specName */
    private String specName;

    /** specValueBillno */
    private String specValueBillno;

    /** specValueFlag */
    private String specValueFlag;

    /** specValueType */
    private String specValueType;

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored string as is, so null or empty text is passed back unchanged.
     */
    public String getSpecValueValue() {
        return specValueValue;
    }

    public void setSpecValueValue(String specValueValue) {
        this.specValueValue = specValueValue;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecValueBillno() {
        return specValueBillno;
    }

    public void setSpecValueBillno(String specValueBillno) {
        this.specValueBillno = specValueBillno;
    }

    public String getSpecValueFlag() {
        return specValueFlag;
    }

    /**
     * The flag and type are free-form Strings with no allowed set enforced here, so any text, null
     * or empty, is stored as given.
     */
    public void setSpecValueFlag(String specValueFlag) {
        this.specValueFlag = specValueFlag;
    }

    public String getSpecValueType() {
        return specValueType;
    }

    public void setSpecValueType(String specValueType) {
        this.specValueType = specValueType;
    }
}
