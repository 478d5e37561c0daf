/*
 * Carries one transfer record: operator, owning user, reviewer, mode, name, type, category,
 * amount, remark, state and time, the payment channel and account fields, and partner, tenant and
 * app codes. It also holds a list of TaTransferaListDomain entries, each with its own outgoing and
 * incoming party fields. Each accessor only stores or returns its field; nothing here checks
 * values, keeps the list in step with the header fields, or computes a total. It extends
 * BaseDomain and is Serializable, and the list entries are Serializable as well.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TaTransferaDomain extends BaseDomain implements Serializable {

    /**
     * Kept fixed so that serialized objects stay readable after field changes; Java rejects a
     * stream whose value differs.
     */
    private static final long serialVersionUID = -8013402135052473671L;
    /**
     * 扩展列表
     */
    private List<TaTransferaListDomain> taTransferaListDomainList;

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes entries changes
     * this object; the value is null until set.
     */
    public List<TaTransferaListDomain> getTaTransferaListDomainList() {
        return taTransferaListDomainList;
    }

    /**
     * Keeps the reference passed in, so later changes to that list show through here; passing null
     * clears it.
     */
    public void setTaTransferaListDomainList(List<TaTransferaListDomain> taTransferaListDomainList) {
        this.taTransferaListDomainList = taTransferaListDomainList;
    }

    /**
     * dataState
     */
    private Integer dataState;

    public Integer getDataState() {
        return this.dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * transfera_id
     */
    private Integer transferaId;
    /**
     * transfera_code
     */
    @ColumnName("流水号")
    private String transferaCode;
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
     * userinfo_code
     */
    @ColumnName("对应用户代码")
    private String userinfoCode;
    /**
     * transfera_ucode
     */
    @ColumnName("审核人代码")
    private String transferaUcode;
    /**
     * transfera_uname
     */
    @ColumnName("审核人名称")
    private String transferaUname;
    /**
     * userinfo_name
     */
    @ColumnName("对应用户名称")
    private String userinfoName;
    /**
     * transfera_mode
     */
    @ColumnName("转账模式(线上/线下)")
    private String transferaMode;
    /**
     * transfera_name
     */
    @ColumnName("转账名称")
    private String transferaName;
    /**
     * transfera_type
     */
    @ColumnName("转账类型")
    private String transferaType;
    /**
     * Declared without a Javadoc line, unlike its neighbours; its accessors are the last pair in
     * the class.
     */
    @ColumnName("业务单据号")
    private String transferaOpcode;

    /**
     * Plain text for the individual or company category named in its label; any string, including
     * null, is accepted.
     */
    @ColumnName("转账类别(个人/企业)")
    private String transferaCategory;
    /**
     * transfera_money
     */
    @ColumnName("转账金额")
    private BigDecimal transferaMoney;
    /**
     * transfera_remark
     */
    @ColumnName("转账说明")
    private String transferaRemark;
    /**
     * transfera_state
     */
    @ColumnName("转账状态")
    private Integer transferaState;
    /**
     * transfera_sdate
     */
    @ColumnName("转账时间")
    private Date transferaSdate;
    /**
     * 支付渠道编码
     */
    @ColumnName("支付渠道编码")
    private String fchannelCode;
    /**
     * 渠道分类编码
     */
    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;
    /**
     * 参与账户ID
     */
    @ColumnName("参与账户ID")
    private String faccountId;
    /**
     * 渠道编码WEBAPPWAP
     */
    @ColumnName("渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;
    /**
     * 资金属性
     */
    @ColumnName("资金属性")
    private String fundType;
    /**
     * 合作方ID
     */
    @ColumnName("合作方ID")
    private String partnerCode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    public Integer getTransferaId() {
        return this.transferaId;
    }

    public void setTransferaId(Integer transferaId) {
        this.transferaId = transferaId;
    }

    public String getTransferaCode() {
        return this.transferaCode;
    }

    public void setTransferaCode(String transferaCode) {
        this.transferaCode = transferaCode;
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

    public String getUserinfoCode() {
        return this.userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return this.userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getTransferaMode() {
        return this.transferaMode;
    }

    public void setTransferaMode(String transferaMode) {
        this.transferaMode = transferaMode;
    }

    public String getTransferaName() {
        return this.transferaName;
    }

    public void setTransferaName(String transferaName) {
        this.transferaName = transferaName;
    }

    public String getTransferaType() {
        return this.transferaType;
    }

    public void setTransferaType(String transferaType) {
        this.transferaType = transferaType;
    }

    public String getTransferaCategory() {
        return transferaCategory;
    }

    public void setTransferaCategory(String transferaCategory) {
        this.transferaCategory = transferaCategory;
    }

    /**
     * Amount is a BigDecimal; compare with compareTo, since equals also weighs scale: 100.0 and
     * 100.00 differ under equals, but compareTo returns 0.
     */
    public BigDecimal getTransferaMoney() {
        return this.transferaMoney;
    }

    public void setTransferaMoney(BigDecimal transferaMoney) {
        this.transferaMoney = transferaMoney;
    }

    public String getTransferaRemark() {
        return this.transferaRemark;
    }

    public void setTransferaRemark(String transferaRemark) {
        this.transferaRemark = transferaRemark;
    }

    /**
     * State is a boxed Integer; it is null until set, so unboxing an unset state throws.
     */
    public Integer getTransferaState() {
        return this.transferaState;
    }

    public void setTransferaState(Integer transferaState) {
        this.transferaState = transferaState;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so a caller who changes it also changes
     * this record's time.
     */
    public Date getTransferaSdate() {
        return this.transferaSdate;
    }

    public void setTransferaSdate(Date transferaSdate) {
        this.transferaSdate = transferaSdate;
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

    /**
     * faccountId is text even though it is labelled as an ID; nothing in this class parses or
     * checks it.
     */
    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    /**
     * tenantCode, partnerCode and appmanageIcode are plain text with no check on format or
     * presence.
     */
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

    public String getTransferaUcode() {
        return transferaUcode;
    }

    public void setTransferaUcode(String transferaUcode) {
        this.transferaUcode = transferaUcode;
    }

    public String getTransferaUname() {
        return transferaUname;
    }

    public void setTransferaUname(String transferaUname) {
        this.transferaUname = transferaUname;
    }

    public String getTransferaOpcode() {
        return transferaOpcode;
    }

    public void setTransferaOpcode(String transferaOpcode) {
        this.transferaOpcode = transferaOpcode;
    }
}
