package com.altelio.laser.controller.facade.cp.domain;


import java.io.Serializable;

/**
 * 用户银行账户
 */
public class CpUserbankReDomain extends CpUserbankDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
