/*
 * Pairs an application code with an opdataOpocode string as a plain mutable bean on BaseDomain.
 * Both fields start as null, and the setters accept any value.
 */
package com.altelio.laser.controller.facade.up.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 数据权限明细
 */
public class UpOpdataListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Unlike appmanageIcode, this field has no ColumnName annotation.
     */
    private String opdataOpocode;

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getOpdataOpocode() {
        return opdataOpocode;
    }

    public void setOpdataOpocode(String opdataOpocode) {
        this.opdataOpocode = opdataOpocode;
    }
}
