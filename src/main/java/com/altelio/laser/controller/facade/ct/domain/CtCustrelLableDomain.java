/*
 * Holds one customer-label record as a plain mutable bean. Each of the 22 private fields has a
 * getter and a setter that read or replace it directly, with no checks or conversion. Eleven of
 * the fields also carry a @ColumnName value. The class extends BaseDomain and implements
 * Serializable. The repository passes instances, alone or in lists, through putParamToJson, so
 * they leave this process as serialized request parameters.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Beyond the fields declared here, instances also carry whatever state BaseDomain adds. Every
 * field declared here is an Integer, String or Date, and each of those types is itself
 * Serializable.
 */
public class CtCustrelLableDomain extends BaseDomain implements Serializable {

    /**
     * A boxed Integer, like every numeric field here, so it can hold null, for example on a record
     * that has not been saved yet.
     */
    public Integer getCustrelLableId() {
		return custrelLableId;
	}

	public void setCustrelLableId(Integer custrelLableId) {
		this.custrelLableId = custrelLableId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Returns the stored Date instance itself rather than a copy, so a caller that mutates the
	 * result changes this record's timestamp too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference as given, so later changes to that object show up in this
	 * record.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	/**
	 * No setter here range-checks its value: a type code outside the listed ones, or null, is
	 * stored unchanged.
	 */
	public Integer getCustrelLableType() {
		return custrelLableType;
	}

	public void setCustrelLableType(Integer custrelLableType) {
		this.custrelLableType = custrelLableType;
	}

	public String getCustrelLableCode() {
		return custrelLableCode;
	}

	public void setCustrelLableCode(String custrelLableCode) {
		this.custrelLableCode = custrelLableCode;
	}

	public String getCustrelLableName() {
		return custrelLableName;
	}

	public void setCustrelLableName(String custrelLableName) {
		this.custrelLableName = custrelLableName;
	}

	/**
	 * The sort value is a boxed Integer, so ordering code that unboxes it must handle null first.
	 */
	public Integer getCustrelLableSort() {
		return custrelLableSort;
	}

	public void setCustrelLableSort(Integer custrelLableSort) {
		this.custrelLableSort = custrelLableSort;
	}

	public String getCustrelLableCodeParent() {
		return custrelLableCodeParent;
	}

	public void setCustrelLableCodeParent(String custrelLableCodeParent) {
		this.custrelLableCodeParent = custrelLableCodeParent;
	}

	public String getCustrelLablePropertyName() {
		return custrelLablePropertyName;
	}

	public void setCustrelLablePropertyName(String custrelLablePropertyName) {
		this.custrelLablePropertyName = custrelLablePropertyName;
	}

	public String getCustrelLablePropertyValue() {
		return custrelLablePropertyValue;
	}

	public void setCustrelLablePropertyValue(String custrelLablePropertyValue) {
		this.custrelLablePropertyValue = custrelLablePropertyValue;
	}

	/**
	 * This is the value that the repository's two state-update calls change remotely, one by
	 * numeric id and one by tenant and label code.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getCustrelLableTypeTmp() {
		return custrelLableTypeTmp;
	}

	public void setCustrelLableTypeTmp(Integer custrelLableTypeTmp) {
		this.custrelLableTypeTmp = custrelLableTypeTmp;
	}

	/**
	 * The five tmpExtend fields are free String slots with no annotation and no logic attached in
	 * this class.
	 */
	public String getTmpExtend1() {
		return tmpExtend1;
	}

	public void setTmpExtend1(String tmpExtend1) {
		this.tmpExtend1 = tmpExtend1;
	}

	public String getTmpExtend2() {
		return tmpExtend2;
	}

	public void setTmpExtend2(String tmpExtend2) {
		this.tmpExtend2 = tmpExtend2;
	}

	public String getTmpExtend3() {
		return tmpExtend3;
	}

	public void setTmpExtend3(String tmpExtend3) {
		this.tmpExtend3 = tmpExtend3;
	}

	public String getTmpExtend4() {
		return tmpExtend4;
	}

	public void setTmpExtend4(String tmpExtend4) {
		this.tmpExtend4 = tmpExtend4;
	}

	public String getTmpExtend5() {
		return tmpExtend5;
	}

	public void setTmpExtend5(String tmpExtend5) {
		this.tmpExtend5 = tmpExtend5;
	}

    /**
     * id
     */
    private Integer custrelLableId;
 	/**
     * 渠道编号
     */
    private String channelCode;
 	/**
     * 渠道名称
     */
    private String channelName;
 	/**
     * gmtCreate
     */
    private Date gmtCreate;
 	/**
     * gmtModified
     */
    private Date gmtModified;
 	/**
     * tenantCode
     */
    private String tenantCode;
    /**
     * An annotation placed before a comment still applies to the next declaration, so this one
     * binds to custrelCode.
     */
    @ColumnName("ct_custrelcode")
 	/**
     * 客户关联编码
     */
    private String custrelCode;
    @ColumnName("um_userinfocode")
 	/**
     * 用户编码
     */
    private String userinfoCode;
    /**
     * An annotation value can be any string constant. From here on the values are descriptive
     * text, unlike the identifier-like values on the two fields above.
     */
    @ColumnName("标签类型：1模板2客户标签3客户标签属性")
 	/**
     * 标签类型：1模板2客户标签3客户标签属性
     */
    private Integer custrelLableType;
    @ColumnName("标签code")
 	/**
     * 标签code
     */
    private String custrelLableCode;
    @ColumnName("标签名称")
 	/**
     * 标签名称
     */
    private String custrelLableName;
    @ColumnName("标签属性排序")
 	/**
     * 标签属性排序
     */
    private Integer custrelLableSort;
    @ColumnName("标签code：父code(没有-1）")
 	/**
     * 标签code：父code(没有-1）
     */
    private String custrelLableCodeParent;
    @ColumnName("标签属性：名称")
 	/**
     * 标签属性：名称
     */
    private String custrelLablePropertyName;
    /**
     * The property name and value are both plain Strings; nothing here ties the value's format to
     * the label type.
     */
    @ColumnName("标签属性：值")
 	/**
     * 标签属性：值
     */
    private String custrelLablePropertyValue;
    @ColumnName("状态：0禁用1启用")
 	/**
     * 状态：0禁用1启用
     */
    private Integer dataState;
    /**
     * The second type code sits beside custrelLableType; setting one does not change the other.
     */
    @ColumnName("模板类型：1客户自定义2模板标签")
 	/**
     * 模板类型：1客户自定义2模板标签
     */
    private Integer custrelLableTypeTmp;
 	/**
     * tmpExtend1
     */
    private String tmpExtend1;
 	/**
     * tmpExtend2
     */
    private String tmpExtend2;
 	/**
     * tmpExtend3
     */
    private String tmpExtend3;
 	/**
     * tmpExtend4
     */
    private String tmpExtend4;
 	/**
     * tmpExtend5
     */
    private String tmpExtend5;

}
