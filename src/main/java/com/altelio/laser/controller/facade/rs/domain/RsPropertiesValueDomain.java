/*
 * Carries a property value's id and code on top of BaseDomain, with plain accessors and no
 * ColumnName labels on either field.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品属性值
 */
public class RsPropertiesValueDomain extends BaseDomain implements Serializable {

    /**
     * With an explicit value of 1, adding fields later keeps older serialized forms loadable, and
     * the new fields load as null.
     */
    private static final long serialVersionUID = 1L;

    private Integer propertiesValueId;
    private String propertiesValueCode;

    public Integer getPropertiesValueId() {
        return propertiesValueId;
    }

    public void setPropertiesValueId(Integer propertiesValueId) {
        this.propertiesValueId = propertiesValueId;
    }

    public String getPropertiesValueCode() {
        return propertiesValueCode;
    }

    public void setPropertiesValueCode(String propertiesValueCode) {
        this.propertiesValueCode = propertiesValueCode;
    }
}
