package com.altelio.laser.controller.facade.sp.domain;


import java.io.Serializable;

/**
 * 销售合同附件
 */
public class SpScontractFileReDomain extends SpScontractFileDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
