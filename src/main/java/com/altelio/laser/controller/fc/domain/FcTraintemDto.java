/*
 * Holds a tenant code, a certificate-item entry code and a certificate-item code as a plain
 * serializable carrier built on BaseDomain; values go in through the three-argument constructor or
 * the setters and come out through the matching getters, with no checks or derived state.
 */
package com.altelio.laser.controller.fc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FcTraintemDto extends BaseDomain implements Serializable {

    /**
     * 租户代码
     */
    private String tenantCode;

    //证书项入口代码
    private String traintemEntryCode;

    //证书项代码
    private String traintemCode;

    /**
     * Leaves all three codes null until the setters fill them.
     */
    public FcTraintemDto() {
    }

    public FcTraintemDto(String tenantCode, String traintemEntryCode, String traintemCode) {
        this.tenantCode = tenantCode;
        this.traintemEntryCode = traintemEntryCode;
        this.traintemCode = traintemCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTraintemEntryCode() {
        return traintemEntryCode;
    }

    public void setTraintemEntryCode(String traintemEntryCode) {
        this.traintemEntryCode = traintemEntryCode;
    }

    public String getTraintemCode() {
        return traintemCode;
    }

    public void setTraintemCode(String traintemCode) {
        this.traintemCode = traintemCode;
    }
}
