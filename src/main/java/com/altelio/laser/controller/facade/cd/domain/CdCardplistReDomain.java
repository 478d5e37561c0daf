/*
 * Extends CdCardplistDomain with a validity-period text, a validity-status text, and creation and
 * modification timestamps, all plain @ColumnName-labelled properties.
 */
package com.altelio.laser.controller.facade.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 卡密列表
 */
public class CdCardplistReDomain extends CdCardplistDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * indate and validity are Strings that nothing here derives from the parent's cardpStart,
     * cardpEnd or validState, so they hold only what setIndate and setValidity put in them.
     */
    @ColumnName("有效期")
    private String indate;
    @ColumnName("有效状态")
    private String validity;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Accepts any text, including null or an empty string.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }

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
}
