/*
 * Record of one handling step in an order flow: its id and code, the order bill code, the flow
 * node code, who handled it, the tenant, creation and change times, a memo and a state. Every
 * field is private and reached only through a plain getter and setter pair. Each field is a
 * wrapper or reference type, so it starts as null, and no accessor validates, copies or converts
 * what it passes through. Each field also carries a @ColumnName label that is kept apart from its
 * Java name.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单流程处理记录
 */
public class OcCflowPprocessReDomain extends BaseDomain implements Serializable {

    /**
     * Kept at 1L so serialized instances stay readable while the class changes compatibly;
     * changing it makes earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The label text is independent of the field name, so renaming a field leaves its label as it
     * was, and editing a label leaves the accessors as they were.
     */
    @ColumnName("ID")
    private Integer cflowPprocessId;
    @ColumnName("代码")
    private String cflowPprocessCode;
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("流程节点代码")
    private String cflowNodeCode;
    @ColumnName("处理人代码")
    private String userCode;
    @ColumnName("处理人名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getCflowPprocessId() {
        return cflowPprocessId;
    }

    public void setCflowPprocessId(Integer cflowPprocessId) {
        this.cflowPprocessId = cflowPprocessId;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it, for example with
     * setTime, changes this record's value too; the setter keeps the caller's instance in the same
     * way.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * An Integer, so it is null until set, and unboxing a null into an int throws
     * NullPointerException; compare values with equals, since == on boxed Integer compares
     * references.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
