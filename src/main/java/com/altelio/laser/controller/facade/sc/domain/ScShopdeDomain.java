/*
 * Holds the shop decoration data that goes out in save requests: the shop's id, code, name, two
 * web addresses, the owning member's code and name, and the tenant code. It extends BaseDomain and
 * implements Serializable. Each field carries a ColumnName label and is read and written only
 * through plain getters and setters with no checks.
 */
package com.altelio.laser.controller.facade.sc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 店铺装修
 */
public class ScShopdeDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible field
     * changes; changing it breaks deserialization of those forms.
     */
    private static final long serialVersionUID = 1L;

    /**店铺ID*/
    @ColumnName("店铺ID")
    private Integer shopdeId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**店铺代码*/
    @ColumnName("店铺代码")
    private String shopdeCode;

    /**公司网址*/
    @ColumnName("公司网址")
    private String shopdeCompanyurl;

    /**交易网址*/
    @ColumnName("交易网址")
    private String shopdeExchangeurl;

    /**店铺名称*/
    @ColumnName("店铺名称")
    private String shopdeName;

    /**会员名称*/
    @ColumnName("会员名称")
    private String memberName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * shopdeId is an Integer, not an int, so an unset id stays null instead of becoming zero.
     */
    public Integer getShopdeId() {
        return shopdeId;
    }

    /**
     * The setter accepts any value, null included, with no validation.
     */
    public void setShopdeId(Integer shopdeId) {
        this.shopdeId = shopdeId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getShopdeCode() {
        return shopdeCode;
    }

    public void setShopdeCode(String shopdeCode) {
        this.shopdeCode = shopdeCode;
    }

    public String getShopdeCompanyurl() {
        return shopdeCompanyurl;
    }

    /**
     * The URL is stored as a plain string; its format is not checked.
     */
    public void setShopdeCompanyurl(String shopdeCompanyurl) {
        this.shopdeCompanyurl = shopdeCompanyurl;
    }

    public String getShopdeExchangeurl() {
        return shopdeExchangeurl;
    }

    /**
     * Like the company URL, this value is stored as given, empty or null included.
     */
    public void setShopdeExchangeurl(String shopdeExchangeurl) {
        this.shopdeExchangeurl = shopdeExchangeurl;
    }

    public String getShopdeName() {
        return shopdeName;
    }

    public void setShopdeName(String shopdeName) {
        this.shopdeName = shopdeName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * tenantCode is stored as given; no default tenant is filled in when it is null.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
