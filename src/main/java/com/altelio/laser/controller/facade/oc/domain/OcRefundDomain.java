/*
 * Holds a refund record with these parts: identifiers, the order number, refund type and amount,
 * explanation and remark texts, address code, currency, order state, receiver name, phone and
 * address, supplier code and name, and tenant. It also holds the attached proof maps and the
 * refunded goods lines. Each scalar field carries a ColumnName caption, while the two lists carry
 * none. Accessors only pass values through, without defaults, checks or copying, so a null that is
 * stored is the null that is returned.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 退款
 */
public class OcRefundDomain extends BaseDomain implements Serializable {

    /**
     * This version is fixed. Altering it makes previously serialized refund records unreadable by
     * deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is a wrapper Integer and is null until one is assigned. Code that unboxes it must
     * check for null first.
     */
    @ColumnName("ID")
    private Integer refundId;
    @ColumnName("退款单号")
    private String refundCode;
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("退款类型")
    private String refundType;
    /**
     * The amount is a BigDecimal, so equality depends on scale: 10.0 and 10.00 are not equal under
     * equals, but compareTo returns 0 for them.
     */
    @ColumnName("退款金额")
    private BigDecimal refundMoney;
    @ColumnName("退款说明")
    private String refundEx;
    @ColumnName("退款备注")
    private String refundMeo;
    @ColumnName("地址代码")
    private String addressCode;
    @ColumnName("币种")
    private String ddTypeCurrency;
    /**
     * The order state is an Integer code. This class gives the numbers no meaning and accepts any
     * value, including null.
     */
    @ColumnName("订单状态")
    private Integer contractState;
    @ColumnName("收货人")
    private String goodsReceiptMem;
    @ColumnName("收货电话")
    private String goodsReceiptPhone;
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Proof entries are untyped string-keyed maps, in the same shape as the request beans use, so
     * a list can move between them without conversion.
     */
    private List<Map<String, Object>> ocRefundFileDomainList;
    /**
     * The element type here is OcRefundGoodsDomain, while the request beans use OcRefundGoodsBean.
     * Filling this list from a request therefore means converting each element. Both types share
     * contractBillcode, refundCode, goodsCamount and goodsCweight.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

    public Integer getRefundId() {
        return refundId;
    }

    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<Map<String, Object>> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    public void setOcRefundFileDomainList(List<Map<String, Object>> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    /**
     * Returns the stored list object, so adding to it or removing from it changes this record
     * directly.
     */
    public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
        return ocRefundGoodsDomainList;
    }

    public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
        this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
    }
}
