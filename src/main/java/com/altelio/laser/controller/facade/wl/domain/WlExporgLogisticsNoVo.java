/*
 * Holds a logistics company's name and code as one entry of the list that
 * WlExporgServiceRepository.logisticsNoAuto returns. Unlike the domain classes, it does not extend
 * BaseDomain.
 */
package com.altelio.laser.controller.facade.wl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

/**
 * 物流单号信息
 */
public class WlExporgLogisticsNoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("物流公司名称")
    private String name;
    @ColumnName("物流公司编码")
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
