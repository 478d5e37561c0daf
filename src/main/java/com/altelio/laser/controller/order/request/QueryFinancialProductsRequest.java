/*
 * Request carrying a vehicle's brand, manufacturer, model year, styling, body structure, style
 * code, order number and price as strings, on top of BaseRequest's fields, for a financial product
 * query. Unlike the sibling requests, it has no checkRequire method.
 */
package com.altelio.laser.controller.order.request;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;

/**
 * 查询金融产品
 */
public class QueryFinancialProductsRequest extends BaseRequest implements Serializable{

    private static final long serialVersionUID = 6518162136997058275L;

    private String brand;//品牌
    private String iCarOrderNo;//订单号
    private String manufacturer;//厂家
    private String year;//产品年款
    private String automotiveStyling;//车辆造型
    private String carbodyType;//车身结构
    private String icarStyleCode;//款式代码
    /**
     * The price is held as text, so whoever reads the request must parse it.
     */
    private String totalAmount;//车价

    /**
     * Applies the same blank test as BaseRequest.checkFinanceOrgIsNull to any value passed in.
     */
    private boolean isNull(String value){
        return StringUtils.isBlank(value);
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAutomotiveStyling() {
        return automotiveStyling;
    }

    public void setAutomotiveStyling(String automotiveStyling) {
        this.automotiveStyling = automotiveStyling;
    }

    public String getCarbodyType() {
        return carbodyType;
    }

    /**
     * Because it is static, JavaBeans introspection does not treat it as a property of the
     * request.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    /**
     * The lowercase i after get and set matches the JavaBeans rule for this field name, so bean
     * introspection maps this pair to the property iCarOrderNo.
     */
    public String getiCarOrderNo() {
        return iCarOrderNo;
    }

    public void setiCarOrderNo(String iCarOrderNo) {
        this.iCarOrderNo = iCarOrderNo;
    }

    public void setCarbodyType(String carbodyType) {
        this.carbodyType = carbodyType;
    }

    public String getIcarStyleCode() {
        return icarStyleCode;
    }

    public void setIcarStyleCode(String icarStyleCode) {
        this.icarStyleCode = icarStyleCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
