/*
 * Holds the vehicle description used to query financial products, on top of the institution fields
 * it inherits, and lets callers check that all five vehicle fields are filled before the query is
 * sent.
 */
package com.altelio.laser.controller.resources.controller.model.request;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;

public class QueryFinancialProductsRequest extends BaseRequest implements Serializable {
    private static final long serialVersionUID = 6518162136997058275L;

    /** 品牌名称 **/
    private String brand;
    /** 厂商名称 **/
    private String manufacturer;
    /** 年份款 **/
    private String year;
    /** 车型款 **/
    private String automotiveStyling;
    /** 车身类型 **/
    private String carbodyType;

    /**
     * Returns false at the first field that isNull rejects, in declared order; the inherited
     * institution and extra-parameter fields are not checked, so a request with no institution
     * still passes.
     */
    public boolean checkRequired() {
        if (isNull(this.brand)) {
            return false;
        }
        if (isNull(this.manufacturer)) {
            return false;
        }
        if (isNull(this.year)) {
            return false;
        }
        if (isNull(this.automotiveStyling)) {
            return false;
        }
        if (isNull(this.carbodyType)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to the project's StringUtils.isBlank, so what counts as missing is decided there
     * rather than by a plain null test.
     */
    private boolean isNull(String value) {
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

    public void setCarbodyType(String carbodyType) {
        this.carbodyType = carbodyType;
    }
}
