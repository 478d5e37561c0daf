/*
 * Carries one item's stock snapshot as a mutable bean: text attributes of the item beside several
 * integer quantities, each reached through a plain getter and setter. No field is computed or
 * checked here. Callers set what they have and read it back, and toString renders all twelve
 * fields in declaration order for logging.
 */
package com.altelio.laser.controller.facade.crms.domain;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class CrmsEURWarehouseOnHand {

    /**
     * 物料号
     */
    private String itemCode;

    /**
     * 是否是型号
     */
    private String itemModel;

    /**
     * 物料描述
     */
    private String description;

    /**
     * 物料英文描述
     */
    private String engDesc;

    /**
     * InventoryItemStatusCode
     */
    private String inventoryItemStatusCode;

    /**
     * 是否是prototype物料
     */
    private String prototypeItem;

    /**
     * 是否是prototype型号
     */
    private String prototypeModel;

    /**
     * UAV AVAILABLEQUANTITY
     */
    private Integer uppAvaQty;

    /**
     * ERP onhand qty
     */
    private Integer erpOnHandQty;

    /**
     * 45天内SO需求，供给
     */
    private Integer so45DemandQty;

    /**
     * 所有SO需求，供给
     */
    private Integer soAllDemandQty;

    /**
     * PO未交货未验收
     */
    private Integer poRcvQty;


    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * itemModel, prototypeItem and prototypeModel are held as free Strings rather than booleans,
     * so no set of allowed values is enforced and any text, including null, is accepted.
     */
    public String getItemModel() {
        return itemModel;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEngDesc() {
        return engDesc;
    }

    public void setEngDesc(String engDesc) {
        this.engDesc = engDesc;
    }

    public String getInventoryItemStatusCode() {
        return inventoryItemStatusCode;
    }

    public void setInventoryItemStatusCode(String inventoryItemStatusCode) {
        this.inventoryItemStatusCode = inventoryItemStatusCode;
    }

    public String getPrototypeItem() {
        return prototypeItem;
    }

    public void setPrototypeItem(String prototypeItem) {
        this.prototypeItem = prototypeItem;
    }

    public String getPrototypeModel() {
        return prototypeModel;
    }

    public void setPrototypeModel(String prototypeModel) {
        this.prototypeModel = prototypeModel;
    }

    /**
     * Quantities are boxed Integer and may be null; unboxing one into int arithmetic, for example
     * erpOnHandQty minus so45DemandQty, throws NullPointerException when either was never set.
     */
    public Integer getUppAvaQty() {
        return uppAvaQty;
    }

    /**
     * Stores the value as given: negative or null quantities pass through, and no relation between
     * this quantity and the others is checked.
     */
    public void setUppAvaQty(Integer uppAvaQty) {
        this.uppAvaQty = uppAvaQty;
    }

    public Integer getErpOnHandQty() {
        return erpOnHandQty;
    }

    public void setErpOnHandQty(Integer erpOnHandQty) {
        this.erpOnHandQty = erpOnHandQty;
    }

    public Integer getSo45DemandQty() {
        return so45DemandQty;
    }

    public void setSo45DemandQty(Integer so45DemandQty) {
        this.so45DemandQty = so45DemandQty;
    }

    public Integer getSoAllDemandQty() {
        return soAllDemandQty;
    }

    public void setSoAllDemandQty(Integer soAllDemandQty) {
        this.soAllDemandQty = soAllDemandQty;
    }

    public Integer getPoRcvQty() {
        return poRcvQty;
    }

    public void setPoRcvQty(Integer poRcvQty) {
        this.poRcvQty = poRcvQty;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so an unset itemCode
        // prints as itemCode='null' while an unset quantity prints as uppAvaQty=null; with
        // itemCode X1 and erpOnHandQty 5 the text starts CrmsEURWarehouseOnHand{itemCode='X1' and
        // later contains erpOnHandQty=5.
        return "CrmsEURWarehouseOnHand{" +
                "itemCode='" + itemCode + '\'' +
                ", itemModel='" + itemModel + '\'' +
                ", description='" + description + '\'' +
                ", engDesc='" + engDesc + '\'' +
                ", inventoryItemStatusCode='" + inventoryItemStatusCode + '\'' +
                ", prototypeItem='" + prototypeItem + '\'' +
                ", prototypeModel='" + prototypeModel + '\'' +
                ", uppAvaQty=" + uppAvaQty +
                ", erpOnHandQty=" + erpOnHandQty +
                ", so45DemandQty=" + so45DemandQty +
                ", soAllDemandQty=" + soAllDemandQty +
                ", poRcvQty=" + poRcvQty +
                '}';
    }
}
