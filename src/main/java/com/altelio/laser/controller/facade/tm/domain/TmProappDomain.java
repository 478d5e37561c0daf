/*
 * Holds one product-app record as plain mutable properties: id, own and parent codes, type,
 * environment code, name, context, a main domain with two extra domains, icon, default flag,
 * opening type, order, remark, tenant, opening configuration and a state value. Each getter
 * returns its field exactly as the matching setter left it. Nothing validates, trims or defaults a
 * value, so every field starts as null. The accessor pairs for proappMenuPcode and dataState come
 * before the rest but behave the same way.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmProappDomain extends BaseDomain implements Serializable {
	/**
	 * Serialization version for this class; changing it stops instances serialized earlier from
	 * being read back.
	 */
	private static final long serialVersionUID = 2738512943354787701L;
	/**
	 * The numeric id is kept as an Integer, so an unset id is null rather than 0, and unboxing it
	 * throws NullPointerException.
	 */
	private Integer proappId;
    //代码
    @ColumnName("代码")
	private String proappCode;
    //父代码
    @ColumnName("父代码")
	private String proappPcode;
    //类型
    @ColumnName("类型")
    private String proappType;
    //应用环境（ALL,APP,WAP,WEB）
    @ColumnName("应用环境（ALL,APP,WAP,WEB）")
    private String oauthEnvCode;
    //父代码
    @ColumnName("父代码")
    private String proappMenuPcode;
    //应用名称
    @ColumnName("应用名称")
    private String proappName;
    //context
    @ColumnName("context")
    private String proappContext;
    //主域名
    @ColumnName("主域名")
    private String proappDomain;
    //域名1
    @ColumnName("域名1")
    private String proappDomain1;
    //域名2
    @ColumnName("域名2")
    private String proappDomain2;
    //应用图标
    @ColumnName("应用图标")
    private String proappIconUrl;
    //默认0，当前域名进入时默认产品
    @ColumnName("默认0，当前域名进入时默认产品")
    private String proappDefault;
    //应用开通方式（1.直接分配,2.免费开通,3.付费）
    @ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
    private String proappOpentype;
    //顺序
    @ColumnName("顺序")
    private Integer proappOrder;
    //应用描述
    @ColumnName("应用描述")
    private String proappRemark;
    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;
    //应用开通配置
    @ColumnName("应用开通配置")
    private String proappOpenconf;
    //状态
    @ColumnName("状态")
    private Integer dataState;
   
    public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
	}

	/**
	 * dataState may be null. Compare it with equals or after a null check, since == on two boxed
	 * Integers outside the cached range -128..127 compares references, not values.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getProappId(){
        return this.proappId;
    }
    
    public void setProappId(Integer proappId){
        this.proappId = proappId;
    }

    public String getProappCode(){
        return this.proappCode;
    }

    public void setProappCode(String proappCode){
        this.proappCode = proappCode;
    }

    public String getProappPcode(){
        return this.proappPcode;
    }

    public void setProappPcode(String proappPcode){
        this.proappPcode = proappPcode;
    }

    public String getProappType(){
        return this.proappType;
    }

    public void setProappType(String proappType){
        this.proappType = proappType;
    }

    public String getOauthEnvCode(){
        return this.oauthEnvCode;
    }

    public void setOauthEnvCode(String oauthEnvCode){
        this.oauthEnvCode = oauthEnvCode;
    }

    public String getProappName(){
        return this.proappName;
    }

    public void setProappName(String proappName){
        this.proappName = proappName;
    }

    public String getProappContext(){
        return this.proappContext;
    }

    public void setProappContext(String proappContext){
        this.proappContext = proappContext;
    }

    public String getProappDomain(){
        return this.proappDomain;
    }

    public void setProappDomain(String proappDomain){
        this.proappDomain = proappDomain;
    }

    public String getProappDomain1(){
        return this.proappDomain1;
    }

    public void setProappDomain1(String proappDomain1){
        this.proappDomain1 = proappDomain1;
    }

    public String getProappDomain2(){
        return this.proappDomain2;
    }

    public void setProappDomain2(String proappDomain2){
        this.proappDomain2 = proappDomain2;
    }

    public String getProappIconUrl(){
        return this.proappIconUrl;
    }

    public void setProappIconUrl(String proappIconUrl){
        this.proappIconUrl = proappIconUrl;
    }

    public String getProappDefault(){
        return this.proappDefault;
    }

    /**
     * proappDefault is held as a String even though its comment speaks of a 0 default. The setter
     * stores exactly what it receives, so no 0 is filled in when the field is never set.
     */
    public void setProappDefault(String proappDefault){
        this.proappDefault = proappDefault;
    }

    public String getProappOpentype(){
        return this.proappOpentype;
    }

    /**
     * The opening-type codes 1, 2 and 3 are stored as text, so a check must compare strings, as in
     * "2".equals(type), not integers. The setter also accepts any other value.
     */
    public void setProappOpentype(String proappOpentype){
        this.proappOpentype = proappOpentype;
    }

    /**
     * Order is an Integer that may be null, so a sort over these records must handle null; a
     * comparator that unboxes it would throw NullPointerException.
     */
    public Integer getProappOrder(){
        return this.proappOrder;
    }

    public void setProappOrder(Integer proappOrder){
        this.proappOrder = proappOrder;
    }

    public String getProappRemark(){
        return this.proappRemark;
    }

    public void setProappRemark(String proappRemark){
        this.proappRemark = proappRemark;
    }

    public String getTenantCode(){
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }

    public String getProappOpenconf(){
        return this.proappOpenconf;
    }

    public void setProappOpenconf(String proappOpenconf){
        this.proappOpenconf = proappOpenconf;
    }
}
