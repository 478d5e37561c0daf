package com.altelio.laser.controller.facade.mc.domain;


import java.io.Serializable;

/**
 * 管道明细
 */
public class McChannelListReDomainBean extends McChannelListDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
