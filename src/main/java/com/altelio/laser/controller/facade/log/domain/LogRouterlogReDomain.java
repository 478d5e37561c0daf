package com.altelio.laser.controller.facade.log.domain;


import java.io.Serializable;

/**
 * 路由日志
 */
public class LogRouterlogReDomain extends LogRouterlogDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
