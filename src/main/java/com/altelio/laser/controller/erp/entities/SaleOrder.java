/*
 * Builds a sale order as a mutable object graph: header strings, six holder objects that each
 * carry a single number string, and a list of entry lines. Each entry line has its own nested
 * holders and numeric fields. Every holder and list getter creates an empty instance on first read
 * and keeps it, so a caller fills the order by chaining calls such as
 * getFSaleOrgId().setfNumber(...). All nested classes are non-static inner classes, so an entry
 * belongs to the order that made it, and its holders belong to that entry.
 */
package com.altelio.laser.controller.erp.entities;

import java.util.ArrayList;
import java.util.List;

public class SaleOrder {
	
	/**
	 * The date is kept as text; nothing here checks its format.
	 */
	private String FDate;//订单日期
	
	private String FLinkMan;//联系人
	
	private String FLinkPhone;//联系电话
	
	/**
	 * The lower-case field name gives the accessors getfCustId and setfCustId, not getFCustId.
	 */
	private FCustId fCustId;//购货单位
	
	private FSaleOrgId FSaleOrgId;//销售组织

	private FBillTypeID FBillTypeID;//单据类型
	
	private FSalerId FSalerId;//销售部门
	
	private F_PAEZ_Base F_PAEZ_Base;//支付方式
	
	private F_PAEZ_Base1 F_PAEZ_Base1;//订单来源
	
	private List<FSaleOrderEntry> FSaleOrderEntry;//商品List
	
	
	
	public F_PAEZ_Base getF_PAEZ_Base() {
		if (null == F_PAEZ_Base) {
			F_PAEZ_Base = new F_PAEZ_Base();
		}
		return F_PAEZ_Base;
	}

	public void setF_PAEZ_Base(F_PAEZ_Base f_PAEZ_Base) {
		F_PAEZ_Base = f_PAEZ_Base;
	}

	public F_PAEZ_Base1 getF_PAEZ_Base1() {
		if (null == F_PAEZ_Base1) {
			F_PAEZ_Base1 = new F_PAEZ_Base1();
		}
		return F_PAEZ_Base1;
	}

	public void setF_PAEZ_Base1(F_PAEZ_Base1 f_PAEZ_Base1) {
		F_PAEZ_Base1 = f_PAEZ_Base1;
	}

	public class FCustId {
		
		private String FNumber;

		public String getFNumber() {
			return FNumber;
		}

		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}
		
	}
	
	public class FSaleOrgId {
		
		/**
		 * Unlike the sibling holders, this one's field is fNumber, so its accessors are getfNumber
		 * and setfNumber.
		 */
		private String fNumber;

		public String getfNumber() {
			return fNumber;
		}

		public void setfNumber(String fNumber) {
			this.fNumber = fNumber;
		}
		
	}

	public class FBillTypeID {
		
		private String FNumber;

		public String getFNumber() {
			return FNumber;
		}

		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}

	}
	
	public class F_PAEZ_Base {
		
		private String FNumber;

		public String getFNumber() {
			return FNumber;
		}

		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}

	}
	
	public class F_PAEZ_Base1 {
		
		private String FNumber;

		public String getFNumber() {
			return FNumber;
		}

		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}

	}
	
	public class FSalerId {
		
		private String FNumber;

		public String getFNumber() {
			return FNumber;
		}

		public void setFNumber(String fNumber) {
			FNumber = fNumber;
		}

	}
	
	/**
	 * Returns a new entry bound to this order but not added to it; callers must add it to
	 * getFSaleOrderEntry() for it to be part of the order.
	 */
	public FSaleOrderEntry orderGoodsInstance() {
		FSaleOrderEntry entry=new FSaleOrderEntry();
		return entry;
	}
	public class FSaleOrderEntry {
		
		/**
		 * Inside this class, FMaterialId names the nested class below, which shadows the top-level
		 * FMaterialId in the same package; the two are not interchangeable.
		 */
		private FMaterialId FMaterialId;
		
		private FSettleOrgIds FSettleOrgIds;

		private FUnitID FUnitID;
		
		private String FReserveType;
		
		/**
		 * Quantities are ints and prices are doubles, all 0 until set; a fractional quantity
		 * cannot be stored here.
		 */
		private int FQty;
		
		private int FAvailableQty;
		
		private int FInventoryQty;
		
		private double FPrice;
		
		private double FTaxPrice;
		
		/**
		 * FPrice, FTaxPrice and FEntryTaxRate are set independently; no method here computes the
		 * tax price from the other two.
		 */
		private double FEntryTaxRate;
		
		private String FDeliveryDate;

		public class FSettleOrgIds {
			
			private String FNumber;

			public String getFNumber() {
				return FNumber;
			}

			public void setFNumber(String fNumber) {
				FNumber = fNumber;
			}
			
		}

		
		public class FMaterialId {
			
			private String FNumber;

			public String getFNumber() {
				return FNumber;
			}

			public void setFNumber(String fNumber) {
				FNumber = fNumber;
			}


		}
		
		
		public class FUnitID {
			
			private String FNumber;

			public String getFNumber() {
				return FNumber;
			}

			public void setFNumber(String fNumber) {
				FNumber = fNumber;
			}


		}
		
		public int getFQty() {
			return FQty;
		}

		public double getFPrice() {
			return FPrice;
		}

		public double getFTaxPrice() {
			return FTaxPrice;
		}

		public double getFEntryTaxRate() {
			return FEntryTaxRate;
		}

		public String getFDeliveryDate() {
			return FDeliveryDate;
		}

		public void setFQty(int fQty) {
			FQty = fQty;
		}

		public void setFPrice(double fPrice) {
			FPrice = fPrice;
		}

		public void setFTaxPrice(double fTaxPrice) {
			FTaxPrice = fTaxPrice;
		}

		public void setFEntryTaxRate(double fEntryTaxRate) {
			FEntryTaxRate = fEntryTaxRate;
		}

		public void setFDeliveryDate(String fDeliveryDate) {
			FDeliveryDate = fDeliveryDate;
		}

		/**
		 * FMaterialId is a non-static inner class, so outside code needs an entry instance to
		 * create one; this getter supplies one bound to this entry.
		 */
		public FMaterialId getFMaterialId() {
			if (null==FMaterialId) {
				FMaterialId=new FMaterialId();
			}
			return FMaterialId;
		}

		public void setFMaterialId(FMaterialId fMaterialId) {
			FMaterialId = fMaterialId;
		}
		
		public FSettleOrgIds getFSettleOrgIds() {
			if (null==FSettleOrgIds) {
				FSettleOrgIds=new FSettleOrgIds();
			}
			return FSettleOrgIds;
		}

		public void setFSettleOrgIds(FSettleOrgIds fSettleOrgIds) {
			FSettleOrgIds = fSettleOrgIds;
		}

		public String getFReserveType() {
			return FReserveType;
		}

		public void setFReserveType(String fReserveType) {
			FReserveType = fReserveType;
		}

		public FUnitID getFUnitID() {
			if (null==FUnitID) {
				FUnitID=new FUnitID();
			}
			return FUnitID;
		}

		public void setFUnitID(FUnitID fUnitID) {
			FUnitID = fUnitID;
		}

		public int getFAvailableQty() {
			return FAvailableQty;
		}

		public void setFAvailableQty(int fAvailableQty) {
			FAvailableQty = fAvailableQty;
		}

		public int getFInventoryQty() {
			return FInventoryQty;
		}

		public void setFInventoryQty(int fInventoryQty) {
			FInventoryQty = fInventoryQty;
		}

	}

	public String getFDate() {
		return FDate;
	}

	public void setFDate(String fDate) {
		FDate = fDate;
	}

	public String getFLinkMan() {
		return FLinkMan;
	}

	/**
	 * FLinkMan and FLinkPhone have no lazy creation; they stay null until their setters, declared
	 * further down, are called.
	 */
	public String getFLinkPhone() {
		return FLinkPhone;
	}

	public FCustId getfCustId() {
		if (null==fCustId) {
			fCustId=new FCustId();
		}
		return fCustId;
	}

	public FSaleOrgId getFSaleOrgId() {
		if (null==FSaleOrgId) {
			FSaleOrgId=new FSaleOrgId();
		}
		return FSaleOrgId;
	}

	public FBillTypeID getFBillTypeID() {
		if (null==FBillTypeID) {
			FBillTypeID=new FBillTypeID();
		}
		return FBillTypeID;
	}

	public FSalerId getFSalerId() {
		if (null==FSalerId) {
			FSalerId=new FSalerId();
		}
		return FSalerId;
	}

	/**
	 * Returns the live list, so adding entries through it changes the order; a null passed to
	 * setFSaleOrderEntry is replaced by an empty list on the next call.
	 */
	public List<FSaleOrderEntry> getFSaleOrderEntry() {
		if(null==FSaleOrderEntry){
			FSaleOrderEntry=new ArrayList<>();
		}
		return FSaleOrderEntry;
	}

	public void setFLinkMan(String fLinkMan) {
		FLinkMan = fLinkMan;
	}

	public void setFLinkPhone(String fLinkPhone) {
		FLinkPhone = fLinkPhone;
	}

	public void setfCustId(FCustId fCustId) {
		this.fCustId = fCustId;
	}

	public void setFSaleOrgId(FSaleOrgId fSaleOrgId) {
		FSaleOrgId = fSaleOrgId;
	}

	public void setFBillTypeID(FBillTypeID fBillTypeID) {
		FBillTypeID = fBillTypeID;
	}

	public void setFSalerId(FSalerId fSalerId) {
		FSalerId = fSalerId;
	}

	public void setFSaleOrderEntry(List<FSaleOrderEntry> fSaleOrderEntry) {
		FSaleOrderEntry = fSaleOrderEntry;
	}


	
}
