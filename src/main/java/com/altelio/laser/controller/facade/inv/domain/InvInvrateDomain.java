/*
 * Holds one invoice tax rate record: id and code, member, user and tenant identity, an operation
 * name, type and code, a note and the rate itself. It is a plain bean extending BaseDomain whose
 * getters and setters store and return values with no checks.
 */
package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 发票税率
 */
public class InvInvrateDomain extends BaseDomain implements Serializable {

    /**
     * An explicit value rather than the 1L used by the other beans here; only the value matters,
     * and changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 142675837616666103L;

    private Integer invrateId;
    private String invrateCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    private String userCode;
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    private String invrateOpname;
    private String invrateMeno;
    private String invrateOptype;
    private String invrateOpcode;
    /**
     * Rate as BigDecimal; nothing here fixes whether it is written as a fraction or a percent, so
     * both 0.13 and 13 are accepted.
     */
    private BigDecimal invrateRate;

    public Integer getInvrateId() {
        return invrateId;
    }

    public void setInvrateId(Integer invrateId) {
        this.invrateId = invrateId;
    }

    public String getInvrateCode() {
        return invrateCode;
    }

    public void setInvrateCode(String invrateCode) {
        this.invrateCode = invrateCode;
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

    public String getInvrateOpname() {
        return invrateOpname;
    }

    public void setInvrateOpname(String invrateOpname) {
        this.invrateOpname = invrateOpname;
    }

    public String getInvrateMeno() {
        return invrateMeno;
    }

    public void setInvrateMeno(String invrateMeno) {
        this.invrateMeno = invrateMeno;
    }

    public String getInvrateOptype() {
        return invrateOptype;
    }

    public void setInvrateOptype(String invrateOptype) {
        this.invrateOptype = invrateOptype;
    }

    public String getInvrateOpcode() {
        return invrateOpcode;
    }

    public void setInvrateOpcode(String invrateOpcode) {
        this.invrateOpcode = invrateOpcode;
    }

    public BigDecimal getInvrateRate() {
        return invrateRate;
    }

    public void setInvrateRate(BigDecimal invrateRate) {
        this.invrateRate = invrateRate;
    }
}
