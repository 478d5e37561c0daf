/*
 * Holds one customer record as a mutable bean: a numeric id, three strings, three nested holders
 * that each carry a single FNumber string, and a list of contact entries. Getters for the holders
 * and the list create an empty instance when the field is null and keep it. Callers can therefore
 * chain calls such as getFUseOrgId().setFNumber(...) without null checks. The holder and contact
 * classes declared here are non-static inner classes, so each instance is tied to a Customer.
 */
package com.altelio.laser.controller.erp.entities;

import java.util.ArrayList;
import java.util.List;

public class Customer {

	/**
	 * CustID and the three strings below have no access modifier, so other classes in this package
	 * can read them directly; CustID stays 0 until set.
	 */
	long CustID ;
	
	String FNumber ;
	
	String FName;
	
	String FShortName ;
	
	private FCreateOrgId  FCreateOrgId ; 
	
	private FUseOrgId FUseOrgId ; 
	
	private FTRADINGCURRID FTRADINGCURRID ;
	
	private List<FT_BD_CUSTCONTACT> FT_BD_CUSTCONTACT;

	
	/**
	 * Returns a new contact bound to this customer but not added to it; callers must add it
	 * through getFT_BD_CUSTCONTACT() themselves.
	 */
	public FT_BD_CUSTCONTACT custContactInstance() {
		FT_BD_CUSTCONTACT custContact=new FT_BD_CUSTCONTACT();
		return custContact;
	}
	public long getCustID() {
		return CustID;
	}

	public void setCustID(long custID) {
		CustID = custID;
	}

	public String getFNumber() {
		return FNumber;
	}

	public void setFNumber(String fNumber) {
		FNumber = fNumber;
	}

	public String getFName() {
		return FName;
	}

	public void setFName(String fName) {
		FName = fName;
	}

	public String getFShortName() {
		return FShortName;
	}

	public void setFShortName(String fShortName) {
		FShortName = fShortName;
	}
	
	public FCreateOrgId getFCreateOrgId() {
		if (FCreateOrgId == null) {
			FCreateOrgId = new FCreateOrgId();
		}
		return FCreateOrgId;
	}
	/**
	 * Passing null here is undone by the next getFCreateOrgId call, which puts a fresh empty
	 * holder back.
	 */
	public void setFCreateOrgId(FCreateOrgId fCreateOrgId) {
		FCreateOrgId = fCreateOrgId;
	}
	public FTRADINGCURRID getFTRADINGCURRID() {
		if(null == FTRADINGCURRID) {
			FTRADINGCURRID = new FTRADINGCURRID();
		}
		return FTRADINGCURRID;
	}
	public void setFTRADINGCURRID(FTRADINGCURRID fTRADINGCURRID) {
		FTRADINGCURRID = fTRADINGCURRID;
	}
	
	
	public FUseOrgId getFUseOrgId() {
		if(null == FUseOrgId) {
			FUseOrgId = new FUseOrgId();
		}
		return FUseOrgId;
	}
	public void setFUseOrgId(FUseOrgId fUseOrgId) {
		FUseOrgId = fUseOrgId;
	}
	public class FCreateOrgId {
		private String FNumber;
		public String getFNumber() {
			return FNumber;
		}
		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}
	}
	
	public class FUseOrgId {
		private String FNumber;
		public String getFNumber() {
			return FNumber;
		}
		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}
	}
	
	/**
	 * 物流联系人信息
	 * FTContact	物流联系人
	 * FMOBILE	物流联系人手机
	 * FADDRESS1	物流地址
	 * FIsDefaultConsignee	是否默认收货地址
	 */
	public class FT_BD_CUSTCONTACT {
		
		private String FTContact;
		
		private String FMOBILE;
		
		private String FADDRESS1;
		
		private String FIsDefaultConsignee;

		public String getFTContact() {
			return FTContact;
		}

		public void setFTContact(String fTContact) {
			FTContact = fTContact;
		}

		public String getFMOBILE() {
			return FMOBILE;
		}

		public void setFMOBILE(String fMOBILE) {
			FMOBILE = fMOBILE;
		}

		public String getFADDRESS1() {
			return FADDRESS1;
		}

		public void setFADDRESS1(String fADDRESS1) {
			FADDRESS1 = fADDRESS1;
		}

		public String getFIsDefaultConsignee() {
			return FIsDefaultConsignee;
		}

		public void setFIsDefaultConsignee(String fIsDefaultConsignee) {
			FIsDefaultConsignee = fIsDefaultConsignee;
		}
		
		
	}
	/**
	 * Hands out the live list, so adding to it changes this customer; a null set through the
	 * setter is replaced by an empty list on the next call.
	 */
	public List<FT_BD_CUSTCONTACT> getFT_BD_CUSTCONTACT() {
		if(null == FT_BD_CUSTCONTACT) {
			FT_BD_CUSTCONTACT=new ArrayList<>();
		}
		return FT_BD_CUSTCONTACT;
	}
	public void setFT_BD_CUSTCONTACT(List<FT_BD_CUSTCONTACT> fT_BD_CUSTLOCATION) {
		FT_BD_CUSTCONTACT = fT_BD_CUSTLOCATION;
	}
	
}
