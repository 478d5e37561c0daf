/*
 * Carries one order's data as a plain mutable bean. The data covers identifying bill codes, buyer,
 * supplier, seller and channel parties, quantities, weights, money amounts, deadlines, invoice and
 * delivery details, and nested lists of goods, settlement and package records. Each private field
 * is read and written through a matching getter and setter that store or return the reference
 * unchanged, with no validation, defaults or derived values, so whatever one caller sets is
 * exactly what the next one reads. Most scalar fields carry a @ColumnName label describing their
 * meaning, while the nested collections and the fields declared further down carry none. Because
 * the class implements Serializable, the fixed serialVersionUID decides which serialized copies
 * can be read back.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 订单类
 */
public class OcContractDomain extends BaseDomain implements Serializable {

    /**
     * A serialized instance can only be read back by a class with the same value here, so changing
     * it makes stored or transmitted copies fail with InvalidClassException. Adding a field while
     * keeping the value is tolerated: older streams leave the new field at its default, null for
     * objects or false for the boolean.
     */
    private static final long serialVersionUID = 6849581447133604170L;
    @ColumnName("自增列")
    private Integer contractId;
    /**
     * The order's own bill code and batch come first, then the bill code and batch of a related
     * document, per the labels; nothing here checks that the related codes match any existing
     * order.
     */
    @ColumnName("订单单据号")
    private String contractBillcode;
    @ColumnName("订单批次")
    private String contractBbillcode;
    @ColumnName("关联单据号")
    private String contractNbillcode;
    @ColumnName("关联订单批次")
    private String contractNbbillcode;
    /**
     * Three parties are kept as separate code/name pairs (member, buyer, supplier), and each pair
     * is set independently, so a code and its name can disagree unless callers set them together.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("买家代码")
    private String memberBcode;

    /**
     * These channel fields sit between the buyer code and buyer name but are unrelated to them;
     * their accessors appear much later, next to the goods list accessors.
     */
    @ColumnName("频道代码")
    private String mschannelCode;
    @ColumnName("频道名称")
    private String mschannelName;

    @ColumnName("买家名称")
    private String memberBname;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * Order property, channel and type are free strings; no set of allowed values is defined or
     * enforced in this class.
     */
    @ColumnName("订单性质")
    private String contractProperty;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    @ColumnName("订单类型")
    private String contractType;
    /**
     * The label lists the kinds of type attribute, but the field takes any String, including null.
     */
    @ColumnName(value = "订单类型属性(引合同、发货/中转)")
    private String contractTypepro;
    /**
     * The label names full payment, deposit and financing as settlement methods; the value is
     * stored as given, with no check against those options.
     */
    @ColumnName("结算方式全款订金融资")
    private String contractBlance;
    /**
     * Per the label, payment mode distinguishes on-platform from off-platform payment; it is kept
     * as an unchecked String.
     */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    @ColumnName("提货方式")
    private String contractPumode;
    /**
     * Quantities and weights are BigDecimal for exact decimals. Compare them with compareTo rather
     * than equals, because equals also compares scale: new BigDecimal("2.0").equals(new
     * BigDecimal("2.00")) is false while compareTo returns 0.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("辅助重量")
    private BigDecimal goodsAssistweight;
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    /**
     * Settled and paid amounts are kept in pairs (goods, deposit, additional goods), each stored
     * independently. An outstanding figure such as settled 100.00 minus paid 60.00 = 40.00 must be
     * computed by the caller, and a null in either field has to be handled first, because
     * BigDecimal.subtract(null) throws NullPointerException.
     */
    @ColumnName("已结算货款含税金额")
    private BigDecimal contractGmoney;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("已付货款含税金额")
    private BigDecimal contractPaygmoney;
    @ColumnName("已结算保证金")
    private BigDecimal contractAmoney;
    @ColumnName("已付保证金")
    private BigDecimal contractPayamoney;
    @ColumnName("已结算追加货款含税金额")
    private BigDecimal contractEarnest;
    @ColumnName("已付追加货款含税金额")
    private BigDecimal contractPaymoney;
    /**
     * The Date fields hold java.util.Date, which is mutable, and the getters return the stored
     * instance itself, so a caller that changes the returned Date also changes this order's value.
     */
    @ColumnName("付款截止日期")
    private Date contractPaydate;
    /**
     * The sales amount and the final sales amount are separate fields with no link here; setting
     * one never updates the other.
     */
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    @ColumnName("币种")
    private String ddTypeCurrency;

    /**
     * The settlement quantity, weight and amount are distinct from goodsNum, goodsWeight and the
     * contract money fields, so both sets must be maintained by callers.
     */
    @ColumnName("结算数量")
    private BigDecimal dataBnum;
    @ColumnName("结算重量")
    private BigDecimal dataBweight;
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;

    /**
     * The unit-price discount and its description are one pair and the total discount and its
     * description are another. goodsPmoney is not derived from goodsPinprice: a 0.50 unit discount
     * on 10 units does not produce 5.00 here unless a caller sets it.
     */
    @ColumnName("单价优惠额")
    private BigDecimal goodsPinprice;
    @ColumnName("单价优惠说明")
    private String goodsPbillno;

    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;
    @ColumnName("地区名称")
    private String areaName;
    @ColumnName("地区编号")
    private String areaCode;
    @ColumnName("合同备注")
    private String contractRemark;
    /**
     * The minimum purchase quantity and unit weight are stored only; nothing here checks goodsNum
     * against goodsMinnum or multiplies goodsOnenum by goodsNum.
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    @ColumnName("单重")
    private BigDecimal goodsOnenum;
    @ColumnName("生效截止日期")
    private Date contractEffectivedate;
    @ColumnName("定金截止日期")
    private Date contractDepositdate;
    @ColumnName("发票截止日期")
    private Date contractInvoicedate;
    /**
     * The label gives 0 not issued, 1 requested and 2 completed, but the setter accepts any
     * Integer or null, so readers should expect values outside that range.
     */
    @ColumnName(value = "发票状态0未开1申请2完成")
    private Integer contractInvstate;
    @ColumnName(value = "订单有效日期")
    private Date contractValidate;
    @ColumnName(value = "发票信息")
    private String contractInvoice;

    /**
     * The logistics fee is kept apart from the sales amounts and is not added to them here.
     */
    @ColumnName(value = "物流费用")
    private BigDecimal goodsLogmoney;
    /**
     * The receipt phone, address and receiver are free strings with no format checks.
     */
    @ColumnName(value = "收货联系方式")
    private String goodsReceiptPhone;
    @ColumnName(value = "收货地址")
    private String goodsReceiptArrdess;
    @ColumnName(value = "收货人")
    private String goodsReceiptMem;
    /**
     * The application code and tenant ID are plain strings; this class does nothing with them
     * beyond storing them.
     */
    @ColumnName(value = "appcode")
    private String appmanageIcode;
    @ColumnName(value = "租户ID")
    private String tenantCode;
    /**
     * The trade number is a String, so any leading zeros or formatting survive as given.
     */
    @ColumnName(value = "交易编号")
    private String ptradeSeqno;
    @ColumnName(value = "配送商代码")
    private String goodsSupplierCode;
    @ColumnName(value = "配送商名称")
    private String goodsSupplierName;
    /**
     * The payment channel code and name form a pair that is set independently, like the other
     * code/name pairs.
     */
    @ColumnName(value = "支付渠道代码")
    private String fchannelCode;
    @ColumnName(value = "支付渠道名称")
    private String faccountName;
    /**
     * Cashback and refund amounts are stored as given; no sign or range is checked, and they are
     * not netted against contractMoney.
     */
    @ColumnName(value = "返现金额")
    private BigDecimal cashback;
    /**
     * Boxed Integer state flag; null means it was never set, which differs from any numeric state.
     */
    @ColumnName(value = "评价状态")
    private Integer contractAppraise;

    @ColumnName(value = "退款金额")
    private BigDecimal refundMoney;
    /**
     * Per its label, this is the original contract state; like the other Integer flags it accepts
     * any value.
     */
    @ColumnName(value = "原合同状态")
    private Integer contractState;

    /**
     * Unlabeled sequence number, unlike the labeled fields around it.
     */
    private String contractCtrlSeqno;
    /**
     * The shipped quantity and weight are separate from the ordered goodsNum and goodsWeight, so a
     * partial shipment shows as, for example, 4 shipped out of 10 only if callers set both.
     */
    @ColumnName(value = "发货数量")
    private BigDecimal contractSendnum;
    @ColumnName(value = "发货重量")
    private BigDecimal contractSendweight;
    /**
     * The label gives 0 to show the order and 1 to hide it; null and other values are not
     * rejected.
     */
    @ColumnName(value = "订单是否显示0显示1不显示")
    private Integer contractShow;
    /**
     * The electronic contract URL goes with the flag below, whose label gives 0 cannot issue, 1
     * can issue and 2 issued. Nothing ties the URL being present to the flag value.
     */
    @ColumnName(value = "电子合同URL")
    private String contractEcurl;
    @ColumnName(value = "电子合同0不开1可以开2已开")
    private Integer contractEcflag;

    /**
     * Seven unlabeled strings carrying codes, operator, user and audit text; they are stored and
     * returned unchanged like every other field.
     */
    private String takeCode;
    private String collectCode;
    private String spare;
    private String spare1;
    private String operatorCode;
    private String userName;
    private String auditReasons;


    /**
     * Two different classes share the simple name OcContractSettlDomain, one in this package and
     * one in the pm package. Only one can be imported or resolved by simple name, so the pm one is
     * written fully qualified. A list of one type cannot be assigned to the field of the other.
     */
    private List<OcContractSettlDomain> ocContractSettlList;
    private List<com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain> ocContractSettlListStr;
    private List<OcPackageDomain> packageList;
    /**
     * The keys are typed Object. In a hash-based map they are matched by their own equals, so
     * Integer 1 and Long 1L would be different keys.
     */
    private Map<Object, String> mapList;
    private List<PmContractGoodsDomain> pmContractGoodsDomainList;

    /**
     * Two goods lists of different element types are kept side by side, alongside the pm goods
     * list above; each is set and read separately.
     */
    private List<OcContractGoodsDomain> goodsList;
    private List<OcContractGoodsReDomain> ocContractGoodsReDomainList;

    /**
     * Every accessor from here on is a direct read or write of one field, with no copying, null
     * handling or side effects.
     */
    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuditReasons() {
        return auditReasons;
    }

    public void setAuditReasons(String auditReasons) {
        this.auditReasons = auditReasons;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getCollectCode() {
        return collectCode;
    }

    public void setCollectCode(String collectCode) {
        this.collectCode = collectCode;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public Integer getContractShow() {
        return contractShow;
    }

    public void setContractShow(Integer contractShow) {
        this.contractShow = contractShow;
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl;
    }

    public Integer getContractEcflag() {
        return contractEcflag;
    }

    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
    }

    public BigDecimal getContractSendnum() {
        return contractSendnum;
    }

    public void setContractSendnum(BigDecimal contractSendnum) {
        this.contractSendnum = contractSendnum;
    }

    public BigDecimal getContractSendweight() {
        return contractSendweight;
    }

    public void setContractSendweight(BigDecimal contractSendweight) {
        this.contractSendweight = contractSendweight;
    }

    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno;
    }

    /**
     * The fully qualified pm type repeats in the signature because this package has its own class
     * of the same simple name.
     */
    public List<com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain> getOcContractSettlListStr() {
        return ocContractSettlListStr;
    }

    public void setOcContractSettlListStr(List<com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain> ocContractSettlListStr) {
        this.ocContractSettlListStr = ocContractSettlListStr;
    }

    /**
     * Returns the stored map itself, so entries added or removed through it change this order's
     * map.
     */
    public Map<Object, String> getMapList() {
        return mapList;
    }

    public void setMapList(Map<Object, String> mapList) {
        this.mapList = mapList;
    }

    public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
        return pmContractGoodsDomainList;
    }

    public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
        this.pmContractGoodsDomainList = pmContractGoodsDomainList;
    }

    public List<OcContractGoodsReDomain> getOcContractGoodsReDomainList() {
        return ocContractGoodsReDomainList;
    }

    public void setOcContractGoodsReDomainList(List<OcContractGoodsReDomain> ocContractGoodsReDomainList) {
        this.ocContractGoodsReDomainList = ocContractGoodsReDomainList;
    }

    /**
     * Returns the same list reference that was set; it may be null if never set, so callers should
     * check before iterating.
     */
    public List<OcContractSettlDomain> getOcContractSettlList() {
        return ocContractSettlList;
    }

    public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
        this.ocContractSettlList = ocContractSettlList;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns the stored package list directly; modifying it modifies this order's packages.
     */
    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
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

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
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

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /**
     * Plain read of the settled goods amount, which may be null.
     */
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

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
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

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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


    public Date getContractValidate() {
        return contractValidate;
    }

    public void setContractValidate(Date contractValidate) {
        this.contractValidate = contractValidate;
    }

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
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

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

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

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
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

    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public Integer getContractAppraise() {
        return contractAppraise;
    }

    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    /**
     * Returns the stored goods list directly, or null if none was set.
     */
    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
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

    /**
     * Returns the invoice state as set, which may be null or outside the labeled 0 to 2 range.
     */
    public Integer getContractInvstate() {
        return contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    /** 公司编码 */
    private String companyCode;

    /** 公司简称 */
    private String companyShortname;

    /** 删除编码 */
    private String contractDelcode;

    /** 用户地址 */
    private String contractUserurl;

    /** 商品类型 */
    private String goodsClass;

    /** 推广会员编码 */
    private String memberGcode;

    /** 推广会员名称 */
    private String memberGname;

    /** 卖家会员编码 */
    private String memberMcode;

    /** 卖家会员名称 */
    private String memberMname;

    /** 促销渠道 */
    private String pmChannelCode;

    /** 用户编码 */
    private String userCode;

    /** 免费标志 */
    private boolean freeFlag;

    /** 商品金额 */
    private BigDecimal goodsMoney;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getContractDelcode() {
        return contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode;
    }

    public String getContractUserurl() {
        return contractUserurl;
    }

    public void setContractUserurl(String contractUserurl) {
        this.contractUserurl = contractUserurl;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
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

    public String getPmChannelCode() {
        return pmChannelCode;
    }

    public void setPmChannelCode(String pmChannelCode) {
        this.pmChannelCode = pmChannelCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Uses the is- prefix because freeFlag is a primitive boolean. Unlike the boxed fields, it is
     * never null and reads false until set to true.
     */
    public boolean isFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(boolean freeFlag) {
        this.freeFlag = freeFlag;
    }

    /**
     * The goods amount is another independent BigDecimal, not computed from the goods list or
     * contractMoney.
     */
    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    /** 仓库编码 */
    private String warehouseCode;

    /**
     * The warehouse code is stored separately from warehouseName, so callers must keep the two
     * consistent themselves.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
}
