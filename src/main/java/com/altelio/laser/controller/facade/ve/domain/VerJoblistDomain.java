/*
 * Holds a job id, job name and tenant code on top of BaseDomain; VerJoblistReDomain adds audit
 * fields to it.
 */
package com.altelio.laser.controller.facade.ve.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 作业清单
 */
public class VerJoblistDomain extends BaseDomain implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 638331299564945346L;

    /** 主键id */
    private Integer jobId;

    /** 作业名称 */
    @ColumnName("作业名称")
    private String jobName;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    /**
     * Returned as stored, with no trimming or null check.
     */
    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
