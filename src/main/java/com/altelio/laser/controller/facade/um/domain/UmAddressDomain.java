/*
 * Holds one seller address record: an id and code, the owning user and tenant, a contact name and
 * phone, an area code and name, and a detail line. Every field has a @ColumnName label and a
 * getter and setter that assign it directly, with no formatting or validation.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 卖家地址
 */
public class UmAddressDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**地址ID*/
    @ColumnName("地址ID")
    private Integer addressId;

    /**用户代码*/
    @ColumnName("用户代码")
    private String userCode;

    /**地址代码*/
    @ColumnName("地址代码")
    private String addressCode;

    /**用户名称*/
    @ColumnName("用户名称")
    private String userName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /** 联系人 */
    @ColumnName("联系人")
    private String addressMember;

    /** 联系电话 */
    @ColumnName("联系电话")
    private String addressPhone;

    /** 行政区域编码 */
    @ColumnName("行政区域编码")
    private String areaCode;

    /** 行政区域名称 */
    @ColumnName("行政区域名称")
    private String areaName;

    /** 详细地址 */
    @ColumnName("详细地址")
    private String addressDetail;

    /**
     * addressId is a boxed Integer that is null until set, so unboxing an unset id throws
     * NullPointerException.
     */
    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAddressMember() {
        return addressMember;
    }

    public void setAddressMember(String addressMember) {
        this.addressMember = addressMember;
    }

    /**
     * addressPhone is a String, so a value such as "0012" keeps its leading zeros, which a numeric
     * type would drop.
     */
    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    /**
     * areaCode and areaName are independent, so setting the code neither looks up nor updates the
     * name; set both together.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * addressDetail is stored verbatim, with no trimming or length check.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
