/*
 * Holds one task record as a mutable bean: identity (taskId, taskCode), owning team and user,
 * title, address and map coordinates, target and reached head-counts, start and end dates, tenant,
 * plus an optional list of TkTaskMmDomain detail rows. Each accessor reads or writes its field
 * directly, with no validation, copying or defaulting, so null and empty values pass through
 * unchanged. TkTaskServiceRepository sends instances of this type whole to its save and update
 * calls. Its *AndMm variants receive this same object, so a caller who fills taskMmLists hands
 * over the task and its detail rows together.
 */
package com.altelio.laser.controller.facade.task.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TkTaskDomain extends BaseDomain implements Serializable {

    /**
     * Fixed explicitly so Java serialization does not derive one from the class shape; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -8916283813131157137L;

    /**
     * Static, so it returns the class constant and reflects no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the list reference itself, not a copy; it is null until set, and changes made
     * through it show up in this task.
     */
    public List<TkTaskMmDomain> getTaskMmLists() {
        return taskMmLists;
    }

    public void setTaskMmLists(List<TkTaskMmDomain> taskMmLists) {
        this.taskMmLists = taskMmLists;
    }

    // 任务ID
    private Integer taskId;

    // 任务代码
    @ColumnName("任务代码")
    private String taskCode;

    // 团队代码
    @ColumnName("团队代码")
    private String teamCode;

    // 团队名称
    @ColumnName("团队名称")
    private String teamName;

    // 用户代码
    @ColumnName("用户代码")
    private String userCode;

    // 用户名称
    @ColumnName("用户名称")
    private String userName;

    // 任务标题
    @ColumnName("任务标题")
    private String taskTitle;

    // 任务地址
    @ColumnName("任务地址")
    private String taskAddr;

    // 地图纬度
    @ColumnName("地图纬度")
    private String taskLat;

    // 地图经度
    @ColumnName("地图经度")
    private String taskLong;

    /**
     * Target head-count, stored as a String like taskYnum beside it, so comparing or subtracting
     * the two needs parsing first, and a non-numeric value is not rejected here.
     */
    @ColumnName("拓客人数")
    private String taskNum;

    // 已拓客人数
    @ColumnName("已拓客人数")
    private String taskYnum;

    // 任务开始时间
    @ColumnName("任务开始时间")
    private Date taskSdate;

    // 任务结束时间
    @ColumnName("任务结束时间")
    private Date taskEdate;

    // 租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    List<TkTaskMmDomain> taskMmLists;


    /**
     * 取得taskId
     * 
     * @return
     */
    public Integer getTaskId() {
        return this.taskId;
    }

    /**
     * 设置taskId
     * 
     * @param taskId
     */
    public void setTaskId(Integer taskId) {
        // taskId carries no @ColumnName; the repository's getTask, getTaskAndMm, deleteTask,
        // deleteTaskAndMm and updateTaskState identify a task by this value.
        this.taskId = taskId;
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
        // taskCode is the value TkTaskMmDomain.taskCode holds to tie detail rows to this task, and
        // what updateReportByTaskNum sends.
        this.taskCode = taskCode;
    }

    /**
     * 取得teamCode
     * 
     * @return
     */
    public String getTeamCode() {
        return this.teamCode;
    }

    /**
     * 设置teamCode
     * 
     * @param teamCode
     */
    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    /**
     * 取得teamName
     * 
     * @return
     */
    public String getTeamName() {
        return this.teamName;
    }

    /**
     * 设置teamName
     * 
     * @param teamName
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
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
     * 取得taskTitle
     * 
     * @return
     */
    public String getTaskTitle() {
        return this.taskTitle;
    }

    /**
     * 设置taskTitle
     * 
     * @param taskTitle
     */
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    /**
     * 取得taskAddr
     * 
     * @return
     */
    public String getTaskAddr() {
        return this.taskAddr;
    }

    /**
     * 设置taskAddr
     * 
     * @param taskAddr
     */
    public void setTaskAddr(String taskAddr) {
        this.taskAddr = taskAddr;
    }

    /**
     * 取得taskLat
     * 
     * @return
     */
    public String getTaskLat() {
        return this.taskLat;
    }

    /**
     * 设置taskLat
     * 
     * @param taskLat
     */
    public void setTaskLat(String taskLat) {
        // Latitude and longitude are plain strings; no range or format check is made here.
        this.taskLat = taskLat;
    }

    /**
     * 取得taskLong
     * 
     * @return
     */
    public String getTaskLong() {
        return this.taskLong;
    }

    /**
     * 设置taskLong
     * 
     * @param taskLong
     */
    public void setTaskLong(String taskLong) {
        this.taskLong = taskLong;
    }

    /**
     * 取得taskNum
     * 
     * @return
     */
    public String getTaskNum() {
        return this.taskNum;
    }

    /**
     * 设置taskNum
     * 
     * @param taskNum
     */
    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * 取得taskYnum
     * 
     * @return
     */
    public String getTaskYnum() {
        return this.taskYnum;
    }

    /**
     * 设置taskYnum
     * 
     * @param taskYnum
     */
    public void setTaskYnum(String taskYnum) {
        this.taskYnum = taskYnum;
    }

    /**
     * 取得taskSdate
     * 
     * @return
     */
    public Date getTaskSdate() {
        return this.taskSdate;
    }

    /**
     * 设置taskSdate
     * 
     * @param taskSdate
     */
    public void setTaskSdate(Date taskSdate) {
        // Stores the caller's Date reference; since Date is mutable, later changes to that object
        // alter this task's start time, and the same holds for taskEdate.
        this.taskSdate = taskSdate;
    }

    /**
     * 取得taskEdate
     * 
     * @return
     */
    public Date getTaskEdate() {
        return this.taskEdate;
    }

    /**
     * 设置taskEdate
     * 
     * @param taskEdate
     */
    public void setTaskEdate(Date taskEdate) {
        this.taskEdate = taskEdate;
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
        // tenantCode exists on both this task and each TkTaskMmDomain; nothing here keeps the two
        // values in step.
        this.tenantCode = tenantCode;
    }
}
