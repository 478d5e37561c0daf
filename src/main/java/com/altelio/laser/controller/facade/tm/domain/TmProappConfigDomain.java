/*
 * Holds one product-app configuration record as plain mutable properties: a numeric id plus string
 * fields for code, owning product code, type, name, three text values, remark and tenant code.
 * Callers fill it through setters and read it back through getters. No method checks or converts a
 * value, so whatever is stored, null included, comes back unchanged, and a field never set reads
 * as null.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmProappConfigDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version; if it is changed, instances serialized before the change fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2768296256374025339L;
	private Integer proappConfigId;
    //代码
    @ColumnName("代码")
    private String proappConfigCode;
    //产品代码
    @ColumnName("产品代码")
	private String proappCode;
    //类型如LOGO
    @ColumnName("类型如LOGO")
    private String proappConfigType;
    //应用名称
    @ColumnName("应用名称")
    private String proappConfigName;
    //类型的内容logourl
    @ColumnName("类型的内容logourl")
    private String proappConfigText;
    //类型的内容
    @ColumnName("类型的内容")
    private String proappConfigText1;
    //类型的内容
    @ColumnName("类型的内容")
    private String proappConfigText2;
    //应用描述
    @ColumnName("应用描述")
    private String proappConfigRemark;
    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Returns the id as stored, which stays null until setProappConfigId has been given a value.
     */
    public Integer getProappConfigId(){
        return this.proappConfigId;
    }
    
    public void setProappConfigId(Integer proappConfigId){
        this.proappConfigId = proappConfigId;
    }

    public String getProappConfigCode(){
        return this.proappConfigCode;
    }

    public void setProappConfigCode(String proappConfigCode){
        this.proappConfigCode = proappConfigCode;
    }

    public String getProappCode(){
        return this.proappCode;
    }

    public void setProappCode(String proappCode){
        this.proappCode = proappCode;
    }

    public String getProappConfigType(){
        return this.proappConfigType;
    }

    public void setProappConfigType(String proappConfigType){
        this.proappConfigType = proappConfigType;
    }

    public String getProappConfigName(){
        return this.proappConfigName;
    }

    public void setProappConfigName(String proappConfigName){
        this.proappConfigName = proappConfigName;
    }

    public String getProappConfigText(){
        return this.proappConfigText;
    }

    public void setProappConfigText(String proappConfigText){
        this.proappConfigText = proappConfigText;
    }

    public String getProappConfigText1(){
        return this.proappConfigText1;
    }

    public void setProappConfigText1(String proappConfigText1){
        this.proappConfigText1 = proappConfigText1;
    }

    public String getProappConfigText2(){
        return this.proappConfigText2;
    }

    public void setProappConfigText2(String proappConfigText2){
        this.proappConfigText2 = proappConfigText2;
    }

    public String getProappConfigRemark(){
        return this.proappConfigRemark;
    }

    public void setProappConfigRemark(String proappConfigRemark){
        this.proappConfigRemark = proappConfigRemark;
    }

    public String getTenantCode(){
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }

}
