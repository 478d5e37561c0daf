/*
 * Serializable data holder extending BaseDomain, whose private fields each have a getter and
 * setter that store and return the value as given, with no validation or defaults. Every instance
 * field except cclassId carries a ColumnName label matching its Javadoc text.
 */
package com.altelio.laser.controller.facade.ai.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 小程序类目
 */
public class AiCclassDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible across recompiles; changing it
     * makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2897360305317216698L;

    /** 主键id */
    private Integer cclassId;

    /** 类目编码 */
    @ColumnName("类目编码")
    private String cclassCode;

    /** 类目名称 */
    @ColumnName("类目名称")
    private String cclassName;

    /** 类目类型 */
    @ColumnName("类目类型")
    private String cclassType;

    /** 类目级别 */
    @ColumnName("类目级别")
    private Integer cclassLevel;

    /** 敏感类型 */
    @ColumnName("敏感类型")
    private Integer cclassSens;

    /** 会员编码 */
    @ColumnName("会员编码")
    private String memberCode;

    /** 会员名称 */
    @ColumnName("会员名称")
    private String memberName;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    /**
     * Returns null until an id is set, since the boxed field has no default; unboxing to int would
     * then throw NullPointerException.
     */
    public Integer getCclassId() {
        return cclassId;
    }

    public void setCclassId(Integer cclassId) {
        this.cclassId = cclassId;
    }

    public String getCclassCode() {
        return cclassCode;
    }

    public void setCclassCode(String cclassCode) {
        this.cclassCode = cclassCode;
    }

    public String getCclassName() {
        return cclassName;
    }

    public void setCclassName(String cclassName) {
        this.cclassName = cclassName;
    }

    public String getCclassType() {
        return cclassType;
    }

    public void setCclassType(String cclassType) {
        this.cclassType = cclassType;
    }

    /**
     * Level and the sensitivity value below are boxed Integers, so an unset value reads as null,
     * not 0.
     */
    public Integer getCclassLevel() {
        return cclassLevel;
    }

    public void setCclassLevel(Integer cclassLevel) {
        this.cclassLevel = cclassLevel;
    }

    public Integer getCclassSens() {
        return cclassSens;
    }

    public void setCclassSens(Integer cclassSens) {
        this.cclassSens = cclassSens;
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
