/*
 * Carries one record's id and code, member code and name, tenant code and a contract code as a
 * serializable bean with no logic beyond getters and setters; SpScontractFileReDomain extends it
 * with dates, a memo and a state. Each setter stores its argument as given, null included, with no
 * check.
 */
package com.altelio.laser.controller.facade.sp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 销售合同附件
 */
public class SpScontractFileDomain extends BaseDomain implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an unset id stays null; unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer scontractFileId;
    private String scontractFileCode;
    /**
     * Only memberCode, memberName and tenantCode carry a ColumnName label here; the id and the two
     * code fields carry none.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;
    private String scontractCode;

    public Integer getScontractFileId() {
        return scontractFileId;
    }

    public void setScontractFileId(Integer scontractFileId) {
        this.scontractFileId = scontractFileId;
    }

    public String getScontractFileCode() {
        return scontractFileCode;
    }

    public void setScontractFileCode(String scontractFileCode) {
        this.scontractFileCode = scontractFileCode;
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

    public String getScontractCode() {
        return scontractCode;
    }

    public void setScontractCode(String scontractCode) {
        this.scontractCode = scontractCode;
    }
}
