/*
 * Holds one promotion record: tenant and member codes and member name, the promotion id, code,
 * name, image url and type code, and a list of PmPromotionRangelistDomain entries. Fields and
 * accessors are interleaved rather than grouped, and each accessor only reads or writes its field
 * with no validation. Every scalar field carries a @ColumnName label, while the range list has
 * none.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 营销
 */
public class PmPromotionDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; changing it stops instances serialized earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 商户名称 */
    @ColumnName("商户名称")
    private String memberName;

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

    /** 自增列 */
    @ColumnName("自增列")
    private Integer promotionId;

    public Integer getPromotionId() {
        return promotionId;
    }

    /**
     * Integer allows null, which is the value until this setter is called.
     */
    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    /** 营销代码 */
    @ColumnName("营销代码")
    private String promotionCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    @ColumnName("营销名称")
    private String promotionName;

    @ColumnName("营销图片")
    private String promotionUrl;

    @ColumnName("营销类型代码")
    private String pbCode;

    /**
     * The list is held by reference: the getter returns the same object the setter received, so
     * changes made through either side are seen by the other, and it stays null until set.
     */
    private List<PmPromotionRangelistDomain> pmPromotionRangeList;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
        return pmPromotionRangeList;
    }

    public void setPmPromotionRangeList(List<PmPromotionRangelistDomain> pmPromotionRangeList) {
        this.pmPromotionRangeList = pmPromotionRangeList;
    }
}
