package com.altelio.laser.controller.facade.sp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 销售合同
 */
public class SpScontractReDomain extends SpScontractDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
