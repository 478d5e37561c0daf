/*
 * Bean for a template record: Integer id, string code, member code and name, tenant code and
 * pntreeCode, on top of BaseDomain. GeGextempServiceRepository sends it whole under key
 * geGextempDomain from saveGextemp and updateGextemp, and GeGextempReDomain extends it for
 * results.
 */
package com.altelio.laser.controller.facade.ge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 进度模板
 */
public class GeGextempDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * gextempId is what the repository's get, delete and state calls send, while gextempCode is
     * the key that getGextempByCode pairs with tenantCode.
     */
    private Integer gextempId;
    private String gextempCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Its caption names it a goods type code.
     */
    @ColumnName("商品类型代码")
    private String pntreeCode;

    /**
     * Accessors store and return values unchanged; no field is checked or defaulted.
     */
    public Integer getGextempId() {
        return gextempId;
    }

    public void setGextempId(Integer gextempId) {
        this.gextempId = gextempId;
    }

    public String getGextempCode() {
        return gextempCode;
    }

    public void setGextempCode(String gextempCode) {
        this.gextempCode = gextempCode;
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

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
