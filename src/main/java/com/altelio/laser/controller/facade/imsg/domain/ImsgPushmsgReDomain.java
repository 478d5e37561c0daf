package com.altelio.laser.controller.facade.imsg.domain;


import java.io.Serializable;

/**
 * 消息推送
 */
public class ImsgPushmsgReDomain extends ImsgPushmsgDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
