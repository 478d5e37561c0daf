/*
 * Holds one order contract record as a mutable bean: bill numbers, member, supplier and buyer
 * parties, order kind and payment settings, seller and buyer fee settings, settled and paid money
 * amounts, listing figures, deadlines, discounts, delivery and payment-channel details, plus
 * nested lists of package and goods domains. It extends BaseDomain and implements Serializable.
 * Every instance field has a plain getter and setter pair with no validation, defaulting or
 * derived values. Most fields carry a Chinese ColumnName label, but ten instance fields carry
 * none. Setters store the references they are given, so lists and Dates are shared with the
 * caller.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *
 * OcContract业务实体
 * contract.
 *
 */
public class OcContractDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization version id. Java serialization checks it when reading a stream, so
     * changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException. Adding or removing fields under the same id is tolerated, with
     * missing fields left at their defaults.
     */
    private static final long serialVersionUID = -8267488615079066308L;

    /**
     * Integer rather than int, so a record can leave the id null. Code that unboxes
     * getContractId() into an int throws NullPointerException in that case. The label marks it as
     * an auto-increment column.
     */
    @ColumnName(value = "自增列")
    private Integer contractId;

    /**
     * Order bill number, held as a String with no format or uniqueness check in this class.
     */
    @ColumnName(value = "订单单据号")
    private String contractBillcode;

    /**
     * Carries no ColumnName label, unlike its neighbours, and its accessor pair sits last in the
     * class. It is a separate field from contractNbillcode below, which the label calls the
     * related bill number.
     */
    private String contractBbillcode;
    @ColumnName(value = "关联单据号")
    private String contractNbillcode;

    /**
     * Member code and name are two independent Strings; nothing here keeps them consistent, so set
     * both together.
     */
    @ColumnName(value = "会员代码")
    private String memberCode;

    @ColumnName(value = "会员名称")
    private String memberName;

    /**
     * memberCcode and memberCname share the same "supplier" label, so the label alone does not
     * tell the code from the name; go by the field.
     */
    @ColumnName(value = "供应商")
    private String memberCcode;

    @ColumnName(value = "供应商")
    private String memberCname;

    /**
     * Buyer code and name pair, held apart from the member and supplier pairs above.
     */
    @ColumnName(value = "买家代码")
    private String memberBcode;

    @ColumnName(value = "买家名称")
    private String memberBname;

    @ColumnName(value = "订单性质")
    private String contractProperty;

    @ColumnName(value = "订单类型")
    private String contractType;

    @ColumnName(value = "订单类型属性(引合同、发货/中转)")
    private String contractTypepro;

    /**
     * The label lists full payment, deposit and financing as settlement choices. The value is a
     * free String, so the accepted codes are fixed by whatever writes it, not by this class.
     */
    @ColumnName(value = "结算方式全款订金融资")
    private String contractBlance;

    /**
     * The label gives on-site versus off-site, that is, online versus offline payment; stored as
     * an unchecked String.
     */
    @ColumnName(value = "付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    @ColumnName(value = "提货方式")
    private String contractPumode;

    /**
     * Quantity, weight and auxiliary weight are BigDecimal, so scale is kept as given. Compare
     * them with compareTo, because equals treats 1.0 and 1.00 as different values.
     */
    @ColumnName(value = "数量")
    private BigDecimal goodsNum;

    @ColumnName(value = "重量")
    private BigDecimal goodsWeight;

    @ColumnName(value = "辅助重量")
    private BigDecimal goodsAssistweight;

    /**
     * Seller fee settings come as three fields: this rate, a payment-type String and an
     * amount-type String. The class combines none of them, so a fee calculation has to read all
     * three together.
     */
    @ColumnName(value = "卖家需手续费比例")
    private BigDecimal contractScerate;

    @ColumnName(value = "手续费卖家付款方式固定金额成交金额比例")
    private String contractScetype;

    @ColumnName(value = "卖家手续费金额类型订金货款")
    private String contractSceptype;

    /**
     * Buyer-side counterpart of the seller fee trio above, with the same rate, type and
     * amount-type layout.
     */
    @ColumnName(value = "买家需手续费比例")
    private BigDecimal contractCerate;

    @ColumnName(value = "手续费买家付款方式固定金额成交金额比例")
    private String contractCetype;

    @ColumnName(value = "买家手续费金额类型订金货款")
    private String contractCeptype;

    /**
     * The unprefixed type, amount-type and rate trio and the seller trio after it mirror the fee
     * trios. Per the label, for deposit contracts the rate is the deposit ratio. Example: a rate
     * set as new BigDecimal("0.10") is not equals to one set as new BigDecimal("0.1"), though
     * compareTo returns 0.
     */
    @ColumnName(value = "付款方式固定金额成交金额比例")
    private String contractEtype;

    @ColumnName(value = "金额类型订金货款")
    private String contractEptype;

    @ColumnName(value = "需比例订金合同就是订金比例")
    private BigDecimal contractErate;

    @ColumnName(value = "卖家需比例订金合同就是订金比例")
    private BigDecimal contractSerate;

    @ColumnName(value = "卖家付款方式固定金额成交金额比例")
    private String contractSetype;

    @ColumnName(value = "卖家金额类型订金货款")
    private String contractSeptype;

    /**
     * Settled and paid amounts are kept as separate pairs for goods money, margin and additional
     * goods money. No field is derived from another, so updating a settled value leaves its paid
     * counterpart untouched.
     */
    @ColumnName(value = "已结算货款含税金额")
    private BigDecimal contractGmoney;

    @ColumnName(value = "已付货款含税金额")
    private BigDecimal contractPaygmoney;

    @ColumnName(value = "已结算保证金")
    private BigDecimal contractAmoney;

    @ColumnName(value = "已付保证金")
    private BigDecimal contractPayamoney;

    @ColumnName(value = "已结算追加货款含税金额")
    private BigDecimal contractEarnest;

    /**
     * Date is mutable and the setter stores the caller's instance. Later changes to that Date
     * object therefore show through the getter too.
     */
    @ColumnName(value = "付款截止日期")
    private Date contractPaydate;

    @ColumnName(value = "已付追加货款含税金额")
    private BigDecimal contractPaymoney;

    /**
     * Sales amount and final sales amount are both stored; neither is recomputed when the other
     * changes.
     */
    @ColumnName(value = "销售含税金额")
    private BigDecimal contractInmoney;

    @ColumnName(value = "最终销售含税金额")
    private BigDecimal contractMoney;

    /**
     * Listing amount, count, weight and auxiliary weight describe the listed offer. They are held
     * apart from the ordered goodsNum and goodsWeight figures.
     */
    @ColumnName(value = "挂含税金额")
    private BigDecimal contractHmoney;

    @ColumnName(value = "挂牌数量")
    private BigDecimal contractHnum;

    @ColumnName(value = "挂牌重量")
    private BigDecimal contractHweight;

    @ColumnName(value = "挂牌辅助重量")
    private BigDecimal contractHassistweight;

    @ColumnName(value = "币种")
    private String ddTypeCurrency;

    /**
     * Settlement count, weight and money for the contract. All are BigDecimal and may be null.
     */
    @ColumnName(value = "结算数量")
    private BigDecimal dataBnum;

    @ColumnName(value = "结算重量")
    private BigDecimal dataBweight;

    @ColumnName(value = "结算金额")
    private BigDecimal dataBmoney;

    @ColumnName(value = "仓库名称")
    private String warehouseName;

    @ColumnName(value = "地区名称")
    private String areaName;

    @ColumnName(value = "仓库代码")
    private String warehouseCode;

    @ColumnName(value = "合同备注")
    private String contractRemark;

    /**
     * Minimum purchase quantity and unit weight. Nothing in this class checks goodsNum against
     * goodsMinnum.
     */
    @ColumnName(value = "最小购买量")
    private BigDecimal goodsMinnum;

    @ColumnName(value = "单重")
    private BigDecimal goodsOnenum;

    /**
     * The effective, deposit and invoice deadlines are independent nullable Dates, with no
     * ordering check between them.
     */
    @ColumnName(value = "生效截止日期")
    private Date contractEffectivedate;

    @ColumnName(value = "定金截止日期")
    private Date contractDepositdate;

    @ColumnName(value = "发票截止日期")
    private Date contractInvoicedate;

    @ColumnName(value = "发票信息")
    private String contractInvoice;

    /**
     * Discounts appear as two amount and note pairs, one for the total and one for the unit price.
     */
    @ColumnName(value = "总额优惠额")
    private BigDecimal goodsPmoney;

    @ColumnName(value = "总额优惠说明")
    private String goodsPmbillno;

    @ColumnName(value = "单价优惠额")
    private BigDecimal goodsPinprice;

    @ColumnName(value = "单价优惠说明")
    private String goodsPbillno;

    @ColumnName(value = "物流费用")
    private BigDecimal goodsLogmoney;

    /**
     * Receiver name, address and contact are free Strings with no format check.
     */
    @ColumnName(value = "收货人")
    private String goodsReceiptMem;

    @ColumnName(value = "收货地址")
    private String goodsReceiptArrdess;

    @ColumnName(value = "收货联系方式")
    private String goodsReceiptPhone;

    /**
     * The label text is just "appcode"; the value is stored as given.
     */
    @ColumnName(value = "appcode")
    private String appmanageIcode;

    /**
     * Tenant id, held as a plain String and not checked here.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    @ColumnName(value = "交易系统编码")
    private String ptradeSeqno;

    /**
     * Like the supplier pair above, this code and name share one label.
     */
    @ColumnName(value = "配送商")
    private String goodsSupplierName;

    @ColumnName(value = "配送商")
    private String goodsSupplierCode;

    /**
     * fchannelCode and faccountName carry labels, while channelCode and channelName below do not.
     * These are separate fields, so setting one pair does not fill the other.
     */
    @ColumnName(value = "支付渠道")
    private String fchannelCode;

    @ColumnName(value = "支付渠道名称")
    private String faccountName;

    private String channelCode;
    private String channelName;
    /**
     * Cashback amount; a nullable BigDecimal, not tied to any other money field.
     */
    @ColumnName(value = "返现金额")
    private BigDecimal cashback;

    /**
     * Nested package and goods lists. Java serialization of this object also writes these lists
     * and fails with NotSerializableException if any element is not serializable.
     */
    private List<OcPackageDomain> packageList;
    private List<OcContractGoodsDomain> goodsList;

    /**
     * Unlabeled wrapper fields; each can be null, and unboxing a null throws NullPointerException.
     */
    private Integer cashSettl;
    private String areaCode;
    private Integer contractAppraise;

    /**
     * Cash and refund amounts, unlabeled BigDecimals with no link to the paid or settled totals
     * above.
     */
    private BigDecimal cashAmount;
    private BigDecimal refundMoney;

    public Integer getCashSettl() {
        return cashSettl;
    }

    public void setCashSettl(Integer cashSettl) {
        this.cashSettl = cashSettl;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object; null comes back when no list was set.
     */
    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    /**
     * Keeps the passed reference without copying. If an immutable list such as List.of(...) is
     * passed, later adds through getPackageList() throw UnsupportedOperationException.
     */
    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    public Integer getContractId() {
        return contractId;
    }

    /**
     * Accepts null and any value; there is no range or uniqueness check.
     */
    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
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

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAssistweight() {
        return goodsAssistweight;
    }

    public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
        this.goodsAssistweight = goodsAssistweight;
    }

    public BigDecimal getContractScerate() {
        return contractScerate;
    }

    public void setContractScerate(BigDecimal contractScerate) {
        this.contractScerate = contractScerate;
    }

    public String getContractScetype() {
        return contractScetype;
    }

    public void setContractScetype(String contractScetype) {
        this.contractScetype = contractScetype;
    }

    public String getContractSceptype() {
        return contractSceptype;
    }

    public void setContractSceptype(String contractSceptype) {
        this.contractSceptype = contractSceptype;
    }

    public BigDecimal getContractCerate() {
        return contractCerate;
    }

    public void setContractCerate(BigDecimal contractCerate) {
        this.contractCerate = contractCerate;
    }

    public String getContractCetype() {
        return contractCetype;
    }

    public void setContractCetype(String contractCetype) {
        this.contractCetype = contractCetype;
    }

    public String getContractCeptype() {
        return contractCeptype;
    }

    public void setContractCeptype(String contractCeptype) {
        this.contractCeptype = contractCeptype;
    }

    public String getContractEtype() {
        return contractEtype;
    }

    public void setContractEtype(String contractEtype) {
        this.contractEtype = contractEtype;
    }

    public String getContractEptype() {
        return contractEptype;
    }

    public void setContractEptype(String contractEptype) {
        this.contractEptype = contractEptype;
    }

    public BigDecimal getContractErate() {
        return contractErate;
    }

    public void setContractErate(BigDecimal contractErate) {
        this.contractErate = contractErate;
    }

    public BigDecimal getContractSerate() {
        return contractSerate;
    }

    public void setContractSerate(BigDecimal contractSerate) {
        this.contractSerate = contractSerate;
    }

    public String getContractSetype() {
        return contractSetype;
    }

    public void setContractSetype(String contractSetype) {
        this.contractSetype = contractSetype;
    }

    public String getContractSeptype() {
        return contractSeptype;
    }

    public void setContractSeptype(String contractSeptype) {
        this.contractSeptype = contractSeptype;
    }

    public BigDecimal getContractGmoney() {
        return contractGmoney;
    }

    public void setContractGmoney(BigDecimal contractGmoney) {
        this.contractGmoney = contractGmoney;
    }

    public BigDecimal getContractPaygmoney() {
        return contractPaygmoney;
    }

    public void setContractPaygmoney(BigDecimal contractPaygmoney) {
        this.contractPaygmoney = contractPaygmoney;
    }

    public BigDecimal getContractAmoney() {
        return contractAmoney;
    }

    public void setContractAmoney(BigDecimal contractAmoney) {
        this.contractAmoney = contractAmoney;
    }

    public BigDecimal getContractPayamoney() {
        return contractPayamoney;
    }

    public void setContractPayamoney(BigDecimal contractPayamoney) {
        this.contractPayamoney = contractPayamoney;
    }

    public BigDecimal getContractEarnest() {
        return contractEarnest;
    }

    public void setContractEarnest(BigDecimal contractEarnest) {
        this.contractEarnest = contractEarnest;
    }

    /**
     * Hands out the stored Date instance, so a caller that mutates it changes this record's
     * deadline.
     */
    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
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

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    /**
     * Setting the final sales amount does not touch contractInmoney or any settled or paid total.
     */
    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getContractHmoney() {
        return contractHmoney;
    }

    public void setContractHmoney(BigDecimal contractHmoney) {
        this.contractHmoney = contractHmoney;
    }

    public BigDecimal getContractHnum() {
        return contractHnum;
    }

    public void setContractHnum(BigDecimal contractHnum) {
        this.contractHnum = contractHnum;
    }

    public BigDecimal getContractHweight() {
        return contractHweight;
    }

    public void setContractHweight(BigDecimal contractHweight) {
        this.contractHweight = contractHweight;
    }

    public BigDecimal getContractHassistweight() {
        return contractHassistweight;
    }

    public void setContractHassistweight(BigDecimal contractHassistweight) {
        this.contractHassistweight = contractHassistweight;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOnenum() {
        return goodsOnenum;
    }

    public void setGoodsOnenum(BigDecimal goodsOnenum) {
        this.goodsOnenum = goodsOnenum;
    }

    public Date getContractEffectivedate() {
        return contractEffectivedate;
    }

    public void setContractEffectivedate(Date contractEffectivedate) {
        this.contractEffectivedate = contractEffectivedate;
    }

    public Date getContractDepositdate() {
        return contractDepositdate;
    }

    public void setContractDepositdate(Date contractDepositdate) {
        this.contractDepositdate = contractDepositdate;
    }

    public Date getContractInvoicedate() {
        return contractInvoicedate;
    }

    public void setContractInvoicedate(Date contractInvoicedate) {
        this.contractInvoicedate = contractInvoicedate;
    }

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

    public BigDecimal getGoodsPinprice() {
        return goodsPinprice;
    }

    public void setGoodsPinprice(BigDecimal goodsPinprice) {
        this.goodsPinprice = goodsPinprice;
    }

    public String getGoodsPbillno() {
        return goodsPbillno;
    }

    public void setGoodsPbillno(String goodsPbillno) {
        this.goodsPbillno = goodsPbillno;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Returns whatever was last set, or null; no default tenant is filled in.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getGoodsSupplierName() {
        return goodsSupplierName;
    }

    public void setGoodsSupplierName(String goodsSupplierName) {
        this.goodsSupplierName = goodsSupplierName;
    }

    public String getGoodsSupplierCode() {
        return goodsSupplierCode;
    }

    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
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

    /**
     * Returns null when cashback was never set; callers adding it to other amounts must check for
     * null first.
     */
    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    /**
     * Reads the unlabeled channel code, which is independent of fchannelCode.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Same sharing rules as the package list: the live reference is returned, and null is
     * possible.
     */
    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the reference as given; the caller keeps the ability to change the list afterwards.
     */
    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returned as Integer and may be null; unbox only after a null check.
     */
    public Integer getContractAppraise() {
        return contractAppraise;
    }

    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
    }

    /**
     * Accessors for the unlabeled contractBbillcode come last, apart from the related
     * contractNbillcode pair.
     */
    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }
}
