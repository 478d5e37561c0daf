/*
 * Holds one level rule as a serializable bean: an integer ID, a rule code, a rule API string, a
 * growth amount kept as text, and a tenant code. Each field is tagged with @ColumnName, which
 * carries its display label. Save and update calls send this type, and UlLevelRuleReDomain extends
 * it with audit fields for reads.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 等级规则
 */
public class UlLevelRuleDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version ID, so serialized copies stay compatible while the fields keep the same names
     * and types.
     */
    private static final long serialVersionUID = 1L;

    /**等级规则ID*/
    @ColumnName("等级规则ID")
    private Integer levelRuleId;

    /**等级规则代码*/
    @ColumnName("等级规则代码")
    private String levelRuleCode;

    /**规则API*/
    @ColumnName("规则API")
    private String levelRuleApi;

    /**规则成长值*/
    @ColumnName("规则成长值")
    private String levelRuleNum;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getLevelRuleId() {
        return levelRuleId;
    }

    public void setLevelRuleId(Integer levelRuleId) {
        this.levelRuleId = levelRuleId;
    }

    public String getLevelRuleCode() {
        return levelRuleCode;
    }

    public void setLevelRuleCode(String levelRuleCode) {
        this.levelRuleCode = levelRuleCode;
    }

    public String getLevelRuleApi() {
        return levelRuleApi;
    }

    public void setLevelRuleApi(String levelRuleApi) {
        this.levelRuleApi = levelRuleApi;
    }

    /**
     * The growth amount is a String here, unlike the BigDecimal amounts in the detail and points
     * beans, so any arithmetic on it needs a parse first.
     */
    public String getLevelRuleNum() {
        return levelRuleNum;
    }

    public void setLevelRuleNum(String levelRuleNum) {
        this.levelRuleNum = levelRuleNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
