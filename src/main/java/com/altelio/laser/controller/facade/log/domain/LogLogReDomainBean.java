package com.altelio.laser.controller.facade.log.domain;


import java.io.Serializable;

/**
 * 操作日志
 */
public class LogLogReDomainBean extends LogLogDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
