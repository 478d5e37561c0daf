package com.altelio.laser.controller.facade.lt.domain;


import java.io.Serializable;

/**
 * 用户抽奖
 */
public class LtLtuserReDomain extends LtLtuserDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
