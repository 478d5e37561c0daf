/*
 * Holds one review template: an Integer id, a code, a name, the target it applies to, and the
 * tenant code, each with a @ColumnName label and plain accessors.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 评价模板信息
 */
public class ResTemplateDomain extends BaseDomain implements Serializable {

    /**
     * A fixed, non-default value; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 5765031820946218903L;

    @ColumnName("主键")
    private Integer templateId;
    @ColumnName("代码")
    private String templateCode;
    @ColumnName("模板名称")
    private String templateName;
    /**
     * Kept as free text; no set of allowed targets is enforced here.
     */
    @ColumnName("适用对象")
    private String templateApplyTarget;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Returns null until setTemplateId is called.
     */
    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateApplyTarget() {
        return templateApplyTarget;
    }

    /**
     * Stores whatever is passed, null included, without trimming or checks.
     */
    public void setTemplateApplyTarget(String templateApplyTarget) {
        this.templateApplyTarget = templateApplyTarget;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
