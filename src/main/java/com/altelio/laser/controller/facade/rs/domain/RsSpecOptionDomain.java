/*
 * Serializable holder for one spec option: its id, code, name, the codes of its spec and spec
 * group, member code and name, and tenant code. An option carries both specCode and specGroupCode,
 * so it points at its RsSpecDomain and RsSpecGroupDomain directly. The class itself never checks
 * that the two codes belong together.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 规格选项信息
 */
public class RsSpecOptionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 2971164080524356713L;

    @ColumnName("主键")
    private Integer specOptionId;
    @ColumnName("代码")
    private String specOptionCode;
    @ColumnName("名称")
    private String specOptionName;
    /**
     * Holds a spec code string, not the integer specId, so any link to a spec goes through
     * RsSpecDomain's specCode text.
     */
    @ColumnName("规格代码")
    private String specCode;
    @ColumnName("规格组代码")
    private String specGroupCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    /**
     * The label says ID, but the value is held as a String and no conversion happens in this
     * class.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSpecOptionId() {
        return specOptionId;
    }

    public void setSpecOptionId(Integer specOptionId) {
        this.specOptionId = specOptionId;
    }

    public String getSpecOptionCode() {
        return specOptionCode;
    }

    public void setSpecOptionCode(String specOptionCode) {
        this.specOptionCode = specOptionCode;
    }

    public String getSpecOptionName() {
        return specOptionName;
    }

    public void setSpecOptionName(String specOptionName) {
        this.specOptionName = specOptionName;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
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
