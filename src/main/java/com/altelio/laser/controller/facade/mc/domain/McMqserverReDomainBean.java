package com.altelio.laser.controller.facade.mc.domain;


import java.io.Serializable;

/**
 * Mq服务管理信息
 */
public class McMqserverReDomainBean extends McMqserverDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
