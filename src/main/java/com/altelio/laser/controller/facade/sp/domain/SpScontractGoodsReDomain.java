package com.altelio.laser.controller.facade.sp.domain;


import java.io.Serializable;

/**
 * 销售合同商品
 */
public class SpScontractGoodsReDomain extends SpScontractGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
