/*
 * Gathers in one serializable bean the data shown for an auction group: member and seller
 * identity, price and weight figures, auction timing and rule settings, and several nested
 * collections, namely auction goods in two shapes, SKU records and contract goods, plus a link to
 * an AtAuctionReDomain. Every accessor stores or returns its value as is, and no field is derived
 * from another. Totals, lists and the goods JSON string therefore agree only if callers set them
 * together. Lists and dates are held by reference, not copied, and every instance field starts as
 * null.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 竞价拼盘信息
 */
public class AtAuctionGinfoDomain extends BaseDomain implements Serializable {

    /**
     * Serialization checks this value, so changing it makes previously serialized groups fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 406878333717730916L;

    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * A Boolean rather than a boolean, so it can be null, and a caller's if test on getGinfofalg()
     * then throws NullPointerException while unboxing.
     */
    private Boolean ginfofalg;

    /**
     * This list of AtAuctionGoodsDomain is separate from atAuctionGoodsReDomainList and from
     * atAuctionGoodsJson, and nothing here copies entries between them.
     */
    private List<AtAuctionGoodsDomain> atAuctionGoodsDomain;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 可供重量 */
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /** 可让价 */
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    /**
     * Free-text unit kept beside goodsSupplyweight and goodsOneweight, because those BigDecimal
     * weights carry no unit of their own.
     */
    private String partsnameWeightunit;

    /**
     * An Integer count set directly by callers. It is not computed from the size of any list in
     * this class.
     */
    private Integer enrollSum;

    /**
     * Set independently of memberName, and no accessor ties the two together.
     */
    private String auctionGinfoMemname;

    /**
     * Held by reference, so serializing a group also serializes this object. AtAuctionReDomain
     * must then be Serializable itself, or writeObject fails with NotSerializableException.
     */
    private AtAuctionReDomain atAuctionReDomain;

    /**
     * Compare BigDecimal values like this with compareTo, not equals. equals also checks scale, so
     * 1.0 and 1.00 are unequal by equals, while compareTo returns 0.
     */
    private BigDecimal goodsOneweight;

    /**
     * Stored as given. Nothing here recomputes it from pricesetNprice, pricesetPrefprice or
     * myPrice.
     */
    private BigDecimal auctionGinfoPrice;

    /**
     * Not derived from auctionGinfoPrice or any weight in this class, so a caller that changes a
     * price must update this amount itself.
     */
    private BigDecimal auctionGinfoMoney;

    /**
     * Integer identifier that is null until set.
     */
    private Integer auctionGinfoId;

    /**
     * The same field name appears on AtAuctionGoodsDomain and AtAuctionPriceDomain. The strings
     * are copied between objects by callers and are not kept in step by this class.
     */
    private String auctionGinfoCode;

    /**
     * Plain String with no length or format check.
     */
    private String auctionGinfoMem;

    /** 商品信息列表 */
    @ColumnName("商品信息列表")
    private List<RsSkuReDomain> skuList;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 应用代码 */
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**
     * Integer state code with no range check, so any int value or null can be stored.
     */
    private Integer dtDateState;

    /**
     * Nullable Boolean, so callers must handle the null case before unboxing.
     */
    private Boolean winFlag;

    /**
     * A BigDecimal held alongside auctionGinfoPrice, and the setters never compare or sync the
     * two.
     */
    private BigDecimal myPrice;

    /**
     * A List of contract goods whose element type comes from another package. It is stored by
     * reference like the other lists.
     */
    private List<OcContractGoodsReDomain> ocContractGoodsReDomainList;

    /**
     * Separate from the atAuctionGoodsDomain list above, even though its elements extend
     * AtAuctionGoodsDomain. Filling one does not fill the other.
     */
    private List<AtAuctionGoodsReDomain> atAuctionGoodsReDomainList;

    /** 销售考核价 */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * Plain String. The setter neither parses nor validates it, and nothing here builds the goods
     * lists from it.
     */
    private String atAuctionGoodsJson;

    /**
     * Carries the auction's code as text only, with no object reference to the auction.
     */
    private String auctionCode;

    /**
     * Display text that is independent of auctionGinfoCode.
     */
    private String auctionGinfoName;

    /**
     * Mutable java.util.Date stored as given. Nothing here checks that auctionSdate comes before
     * it.
     */
    private Date auctionEdate;

    /** 货号/商品编码 */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /** 重复周期0不可以1按天2按月3按年 */
    @ColumnName("重复周期0不可以1按天2按月3按年")
    private Integer auctionruleReply;

    /** 重复数值 */
    @ColumnName("重复数值")
    private Integer auctionruleReplynum;

    /** 类型（0：自由出价1：公开降价2：） */
    @ColumnName("类型（0：自由出价1：公开降价2：）")
    private String auctionruleType;

    /**
     * Start date, stored by reference just like auctionEdate.
     */
    private Date auctionSdate;

    /**
     * Integer code with no set of allowed values enforced here.
     */
    private Integer auctionAudit;

    /** 卖家code */
    @ColumnName("卖家code")
    private String memberCcode;

    /** 卖家名称 */
    @ColumnName("卖家名称")
    private String memberCname;

    /** 总共延长时间 */
    @ColumnName("总共延长时间")
    private Integer auctionruleDelaysum;

    /** 是否演示0不1延时 */
    @ColumnName("是否演示0不1延时")
    private Integer auctionruleDelayflag;

    /** 单词延长时间 */
    @ColumnName("单词延长时间")
    private Integer auctionruleDelay;

    /**
     * Stored as free text, with no format check.
     */
    private String memberContactPhone;

    /** 使用范围0公告1单品 */
    @ColumnName("使用范围0公告1单品")
    private String auctionruleScope;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Boolean getGinfofalg() {
        return ginfofalg;
    }

    public void setGinfofalg(Boolean ginfofalg) {
        this.ginfofalg = ginfofalg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this group.
     */
    public List<AtAuctionGoodsDomain> getAtAuctionGoodsDomain() {
        return atAuctionGoodsDomain;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here, and null is accepted.
     */
    public void setAtAuctionGoodsDomain(List<AtAuctionGoodsDomain> atAuctionGoodsDomain) {
        this.atAuctionGoodsDomain = atAuctionGoodsDomain;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    /**
     * Returns the BigDecimal as stored. A missing weight is null, not zero, so arithmetic on it
     * needs a null check first.
     */
    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public Integer getEnrollSum() {
        return enrollSum;
    }

    public void setEnrollSum(Integer enrollSum) {
        this.enrollSum = enrollSum;
    }

    public String getAuctionGinfoMemname() {
        return auctionGinfoMemname;
    }

    public void setAuctionGinfoMemname(String auctionGinfoMemname) {
        this.auctionGinfoMemname = auctionGinfoMemname;
    }

    public AtAuctionReDomain getAtAuctionReDomain() {
        return atAuctionReDomain;
    }

    public void setAtAuctionReDomain(AtAuctionReDomain atAuctionReDomain) {
        this.atAuctionReDomain = atAuctionReDomain;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getAuctionGinfoPrice() {
        return auctionGinfoPrice;
    }

    public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
        this.auctionGinfoPrice = auctionGinfoPrice;
    }

    public BigDecimal getAuctionGinfoMoney() {
        return auctionGinfoMoney;
    }

    public void setAuctionGinfoMoney(BigDecimal auctionGinfoMoney) {
        this.auctionGinfoMoney = auctionGinfoMoney;
    }

    public Integer getAuctionGinfoId() {
        return auctionGinfoId;
    }

    public void setAuctionGinfoId(Integer auctionGinfoId) {
        this.auctionGinfoId = auctionGinfoId;
    }

    public String getAuctionGinfoCode() {
        return auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
    }

    public String getAuctionGinfoMem() {
        return auctionGinfoMem;
    }

    public void setAuctionGinfoMem(String auctionGinfoMem) {
        this.auctionGinfoMem = auctionGinfoMem;
    }

    /**
     * Returns the live list, or null if never set. Callers iterating it should check for null
     * first.
     */
    public List<RsSkuReDomain> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<RsSkuReDomain> skuList) {
        this.skuList = skuList;
    }

    /**
     * The quantity is a BigDecimal while enrollSum is an Integer, so combining them needs an
     * explicit conversion such as BigDecimal.valueOf(enrollSum).
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getDtDateState() {
        return dtDateState;
    }

    public void setDtDateState(Integer dtDateState) {
        this.dtDateState = dtDateState;
    }

    /**
     * May return null, and a caller's if (getWinFlag()) then throws NullPointerException.
     */
    public Boolean getWinFlag() {
        return winFlag;
    }

    public void setWinFlag(Boolean winFlag) {
        this.winFlag = winFlag;
    }

    public BigDecimal getMyPrice() {
        return myPrice;
    }

    public void setMyPrice(BigDecimal myPrice) {
        this.myPrice = myPrice;
    }

    public List<OcContractGoodsReDomain> getOcContractGoodsReDomainList() {
        return ocContractGoodsReDomainList;
    }

    public void setOcContractGoodsReDomainList(List<OcContractGoodsReDomain> ocContractGoodsReDomainList) {
        this.ocContractGoodsReDomainList = ocContractGoodsReDomainList;
    }

    public List<AtAuctionGoodsReDomain> getAtAuctionGoodsReDomainList() {
        return atAuctionGoodsReDomainList;
    }

    public void setAtAuctionGoodsReDomainList(List<AtAuctionGoodsReDomain> atAuctionGoodsReDomainList) {
        this.atAuctionGoodsReDomainList = atAuctionGoodsReDomainList;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public String getAtAuctionGoodsJson() {
        return atAuctionGoodsJson;
    }

    public void setAtAuctionGoodsJson(String atAuctionGoodsJson) {
        this.atAuctionGoodsJson = atAuctionGoodsJson;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getAuctionGinfoName() {
        return auctionGinfoName;
    }

    public void setAuctionGinfoName(String auctionGinfoName) {
        this.auctionGinfoName = auctionGinfoName;
    }

    /**
     * Returns the same Date instance, so calling setTime on it moves this group's end date.
     */
    public Date getAuctionEdate() {
        return auctionEdate;
    }

    public void setAuctionEdate(Date auctionEdate) {
        this.auctionEdate = auctionEdate;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * An Integer code, while auctionruleType and auctionruleScope are Strings.
     */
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

    /**
     * Returns a String code, so comparing it with a number needs conversion. For example,
     * "0".equals(0) is false even when the code is 0.
     */
    public String getAuctionruleType() {
        return auctionruleType;
    }

    public void setAuctionruleType(String auctionruleType) {
        this.auctionruleType = auctionruleType;
    }

    public Date getAuctionSdate() {
        return auctionSdate;
    }

    public void setAuctionSdate(Date auctionSdate) {
        this.auctionSdate = auctionSdate;
    }

    public Integer getAuctionAudit() {
        return auctionAudit;
    }

    public void setAuctionAudit(Integer auctionAudit) {
        this.auctionAudit = auctionAudit;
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

    /**
     * An Integer total, stored separately from auctionruleDelay. Nothing here adds the single
     * delays into it.
     */
    public Integer getAuctionruleDelaysum() {
        return auctionruleDelaysum;
    }

    public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
        this.auctionruleDelaysum = auctionruleDelaysum;
    }

    /**
     * Integer flag with no check that it holds only the values named in its label.
     */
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

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    /**
     * Returns the String scope code unchanged, and null if it was never set.
     */
    public String getAuctionruleScope() {
        return auctionruleScope;
    }

    public void setAuctionruleScope(String auctionruleScope) {
        this.auctionruleScope = auctionruleScope;
    }

}
