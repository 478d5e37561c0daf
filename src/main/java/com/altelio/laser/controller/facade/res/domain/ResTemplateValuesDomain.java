/*
 * Describes one value row of an evaluation template: its id and code, a template code and a tenant
 * code. ResTemplateServiceRepository.saveBatchTemplateValues sends a list of these through
 * putParamToJson, alongside a separate template code, member code and tenant code.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 评价模板值信息
 */
public class ResTemplateValuesDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1275008134290637651L;

    @ColumnName("主键")
    private Integer templateValuesId;
    @ColumnName("代码")
    private String templateValuesCode;
    /**
     * Each element carries its own templateCode and tenantCode, while saveBatchTemplateValues also
     * sends those two as separate parameters; nothing in this class keeps them equal.
     */
    @ColumnName("模板代码")
    private String templateCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getTemplateValuesId() {
        return templateValuesId;
    }

    public void setTemplateValuesId(Integer templateValuesId) {
        this.templateValuesId = templateValuesId;
    }

    public String getTemplateValuesCode() {
        return templateValuesCode;
    }

    public void setTemplateValuesCode(String templateValuesCode) {
        this.templateValuesCode = templateValuesCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
