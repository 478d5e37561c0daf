package com.altelio.laser.controller.facade.st.domain;


import java.io.Serializable;

/**
 * 商品限额
 */
public class StSalequotaReDomain extends StSalequotaDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
