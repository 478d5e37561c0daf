/*
 * Holds one order or return record as a mutable bean: distributor, operating-department and store
 * identifiers, source codes, three dates, a type flag, numbered decimal values, channel, state,
 * tenant, reconciliation and invoicing fields, and a list of goods line records. Every field
 * declared here is private and reached only through a getter/setter pair that stores or returns
 * the reference as given, with no validation, conversion or derived value. Most fields carry a
 * @ColumnName label giving a readable Chinese column title, and the rest carry none. No call order
 * is required: every field starts as null and any subset may be filled.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance works only if the list put in orderTotalGoodsDomainList and
 * each of its elements is serializable too. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and adding, removing or retyping a field makes bytes written by the
 * earlier shape unreadable.
 */
public class DaOrderTotalDomain extends BaseDomain implements  Serializable{
    /**
     * Unlabelled, unlike the code beside it; being an Integer, it reads null rather than 0 until a
     * setter assigns it.
     */
    private Integer orderTotalId;
    @ColumnName("代码")
    private String orderTotalCode;
    /**
     * The three code/name pairs below are labelled distributor, operating department and store, in
     * that order; each code and name is a separate field, so nothing keeps a pair in step when
     * only one side is set.
     */
    @ColumnName("分销商代码")
    private String memberMcode;
    @ColumnName("分销商名称")
    private String memberMname;
    @ColumnName("经营部代码")
    private String memberCode;
    @ColumnName("经营部名称")
    private String memberName;
    @ColumnName("门店代码")
    private String memberBcode;
    @ColumnName("门店名称")
    private String memberBname;
    /**
     * The three numbered siblings that follow share one label, source-related code, so only the
     * suffixes 1, 2 and 3 tell them apart.
     */
    @ColumnName("来源代码")
    private String insuranceOpcode;
    @ColumnName("来源关联代码")
    private String insuranceOpcode1;
    @ColumnName("来源关联代码")
    private String insuranceOpcode2;
    @ColumnName("来源关联代码")
    private String insuranceOpcode3;
    /**
     * All three dates share an identical label, so the label does not distinguish them. Date is
     * mutable and the getters return the stored object itself, so a caller that changes a returned
     * Date changes this record as well.
     */
    @ColumnName("日期2019-05-01")
    private Date orderTotalDate;
    @ColumnName("日期2019-05-01")
    private Date orderTotalDate1;
    @ColumnName("日期2019-05-01")
    private Date orderTotalDate2;
    /**
     * Held as a String although its label lists the categories 1 (order) and 2 (return), so tests
     * must compare against the strings "1" and "2"; calling equals with the Integer 1 never
     * matches.
     */
    @ColumnName("类别(1订单，2退单)")
    private String orderTotalType;
    @ColumnName("单据类型")
    private String orderTotalOrdertype;
    /**
     * Six numbered values share the label attribute value, and orderTotalNum6 to orderTotalNum9
     * below carry no label at all. Compare these with compareTo, not equals: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    @ColumnName("属性数值")
    private BigDecimal orderTotalNum;
    @ColumnName("属性数值")
    private BigDecimal orderTotalNum1;
    @ColumnName("属性数值")
    private BigDecimal orderTotalNum2;
    @ColumnName("属性数值")
    private BigDecimal orderTotalNum3;
    @ColumnName("属性数值")
    private BigDecimal orderTotalNum4;
    @ColumnName("属性数值")
    private BigDecimal orderTotalNum5;
    private BigDecimal orderTotalNum6;
    private BigDecimal orderTotalNum7;
    private BigDecimal orderTotalNum8;
    private BigDecimal orderTotalNum9;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    /**
     * Unlabelled, unlike dataOstate (third-party state) and dataOcstate (order state) after it;
     * all three are Integer, so null marks an unset state and no particular number is given a
     * meaning here.
     */
    private Integer dataState;
    @ColumnName("三方状态")
    private Integer dataOstate;
    @ColumnName("订单状态")
    private Integer dataOcstate;
    /**
     * Labelled appcode; tenantCode below is labelled tenant ID and, like every other field, is
     * neither checked nor defaulted.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Creation and modification times change only through their setters; nothing in this class
     * stamps them automatically.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    /**
     * The setter keeps the caller's list itself and the getter hands back that same list, so an
     * element added through either path shows up in both. It starts null rather than empty, so
     * check for null before iterating.
     */
    private List<DaOrderTotalGoodsDomain> orderTotalGoodsDomainList;
    /**
     * Labelled after-sales application time.
     */
    @ColumnName("申请售后时间")
    private Date atherTime;
    private String channelClearSeqno;
    private String orderBankseq;
    private String contractObillcode;
    private String mschannelCode;
    private String mschannelName;
    private String skuShowno;
    private BigDecimal orderRefrice;
    private BigDecimal orderNprice;
    private BigDecimal pricesetNrpice;
    private BigDecimal pricesetMaxeprice;
    private Date refundTime;
    private String contractNbbillcode;
    private String skuName;
    private Integer payState;
    private String goodsType;
    private String refundCode;
    @ColumnName("员工名称")
    private String employeeName;

    /**
     * Labelled as goods property 1, invoice type, while goodsProperty1 is labelled goods property
     * 2, tax rate; both are Strings, so any numeric use of the tax value needs parsing by the
     * caller.
     */
    @ColumnName("物资属性1开票类型")
    private String goodsProperty;
    @ColumnName("'物资属性2税点'")
    private String goodsProperty1;

    @ColumnName("商品副标题")
    private String goodsProperty2;//商品副标题
    /**
     * Labelled reconciliation batch number; checkState below is labelled reconciliation state.
     */
    @ColumnName("对账批次号")
    private String checkCode;
    @ColumnName("对账状态")
    private Integer checkState;

    /**
     * Labelled invoicing entity.
     */
    @ColumnName("开票主体")
    private String invoiceSubject;

    /**
     * The accessors follow a different order from the field declarations, starting with the
     * unlabelled orderTotalNum7 to orderTotalNum9; each getter returns its field unchanged, null
     * included.
     */
    public BigDecimal getOrderTotalNum7() {
        return orderTotalNum7;
    }

    public void setOrderTotalNum7(BigDecimal orderTotalNum7) {
        this.orderTotalNum7 = orderTotalNum7;
    }

    public BigDecimal getOrderTotalNum8() {
        return orderTotalNum8;
    }

    public void setOrderTotalNum8(BigDecimal orderTotalNum8) {
        this.orderTotalNum8 = orderTotalNum8;
    }

    public BigDecimal getOrderTotalNum9() {
        return orderTotalNum9;
    }

    public void setOrderTotalNum9(BigDecimal orderTotalNum9) {
        this.orderTotalNum9 = orderTotalNum9;
    }

    public BigDecimal getOrderTotalNum6() {
        return orderTotalNum6;
    }

    public void setOrderTotalNum6(BigDecimal orderTotalNum6) {
        this.orderTotalNum6 = orderTotalNum6;
    }

    public BigDecimal getPricesetNrpice() {
        return pricesetNrpice;
    }

    public void setPricesetNrpice(BigDecimal pricesetNrpice) {
        this.pricesetNrpice = pricesetNrpice;
    }

    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    public void setGoodsProperty2(String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public String getInvoiceSubject() {
        return invoiceSubject;
    }

    public void setInvoiceSubject(String invoiceSubject) {
        this.invoiceSubject = invoiceSubject;
    }

    /**
     * payState is an Integer, so reading it into an int while it was never set throws
     * NullPointerException on unboxing.
     */
    public Integer getPayState() {
        return payState;
    }

    public void setPayState(Integer payState) {
        this.payState = payState;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public BigDecimal getPricesetMaxeprice() {
        return pricesetMaxeprice;
    }

    public void setPricesetMaxeprice(BigDecimal pricesetMaxeprice) {
        this.pricesetMaxeprice = pricesetMaxeprice;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public BigDecimal getOrderRefrice() {
        return orderRefrice;
    }

    public void setOrderRefrice(BigDecimal orderRefrice) {
        this.orderRefrice = orderRefrice;
    }

    public BigDecimal getOrderNprice() {
        return orderNprice;
    }

    public void setOrderNprice(BigDecimal orderNprice) {
        this.orderNprice = orderNprice;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public Date getAtherTime() {
        return atherTime;
    }

    public void setAtherTime(Date atherTime) {
        this.atherTime = atherTime;
    }

    public List<DaOrderTotalGoodsDomain> getOrderTotalGoodsDomainList() {
        return orderTotalGoodsDomainList;
    }

    public void setOrderTotalGoodsDomainList(List<DaOrderTotalGoodsDomain> orderTotalGoodsDomainList) {
        this.orderTotalGoodsDomainList = orderTotalGoodsDomainList;
    }

    public Integer getOrderTotalId() {
        return orderTotalId;
    }

    public void setOrderTotalId(Integer orderTotalId) {
        this.orderTotalId = orderTotalId;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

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

    public String getInsuranceOpcode() {
        return insuranceOpcode;
    }

    public void setInsuranceOpcode(String insuranceOpcode) {
        this.insuranceOpcode = insuranceOpcode;
    }

    public String getInsuranceOpcode1() {
        return insuranceOpcode1;
    }

    public void setInsuranceOpcode1(String insuranceOpcode1) {
        this.insuranceOpcode1 = insuranceOpcode1;
    }

    public String getInsuranceOpcode2() {
        return insuranceOpcode2;
    }

    public void setInsuranceOpcode2(String insuranceOpcode2) {
        this.insuranceOpcode2 = insuranceOpcode2;
    }

    public String getInsuranceOpcode3() {
        return insuranceOpcode3;
    }

    public void setInsuranceOpcode3(String insuranceOpcode3) {
        this.insuranceOpcode3 = insuranceOpcode3;
    }

    public Date getOrderTotalDate() {
        return orderTotalDate;
    }

    /**
     * The Date passed in is stored as is; changing that object later also moves this record's
     * date.
     */
    public void setOrderTotalDate(Date orderTotalDate) {
        this.orderTotalDate = orderTotalDate;
    }

    public Date getOrderTotalDate1() {
        return orderTotalDate1;
    }

    public void setOrderTotalDate1(Date orderTotalDate1) {
        this.orderTotalDate1 = orderTotalDate1;
    }

    public Date getOrderTotalDate2() {
        return orderTotalDate2;
    }

    public void setOrderTotalDate2(Date orderTotalDate2) {
        this.orderTotalDate2 = orderTotalDate2;
    }

    /**
     * Returns the raw type string with no mapping, so callers see exactly "1", "2" or whatever was
     * set, including null.
     */
    public String getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(String orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public String getOrderTotalOrdertype() {
        return orderTotalOrdertype;
    }

    public void setOrderTotalOrdertype(String orderTotalOrdertype) {
        this.orderTotalOrdertype = orderTotalOrdertype;
    }

    /**
     * Returns whatever BigDecimal was set, keeping its scale; a value set as 5.00 comes back as
     * 5.00, not 5.
     */
    public BigDecimal getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(BigDecimal orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getOrderTotalNum1() {
        return orderTotalNum1;
    }

    public void setOrderTotalNum1(BigDecimal orderTotalNum1) {
        this.orderTotalNum1 = orderTotalNum1;
    }

    public BigDecimal getOrderTotalNum2() {
        return orderTotalNum2;
    }

    public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
        this.orderTotalNum2 = orderTotalNum2;
    }

    public BigDecimal getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }

    public BigDecimal getOrderTotalNum4() {
        return orderTotalNum4;
    }

    public void setOrderTotalNum4(BigDecimal orderTotalNum4) {
        this.orderTotalNum4 = orderTotalNum4;
    }

    public BigDecimal getOrderTotalNum5() {
        return orderTotalNum5;
    }

    public void setOrderTotalNum5(BigDecimal orderTotalNum5) {
        this.orderTotalNum5 = orderTotalNum5;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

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
     * Integer getters such as this one return null for an unset state, so code that switches on
     * the value must handle null first.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

    public Integer getDataOstate() {
        return dataOstate;
    }

    public void setDataOstate(Integer dataOstate) {
        this.dataOstate = dataOstate;
    }

    public Integer getDataOcstate() {
        return dataOcstate;
    }

    public void setDataOcstate(Integer dataOcstate) {
        this.dataOcstate = dataOcstate;
    }

    /**
     * Returns the value labelled appcode exactly as it was set.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * checkState, like payState, reads null until set; compare it with Integer.valueOf or equals
     * rather than == against another Integer, since == on boxed values above 127 compares object
     * identity.
     */
    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
    }
}
