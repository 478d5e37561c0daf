/*
 * Holds one channel goods definition as a mutable bean: a numeric ID and a code, merchant and
 * platform codes and names, the tenant, the channel's ID, code, name, sort and type, five string
 * settings for listing, price, edit, stock and picture, and child lists of listing, listing-file
 * and scope records. Each accessor only reads or writes its own field. Nothing validates input,
 * copies collections or keeps related fields in step, so consistency between values such as
 * channelId and channelCode is left to whoever fills the object.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 渠道商品定义
 */
public class DisDgoodsDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is pinned, so adding a field does not make older serialized beans
     * unreadable; a field missing from an older stream is left null.
     */
    private static final long serialVersionUID = 1L;

    /** 渠道商品ID */
    @ColumnName("渠道商品ID")
    private Integer dgoodsId;

    /** 渠道商品代码 */
    @ColumnName("渠道商品代码")
    private String dgoodsCode;

    /** 同步标识 */
    @ColumnName("同步标识")
    private String dgoodsSync;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 商户名称 */
    @ColumnName("商户名称")
    private String memberName;

    /** 平台代码 */
    @ColumnName("平台代码")
    private String memberMcode;

    /** 平台名称 */
    @ColumnName("平台名称")
    private String memberMname;

    /** disDgoodsuplistReDomains */
    private List<DisDgoodsuplistReDomain> disDgoodsuplistReDomains;

    /** disDgoodsuplistFileReDomains */
    private List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileReDomains;

    /** disDgoodsScopelistReDomains */
    private List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomains;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 渠道ID */
    @ColumnName("渠道ID")
    private Integer channelId;

    /** disDgoodsScopelistDomainList */
    private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** disDgoodsuplistDomainList */
    private List<DisDgoodsuplistReDomain> disDgoodsuplistDomainList;

    /** disDgoodsuplistFileDomainList */
    private List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileDomainList;

    /** 上架 */
    @ColumnName("上架")
    private String dgoodsPut;

    /** 改价 */
    @ColumnName("改价")
    private String dgoodsUprice;

    /** 编辑 */
    @ColumnName("编辑")
    private String dgoodsEdit;

    /** 改库存 */
    @ColumnName("改库存")
    private String dgoodsUnum;

    /** 图片 */
    @ColumnName("图片")
    private String dgoodsPic;

    /** 渠道分类 */
    @ColumnName("渠道分类")
    private String channelSort;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 渠道类型 */
    @ColumnName("渠道类型")
    private String channelType;

    /**
     * Returns an Integer that is null until set; unboxing it into an int without a null check
     * throws NullPointerException.
     */
    public Integer getDgoodsId() {
        return dgoodsId;
    }

    public void setDgoodsId(Integer dgoodsId) {
        this.dgoodsId = dgoodsId;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    /**
     * The code is stored as given, with null or empty values accepted. Scope and backup-scope
     * records carry a dgoodsCode of their own, and nothing here keeps those values equal to this
     * one.
     */
    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getDgoodsSync() {
        return dgoodsSync;
    }

    /**
     * Any string is accepted; no set of allowed sync values is enforced in this class.
     */
    public void setDgoodsSync(String dgoodsSync) {
        this.dgoodsSync = dgoodsSync;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * The platform code and name are held apart from the merchant code and name, so setting one
     * pair leaves the other unchanged.
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * Returns the stored list object, not a copy, so adding to it changes what this bean holds; it
     * stays null until the setter runs.
     */
    public List<DisDgoodsuplistReDomain> getDisDgoodsuplistReDomains() {
        return disDgoodsuplistReDomains;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list later remain
     * visible here.
     */
    public void setDisDgoodsuplistReDomains(List<DisDgoodsuplistReDomain> disDgoodsuplistReDomains) {
        this.disDgoodsuplistReDomains = disDgoodsuplistReDomains;
    }

    public List<DisDgoodsuplistFileReDomain> getDisDgoodsuplistFileReDomains() {
        return disDgoodsuplistFileReDomains;
    }

    public void setDisDgoodsuplistFileReDomains(List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileReDomains) {
        this.disDgoodsuplistFileReDomains = disDgoodsuplistFileReDomains;
    }

    /**
     * Holds the scope return subtype with its audit fields, while disDgoodsScopelistDomainList
     * holds the base scope type. They are separate fields, so filling one leaves the other null.
     */
    public List<DisDgoodsScopelistReDomain> getDisDgoodsScopelistReDomains() {
        return disDgoodsScopelistReDomains;
    }

    public void setDisDgoodsScopelistReDomains(List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomains) {
        this.disDgoodsScopelistReDomains = disDgoodsScopelistReDomains;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getChannelId() {
        return channelId;
    }

    /**
     * channelId and channelCode are stored independently; neither is derived from or checked
     * against the other.
     */
    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomainList() {
        return disDgoodsScopelistDomainList;
    }

    public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
        this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Has the same element type as disDgoodsuplistReDomains but is a separate field. Entries set
     * through one list are not seen through the other, so readers and writers must agree on which
     * list they use.
     */
    public List<DisDgoodsuplistReDomain> getDisDgoodsuplistDomainList() {
        return disDgoodsuplistDomainList;
    }

    public void setDisDgoodsuplistDomainList(List<DisDgoodsuplistReDomain> disDgoodsuplistDomainList) {
        this.disDgoodsuplistDomainList = disDgoodsuplistDomainList;
    }

    /**
     * Like the listing lists, this shares its element type with disDgoodsuplistFileReDomains but
     * is a distinct field, and its entries are not seen through that list.
     */
    public List<DisDgoodsuplistFileReDomain> getDisDgoodsuplistFileDomainList() {
        return disDgoodsuplistFileDomainList;
    }

    public void setDisDgoodsuplistFileDomainList(List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileDomainList) {
        this.disDgoodsuplistFileDomainList = disDgoodsuplistFileDomainList;
    }

    /**
     * This field and the four after it (price change, edit, stock change, picture) are free
     * strings; this class checks none of them against a set of allowed values.
     */
    public String getDgoodsPut() {
        return dgoodsPut;
    }

    public void setDgoodsPut(String dgoodsPut) {
        this.dgoodsPut = dgoodsPut;
    }

    public String getDgoodsUprice() {
        return dgoodsUprice;
    }

    public void setDgoodsUprice(String dgoodsUprice) {
        this.dgoodsUprice = dgoodsUprice;
    }

    public String getDgoodsEdit() {
        return dgoodsEdit;
    }

    public void setDgoodsEdit(String dgoodsEdit) {
        this.dgoodsEdit = dgoodsEdit;
    }

    public String getDgoodsUnum() {
        return dgoodsUnum;
    }

    public void setDgoodsUnum(String dgoodsUnum) {
        this.dgoodsUnum = dgoodsUnum;
    }

    public String getDgoodsPic() {
        return dgoodsPic;
    }

    public void setDgoodsPic(String dgoodsPic) {
        this.dgoodsPic = dgoodsPic;
    }

    /**
     * channelSort, channelName and channelType sit beside channelCode with no check that they
     * describe the same channel.
     */
    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
