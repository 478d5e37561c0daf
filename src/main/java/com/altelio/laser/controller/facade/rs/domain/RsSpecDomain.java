/*
 * Serializable holder for one spec: its id, code, name, a default marker, the code of its spec
 * group, member code and name, tenant code, and its option list. The specGroupCode string and the
 * option list tie it to RsSpecGroupDomain and RsSpecOptionDomain records, but nothing here checks
 * that the codes agree.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.util.List;
import java.io.Serializable;

/**
 * 规格
 */
public class RsSpecDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 109580087551598125L;

    @ColumnName("主键")
    private Integer specId;
    @ColumnName("代码")
    private String specCode;
    @ColumnName("名称")
    private String specName;
    /**
     * Kept as a String rather than a Boolean, so any text, including null or empty, is stored
     * without interpretation.
     */
    @ColumnName("是否默认")
    private String specDefault;
    @ColumnName("规格组代码")
    private String specGroupCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The upper-bounded wildcard lets the setter take a List<RsSpecOptionReDomain> as well as a
     * List<RsSpecOptionDomain>. The cost is that callers of the getter can read elements as
     * RsSpecOptionDomain but cannot add anything except null.
     */
    @ColumnName("规格选项")
    private List<? extends RsSpecOptionDomain> specOptionList;

    public Integer getSpecId() {
        return specId;
    }

    public void setSpecId(Integer specId) {
        this.specId = specId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecDefault() {
        return specDefault;
    }

    public void setSpecDefault(String specDefault) {
        this.specDefault = specDefault;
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

    public List<? extends RsSpecOptionDomain> getSpecOptionList() {
        return specOptionList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through this object.
     */
    public void setSpecOptionList(List<? extends RsSpecOptionDomain> specOptionList) {
        this.specOptionList = specOptionList;
    }
}
