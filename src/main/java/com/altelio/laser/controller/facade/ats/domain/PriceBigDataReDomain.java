/*
 * A serializable pair of a date kept as text and a decimal count, with accessors that store values
 * unchanged.
 */
package com.altelio.laser.controller.facade.ats.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceBigDataReDomain implements Serializable {

    private static final long serialVersionUID = -114224683281520266L;

    /**
     * The date is a String, so no format is enforced here.
     */
    private String dateValue;

    /**
     * BigDecimal keeps the count exact; a null is stored as is.
     */
    private BigDecimal countValue ;

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public BigDecimal getCountValue() {
        return countValue;
    }

    public void setCountValue(BigDecimal countValue) {
        this.countValue = countValue;
    }

}
