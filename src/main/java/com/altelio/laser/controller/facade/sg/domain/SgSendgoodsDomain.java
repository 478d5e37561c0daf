/*
 * Holds one shipment record as a mutable bean. It has flat fields for parties, amounts, dates and
 * codes, plus a typed list of SgSendgoodsGoodsDomain line items and a list of untyped maps. Every
 * field is a wrapper or reference type, so an unset value reads back as null rather than zero or
 * false. Accessors do no validation, conversion or copying: each setter stores exactly what it
 * receives and each getter returns that same reference. SgSendgoodsReDomain extends this class,
 * and SgOcContractBaseServiceRepository passes an instance into its request.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 发货单信息
 */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1 so the serialized form stays compatible as fields change; altering it makes Java
     * deserialization reject data written under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class requires the tenant code, so it stays null until a caller sets it.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * State codes are Integer with no range check. The meaning of each value is not defined in
     * this class, and null marks it as unset.
     */
    private Integer sendgoodsInvstate;
    private Integer dataOpnextbillstate;
    /**
     * java.util.Date is mutable and the setter keeps the caller's instance, so changing that Date
     * object afterwards also changes what this bean returns.
     */
    private Date sendgoodsGetdate;
    /**
     * Line items are held by reference: the setter stores the caller's list and the getter returns
     * it, so additions made through either side show up in both.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    @ColumnName("配送方式")
    private String packageMode;
    private String packageBillno;
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    /**
     * Amounts are BigDecimal, so equals also compares scale: 1.0 and 1.00 are not equal, while
     * compareTo returns 0 for them. Use compareTo when checking amounts such as this one against
     * each other.
     */
    @ColumnName("金额")
    private BigDecimal goodsMoney;
    /**
     * Each amount field is stored on its own; no sum or difference between them is computed or
     * enforced here.
     */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    /**
     * Member, buyer and supplier codes sit in separate fields; setting one does not fill in any of
     * the others.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("配送商")
    private String goodsSupplierCode;
    @ColumnName("配送商名称")
    private String goodsSupplierName;
    /**
     * This Integer ID and the String code further down are independent identifiers; this class
     * neither generates nor cross-checks them.
     */
    @ColumnName("ID")
    private Integer sendgoodsId;
    @ColumnName("名称")
    private String packageName;
    @ColumnName("门店代码")
    private String memberBcode;
    /**
     * Settlement mode is a free String rather than an enum, so any text, including an empty
     * string, is accepted.
     */
    @ColumnName("结算方式全款订金融资")
    private String contractBlance;
    @ColumnName("订单号")
    private String contractBillcode;
    /**
     * Quantity and weight are BigDecimal, so fractional values such as 2.5 are kept exactly,
     * without binary rounding.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("买家名称")
    private String memberBname;
    /**
     * Unlabeled free-text field; like the others it accepts null.
     */
    private String sendgoodsRemark;
    @ColumnName("代码")
    private String sendgoodsCode;
    /**
     * Further mutable Date fields, each stored by reference in the same way as the one above.
     */
    private Date sendgoodsVaildate;
    private Date sendgoodsGddate;
    private Date sendgoodsSddate;
    /**
     * Currency is plain text, and no check against any currency list is made here.
     */
    private String pricesetCurrency;
    @ColumnName("已付追加货款含税金额")
    private BigDecimal contractPaymoney;
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;
    /**
     * Freight is held as a String, unlike the BigDecimal amounts, so any numeric work on it needs
     * parsing first.
     */
    @ColumnName("运费")
    private String packageFare;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("关联订单批次")
    private String contractNbbillcode;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * Each entry is a raw map from String to Object, so keys and value types go unchecked and
     * readers must cast every value themselves.
     */
    private List<Map<String, Object>> sgSendgoodsSettlDomainList;
    @ColumnName("资源类别")
    private String goodsClass;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getSendgoodsInvstate() {
        return sendgoodsInvstate;
    }

    public void setSendgoodsInvstate(Integer sendgoodsInvstate) {
        this.sendgoodsInvstate = sendgoodsInvstate;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public Date getSendgoodsGetdate() {
        return sendgoodsGetdate;
    }

    public void setSendgoodsGetdate(Date sendgoodsGetdate) {
        this.sendgoodsGetdate = sendgoodsGetdate;
    }

    /**
     * Returns the stored list itself, possibly null, so callers that change it also change this
     * bean.
     */
    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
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

    public String getGoodsSupplierCode() {
        return goodsSupplierCode;
    }

    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode;
    }

    public String getGoodsSupplierName() {
        return goodsSupplierName;
    }

    public void setGoodsSupplierName(String goodsSupplierName) {
        this.goodsSupplierName = goodsSupplierName;
    }

    public Integer getSendgoodsId() {
        return sendgoodsId;
    }

    public void setSendgoodsId(Integer sendgoodsId) {
        this.sendgoodsId = sendgoodsId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getSendgoodsRemark() {
        return sendgoodsRemark;
    }

    public void setSendgoodsRemark(String sendgoodsRemark) {
        this.sendgoodsRemark = sendgoodsRemark;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public Date getSendgoodsVaildate() {
        return sendgoodsVaildate;
    }

    public void setSendgoodsVaildate(Date sendgoodsVaildate) {
        this.sendgoodsVaildate = sendgoodsVaildate;
    }

    public Date getSendgoodsGddate() {
        return sendgoodsGddate;
    }

    public void setSendgoodsGddate(Date sendgoodsGddate) {
        this.sendgoodsGddate = sendgoodsGddate;
    }

    public Date getSendgoodsSddate() {
        return sendgoodsSddate;
    }

    public void setSendgoodsSddate(Date sendgoodsSddate) {
        this.sendgoodsSddate = sendgoodsSddate;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public String getPackageFare() {
        return packageFare;
    }

    public void setPackageFare(String packageFare) {
        this.packageFare = packageFare;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * The same sharing applies here: neither the list nor its maps are copied.
     */
    public List<Map<String, Object>> getSgSendgoodsSettlDomainList() {
        return sgSendgoodsSettlDomainList;
    }

    public void setSgSendgoodsSettlDomainList(List<Map<String, Object>> sgSendgoodsSettlDomainList) {
        this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }
}
