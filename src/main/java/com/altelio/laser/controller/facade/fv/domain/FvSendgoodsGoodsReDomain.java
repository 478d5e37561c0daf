package com.altelio.laser.controller.facade.fv.domain;


import java.io.Serializable;

/**
 * 凭证单商品
 */
public class FvSendgoodsGoodsReDomain extends FvSendgoodsGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
