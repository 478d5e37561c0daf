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

    /** dpriceVer */
    private Integer dpriceVer;

    /** dpriceWeight */
    private Integer dpriceWeight;

    /** dpriceSydate */
    private Date dpriceSydate;

    /** dpriceEydate */
    private Date dpriceEydate;

    /** 价格定义代码 */
    @ColumnName("价格定义代码")
    private String dpriceCode;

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

    public Integer getDpriceVer() {
        return dpriceVer;
    }

    public void setDpriceVer(Integer dpriceVer) {
        this.dpriceVer = dpriceVer;
    }

    public Integer getDpriceWeight() {
        return dpriceWeight;
    }

    public void setDpriceWeight(Integer dpriceWeight) {
        this.dpriceWeight = dpriceWeight;
    }

    public Date getDpriceSydate() {
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate) {
        this.dpriceSydate = dpriceSydate;
    }

    public Date getDpriceEydate() {
        return dpriceEydate;
    }

    public void setDpriceEydate(Date dpriceEydate) {
        this.dpriceEydate = dpriceEydate;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }
}
