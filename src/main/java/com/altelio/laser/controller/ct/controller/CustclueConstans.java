package com.altelio.laser.controller.ct.controller;

/**
 * <p>
 * Description:客户线索数据状态常量配置
 * </p>
 */
public class CustclueConstans {

    /**
     * 新增
     */
    public static final Integer CUSTCLUE_STATE_CREATE = 0;

    /**
     * 大区
     */
    public static final Integer CUSTCLUE_STATE_LAREA = 1;

    /**
     * 小区
     */
    public static final Integer CUSTCLUE_STATE_SAREA = 2;

    /**
     * 经销商
     */
    public static final Integer CUSTCLUE_STATE_DEALER = 3;

    /**
     * 店长
     */
    public static final Integer CUSTCLUE_STATE_STORE = 4;

    /**
     * 员工
     */
    public static final Integer CUSTCLUE_STATE_EMP = 5;

    /**
     * 跟进客户
     */
    public static final Integer CUSTCLUE_STATE_FOLLOWING = 6;

    /**
     * 成功
     */
    public static final Integer CUSTCLUE_STATE_SUCCESS = 7;

    /**
     * 失败
     */
    public static final Integer CUSTCLUE_STATE_FAIL = 8;


}
