/*
 * Bundles the inputs a promotion check takes: a UserBean, the BigDecimal logisMoney, the payment
 * mode, the channel code, the proappCode and the tenant code. It is a plain holder: every setter
 * accepts any value, including null, and nothing here validates or relates the fields.
 */
package com.altelio.laser.controller.facade.pm.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 促销校验参数
 */
public class PmCheckBean implements Serializable {

    /** userBean */
    private UserBean userBean;

    /** logisMoney */
    private BigDecimal logisMoney;

    /** 付款方式：场内、场外，即线上、线下 */
    private String contractPmode;

    /** 分销渠道代码 */
    private String channelCode;

    /** 产品代码 */
    private String proappCode;

    /** 租户ID */
    private String tenantCode;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public BigDecimal getLogisMoney() {
        return logisMoney;
    }

    public void setLogisMoney(BigDecimal logisMoney) {
        this.logisMoney = logisMoney;
    }

    /**
     * contractPmode is a free String. The on-site/off-site (online/offline) choice in its field
     * note is not enforced by any check in this class.
     */
    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
