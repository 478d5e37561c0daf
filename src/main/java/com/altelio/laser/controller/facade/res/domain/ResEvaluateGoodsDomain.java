/*
 * Holds one goods review tied to an order: the review's id and code, the order number, a SKU code,
 * an image field, a display flag, the reviewer's code and name, and the tenant, member code and
 * member name. Every field carries a @ColumnName label and is reached through a getter and setter
 * that only read or write it. Nothing is validated, so any field may be null.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 订单商品评价信息
 */
public class ResEvaluateGoodsDomain extends BaseDomain implements Serializable {

    /**
     * A fixed, non-default value; changing it stops instances serialized earlier from being read
     * back.
     */
    private static final long serialVersionUID = -6208740187930116633L;

    @ColumnName("主键")
    private Integer evaluateGoodsId;
    @ColumnName("代码")
    private String evaluateGoodsCode;
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("SKU代码")
    private String skuCode;
    /**
     * The images are kept in one String, with no parsing or splitting here.
     */
    @ColumnName("评价图片")
    private String evaluateGoodsImgs;
    /**
     * Boolean, not boolean, so it has three states: null until set, then true or false; using it
     * directly as an if condition throws NullPointerException when it is null.
     */
    @ColumnName("是否显示")
    private Boolean evaluateGoodsShow;
    /**
     * memberBcode and memberBname name the reviewer, while memberCode and memberName further down
     * form a separate pair.
     */
    @ColumnName("评价人代码")
    private String memberBcode;
    @ColumnName("评价人名称")
    private String memberBname;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("商户代码")
    private String memberCode;
    @ColumnName("商户名称")
    private String memberName;

    public Integer getEvaluateGoodsId() {
        return evaluateGoodsId;
    }

    public void setEvaluateGoodsId(Integer evaluateGoodsId) {
        this.evaluateGoodsId = evaluateGoodsId;
    }

    public String getEvaluateGoodsCode() {
        return evaluateGoodsCode;
    }

    public void setEvaluateGoodsCode(String evaluateGoodsCode) {
        this.evaluateGoodsCode = evaluateGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getEvaluateGoodsImgs() {
        return evaluateGoodsImgs;
    }

    public void setEvaluateGoodsImgs(String evaluateGoodsImgs) {
        this.evaluateGoodsImgs = evaluateGoodsImgs;
    }

    public Boolean getEvaluateGoodsShow() {
        return evaluateGoodsShow;
    }

    public void setEvaluateGoodsShow(Boolean evaluateGoodsShow) {
        this.evaluateGoodsShow = evaluateGoodsShow;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
