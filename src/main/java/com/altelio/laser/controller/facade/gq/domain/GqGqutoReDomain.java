package com.altelio.laser.controller.facade.gq.domain;


import java.io.Serializable;

/**
 * 商品配额
 */
public class GqGqutoReDomain extends GqGqutoDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
