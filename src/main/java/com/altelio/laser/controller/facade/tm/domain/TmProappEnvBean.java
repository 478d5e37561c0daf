/*
 * Holds one product-app environment record together with a channel code: id, code, product code,
 * type, name, description, context, three domains, index and footer texts, layout, theme, logo,
 * icon, opening type, order, remark, two version strings, tenant, opening configuration and an
 * index component value. It differs from TmProappEnvDomain in carrying channelCode where that
 * class carries fromTenantProapp; every other field and accessor matches by name. All accessors
 * are plain field reads and writes with no checks, so unset fields stay null.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 应用产品环境
 */
public class TmProappEnvBean extends BaseDomain implements Serializable {
	/**
	 * Uses the same serialVersionUID as TmProappEnvDomain. Java serialization still checks the
	 * class name, so the shared number does not let a stream written from one class be read as the
	 * other.
	 */
	private static final long serialVersionUID = -301781023993007950L;
	private Integer proappEnvId;
    //代码
    @ColumnName("代码")
    private String proappEnvCode;
    //产品代码
    @ColumnName("产品代码")
    private String proappCode;
    //渠道代码
    @ColumnName("渠道代码")
    private String channelCode;
    //类型
    @ColumnName("类型")
    private String proappEnvType;
    //应用名称
    @ColumnName("应用名称")
    private String proappEnvName;
    //APP描述第三方对接时用到
    @ColumnName("APP描述第三方对接时用到")
    private String proappEnvDes;
    //context
    @ColumnName("context")
    private String proappEnvContext;
    //主域名
    @ColumnName("主域名")
    private String proappEnvDomain;
    //域名1
    @ColumnName("域名1")
    private String proappEnvDomain1;
    //域名2
    @ColumnName("域名2")
    private String proappEnvDomain2;
  //首页
    private String proappEnvIndexr;
    //底部
    private String proappEnvFoot;
    //首页地址
    private String proappEnvIndex;
  //显示样式
    @ColumnName("显示样式")
    private String proappEnvLayout;
    //主题色调
    @ColumnName("主题色调")
    private String proappEnvTheme;
    //logo
    @ColumnName("logo")
    private String proappEnvLogo;
    //应用图标
    @ColumnName("应用图标")
    private String proappEnvIconUrl;
    //应用开通方式（1.直接分配,2.免费开通,3.付费）
    @ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
    private String proappEnvOpentype;
    //顺序
    @ColumnName("顺序")
    private Integer proappEnvOrder;
    //应用描述
    @ColumnName("应用描述")
    private String proappRemark;
    //最新版本号
    @ColumnName("最新版本号")
    private String proappEnvNewver;
    //安全版本号
    @ColumnName("安全版本号")
    private String proappEnvVer;
    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;
    //应用开通配置
    @ColumnName("应用开通配置")
    private String proappEnvOpenconf;
    
    
    /**
     * Index component value, declared after the others but with its accessor pair placed first. It
     * is independent of proappEnvIndex and proappEnvIndexr, so setting one leaves the other two
     * untouched.
     */
    @ColumnName("首页compent")
    private String proappEnvIndexc;
    
    
    public String getProappEnvIndexc() {
		return proappEnvIndexc;
	}

	public void setProappEnvIndexc(String proappEnvIndexc) {
		this.proappEnvIndexc = proappEnvIndexc;
	}

	public Integer getProappEnvId(){
        return this.proappEnvId;
    }
    
    public void setProappEnvId(Integer proappEnvId){
        this.proappEnvId = proappEnvId;
    }

    public String getProappEnvCode(){
        return this.proappEnvCode;
    }

    public void setProappEnvCode(String proappEnvCode){
        this.proappEnvCode = proappEnvCode;
    }

    public String getProappCode(){
        return this.proappCode;
    }

    public void setProappCode(String proappCode){
        this.proappCode = proappCode;
    }

    public String getProappEnvType(){
        return this.proappEnvType;
    }

    public void setProappEnvType(String proappEnvType){
        this.proappEnvType = proappEnvType;
    }

    public String getProappEnvName(){
        return this.proappEnvName;
    }

    public void setProappEnvName(String proappEnvName){
        this.proappEnvName = proappEnvName;
    }

    public String getProappEnvContext(){
        return this.proappEnvContext;
    }

    public void setProappEnvContext(String proappEnvContext){
        this.proappEnvContext = proappEnvContext;
    }

    /**
     * The main domain and the two extra domains are stored independently. Nothing keeps them
     * distinct or non-empty.
     */
    public String getProappEnvDomain(){
        return this.proappEnvDomain;
    }

    public void setProappEnvDomain(String proappEnvDomain){
        this.proappEnvDomain = proappEnvDomain;
    }

    public String getProappEnvDomain1(){
        return this.proappEnvDomain1;
    }

    public void setProappEnvDomain1(String proappEnvDomain1){
        this.proappEnvDomain1 = proappEnvDomain1;
    }

    public String getProappEnvDomain2(){
        return this.proappEnvDomain2;
    }

    public void setProappEnvDomain2(String proappEnvDomain2){
        this.proappEnvDomain2 = proappEnvDomain2;
    }

    public String getProappEnvIndexr() {
		return proappEnvIndexr;
	}

	public void setProappEnvIndexr(String proappEnvIndexr) {
		this.proappEnvIndexr = proappEnvIndexr;
	}

	public String getProappEnvFoot() {
		return proappEnvFoot;
	}

	public void setProappEnvFoot(String proappEnvFoot) {
		this.proappEnvFoot = proappEnvFoot;
	}

	public String getProappEnvIndex() {
		return proappEnvIndex;
	}

	public void setProappEnvIndex(String proappEnvIndex) {
		this.proappEnvIndex = proappEnvIndex;
	}

	public String getProappEnvLogo(){
        return this.proappEnvLogo;
    }

    public void setProappEnvLogo(String proappEnvLogo){
        this.proappEnvLogo = proappEnvLogo;
    }

    public String getProappEnvIconUrl(){
        return this.proappEnvIconUrl;
    }

    public void setProappEnvIconUrl(String proappEnvIconUrl){
        this.proappEnvIconUrl = proappEnvIconUrl;
    }

    /**
     * The opening type is text holding codes such as "1", "2" or "3". Comparisons must use string
     * equality, and the setter accepts any value.
     */
    public String getProappEnvOpentype(){
        return this.proappEnvOpentype;
    }

    public void setProappEnvOpentype(String proappEnvOpentype){
        this.proappEnvOpentype = proappEnvOpentype;
    }

    /**
     * Order is an Integer and null until set, so sorting by it must handle null before unboxing.
     */
    public Integer getProappEnvOrder(){
        return this.proappEnvOrder;
    }

    public void setProappEnvOrder(Integer proappEnvOrder){
        this.proappEnvOrder = proappEnvOrder;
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

    public String getProappEnvOpenconf(){
        return this.proappEnvOpenconf;
    }

    public void setProappEnvOpenconf(String proappEnvOpenconf){
        this.proappEnvOpenconf = proappEnvOpenconf;
    }

	/**
	 * The description is a separate field from proappRemark. Each has its own setter, and neither
	 * falls back to the other when null.
	 */
	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}

	public String getProappEnvLayout() {
		return proappEnvLayout;
	}

	public void setProappEnvLayout(String proappEnvLayout) {
		this.proappEnvLayout = proappEnvLayout;
	}

	public String getProappEnvTheme() {
		return proappEnvTheme;
	}

	public void setProappEnvTheme(String proappEnvTheme) {
		this.proappEnvTheme = proappEnvTheme;
	}

	/**
	 * Both version values are plain strings, so compareTo orders them character by character: "10"
	 * sorts before "9". A numeric comparison needs each dotted part parsed first.
	 */
	public String getProappEnvNewver() {
		return proappEnvNewver;
	}

	public void setProappEnvNewver(String proappEnvNewver) {
		this.proappEnvNewver = proappEnvNewver;
	}

	public String getProappEnvVer() {
		return proappEnvVer;
	}

	public void setProappEnvVer(String proappEnvVer) {
		this.proappEnvVer = proappEnvVer;
	}

	/**
	 * Accessors for the channel code, the one field this class has that TmProappEnvDomain lacks.
	 */
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

}
