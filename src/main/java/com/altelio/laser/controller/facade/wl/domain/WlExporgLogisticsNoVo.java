package com.altelio.laser.controller.facade.wl.domain;

import java.io.Serializable;

/**
 * 物流单号信息
 */
public class WlExporgLogisticsNoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String comCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }
}
