/*
 * Holds one configuration entry of a goods group: a type string, a value string, the
 * goodsClassCode of its group, and member and tenant codes. The class only stores and returns
 * these values; none is checked or defaulted.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品分组配置
 */
public class RsGoodsClassconfDomain extends BaseDomain implements Serializable {

    /**
     * Stream version for Java serialization; changing it breaks reading earlier streams.
     */
    private static final long serialVersionUID = 1L;

    /** goodsClassconfType */
    private String goodsClassconfType;

    /** goodsClassconfValue */
    private String goodsClassconfValue;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** goodsClassCode */
    private String goodsClassCode;

    public String getGoodsClassconfType() {
        return goodsClassconfType;
    }

    public void setGoodsClassconfType(String goodsClassconfType) {
        this.goodsClassconfType = goodsClassconfType;
    }

    /**
     * The value is a free String; this class never interprets it according to goodsClassconfType,
     * so any parsing is left to callers.
     */
    public String getGoodsClassconfValue() {
        return goodsClassconfValue;
    }

    public void setGoodsClassconfValue(String goodsClassconfValue) {
        this.goodsClassconfValue = goodsClassconfValue;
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

    /**
     * The only field here naming a goods group; nothing ties it to an actual RsGoodsClassDomain
     * instance.
     */
    public String getGoodsClassCode() {
        return goodsClassCode;
    }

    public void setGoodsClassCode(String goodsClassCode) {
        this.goodsClassCode = goodsClassCode;
    }
}
