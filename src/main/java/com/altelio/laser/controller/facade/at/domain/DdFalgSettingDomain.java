/*
 * Holds one row of the dd_falg_setting table: a setting with a scope, type and code, a
 * description, three free-form attribute strings and a tenant. Per the labels, scope usually names
 * a module and type picks a category such as clearing codes, payment products or participant
 * roles. It extends BaseDomain and is Serializable with a fixed serialVersionUID. Its accessors
 * store and return values without any checks.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * @description dd_falg_setting信息表Domain定义
 *              comment on table dd_falg_setting is 'dd_falg_setting信息表'
 */
public class DdFalgSettingDomain extends BaseDomain implements Serializable {

    /**
     * Fixed, so adding a field keeps earlier serialized instances readable; changing this number
     * breaks them.
     */
    private static final long serialVersionUID = 7354958565100927952L;

    /** ID */
    @ColumnName("ID")
    private Integer flagSettingId;

    /** 代码 */
    @ColumnName("代码")
    private String flagSettingCode;

    /** 范围一般按模块名dpevdam */
    @ColumnName("范围一般按模块名dpevdam")
    private String flagSettingScope;

    /** 类型CLEAR清算编码CLEARREQ清算请求类型PAYPD支付产品ACTOR参与方角色PMODE支付终端类型 */
    @ColumnName("类型CLEAR清算编码CLEARREQ清算请求类型PAYPD支付产品ACTOR参与方角色PMODE支付终端类型")
    private String flagSettingType;

    /** 说明 */
    @ColumnName("说明")
    private String flagSettingInfo;

    /** 附加属性 */
    @ColumnName("附加属性")
    private String flagSettingPro;

    /**
     * Shares the label "附加属性" with flagSettingPro and flagSettingPro2, so only the field name
     * tells the three extra attributes apart.
     */
    @ColumnName("附加属性")
    private String flagSettingPro1;
    
    @ColumnName("附加属性")
    private String flagSettingPro2;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    
    
    /**
     * flagSettingId
     * 
     * @return Integer
     */
    public Integer getFlagSettingId() {
        return this.flagSettingId;
    }

    /**
     * These two accessor pairs sit between the id getter and setter; the order of methods has no
     * effect on behaviour.
     */
    public String getFlagSettingPro1() {
		return flagSettingPro1;
	}

	public void setFlagSettingPro1(String flagSettingPro1) {
		this.flagSettingPro1 = flagSettingPro1;
	}

	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}

	/**
     * flagSettingId
     * 
     * @param flagSettingId
     */
    public void setFlagSettingId(Integer flagSettingId) {
        this.flagSettingId = flagSettingId;
    }

    /**
     * flagSettingCode
     * 
     * @return String
     */
    public String getFlagSettingCode() {
        return this.flagSettingCode;
    }

    /**
     * flagSettingCode
     * 
     * @param flagSettingCode
     */
    public void setFlagSettingCode(String flagSettingCode) {
        this.flagSettingCode = flagSettingCode;
    }

    /**
     * flagSettingScope
     * 
     * @return String
     */
    public String getFlagSettingScope() {
        return this.flagSettingScope;
    }

    /**
     * flagSettingScope
     * 
     * @param flagSettingScope
     */
    public void setFlagSettingScope(String flagSettingScope) {
        this.flagSettingScope = flagSettingScope;
    }

    /**
     * flagSettingType
     * 
     * @return String
     */
    public String getFlagSettingType() {
        return this.flagSettingType;
    }

    /**
     * flagSettingType
     * 
     * @param flagSettingType
     */
    public void setFlagSettingType(String flagSettingType) {
        this.flagSettingType = flagSettingType;
    }

    /**
     * flagSettingInfo
     * 
     * @return String
     */
    public String getFlagSettingInfo() {
        return this.flagSettingInfo;
    }

    /**
     * flagSettingInfo
     * 
     * @param flagSettingInfo
     */
    public void setFlagSettingInfo(String flagSettingInfo) {
        this.flagSettingInfo = flagSettingInfo;
    }

    /**
     * flagSettingPro
     * 
     * @return String
     */
    public String getFlagSettingPro() {
        return this.flagSettingPro;
    }

    /**
     * flagSettingPro
     * 
     * @param flagSettingPro
     */
    public void setFlagSettingPro(String flagSettingPro) {
        this.flagSettingPro = flagSettingPro;
    }

    /**
     * tenantCode
     * 
     * @return String
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * tenantCode
     * 
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        // Accepts null or any tenant string; nothing here ties the value to the other fields.
        this.tenantCode = tenantCode;
    }
}
