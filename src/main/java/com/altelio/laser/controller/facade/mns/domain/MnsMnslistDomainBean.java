/*
 * A mutable, Serializable BaseDomain bean with seven fields, each behind a plain getter and setter
 * with no checks. Unlike the other beans in this package, it has no id or code field. It also
 * keeps dataTenant and tenantCode as two separate strings. Only tenantCode and memberCode carry a
 * ColumnName label, and mnschannelType is the one Integer among otherwise String fields.
 */
package com.altelio.laser.controller.facade.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 短信发送
 */
public class MnsMnslistDomainBean extends BaseDomain implements Serializable {

    /**
     * Fixed at 1 so that compatible field changes keep earlier serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Independent of tenantCode; setting one never fills in the other, so callers that need both
     * must set both.
     */
    private String dataTenant;
    /**
     * One of only two labelled fields here; the others carry no ColumnName annotation.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * This field and the next one are plain strings with no label and no check, so any value,
     * empty or null, is kept.
     */
    private String mnslistBustype;
    private String mnslistBusname;
    /**
     * Declared as Integer rather than int, so an unset type stays null instead of defaulting to
     * zero.
     */
    private Integer mnschannelType;
    /**
     * Like tenantCode, this field carries a ColumnName label.
     */
    @ColumnName("会员代码")
    private String memberCode;
    /**
     * Unlabelled free string; the setter below stores it as given.
     */
    private String mnslistExp;

    public String getDataTenant() {
        return dataTenant;
    }

    public void setDataTenant(String dataTenant) {
        this.dataTenant = dataTenant;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMnslistBustype() {
        return mnslistBustype;
    }

    public void setMnslistBustype(String mnslistBustype) {
        this.mnslistBustype = mnslistBustype;
    }

    public String getMnslistBusname() {
        return mnslistBusname;
    }

    public void setMnslistBusname(String mnslistBusname) {
        this.mnslistBusname = mnslistBusname;
    }

    public Integer getMnschannelType() {
        return mnschannelType;
    }

    /**
     * Any Integer is accepted, including null and negative values.
     */
    public void setMnschannelType(Integer mnschannelType) {
        this.mnschannelType = mnschannelType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMnslistExp() {
        return mnslistExp;
    }

    public void setMnslistExp(String mnslistExp) {
        this.mnslistExp = mnslistExp;
    }
}
