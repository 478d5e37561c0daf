/*
 * Carries an evaluation reply in full: its id and code, the goods-evaluation code it answers, its
 * content, the tenant, audit times, memo and dataState. Unlike the other Re classes shown, it
 * extends BaseDomain directly and declares every field itself.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 评价回复返回信息
 */
public class ResEvaluateReplyReDomain extends BaseDomain implements Serializable {

    /**
     * Explicit serialization id, kept stable so stored or transmitted instances still deserialize.
     */
    private static final long serialVersionUID = -2694087371531960810L;

    @ColumnName("主键")
    private Integer evaluateReplyId;
    @ColumnName("代码")
    private String evaluateReplyCode;
    /**
     * evaluateGoodsCode holds the code of the goods evaluation being answered, the same field name
     * that ResEvaluateGoodsDomain uses for its own code.
     */
    @ColumnName("商品评价代码")
    private String evaluateGoodsCode;
    @ColumnName("回复内容")
    private String evaluateReplyContent;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * dataState is an Integer and may be null; this class never sets or checks it.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getEvaluateReplyId() {
        return evaluateReplyId;
    }

    public void setEvaluateReplyId(Integer evaluateReplyId) {
        this.evaluateReplyId = evaluateReplyId;
    }

    public String getEvaluateReplyCode() {
        return evaluateReplyCode;
    }

    public void setEvaluateReplyCode(String evaluateReplyCode) {
        this.evaluateReplyCode = evaluateReplyCode;
    }

    public String getEvaluateGoodsCode() {
        return evaluateGoodsCode;
    }

    public void setEvaluateGoodsCode(String evaluateGoodsCode) {
        this.evaluateGoodsCode = evaluateGoodsCode;
    }

    public String getEvaluateReplyContent() {
        return evaluateReplyContent;
    }

    public void setEvaluateReplyContent(String evaluateReplyContent) {
        this.evaluateReplyContent = evaluateReplyContent;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date reference is stored as passed without copying, so later changes to the caller's
     * Date show up here.
     */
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
