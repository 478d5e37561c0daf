/*
 * Holds one node of a classification tree as a returned record. It carries audit values (creation
 * and modification Date, memo, state), several code and name strings, and a childList of the same
 * type, so nodes can nest to any depth. Every method only reads or writes one field, with no copy,
 * check or default, so each value stays null until a caller sets it.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 商品分类树（返回）
 */
public class RsClasstreeReDomain extends RsClasstreeDomain implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes streams written under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** 品类代码 */
    @ColumnName("品类代码")
    private String pntreeCode;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 商品分类名称 */
    @ColumnName("商品分类名称")
    private String classtreeName;

    /** classtreeId */
    private String classtreeId;

    /** classtreeType */
    private String classtreeType;

    /** classtreeParentcode */
    private String classtreeParentcode;

    /** childList */
    private List<RsClasstreeReDomain> childList;

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this
     * record's creation time.
     */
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
     * Integer rather than int, so null means the state was never set; unboxing it into an int
     * throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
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

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeId() {
        return classtreeId;
    }

    public void setClasstreeId(String classtreeId) {
        this.classtreeId = classtreeId;
    }

    public String getClasstreeType() {
        return classtreeType;
    }

    public void setClasstreeType(String classtreeType) {
        this.classtreeType = classtreeType;
    }

    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    /**
     * Stores the parent code as a plain String; nothing here checks it against any node's
     * classtreeCode or against childList.
     */
    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
    }

    /**
     * Returns the list reference itself, or null when no children were set, so a recursive walk
     * needs a null check at every node, not just an empty-list check.
     */
    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later adds or removes on that list show up in
     * this node; a node placed in its own childList makes a recursive walk never end.
     */
    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }
}
