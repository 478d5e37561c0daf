/*
 * Maps each ERP document type used here to the form id string that getFormid supplies as formId to
 * the K3Cloud calls.
 */
package com.altelio.laser.controller.erp.util;

public enum KdErpFormIdEnum {
	MATERIAL("BD_MATERIAL"),//物料
	OUT_STOCK("SAL_OUTSTOCK"),
	STOCK("BD_STOCK"),//仓库
	CUSTOMER("BD_Customer"),//客户
	INVENTORY("STK_Inventory"),//即时库存
	SALAVAILABEL("SAL_AvailableQuery"),//可销售结存量
	CONTRACTORDER("SAL_SaleOrder"),//销售订单
	ARRECEIVABLE("AR_receivable"),//应收单
	SALDELIVERYNOTICE("SAL_DELIVERYNOTICE"),//销售通知单
	OUTSTOCK("SAL_OUTSTOCK");//销售出库单
	
	
	KdErpFormIdEnum(String formid){
		this.formid=formid;
	}
	
	private String formid;

	public String getFormid() {
		return formid;
	}

	/**
	 * Enum constants are shared single instances, so setting formid changes the id that every
	 * caller sees for that constant for the rest of the run.
	 */
	public void setFormid(String formid) {
		this.formid = formid;
	}
	
}
