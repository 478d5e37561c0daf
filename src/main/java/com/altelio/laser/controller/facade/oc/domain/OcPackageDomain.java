/*
 * Describes an order package, extending BaseDomain. It carries the list of contract goods in the
 * package, several member codes and names, quantity, weight and money amounts, fare, points,
 * remark, warehouse, tenant, delivery mode, bill number and courier code and name. Every value is
 * stored and returned as set; no total is computed from contractGoodsList. Several fields carry no
 * ColumnName label: contractGoodsList, packageCode, goodsMoney, goodsPacgemoney, goodsInmoney and
 * packageId.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单包裹
 */
public class OcPackageDomain extends BaseDomain implements Serializable {

    /**
     * The serialization version is fixed at 1 rather than computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /** contractGoodsList */
    private List<OcContractGoodsDomain> contractGoodsList;

    /** 分销商代码 */
    @ColumnName("分销商代码")
    private String memberMcode;

    /** 分销商名称 */
    @ColumnName("分销商名称")
    private String memberMname;

    /** packageCode */
    private String packageCode;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String memberCcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 供应商名称 */
    @ColumnName("供应商名称")
    private String memberCname;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** goodsMoney */
    private BigDecimal goodsMoney;

    /** 运费 */
    @ColumnName("运费")
    private String packageFare;

    /** 总额优惠额 */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** goodsPacgemoney */
    private BigDecimal goodsPacgemoney;

    /** 备注说明 */
    @ColumnName("备注说明")
    private String packageRemark;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** goodsInmoney */
    private BigDecimal goodsInmoney;

    /** packageId */
    private Integer packageId;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 配送方式 */
    @ColumnName("配送方式")
    private String packageMode;

    /** 订单包裹代收货款单据号 */
    @ColumnName("订单包裹代收货款单据号")
    private String packageBillno;

    /** 快递编码(公司简写) */
    @ColumnName("快递编码(公司简写)")
    private String expressCode;

    /** 快递名称(公司中文) */
    @ColumnName("快递名称(公司中文)")
    private String expressName;

    /**
     * The list reference is returned without a copy. Adding or removing goods through the getter
     * changes this package's list, and null is returned when none was set.
     */
    public List<OcContractGoodsDomain> getContractGoodsList() {
        return contractGoodsList;
    }

    public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
        this.contractGoodsList = contractGoodsList;
    }

    /**
     * memberMcode is labelled as distributor code and memberMname as distributor name. The two are
     * set independently and never checked against each other.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * packageCode has no ColumnName label. It is a free String with no generation or format check
     * here.
     */
    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * memberCcode is labelled as supplier code and memberCname as supplier name. These are
     * separate from the distributor and buyer fields.
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * memberBname is labelled as buyer name. Its code counterpart, memberBcode, is labelled as
     * store code further down.
     */
    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * memberCode and memberName are labelled as business department code and name. They are
     * distinct from the prefixed member fields above.
     */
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

    /**
     * The quantity is a BigDecimal, so fractional quantities such as 1.5 are stored exactly
     * without rounding.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Weight is a BigDecimal kept apart from quantity. Neither value is derived from
     * contractGoodsList.
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * goodsMoney has no label and is never computed here. For example, goods of 100 and a discount
     * of 10 do not produce 90 unless some caller sets it.
     */
    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    /**
     * The fare is a String, unlike the other money fields, which are BigDecimal. Any arithmetic on
     * it needs parsing first.
     */
    public String getPackageFare() {
        return packageFare;
    }

    public void setPackageFare(String packageFare) {
        this.packageFare = packageFare;
    }

    /**
     * goodsPmoney is labelled as total discount amount. It is stored separately and never
     * subtracted from goodsMoney here.
     */
    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    /**
     * pricesetRefrice is labelled as points but held as a BigDecimal, so fractional values are
     * kept.
     */
    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /**
     * goodsPacgemoney has no ColumnName label. Like the other unlabelled money fields, it is set
     * from outside and never computed here.
     */
    public BigDecimal getGoodsPacgemoney() {
        return goodsPacgemoney;
    }

    public void setGoodsPacgemoney(BigDecimal goodsPacgemoney) {
        this.goodsPacgemoney = goodsPacgemoney;
    }

    public String getPackageRemark() {
        return packageRemark;
    }

    public void setPackageRemark(String packageRemark) {
        this.packageRemark = packageRemark;
    }

    /**
     * The warehouse name is kept without any warehouse code in this class.
     */
    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * memberBcode is labelled as store code and stored independently of memberBname.
     */
    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * goodsInmoney is another unlabelled BigDecimal amount. Nothing relates it to goodsMoney.
     */
    public BigDecimal getGoodsInmoney() {
        return goodsInmoney;
    }

    public void setGoodsInmoney(BigDecimal goodsInmoney) {
        this.goodsInmoney = goodsInmoney;
    }

    /**
     * packageId is an Integer that starts as null. The class never assigns it.
     */
    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * packageMode is labelled as delivery method and stored as a free String with no fixed set of
     * values.
     */
    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    /**
     * packageBillno is labelled as the cash-on-delivery bill number for the package. It is never
     * checked or generated here.
     */
    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    /**
     * expressCode is labelled as the courier's short code and expressName as its full name.
     * Nothing keeps the two in step.
     */
    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }
}
