/*
 * Request object holding a caller's channel, order numbers, personal details and vehicle and
 * pick-up details, all as strings, and inheriting financeOrg and otherJson from BaseRequest.
 * Callers fill it through the setters and then call checkRequire, which tests only whether fields
 * are present, not their format. The inherited financeOrg is not part of checkRequire;
 * checkFinanceOrgIsNull covers it separately.
 */
package com.altelio.laser.controller.order.request;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;

/**
 * 发放用户码点参数
 */
public class QueryBurPointCardRequest extends BaseRequest implements Serializable {

    private String contractBillcode;

    private String channelID;

    /**
     * icard_order_no and idcard_no differ by a single letter but are separate fields, and
     * checkRequire requires both.
     */
    private String icard_order_no;

    private String name;

    private String idcard_no;

    private String mobile;

    private String qr_car_type;

    private String qr_car_color;

    /**
     * Kept as text, and checkRequire tests only for blankness, so a price that is not a number
     * still passes.
     */
    private String qr_car_price;

    private String qr_pickcity;

    private String qr_picklocation;

    private String qr_icar_register_ph;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getIcard_order_no() {
        return icard_order_no;
    }

    public void setIcard_order_no(String icard_order_no) {
        this.icard_order_no = icard_order_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQr_car_type() {
        return qr_car_type;
    }

    public void setQr_car_type(String qr_car_type) {
        this.qr_car_type = qr_car_type;
    }

    public String getQr_car_color() {
        return qr_car_color;
    }

    public void setQr_car_color(String qr_car_color) {
        this.qr_car_color = qr_car_color;
    }

    public String getQr_car_price() {
        return qr_car_price;
    }

    public void setQr_car_price(String qr_car_price) {
        this.qr_car_price = qr_car_price;
    }

    public String getQr_pickcity() {
        return qr_pickcity;
    }

    public void setQr_pickcity(String qr_pickcity) {
        this.qr_pickcity = qr_pickcity;
    }

    public String getQr_picklocation() {
        return qr_picklocation;
    }

    public void setQr_picklocation(String qr_picklocation) {
        this.qr_picklocation = qr_picklocation;
    }

    public String getQr_icar_register_ph() {
        return qr_icar_register_ph;
    }

    public void setQr_icar_register_ph(String qr_icar_register_ph) {
        this.qr_icar_register_ph = qr_icar_register_ph;
    }

    /**
     * Passes only when every listed field is non-blank, so a request with just a mobile
     * fails.
     */
    public boolean checkRequire(){
        // Starts as true so that a request with all listed fields filled passes.
        boolean initResult = true;
        // contractBillcode and qr_car_type are not in this check; leaving only those blank still passes.
        if(StringUtils.isBlank(this.channelID)) initResult = false;
        // None of these checks returns early, so all ten run every time; for example, a request
        // missing only name and mobile sets initResult to false twice and still returns false.
        if(StringUtils.isBlank(this.icard_order_no)) initResult = false;
        if(StringUtils.isBlank(this.name)) initResult = false;
        if(StringUtils.isBlank(this.idcard_no)) initResult = false;
        if(StringUtils.isBlank(this.mobile)) initResult = false;
        if(StringUtils.isBlank(this.qr_car_color)) initResult = false;
        if(StringUtils.isBlank(this.qr_car_price)) initResult = false;
        if(StringUtils.isBlank(this.qr_pickcity)) initResult = false;
        if(StringUtils.isBlank(this.qr_picklocation)) initResult = false;
        if(StringUtils.isBlank(this.qr_icar_register_ph)) initResult = false;
        // Reaches true only if none of the ten tests above fired.
        return initResult;
    }


}
