/*
 * Returned form of a template: inherits GeGextempDomain's fields and adds creation and
 * modification dates, a memo and an Integer state, each captioned with @ColumnName; getGextemp,
 * getGextempByCode and queryGextempPage return it.
 */
package com.altelio.laser.controller.facade.ge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.util.Date;
import java.io.Serializable;

/**
 * 进度模板返回信息
 */
public class GeGextempReDomain extends GeGextempDomain implements Serializable {

    /**
     * This version number, unlike the 1L on the sibling beans, is what serialized copies are
     * checked against; changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 105426528735718988L;

    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
