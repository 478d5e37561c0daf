/*
 * Extends OrderDomain with buyer, registration, delivery, pricing and sales fields for placing an
 * order, all held as plain mutable properties. Most values are strings, while spec, aftersales and
 * financial are raw List and Map types, so callers must cast what they read from them. No accessor
 * validates or derives anything, and the delivery city name can be set through two different
 * setters.
 */
package com.altelio.laser.controller.order.domain;

import com.altelio.laser.controller.facade.oc.domain.OrderDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderDomainBean extends OrderDomain implements Serializable {

    private String realName;//姓名
    private String phone;//手机
    private String certNo;//证件号
    private String registrationCity;//上牌城市编码
    private String registrationCityName;//上牌城市名称
    private String deliveryStore;//收车门店编码（请注意：各品牌具体传值会有差异，非必传）
    private String deliveryStoreName;//收车门店名称
    /**
     * The code and intentionBuyWayName are separate fields, and setting one does not update the
     * other.
     */
    private String intentionBuyWay;//意向购车方式(0 全款、1 按揭)
    private String intentionBuyWayName;//意向购车支付方式(名称)
    /**
     * This field and smallOrderNo are held as text here, while OcContractReVo keeps its discount
     * as a BigDecimal, so moving a value between the two types needs a conversion.
     */
    private String discountAmount;//抵扣金额
    private String smallOrderNo;//小订单号 抵扣使用
    private String vehiclePrice;//车型价格
    /**
     * No arithmetic links this field to vehiclePrice or discountAmount; it holds whatever the
     * caller sets.
     */
    private String totalAmount;//本次应付金额
    /**
     * Raw Map types carry no key or value types, so a wrong key or cast shows up only at runtime.
     */
    private List<Map> spec;
    private Map aftersales;
    private Map financial;
    private String saleId;//销售顾问

    private String shopCode;//门店编码
    private String vinCode;//车架号
    private String deliveryCityName;//收车城市名字
    private String deliveryCityCode;//收车城市编码

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getRegistrationCity() {
        return registrationCity;
    }

    public void setRegistrationCity(String registrationCity) {
        this.registrationCity = registrationCity;
    }

    public String getRegistrationCityName() {
        return registrationCityName;
    }

    public void setRegistrationCityName(String registrationCityName) {
        this.registrationCityName = registrationCityName;
    }

    public String getDeliveryStore() {
        return deliveryStore;
    }

    public void setDeliveryStore(String deliveryStore) {
        this.deliveryStore = deliveryStore;
    }

    public String getDeliveryStoreName() {
        return deliveryStoreName;
    }

    public void setDeliveryStoreName(String deliveryStoreName) {
        this.deliveryStoreName = deliveryStoreName;
    }

    public String getIntentionBuyWay() {
        return intentionBuyWay;
    }

    public void setIntentionBuyWay(String intentionBuyWay) {
        this.intentionBuyWay = intentionBuyWay;
    }

    public String getIntentionBuyWayName() {
        return intentionBuyWayName;
    }

    public void setIntentionBuyWayName(String intentionBuyWayName) {
        this.intentionBuyWayName = intentionBuyWayName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getSmallOrderNo() {
        return smallOrderNo;
    }

    public void setSmallOrderNo(String smallOrderNo) {
        this.smallOrderNo = smallOrderNo;
    }

    public String getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice(String vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * bean.
     */
    public List<Map> getSpec() {
        return spec;
    }

    public void setSpec(List<Map> spec) {
        this.spec = spec;
    }

    /**
     * Returns the stored map itself, not a copy, so changes a caller makes to it also change this
     * bean.
     */
    public Map getAftersales() {
        return aftersales;
    }

    public void setAftersales(Map aftersales) {
        this.aftersales = aftersales;
    }

    public Map getFinancial() {
        return financial;
    }

    public void setFinancial(Map financial) {
        this.financial = financial;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getDeliveryCityName() {
        return deliveryCityName;
    }

    /**
     * Both setDeliveryCity and setDeliveryCityName write the deliveryCityName field, so bean
     * tools see both a deliveryCity and a deliveryCityName property.
     */
    public void setDeliveryCity(String deliveryCityName) {
        this.deliveryCityName = deliveryCityName;
    }

    /**
     * Whichever of this setter or setDeliveryCity runs last decides the value. There is no
     * getDeliveryCity, so the value is read back through getDeliveryCityName.
     */
    public void setDeliveryCityName(String deliveryCityName) {
        this.deliveryCityName = deliveryCityName;
    }

    public String getDeliveryCityCode() {
        return deliveryCityCode;
    }

    public void setDeliveryCityCode(String deliveryCityCode) {
        this.deliveryCityCode = deliveryCityCode;
    }
}
