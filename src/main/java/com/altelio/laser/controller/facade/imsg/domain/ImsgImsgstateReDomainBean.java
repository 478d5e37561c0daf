package com.altelio.laser.controller.facade.imsg.domain;


import java.io.Serializable;

/**
 * 站内信
 */
public class ImsgImsgstateReDomainBean extends ImsgImsgstateDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
