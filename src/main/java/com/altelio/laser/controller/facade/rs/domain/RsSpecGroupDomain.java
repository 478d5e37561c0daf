/*
 * Serializable holder for a spec group: its numeric id, code, name, a product-type code, member
 * code and name, and tenant code. RsSpecDomain and RsSpecOptionDomain both carry a specGroupCode
 * field that links back to this record's specGroupCode. The class has no behaviour beyond its
 * getters and setters.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 规格组信息
 */
public class RsSpecGroupDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = -635941202188317209L;

    /**
     * Labelled as the primary key. As an Integer it is null until set, and unboxing it to int in
     * that state throws NullPointerException.
     */
    @ColumnName("主键")
    private Integer specGroupId;
    @ColumnName("代码")
    private String specGroupCode;
    @ColumnName("名称")
    private String specGroupName;
    /**
     * Labelled as a product-type code, this is the only field that ties a spec group to a product
     * type.
     */
    @ColumnName("商品类型代码")
    private String pntreeCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSpecGroupId() {
        return specGroupId;
    }

    public void setSpecGroupId(Integer specGroupId) {
        this.specGroupId = specGroupId;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecGroupName() {
        return specGroupName;
    }

    public void setSpecGroupName(String specGroupName) {
        this.specGroupName = specGroupName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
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
}
