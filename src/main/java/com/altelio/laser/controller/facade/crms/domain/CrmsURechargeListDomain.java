/*
 * Holds one recharge list record as a mutable bean: operator and target-user identity, a direction
 * flag, mode, category and period, five source business codes and ten description slots, total and
 * remaining amounts, five voucher image slots, state, and partner, tenant, channel, account and
 * bank details. It has no logic of its own, and every field is reached only through a plain getter
 * and setter that store whatever is passed, null included, without checks. All field types are
 * String, Integer or BigDecimal, each of which is Serializable, matching the interface the class
 * declares.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 清单表
 */
public class CrmsURechargeListDomain extends BaseDomain implements Serializable {
	//主键
	private  Integer	urechargelistId;
	/**
	 * urechargeCode and urechargelistCode below carry the identical serial-number label, so the
	 * label alone does not tell the two apart; go by the field names when mapping them.
	 */
	@ColumnName(value="流水号")
	private String urechargeCode;
	@ColumnName(value="流水号")
	private String urechargelistCode;
	@ColumnName(value="操作员代码")
	private String userCode;
	@ColumnName(value="操作员名称")
	private String userName;
	@ColumnName(value="对应用户代码")
	private String userinfoCode;
	@ColumnName(value="对应用户名称")
	private String userinfoName;
	/**
	 * Direction is kept as a String, so the flag values from its label are the strings "0" and
	 * "1"; compare with "0".equals(value) rather than numerically, which also gives false instead
	 * of throwing when the field is null.
	 */
	@ColumnName(value="0增加1减少")
	private String urechargelistDir;
	@ColumnName(value="名称")
	private String rechargeName;
	/**
	 * Mode and, two fields later, category are String codes as well ("0"/"1" and "1"/"2" per their
	 * labels), while the period declared right after category is an Integer.
	 */
	@ColumnName(value="模式(0线上/1线下)")
	private String rechargeMode;
	@ColumnName(value="类型04")
	private String rechargeType;
	@ColumnName(value="类别(1个人/2企业)")
	private String rechargeCategory ;
	/**
	 * rechargePeriod is a boxed Integer that stays null until set; unboxing it into an int, as in
	 * int p = getRechargePeriod(), throws NullPointerException on a record where it was never
	 * filled.
	 */
	@ColumnName(value="账期")
	private Integer rechargePeriod;
	/**
	 * The five source business code fields share one label and are declared in the order Opno,
	 * Opno2, Opno3, Opno4, Opno1, so declaration order does not follow the numeric suffix; code
	 * that walks them by suffix must name each getter explicitly.
	 */
	@ColumnName(value="来源业务代码")
	private String rechargeOpno ;
	@ColumnName(value="来源业务代码")
	private String rechargeOpno2;
	@ColumnName(value="来源业务代码")
	private String rechargeOpno3;
	@ColumnName(value="来源业务代码")
	private String rechargeOpno4;
	@ColumnName(value="来源业务代码")
	private String rechargeOpno1;
	/**
	 * Ten description slots numbered 1 to 10 share one label and are separate from rechargeName
	 * above; nothing in this class fills or relates them together.
	 */
	@ColumnName(value="业务说明")
	private String rechargeName1;
	@ColumnName(value="业务说明")
	private String rechargeName2;
	@ColumnName(value="业务说明")
	private String rechargeName3;
	@ColumnName(value="业务说明")
	private String rechargeName4;
	@ColumnName(value="业务说明")
	private String rechargeName5;
	@ColumnName(value="业务说明")
	private String rechargeName6;
	@ColumnName(value="业务说明")
	private String rechargeName7;
	@ColumnName(value="业务说明")
	private String rechargeName8;
	@ColumnName(value="业务说明")
	private String rechargeName9;
	@ColumnName(value="业务说明")
	private String rechargeName10;
	/**
	 * Both amounts are BigDecimal, so compare them with compareTo, not equals, because equals also
	 * weighs scale: new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false while
	 * compareTo returns 0.
	 */
	@ColumnName(value="总额度")
	private BigDecimal rechargeAllmoney;
	@ColumnName(value="剩余额度")
	private BigDecimal rechargeSmoney;
	/**
	 * The voucher image slots follow the same order as the source codes: unsuffixed, then 2, 3, 4,
	 * and 1 last.
	 */
	@ColumnName(value="凭证图片")
	private String rechargeUrl;
	@ColumnName(value="凭证图片")
	private String rechargeUrl2;
	@ColumnName(value="凭证图片")
	private String rechargeUrl3;
	@ColumnName(value="凭证图片")
	private String rechargeUrl4;
	@ColumnName(value="凭证图片")
	private String rechargeUrl1;
	@ColumnName(value="凭证代码")
	private String rechargeOpcode;
	@ColumnName(value="说明")
	private String rechargeRemark;
	/**
	 * State is a nullable Integer like the period, and its values have no constants or range
	 * checks here.
	 */
	@ColumnName(value="状态")
	private Integer rechargeState;
	/**
	 * The partner through bank fields hold codes and names as plain Strings; nothing here ties a
	 * channel code to its classify code or a bank code to its name, so callers must keep those
	 * pairs consistent.
	 */
	@ColumnName(value="合作方ID")
	private String partnerCode;
	@ColumnName(value="租户ID")
	private String tenantCode;
	@ColumnName(value="appcode")
	private String appmanageIcode;
	@ColumnName(value="支付渠道编码")
	private String fchannelCode;
	@ColumnName(value="渠道分类编码")
	private String fchannelClassifyCode;
	@ColumnName(value="参与账户ID")
	private String faccountId;
	@ColumnName(value="渠道编码WEBAPPWAP")
	private String fchannelPmodeCode;
	@ColumnName(value="资金属性")
	private String fundType;
	@ColumnName(value="用户充值账号")
	private String userbankNo;
	@ColumnName(value="用户充值账户名")
	private String userbankName;
	@ColumnName(value="平台银行对应的名称")
	private String bankcodeName;
	@ColumnName(value="平台银行对应的CODE")
	private String bankcardCode;

	public Integer getUrechargelistId() {
		return urechargelistId;
	}

	public void setUrechargelistId(Integer urechargelistId) {
		this.urechargelistId = urechargelistId;
	}

	public String getUrechargeCode() {
		return urechargeCode;
	}

	public void setUrechargeCode(String urechargeCode) {
		this.urechargeCode = urechargeCode;
	}

	public String getUrechargelistCode() {
		return urechargelistCode;
	}

	public void setUrechargelistCode(String urechargelistCode) {
		this.urechargelistCode = urechargelistCode;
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

	public String getUrechargelistDir() {
		return urechargelistDir;
	}

	/**
	 * Stores the direction string verbatim; a value padded with spaces, such as " 0", would not
	 * match "0" in a string comparison.
	 */
	public void setUrechargelistDir(String urechargelistDir) {
		this.urechargelistDir = urechargelistDir;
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

	public Integer getRechargePeriod() {
		return rechargePeriod;
	}

	public void setRechargePeriod(Integer rechargePeriod) {
		this.rechargePeriod = rechargePeriod;
	}

	public String getRechargeOpno() {
		return rechargeOpno;
	}

	public void setRechargeOpno(String rechargeOpno) {
		this.rechargeOpno = rechargeOpno;
	}

	public String getRechargeOpno2() {
		return rechargeOpno2;
	}

	public void setRechargeOpno2(String rechargeOpno2) {
		this.rechargeOpno2 = rechargeOpno2;
	}

	public String getRechargeOpno3() {
		return rechargeOpno3;
	}

	public void setRechargeOpno3(String rechargeOpno3) {
		this.rechargeOpno3 = rechargeOpno3;
	}

	public String getRechargeOpno4() {
		return rechargeOpno4;
	}

	public void setRechargeOpno4(String rechargeOpno4) {
		this.rechargeOpno4 = rechargeOpno4;
	}

	public String getRechargeOpno1() {
		return rechargeOpno1;
	}

	public void setRechargeOpno1(String rechargeOpno1) {
		this.rechargeOpno1 = rechargeOpno1;
	}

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
	 * Returns the stored BigDecimal reference; since BigDecimal is immutable, a caller holding it
	 * cannot change this record's total.
	 */
	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	/**
	 * Accepts any value, including null or a negative amount, and no check keeps the remaining
	 * amount at or below the total.
	 */
	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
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
	 * Returns the state exactly as stored, which is null when it was never set.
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

	public String getBankcardCode() {
		return bankcardCode;
	}

	/**
	 * Like every setter here, it replaces the field outright with no trimming or validation.
	 */
	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}
}
