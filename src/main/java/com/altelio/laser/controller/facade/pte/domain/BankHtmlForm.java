package com.altelio.laser.controller.facade.pte.domain;

import java.io.Serializable;

/**
 * 银行支付表单
 */
public class BankHtmlForm implements Serializable {

    private static final long serialVersionUID = 1L;
}
