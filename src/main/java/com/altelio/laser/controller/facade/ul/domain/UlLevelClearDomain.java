/*
 * A bean for a pending growth settlement for a member. It holds the settlement id and code, the
 * member code and name, and the tenant code. It also holds the growth value with its direction, a
 * rule API string, a level type and a user qualification, each labelled by @ColumnName.
 * UlLevelClearReDomain extends it with timestamps, memo and data state.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户成长待结算
 */
public class UlLevelClearDomain extends BaseDomain implements Serializable {

    /**
     * Serial version constant; altering it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**待结算ID*/
    @ColumnName("待结算ID")
    private Integer levelClearId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**待结算代码*/
    @ColumnName("待结算代码")
    private String levelClearCode;

    /**成长值方向*/
    @ColumnName("成长值方向")
    private String levelClearDirection;

    /**成长值*/
    @ColumnName("成长值")
    private BigDecimal levelClearNum;

    /**规则API*/
    @ColumnName("规则API")
    private String levelRuleApi;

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

    public Integer getLevelClearId() {
        return levelClearId;
    }

    public void setLevelClearId(Integer levelClearId) {
        this.levelClearId = levelClearId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getLevelClearCode() {
        return levelClearCode;
    }

    public void setLevelClearCode(String levelClearCode) {
        this.levelClearCode = levelClearCode;
    }

    /**
     * The direction is kept as a free String; this class does not restrict which values are
     * allowed.
     */
    public String getLevelClearDirection() {
        return levelClearDirection;
    }

    public void setLevelClearDirection(String levelClearDirection) {
        this.levelClearDirection = levelClearDirection;
    }

    /**
     * The growth value is a BigDecimal rather than an Integer, so fractional amounts such as 2.5
     * are kept exactly. Callers must compare values with compareTo, not equals, because equals
     * also compares scale.
     */
    public BigDecimal getLevelClearNum() {
        return levelClearNum;
    }

    public void setLevelClearNum(BigDecimal levelClearNum) {
        this.levelClearNum = levelClearNum;
    }

    /**
     * The rule API is stored as a plain string, unparsed.
     */
    public String getLevelRuleApi() {
        return levelRuleApi;
    }

    public void setLevelRuleApi(String levelRuleApi) {
        this.levelRuleApi = levelRuleApi;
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
