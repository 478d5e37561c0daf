/*
 * Serializable node for one credit-application status: application number, applicant name,
 * identity document type and number, status, and submission and approval times. Every field is a
 * string stored as received, with no parsing or format check.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;

/**
 * 富邦申请状态信息
 */
public class AppStatusInfoNode implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申请编号 */
    private String applyNo;
    /** 姓名 */
    private String name;
    /** 证件类型 */
    private String idType;
    /** 证件号 */
    private String idCard;
    /** 状态 */
    private String status;
    /** 申请时间 */
    private String createTime;
    /** 审批时间 */
    private String finalTime;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Holds the full identity number as received; nothing in this class masks or shortens it.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }
}
