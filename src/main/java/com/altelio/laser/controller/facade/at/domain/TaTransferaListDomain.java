/*
 * Carries one transfer entry: its own list code with the parent transferaCode, the operator, a
 * category, amount, remark and type, the payment channel fields, and the two sides of the
 * movement. userinfoCode, userinfoName, faccountId and fundType are labelled as the outgoing side,
 * while transferaListUcode, transferaListUname, transferaListUno and transferaListFtype are
 * labelled as the incoming side. Each accessor only stores or returns its field, with no checks
 * and no link to a parent object beyond the shared code string. It extends BaseDomain and is
 * Serializable, so a TaTransferaDomain holding a list of these can be serialized as a whole.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaTransferaListDomain extends BaseDomain implements Serializable {

    /**
     * Kept fixed so that serialized entries stay readable after field changes; Java rejects a
     * stream whose value differs.
     */
    private static final long serialVersionUID = 8426937269536172491L;
    /**
     * transfera_list_id
     */
    private Integer transferaListId;
    /**
     * transfera_code
     */
    @ColumnName("流水号")
    private String transferaCode;
    /**
     * transfera_list_code
     */
    @ColumnName("流水号")
    private String transferaListCode;

    /**
     * user_code
     */
    @ColumnName("操作员代码")
    private String userCode;
    /**
     * user_name
     */
    @ColumnName("操作员名称")
    private String userName;
    /**
     * transfera_list_category
     */
    @ColumnName("转账类别(个人/企业)")
    private String transferaListCategory;
    /**
     * transfera_list_money
     */
    @ColumnName("转账金额")
    private BigDecimal transferaListMoney;
    /**
     * transfera_list_remark
     */
    @ColumnName("转账说明")
    private String transferaListRemark;
    /**
     * Free text; the label names 04 and 05 as the transfer types, but nothing here restricts the
     * value to them.
     */
    @ColumnName("转账类型04转账05批量转")
    private String transferaType;
    @ColumnName("支付渠道编码")
    private String fchannelCode;
    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;
    @ColumnName("渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;
    /**
     * This field and the three labelled fields after it describe the outgoing side; the labelled
     * fields from transferaListUcode on describe the incoming side.
     */
    @ColumnName("转出对应用户代码")
    private String userinfoCode;
    @ColumnName("转出对应用户名称")
    private String userinfoName;
    @ColumnName("转出参与账户ID")
    private String faccountId;
    @ColumnName("转出资金属性")
    private String fundType;
    @ColumnName("转入对应用户代码")
    private String transferaListUcode;
    @ColumnName("转入对应用户名称")
    private String transferaListUname;

    private String phone;

    @ColumnName("转入用户账号")
    private String transferaListUno;

    @ColumnName("转入资金属性")
    private String transferaListFtype;

    @ColumnName("合作方ID")
    private String partnerCode;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * transferaListId has no label and is a boxed Integer, null until set.
     */
    public Integer getTransferaListId() {
        return this.transferaListId;
    }

    public void setTransferaListId(Integer transferaListId) {
        this.transferaListId = transferaListId;
    }

    public String getTransferaCode() {
        return this.transferaCode;
    }

    public void setTransferaCode(String transferaCode) {
        this.transferaCode = transferaCode;
    }

    /**
     * transferaListCode carries the same label text as transferaCode, so the label alone does not
     * tell the two apart; only the field names do.
     */
    public String getTransferaListCode() {
        return this.transferaListCode;
    }

    public void setTransferaListCode(String transferaListCode) {
        this.transferaListCode = transferaListCode;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTransferaListCategory() {
        return this.transferaListCategory;
    }

    public void setTransferaListCategory(String transferaListCategory) {
        this.transferaListCategory = transferaListCategory;
    }

    /**
     * Entry amount as a BigDecimal; nothing here sums entries or checks them against the parent's
     * amount. Compare with compareTo: 2.5 and 2.50 are unequal under equals.
     */
    public BigDecimal getTransferaListMoney() {
        return this.transferaListMoney;
    }

    public void setTransferaListMoney(BigDecimal transferaListMoney) {
        this.transferaListMoney = transferaListMoney;
    }

    public String getTransferaListRemark() {
        return this.transferaListRemark;
    }

    public void setTransferaListRemark(String transferaListRemark) {
        this.transferaListRemark = transferaListRemark;
    }


    public String getTransferaType() {
        return transferaType;
    }

    public void setTransferaType(String transferaType) {
        this.transferaType = transferaType;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getTransferaListUcode() {
        return transferaListUcode;
    }

    public void setTransferaListUcode(String transferaListUcode) {
        this.transferaListUcode = transferaListUcode;
    }

    public String getTransferaListUname() {
        return transferaListUname;
    }

    public void setTransferaListUname(String transferaListUname) {
        this.transferaListUname = transferaListUname;
    }

    /**
     * transferaListUno is text, so account numbers keep any leading zeros exactly as given.
     */
    public String getTransferaListUno() {
        return transferaListUno;
    }

    public void setTransferaListUno(String transferaListUno) {
        this.transferaListUno = transferaListUno;
    }

    public String getTransferaListFtype() {
        return transferaListFtype;
    }

    public void setTransferaListFtype(String transferaListFtype) {
        this.transferaListFtype = transferaListFtype;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** 公司代码 */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * companyCode and companyName are declared at the end of the class but behave like the other
     * labelled text fields: stored and returned unchanged.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /** 公司名称 */
    @ColumnName("公司名称")
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
