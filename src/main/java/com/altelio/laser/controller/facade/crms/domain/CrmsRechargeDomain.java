/*
 * Holds one record of operator, user, reviewer, partner and tenant identifiers, free-text notes,
 * two amounts, voucher links, and payment channel and bank details as a serializable bean on top
 * of BaseDomain. Every field except rechargeId carries a @ColumnName label written as a
 * Unicode-escaped string. Each field is read and written only through a plain getter and setter
 * with no checks and no derived values, so callers fill what they have and anything not set stays
 * null.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * This BaseDomain is imported from the suppercore package, not the esb.core.transformer one that
 * CrmsStockSlaesGoodsDomain extends, so the two superclasses are different classes despite the
 * shared simple name; check the import when moving code between the beans.
 */
public class CrmsRechargeDomain  extends BaseDomain implements Serializable {
        private Integer rechargeId;//自增列
        /**
         * Labels are Unicode escapes, which the compiler resolves before anything else regardless
         * of the file's encoding; replacing them with literal characters makes the build depend on
         * the source encoding matching.
         */
        @ColumnName("\u6d41\u6c34\u53f7")
        private  String rechargeCode;//流水号
        @ColumnName("\u64cd\u4f5c\u5458\u4ee3\u7801")
        private  String userCode;//操作员代码
        @ColumnName("\u64cd\u4f5c\u5458\u540d\u79f0")
        private  String userName;//操作员名称
        @ColumnName("\u5bf9\u5e94\u7528\u6237\u4ee3\u7801")
        private  String userinfoCode;//对应用户代码
        @ColumnName("\u5bf9\u5e94\u7528\u6237\u540d\u79f0")
        private  String userinfoName;//对应用户名称
        @ColumnName("\u540d\u79f0")
        private  String rechargeName;//名称
        /**
         * rechargeMode is a String code, so comparisons must use String equality against the code
         * text, not int comparison or ==.
         */
        @ColumnName("\u6a21\u5f0f(0\u7ebf\u4e0a/1\u7ebf\u4e0b)")
        private  String rechargeMode;//模式(0线上/1线下)
        @ColumnName("\u5ba1\u6838\u4eba\u4ee3\u7801")
        private  String rechargeUcode;//审核人代码
        @ColumnName("\u5ba1\u6838\u4eba\u540d")
        private  String rechargeUname;//审核人名
        @ColumnName("\u7c7b\u578b04")
        private  String rechargeType;//类型04
        @ColumnName("\u7c7b\u522b(1\u4e2a\u4eba/2\u4f01\u4e1a)")
        private  String rechargeCategory;//类别(1个人/2企业)
        /**
         * Both periods are boxed Integer; unboxing one that was never set throws
         * NullPointerException.
         */
        @ColumnName("\u7533\u8bf7\u8d26\u671f")
        private  Integer rechargeAperiod;//申请账期
        @ColumnName("\u8d26\u671f")
        private  Integer rechargePeriod;//账期
        /**
         * The ten rechargeNameN fields all carry one identical label, so the label alone cannot
         * tell them apart; only the field name or its getter says which slot a value sits in.
         */
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName1;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName2;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName3;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName4;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName5;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName6;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName7;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName8;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName9;//业务说明
        @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
        private  String rechargeName10;//业务说明
        /**
         * Amounts are BigDecimal so they keep an exact decimal scale; compare them with compareTo,
         * because equals also compares scale and treats 100.0 and 100.00 as different.
         */
        @ColumnName("\u989d\u5ea6")
        private  BigDecimal rechargeMoney;//额度
        @ColumnName("\u7533\u8bf7\u989d\u5ea6")
        private  BigDecimal rechargeAmoney;//申请额度
        /**
         * The five voucher link fields share one label too, and rechargeUrl1 is declared after
         * rechargeUrl4, so in source order the slots run rechargeUrl, 2, 3, 4, then 1.
         */
        @ColumnName("\u51ed\u8bc1\u56fe\u7247")
        private  String rechargeUrl;//凭证图片
        @ColumnName("\u51ed\u8bc1\u56fe\u7247")
        private  String rechargeUrl2;//凭证图片
        @ColumnName("\u51ed\u8bc1\u56fe\u7247")
        private  String rechargeUrl3;//凭证图片
        @ColumnName("\u51ed\u8bc1\u56fe\u7247")
        private  String rechargeUrl4;//凭证图片
        @ColumnName("\u51ed\u8bc1\u56fe\u7247")
        private  String rechargeUrl1;//凭证图片
        @ColumnName("\u51ed\u8bc1\u4ee3\u7801")
        private  String rechargeOpcode;//凭证代码
        @ColumnName("\u8bf4\u660e")
        private  String rechargeRemark;//说明
        /**
         * rechargeState is an Integer code with no allowed values defined in this class; the
         * meaning of each number rests with whoever sets it.
         */
        @ColumnName("\u72b6\u6001")
        private  Integer rechargeState;//状态
        @ColumnName("\u5408\u4f5c\u65b9ID")
        private  String partnerCode;//合作方ID
        @ColumnName("\u79df\u6237ID")
        private  String tenantCode;//租户ID
        /**
         * This label is plain ASCII and differs from the field name appmanageIcode, so keying by
         * field name and keying by label give different keys for the same value.
         */
        @ColumnName("appcode")
        private String appmanageIcode ; //appcode
        /**
         * Channel, account and fund fields are plain Strings stored as given; nothing here checks
         * that a channel code and its classification code belong together.
         */
        @ColumnName("\u652f\u4ed8\u6e20\u9053\u7f16\u7801")
        private  String fchannelCode;//支付渠道编码
        @ColumnName("\u6e20\u9053\u5206\u7c7b\u7f16\u7801")
        private  String fchannelClassifyCode;//渠道分类编码
        @ColumnName("\u53c2\u4e0e\u8d26\u6237ID")
        private  String faccountId;//参与账户ID
        @ColumnName("\u6e20\u9053\u7f16\u7801WEBAPPWAP")
        private  String fchannelPmodeCode;//渠道编码WEBAPPWAP
        @ColumnName("\u8d44\u91d1\u5c5e\u6027")
        private  String fundType;//资金属性
        /**
         * No toString is declared in this class, so printing the bean uses whatever BaseDomain or
         * Object provides rather than listing these account fields.
         */
        @ColumnName("\u7528\u6237\u5145\u503c\u8d26\u53f7")
        private  String userbankNo;//用户充值账号
        @ColumnName("\u7528\u6237\u5145\u503c\u8d26\u6237\u540d")
        private  String userbankName;//用户充值账户名
        @ColumnName("\u5e73\u53f0\u94f6\u884c\u5bf9\u5e94\u7684\u540d\u79f0")
        private  String bankcodeName;//平台银行对应的名称
        @ColumnName("\u5e73\u53f0\u94f6\u884c\u5bf9\u5e94\u7684CODE")
        private  String bankcardCode;//平台银行对应的CODE

        /**
         * The accessors below are plain field access with no copying, validation or side effects;
         * a setter overwrites any earlier value, including with null.
         */
        public Integer getRechargeId() {
                return rechargeId;
        }

        public void setRechargeId(Integer rechargeId) {
                this.rechargeId = rechargeId;
        }

        public String getRechargeCode() {
                return rechargeCode;
        }

        public void setRechargeCode(String rechargeCode) {
                this.rechargeCode = rechargeCode;
        }

        public String getUserCode() {
                return userCode;
        }

        public void setUserCode(String userCode) {
                this.userCode = userCode;
        }

        public String getUserName() {
                return userName;
        }

        public void setUserName(String userName) {
                this.userName = userName;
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

        public String getRechargeName() {
                return rechargeName;
        }

        public void setRechargeName(String rechargeName) {
                this.rechargeName = rechargeName;
        }

        public String getRechargeMode() {
                return rechargeMode;
        }

        public void setRechargeMode(String rechargeMode) {
                this.rechargeMode = rechargeMode;
        }

        public String getRechargeUcode() {
                return rechargeUcode;
        }

        public void setRechargeUcode(String rechargeUcode) {
                this.rechargeUcode = rechargeUcode;
        }

        public String getRechargeUname() {
                return rechargeUname;
        }

        public void setRechargeUname(String rechargeUname) {
                this.rechargeUname = rechargeUname;
        }

        public String getRechargeType() {
                return rechargeType;
        }

        public void setRechargeType(String rechargeType) {
                this.rechargeType = rechargeType;
        }

        public String getRechargeCategory() {
                return rechargeCategory;
        }

        public void setRechargeCategory(String rechargeCategory) {
                this.rechargeCategory = rechargeCategory;
        }

        public Integer getRechargeAperiod() {
                return rechargeAperiod;
        }

        public void setRechargeAperiod(Integer rechargeAperiod) {
                this.rechargeAperiod = rechargeAperiod;
        }

        public Integer getRechargePeriod() {
                return rechargePeriod;
        }

        public void setRechargePeriod(Integer rechargePeriod) {
                this.rechargePeriod = rechargePeriod;
        }

        /**
         * The ten note slots have independent accessors; setting rechargeName1 neither shifts nor
         * clears any of the others.
         */
        public String getRechargeName1() {
                return rechargeName1;
        }

        public void setRechargeName1(String rechargeName1) {
                this.rechargeName1 = rechargeName1;
        }

        public String getRechargeName2() {
                return rechargeName2;
        }

        public void setRechargeName2(String rechargeName2) {
                this.rechargeName2 = rechargeName2;
        }

        public String getRechargeName3() {
                return rechargeName3;
        }

        public void setRechargeName3(String rechargeName3) {
                this.rechargeName3 = rechargeName3;
        }

        public String getRechargeName4() {
                return rechargeName4;
        }

        public void setRechargeName4(String rechargeName4) {
                this.rechargeName4 = rechargeName4;
        }

        public String getRechargeName5() {
                return rechargeName5;
        }

        public void setRechargeName5(String rechargeName5) {
                this.rechargeName5 = rechargeName5;
        }

        public String getRechargeName6() {
                return rechargeName6;
        }

        public void setRechargeName6(String rechargeName6) {
                this.rechargeName6 = rechargeName6;
        }

        public String getRechargeName7() {
                return rechargeName7;
        }

        public void setRechargeName7(String rechargeName7) {
                this.rechargeName7 = rechargeName7;
        }

        public String getRechargeName8() {
                return rechargeName8;
        }

        public void setRechargeName8(String rechargeName8) {
                this.rechargeName8 = rechargeName8;
        }

        public String getRechargeName9() {
                return rechargeName9;
        }

        public void setRechargeName9(String rechargeName9) {
                this.rechargeName9 = rechargeName9;
        }

        public String getRechargeName10() {
                return rechargeName10;
        }

        public void setRechargeName10(String rechargeName10) {
                this.rechargeName10 = rechargeName10;
        }

        /**
         * Returns the same BigDecimal reference that was set; BigDecimal is immutable, so a caller
         * cannot change the stored amount through it.
         */
        public BigDecimal getRechargeMoney() {
                return rechargeMoney;
        }

        public void setRechargeMoney(BigDecimal rechargeMoney) {
                this.rechargeMoney = rechargeMoney;
        }

        /**
         * No relation between rechargeAmoney and rechargeMoney is enforced; either may be null,
         * and either may exceed the other.
         */
        public BigDecimal getRechargeAmoney() {
                return rechargeAmoney;
        }

        public void setRechargeAmoney(BigDecimal rechargeAmoney) {
                this.rechargeAmoney = rechargeAmoney;
        }

        public String getRechargeUrl() {
                return rechargeUrl;
        }

        public void setRechargeUrl(String rechargeUrl) {
                this.rechargeUrl = rechargeUrl;
        }

        public String getRechargeUrl2() {
                return rechargeUrl2;
        }

        public void setRechargeUrl2(String rechargeUrl2) {
                this.rechargeUrl2 = rechargeUrl2;
        }

        public String getRechargeUrl3() {
                return rechargeUrl3;
        }

        public void setRechargeUrl3(String rechargeUrl3) {
                this.rechargeUrl3 = rechargeUrl3;
        }

        public String getRechargeUrl4() {
                return rechargeUrl4;
        }

        public void setRechargeUrl4(String rechargeUrl4) {
                this.rechargeUrl4 = rechargeUrl4;
        }

        /**
         * rechargeUrl1's accessors follow rechargeUrl4's, matching the field order; rechargeUrl
         * without a suffix is a separate slot from rechargeUrl1.
         */
        public String getRechargeUrl1() {
                return rechargeUrl1;
        }

        public void setRechargeUrl1(String rechargeUrl1) {
                this.rechargeUrl1 = rechargeUrl1;
        }

        public String getRechargeOpcode() {
                return rechargeOpcode;
        }

        public void setRechargeOpcode(String rechargeOpcode) {
                this.rechargeOpcode = rechargeOpcode;
        }

        public String getRechargeRemark() {
                return rechargeRemark;
        }

        public void setRechargeRemark(String rechargeRemark) {
                this.rechargeRemark = rechargeRemark;
        }

        /**
         * Returns null when no state was set, so a switch or comparison on the unboxed value needs
         * a null check first.
         */
        public Integer getRechargeState() {
                return rechargeState;
        }

        public void setRechargeState(Integer rechargeState) {
                this.rechargeState = rechargeState;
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

        /**
         * Kept as a String, so leading zeros and long digit runs survive, which a numeric type
         * would drop or overflow.
         */
        public String getUserbankNo() {
                return userbankNo;
        }

        public void setUserbankNo(String userbankNo) {
                this.userbankNo = userbankNo;
        }

        public String getUserbankName() {
                return userbankName;
        }

        public void setUserbankName(String userbankName) {
                this.userbankName = userbankName;
        }

        public String getBankcodeName() {
                return bankcodeName;
        }

        public void setBankcodeName(String bankcodeName) {
                this.bankcodeName = bankcodeName;
        }

        /**
         * bankcodeName and bankcardCode are independent Strings; nothing ties the name to the
         * code, so updating one leaves the other as it was.
         */
        public String getBankcardCode() {
                return bankcardCode;
        }

        public void setBankcardCode(String bankcardCode) {
                this.bankcardCode = bankcardCode;
        }
}
