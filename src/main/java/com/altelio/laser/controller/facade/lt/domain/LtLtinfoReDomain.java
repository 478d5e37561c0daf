package com.altelio.laser.controller.facade.lt.domain;


import java.io.Serializable;

/**
 * 转盘设置
 */
public class LtLtinfoReDomain extends LtLtinfoDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
