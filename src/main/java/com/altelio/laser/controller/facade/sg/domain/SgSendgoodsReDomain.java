/*
 * Extends the shipment bean with two result lists, one of SgSendgoodsLogReDomain and one of
 * SgSendgoodsGoodsReDomain, plus creation and modification times, a memo and an Integer state. All
 * inherited fields and accessors still apply, so an instance can be passed wherever
 * SgSendgoodsDomain is expected. Accessors only store and return values, with null for anything
 * unset.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 发货单返回信息
 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainList;
    /**
     * This goods list is separate from the inherited SgSendgoodsGoodsDomain list. Setting one
     * leaves the other unchanged, so the two can differ.
     */
    private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public List<SgSendgoodsLogReDomain> getSgSendgoodsLogReDomainList() {
        return sgSendgoodsLogReDomainList;
    }

    public void setSgSendgoodsLogReDomainList(List<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainList) {
        this.sgSendgoodsLogReDomainList = sgSendgoodsLogReDomainList;
    }

    public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
        return sgSendgoodsGoodsReDomainList;
    }

    public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
        this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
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
