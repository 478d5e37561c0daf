/*
 * Holds one row of statistics: two money amounts as BigDecimal, three counts as Integer and a
 * group name. Each field carries a @ColumnName label and is reached only through plain getters and
 * setters, with no validation or defaults.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShShsettlUserStatistics  implements Serializable{

	/**
	 * A fixed serialVersionUID keeps Java serialization of this class stable across recompiles, as
	 * long as field changes stay compatible.
	 */
	private static final long serialVersionUID = 4089748226748610839L;
	
	@ColumnName("成交金额")
	private BigDecimal volumeAmount; //成交金额
	
	@ColumnName("收益金额")
	private BigDecimal incomeAmount; //收益金额
	
	/**
	 * The counts use Integer rather than int, so a count that was never set stays null instead of
	 * reading as zero.
	 */
	@ColumnName("成交订单数")
	private Integer orderNum; //成交订单数
	
	@ColumnName("客户数")
	private Integer clientNum; //客户数
	
	@ColumnName("下单用户数")
	private Integer orderUserNum; //下单用户数
	
	@ColumnName("分组名称")
	private String groupName; //分组名称

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public BigDecimal getVolumeAmount() {
		return volumeAmount;
	}

	public void setVolumeAmount(BigDecimal volumeAmount) {
		this.volumeAmount = volumeAmount;
	}

	public BigDecimal getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(BigDecimal incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public Integer getClientNum() {
		return clientNum;
	}

	public void setClientNum(Integer clientNum) {
		this.clientNum = clientNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getOrderUserNum() {
		return orderUserNum;
	}

	public void setOrderUserNum(Integer orderUserNum) {
		this.orderUserNum = orderUserNum;
	}

	
}
