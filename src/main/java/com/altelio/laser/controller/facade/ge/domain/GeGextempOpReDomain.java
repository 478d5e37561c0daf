package com.altelio.laser.controller.facade.ge.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 进度模板操作
 */
public class GeGextempOpReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String gextempListCode;

    public String getGextempListCode() {
        return gextempListCode;
    }

    public void setGextempListCode(String gextempListCode) {
        this.gextempListCode = gextempListCode;
    }
}
