/*
 * Two public String constants, SUB and ADD, shared as business-type codes.
 */
package com.altelio.laser.controller.facade.crms;

public class CrmsOrderConstants {
	//出入库单据常量
	public static final String BUSINESS_TYPE_SUB = "SUB";
	public static final String BUSINESS_TYPE_ADD = "ADD";
}
