/*
 * Carries one shop-level evaluation of an order as a plain serializable bean: its id and code, the
 * order bill code, a display flag, the evaluator's code and name, the tenant code, and a nested
 * list of scope details. ResEvaluateServiceRepository passes it to putParamToJson when saving or
 * updating a shop evaluation. Its subclass ResEvaluateShopReDomain is the type that the get,
 * get-by-order-code and paged-query calls return.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 订单店铺评价信息
 */
public class ResEvaluateShopDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version tag for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3895528871360147785L;

    @ColumnName("主键")
    private Integer evaluateShopId;
    @ColumnName("代码")
    private String evaluateShopCode;
    @ColumnName("订单号")
    private String contractBillcode;
    /**
     * Boolean wrapper, so the flag has three values: true, false, and null when unset. Unboxing a
     * null into boolean throws NullPointerException.
     */
    @ColumnName("是否显示")
    private Boolean evaluateShopShow;
    @ColumnName("评价人代码")
    private String memberBcode;
    @ColumnName("评价人名称")
    private String memberBname;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("评价详情")
    private List<ResEvaluateScopeDomain> evaluateScopeList;

    public Integer getEvaluateShopId() {
        return evaluateShopId;
    }

    public void setEvaluateShopId(Integer evaluateShopId) {
        this.evaluateShopId = evaluateShopId;
    }

    public String getEvaluateShopCode() {
        return evaluateShopCode;
    }

    public void setEvaluateShopCode(String evaluateShopCode) {
        this.evaluateShopCode = evaluateShopCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public Boolean getEvaluateShopShow() {
        return evaluateShopShow;
    }

    public void setEvaluateShopShow(Boolean evaluateShopShow) {
        this.evaluateShopShow = evaluateShopShow;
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

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<ResEvaluateScopeDomain> getEvaluateScopeList() {
        return evaluateScopeList;
    }

    public void setEvaluateScopeList(List<ResEvaluateScopeDomain> evaluateScopeList) {
        this.evaluateScopeList = evaluateScopeList;
    }
}
