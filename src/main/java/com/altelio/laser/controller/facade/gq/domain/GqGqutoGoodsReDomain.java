package com.altelio.laser.controller.facade.gq.domain;


import java.io.Serializable;

/**
 * 商品配额商品
 */
public class GqGqutoGoodsReDomain extends GqGqutoGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
