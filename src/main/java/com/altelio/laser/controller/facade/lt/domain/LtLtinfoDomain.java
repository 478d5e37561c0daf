/*
 * Holds the editable fields of the record that LtLtinfoServiceRepository saves and updates. It has
 * the id and code the repository addresses it by, the tenant, user and member codes and names, and
 * its own ltuserNum, ltinfoName, ltinfoMoney and ltinfoUser values. The repository sends it
 * through putParamToJson, and LtLtinfoReDomain extends it with the audit fields returned on reads.
 * Every field is an object type with no default, so an unset value is null.
 */
package com.altelio.laser.controller.facade.lt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 转盘设置
 */
public class LtLtinfoDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization rejects a stream whose serialVersionUID differs, so changing this value
     * makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * getLtinfo, deleteLtinfo and updateLtinfoState address a record by ltinfoId. getLtinfoByCode
     * instead uses ltinfoCode together with tenantCode.
     */
    private Integer ltinfoId;
    private String ltinfoCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    private Integer ltuserNum;
    private String ltinfoName;
    /**
     * BigDecimal keeps decimal amounts exact, unlike double.
     */
    private BigDecimal ltinfoMoney;
    private Integer ltinfoUser;

    public Integer getLtinfoId() {
        return ltinfoId;
    }

    public void setLtinfoId(Integer ltinfoId) {
        this.ltinfoId = ltinfoId;
    }

    public String getLtinfoCode() {
        return ltinfoCode;
    }

    public void setLtinfoCode(String ltinfoCode) {
        this.ltinfoCode = ltinfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getLtuserNum() {
        return ltuserNum;
    }

    public void setLtuserNum(Integer ltuserNum) {
        this.ltuserNum = ltuserNum;
    }

    public String getLtinfoName() {
        return ltinfoName;
    }

    public void setLtinfoName(String ltinfoName) {
        this.ltinfoName = ltinfoName;
    }

    public BigDecimal getLtinfoMoney() {
        return ltinfoMoney;
    }

    public void setLtinfoMoney(BigDecimal ltinfoMoney) {
        this.ltinfoMoney = ltinfoMoney;
    }

    public Integer getLtinfoUser() {
        return ltinfoUser;
    }

    public void setLtinfoUser(Integer ltinfoUser) {
        this.ltinfoUser = ltinfoUser;
    }
}
