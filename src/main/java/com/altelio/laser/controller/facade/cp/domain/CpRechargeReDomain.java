package com.altelio.laser.controller.facade.cp.domain;


import java.io.Serializable;

/**
 * 充值
 */
public class CpRechargeReDomain extends CpRechargeDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
