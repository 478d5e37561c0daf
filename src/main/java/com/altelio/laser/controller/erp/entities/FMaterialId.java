/*
 * Holds one material code; SaleOrder entries use their own nested FMaterialId instead.
 */
package com.altelio.laser.controller.erp.entities;

public class FMaterialId {
	
	private String fnumber;         //物料编码

	public String getFnumber() {
		return fnumber;
	}

	public void setFnumber(String fnumber) {
		this.fnumber = fnumber;
	}

}
