/*
 * Carries one user training record as a bean of seven private object fields. The getters and
 * setters copy values straight through and check nothing, so every field starts as null until it
 * is set. FcTrainuserServiceRepository sends instances to its save and update calls, and
 * FcTrainuserReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户培训记录信息
 */
public class FcTrainuserDomain extends BaseDomain implements Serializable {

    /**
     * Held fixed so the serialized form stays compatible between builds; changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1338296450870124463L;

    /**
     * Boxed Integer, so null and 0 are different values, and unboxing a null into an int throws
     * NullPointerException.
     */
    @ColumnName("主键")
    private Integer trainuserId;
    @ColumnName("代码")
    private String trainuserCode;
    @ColumnName("选课标识")
    private String trainuserMemo;
    @ColumnName("课程编号")
    private String memberPhone;
    @ColumnName("用户代码")
    private String memberBcode;
    @ColumnName("用户名称")
    private String memberBname;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getTrainuserId() {
        return trainuserId;
    }

    public void setTrainuserId(Integer trainuserId) {
        this.trainuserId = trainuserId;
    }

    public String getTrainuserCode() {
        return trainuserCode;
    }

    public void setTrainuserCode(String trainuserCode) {
        this.trainuserCode = trainuserCode;
    }

    public String getTrainuserMemo() {
        return trainuserMemo;
    }

    public void setTrainuserMemo(String trainuserMemo) {
        this.trainuserMemo = trainuserMemo;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
