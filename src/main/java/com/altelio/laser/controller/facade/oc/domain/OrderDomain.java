/*
 * Holds one order request as a plain serializable bean. The header fields cover the contract: bill
 * codes, order nature and type codes, settlement, payment and pickup modes, invoice and remark.
 * Other fields hold the receiver's name, address and phone, the supplier, channel, warehouse,
 * member, employee and user codes, and the sale amounts. Nested lists carry the contents: packages
 * (each with its own SKU and cart id lists), order-level SKU and gift SKU entries, cart ids, gift
 * settlement links and contract goods. There is no logic. Each accessor reads or writes one field,
 * with no checks, defaults or copies, and every field is null until set.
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
 * Extends BaseDomain, so whatever that parent declares travels with each order. Serializing an
 * instance also serializes its lists, so their element types must be Serializable too.
 */
public class OrderDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed id for Java serialization. Changing it makes data written with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -8267488615079066308L;
	// 关联单据号
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	private String appmanageIcode;
	
	private String contractNbbillcode;
	
	/**
	 * 0.整单关闭1.整单退渠道关闭
	 * 1:打印预售单整单踢单2:发货后的整单退，正常走订单的流程3:会员降级踢单4:会员升级踢单5:渠道删除
		 */
	// 订单性质
	@ColumnName("订单性质")
	private String contractProperty;
	
//	0默认为0：销售开单，1：一键转品，2业务员开单，3配货，4缺货，5赠品，6实时，7积分兑换，8额度，9部分，10身份,11补单
	// 单据类型属性(引合同、发货/中转)	

	/**
	 * 0默认为0：销售开单，1：一键转品，2业务员开单，3配货，4缺货，5赠品，6实时，7积分兑换，8额度，9部分，10身份,11补单
     * 12赠品申请企业微信销售开单，13赠品申请企业微信补单赠品，14手工转品
	 */
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;	
	
	//结算方式全款订金融资
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;
	
	//付款方式：场内、场外，即线上、线下
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	
	//提货方式
	@ColumnName("提货方式")
	private String contractPumode;
	
	//合同备注
	@ColumnName("合同备注")
	private String contractRemark;
	
	//发票信息
	@ColumnName("发票信息")
	private String contractInvoice;
	
	//物流费用
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
	
	//收货人
	@ColumnName("收货人")
	private String goodsReceiptMem;
	
	//收货地址
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	
	//收货联系方式
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
	
	/**
	 * Supplier name and code below are two independent strings, and nothing here keeps them
	 * matched.
	 */
	@ColumnName("配送商")
	private String goodsSupplierName;
	
	@ColumnName("配送商")
	private String goodsSupplierCode;

	/**
	 * Channel code and name, and the mschannel code and name below, are set one by one, so a code
	 * can be stored without its name or with a stale one.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;

	@ColumnName("分销渠道名称")
	private String channelName;

	@ColumnName("频道代码")
	private String mschannelCode;

	@ColumnName("频道名称")
	private String mschannelName;
	
	/**
	 * Separate from contractTypepro above; each of the two is read and written through its own
	 * accessors.
	 */
	private String contractType;
	
	private String areaCode;
	
	/**
	 * Tax-inclusive sale amount, with contractMoney below holding the final one. Neither is
	 * derived from the other here. Compare BigDecimal amounts with compareTo, since equals also
	 * checks scale: 10.0 and 10.00 are not equal by equals.
	 */
	@ColumnName("销售含税金额")
	private BigDecimal contractInmoney;
	
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	
	/**
	 * Each PackageDomain has its own shoppingGoodsIdList and skuIdList. Items may therefore sit at
	 * package level, at order level in the lists below, or both, and this bean does not reconcile
	 * the two.
	 */
	private List<PackageDomain> packageList;
	
	/**
	 * Cart item ids as Integer, so null entries are possible.
	 */
	private List<Integer> shoppingGoodsIdList;// 购物车购物车ID
	
	/**
	 * Despite the name, it holds whole SkuDomain entries carrying quantity, weight, buyer code and
	 * gift flag, not just ids.
	 */
	private List<SkuDomain> skuIdList;
	
	/**
	 * Same element type as skuIdList. SkuDomain also has its own giftFlag, so gift status can be
	 * expressed both by this list and by the flag.
	 */
	private List<SkuDomain> giftSkuIdList;
	
	private List<String> pmUserOrderList;
	
	/**
	 * PackageDomain carries its own packageMode, so this order-level value and a package's value
	 * can differ.
	 */
	private String packageMode;// 配送方式
	
	private String takeCode;
	
	/**
	 * java.util.Date is mutable and the getter returns the stored instance. Changing the returned
	 * date therefore changes this order.
	 */
	@ColumnName("生效截止日期")
	private Date contractEffectivedate; //生效截止日期

	/*购买标记返回字段：1可配货，2赠品,3限时购,4积分换购,5额度换购,6部分额度兑换
	 * 7校验出错：订货数量高出现库存
        8校验出错：积分不足
        9校验出错：额度不足
	 */
	private String spare;
	
	/**
	 * Element type is the oc-package OcContractSettlDomain. The field further down uses the
	 * pm-package class of the same simple name, which is why that one is written fully qualified.
	 */
	private List<OcContractSettlDomain> ocContractSettlList;//赠品关联关系

	/**
	 * The accessors come before the field they use, which Java allows. Keys are typed Object, so
	 * lookups rely on the key class's equals and hashCode.
	 */
	public Map<Object, String> getMapList() {
		return mapList;
	}

	public void setMapList(Map<Object, String> mapList) {
		this.mapList = mapList;
	}

	private Map<Object, String> mapList;
	
	/**
	 * Holds pm.domain.OcContractSettlDomain objects, not strings, even though the name ends in
	 * Str.
	 */
	private List<com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain> ocContractSettlListStr;

	public List<com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain> getOcContractSettlListStr() {
		return ocContractSettlListStr;
	}

	public void setOcContractSettlListStr(
			List<com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain> ocContractSettlListStr) {
		this.ocContractSettlListStr = ocContractSettlListStr;
	}
	
    /**
     * Element type comes from the pm.domain package import at the top.
     */
    private List<PmContractGoodsDomain> pmContractGoodsDomainList;
	
	public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
		return pmContractGoodsDomainList;
	}

	public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
		this.pmContractGoodsDomainList = pmContractGoodsDomainList;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public List<SkuDomain> getGiftSkuIdList() {
		return giftSkuIdList;
	}

	public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
		this.giftSkuIdList = giftSkuIdList;
	}

	public List<String> getPmUserOrderList() {
		return pmUserOrderList;
	}

	public void setPmUserOrderList(List<String> pmUserOrderList) {
		this.pmUserOrderList = pmUserOrderList;
	}

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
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

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getPackageList.
	 */
	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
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

	public String getTakeCode() {
		return takeCode;
	}

	public void setTakeCode(String takeCode) {
		this.takeCode = takeCode;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	/**
	 * Returns the purchase-mark code as a string, for example "7" when the ordered quantity
	 * exceeds stock. Compare codes with equals, not ==.
	 */
	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	/** 促销渠道 */
	private String pmChannelCode;

	/** 仓库编码 */
	private String warehouseCode;

	/** 仓库名称 */
	private String warehouseName;

	/** 用户地址 */
	private String contractUserurl;

	/** 账户名称 */
	private String faccountName;

	/** 推广会员编码 */
	private String memberGcode;

	/** 推广会员名称 */
	private String memberGname;

	/** 员工编码 */
	private String employeeCode;

	/** 员工名称 */
	private String employeeName;

	/** 用户编码 */
	private String userCode;

	/** 用户名称 */
	private String userName;

	public String getPmChannelCode() {
		return pmChannelCode;
	}

	public void setPmChannelCode(String pmChannelCode) {
		this.pmChannelCode = pmChannelCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getContractUserurl() {
		return contractUserurl;
	}

	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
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

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Like the other lists, it stays null until set, and iterating it unset throws
	 * NullPointerException.
	 */
	private List<OcContractproDomain> ocContractproDomainList;

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}
}
