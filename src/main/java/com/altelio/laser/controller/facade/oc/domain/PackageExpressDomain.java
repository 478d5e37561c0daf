/*
 * Links an order package to the carrier that ships it: package code, contract bill code, tenant,
 * delivery mode, cash-on-delivery bill number, carrier code and name. It also keeps a current and
 * a previous data state. The bean only has plain accessors, and each field is null until set.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PackageExpressDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serialization id; changing it stops older serialized data from loading.
	 */
	private static final long serialVersionUID = 757961490913170634L;
	
	//订单包裹编码
	private String packageCode;
	
	//订单合同号
	private String contractBillcode;
	
	//租户代码
	private String tenantCode;
	
	//数据状态
	private Integer dataState;
	
	//原始数据状态
	private Integer oldDataState;
	
	//订单包裹代收货款单据号
	private String packageBillno;
	
	//配送方式
	private String packageMode;
	
	//快递编码(公司简写)
	private String expressCode;
	
	//快递名称(公司中文)
	private String expressName;

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Integer, so it is null when unset, and unboxing it into an int then throws
	 * NullPointerException. oldDataState is stored separately, and no rule ties the two values
	 * together here.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	/**
	 * Carrier code and name are independent strings; setting one does not fill in the other.
	 */
	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}
}
