/*
 * Holds one item's stock snapshot as a mutable bean: seven text fields identifying the item (code,
 * model, two descriptions, status, prototype item and model) and five boxed Integer quantities.
 * Each field has a plain getter and setter with no checks, and toString prints all twelve fields
 * in declaration order.
 */
package com.altelio.laser.controller.facade.crms.domain;

public class CrmsUSAWarehouseOnHand {
    /**
     *  CODE
     */
    private String itemCode;

    /**
     *  型号
     */
    private String itemModel;

    /**
     *  中文描述
     */
    private String description;

    /**
     *  英文描述
     */
    private String engDesc;

    /**
     *  状态
     */
    private String inventoryItemStatusCode;

    /**
     *  实际物料
     */
    private String prototypeItem;

    /**
     *  实际型号
     */
    private String prototypeModel;

    /**
     *  美金仓
     */
    private Integer uppAvaQty;

    /**
     *  锁定demand_qty
     */
    private Integer erpOnHandQty;

    /**
     *  大于45天
     */
    private Integer so45DemandQty;

    /**
     *  发货中
     */
    private Integer soAllDemandQty;

    /**
     采购订单
     */
    private Integer poRcvQty;

    public String getItemCode() {
        return itemCode;
    }

    /**
     * The item code is stored as given, with no trimming or case normalization.
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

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
     * The quantity getters return Integer, so a field never set comes back null; adding quantities
     * with + unboxes them and throws NullPointerException on any null.
     */
    public Integer getUppAvaQty() {
        return uppAvaQty;
    }

    public void setUppAvaQty(Integer uppAvaQty) {
        this.uppAvaQty = uppAvaQty;
    }

    public Integer getErpOnHandQty() {
        return erpOnHandQty;
    }

    /**
     * Setters take any value, negative included, and nothing here relates the on-hand figure to
     * the demand or purchase-order quantities.
     */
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
        // String fields are wrapped in single quotes and quantities are not, and a null becomes
        // the text null either way: itemCode null and uppAvaQty 5 render as itemCode='null',
        // uppAvaQty=5, so a real null string looks the same as the stored text "null".
        return "CrmsUSAWarehouseOnHand{" +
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
