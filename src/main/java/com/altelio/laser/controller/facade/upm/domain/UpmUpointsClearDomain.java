/*
 * Describes one pending points settlement entry as a Serializable bean that extends BaseDomain,
 * with a ColumnName label on each field. It ties a points amount and its direction to user and
 * member codes, an external order and the points rule API. It also holds remark, operation and
 * tenant codes. UpmUpointsClearServiceRepository sends it to both save routes and to the update
 * route, and UpmUpointsClearReDomain adds record state and timestamps to it.
 */
package com.altelio.laser.controller.facade.upm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 待结算积分
 */
public class UpmUpointsClearDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field change still deserializes, leaving any field
     * it lacks at null.
     */
    private static final long serialVersionUID = 1L;

    /**待结算积分ID*/
    @ColumnName("待结算积分ID")
    private Integer upointsClearId;

    /**会员代码*/
    @ColumnName("会员代码")
    private String memberCode;

    /**用户代码*/
    @ColumnName("用户代码")
    private String userCode;

    /**待结算积分代码*/
    @ColumnName("待结算积分代码")
    private String upointsClearCode;

    /**外部单号*/
    @ColumnName("外部单号")
    private String upointsListExcode;

    /**用户资质*/
    @ColumnName("用户资质")
    private String levelUserqua;

    /**商户代码*/
    @ColumnName("商户代码")
    private String memberMcode;

    /**会员名称*/
    @ColumnName("会员名称")
    private String memberName;

    /**积分规则API*/
    @ColumnName("积分规则API")
    private String pointsRuleApi;

    /**积分方向*/
    @ColumnName("积分方向")
    private String upointsClearDirection;

    /**积分值*/
    @ColumnName("积分值")
    private BigDecimal upointsClearNum;

    /**备注说明*/
    @ColumnName("备注说明")
    private String upointsClearRemark;

    /**外部名称*/
    @ColumnName("外部名称")
    private String upointsListExname;

    /**积分类型*/
    @ColumnName("积分类型")
    private String upointsType;

    /**用户名称*/
    @ColumnName("用户名称")
    private String userName;

    /**操作代码*/
    @ColumnName("操作代码")
    private String upointsClearOpcode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * The boxed id is null until it is set. updateUpointsClearState, deleteUpointsClear and
     * getUpointsClear all address a record by this value.
     */
    public Integer getUpointsClearId() {
        return upointsClearId;
    }

    public void setUpointsClearId(Integer upointsClearId) {
        this.upointsClearId = upointsClearId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    public void setUpointsClearCode(String upointsClearCode) {
        this.upointsClearCode = upointsClearCode;
    }

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    /**
     * The external order number is a plain String, and no format is enforced here.
     */
    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode;
    }

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    /**
     * memberMcode is a separate field from memberCode, and neither setter touches the other.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    /**
     * The direction is a free String, and nothing in this class ties it to the sign of
     * upointsClearNum, so each is set on its own.
     */
    public String getUpointsClearDirection() {
        return upointsClearDirection;
    }

    public void setUpointsClearDirection(String upointsClearDirection) {
        this.upointsClearDirection = upointsClearDirection;
    }

    /**
     * BigDecimal keeps the amount exact: 0.1 plus 0.2 gives exactly 0.3, where double arithmetic
     * would give 0.30000000000000004.
     */
    public BigDecimal getUpointsClearNum() {
        return upointsClearNum;
    }

    public void setUpointsClearNum(BigDecimal upointsClearNum) {
        this.upointsClearNum = upointsClearNum;
    }

    public String getUpointsClearRemark() {
        return upointsClearRemark;
    }

    public void setUpointsClearRemark(String upointsClearRemark) {
        this.upointsClearRemark = upointsClearRemark;
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Any String, null included, is stored unchanged, and no check ties it to upointsClearCode.
     */
    public String getUpointsClearOpcode() {
        return upointsClearOpcode;
    }

    public void setUpointsClearOpcode(String upointsClearOpcode) {
        this.upointsClearOpcode = upointsClearOpcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Each entry carries its own tenant code, which is set only through this setter.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
