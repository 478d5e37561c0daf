/*
 * Bean holding an Integer id, a string code and a tenant code on top of whatever BaseDomain
 * supplies, with plain getters and setters and no checks.
 */
package com.altelio.laser.controller.facade.fv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 凭证单商品
 */
public class FvSendgoodsGoodsDomain extends BaseDomain implements Serializable {

    /**
     * With the version fixed at 1L, adding fields later does not by itself stop older serialized
     * instances from loading.
     */
    private static final long serialVersionUID = 1L;

    private Integer sendgoodsGoodsId;
    private String sendgoodsGoodsCode;
    /**
     * Only the tenant field carries a caption; the id and code have none.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSendgoodsGoodsId() {
        return sendgoodsGoodsId;
    }

    public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
        this.sendgoodsGoodsId = sendgoodsGoodsId;
    }

    public String getSendgoodsGoodsCode() {
        return sendgoodsGoodsCode;
    }

    public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
        this.sendgoodsGoodsCode = sendgoodsGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
