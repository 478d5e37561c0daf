/*
 * Carries a contract record that adds creation and modification times, a memo, an integer state
 * and a group of single-string options to everything inherited from OcContractDomain, each with a
 * plain getter and setter. The accessors store and return values unchanged, with no defaults,
 * parsing or validation, so nulls and any text pass straight through.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {

	/**
	 * The fixed serial id keeps previously serialized instances readable; changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
	//创建时间
	@ColumnName("创建时间")
	private Date gmtCreate;
	//修改时间
	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("备注")
	private String memo;
	/**
	 * This is a boxed Integer, so an unset state is null rather than zero, and unboxing it without
	 * a check throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * 公司开具发票
	 */
	private String invp;
	/**
	 *论证
	 */
	private String ref;
	/**
	 * 是否系统付款
	 */
	private String pmpay;
	/**
	 * 是否卖方垫资
	 */
	private String coppay;
	/**
	 * 是否采方自筹
	 */
	private String urpay;
	/**
	 * 是否银行融资
	 */
	private String intpay;
	/**
	 *是否混合出资
	 */
	private String blance;
	/**
	 * 运输方式
	 */
	private String pmode;
	/**
	 * 运费出资方
	 */
	private String freight;
	/**
	 * 是否自行送货
	 */
	private String ninvpro;

	/**
	 * 定标/报价
	 */
	private String reg;

	/**
	 * 是否关联oa
	 */
	private String oaflag;
	/**
	 * The option fields are all Strings, so nothing in this class limits them to a fixed set of
	 * values.
	 */
	public String getOaflag() {
		return oaflag;
	}
	public void setOaflag(String oaflag) {
		this.oaflag = oaflag;
	}
	public String getPmpay() {
		return pmpay;
	}
	public void setPmpay(String pmpay) {
		this.pmpay = pmpay;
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
	public String getFreight() {
		return freight;
	}
	public void setFreight(String freight) {
		this.freight = freight;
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

	public String getRef() {
		return ref;
	}
	public void setRef(String ref) {
		this.ref = ref;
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
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}
}
