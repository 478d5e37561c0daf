/*
 * Describes a profit-sharing price definition: its id and code, the tenant, the platform's code
 * and name, the merchant's code and name, a version number, a weight, and start and end dates.
 * Detail entries in PteDpriceConfDomain point back to it through the same dpriceCode field. Every
 * accessor reads or writes its field directly, so this class enforces no ordering of the dates, no
 * range on the weight and no version step.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 分润设置
 */
public class PteDpriceDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 价格定义ID */
    @ColumnName("价格定义ID")
    private Integer dpriceId;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 平台代码 */
    @ColumnName("平台代码")
    private String memberMcode;

    /** 平台名称 */
    @ColumnName("平台名称")
    private String memberMname;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 商户名称 */
    @ColumnName("商户名称")
    private String memberName;

    /** 版本 */
    @ColumnName("版本")
    private Integer dpriceVer;

    /** 权重 */
    @ColumnName("权重")
    private Integer dpriceWeight;

    /** 开始日期 */
    @ColumnName("开始日期")
    private Date dpriceSydate;

    /** 结束日期 */
    @ColumnName("结束日期")
    private Date dpriceEydate;

    public Integer getDpriceId() {
        return dpriceId;
    }

    public void setDpriceId(Integer dpriceId) {
        this.dpriceId = dpriceId;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    /**
     * The version is a boxed Integer left null until set; nothing here increments it.
     */
    public Integer getDpriceVer() {
        return dpriceVer;
    }

    public void setDpriceVer(Integer dpriceVer) {
        this.dpriceVer = dpriceVer;
    }

    /**
     * The weight is kept as given; no rule on its sign or range is applied in this class.
     */
    public Integer getDpriceWeight() {
        return dpriceWeight;
    }

    public void setDpriceWeight(Integer dpriceWeight) {
        this.dpriceWeight = dpriceWeight;
    }

    /**
     * Returns the stored Date reference. The start and end dates are independent fields, so a
     * start later than the end is accepted.
     */
    public Date getDpriceSydate() {
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate) {
        this.dpriceSydate = dpriceSydate;
    }

    public Date getDpriceEydate() {
        return dpriceEydate;
    }

    /**
     * Stored by reference like the start date, so a caller that reuses one Date object for both
     * fields makes them change together.
     */
    public void setDpriceEydate(Date dpriceEydate) {
        this.dpriceEydate = dpriceEydate;
    }
}
