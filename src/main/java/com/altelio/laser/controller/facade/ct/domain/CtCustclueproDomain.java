/*
 * Holds one customer-clue property record as a mutable bean: a key and its name, a description,
 * URLs and category codes. Its plain getters and setters store any value, null included. Every
 * instance field except custclueproId carries a @ColumnName label. custclueCode carries the same
 * clue-code label as in CtCustcluelistDomain, so both record kinds can be matched to a clue by
 * that value.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Declares Serializable itself; the fields declared here are all String or Integer, and both types
 * are serializable.
 */
public class CtCustclueproDomain extends BaseDomain implements Serializable{
    /**
     * Unlabelled numeric id, null until setCustclueproId is called.
     */
    private Integer custclueproId;

    /** 客户线索扩展代码 */
    @ColumnName("客户线索扩展代码")
    private String custclueproCode;

    /** 客户线索代码 */
    @ColumnName("客户线索代码")
    private String custclueCode;

    /** key */
    @ColumnName("key")
    private String custclueproType;

    /** key名称 */
    @ColumnName("key名称")
    private String custclueproName;

    /** 说明 */
    @ColumnName("说明")
    private String custclueproInfo;

    /** URL */
    @ColumnName("URL")
    private String custclueproUrl;

    /** URL */
    @ColumnName("URL")
    private String custclueproUrl2;

    /** URL */
    @ColumnName("URL")
    private String custclueproUrl1;

    /** 相关业务分类 */
    @ColumnName("相关业务分类")
    private String custclueproOpcode;

    /** 相关业务分类 */
    @ColumnName("相关业务分类")
    private String custclueproOpcode1;

    /** 相关业务分类 */
    @ColumnName("相关业务分类")
    private String custclueproOpcode2;

    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getCustclueproId() {
        return custclueproId;
    }

    public void setCustclueproId(Integer custclueproId) {
        this.custclueproId = custclueproId;
    }

    public String getCustclueproCode() {
        return custclueproCode;
    }

    public void setCustclueproCode(String custclueproCode) {
        this.custclueproCode = custclueproCode;
    }

    public String getCustclueCode() {
        return custclueCode;
    }

    public void setCustclueCode(String custclueCode) {
        this.custclueCode = custclueCode;
    }

    /**
     * custclueproType is labelled "key" and custclueproName "key名称" (key name), so a record reads
     * as one key, its display name and the info text beside it.
     */
    public String getCustclueproType() {
        return custclueproType;
    }

    public void setCustclueproType(String custclueproType) {
        this.custclueproType = custclueproType;
    }

    public String getCustclueproName() {
        return custclueproName;
    }

    public void setCustclueproName(String custclueproName) {
        this.custclueproName = custclueproName;
    }

    public String getCustclueproInfo() {
        return custclueproInfo;
    }

    public void setCustclueproInfo(String custclueproInfo) {
        this.custclueproInfo = custclueproInfo;
    }

    /**
     * As in the list domain, the three URL fields share one label and differ only by field name;
     * they are declared in the order Url, Url2, Url1.
     */
    public String getCustclueproUrl() {
        return custclueproUrl;
    }

    public void setCustclueproUrl(String custclueproUrl) {
        this.custclueproUrl = custclueproUrl;
    }

    public String getCustclueproUrl2() {
        return custclueproUrl2;
    }

    public void setCustclueproUrl2(String custclueproUrl2) {
        this.custclueproUrl2 = custclueproUrl2;
    }

    public String getCustclueproUrl1() {
        return custclueproUrl1;
    }

    public void setCustclueproUrl1(String custclueproUrl1) {
        this.custclueproUrl1 = custclueproUrl1;
    }

    /**
     * The three Opcode fields also share the business-category label; each setter replaces only
     * its own value.
     */
    public String getCustclueproOpcode() {
        return custclueproOpcode;
    }

    public void setCustclueproOpcode(String custclueproOpcode) {
        this.custclueproOpcode = custclueproOpcode;
    }

    public String getCustclueproOpcode1() {
        return custclueproOpcode1;
    }

    public void setCustclueproOpcode1(String custclueproOpcode1) {
        this.custclueproOpcode1 = custclueproOpcode1;
    }

    public String getCustclueproOpcode2() {
        return custclueproOpcode2;
    }

    public void setCustclueproOpcode2(String custclueproOpcode2) {
        this.custclueproOpcode2 = custclueproOpcode2;
    }

    /**
     * The field is named appmanageIcode but labelled appcode.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Tenant ID, left null unless set, since nothing here assigns a default.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
