/*
 * Holds a contract record: it inherits every field of OcContractDomain and adds creation and
 * modification times, a memo, a data state, and a set of text fields for invoicing, signing and
 * payment. Each accessor only stores or returns its field, with no checks or conversion, so a
 * value set is read back unchanged. Only the times, memo and state fields carry a @ColumnName
 * label; the payment fields carry none. The class is Serializable and keeps a fixed
 * serialVersionUID.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

    /**
     * Kept fixed so that serialized objects stay readable after field changes; Java rejects a
     * stream whose value differs.
     */
    private static final long serialVersionUID = -2561019911913465197L;

    /**
     * 创建时间
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**
     * 修改时间
     */
    @ColumnName("修改时间")
    private Date gmtModified;

    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;

    /**
     * 数据状态
     */
    @ColumnName("状态")
    private Integer dataState;


    /**
     *
     * 票据
     */
    private String invp;
    /**
     * 簽訂歸屬
     */
    private String ref;

    /*付款方式资金*/
    private String pmpay;
    /*紅利使用數*/
    private String coppay;
    /*使用URO數量*/
    private String urpay;
    /*使用IntEarn數量*/
    private String intpay;
    /*账户余额*/
    private String blance;
    /*付款方式*/
    private String pmode;
    /*运费*/
    private String freight;

    /*个人具备增票资质*/
    private String ninvpro;
    /*税务登记号*/
    private String reg;
    /**
     * 是否发起OA
     */
    private String oaflag;

    /**
     * The flag is text rather than a boolean, so any value, including null, is accepted; callers
     * decide which strings count as set.
     */
    public String getOaflag() {
        return oaflag;
    }

    public void setOaflag(String oaflag) {
        this.oaflag = oaflag;
    }

    public String getPmpay() {
        return pmpay;
    }

    public void setPmpay(String pmpay) {
        this.pmpay = pmpay;
    }

    public String getCoppay() {
        return coppay;
    }

    public void setCoppay(String coppay) {
        this.coppay = coppay;
    }

    public String getUrpay() {
        return urpay;
    }

    public void setUrpay(String urpay) {
        this.urpay = urpay;
    }

    public String getIntpay() {
        return intpay;
    }

    public void setIntpay(String intpay) {
        this.intpay = intpay;
    }

    /**
     * pmpay, coppay, urpay, intpay, blance and freight are all held as text, so parsing them into
     * numbers, and handling null or non-numeric input, is left to the code that reads them.
     */
    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPmode() {
        return pmode;
    }

    public void setPmode(String pmode) {
        this.pmode = pmode;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getNinvpro() {
        return ninvpro;
    }

    public void setNinvpro(String ninvpro) {
        this.ninvpro = ninvpro;
    }

    public String getInvp() {
        return invp;
    }

    public void setInvp(String invp) {
        this.invp = invp;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * dataState is a boxed Integer and starts as null; unboxing it into an int before it is set
     * throws a NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }
}
