package com.altelio.laser.controller.facade.cp.domain;


import java.io.Serializable;

/**
 * 银行卡信息
 */
public class CpBankCardReDomain extends CpBankCardDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
