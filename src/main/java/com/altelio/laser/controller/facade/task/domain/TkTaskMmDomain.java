/*
 * Holds one task detail row for a single user under a task: its own id and code, the parent task's
 * code, the user, the tenant and a reached head-count. Fields are set and read directly with no
 * checks, and TkTaskMmServiceRepository sends instances whole to its save and update calls.
 */
package com.altelio.laser.controller.facade.task.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TkTaskMmDomain extends BaseDomain implements Serializable {

    /**
     * Explicit, so serialized detail rows can be read back only while this value stays unchanged.
     */
    private static final long serialVersionUID = 1816257390917388887L;

    // 任务明细ID
    private Integer tmmId;

    // 任务明细代码
    @ColumnName("任务明细代码")
    private String tmmCode;

    // 任务代码
    @ColumnName("任务代码")
    private String taskCode;

    // 用户代码
    @ColumnName("用户代码")
    private String userCode;

    // 用户名称
    @ColumnName("用户名称")
    private String userName;

    // 租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //已拓客人数
    @ColumnName("已拓客人数")
    private String tokerNum;

    /**
     * 取得tmmId
     * 
     * @return
     */
    public Integer getTmmId() {
        return this.tmmId;
    }

    /**
     * 设置tmmId
     * 
     * @param tmmId
     */
    public void setTmmId(Integer tmmId) {
        // tmmId is what getTaskMm, deleteTaskMm and updateTaskMmState in the repository send to
        // pick a row.
        this.tmmId = tmmId;
    }

    /**
     * 取得tmmCode
     * 
     * @return
     */
    public String getTmmCode() {
        return this.tmmCode;
    }

    /**
     * 设置tmmCode
     * 
     * @param tmmCode
     */
    public void setTmmCode(String tmmCode) {
        this.tmmCode = tmmCode;
    }

    /**
     * 取得taskCode
     * 
     * @return
     */
    public String getTaskCode() {
        return this.taskCode;
    }

    /**
     * 设置taskCode
     * 
     * @param taskCode
     */
    public void setTaskCode(String taskCode) {
        // Must match a TkTaskDomain.taskCode to link this row to its task; nothing here checks
        // that it does.
        this.taskCode = taskCode;
    }

    /**
     * 取得userCode
     * 
     * @return
     */
    public String getUserCode() {
        return this.userCode;
    }

    /**
     * 设置userCode
     * 
     * @param userCode
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * 取得userName
     * 
     * @return
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * 设置userName
     * 
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 取得tenantCode
     * 
     * @return
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * 设置tenantCode
     * 
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * tokerNum is a String, like taskYnum on the task, so counts must be parsed before any
     * arithmetic.
     */
    public String getTokerNum() {
        return tokerNum;
    }

    public void setTokerNum(String tokerNum) {
        this.tokerNum = tokerNum;
    }
}
