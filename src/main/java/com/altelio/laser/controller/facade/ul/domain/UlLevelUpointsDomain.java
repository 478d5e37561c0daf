/*
 * Holds a member's growth value record as a serializable bean: ID and code, member code and name,
 * a cumulative BigDecimal total and a BigDecimal current value, a remark, a level type, a
 * levelUserqua string and a tenant code, each labelled through @ColumnName. saveUlLevelUpoints and
 * updateUlLevelUpoints send it as JSON, and reads come back as UlLevelUpointsReDomain.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户成长值
 */
public class UlLevelUpointsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version ID for serialized copies of this bean.
     */
    private static final long serialVersionUID = 1L;

    /**成长值ID*/
    @ColumnName("成长值ID")
    private Integer levelUpointsId;

    /**成长值代码*/
    @ColumnName("成长值代码")
    private String levelUpointsCode;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**累计成长值*/
    @ColumnName("累计成长值")
    private BigDecimal levelLnum;

    /**成长值*/
    @ColumnName("成长值")
    private BigDecimal levelNum;

    /**成长值备注*/
    @ColumnName("成长值备注")
    private String levelUpointsRemark;

    /**等级类型*/
    @ColumnName("等级类型")
    private String levelType;

    /**用户资质*/
    @ColumnName("用户资质")
    private String levelUserqua;

    /**会员名称*/
    @ColumnName("会员名称")
    private String memberName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getLevelUpointsId() {
        return levelUpointsId;
    }

    public void setLevelUpointsId(Integer levelUpointsId) {
        this.levelUpointsId = levelUpointsId;
    }

    /**
     * This code, together with tenantCode, is the lookup key that getUlLevelUpointsByCode sends.
     */
    public String getLevelUpointsCode() {
        return levelUpointsCode;
    }

    public void setLevelUpointsCode(String levelUpointsCode) {
        this.levelUpointsCode = levelUpointsCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * levelLnum holds the cumulative total and levelNum the current amount; both are BigDecimal so
     * that sums stay exact, and both start null.
     */
    public BigDecimal getLevelLnum() {
        return levelLnum;
    }

    public void setLevelLnum(BigDecimal levelLnum) {
        this.levelLnum = levelLnum;
    }

    public BigDecimal getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(BigDecimal levelNum) {
        this.levelNum = levelNum;
    }

    public String getLevelUpointsRemark() {
        return levelUpointsRemark;
    }

    public void setLevelUpointsRemark(String levelUpointsRemark) {
        this.levelUpointsRemark = levelUpointsRemark;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
