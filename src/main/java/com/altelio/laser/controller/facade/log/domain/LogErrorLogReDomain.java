package com.altelio.laser.controller.facade.log.domain;


import java.io.Serializable;

/**
 * 客户端异常日志
 */
public class LogErrorLogReDomain extends LogErrorLogDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
