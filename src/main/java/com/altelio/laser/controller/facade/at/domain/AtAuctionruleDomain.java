/*
 * Holds one auction rule record as a mutable bean with no behaviour of its own. It carries the
 * rule's id, code, name, class, type and scope codes, winner count, delay settings, price
 * increment, repeat cycle, participant minimums, deposit settings, buyer and seller commission
 * settings, seller, supplier, reviewer, tenant and app code. Each field has a ColumnName label and
 * is reached only through a getter and setter that store and return values as given. The code
 * values listed in the labels are therefore not checked anywhere in this class.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class AtAuctionruleDomain extends BaseDomain implements Serializable {

    /**
     * 拍卖规则
     * AtAuctionruleDomain
     */
    private static final long serialVersionUID = -2562334167912791111L;
    
    /**自增列*/
    @ColumnName("自增列")
    private Integer auctionruleId;

    /**代码*/
    @ColumnName("代码")
    private String auctionruleCode;

    /**名称*/
    @ColumnName("名称")
    private String auctionruleName;

    /**0：普通
1：资质*/
    @ColumnName("0：普通1资质")
    private String auctionruleClass;

    /**类型（0：自由出价
1：公开降价
2：）*/
    @ColumnName("类型（0：自由出价1：公开降价2：）")
    private String auctionruleType;

    /**使用范围0公告1单品*/
    @ColumnName("使用范围0公告1单品")
    private String auctionruleScope;

    /**中标人数0不限制11个人*/
    @ColumnName("中标人数0不限制11个人")
    private Integer auctionruleWinnum;

    /**是否演示0不1延时*/
    @ColumnName("是否演示0不1延时")
    private Integer auctionruleDelayflag;

    /**单词延长时间*/
    @ColumnName("单词延长时间")
    private Integer auctionruleDelay;

    /**总共延长时间*/
    @ColumnName("总共延长时间")
    private Integer auctionruleDelaysum;

    /**加价幅度*/
    @ColumnName("加价幅度")
    private BigDecimal auctionruleAddprice;

    /**重复周期0不可以1按天2按月3按年*/
    @ColumnName("重复周期0不可以1按天2按月3按年")
    private Integer auctionruleReply;

    /**重复数值*/
    @ColumnName("重复数值")
    private Integer auctionruleReplynum;

    /**参与最低人数0不限制*/
    @ColumnName("参与最低人数0不限制")
    private Integer auctionruleJoin;

    /**最低报价人数0不限制*/
    @ColumnName("最低报价人数0不限制")
    private Integer auctionruleQtprice;

    /**保证金方式0场次1拼盘*/
    @ColumnName("保证金方式0场次1拼盘")
    private Integer auctionruleDptype;

    /**保证金0不需要1按比例2固定额度*/
    @ColumnName("保证金0不需要1按比例2固定额度")
    private Integer auctionruleDp;

    /**保证金数值*/
    @ColumnName("保证金数值")
    private Long auctionruleDpnum;

    /**卖家代码*/
    @ColumnName("卖家代码")
    private String memberCode;

    /**卖家名称*/
    @ColumnName("卖家名称")
    private String memberName;

    /**供应商代码*/
    @ColumnName("供应商代码")
    private String memberCcode;

    /**供应商名称*/
    @ColumnName("供应商名称")
    private String memberCname;

    /**审核人*/
    @ColumnName("审核人")
    private String userCode;

    /**审核人*/
    @ColumnName("审核人")
    private String userName;

    /**租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The label "appcode" differs from the field name, so search by the field name when tracing
     * this value.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    
    /**0不需要1按比例2固定额度*/
    @ColumnName("0不需要1按比例2固定额度")
    private Integer auctionruleBuydp;
    /**买家佣金金数值*/
    @ColumnName("买家佣金金数值")
    private BigDecimal auctionruleBuydpnum;
    /**卖家佣金0不需要1按比例2固定额度*/
    @ColumnName("卖家佣金0不需要1按比例2固定额度")
    private Integer auctionruleSelldp;
    /**卖家佣金金数值*/
    @ColumnName("卖家佣金金数值")
    private BigDecimal auctionruleSelldpnum;
    

	/**
	 * Like every accessor in this class, it only returns or assigns the field; setters accept null
	 * and any code value.
	 */
	public Integer getAuctionruleBuydp() {
		return auctionruleBuydp;
	}

	public void setAuctionruleBuydp(Integer auctionruleBuydp) {
		this.auctionruleBuydp = auctionruleBuydp;
	}

	public BigDecimal getAuctionruleBuydpnum() {
		return auctionruleBuydpnum;
	}

	public void setAuctionruleBuydpnum(BigDecimal auctionruleBuydpnum) {
		this.auctionruleBuydpnum = auctionruleBuydpnum;
	}

	public Integer getAuctionruleSelldp() {
		return auctionruleSelldp;
	}

	public void setAuctionruleSelldp(Integer auctionruleSelldp) {
		this.auctionruleSelldp = auctionruleSelldp;
	}

	public BigDecimal getAuctionruleSelldpnum() {
		return auctionruleSelldpnum;
	}

	public void setAuctionruleSelldpnum(BigDecimal auctionruleSelldpnum) {
		this.auctionruleSelldpnum = auctionruleSelldpnum;
	}

	public Integer getAuctionruleId() {
		return auctionruleId;
	}

	public void setAuctionruleId(Integer auctionruleId) {
		this.auctionruleId = auctionruleId;
	}

	public String getAuctionruleCode() {
		return auctionruleCode;
	}

	public void setAuctionruleCode(String auctionruleCode) {
		this.auctionruleCode = auctionruleCode;
	}

	public String getAuctionruleName() {
		return auctionruleName;
	}

	public void setAuctionruleName(String auctionruleName) {
		this.auctionruleName = auctionruleName;
	}

	public String getAuctionruleClass() {
		return auctionruleClass;
	}

	public void setAuctionruleClass(String auctionruleClass) {
		this.auctionruleClass = auctionruleClass;
	}

	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}

	public String getAuctionruleScope() {
		return auctionruleScope;
	}

	public void setAuctionruleScope(String auctionruleScope) {
		this.auctionruleScope = auctionruleScope;
	}

	public Integer getAuctionruleWinnum() {
		return auctionruleWinnum;
	}

	public void setAuctionruleWinnum(Integer auctionruleWinnum) {
		this.auctionruleWinnum = auctionruleWinnum;
	}

	public Integer getAuctionruleDelayflag() {
		return auctionruleDelayflag;
	}

	public void setAuctionruleDelayflag(Integer auctionruleDelayflag) {
		this.auctionruleDelayflag = auctionruleDelayflag;
	}

	public Integer getAuctionruleDelay() {
		return auctionruleDelay;
	}

	public void setAuctionruleDelay(Integer auctionruleDelay) {
		this.auctionruleDelay = auctionruleDelay;
	}

	public Integer getAuctionruleDelaysum() {
		return auctionruleDelaysum;
	}

	public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
		this.auctionruleDelaysum = auctionruleDelaysum;
	}

	public BigDecimal getAuctionruleAddprice() {
		return auctionruleAddprice;
	}

	public void setAuctionruleAddprice(BigDecimal auctionruleAddprice) {
		this.auctionruleAddprice = auctionruleAddprice;
	}

	public Integer getAuctionruleReply() {
		return auctionruleReply;
	}

	public void setAuctionruleReply(Integer auctionruleReply) {
		this.auctionruleReply = auctionruleReply;
	}

	public Integer getAuctionruleReplynum() {
		return auctionruleReplynum;
	}

	public void setAuctionruleReplynum(Integer auctionruleReplynum) {
		this.auctionruleReplynum = auctionruleReplynum;
	}

	public Integer getAuctionruleJoin() {
		return auctionruleJoin;
	}

	public void setAuctionruleJoin(Integer auctionruleJoin) {
		this.auctionruleJoin = auctionruleJoin;
	}

	public Integer getAuctionruleQtprice() {
		return auctionruleQtprice;
	}

	public void setAuctionruleQtprice(Integer auctionruleQtprice) {
		this.auctionruleQtprice = auctionruleQtprice;
	}

	public Integer getAuctionruleDptype() {
		return auctionruleDptype;
	}

	public void setAuctionruleDptype(Integer auctionruleDptype) {
		this.auctionruleDptype = auctionruleDptype;
	}

	public Integer getAuctionruleDp() {
		return auctionruleDp;
	}

	public void setAuctionruleDp(Integer auctionruleDp) {
		this.auctionruleDp = auctionruleDp;
	}

	/**
	 * Returns the Long deposit figure, so callers that compute with it need a conversion if they
	 * use BigDecimal arithmetic.
	 */
	public Long getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	public void setAuctionruleDpnum(Long auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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
    
    
}
