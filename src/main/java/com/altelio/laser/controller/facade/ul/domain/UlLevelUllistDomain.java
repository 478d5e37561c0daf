/*
 * Holds one growth detail entry of a member as a serializable bean: entry ID and code, member code
 * and name, a BigDecimal growth amount, an operation type, a level type, an operation note and a
 * tenant code, each labelled through @ColumnName. saveUlLevelUllist and updateUlLevelUllist send
 * this type, while reads return the subclass UlLevelUllistReDomain, which adds audit fields and a
 * nested user.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 等级规则明细
 */
public class UlLevelUllistDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version ID, keeping serialized copies of this bean compatible while its fields stay
     * the same.
     */
    private static final long serialVersionUID = 1L;

    /**等级规则明细ID*/
    @ColumnName("等级规则明细ID")
    private Integer levelUllistId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**等级规则明细代码*/
    @ColumnName("等级规则明细代码")
    private String levelUllistCode;

    /**成长值*/
    @ColumnName("成长值")
    private BigDecimal levelListNum;

    /**操作类型*/
    @ColumnName("操作类型")
    private String levelOpType;

    /**等级类型*/
    @ColumnName("等级类型")
    private String levelType;

    /**会员名称*/
    @ColumnName("会员名称")
    private String memberName;

    /**操作说明*/
    @ColumnName("操作说明")
    private String levelListOpmark;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getLevelUllistId() {
        return levelUllistId;
    }

    public void setLevelUllistId(Integer levelUllistId) {
        this.levelUllistId = levelUllistId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getLevelUllistCode() {
        return levelUllistCode;
    }

    public void setLevelUllistCode(String levelUllistCode) {
        this.levelUllistCode = levelUllistCode;
    }

    /**
     * BigDecimal keeps the growth amount exact; it starts null, so code that adds amounts must
     * handle an unset value.
     */
    public BigDecimal getLevelListNum() {
        return levelListNum;
    }

    public void setLevelListNum(BigDecimal levelListNum) {
        this.levelListNum = levelListNum;
    }

    /**
     * Operation type and level type are free strings, and this bean does no check on their values.
     */
    public String getLevelOpType() {
        return levelOpType;
    }

    public void setLevelOpType(String levelOpType) {
        this.levelOpType = levelOpType;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getLevelListOpmark() {
        return levelListOpmark;
    }

    public void setLevelListOpmark(String levelListOpmark) {
        this.levelListOpmark = levelListOpmark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
