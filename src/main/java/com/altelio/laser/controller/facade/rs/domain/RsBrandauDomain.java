/*
 * Bean for a brand application, holding its own id and code, the tenant code, a member's code and
 * name, and a brand name. Unlike RsBrandDomain and RsBrandRelationDomain it stores a brand name
 * rather than a brand code, and it has no brand id. It has accessors only.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 品牌申请
 */
public class RsBrandauDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 99997497758986085L;

    private Integer brandauId;
    private String brandauCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    /**
     * The brand is held as a name only; the class has no brandCode field to tie it to a brand
     * record.
     */
    @ColumnName("品牌名称")
    private String brandName;

    public Integer getBrandauId() {
        return brandauId;
    }

    public void setBrandauId(Integer brandauId) {
        this.brandauId = brandauId;
    }

    public String getBrandauCode() {
        return brandauCode;
    }

    public void setBrandauCode(String brandauCode) {
        this.brandauCode = brandauCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
