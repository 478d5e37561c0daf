/*
 * Carries two application-environment string values on top of BaseDomain. The ColumnName
 * annotations attach a label to each field, and the getters and setters only store and return the
 * values.
 */
package com.altelio.laser.controller.cp.bean;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 应用环境
 */
public class TmProappEnvReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("主域名")
    private String proappEnvDomain;
    @ColumnName("APP描述第三方对接时用到")
    private String proappEnvDes;

    public String getProappEnvDomain() {
        return proappEnvDomain;
    }

    public void setProappEnvDomain(String proappEnvDomain) {
        this.proappEnvDomain = proappEnvDomain;
    }

    public String getProappEnvDes() {
        return proappEnvDes;
    }

    public void setProappEnvDes(String proappEnvDes) {
        this.proappEnvDes = proappEnvDes;
    }
}
