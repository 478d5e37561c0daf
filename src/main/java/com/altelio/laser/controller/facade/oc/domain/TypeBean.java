/*
 * Holds a set of string settings for an order: payment, contract nature, document type, invoice,
 * settlement, pickup, freight, VAT invoice and invoice info. It also keeps a presale order number
 * and the Redis key for the presale payment rule. Further fields name the freight interface,
 * seller virtual account, organization, gift member, promoter, minimum quantity and goods
 * qualification. All values are plain strings with accessors and no checks.
 */
package com.altelio.laser.controller.facade.oc.domain;

/**
 * Unlike the beans beside it, it has no BaseDomain parent and is not Serializable. Java
 * serialization of an instance therefore throws NotSerializableException.
 */
public class TypeBean {
	//付款方式
	private String pmpay;
	//合同性质
	private String coppay;
	//单据类型性质
	private String urpay;
	//发票属性
	private String intpay;
	//结算方式
	private String blance;
	//提货方式
	private String pmode;
	//物流费用相关
	private String freight;
	//是否开具增票
	private String ninvpro;
	//发票信息
	private String invp;
	
	//预售订单号
	private String ref;
	//预售单付款规则注册到redis 的key
	private String reg;

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getNinvpro() {
		return ninvpro;
	}

	public void setNinvpro(String ninvpro) {
		this.ninvpro = ninvpro;
	}

	public String getInvp() {
		return invp;
	}

	public void setInvp(String invp) {
		this.invp = invp;
	}

	public String getCoppay() {
		return coppay;
	}

	public void setCoppay(String coppay) {
		this.coppay = coppay;
	}

	public String getUrpay() {
		return urpay;
	}

	public void setUrpay(String urpay) {
		this.urpay = urpay;
	}

	/**
	 * Separate from freightapi further down; each has its own accessor.
	 */
	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getPmpay() {
		return pmpay;
	}

	public void setPmpay(String pmpay) {
		this.pmpay = pmpay;
	}

	public String getIntpay() {
		return intpay;
	}

	public void setIntpay(String intpay) {
		this.intpay = intpay;
	}

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	/**
	 * Only holds the key string; nothing in the bean reads or writes Redis.
	 */
	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}

	/** 运费接口 */
	private String freightapi;

	/** 卖家虚拟账户 */
	private String memberGcodeVd;

	/** 组织 */
	private String org;

	/** 礼包会员 */
	private String giftMemberMcode;

	/** 推广 */
	private String tgUserCode;

	/** 起订量 */
	private String saleminnum;

	/** 商品资质 */
	private String quasku;

	public String getFreightapi() {
		return freightapi;
	}

	public void setFreightapi(String freightapi) {
		this.freightapi = freightapi;
	}

	public String getMemberGcodeVd() {
		return memberGcodeVd;
	}

	public void setMemberGcodeVd(String memberGcodeVd) {
		this.memberGcodeVd = memberGcodeVd;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getGiftMemberMcode() {
		return giftMemberMcode;
	}

	public void setGiftMemberMcode(String giftMemberMcode) {
		this.giftMemberMcode = giftMemberMcode;
	}

	public String getTgUserCode() {
		return tgUserCode;
	}

	public void setTgUserCode(String tgUserCode) {
		this.tgUserCode = tgUserCode;
	}

	/**
	 * Minimum order quantity kept as text. Compare it as a number after parsing, since as strings
	 * "10" sorts before "9".
	 */
	public String getSaleminnum() {
		return saleminnum;
	}

	public void setSaleminnum(String saleminnum) {
		this.saleminnum = saleminnum;
	}

	public String getQuasku() {
		return quasku;
	}

	public void setQuasku(String quasku) {
		this.quasku = quasku;
	}
}
