/*
 * Carries the outcome of checking what a sales order should be generated from: a success flag with
 * an error message, a batch flag, two contract bill codes, a total amount and a list of contract
 * records. Plain accessors set and read each field, with no checks or derived values.
 */
package com.altelio.laser.controller.order.domain;

import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/***
 * 判断销售订单生成依据
 */
public class CheckOrderBatchBean implements Serializable {

	/**
	 * A fixed serialization id keeps serialized instances readable across rebuilds, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 7466637163556905058L;
	//是否成功
	private boolean success ;
	//错误信息
	private String errorMsg ;

	//是否批发业务
	private Boolean batchFlag;
	//合同单据编码
	private String contractBillcode;
	//批发合同单据编码
	private String contractBbillcode;
	//合同总价
	private BigDecimal sumDataBmoney;
	//已经生成的合同
	private List<OcContractReDomain> ocContractReDomainList;

	/**
	 * The batch flag is boxed, so it stays null until set, while success defaults to false.
	 */
	public Boolean getBatchFlag() {
		return batchFlag;
	}

	public void setBatchFlag(Boolean batchFlag) {
		this.batchFlag = batchFlag;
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

	public BigDecimal getSumDataBmoney() {
		return sumDataBmoney;
	}

	public void setSumDataBmoney(BigDecimal sumDataBmoney) {
		this.sumDataBmoney = sumDataBmoney;
	}

	/**
	 * Returns the stored list reference itself, so changes a caller makes to it show in this bean.
	 */
	public List<OcContractReDomain> getOcContractReDomainList() {
		return ocContractReDomainList;
	}

	public void setOcContractReDomainList(List<OcContractReDomain> ocContractReDomainList) {
		this.ocContractReDomainList = ocContractReDomainList;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
