/*
 * Response body of saveRsSkuRestrictNum, filled by a property copy from StSalequotaListReDomain,
 * so a field only carries a value when its name matches a property of that source. The ColumnName
 * annotations give a readable label for each field.
 */
package com.altelio.laser.controller.st.controller.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

/**
 *  限购返回字段
 *
 */

public class RestrictVo {
    private Integer salequotaId;

    @ColumnName("是否限购 0 不限购 1 限购")
    private String salequotaNumtype;

    @ColumnName("限购维度： 0 按次 按周 按月 周期重置")
    private String salequotaType;

    @ColumnName("开始时间")
    private Date salequotaStart;

    @ColumnName("结束时间")
    private Date salequotaEnd;

    @ColumnName("总量")
    private BigDecimal salequotaNuma;

    /**
     * Holds the SKU code, since quotas created by saveRsSkuRestrictNum set salequotaValue from
     * each matching SKU row's code.
     */
    @ColumnName("skuCode 限购商品")
    private String salequotaValue;

    public String getSalequotaValue() {
        return salequotaValue;
    }

    public void setSalequotaValue(String salequotaValue) {
        this.salequotaValue = salequotaValue;
    }

    public Integer getSalequotaId() {
        return salequotaId;
    }

    public void setSalequotaId(Integer salequotaId) {
        this.salequotaId = salequotaId;
    }

    public String getSalequotaNumtype() {
        return salequotaNumtype;
    }

    public void setSalequotaNumtype(String salequotaNumtype) {
        this.salequotaNumtype = salequotaNumtype;
    }

    public String getSalequotaType() {
        return salequotaType;
    }

    public void setSalequotaType(String salequotaType) {
        this.salequotaType = salequotaType;
    }

    public Date getSalequotaStart() {
        return salequotaStart;
    }

    public void setSalequotaStart(Date salequotaStart) {
        this.salequotaStart = salequotaStart;
    }

    public Date getSalequotaEnd() {
        return salequotaEnd;
    }

    public void setSalequotaEnd(Date salequotaEnd) {
        this.salequotaEnd = salequotaEnd;
    }

    public BigDecimal getSalequotaNuma() {
        return salequotaNuma;
    }

    public void setSalequotaNuma(BigDecimal salequotaNuma) {
        this.salequotaNuma = salequotaNuma;
    }
}
