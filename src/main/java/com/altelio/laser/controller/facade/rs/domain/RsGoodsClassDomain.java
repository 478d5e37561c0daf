/*
 * Holds one goods group: its id, code, name, parent code, a child flag, a hide value, the member,
 * tenant, channel and class-tree codes, and two separate lists of RsGoodsClassconfDomain. Only
 * memberCode, memberName, tenantCode, channelCode and classtreeCode carry a @ColumnName label; the
 * rest have none. Each accessor just reads or writes its field, with no validation and no copying
 * of the lists.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 商品分组
 */
public class RsGoodsClassDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** goodsClassName */
    private String goodsClassName;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** goodsClassCode */
    private String goodsClassCode;

    /** hasChild */
    private Boolean hasChild;

    /** goodsClassId */
    private String goodsClassId;

    /** rsGoodsClassconfDomains */
    private List<RsGoodsClassconfDomain> rsGoodsClassconfDomains;

    /** rsGoodsClassconfDomainList */
    private List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList;

    /** goodsClassParentcode */
    private String goodsClassParentcode;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    /** goodsClassHide */
    private String goodsClassHide;

    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsClassCode() {
        return goodsClassCode;
    }

    public void setGoodsClassCode(String goodsClassCode) {
        this.goodsClassCode = goodsClassCode;
    }

    /**
     * hasChild is a Boolean set by callers, not derived from either list; it is null until set,
     * and unboxing it in a condition then throws NullPointerException.
     */
    public Boolean getHasChild() {
        return hasChild;
    }

    public void setHasChild(Boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * goodsClassId is a String here, unlike the Integer ids used by the other domain classes such
     * as ResTemplateDomain.
     */
    public String getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(String goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    /**
     * rsGoodsClassconfDomains and rsGoodsClassconfDomainList are independent fields of the same
     * type; setting one leaves the other unchanged, and each getter returns the very list its
     * setter received.
     */
    public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomains() {
        return rsGoodsClassconfDomains;
    }

    public void setRsGoodsClassconfDomains(List<RsGoodsClassconfDomain> rsGoodsClassconfDomains) {
        this.rsGoodsClassconfDomains = rsGoodsClassconfDomains;
    }

    public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomainList() {
        return rsGoodsClassconfDomainList;
    }

    public void setRsGoodsClassconfDomainList(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
        this.rsGoodsClassconfDomainList = rsGoodsClassconfDomainList;
    }

    public String getGoodsClassParentcode() {
        return goodsClassParentcode;
    }

    public void setGoodsClassParentcode(String goodsClassParentcode) {
        this.goodsClassParentcode = goodsClassParentcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    /**
     * goodsClassHide is a String rather than a Boolean, so it holds whatever callers store; no
     * check is made here.
     */
    public String getGoodsClassHide() {
        return goodsClassHide;
    }

    public void setGoodsClassHide(String goodsClassHide) {
        this.goodsClassHide = goodsClassHide;
    }
}
