/*
 * Wraps one FNumber string; Customer builds it lazily in getFTRADINGCURRID.
 */
package com.altelio.laser.controller.erp.entities;

public class FTRADINGCURRID {
	

	private String FNumber;

	public String getFNumber() {
		return FNumber;
	}

	public void setFNumber(String fNumber) {
		FNumber = fNumber;
	}
}
