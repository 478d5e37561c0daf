package com.altelio.laser.controller.facade.mc.domain;


import java.io.Serializable;

/**
 * 管道
 */
public class McChannelReDomainBean extends McChannelDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
